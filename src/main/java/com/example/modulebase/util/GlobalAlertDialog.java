/*
 * Confirm-style dialog fragment with an optional title, message and up to two buttons. Callers
 * fill the nested Builder, whose build() creates the fragment and copies each setting into its
 * fields through chained setters; nothing is stored in the arguments bundle. Once the view exists,
 * init finds the widgets, routes both button clicks to this class and calls initConfig, which
 * shows or hides each view depending on whether its text is empty. Clicks go to the matching
 * listener together with the dialog, and nothing here dismisses it.
 */
package com.example.modulebase.util;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.modulebase.R;
import com.example.modulebase.extend.BaseDialogFragment;

public class GlobalAlertDialog extends BaseDialogFragment implements View.OnClickListener {

    private OnBaseAlertDialogItemClickListener cancelListener;
    private OnBaseAlertDialogItemClickListener okListener;
    private String contentTitle;
    private String cancelTitle;
    private String okTitle;
    private String title;

    /**
     * Applies only to the message text; the window itself is always centered in onStart.
     */
    private int gravity = Gravity.CENTER;

    private View mGap;
    private TextView mTvCancel;
    private TextView mTvOK;
    private TextView mTvSubTitle;
    private TextView mTvTitle;

    /**
     * Drawable resource ids where 0 means unset, which makes initConfig fall back to the default
     * backgrounds.
     */
    private int cancelBgRes;
    private int okBgRes;

    /**
     * Collects settings before the fragment exists; setting the same button twice keeps the last
     * title and listener.
     */
    public static class Builder {
        private OnBaseAlertDialogItemClickListener okListener;
        private OnBaseAlertDialogItemClickListener cancelListener;
        private String contentTitle;
        private String cancelTitle;
        private String okTitle;
        private String title;

        private int gravity = Gravity.CENTER;
        private int cancelBgRes;
        private int okBgRes;

        public Builder() {
        }

        public Builder setOkBtn(String title, OnBaseAlertDialogItemClickListener listener) {
            this.okTitle = title;
            this.okListener = listener;
            return this;
        }

        public Builder setCancelBtn(String title, OnBaseAlertDialogItemClickListener listener) {
            this.cancelTitle = title;
            this.cancelListener = listener;
            return this;
        }

        public Builder setContent(String content) {
            // This shorthand also resets gravity to centered, overriding any gravity passed
            // earlier through the two-argument form.
            return setContent(content, Gravity.CENTER);
        }

        public Builder setContent(String content, int gravity) {
            this.contentTitle = content;
            this.gravity = gravity;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOkBgRes(int okBgRes) {
            this.okBgRes = okBgRes;
            return this;
        }

        public Builder setCancelBgRes(int cancelBgRes) {
            this.cancelBgRes = cancelBgRes;
            return this;
        }

        public GlobalAlertDialog build() {
            // Every value is copied over, nulls and zeros included; the fragment's own
            // setContent(String) leaves gravity untouched, so the separate setGravity call is what
            // carries the builder's gravity across.
            return newInstance()
                    .setOkBtn(okTitle, okListener)
                    .setCancelBtn(cancelTitle, cancelListener)
                    .setContent(contentTitle)
                    .setGravity(gravity)
                    .setTitle(title)
                    .setOkBgRes(okBgRes)
                    .setCancelBgRes(cancelBgRes);
        }
    }

    /**
     * Attaches an empty arguments bundle; the dialog's settings live only in fields.
     */
    private static GlobalAlertDialog newInstance() {
        GlobalAlertDialog f = new GlobalAlertDialog();
        Bundle bundle = new Bundle();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_global_alert;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        View rootView = getView();
        // Without an inflated view there is nothing to bind, so the widgets stay null and
        // initConfig is skipped.
        if (rootView == null) return;

        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvSubTitle = rootView.findViewById(R.id.tv_sub);
        mTvCancel = rootView.findViewById(R.id.tv_cancel);
        mTvOK = rootView.findViewById(R.id.tv_ok);
        mGap = rootView.findViewById(R.id.view_gap);

        // Both buttons share this fragment as listener; onClick tells them apart by view id.
        mTvOK.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);

