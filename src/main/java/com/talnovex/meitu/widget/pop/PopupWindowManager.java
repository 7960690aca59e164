/*
 * Shows a bottom popup with four option rows and a cancel entry, and reports which row was tapped
 * to a caller's listener as a string key. The constructor stores the activity, which showCreate
 * uses to inflate the layout and build the anchor view. Each showCreate call inflates a fresh view
 * and replaces the inherited view and popWindow fields, so the click handlers dismiss the window
 * from the latest call.
 */
package com.talnovex.meitu.widget.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnovex.meitu.R;
import com.brarefen.common.widget.pop.PopupWindowBase;
import com.brarefen.modulepay.util.VTBUserVipUtil;

/**
 * 创建 PopupWindow 在此可定制自己的创建窗口及监听等
 */
public class PopupWindowManager extends PopupWindowBase {

    public PopupWindowManager(Activity context) {
        super();
        mContext = context;
    }

    public void showCreate(View parent, OnClickListener onClickListener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_create, null, false);
        // The final true makes the window focusable; width spans the parent and height follows the
        // content.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();// 初始化PopWindow
        // Gravity.BOTTOM with zero x and y offsets pins the popup to the bottom edge.
        popWindow.showAtLocation(new View(mContext), Gravity.BOTTOM, 0, 0);// 显示PopWindow

        ConstraintLayout con_01 = view.findViewById(R.id.con_01);
        ConstraintLayout con_02 = view.findViewById(R.id.con_02);
        ConstraintLayout con_03 = view.findViewById(R.id.con_03);
        ConstraintLayout con_04 = view.findViewById(R.id.con_04);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        // INVISIBLE rather than GONE keeps the fourth row's space, so the other rows do not shift
        // when VIP is not shown.
        if (! VTBUserVipUtil.needShowVip()){
            con_04.setVisibility(View.INVISIBLE);
        }


        con_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the tap does nothing and the popup stays open; otherwise
                // the callback gets "con_01" before dismissal, and the other rows follow the same
                // pattern with their own keys.
                if(null != onClickListener) {
                    onClickListener.onClick("con_01");
                    popWindow.dismiss();
                }
            }
        });

        con_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != onClickListener) {
                    onClickListener.onClick("con_02");
                    popWindow.dismiss();
                }
            }
        });

        con_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != onClickListener) {
                    onClickListener.onClick("con_03");
                    popWindow.dismiss();
                }
            }
        });

        con_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != onClickListener) {
                    onClickListener.onClick("con_04");
                    popWindow.dismiss();
                }
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses without calling the listener, so the caller receives no key.
                popWindow.dismiss();
            }
        });
    }
}
