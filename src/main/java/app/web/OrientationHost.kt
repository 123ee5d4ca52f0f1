package app.web

interface OrientationHost {
    fun isOrientationLocked(orientation: Int): Boolean
    fun setPageOrientation(orientation: Int, save: Boolean)
}
