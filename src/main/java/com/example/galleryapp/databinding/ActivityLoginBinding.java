/*
 * Wraps the login layout and exposes nine views from it: three EditTexts, two ImageViews, three
 * TextViews and a WebView, all under a LinearLayout root. Callers either inflate a new tree or
 * bind an existing one; inflate always delegates to bind. bind resolves each id in a fixed order
 * and stops at the first missing one. As a result, a constructed binding always has all nine
 * references set and none can be null.
 */
package com.example.galleryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.galleryapp.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etImageCode;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBtnLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final WebView wbCode;

  /**
   * Private, so bind is the only caller. Fields are assigned only after all nine lookups have
   * succeeded.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etImageCode,
      @NonNull EditText etMsg, @NonNull EditText etPhone, @NonNull ImageView ivAgree,
      @NonNull ImageView ivBack, @NonNull TextView tvBtnLogin, @NonNull TextView tvProtocol,
      @NonNull TextView tvSms, @NonNull WebView wbCode) {
    this.rootView = rootView;
    this.etImageCode = etImageCode;
    this.etMsg = etMsg;
    this.etPhone = etPhone;
    this.ivAgree = ivAgree;
    this.ivBack = ivBack;
    this.tvBtnLogin = tvBtnLogin;
    this.tvProtocol = tvProtocol;
    this.tvSms = tvSms;
    this.wbCode = wbCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach. The returned root has no parent and default layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step so that the inflater returns the layout root itself,
    // which bind requires.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom. If et_phone is missing, et_image_code and et_msg have already
      // been found, id is left at et_phone, and the remaining six lookups are skipped.
      id = R.id.et_image_code;
      EditText etImageCode = rootView.findViewById(id);
      if (etImageCode == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_btn_login;
      TextView tvBtnLogin = rootView.findViewById(id);
      if (tvBtnLogin == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = rootView.findViewById(id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.wb_code;
      // findViewById is generic, so if the view under wb_code is not a WebView, this assignment
      // throws ClassCastException rather than returning null.
      WebView wbCode = rootView.findViewById(id);
      if (wbCode == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; otherwise
      // ClassCastException is thrown after all lookups pass.
      return new ActivityLoginBinding((LinearLayout) rootView, etImageCode, etMsg, etPhone, ivAgree,
          ivBack, tvBtnLogin, tvProtocol, tvSms, wbCode);
    }
    // getResourceName turns the failing id into a readable name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
