// Stand-in for the sign-in service (module_user): package-name helper.
package com.viterbibi.module_user.utils;

import android.content.Context;

public class AppPackageInfo {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
