/*
 * Declares one public final field for each id-bearing view of R.layout.activity_vip, filled once
 * through the constructor by ActivityVipBindingImpl, and static inflate and bind factories that
 * hand the layout id to ViewDataBinding. VipActivity reaches its list, buttons and text views
 * through these fields. The overloads without a component pass DataBindingUtil's default component
 * on to the variants that take one.
 */
package com.brarefen.modulepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.modulepay.R;

public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVip1;

  @NonNull
  public final ConstraintLayout clVipTool;

  @NonNull
  public final ConstraintLayout clVipToolHead;

  @NonNull
  public final ConstraintLayout clVipTop;

  @NonNull
  public final ConstraintLayout clbottom;

  @NonNull
  public final ConstraintLayout clzhifu;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTouxiang;

  /**
   * Typed as plain View, so only View methods can be called on it; ivVipIconTwo and ivVipToolHead
   * are the same.
   */
  @NonNull
  public final View ivVipIconThree;

  @NonNull
  public final View ivVipIconTwo;

  @NonNull
  public final View ivVipToolHead;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final LinearLayout llPayTool;

  @NonNull
  public final RecyclerView rvPayProduct;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tv1;

  /**
   * A LinearLayout despite its prefix; VipActivity only sets a click listener on it, as with
   * tvWxPay.
   */
  @NonNull
  public final LinearLayout tvAliPay;

  @NonNull
  public final TextView tvHuitaocan;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPayDetail;

  @NonNull
  public final TextView tvVipStatus;

  @NonNull
  public final TextView tvVipTips;

  @NonNull
  public final TextView tvVipToolIcon;

  @NonNull
  public final LinearLayout tvWxPay;

  /**
   * Parameter order must match the order in which ActivityVipBindingImpl passes its cast bindings
   * slots; a mismatch would assign views to the wrong fields or fail on the cast.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clVip1, ConstraintLayout clVipTool, ConstraintLayout clVipToolHead,
      ConstraintLayout clVipTop, ConstraintLayout clbottom, ConstraintLayout clzhifu,
      ConstraintLayout constraintLayout, ImageView ivBack, ImageView ivTouxiang, View ivVipIconThree,
      View ivVipIconTwo, View ivVipToolHead, ConstraintLayout linearLayout2,
      LinearLayout llPayTool, RecyclerView rvPayProduct, TextView textView, TextView tv1,
      LinearLayout tvAliPay, TextView tvHuitaocan, TextView tvNickName, TextView tvPayDetail,
      TextView tvVipStatus, TextView tvVipTips, TextView tvVipToolIcon, LinearLayout tvWxPay) {
    // _localFieldCount counts observed fields in the layout; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clVip1 = clVip1;
    this.clVipTool = clVipTool;
    this.clVipToolHead = clVipToolHead;
    this.clVipTop = clVipTop;
    this.clbottom = clbottom;
    this.clzhifu = clzhifu;
    this.constraintLayout = constraintLayout;
    this.ivBack = ivBack;
    this.ivTouxiang = ivTouxiang;
    this.ivVipIconThree = ivVipIconThree;
    this.ivVipIconTwo = ivVipIconTwo;
    this.ivVipToolHead = ivVipToolHead;
    this.linearLayout2 = linearLayout2;
    this.llPayTool = llPayTool;
    this.rvPayProduct = rvPayProduct;
    this.textView = textView;
    this.tv1 = tv1;
    this.tvAliPay = tvAliPay;
    this.tvHuitaocan = tvHuitaocan;
    this.tvNickName = tvNickName;
    this.tvPayDetail = tvPayDetail;
    this.tvVipStatus = tvVipStatus;
    this.tvVipTips = tvVipTips;
    this.tvVipToolIcon = tvVipToolIcon;
    this.tvWxPay = tvWxPay;
  }

  /**
   * Creates the view tree from the layout and, when attachToRoot is true, adds it to root.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class generated for activity_vip.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }

  /**
   * Wraps an already inflated activity_vip view instead of inflating a new one.
   */
  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
