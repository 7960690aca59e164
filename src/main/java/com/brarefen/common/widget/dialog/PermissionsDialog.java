/*
 * Consent dialog that cannot be cancelled. Agree and disagree close it and then call onYes or
 * onNo. The two link views call their own callbacks and leave the dialog open. The layout must
 * contain all four ids.
 */
package com.brarefen.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.brarefen.common.R;

public class PermissionsDialog extends Dialog {

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        setContentView(R.layout.common_dialog_permissions);
        setCancelable(false);
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs.
            dismiss();
            callback.onYes();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            callback.onNo();
        });
        findViewById(R.id.tv_privacy).setOnClickListener(v -> callback.onYinsi());
        findViewById(R.id.tv_agreement).setOnClickListener(v -> callback.onXieyi());
    }

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }
}
