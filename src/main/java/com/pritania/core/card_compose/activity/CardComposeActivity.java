/*
 * Adds nothing to PlainActivity, so the card compose screen is whatever PlainActivity shows.
 */
package com.pritania.core.card_compose.activity;

import com.pritania.activity.PlainActivity;

public class CardComposeActivity extends PlainActivity {
}
