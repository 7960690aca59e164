/*
 * Binds the views of the pop_create layout. inflate turns the layout into a view tree and hands
 * its root to bind, which looks up each required child by ID and stores it in a final field of a
 * new instance. The root must itself be a ConstraintLayout, because bind casts it, and getRoot
 * returns that same view.
 */
package com.talnovex.meitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talnovex.meitu.R;

public final class PopCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout con01;

  @NonNull
  public final ConstraintLayout con02;

  @NonNull
  public final ConstraintLayout con03;

  @NonNull
  public final ConstraintLayout con04;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView tvCancle;

  private PopCreateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout con01,
      @NonNull ConstraintLayout con02, @NonNull ConstraintLayout con03,
      @NonNull ConstraintLayout con04, @NonNull Guideline guideline5, @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.con01 = con01;
    this.con02 = con02;
    this.con03 = con03;
    this.con04 = con04;
    this.guideline5 = guideline5;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout parameters declared on the XML root are not applied to the
    // inflated view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand instead, so the
    // view handed to bind is the inflated root and not the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.pop_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id naming the
    // first view that was not found. The exception below reports that resource name, and the views
    // after it are never searched.
    missingId: {
      id = R.id.con_01;
      ConstraintLayout con01 = rootView.findViewById(id);
      if (con01 == null) {
        break missingId;
      }

      id = R.id.con_02;
      ConstraintLayout con02 = rootView.findViewById(id);
      if (con02 == null) {
        break missingId;
      }

      id = R.id.con_03;
      ConstraintLayout con03 = rootView.findViewById(id);
      if (con03 == null) {
        break missingId;
      }

      id = R.id.con_04;
      ConstraintLayout con04 = rootView.findViewById(id);
      if (con04 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      return new PopCreateBinding((ConstraintLayout) rootView, con01, con02, con03, con04,
          guideline5, tvCancle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
