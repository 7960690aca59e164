/*
 * BaseActivity with a shared toolbar. The title, back image, right image and toolbar are looked up
 * by fixed ids, so the layout must contain views with those ids. Otherwise findViewById returns
 * null and these calls throw.
 */
package com.brarefen.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarefen.common.R;

public abstract class WrapperBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B, P> {

    protected void initToolBar(String title) {
        getTopicTitle().setText(title);
        // The left image closes the screen.
        getImageViewLeft().setOnClickListener(v -> finish());
    }

    protected void setToolBarBg(Drawable drawable) {
        findViewById(R.id.common_toolbar).setBackground(drawable);
    }

    public ImageView getImageViewLeft() {
        return findViewById(R.id.iv_title_left);
    }

    public TextView getTopicTitle() {
        return findViewById(R.id.tv_title);
    }

    protected void setRightImageOnClickListener() {
        View right = findViewById(R.id.iv_title_right);
        // The right image is made visible and routed to this activity's onClick, and so to
        // onClickCallback.
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(this);
    }
}
