/*
 * Defines one channel's TopOn ad unit IDs and risk credentials as fixed overrides of AdConfig
 * properties. AdConfigManager returns it when app is SkinTycoon61.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class SkinTycoon61AdConfig : AdConfig() {
    override val topOnAppId: String = "YOUR_TOPON_APP_ID"
    override val topOnAppKey: String = "YOUR_TOPON_APP_KEY"
    override val topOnSplash: String = "YOUR_TOPON_SPLASH_ID"
    override val topOnRewardVideo: String = "YOUR_TOPON_REWARD_VIDEO_ID"
    override val topOnInfoFlow: String = "YOUR_TOPON_INFO_FLOW_ID"
    override val topOnInsert: String = "YOUR_TOPON_INSERT_ID"
    override val topOnBanner: String = "YOUR_TOPON_BANNER_ID"

    /**
     * Shares its value with topOnInsert. applogAppID is not overridden in this class, so it comes
     * from AdConfig unchanged.
     */
    override val topOnRewardHalfInsert: String = "YOUR_TOPON_INSERT_ID"
    override val topOnRewardFullInsert: String = "YOUR_TOPON_REWARD_FULL_INSERT_ID"

    override val riskAppID: String = "YOUR_RISK_APP_ID"
    override val riskLicense: String = "YOUR_RISK_LICENSE"
}
