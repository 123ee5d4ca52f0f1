/*
 * Sets a page activity's requested orientation when it is created. An orientation extra on the
 * starting intent wins; otherwise the value saved in the activity's private preferences is used.
 * When both are unset, the orientation is left untouched.
 */
package app.core.widget

import app.web.WebPageActivity

/**
 * Applies a page's screen orientation: the "orientation" extra of its start, else the one the page
 * asked to keep.
 */
class OrientationWidget(private val activity: WebPageActivity) {

    fun onActCreate() {
        val extra = activity.intent?.getIntExtra("orientation", WebPageActivity.ORIENTATION_UNSET)
            ?: WebPageActivity.ORIENTATION_UNSET
        // The saved value is read only when the intent carries no usable extra, so an explicit
        // extra always beats a saved choice.
        val orientation = if (extra != WebPageActivity.ORIENTATION_UNSET) {
            extra
        } else {
            activity.privateSP.getInt(KEY_ORIENTATION, WebPageActivity.ORIENTATION_UNSET)
        }
        if (orientation != WebPageActivity.ORIENTATION_UNSET) {
            activity.requestedOrientation = orientation
        }
    }

    fun requestPageOrientation(orientation: Int, save: Boolean) {
        activity.requestedOrientation = orientation
        // Only a saved orientation comes back on a later creation, through onActCreate, unless an
        // extra overrides it. An unsaved one lasts for this activity instance only.
        if (save) {
            activity.privateSP.edit().putInt(KEY_ORIENTATION, orientation).apply()
        }
    }

    companion object {
        private const val KEY_ORIENTATION = "page_orientation"
    }
}
