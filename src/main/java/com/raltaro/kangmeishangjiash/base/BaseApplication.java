/*
 * Holds app-wide state: the single Application instance, a shared preferences helper, and a list
 * of live activities. BaseActivity adds itself to that list and removes itself again, which lets
 * removeActivity close every screen at once.
 */
package com.raltaro.kangmeishangjiash.base;

import android.app.Activity;
import android.app.Application;

import com.raltaro.kangmeishangjiash.utils.SharedPrefConfigUtil;
import com.xuexiang.xupdate.XUpdate;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {

    /**
     * Assigned in onCreate, so it is null until the application has started.
     */
    public static SharedPrefConfigUtil mSharedPrefConfigUtil;
    private static BaseApplication instance;
    private static List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mSharedPrefConfigUtil = new SharedPrefConfigUtil(this);
        // The update checker starts only once the agreement has been accepted.
        if (mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false)) {
            initThirdConfig();
        }
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public void initThirdConfig() {
        XUpdate.get().init(this);
    }

    static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    static void leaveActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every open screen of the app.
     */
    public static void removeActivity() {
        // Loops over a copy so that the list can change without disturbing the loop. clear() then
        // empties the list at once, and each activity's later leaveActivity call finds nothing to
        // remove.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
