/*
 * Binds the head_detailacticity layout, giving typed fields for one ImageView and three TextViews
 * under a LinearLayout root. inflate builds the tree and passes it to bind. bind finds each view
 * by ID in field order and builds the binding only when all four exist; otherwise it throws,
 * naming the first missing ID. bind can also wrap a view tree that already exists.
 */
package com.example.galleryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.galleryapp.R;

/**
 * A view binding for the layout {@code head_detailacticity.xml}.
 */
  public final class HeadDetailacticityBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final ImageView ivDetailPic;
  
  @NonNull
  public final TextView tvBtnDon;
  
  @NonNull
  public final TextView tvDowncount;
  
  @NonNull
  public final TextView tvIssc;
  
  private HeadDetailacticityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetailPic, @NonNull TextView tvBtnDon, @NonNull TextView tvDowncount,
      @NonNull TextView tvIssc) {
    this.rootView = rootView;
    this.ivDetailPic = ivDetailPic;
    this.tvBtnDon = tvBtnDon;
    this.tvDowncount = tvDowncount;
    this.tvIssc = tvIssc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadDetailacticityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadDetailacticityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with layout params taken from parent; it is attached only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.head_detailacticity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadDetailacticityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.iv_detail_pic;
      ImageView ivDetailPic = rootView.findViewById(id);
      if (ivDetailPic == null) {
        break missingId;
      }

      id = R.id.tv_btn_don;
      TextView tvBtnDon = rootView.findViewById(id);
      if (tvBtnDon == null) {
        break missingId;
      }

      // If iv_detail_pic and tv_btn_don were found but this lookup fails, the exception names
      // tv_downcount.
      id = R.id.tv_downcount;
      TextView tvDowncount = rootView.findViewById(id);
      if (tvDowncount == null) {
        break missingId;
      }

      id = R.id.tv_issc;
      TextView tvIssc = rootView.findViewById(id);
      if (tvIssc == null) {
        break missingId;
      }

      return new HeadDetailacticityBinding((LinearLayout) rootView, ivDetailPic, tvBtnDon,
          tvDowncount, tvIssc);
    }
    // getResourceName maps the integer ID to package:type/entry form, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
