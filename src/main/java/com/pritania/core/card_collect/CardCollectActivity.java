/*
 * Inherits everything from PlainActivity; the card collect screen has no behaviour of its own.
 */
package com.pritania.core.card_collect;

import com.pritania.activity.PlainActivity;

public class CardCollectActivity extends PlainActivity {
}
