/*
 * Keeps the first Application created in a static field during onCreate, so getAppContext can
 * return its application context anywhere once onCreate has run.
 */
package app.commons;

import android.app.Application;
import android.content.Context;

/**
 * Base Application class
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    /**
     * @return application context
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (instance == null) {
            instance = this;
        }
    }
}
