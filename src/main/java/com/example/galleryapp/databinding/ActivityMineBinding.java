/*
 * Wraps the mine-screen layout and exposes thirteen views under a LinearLayout root. These are a
 * CircleImageView, an ImageView, eight TextViews and three RelativeLayouts. Either inflate
 * overload builds the tree and ends in bind. bind looks up every id in a fixed order before
 * constructing the binding, so a returned instance always has all thirteen fields set. The first
 * absent id stops the lookups and is reported by name in a NullPointerException.
 */
package com.example.galleryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.galleryapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the circleimageview library's CircleImageView. The view under iv_mine_ava must be
   * that class, or bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final CircleImageView ivMineAva;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvLl;

  /**
   * Although named like the text fields, this one and the other tvMine fields typed RelativeLayout
   * are containers. Code that treats them as TextViews will not compile against these fields.
   */
  @NonNull
  public final RelativeLayout tvMineAbout;

  @NonNull
  public final TextView tvMineBtnVip;

  @NonNull
  public final TextView tvMineBtnlogin;

  @NonNull
  public final RelativeLayout tvMineFeedback;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final RelativeLayout tvMineSetting;

  @NonNull
  public final TextView tvMineUserid;

  @NonNull
  public final TextView tvSc;

  @NonNull
  public final TextView tvVipText;

  @NonNull
  public final TextView tvXz;

  /**
   * Private and called only from bind. It is reached only after all thirteen lookups returned
   * non-null views.
   */
  private ActivityMineBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivMineAva,
      @NonNull ImageView ivVip, @NonNull TextView tvLl, @NonNull RelativeLayout tvMineAbout,
      @NonNull TextView tvMineBtnVip, @NonNull TextView tvMineBtnlogin,
      @NonNull RelativeLayout tvMineFeedback, @NonNull TextView tvMineName,
      @NonNull RelativeLayout tvMineSetting, @NonNull TextView tvMineUserid, @NonNull TextView tvSc,
      @NonNull TextView tvVipText, @NonNull TextView tvXz) {
    this.rootView = rootView;
    this.ivMineAva = ivMineAva;
    this.ivVip = ivVip;
    this.tvLl = tvLl;
    this.tvMineAbout = tvMineAbout;
    this.tvMineBtnVip = tvMineBtnVip;
    this.tvMineBtnlogin = tvMineBtnlogin;
    this.tvMineFeedback = tvMineFeedback;
    this.tvMineName = tvMineName;
    this.tvMineSetting = tvMineSetting;
    this.tvMineUserid = tvMineUserid;
    this.tvSc = tvSc;
    this.tvVipText = tvVipText;
    this.tvXz = tvXz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root starts with no parent and default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. Attaching, if requested, happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The circular avatar view is resolved first. If it is missing, no other lookup runs and the
      // error names iv_mine_ava.
      id = R.id.iv_mine_ava;
      CircleImageView ivMineAva = rootView.findViewById(id);
      if (ivMineAva == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_ll;
      TextView tvLl = rootView.findViewById(id);
      if (tvLl == null) {
        break missingId;
      }

      // Lookups must match each field's declared type. For example, tv_mine_about has to be a
      // RelativeLayout in the layout, or this assignment throws ClassCastException.
      id = R.id.tv_mine_about;
      RelativeLayout tvMineAbout = rootView.findViewById(id);
      if (tvMineAbout == null) {
        break missingId;
      }

      id = R.id.tv_mine_btn_vip;
      TextView tvMineBtnVip = rootView.findViewById(id);
      if (tvMineBtnVip == null) {
        break missingId;
      }

      id = R.id.tv_mine_btnlogin;
      TextView tvMineBtnlogin = rootView.findViewById(id);
      if (tvMineBtnlogin == null) {
        break missingId;
      }

      id = R.id.tv_mine_feedback;
      RelativeLayout tvMineFeedback = rootView.findViewById(id);
      if (tvMineFeedback == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      TextView tvMineName = rootView.findViewById(id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_mine_setting;
      RelativeLayout tvMineSetting = rootView.findViewById(id);
      if (tvMineSetting == null) {
        break missingId;
      }

      id = R.id.tv_mine_userid;
      TextView tvMineUserid = rootView.findViewById(id);
      if (tvMineUserid == null) {
        break missingId;
      }

      id = R.id.tv_sc;
      TextView tvSc = rootView.findViewById(id);
      if (tvSc == null) {
        break missingId;
      }

      id = R.id.tv_vip_text;
      TextView tvVipText = rootView.findViewById(id);
      if (tvVipText == null) {
        break missingId;
      }

      // This is the final lookup. Success here means all thirteen views exist with the expected
      // types.
      id = R.id.tv_xz;
      TextView tvXz = rootView.findViewById(id);
      if (tvXz == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters. Since many of them are TextViews,
      // a reordering here would compile and silently bind the wrong views.
      return new ActivityMineBinding((LinearLayout) rootView, ivMineAva, ivVip, tvLl, tvMineAbout,
          tvMineBtnVip, tvMineBtnlogin, tvMineFeedback, tvMineName, tvMineSetting, tvMineUserid,
          tvSc, tvVipText, tvXz);
    }
    // id is left at the lookup that returned null, for example tv_sc if every view before it was
    // found. Its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
