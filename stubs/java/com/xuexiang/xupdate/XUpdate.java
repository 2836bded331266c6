// Stand-in for XUpdate (com.xuexiang.xupdate): only the members this app calls.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

public class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    private boolean initialized;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    /** Until this is called, update() checks nothing. */
    public XUpdate init(Application application) {
        initialized = true;
        return this;
    }

    boolean isInitialized() {
        return initialized;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
