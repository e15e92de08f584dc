/*
 * A screen that only shows its title; it inherits everything from PlainActivity.
 */
package com.pritania.activity;

public class OneLineActivity extends PlainActivity {
}
