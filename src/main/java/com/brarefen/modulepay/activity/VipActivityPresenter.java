/*
 * VIP presenter. toPay posts order JSON to the server's pay/order; on success it queries
 * pay/status with the returned order id and reports the result. refreshData fetches user/info with
 * the stored token, saves the user and reports it. Every call goes through newMyConsumer, so
 * network work runs off the main thread and the view callbacks run on it.
 */
package com.brarefen.modulepay.activity;

import android.content.Context;

import com.brarefen.common.R;
import com.brarefen.common.api.SimpleMyCallBack;
import com.brarefen.common.base.BaseCommonPresenter;
import com.brarefen.common.entitys.APIException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.viterbibi.module_user.entity.UserInfoEntity;
import com.viterbibi.module_user.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Interceptor;

public class VipActivityPresenter extends BaseCommonPresenter<VipActivityContract.View> implements VipActivityContract.Presenter {
    /**
     * Pass-through interceptor that adds no headers.
     */
    private static final Interceptor NONE = chain -> chain.proceed(chain.request());
    private final String url;

    public VipActivityPresenter(Context context, VipActivityContract.View view) {
        super(view);
        // Paths are appended directly to this base, so it must end with "/". For example,
        // ".../api/" gives ".../api/pay/order".
        url = context.getString(R.string.server_url);
    }

    private Callable<JsonObject> get(String path) {
        // The body must be a JSON object; anything else throws and reaches onError.
        return () -> JsonParser.parseString(mApiWrapper.commonRequest_get_responseBody_onHeader(url + path, NONE).call().string()).getAsJsonObject();
    }

    @Override
    public void toPay(Context context, String token, String packageName, int productId, int payType) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("packageName", packageName);
        map.put("productId", productId);
        map.put("payType", payType);
        newMyConsumer(mApiWrapper.commonRequest_post_object_onHeader(url + "pay/order", map, NONE), new SimpleMyCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                // The generic Object from Gson is turned back into a tree. Numbers arrive as
                // doubles, so 401.0 reads as 401.
                JsonObject order = mGson.toJsonTree(o).getAsJsonObject();
                // A 401 code stops here: only tokenFaild is called, with no order result.
                if (order.get("code").getAsInt() == 401) {
                    view.tokenFaild();
                    return;
                }
                // Success is reported once the order exists, before the payment status is known.
                view.createOrderIdFinish(true);
                // The status is queried once, right after the order is created; its failure uses
                // the default toast.
                newMyConsumer(get("pay/status?orderId=" + order.getAsJsonObject("data").get("orderId").getAsString()), new SimpleMyCallBack<JsonObject>() {
                    @Override
                    public void onNext(JsonObject status) {
                        view.PayStatus(status.getAsJsonObject("data").get("paid").getAsBoolean());
                    }
                });
            }

            @Override
            public void onError(APIException e) {
                // Any failure to create the order is reported as false.
                view.createOrderIdFinish(false);
            }
        });
    }

    @Override
    public void refreshData(Context context) {
        // Uses the token of the currently stored user. Failures only show the default toast.
        newMyConsumer(get("user/info?token=" + UserInfoUtils.getInstance().getUserInfoEntity().getToken()), new SimpleMyCallBack<JsonObject>() {
            @Override
            public void onNext(JsonObject result) {
                UserInfoEntity entity = mGson.fromJson(result.get("data"), UserInfoEntity.class);
                UserInfoUtils.getInstance().setUserInfoEntity(entity);
                view.refreshPayInfo(true, entity);
            }
        });
    }
}
