package com.galderia.safar;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import di.AppComponentFactory;
import app.di.AppModule;
import modules.ApplicationModule;

import startup.ApplicationInitializer;

import cache.VideoCache;

/**
 * Every static accessor casts the application context to this class, so it must be the manifest's
 * application class or those casts throw ClassCastException.
 */
public class SafarApplication extends Application {

    private VideoCache dataManager;
    AppModule appComponent;

    public static SafarApplication from(Context context) {
        return (SafarApplication) context.getApplicationContext();
    }

    /**
     * Creates the VideoCache on first use and stores it on the application, so every Context in
     * the process gets the same instance afterwards.
     */
    public static VideoCache getDataManager(Context context) {
        SafarApplication application = (SafarApplication) context.getApplicationContext();
        VideoCache dataManager = application.dataManager;
        if (dataManager == null) {
            dataManager = application.createDataManager();
            application.dataManager = dataManager;
        }
        return dataManager;
    }

    private VideoCache createDataManager() {
        return new VideoCache(this);
    }
    /**
     * Builds the component once from an ApplicationModule holding this application, then returns
     * that same instance on later calls.
     */
    public AppModule getAppComponent() {
        if (appComponent == null) {
            appComponent = AppComponentFactory.builder().module(new ApplicationModule(this)).build();
        }
        return appComponent;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationInitializer.init(this);
        // Forces portrait on every activity as it is created, so no single activity needs its own
        // orientation setting; the other callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });


    }
}