        initConfig();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across configuration changes, so its fields and listeners survive a rotation.
        setRetainInstance(true);
        setStyle(STYLE_NO_FRAME, R.style.dialog_fragment_have_bg);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 点击空白处可取消
            dialog.setCanceledOnTouchOutside(true);
            if (dialog.getWindow() != null) {
                // Without a host activity the display metrics cannot be read, so the window keeps
                // its default size.
                if (getActivity() == null)  return;

                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

                dialog.getWindow().setGravity(Gravity.CENTER);
                // Width is 90% of the screen width and height wraps the content; e.g. a 1080 px
                // wide screen gives 972 px.
                dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

    }

    /**
     * Runs only from init, so values changed through the public setters after that do not reach
     * the views.
     */
    private void initConfig() {

        //初始化确定取消按钮
        if (!TextUtils.isEmpty(okTitle)) {
            mTvOK.setText(okTitle);
            mTvOK.setVisibility(View.VISIBLE);
        } else {
            mTvOK.setVisibility(View.GONE);
        }

        // Zero means no custom background was given, so the shared default drawable is used.
        if (okBgRes != 0) {
            mTvOK.setBackgroundResource(okBgRes);
        } else {
            mTvOK.setBackgroundResource(R.drawable.protocol_btn_bg);
        }

        if (cancelBgRes != 0) {
            mTvCancel.setBackgroundResource(cancelBgRes);
        } else {
            mTvCancel.setBackgroundResource(R.drawable.protocol_no_btn_bg);
        }

        if (!TextUtils.isEmpty(cancelTitle)) {
            mTvCancel.setText(cancelTitle);
            mTvCancel.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
        }

        // The gap between the buttons shows only when both are visible, so this check has to come
        // after both button visibilities are set above.
        if (mTvOK.getVisibility() == View.VISIBLE && mTvCancel.getVisibility() == View.VISIBLE) {
            mGap.setVisibility(View.VISIBLE);
        } else {
            mGap.setVisibility(View.GONE);
        }

        //初始化内容
        if (!TextUtils.isEmpty(contentTitle)) {
            mTvSubTitle.setText(contentTitle);
            // Gravity is applied only when there is message text to show.
            mTvSubTitle.setGravity(gravity);
            mTvSubTitle.setVisibility(View.VISIBLE);
        } else {
            mTvSubTitle.setVisibility(View.GONE);

        }

        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);

        } else {
            mTvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A null listener makes the tap do nothing, and the dialog stays open because no dismiss
        // happens here.
        if (R.id.tv_ok == v.getId()) {
            if (okListener != null) {
                okListener.onItemCLick(this, mTvOK);
            }
        } else if (R.id.tv_cancel == v.getId()) {
            if (cancelListener != null) {
                cancelListener.onItemCLick(this, mTvCancel);
            }
        }
    }

    /**
     * These private setters are reachable only through Builder.build, whereas the gravity and
     * background setters are public and can also be called on a built dialog.
     */
    private GlobalAlertDialog setOkBtn(String title, OnBaseAlertDialogItemClickListener listener) {
        this.okTitle = title;
        this.okListener = listener;
        return this;
    }

    private GlobalAlertDialog setCancelBtn(String title, OnBaseAlertDialogItemClickListener listener) {
        this.cancelTitle = title;
        this.cancelListener = listener;
        return this;
    }

    private GlobalAlertDialog setContent(String content) {
        this.contentTitle = content;
        return this;
    }

    private GlobalAlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public GlobalAlertDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public int getCancelBgRes() {
        return cancelBgRes;
    }

    public GlobalAlertDialog setCancelBgRes(int cancelBgRes) {
        this.cancelBgRes = cancelBgRes;
        return this;
    }

    public int getOkBgRes() {
        return okBgRes;
    }

    public GlobalAlertDialog setOkBgRes(int okBgRes) {
        this.okBgRes = okBgRes;
        return this;
    }

    /**
     * Callback for either button; it receives the dialog and the TextView that was tapped.
     */
    public interface OnBaseAlertDialogItemClickListener {
        void onItemCLick(GlobalAlertDialog dialog, View button);
    }
}
