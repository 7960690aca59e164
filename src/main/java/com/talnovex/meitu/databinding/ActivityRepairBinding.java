/*
 * Abstract binding for the repair layout that exposes as final fields the help and jump images,
 * the button row, the RectangleView, and the back and next labels. ActivityRepairBindingImpl looks
 * up each view by id and passes them in constructor-parameter order; the layout declares no
 * variables.
 */
package com.talnovex.meitu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talnovex.meitu.widget.view.RectangleView;

public abstract class ActivityRepairBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final ImageView ivJump;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final RectangleView rvJump;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvNext;

    protected ActivityRepairBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivHelp, ImageView ivJump, LinearLayout llButton, RectangleView rvJump,
            TextView tvBack, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHelp = ivHelp;
        this.ivJump = ivJump;
        this.llButton = llButton;
        this.rvJump = rvJump;
        this.tvBack = tvBack;
        this.tvNext = tvNext;
    }
}
