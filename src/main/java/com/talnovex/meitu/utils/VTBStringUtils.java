/*
 * Returns the permissions_refused string resource for the given context.
 */
package com.talnovex.meitu.utils;

import android.content.Context;

import com.talnovex.meitu.R;

public class VTBStringUtils {
    public static String getPersmissionsPrompt(Context context) {
        return context.getString(R.string.permissions_refused);
    }
}
