/*
 * Single-method callback that receives a selected page position as an int.
 */
package com.example.modulebase.util;

/**
 * @describe: ViewPager滑动监听器
 */
public interface ViewPagerSelected {
    void selected(int position);
}
