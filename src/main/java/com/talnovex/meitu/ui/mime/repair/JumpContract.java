/*
 * Pairs a view that receives a finished bitmap through requestSuccess with a presenter offering
 * four image requests, each taking a server URL and a local file path.
 */
package com.talnovex.meitu.ui.mime.repair;

import android.graphics.Bitmap;

import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseView;

public interface JumpContract {

    interface  View extends BaseView{
        void requestSuccess(Bitmap bitmap);

    }
    interface Presenter extends BasePresenter{
        void requestMeihua(String path,String url);
        void requestFengGe(String url, String path, Bitmap bitmap);
        void requestXiuFu(String url, String path, int indexX, int indexY, int w, int h);

        void  requestShangSe(String path , String url);
    }
}
