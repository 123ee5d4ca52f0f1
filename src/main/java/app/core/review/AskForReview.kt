/*
 * Counts each guided review request in the global preferences, then asks the Play review manager
 * for review info. Only when that request succeeds does it launch the in-app review flow with the
 * returned info; a failed request is only logged.
 */
package app.core.review

import android.app.Activity
import app.util.log.Logger
import com.google.android.play.core.review.ReviewManagerFactory
import com.lib.util.GlobalSPUtil

object AskForReview {
    private const val TAG = "AskForReview"

    /** Counts the request under "count_guided_review" and starts the store's review flow. */
    fun reviewByGooglePlay(activity: Activity) {
        val sp = GlobalSPUtil.getSp()
        // A missing key reads as 0, so the first call stores 1.
        sp.edit().putInt("count_guided_review", sp.getInt("count_guided_review", 0) + 1).apply()
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(activity, task.result)
            } else {
                Logger.e(TAG, "requestReviewFlow failed", task.exception)
            }
        }
    }
}
