/*
 * Keeps ad callbacks in a concurrent queue and notifies each in insertion order. A callback is
 * removed only when isDone returns true right after it is notified, so the others stay registered
 * for later events.
 */
package app.ads.callback

import java.util.concurrent.ConcurrentLinkedQueue

class CallbackList {

    private val callbacks = ConcurrentLinkedQueue<AdCallback>()

    fun add(callback: AdCallback) {
        callbacks.add(callback)
    }

    fun notifyError(msg: String) {
        val iterator = callbacks.iterator()
        while (iterator.hasNext()) {
            val cb = iterator.next()
            cb.onError(msg)
            if (cb.isDone()) {
                iterator.remove()
            }
        }
    }

    fun notifySuccess() {
        val iterator = callbacks.iterator()
        while (iterator.hasNext()) {
            val cb = iterator.next()
            cb.onSuccess()
            if (cb.isDone()) {
                iterator.remove()
            }
        }
    }

}
