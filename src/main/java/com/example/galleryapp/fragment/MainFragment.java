/*
 * Builds the main tab page from the first entry of the picture-type response. initview finds the
 * pager and indicator, and loadData requests the types. On success, one MainContentFragment is
 * created per classify entry of data index 0, each with its tab title, and then the pager adapter,
 * offscreen limit and indicator are set in that order. Errors only dismiss the progress dialog; an
 * empty body or any parse or index failure leaves the pager without pages.
 */
package com.example.galleryapp.fragment;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.example.galleryapp.R;
import com.example.galleryapp.bean.PicTypeBean;
import com.example.modulebase.extend.BaseFragment;
import com.example.modulebase.util.ViewPagerAdapter;
import com.example.modulebase.util.ViewpagerUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class MainFragment extends BaseFragment {
    private MagicIndicator mainMgd;
    private ViewPager mainVp;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected void initview() {
        mainVp = findViewById(R.id.main_vp);
        mainMgd = findViewById(R.id.main_mgd);
    }

    @Override
    protected void loadData() {
        getPictureType();
    }

    private void getPictureType() {
        // Same request as AvaFragment; the two differ only in which data entry they read.
        EasyHttp.post("/api/bantang/picture/appPictureType")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        dismissProgress();
                        try {
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            PicTypeBean picTypeBean = JSON.parseObject(response, PicTypeBean.class);
                            List<Fragment> conlist = new ArrayList<>();
                            List<String> title = new ArrayList<>();
                            // Each classify entry yields one title and one page that share the
                            // entry's type. For example, classifies A and B give tabs A and B,
                            // backed by MainContentFragment(type, A) and MainContentFragment(type,
                            // B).
                            for (int i = 0; i < picTypeBean.getData().get(0).getTypeList().size(); i++) {
                                title.add(picTypeBean.getData().get(0).getTypeList().get(i).getClassifyName());
                                 conlist.add(MainContentFragment.newInstance(picTypeBean.getData().get(0).getType(),
                                        picTypeBean.getData().get(0).getTypeList().get(i).getClassify()));
                            }
                            mainVp.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), conlist, title));
                            // A limit equal to the tab count keeps every created page in memory,
                            // so switching tabs does not rebuild them.
                            mainVp.setOffscreenPageLimit(title.size());

                            // Called after setAdapter so the indicator sees the filled pager; the
                            // titles are passed again to label its tabs.
                            ViewpagerUtils.BlackinitMagicIndicator(getActivity(), mainVp, mainMgd, title, Color.parseColor("#A9B1B6"), Color.parseColor("#F7B500"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected int getRootViewLayout() {
        return R.layout.main_fragment;
    }
}
