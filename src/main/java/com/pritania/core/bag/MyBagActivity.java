/*
 * Adds nothing to PlainActivity, so this screen is exactly what PlainActivity shows.
 */
package com.pritania.core.bag;

import com.pritania.activity.PlainActivity;

public class MyBagActivity extends PlainActivity {
}
