/*
 * Settings screen with two rows. Each row calls SharePreferenceUtils.clear and then opens another
 * screen: LogoutActivity for the user-clear row, LoginActivity for the logout row.
 */
package com.example.galleryapp.ui;

import android.content.Intent;
import android.view.View;

import com.example.galleryapp.databinding.ActivitySettingBinding;
import com.example.modulebase.extend.BaseActivity;
import com.example.modulebase.util.SharePreferenceUtils;

/**
 * <pre>
 *
 *     desc   : 设置页面
 * </pre>
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements View.OnClickListener {
    @Override
    protected void initView() {
        setTitle("设置");
        binding.rlSettingUserclear.setOnClickListener(this);
        binding.rlSettingLogout.setOnClickListener(this);
    }

    @Override
    protected void initData() {


    }

    @Override
    public void onClick(View view) {
        if (view == binding.rlSettingUserclear) {
            // Clearing runs before the next screen starts, and finish() drops settings from the
            // back stack so that Back does not return here.
            SharePreferenceUtils.clear(mActivity);
            startActivity(new Intent(mActivity, LogoutActivity.class));
            finish();
        } else if (view == binding.rlSettingLogout) {
            SharePreferenceUtils.clear(mActivity);
            startActivity(new Intent(mActivity, LoginActivity.class));
            finish();
        }
    }
}
