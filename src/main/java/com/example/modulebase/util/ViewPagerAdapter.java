/*
 * Feeds a ViewPager with fragments from a caller-supplied list and optional tab titles. A position
 * indexes both the list and the title array, and initData swaps both and then notifies the pager.
 */
package com.example.modulebase.util;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * @describe: FragmentStatePagerAdapter类 主要是把fragment数据 和 标题内容传过来
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;



    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments,List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        if(titles !=null){
            // Titles are copied into an array; when titles are given, there must be one for every
            // fragment position, or getPageTitle throws for positions past the array's end.
            mTitles = titles.toArray(new String[titles.size()]);
        }else{
            mTitles =null;
        }

    }

    /**
     * Without titles, mTitles stays null, so every page title is empty.
     */
    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
       super(fm);
        this.mFragments = fragments;
    }

    public void initData(List<Fragment> fragments, String[] titles){
        this.mFragments = fragments;
        this.mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(mTitles == null){
            return "";
        }
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * The saved state is ignored, so pages are not restored from it and are created again through
     * getItem.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
