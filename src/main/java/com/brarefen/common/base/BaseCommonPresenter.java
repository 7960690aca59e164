/*
 * Base presenter holding the view plus a shared ApiWrapper and Gson. newMyConsumer runs a Callable
 * on a new thread and passes its result back on the main thread. It calls hideLoading first, then
 * onError or onNext.
 */
package com.brarefen.common.base;

import android.os.Handler;
import android.os.Looper;

import com.brarefen.common.api.ApiWrapper;
import com.brarefen.common.api.SimpleMyCallBack;
import com.brarefen.common.entitys.APIException;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

public class BaseCommonPresenter<V extends BaseView> {
    protected V view;
    protected ApiWrapper mApiWrapper = new ApiWrapper();
    protected Gson mGson = new Gson();

    public BaseCommonPresenter(V view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    protected <T> void newMyConsumer(Callable<T> call, SimpleMyCallBack<T> callBack) {
        // Each call starts its own thread, so several requests can be in flight at once.
        new Thread(() -> {
            Object result;
            try {
                result = call.call();
            } catch (Exception e) {
                // Any exception, HTTP failures included, becomes an APIException with the same
                // message and is routed to onError.
                result = new APIException(e.getMessage());
            }
            Object r = result;
            new Handler(Looper.getMainLooper()).post(() -> {
                view.hideLoading();
                if (r instanceof APIException) {
                    callBack.onError((APIException) r);
                } else {
                    // Anything that is not an APIException counts as success and is cast to T.
                    callBack.onNext((T) r);
                }
            });
        }).start();
    }
}
