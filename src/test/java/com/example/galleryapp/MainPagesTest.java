/*
 * Checks MainActivity's outer pager and the picture grids inside it against the local server: tab
 * switching and highlight, category strips built from server data, paging and refreshing,
 * login-gated detail screens, and deletion that only u-admin may do. Most tests use launchMain and
 * firstGrid from AppTestBase to reach the first grid of an inner category pager, then act on rows
 * and wait for adapter counts to change. The outer pages are not in bottom-bar order: ll_ava_page
 * shows index 0, ll_main_page 1, ll_mine_page 2 and ll_pic_page 3.
 */
package com.example.galleryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.galleryapp.fragment.AvaFragment;
import com.example.galleryapp.fragment.MainContentFragment;
import com.example.galleryapp.fragment.PicContentFragment;
import com.example.galleryapp.fragment.PicFragment;
import com.example.galleryapp.ui.HeadDetailActivity;
import com.example.galleryapp.ui.LoginActivity;
import com.example.galleryapp.ui.MainActivity;
import com.example.galleryapp.ui.PicDetailActivity;
import com.example.modulebase.util.ViewPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;

import java.io.IOException;

import com.zhouyou.http.EasyHttp;

public class MainPagesTest extends AppTestBase {

    @Test
    public void applicationSetsBaseUrlAndMainActivityOpensOnAva() {
        ((GalleryApplication) app).onCreate();
        assertEquals("http://127.0.0.1:8080", EasyHttp.getBaseUrl());
        EasyHttp.setBaseUrl(baseUrl);

        MainActivity activity = launchMain();
        ViewPager pages = activity.findViewById(R.id.vp_content);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(((ViewPagerAdapter) pages.getAdapter()).getItem(0) instanceof AvaFragment);
        assertEquals("表情包", ((TextView) activity.findViewById(R.id.tv_home)).getText().toString());
        assertEquals("图片", ((TextView) activity.findViewById(R.id.tv_pic)).getText().toString());
        assertEquals("头像", ((TextView) activity.findViewById(R.id.tv_ava)).getText().toString());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.tv_mine)).getText().toString());
    }

    @Test
    public void tabShowsItsPageAndMarksOnlyItself() {
        MainActivity activity = launchMain();
        ViewPager pages = activity.findViewById(R.id.vp_content);
        TextView pic = activity.findViewById(R.id.tv_pic);
        TextView ava = activity.findViewById(R.id.tv_ava);

        // The pic tab shows index 3, gets the highlight colour and its selected icon, while the
        // ava tab keeps the plain colour and unselected icon.
        activity.findViewById(R.id.ll_pic_page).performClick();
        assertEquals(3, pages.getCurrentItem());
        assertTrue(((ViewPagerAdapter) pages.getAdapter()).getItem(3) instanceof PicFragment);
        assertEquals(0xfff7b500, pic.getCurrentTextColor());
        assertEquals(0xffa9b2b6, ava.getCurrentTextColor());
        // getCreatedFromResId tells which resource a drawable was built from, which is how
        // selected and unselected icons are told apart.
        assertEquals(R.mipmap.ic_pic_se, shadowOf(((ImageView) activity.findViewById(R.id.ll_pic_page).findViewById(R.id.iv_pic)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_ava_un, shadowOf(((ImageView) activity.findViewById(R.id.iv_ava)).getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.ll_mine_page).performClick();
        assertEquals(2, pages.getCurrentItem());
        // Selecting another tab resets the previous one to the plain colour.
        assertEquals(0xffa9b2b6, pic.getCurrentTextColor());
        assertEquals(0xfff7b500, ((TextView) activity.findViewById(R.id.tv_mine)).getCurrentTextColor());
        activity.findViewById(R.id.ll_main_page).performClick();
        assertEquals(1, pages.getCurrentItem());
        activity.findViewById(R.id.ll_ava_page).performClick();
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void eachPictureTabShowsItsTypesCategories() {
        MainActivity activity = launchMain();
        MagicIndicator main = activity.findViewById(R.id.main_mgd);
        MagicIndicator ava = activity.findViewById(R.id.ava_mgd);
        MagicIndicator pic = activity.findViewById(R.id.pic_mgd);
        // The strips are filled from a server reply, so the test waits until all three have
        // children.
        waitFor(() -> main.getChildCount() > 0 && ava.getChildCount() > 0 && pic.getChildCount() > 0);

        assertEquals("搞笑", ((TextView) main.getChildAt(0)).getText().toString());
        // The ava strip has three categories and the pic strip two; each child is a category title
        // view.
        assertEquals(3, ava.getChildCount());
        assertEquals("女生", ((TextView) ava.getChildAt(0)).getText().toString());
        assertEquals(2, pic.getChildCount());
        assertEquals("风景", ((TextView) pic.getChildAt(0)).getText().toString());
        ViewPager picPages = activity.findViewById(R.id.pic_vp);
        assertTrue(((ViewPagerAdapter) picPages.getAdapter()).getItem(1) instanceof PicContentFragment);
        ViewPager avaPages = activity.findViewById(R.id.ava_vp);
        assertTrue(((ViewPagerAdapter) avaPages.getAdapter()).getItem(2) instanceof MainContentFragment);

        ViewPagerAdapter tabs = (ViewPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_content)).getAdapter();
        // Pairs of outer page index and inner pager id; each inner page's parent fragment must be
        // that outer page, so the inner pager runs on its child fragment manager.
        for (int[] tab : new int[][]{{0, R.id.ava_vp}, {1, R.id.main_vp}, {3, R.id.pic_vp}}) {
            // firstGrid is called first so the inner pager's first page exists before its parent
            // is checked.
            firstGrid(activity, tab[1]);
            ViewPager pager = activity.findViewById(tab[1]);
            assertSame(tabs.getItem(tab[0]), ((ViewPagerAdapter) pager.getAdapter()).getItem(0).getParentFragment());
        }

        // Tapping a category title moves the inner pager to it and swaps the highlight colour
        // between the titles.
        ava.getChildAt(1).performClick();
        assertEquals(1, avaPages.getCurrentItem());
        assertEquals(0xFFF7B500, ((TextView) ava.getChildAt(1)).getCurrentTextColor());
        assertEquals(0xFFA9B1B6, ((TextView) ava.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void gridPagesOnPullUpAndReloadsOnPullDown() {
        MainActivity activity = launchMain();
        RecyclerView grid = firstGrid(activity, R.id.ava_vp);
        SmartRefreshLayout refresh = (SmartRefreshLayout) grid.getParent();
        // The first load brings 10 items; the grid's parent is the SmartRefreshLayout whose
        // gestures drive paging.
        waitFor(() -> grid.getAdapter().getItemCount() == 10);

        grid.scrollToPosition(9);
        waitFor(() -> !grid.canScrollVertically(1));
        // Dragging from y 300 to 100 is an upward pull at the bottom, which appends the next page
        // and brings the count to 12; dragging from 100 to 300 at the top reloads only the first
        // 10.
        drag(refresh, 300, 100);
        waitFor(() -> grid.getAdapter().getItemCount() == 12);

        grid.scrollToPosition(0);
        waitFor(() -> !grid.canScrollVertically(-1));
        drag(refresh, 100, 300);
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
    }

    @Test
    public void openingAPictureNeedsALogin() {
        MainActivity activity = launchMain();
        RecyclerView heads = firstGrid(activity, R.id.ava_vp);
        RecyclerView pics = firstGrid(activity, R.id.pic_vp);

        // With nobody logged in both grids open LoginActivity instead of a detail screen.
        row(heads, 0).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(pics, 0).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Once logged in, the same taps open the detail screens with extras taken from the first
        // item.
        login("u-1", "13812345678");
        row(heads, 0).performClick();
        Intent head = nextStarted();
        assertEquals(HeadDetailActivity.class.getName(), head.getComponent().getClassName());
        assertEquals("7", head.getStringExtra(HeadDetailActivity.PICTUREID));
        assertEquals(baseUrl + "/img/7.png", head.getStringExtra(HeadDetailActivity.DURL));
        // The default of -1 makes sure the DISSC extra was really set, and to 0.
        assertEquals(0, head.getIntExtra(HeadDetailActivity.DISSC, -1));
        row(pics, 0).performClick();
        Intent pic = nextStarted();
        assertEquals(PicDetailActivity.class.getName(), pic.getComponent().getClassName());
        // The pic detail URL is derived from its id: baseUrl, "/img/", the id and ".png".
        assertEquals(baseUrl + "/img/" + pic.getStringExtra(PicDetailActivity.PICTUREID) + ".png",
                pic.getStringExtra(PicDetailActivity.PDURL));
    }

    @Test
    public void onlyTheAdminsLongPressDeletesAPicture() throws IOException {
        MainActivity activity = launchMain();
        RecyclerView grid = firstGrid(activity, R.id.ava_vp);
        // Request for the first page of this grid; its body shows whether picture 7 is still on
        // the server.
        String firstPage = "/api/bantang/picture/appPictureList";
        String form = "type=3&classify=31&pageSize=10&pageNum=1";

        login("u-1", "13812345678");
        // An ordinary user's long press changes nothing: 10 rows remain and the server still lists
        // picture 7.
        row(grid, 0).performLongClick();
        assertEquals(10, grid.getAdapter().getItemCount());
        assertTrue(call(firstPage, form).contains("\"id\":\"7\""));

        // As u-admin the long press drops row 0 from the adapter and removes picture 7 on the
        // server, which is polled until the id is gone.
        login("u-admin", "10000000000");
        row(grid, 0).performLongClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 9);
        waitFor(() -> {
            try {
                return !call(firstPage, form).contains("\"id\":\"7\"");
            } catch (IOException e) {
                // call throws IOException, which the condition lambda cannot throw, so it is
                // turned into a test failure.
                throw new AssertionError(e);
            }
        });
        // The long press neither starts an activity nor closes the main screen.
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
    }
}
