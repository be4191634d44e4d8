/*
 * Runs the profile tab. onResume reads the three stored login keys each time the tab returns, so a
 * login or logout made on another screen shows without reloading. With an empty uuid it shows the
 * login button, the "登录" label and the default avatar; otherwise it hides the button, shows a
 * masked phone and the uuid, and loads the stored avatar address with Glide. Clicks open the other
 * screens, three of them the same BrowseActivity with a different title extra.
 */
package com.example.galleryapp.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.galleryapp.R;
import com.example.modulebase.extend.BaseFragment;
import com.example.modulebase.util.SharePreferenceUtils;

/**
 * <pre>
 *
 *     desc   : 个人中心
 *
 * </pre>
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Refreshed on every onResume. It is "" when no login is stored, because "" is the default
     * passed to the read.
     */
    private String uuid;

    public MineFragment() {
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Nothing loads here. The views are filled in onResume, which runs after view creation and
     * again on each return to the tab.
     */
    @Override
    protected void loadData() {


    }


    @Override
    protected void initview() {
        findViewById(R.id.tv_mine_setting).setOnClickListener(this);
        findViewById(R.id.tv_mine_feedback).setOnClickListener(this);
        findViewById(R.id.tv_mine_about).setOnClickListener(this);
        findViewById(R.id.tv_mine_btnlogin).setOnClickListener(this);
        findViewById(R.id.tv_sc).setOnClickListener(this);
        findViewById(R.id.tv_ll).setOnClickListener(this);
        findViewById(R.id.tv_xz).setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The "" defaults make SharePreferenceUtils.get take its string branch, so these casts
        // match what is read.
        uuid = (String) SharePreferenceUtils.get(getActivity(), "loginUuid", "");
        String pic = (String) SharePreferenceUtils.get(getActivity(), "loginpic", "");
        String phone = (String) SharePreferenceUtils.get(getActivity(), "loginPhone", "");
        // The login button is shown only while the uuid is empty, and is hidden as soon as a login
        // is stored.
        findViewById(R.id.tv_mine_btnlogin).setVisibility(TextUtils.isEmpty(uuid) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_mine_name)).setText(TextUtils.isEmpty(phone) ? "登录" : hidePhone(phone));
        ((TextView) findViewById(R.id.tv_mine_userid)).setText(TextUtils.isEmpty(uuid) ? "ID:" : "ID:" + uuid);
        ImageView ava = findViewById(R.id.iv_mine_ava);
        if (TextUtils.isEmpty(uuid)) {
            ava.setImageResource(R.mipmap.ic_default_ava);
        } else {
            // thumbnail(0.1f) first shows a tenth-size version while the full image loads.
            Glide.with(mContext).load(pic).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(ava);
        }
    }

    //隐藏手机号
    private String hidePhone(String phone) {
        // Masks only 11-character numbers. For example, "13812345678" keeps "138" and "5678" and
        // becomes "138****5678"; any other length is returned unchanged.
        String after = phone;
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            after = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        return after;
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id, since the listener is shared by all seven views.
        if (view.getId() == R.id.tv_mine_feedback) {
            startActivity(new Intent(getActivity(), FeedBackActivity.class));
        } else if (view.getId() == R.id.tv_mine_btnlogin) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else if (view.getId() == R.id.tv_mine_setting) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (view.getId() == R.id.tv_mine_about) {
            startActivity(new Intent(getActivity(), AboutActivity.class));
        } else if (view.getId() == R.id.tv_sc) {
            // The three list entries open the same activity and differ only in the ACTTITLE
            // string.
            startActivity(new Intent(getActivity(), BrowseActivity.class).putExtra(BrowseActivity.ACTTITLE, "我的收藏"));
        } else if (view.getId() == R.id.tv_ll) {
            startActivity(new Intent(getActivity(), BrowseActivity.class).putExtra(BrowseActivity.ACTTITLE, "我的浏览"));
        } else if (view.getId() == R.id.tv_xz) {
            startActivity(new Intent(getActivity(), BrowseActivity.class).putExtra(BrowseActivity.ACTTITLE, "我的下载"));
        }
    }

    @Override
    protected int getRootViewLayout() {
        return R.layout.activity_mine;
    }

}
