/*
 * Application subclass that publishes itself through a static getInstance and copies its package
 * name, app-name string and a fixed company label into the shared AppConfigInfo and ToastUtils
 * statics. It also keeps a list of live activities through lifecycle callbacks. exit() walks that
 * list and finishes each activity, and initThirdSdk is an empty hook.
 */
package com.talnovex.meitu.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.brarefen.common.utils.AppConfigInfo;
import com.brarefen.common.utils.ToastUtils;
import com.talnovex.meitu.R;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    public static String viterbi_app_channel = "default";
    public static String APP_PRIVACY = "default";
    /**
     * Assigned in onCreate, so getInstance returns null for any code that runs before the
     * application is created.
     */
    private static App instance;
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.sContext = this;
        AppConfigInfo.APPLICATION_ID = getPackageName();
        AppConfigInfo.APP_NAME = getString(R.string.app_name);
        AppConfigInfo.APP_COMPANY = "示例软件工作室";
        // Only the created and destroyed callbacks do anything: they add and remove entries, so
        // the list holds the activities that are not yet destroyed.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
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
        });
    }

    // Runs after privacy consent; the ad and sign-in services here need no setup.
    public void initThirdSdk() {
    }

    /**
     * finish() only schedules destruction, so entries leave the list later through
     * onActivityDestroyed rather than inside this loop.
     */
    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
