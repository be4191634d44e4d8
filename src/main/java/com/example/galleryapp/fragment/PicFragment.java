/*
 * Builds the picture section's tabs. It fetches the list of picture types from the server, takes
 * the third entry of that list, and makes one PicContentFragment tab for each classify inside it.
 * The tabs go into picVp, each titled with its classifyName, and are bound to the picMgd indicator
 * through ViewpagerUtils.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * @description: 图片
 **/
public class PicFragment extends BaseFragment {
    private MagicIndicator picMgd;
    private ViewPager picVp;

    public static PicFragment newInstance() {
        return new PicFragment();
    }

    @Override
    protected int getRootViewLayout() {
        return R.layout.pic_fragment;
    }

    @Override
    protected void initview() {
        picVp = findViewById(R.id.pic_vp);
        picMgd = findViewById(R.id.pic_mgd);
    }

    @Override
    protected void loadData() {
        getPictureType();
    }

    private void getPictureType() {
        // Nothing is shown until this request returns, and on error the pager gets no adapter.
        EasyHttp.post("/api/bantang/picture/appPictureType").execute(new SimpleCallBack<String>() {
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
                    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    // Only the entry at index 2 is used. Every tab shares that entry's type and
                    // differs only by classify, so an entry with three classifies yields three
                    // tabs.
                    for (int i = 0; i < picTypeBean.getData().get(2).getTypeList().size(); i++) {
                        stringArrayList.add(picTypeBean.getData().get(2).getTypeList().get(i).getClassifyName());
                        fragmentArrayList.add(PicContentFragment.newInstance(picTypeBean.getData().get(2).getType(),
                                picTypeBean.getData().get(2).getTypeList().get(i).getClassify()));
                    }
                    picVp.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentArrayList, stringArrayList));
                    // Keeps every page alive, so a tab's fragment is not destroyed and reloaded
                    // when the user swipes away from it.
                    picVp.setOffscreenPageLimit(stringArrayList.size());
                    ViewpagerUtils.BlackinitMagicIndicator(getActivity(), picVp, picMgd,
                            stringArrayList, Color.parseColor("#A9B1B6"), Color.parseColor("#121517"));
                } catch (Exception e) {
                    // Any failure while parsing or indexing the response ends here, and the pager
                    // stays empty.
                    e.printStackTrace();
                }
            }
        });
    }
}
