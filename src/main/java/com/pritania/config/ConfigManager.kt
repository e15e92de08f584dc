package com.pritania.config

import kotlin.jvm.JvmStatic

/**
 * The general (non-ad) ids of the selected APP, in step with AdConfigManager.
 */
object ConfigManager {
    @JvmField
    var app: APP = APP.HolyTreasureBox

    /** Each call reads the current app. */
    @JvmStatic
    fun getInstance(): AppConfig = AppConfig(app)
}

/** AD_ID names the app to the ad and report services, PLATFORM_ID to the app's own server. */
class AppConfig(app: APP) {
    val AD_ID: String = app.name
    val PLATFORM_ID: String = (app.ordinal + 1).toString()
    val PRIVACY_POLICY_URL: String = "http://www.app-host.example/static/html/privacy.html"
}
