/*
 * MVP contract for the VIP screen. The view receives the order result, the payment status,
 * refreshed user info and an expired-token notice. The presenter places orders and refreshes user
 * data.
 */
package com.brarefen.modulepay.activity;

import android.content.Context;

import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseView;
import com.viterbibi.module_user.entity.UserInfoEntity;

public interface VipActivityContract {
    interface View extends BaseView {
        void createOrderIdFinish(boolean success);

        void PayStatus(boolean status);

        void refreshPayInfo(boolean status, UserInfoEntity data);

        void tokenFaild();
    }

    interface Presenter extends BasePresenter {
        void toPay(Context context, String token, String packageName, int productId, int payType);

        void refreshData(Context context);
    }
}
