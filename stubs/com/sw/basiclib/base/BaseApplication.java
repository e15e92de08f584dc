package com.sw.basiclib.base;

import android.app.Application;

/**
 * Stand-in for the maker's library com.sw.basiclib.
 * The library's application base: the app's own Application extends it.
 */
public class BaseApplication extends Application {
}
