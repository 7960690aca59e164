/*
 * Loads the product list on a background thread. It GETs pay/products with the appkey, parses the
 * "data" array into AppProductInfo and posts the list to LiveData. Observers receive it on the
 * main thread.
 */
package com.brarefen.modulepay.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.brarefen.common.R;
import com.brarefen.common.api.ApiWrapper;
import com.brarefen.modulepay.entity.AppProductInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

public class PayViewModel {
    public MutableLiveData<List<AppProductInfo>> appProductInfos = new MutableLiveData<>();

    public void getAppProductList(Context context, String appkey) {
        String url = context.getString(R.string.server_url) + "pay/products?appkey=" + appkey;
        new Thread(() -> {
            try {
                String body = new ApiWrapper().commonRequest_get_responseBody_onHeader(url, chain -> chain.proceed(chain.request())).call().string();
                AppProductInfo[] products = new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"), AppProductInfo[].class);
                // postValue is used because this runs off the main thread.
                appProductInfos.postValue(Arrays.asList(products));
            } catch (Exception e) {
                // On any failure the trace is printed and the LiveData keeps its earlier value.
                e.printStackTrace();
            }
        }).start();
    }
}
