/*
 * Asks the user to confirm account cancellation. Tapping the notice box toggles its selected
 * state, and the logout button proceeds only while that state is set, replacing this screen with
 * the login screen.
 */
package com.example.galleryapp.ui;

import android.content.Intent;
import android.view.View;

import com.example.galleryapp.databinding.ActivityLogoutBinding;
import com.example.modulebase.extend.BaseActivity;

/**
 * <pre>
 *
 *     desc   : 注销账号，需勾选同意注销须知
 * </pre>
 */
public class LogoutActivity extends BaseActivity<ActivityLogoutBinding> implements View.OnClickListener {
    @Override
    protected void initView() {
        setTitle("注销账号");
        binding.certIvAgree.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        if (view == binding.certIvAgree) {
            // The selected flag is the only record of consent. It is not stored, so it resets when
            // the screen is recreated.
            binding.certIvAgree.setSelected(!binding.certIvAgree.isSelected());
        } else if (view == binding.tvLogout) {
            if (!binding.certIvAgree.isSelected()) {
                showToast("请先阅读并同意注销须知");
                return;
            }
            // Login is started before this screen finishes, so the user lands on the login screen.
            startActivity(new Intent(mActivity, LoginActivity.class));
            finish();
        }
    }
}
