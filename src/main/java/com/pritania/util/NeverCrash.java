package com.pritania.util;

import android.app.Application;
import android.os.Looper;

/**
 * Hands uncaught exceptions to a handler for the main thread or one for the others. In debug mode
 * the exception then goes on to the previous handler, so the app still crashes.
 */
public class NeverCrash {
    private static final NeverCrash INSTANCE = new NeverCrash();
    private boolean debugMode;
    private CrashHandler mainCrashHandler;
    private CrashHandler uncaughtCrashHandler;

    public interface CrashHandler {
        void uncaughtException(Thread thread, Throwable throwable);
    }

    public static NeverCrash getInstance() {
        return INSTANCE;
    }

    public NeverCrash setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public NeverCrash setMainCrashHandler(CrashHandler handler) {
        this.mainCrashHandler = handler;
        return this;
    }

    public NeverCrash setUncaughtCrashHandler(CrashHandler handler) {
        this.uncaughtCrashHandler = handler;
        return this;
    }

    public void register(Application application) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            CrashHandler handler = thread == Looper.getMainLooper().getThread() ? mainCrashHandler : uncaughtCrashHandler;
            if (handler != null) {
                handler.uncaughtException(thread, throwable);
            }
            if (debugMode && previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
