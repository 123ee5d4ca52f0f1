/*
 * Contract for ad results; isDone decides when a callback is unregistered.
 */
package app.ads.callback

interface AdCallback {

    fun isDone(): Boolean

    fun onSuccess()

    fun onError(msg: String)

}
