/*
 * Wraps the main layout and exposes thirteen views under a LinearLayout root: four ImageViews,
 * four LinearLayouts, four TextViews and one NoScrollViewPager. The inflate overloads create the
 * tree, and both return through bind. bind resolves each id in declaration order and calls the
 * private constructor only when all thirteen are present. A missing view ends the lookup early
 * with a NullPointerException carrying that view's resource name. Callers therefore either receive
 * a binding whose public fields are all non-null, or no binding at all.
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
import com.example.modulebase.util.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAva;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llAvaPage;

  @NonNull
  public final LinearLayout llMainPage;

  @NonNull
  public final LinearLayout llMinePage;

  @NonNull
  public final LinearLayout llPicPage;

  @NonNull
  public final TextView tvAva;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvPic;

  /**
   * Declared with the project's NoScrollViewPager type. The view under vp_content must be of that
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Reached only from bind, after every lookup has passed. Argument order must match the field
   * order, since several parameters share a type and a swap would still compile.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAva,
      @NonNull ImageView ivHome, @NonNull ImageView ivMine, @NonNull ImageView ivPic,
      @NonNull LinearLayout llAvaPage, @NonNull LinearLayout llMainPage,
      @NonNull LinearLayout llMinePage, @NonNull LinearLayout llPicPage, @NonNull TextView tvAva,
      @NonNull TextView tvHome, @NonNull TextView tvMine, @NonNull TextView tvPic,
      @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.ivAva = ivAva;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivPic = ivPic;
    this.llAvaPage = llAvaPage;
    this.llMainPage = llMainPage;
    this.llMinePage = llMinePage;
    this.llPicPage = llPicPage;
    this.tvAva = tvAva;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvPic = tvPic;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement and layout params to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the returned view is the layout root, which bind needs for its
    // cast and lookups.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order. If iv_ava resolves but iv_home is missing, id holds iv_home
      // and the remaining eleven lookups never run.
      id = R.id.iv_ava;
      ImageView ivAva = rootView.findViewById(id);
      if (ivAva == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = rootView.findViewById(id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_ava_page;
      LinearLayout llAvaPage = rootView.findViewById(id);
      if (llAvaPage == null) {
        break missingId;
      }

      id = R.id.ll_main_page;
      LinearLayout llMainPage = rootView.findViewById(id);
      if (llMainPage == null) {
        break missingId;
      }

      id = R.id.ll_mine_page;
      LinearLayout llMinePage = rootView.findViewById(id);
      if (llMinePage == null) {
        break missingId;
      }

      id = R.id.ll_pic_page;
      LinearLayout llPicPage = rootView.findViewById(id);
      if (llPicPage == null) {
        break missingId;
      }

      id = R.id.tv_ava;
      TextView tvAva = rootView.findViewById(id);
      if (tvAva == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = rootView.findViewById(id);
      if (tvPic == null) {
        break missingId;
      }

      // This is the last of the thirteen checks. Reaching it means the twelve views before it were
      // all found.
      id = R.id.vp_content;
      NoScrollViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // after every child lookup has succeeded.
      return new ActivityMainBinding((LinearLayout) rootView, ivAva, ivHome, ivMine, ivPic,
          llAvaPage, llMainPage, llMinePage, llPicPage, tvAva, tvHome, tvMine, tvPic, vpContent);
    }
    // id is whichever lookup broke out of the block, so the message names exactly one missing
    // view, never all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
