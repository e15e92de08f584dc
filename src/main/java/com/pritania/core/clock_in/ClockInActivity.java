/*
 * Inherits everything from PlainActivity; the clock-in screen has no behaviour of its own.
 */
package com.pritania.core.clock_in;

import com.pritania.activity.PlainActivity;

public class ClockInActivity extends PlainActivity {
}
