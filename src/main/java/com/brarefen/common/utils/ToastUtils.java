/*
 * Shows short toasts through a static context, which must be assigned before first use.
 */
package com.brarefen.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static Context sContext;

    public static void showShort(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
