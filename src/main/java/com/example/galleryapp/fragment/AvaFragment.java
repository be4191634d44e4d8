/*
 * Builds a tab page of picture categories from the second entry of the picture-type response.
 * initview finds the pager and indicator, and loadData issues the type request. On success, one
 * MainContentFragment is created per classify entry with a matching tab title, and then the pager
 * and indicator are wired together. Failures and parse errors only dismiss the progress dialog or
 * print a stack trace, leaving the pager empty.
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

public class AvaFragment extends BaseFragment {
    private MagicIndicator avaMgd;
    private ViewPager avaVp;

    public static AvaFragment newInstance() {
        return new AvaFragment();
    }

    @Override
    protected void initview() {
        avaVp = findViewById(R.id.ava_vp);
        avaMgd = findViewById(R.id.ava_mgd);
    }

    @Override
    protected void loadData() {
        getPictureType();
    }

    /**
     * Uses the fixed type endpoint with no parameters, the same request MainFragment sends;
     * MainFragment reads data index 0 where this one reads index 1.
     */
    private void getPictureType() {
//数据请求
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
                            // Reads only data entry 1; with fewer than two entries, get(1) throws
                            // and the catch below prints it, so no tabs appear. Each classify
                            // under it becomes one page in order, e.g. three classifies give three
                            // titles and three fragments.
                            for (int i = 0; i < picTypeBean.getData().get(1).getTypeList().size(); i++) {
                                title.add(picTypeBean.getData().get(1).getTypeList().get(i).getClassifyName());
                                conlist.add(MainContentFragment.newInstance(picTypeBean.getData().get(1).getType(),
                                        picTypeBean.getData().get(1).getTypeList().get(i).getClassify()));
                            }
                            avaVp.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), conlist, title));
                            // A limit equal to the tab count, e.g. 3 for three titles, keeps every
                            // created page alive, so swiping back does not reload it.
                            avaVp.setOffscreenPageLimit(title.size());

                            // The adapter must already be set on avaVp, and the same title list is
                            // passed so tab labels line up with pages; the two parsed colors go
                            // through to the shared helper.
                            ViewpagerUtils.BlackinitMagicIndicator(getActivity(), avaVp, avaMgd, title, Color.parseColor("#A9B1B6"), Color.parseColor("#F7B500"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    protected int getRootViewLayout() {
        return R.layout.ava_fragment;
    }
}
