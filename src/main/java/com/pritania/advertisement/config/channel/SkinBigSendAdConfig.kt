/*
 * Gives one channel its TopOn ad unit and risk identifiers as fixed overrides of AdConfig
 * properties.
 */
package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class SkinBigSendAdConfig : AdConfig() {

    override val topOnAppId: String = "1"
    override val topOnAppKey: String = "YOUR_TOPON_APP_KEY"
    override val topOnSplash: String = ""
    override val topOnRewardVideo: String = ""
    override val topOnInfoFlow: String = ""
    override val topOnInsert: String = ""
    override val topOnBanner: String = ""

    override val topOnRewardHalfInsert: String = ""
    override val topOnRewardFullInsert: String = ""

    /**
     * applogAppID is not overridden in this class, so this channel keeps whatever value AdConfig
     * itself defines, unlike PiPiPaiDuiAdConfig.
     */
    override val riskAppID: String = "YOUR_RISK_APP_ID"
    override val riskLicense: String = "YOUR_RISK_LICENSE"
}
