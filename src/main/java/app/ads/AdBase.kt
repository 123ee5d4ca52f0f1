package app.ads

/**
 * Subclasses must override getStatus; the base version always throws.
 */
open class AdBase {

    open fun getStatus(): Int {
        throw NullPointerException()
    }

}
