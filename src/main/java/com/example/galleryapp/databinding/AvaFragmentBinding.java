/*
 * Holds the MagicIndicator and ViewPager of the ava_fragment layout, under a LinearLayout root, as
 * final fields set at construction. The private constructor is reached only through bind, which
 * inflate also calls. bind calls it only after both lookups return non-null.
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
 * A view binding for the layout {@code ava_fragment.xml}.
 */
  public final class AvaFragmentBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final MagicIndicator avaMgd;
  
  @NonNull
  public final ViewPager avaVp;
  
  private AvaFragmentBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator avaMgd,
      @NonNull ViewPager avaVp) {
    this.rootView = rootView;
    this.avaMgd = avaMgd;
    this.avaVp = avaVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ava_fragment, parent, false);
    // When attachToParent is true the root is added to parent here, after inflation; the inflater
    // itself was told not to attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvaFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.ava_mgd;
      MagicIndicator avaMgd = rootView.findViewById(id);
      if (avaMgd == null) {
        break missingId;
      }

      id = R.id.ava_vp;
      ViewPager avaVp = rootView.findViewById(id);
      if (avaVp == null) {
        break missingId;
      }

      return new AvaFragmentBinding((LinearLayout) rootView, avaMgd, avaVp);
    }
    // Turns the numeric ID into its resource name so the message says which view is missing, for
    // example ava_vp when only the indicator exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
