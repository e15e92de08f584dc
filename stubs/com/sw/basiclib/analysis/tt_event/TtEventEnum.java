package com.sw.basiclib.analysis.tt_event;

/**
 * Stand-in for the ad-attribution report's event names.
 */
public enum TtEventEnum {
    ClickProduct, CollectProduct, CollectProduct2
}
