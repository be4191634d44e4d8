package com.example.galleryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.example.galleryapp.fragment.AvaFragment;
import com.example.galleryapp.ui.MainActivity;
import com.example.modulebase.util.ViewPagerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;

import ydnxy.zhouyou.http.EasyHttp;

public class StartTest extends AppTestBase {

    @Test
    public void applicationSetsBaseUrlAndMainActivityOpensOnAva() {
        GalleryApplication application = (GalleryApplication) app;
        application.onCreate();
        assertEquals(app.getString(R.string.base_url), EasyHttp.getBaseUrl());
        EasyHttp.setBaseUrl(baseUrl);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = activity.findViewById(R.id.vp_content);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(((ViewPagerAdapter) pages.getAdapter()).getItem(0) instanceof AvaFragment);
        MagicIndicator ava = activity.findViewById(R.id.ava_mgd);
        waitFor(() -> ava.getChildCount() == 3);
    }
}
