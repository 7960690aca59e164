/*
 * Builds the repair endpoint by appending api/repair to the server_url string resource, with no
 * separator added.
 */
package com.talnovex.meitu.common;

import com.talnovex.meitu.R;

public class VUrl {

    public static String getXiuFu() {
        return App.getInstance().getString(R.string.server_url) + "api/repair";
    }
}
