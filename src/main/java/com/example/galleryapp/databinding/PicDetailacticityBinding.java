/*
 * Wraps the inflated detail-picture layout, holding its RelativeLayout root plus two ImageViews
 * and three TextViews as typed fields. The inflate overloads build the view tree and pass it to
 * bind, which looks up each child by resource ID and constructs an instance only when every one is
 * present. Callers reach the root through getRoot, for example to set it as content or add it to a
 * parent.
 */
package com.example.galleryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.galleryapp.R;

public final class PicDetailacticityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDetailPic;

  @NonNull
  public final ImageView ivPback;

  @NonNull
  public final TextView tvBtnDon;

  @NonNull
  public final TextView tvPicSc;

  @NonNull
  public final TextView tvPicdown;

  private PicDetailacticityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDetailPic, @NonNull ImageView ivPback, @NonNull TextView tvBtnDon,
      @NonNull TextView tvPicSc, @NonNull TextView tvPicdown) {
    this.rootView = rootView;
    this.ivDetailPic = ivDetailPic;
    this.ivPback = ivPback;
    this.tvBtnDon = tvBtnDon;
    this.tvPicSc = tvPicSc;
    this.tvPicdown = tvPicdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicDetailacticityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, so the parent only supplies layout parameters; attaching
   * happens explicitly afterwards, which means attachToParent=true needs a non-null parent.
   */
  @NonNull
  public static PicDetailacticityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pic_detailacticity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicDetailacticityBinding bind(@NonNull View rootView) {
    // Holds the ID looked up last, so after a break it names the exact view that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below instead of
    // nesting five checks.
    missingId: {
      id = R.id.iv_detail_pic;
      ImageView ivDetailPic = (ImageView) rootView.findViewById(id);
      if (ivDetailPic == null) {
        break missingId;
      }

      id = R.id.iv_pback;
      ImageView ivPback = (ImageView) rootView.findViewById(id);
      if (ivPback == null) {
        break missingId;
      }

      id = R.id.tv_btn_don;
      TextView tvBtnDon = (TextView) rootView.findViewById(id);
      if (tvBtnDon == null) {
        break missingId;
      }

      id = R.id.tv_pic_sc;
      TextView tvPicSc = (TextView) rootView.findViewById(id);
      if (tvPicSc == null) {
        break missingId;
      }

      id = R.id.tv_picdown;
      TextView tvPicdown = (TextView) rootView.findViewById(id);
      if (tvPicdown == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of any other type throws
      // ClassCastException.
      return new PicDetailacticityBinding((RelativeLayout) rootView, ivDetailPic, ivPback,
          tvBtnDon, tvPicSc, tvPicdown);
    }
    // Reports the missing view by its full resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
