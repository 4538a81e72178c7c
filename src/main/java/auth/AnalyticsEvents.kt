/*
 * Sends fixed-name analytics events for new-user registration and password reset.
 */
package auth

import app.analytics.Analytics

object AnalyticsEvents {

    fun reportNewUserRegister() {
        Analytics.logEvent("user_new_register")
    }

    fun reportPasswordReset() {
        Analytics.logEvent("xmg_reset_password")
    }

}
