// Stand-in for the ad SDK's event manager: no ads; every callback goes on at once.
package com.brarefen.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class VTBEventMgr {
    private static final VTBEventMgr INSTANCE = new VTBEventMgr();

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channel, VTBCoreInitCallback callback) {
        callback.initFinish();
    }

    public void statEventSplash(Activity activity, ViewGroup container, EventCallback callback) {
        callback.eventFinish();
    }

    public void statEventFirst(Activity activity) {
    }

    public void statEventCommon(Activity activity, EventCallback callback) {
        callback.eventFinish();
    }

    public boolean statWebStatus() {
        return false;
    }

    public interface VTBCoreInitCallback {
        void initFinish();
    }

    public interface EventCallback {
        void eventFinish();
    }
}
