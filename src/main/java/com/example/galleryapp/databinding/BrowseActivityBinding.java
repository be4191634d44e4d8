/*
 * Binds the browse_activity layout, exposing its MagicIndicator and ViewPager as fields and its
 * LinearLayout root through getRoot. Views are looked up once, in bind, which both inflate
 * overloads end in. Reading the fields later does no further lookups.
 */
package com.example.galleryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.galleryapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding for the layout {@code browse_activity.xml}.
 */
  public final class BrowseActivityBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final MagicIndicator browseMgd;
  
  @NonNull
  public final ViewPager browseVp;
  
  private BrowseActivityBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator browseMgd,
      @NonNull ViewPager browseVp) {
    this.rootView = rootView;
    this.browseMgd = browseMgd;
    this.browseVp = browseVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params match it, but attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.browse_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Lookups run indicator first, then pager; a break leaves the block early when one is absent.
    missingId: {
      id = R.id.browse_mgd;
      MagicIndicator browseMgd = rootView.findViewById(id);
      if (browseMgd == null) {
        break missingId;
      }

      id = R.id.browse_vp;
      ViewPager browseVp = rootView.findViewById(id);
      if (browseVp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so binding a tree with another root type
      // throws ClassCastException.
      return new BrowseActivityBinding((LinearLayout) rootView, browseMgd, browseVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
