/*
 * VIP gate helpers. VIP state comes from the stored user info, and the show flag from a boolean
 * resource read through ToastUtils.sContext. A one-time-free check is also provided.
 */
package com.brarefen.modulepay.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brarefen.common.R;
import com.brarefen.common.utils.ToastUtils;
import com.brarefen.modulepay.activity.VipActivity;
import com.viterbibi.module_user.utils.UserInfoUtils;

public class VTBUserVipUtil {

    public static boolean isVip() {
        return UserInfoUtils.getInstance().isVip();
    }

    public static boolean needShowVip() {
        return ToastUtils.sContext.getResources().getBoolean(R.bool.need_show_vip);
    }

    /**
     * The first use is free; later uses need VIP, else the VIP screen opens.
     */
    public static boolean useFunctionWithFirstFree(Context context) {
        SharedPreferences sp = context.getSharedPreferences("vip_free", Context.MODE_PRIVATE);
        // One "used" flag in the "vip_free" file is shared by every caller. The first call ever
        // returns true without checking VIP; after that, a non-VIP user gets false and the VIP
        // screen opens.
        if (!sp.getBoolean("used", false)) {
            sp.edit().putBoolean("used", true).apply();
            return true;
        }
        if (isVip()) {
            return true;
        }
        context.startActivity(new Intent(context, VipActivity.class));
        return false;
    }
}
