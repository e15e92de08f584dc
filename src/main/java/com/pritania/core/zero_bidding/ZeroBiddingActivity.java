/*
 * Adds nothing to PlainActivity, so the zero bidding screen is whatever PlainActivity shows.
 */
package com.pritania.core.zero_bidding;

import com.pritania.activity.PlainActivity;

public class ZeroBiddingActivity extends PlainActivity {
}
