package com.pritania.config;

/**
 * The app builds this code serves; MyApplication.initApp picks one by package name.
 */
public enum APP {
    PiPiPaiDui121, SpendMoneyBecomeRichestMan, HeHeBox, SkinExpert, SpendMoneyBecomeRichestMan39,
    SpendMoneyBecomeRichestMan31, DailyGetSkinVivo, DailyGetSkinWandoujia, HomeOfPlayingSkin,
    SkinDelivery, HolyTreasureBox, SkinTycoon61, DreamSkin, AllNationalReceiveWelfare, SkinBigSend,
    PiPiPaiDui
}
