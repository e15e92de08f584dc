/*
 * Inherits everything from PlainActivity; the exchange screen has no behaviour of its own.
 */
package com.pritania.core.exchange;

import com.pritania.activity.PlainActivity;

public class NewExchangeActivity extends PlainActivity {
}
