package com.sw.basiclib.advertisement.config

/**
 * Stand-in for the maker's library com.sw.basiclib.
 * The ad and report ids of one app build; each channel config overrides the ones it has. The
 * companion flags are the app-wide ad switches and states.
 */
abstract class AdConfig {
    open val topOnAppId: String = ""
    open val topOnAppKey: String = ""
    open val topOnSplash: String = ""
    open val topOnRewardVideo: String = ""
    open val topOnInfoFlow: String = ""
    open val topOnInsert: String = ""
    open val topOnBanner: String = ""
    open val topOnRewardHalfInsert: String = ""
    open val topOnRewardFullInsert: String = ""
    open val applogAppID: String = ""
    open val riskAppID: String = ""
    open val riskLicense: String = ""
    open val groMoreAppId: String = ""
    open val topOnDefaultSplashConfig: String = ""

    companion object {
        /** Ads on; off is the build without ads, which shows the vest tasks instead. */
        @JvmField
        var OPEN_AD = true

        /** Puts a close button over the reward page. */
        @JvmField
        var TOP_CLOSE = false

        /** Puts a click-blocking mask over the reward page. */
        @JvmField
        var CONTENT_MASK = false

        /** True while a reward video loads or plays. */
        @JvmField
        var REWARD_VIDEO_LOADING = false

        @JvmField
        var IS_DEBUG = false

        /** True when the last reward was granted by the close button, not by the ad. */
        @JvmField
        var SELF_REWARD = false

        @JvmField
        var FIRST_OPEN_APP = true
    }
}
