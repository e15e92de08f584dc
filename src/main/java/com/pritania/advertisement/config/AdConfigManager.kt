/*
 * Picks the AdConfig subclass that supplies ad and risk identifiers for the running app. A caller
 * sets app first and then calls getInstance, which maps that value to its channel config class and
 * builds it. The app field is the only shared state. Changing it later does not affect configs
 * that were already returned.
 */
package com.pritania.advertisement.config

import com.pritania.advertisement.config.channel.AllNationalReceiveWelfareAdConfig
import com.pritania.advertisement.config.channel.DailyGetSkinVivoAdConfig
import com.pritania.advertisement.config.channel.DailyGetSkinWandoujiaAdConfig
import com.pritania.advertisement.config.channel.DreamSkinAdConfig
import com.pritania.advertisement.config.channel.HeHeBoxAdConfig
import com.pritania.advertisement.config.channel.HolyTreasureBoxAdConfig
import com.pritania.advertisement.config.channel.HomeOfPlayingSkinAdConfig
import com.pritania.advertisement.config.channel.PiPiPaiDui121AdConfig
import com.pritania.advertisement.config.channel.PiPiPaiDuiAdConfig
import com.pritania.advertisement.config.channel.SkinBigSendAdConfig
import com.pritania.advertisement.config.channel.SkinDeliveryAdConfig
import com.pritania.advertisement.config.channel.SkinExpertAdConfig
import com.pritania.advertisement.config.channel.SkinTycoon61AdConfig
import com.pritania.advertisement.config.channel.SpendMoneyBecomeRichestMan31AdConfig
import com.pritania.advertisement.config.channel.SpendMoneyBecomeRichestMan39AdConfig
import com.pritania.advertisement.config.channel.SpendMoneyBecomeRichestManAdConfig
import com.pritania.config.APP
import com.sw.basiclib.advertisement.config.AdConfig
import kotlin.jvm.JvmStatic

object AdConfigManager {
    @JvmField
    var app: APP = APP.HolyTreasureBox

    @JvmStatic
    fun getInstance(): AdConfig {
        // The when has no else branch, so as an expression it must cover every APP value, and a
        // new APP entry will not compile until it is mapped here. For example, app =
        // APP.SkinDelivery yields a SkinDeliveryAdConfig.
        return when (app) {
            APP.SpendMoneyBecomeRichestMan31 -> SpendMoneyBecomeRichestMan31AdConfig()
            APP.SpendMoneyBecomeRichestMan39 -> SpendMoneyBecomeRichestMan39AdConfig()
            APP.DailyGetSkinVivo -> DailyGetSkinVivoAdConfig()
            APP.DreamSkin -> DreamSkinAdConfig()
            APP.HolyTreasureBox -> HolyTreasureBoxAdConfig()
            APP.AllNationalReceiveWelfare -> AllNationalReceiveWelfareAdConfig()
            APP.HeHeBox -> HeHeBoxAdConfig()
            APP.SkinExpert -> SkinExpertAdConfig()
            APP.DailyGetSkinWandoujia -> DailyGetSkinWandoujiaAdConfig()
            APP.HomeOfPlayingSkin -> HomeOfPlayingSkinAdConfig()
            APP.SpendMoneyBecomeRichestMan -> SpendMoneyBecomeRichestManAdConfig()
            APP.SkinDelivery -> SkinDeliveryAdConfig()
            APP.PiPiPaiDui121 -> PiPiPaiDui121AdConfig()
            APP.SkinTycoon61 -> SkinTycoon61AdConfig()
            APP.SkinBigSend -> SkinBigSendAdConfig()
            APP.PiPiPaiDui -> PiPiPaiDuiAdConfig()
        }
    }
}
