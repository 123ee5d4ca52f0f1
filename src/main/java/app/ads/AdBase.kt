package app.ads

/**
 * Subclasses must override getAppOpenOrientation; the base version always throws.
 */
open class AdBase {

    open fun getAppOpenOrientation(): Int {
        throw NullPointerException()
    }

}
