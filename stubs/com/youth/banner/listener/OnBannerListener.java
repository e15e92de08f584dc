package com.youth.banner.listener;

/**
 * Stand-in for the banner library's click listener.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
