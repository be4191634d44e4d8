/*
 * Runs the phone login screen in two server steps. First, an image captcha is shown in a WebView,
 * and sendSms posts the phone and the captcha the user typed; on acceptance, a countdown is
 * attached to the SMS button. Second, login posts the phone and the SMS code, and on acceptance
 * stores uuid, phone and pic in preferences, then closes. Both requests go through Answer, which
 * separates accepted answers from server-side refusals and network errors.
 */
package com.example.galleryapp.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.galleryapp.databinding.ActivityLoginBinding;
import com.example.modulebase.extend.BaseActivity;
import com.example.modulebase.extend.WebActivity;
import com.example.modulebase.util.SharePreferenceUtils;
import com.example.modulebase.util.SmsTimeUtils;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * <pre>
 *
 *     desc   : 手机号 + 短信验证码登录
 * </pre>
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {

    /**
     * One listener, this activity, serves all five clickable views; onClick tells them apart by
     * object identity.
     */
    @Override
    protected void initView() {
        setTitle("登录");
        binding.ivBack.setOnClickListener(this);
        binding.ivAgree.setOnClickListener(this);
        binding.tvSms.setOnClickListener(this);
        binding.tvBtnLogin.setOnClickListener(this);
        binding.tvProtocol.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The captcha image is fetched from the server when the screen is created. The user copies
        // it into etImageCode, which sendSms sends as captcha.
        binding.wbCode.loadUrl(EasyHttp.getBaseUrl() + "/api/bantang/user/captcha");
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivBack) {
            finish();
        } else if (view == binding.ivAgree) {
            // The agreement state lives only in the view's selected flag, which login() reads
            // back. No separate field exists.
            binding.ivAgree.setSelected(!binding.ivAgree.isSelected());
        } else if (view == binding.tvProtocol) {
            startActivity(new Intent(mActivity, WebActivity.class)
                    .putExtra(WebActivity.webTitle, "用户协议")
                    .putExtra(WebActivity.webUrl, "http://app.example/policy/user_policy.html"));
        } else if (view == binding.tvSms) {
            sendSms();
        } else if (view == binding.tvBtnLogin) {
            login();
        }
    }

    /** 输入的 11 位手机号；不是 11 位时提示并返回 null */
    private String phone() {
        // Only the trimmed length is checked. For example, "13812345678" is returned, while
        // "1381234567" (10 characters) shows the toast and gives null, which both callers treat as
        // a stop.
        String phone = binding.etPhone.getText().toString().trim();
        if (phone.length() != 11) {
            showToast("请输入正确的手机号");
            return null;
        }
        return phone;
    }

    //获取短信验证码，成功后开始倒计时
    private void sendSms() {
        // While the countdown runs, a tap does nothing at all. This check comes before validation,
        // so no toast appears either.
        if (SmsTimeUtils.isTimeIng()) {
            return;
        }
        String phone = phone();
        if (phone == null) {
            return;
        }
        String captcha = binding.etImageCode.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            showToast("请输入图形验证码");
            return;
        }
        EasyHttp.post("/api/bantang/user/sendSms")
                .params("phone", phone)
                .params("captcha", captcha)
                .execute(new Answer() {
                    @Override
                    void onAccepted(JSONObject data) {
                        // The observer that updates tvSms is subscribed only when start() returns
                        // true.
                        if (SmsTimeUtils.start()) {
                            SmsTimeUtils.getObservable().subscribe(new SmsTimeUtils.SmsTimerObserver(LoginActivity.this, binding.tvSms));
                        }
                    }
                });
    }

    private void login() {
        // Agreement is checked first. With the box unticked, neither the phone nor the code is
        // validated or sent.
        if (!binding.ivAgree.isSelected()) {
            showToast("请先阅读并同意用户协议");
            return;
        }
        String phone = phone();
        if (phone == null) {
            return;
        }
        String code = binding.etMsg.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
            return;
        }
        EasyHttp.post("/api/bantang/user/login")
                .params("phone", phone)
                .params("code", code)
                .execute(new Answer() {
                    @Override
                    void onAccepted(JSONObject data) {
                        // These three keys are also read by MineFragment.onResume and
                        // BaseFragment.isLoging, and are written by the test helper login(). A
                        // rename here must be matched in each of those places.
                        SharePreferenceUtils.put(mActivity, "loginUuid", data.getString("uuid"));
                        SharePreferenceUtils.put(mActivity, "loginPhone", data.getString("phone"));
                        SharePreferenceUtils.put(mActivity, "loginpic", data.getString("pic"));
                        showToast("登录成功");
                        // Closing returns to the previous screen. If that screen is MineFragment,
                        // its onResume then shows the new login.
                        finish();
                    }
                });
    }

    /**
     * code 为 200 时交给 onAccepted，否则提示服务端的 msg
     */
    private abstract class Answer extends SimpleCallBack<String> {
        abstract void onAccepted(JSONObject data);

        @Override
        public void onError(ApiException e) {
            // Every transport or HTTP failure shows the same fixed message. Server text is shown
            // only for parsed, non-200 answers.
            showToast("网络异常，请稍后再试");
        }

        @Override
        public void onSuccess(String s) {
            JSONObject result = JSON.parseObject(s);
            // Only exactly 200 counts as accepted. Any other code, including an error code from
            // the server, falls through to the msg toast.
            if (result.getIntValue("code") == 200) {
                onAccepted(result.getJSONObject("data"));
            } else {
                showToast(result.getString("msg"));
            }
        }
    }
}
