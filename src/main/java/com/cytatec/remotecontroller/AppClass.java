/*
 * Application subclass whose startup only runs the default platform initialization.
 */
package com.cytatec.remotecontroller;

import android.app.Application;

public class AppClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
