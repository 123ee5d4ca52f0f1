/*
 * Lets a WebView sit inside a scrolling parent. While a finger is down on the page, the parent is
 * asked not to intercept touches. That hold is released when the gesture ends or is cancelled.
 */
package verygood.lib.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class NestedWebView : WebView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // The hold is also released when a scroll is clamped at an edge, so the parent can take
        // over the rest of the drag.
        if (clampedX || clampedY) requestDisallowInterceptTouchEvent(false)
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Keep the parent from intercepting while a gesture is in progress on the page.
        if (event.action == MotionEvent.ACTION_DOWN) {
            requestDisallowInterceptTouchEvent(true)
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(event)
    }
}
