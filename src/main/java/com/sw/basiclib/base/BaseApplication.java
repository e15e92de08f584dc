package com.sw.basiclib.base;

import android.app.Application;

/**
 * The library's application base: the app's own Application extends it.
 */
public class BaseApplication extends Application {
}
