/*
 * Declares the callbacks a page host offers for back-button visibility and page orientation.
 */
package app.web

interface OrientationHost {
    fun setBackButtonVisibility(visibility: Int): Boolean
    fun setPageOrientation(orientation: Int, save: Boolean)
}
