/*
 * Sets one channel's GroMore app ID and a default TopOn splash configuration, along with the
 * TopOn, applog and risk identifiers, as AdConfig overrides. Of the configs shown, it is the only
 * one that overrides groMoreAppId and topOnDefaultSplashConfig.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class SpendMoneyBecomeRichestMan39AdConfig : AdConfig() {

    override val groMoreAppId: String = "1"
    /**
     * The value is a JSON object held in a Kotlin string literal. Its content field is itself a
     * JSON-encoded string, which is why the inner quotes carry a second level of escaping (\\\")
     * on top of the outer one (\").
     */
    override val topOnDefaultSplashConfig: String =
        "{\"unit_id\":3145631,\"ad_type\":4,\"nw_firm_id\":15,\"adapter_class\":\"com.anythink.network.toutiao.TTATSplashAdapter\",\"content\":\"{\\\"zoomoutad_sw\\\":\\\"1\\\",\\\"button_type\\\":\\\"0\\\",\\\"orientation\\\":\\\"1\\\",\\\"dl_type\\\":\\\"0\\\",\\\"slot_id\\\":\\\"YOUR_SPLASH_SLOT_ID\\\",\\\"personalized_template\\\":\\\"0\\\",\\\"app_id\\\":\\\"YOUR_SPLASH_APP_ID\\\"}\"}"

    override val topOnAppId: String = "YOUR_TOPON_APP_ID"
    override val topOnAppKey: String = "YOUR_TOPON_APP_KEY"
    override val topOnSplash: String = "YOUR_TOPON_SPLASH_ID"
    override val topOnRewardVideo: String = "YOUR_TOPON_REWARD_VIDEO_ID"
    override val topOnInfoFlow: String = "YOUR_TOPON_INFO_FLOW_ID"
    override val topOnInsert: String = "YOUR_TOPON_INSERT_ID"
    override val topOnBanner: String = "YOUR_TOPON_BANNER_ID"

    /**
     * Same string as topOnInsert, so both properties return one identical ID.
     */
    override val topOnRewardHalfInsert: String = "YOUR_TOPON_INSERT_ID"
    override val topOnRewardFullInsert: String = "YOUR_TOPON_REWARD_FULL_INSERT_ID"

    override val applogAppID: String = ""

    override val riskAppID: String = "YOUR_RISK_APP_ID"
    override val riskLicense: String = "YOUR_RISK_LICENSE"
}
