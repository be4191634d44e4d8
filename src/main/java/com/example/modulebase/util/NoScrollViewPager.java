/*
 * A pager whose finger swiping can be switched off while code can still change pages. noScroll
 * defaults to false, so it behaves like a normal pager until setNoScroll(true) is called.
 */
package com.example.modulebase.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * setNoScroll(true) 时不能左右滑动，只能由代码切换页面。
 */
public class NoScrollViewPager extends ViewPager {
    private boolean noScroll;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits: while noScroll is set, it returns false without passing the event to the
        // pager. setCurrentItem still works.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting also leaves touches to the child views of each page.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
