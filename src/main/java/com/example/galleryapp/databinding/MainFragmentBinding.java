/*
 * Exposes the main_fragment layout's MagicIndicator and ViewPager, under a LinearLayout root, as
 * typed fields. Both inflate overloads end in bind. bind checks the indicator, then the pager, and
 * returns a binding only if both are found; otherwise it throws, naming the missing ID.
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
 * A view binding for the layout {@code main_fragment.xml}.
 */
  public final class MainFragmentBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final MagicIndicator mainMgd;
  
  @NonNull
  public final ViewPager mainVp;
  
  private MainFragmentBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator mainMgd,
      @NonNull ViewPager mainVp) {
    this.rootView = rootView;
    this.mainMgd = mainMgd;
    this.mainVp = mainVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given; attaching waits for the attachToParent
    // check.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // If this lookup fails, the pager is never looked up and the message names main_mgd.
      id = R.id.main_mgd;
      MagicIndicator mainMgd = rootView.findViewById(id);
      if (mainMgd == null) {
        break missingId;
      }

      id = R.id.main_vp;
      ViewPager mainVp = rootView.findViewById(id);
      if (mainVp == null) {
        break missingId;
      }

      // This cast is unchecked: a root that is not a LinearLayout throws ClassCastException here.
      return new MainFragmentBinding((LinearLayout) rootView, mainMgd, mainVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
