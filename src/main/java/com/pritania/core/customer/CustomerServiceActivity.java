/*
 * Adds nothing to PlainActivity, so the customer service screen is whatever PlainActivity shows.
 */
package com.pritania.core.customer;

import com.pritania.activity.PlainActivity;

public class CustomerServiceActivity extends PlainActivity {
}
