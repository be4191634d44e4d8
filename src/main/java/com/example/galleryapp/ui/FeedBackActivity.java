/*
 * Copies one of two fixed contact strings to the system clipboard when its row is tapped. A toast
 * is shown only when the copy succeeded.
 */
package com.example.galleryapp.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.example.galleryapp.databinding.ActivityFeedbackBinding;
import com.example.modulebase.extend.BaseActivity;

public class FeedBackActivity extends BaseActivity<ActivityFeedbackBinding> implements View.OnClickListener {
    @Override
    protected void initView() {
        setTitle("意见与反馈");
        binding.tvFeedEmCopy.setOnClickListener(this);
        binding.tvFeedQqCopy.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvFeedEmCopy) {
            if (copyStr("feedback@mail.example")) {
                showToast("复制成功");
            }
        } else if (v == binding.tvFeedQqCopy) {
            if (copyStr("100000000")) {
                showToast("复制成功");
            }
        }
    }

    /**
     * Returns false instead of throwing if getting the clipboard service or setting the clip
     * fails, so the caller just shows no toast.
     */
    private boolean copyStr(String str) {
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", str));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
