/*
 * Fills an indicator with one centered 15sp TextView per title, where tapping a title moves the
 * pager to that index. A page-change listener and one initial call recolor every title so that
 * only the current page's title uses selectedColor.
 */
package com.example.modulebase.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.List;

/**
 * 指示器：每页一个标题，点击切换页面，选中色随 ViewPager 变化。
 */
public class ViewpagerUtils {

    public static void BlackinitMagicIndicator(Context context, ViewPager viewPager, MagicIndicator magicIndicator,
                                               List<String> titles, int normalColor, int selectedColor) {
        // Clears earlier children so that calling this again does not add a second set of titles.
        magicIndicator.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView title = new TextView(context);
            title.setText(titles.get(i));
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // index is captured per iteration, so title 2 always opens page 2 regardless of when
            // it is tapped.
            final int index = i;
            title.setOnClickListener(v -> viewPager.setCurrentItem(index));
            magicIndicator.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Child index must equal page index. This holds because titles are added in list order and
        // nothing else is added.
        ViewPagerSelected selected = position -> {
            for (int i = 0; i < magicIndicator.getChildCount(); i++) {
                ((TextView) magicIndicator.getChildAt(i)).setTextColor(i == position ? selectedColor : normalColor);
            }
        };
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.selected(position);
            }
        });
        // The listener fires only on later changes, so the current page is colored here once.
        selected.selected(viewPager.getCurrentItem());
    }
}
