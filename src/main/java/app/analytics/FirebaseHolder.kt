/*
 * Holds the analytics instance; reading it before startup assigns it throws.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseHolder {

    lateinit var analytics: FirebaseAnalytics

}
