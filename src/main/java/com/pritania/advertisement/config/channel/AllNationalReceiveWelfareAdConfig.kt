package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

/**
 * Values for the AllNationalReceiveWelfare build; the slots it leaves out keep the AdConfig defaults.
 */
class AllNationalReceiveWelfareAdConfig : AdConfig() {
    override val topOnAppId: String = "YOUR_TOPON_APP_ID"
    override val topOnAppKey: String = "YOUR_TOPON_APP_KEY"
    override val riskAppID: String = "YOUR_RISK_APP_ID"
    override val riskLicense: String = "YOUR_RISK_LICENSE"
}
