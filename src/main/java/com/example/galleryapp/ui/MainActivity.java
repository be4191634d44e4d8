/*
 * Hosts the four-tab home screen: four fragments sit in a paging container, and four bottom rows
 * switch between them. A tap on a row goes through onClick to a page index. setCurrentState then
 * picks that tab's label and icon views, and BtnSelect moves the pager and repaints every tab so
 * that only the chosen one is highlighted. The page indices 0 to 3 must match the order in which
 * initPageContainer adds the fragments.
 */
package com.example.galleryapp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.galleryapp.R;
import com.example.galleryapp.databinding.ActivityMainBinding;
import com.example.galleryapp.fragment.AvaFragment;
import com.example.galleryapp.fragment.MainFragment;
import com.example.galleryapp.fragment.PicFragment;
import com.example.modulebase.extend.BaseActivity;
import com.example.modulebase.util.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * <pre>
 *
 *     desc   : 主页
 * </pre>
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener {
    private ViewPagerAdapter mainActivityPageAdapter;

    @Override
    protected void initView() {
        binding.llMainPage.setOnClickListener(this);
        binding.llMinePage.setOnClickListener(this);
        binding.llPicPage.setOnClickListener(this);
        binding.llAvaPage.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initPageContainer();
    }


    /**
     * 初始化容器
     */
    private void initPageContainer() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        // The list order fixes the page indices: 0 Ava, 1 Main, 2 Mine, 3 Pic. onClick and
        // setCurrentState both rely on this order.
        fragmentList.add(AvaFragment.newInstance());
        fragmentList.add(MainFragment.newInstance());
        fragmentList.add(MineFragment.newInstance());
        fragmentList.add(PicFragment.newInstance());
        binding.vpContent.setNoScroll(true);
        // The offscreen limit equals the page count (4), so the pager keeps every other page alive
        // instead of destroying and recreating fragments when the user switches tabs.
        binding.vpContent.setOffscreenPageLimit(fragmentList.size());
        mainActivityPageAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        binding.vpContent.setAdapter(mainActivityPageAdapter);
        binding.vpContent.setCurrentItem(0);
    }

    /**
     * 改变选择
     *
     * @param i 当前的fragment
     */
    private void setCurrentState(int i) {
        /**
         * 判断选中的是否是同一个标签
         */
        if (binding.vpContent.getCurrentItem() == i) {
            // Tapping the tab already on screen does nothing. For example, the pager starts on
            // page 0, so a first tap on the Ava row is ignored.
            return;
        }
        switch (i) {
            case 0:
                BtnSelect(0, binding.tvAva, binding.ivAva, R.mipmap.ic_ava_se);
                break;
            case 1:
                BtnSelect(1, binding.tvHome, binding.ivHome, R.mipmap.ic_main_se);
                break;
            case 2:
                BtnSelect(2, binding.tvMine, binding.ivMine, R.mipmap.ic_mine_se);
                break;
            case 3:
                BtnSelect(3, binding.tvPic, binding.ivPic, R.mipmap.ic_pic_se);
                break;
            default:
                break;
        }
    }

    //view切换
    private void BtnSelect(int i, TextView tvCenter, ImageView ivCenter, int mipmap_active_center) {
        binding.vpContent.setCurrentItem(i);

        // Every icon and label is first reset to its unselected look, and then the chosen pair is
        // highlighted below. If the order were reversed, the reset would wipe out the highlight.
        binding.ivHome.setImageResource(R.mipmap.ic_main_un);
        binding.ivPic.setImageResource(R.mipmap.ic_pic_un);
        binding.ivAva.setImageResource(R.mipmap.ic_ava_un);
        binding.ivMine.setImageResource(R.mipmap.ic_mine_un);

        binding.tvHome.setTextColor(0xffa9b2b6);
        binding.tvPic.setTextColor(0xffa9b2b6);
        binding.tvAva.setTextColor(0xffa9b2b6);
        binding.tvMine.setTextColor(0xffa9b2b6);

        // The active label uses opaque color 0xfff7b500, while inactive labels use 0xffa9b2b6.
        ivCenter.setImageResource(mipmap_active_center);
        tvCenter.setTextColor(0xfff7b500);
    }


    @Override
    public void onClick(View view) {
        // The Main row maps to page 1 and the Ava row to page 0. The mapping follows the fragment
        // list order, not the order in which listeners are set in initView.
        if (view == binding.llMainPage) {
            setCurrentState(1);
        } else if (view == binding.llAvaPage) {
            setCurrentState(0);
        } else if (view == binding.llMinePage) {
            setCurrentState(2);
        } else if (view == binding.llPicPage) {
            setCurrentState(3);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
