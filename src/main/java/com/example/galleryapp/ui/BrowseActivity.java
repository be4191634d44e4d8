/*
 * Builds a two-tab pager in which each tab holds a BrowseContentFragment for the title received in
 * the intent. The pager is bound to the browseMgd indicator through ViewpagerUtils.
 */
package com.example.galleryapp.ui;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.example.galleryapp.databinding.BrowseActivityBinding;
import com.example.galleryapp.fragment.BrowseContentFragment;
import com.example.modulebase.extend.BaseActivity;
import com.example.modulebase.util.ViewPagerAdapter;
import com.example.modulebase.util.ViewpagerUtils;

import java.util.ArrayList;

public class BrowseActivity extends BaseActivity<BrowseActivityBinding> {
    public static final String ACTTITLE = "acttitle";
    private String title;

    @Override
    protected void initData() {
        // Callers must put ACTTITLE in the intent. Its value is both the screen title and the
        // first argument of each tab's fragment.
        title = getIntent().getExtras().getString(ACTTITLE);
        setTitle(title);
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        ArrayList<String> stringArrayList = new ArrayList<>();
        // Titles and fragments are added in the same order, so the first title labels the fragment
        // made with "1" and the second labels the one made with "3".
        stringArrayList.add("表情包");
        stringArrayList.add("头像");
        fragmentArrayList.add(BrowseContentFragment.newInstance(title, "1"));
        fragmentArrayList.add(BrowseContentFragment.newInstance(title, "3"));
        binding.browseVp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentArrayList, stringArrayList));
        // Both pages are kept alive, so switching tabs does not rebuild them.
        binding.browseVp.setOffscreenPageLimit(stringArrayList.size());
        ViewpagerUtils.BlackinitMagicIndicator(this, binding.browseVp, binding.browseMgd,
                stringArrayList, Color.parseColor("#A9B1B6"), Color.parseColor("#121517"));
    }

    @Override
    protected void initView() {

    }

}
