/*
 * Serves as the process-wide Application object: onCreate runs ApplicationInitializer, then forces
 * each activity created afterwards into portrait. It also holds two shared objects, an
 * HttpProxyCacheServer video cache and the Dagger AppComponent. Each is created on its first
 * request and kept in a field of this one instance. Callers with any Context reach them through
 * from, getProxy or getAppComponent.
 */
package com.galderia.safar;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import app.di.AppComponent;
import app.di.AppModule;
import app.di.DaggerAppComponent;

import startup.ApplicationInitializer;

import com.danikula.videocache.HttpProxyCacheServer;

public class SafarApplication extends Application {

    /**
     * Null until getProxy first runs; after that it is the one cache shared by the whole process.
     */
    private HttpProxyCacheServer proxy;
    /**
     * Package-private and null until getAppComponent builds it.
     */
    AppComponent appComponent;

    /**
     * Casts the application context, so it works from any Activity or Service context but throws
     * ClassCastException if the process's Application is another class.
     */
    public static SafarApplication from(Context context) {
        return (SafarApplication) context.getApplicationContext();
    }

    /**
     * Creates the video cache on first use and stores it on the application, so every Context in
     * the process gets the same instance afterwards.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        SafarApplication application = (SafarApplication) context.getApplicationContext();
        HttpProxyCacheServer proxy = application.proxy;
        if (proxy == null) {
            proxy = application.newProxy();
            application.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Uses the library's constructor that takes only a Context, here the application itself.
     */
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }
    /**
     * Builds the component once from an AppModule holding this application, then returns
     * that same instance on later calls.
     */
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        }
        return appComponent;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Initialization runs in onCreate before the lifecycle callbacks are registered, and
        // before any activity of the process is created.
        ApplicationInitializer.init(this);
        // Only onActivityCreated acts; the other overrides are empty because the interface
        // requires them.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Sets portrait on every activity as it is created, whatever orientation its
                // manifest declares.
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
