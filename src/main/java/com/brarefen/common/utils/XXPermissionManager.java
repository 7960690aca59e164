/*
 * Runtime permission helpers that report a single boolean to a listener. If every permission is
 * already granted, the listener gets true at once. Otherwise the request goes out directly or
 * after an explanation dialog. Requests use a launcher registered on the activity's result
 * registry under a unique key, which is unregistered when the result arrives. The boolean
 * parameters a, b and c are never read.
 */
package com.brarefen.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

public class XXPermissionManager {

    public interface PermissionListener {
        void requestResult(boolean granted);
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(Context context, boolean a, boolean b, String title, String message,
            boolean c, String deniedPrompt, PermissionListener listener, String... permissions) {
        // The context must be a ComponentActivity, since the OK handler casts it to one.
        if (granted(context, permissions)) {
            listener.requestResult(true);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> request((ComponentActivity) context, deniedPrompt, listener, permissions))
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.requestResult(false))
                .show();
    }

    public static void requestPersmissionsWithoutRepeat(Activity activity, boolean a, boolean b, PermissionListener listener, String... permissions) {
        if (granted(activity, permissions)) {
            listener.requestResult(true);
        } else {
            request((ComponentActivity) activity, null, listener, permissions);
        }
    }

    /**
     * An empty permission array counts as granted.
     */
    private static boolean granted(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static void request(ComponentActivity activity, String deniedPrompt, PermissionListener listener, String[] permissions) {
        // The one-element array lets the callback reach the launcher, which is only assigned after
        // register returns.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // The nanoTime suffix gives each request its own registry key, so repeated requests do not
        // clash.
        launcher[0] = activity.getActivityResultRegistry().register("xxperm" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    // An empty result counts as denied. For example, {CAMERA=true, STORAGE=false}
                    // gives false.
                    boolean ok = !result.isEmpty() && !result.containsValue(false);
                    // The toast appears only when a prompt was given;
                    // requestPersmissionsWithoutRepeat passes null.
                    if (!ok && deniedPrompt != null) {
                        ToastUtils.showShort(deniedPrompt);
                    }
                    listener.requestResult(ok);
                });
        launcher[0].launch(permissions);
    }
}
