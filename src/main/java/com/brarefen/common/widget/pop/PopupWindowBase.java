/*
 * Base for popup windows. A subclass sets mContext, view and popWindow, and popWindow must be
 * non-null before packagePopWindow runs. That method sets a transparent background, closes the
 * popup on outside touches and turns off animation.
 */
package com.brarefen.common.widget.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class PopupWindowBase {
    protected Activity mContext;
    protected View view;
    protected PopupWindow popWindow;

    protected void packagePopWindow() {
        // ColorDrawable(0) is fully transparent. The popup is given a background so that outside
        // touches can close it.
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.setOutsideTouchable(true);
        popWindow.setAnimationStyle(0);
    }

    public interface OnClickListener {
        void onClick(Object tag);
    }
}
