/*
 * Covers the mine page, the browse lists of collected, downloaded and viewed pictures, settings,
 * account closing, feedback and about screens. Each test first seeds state, with login writing a
 * user to preferences and call posting operation records to LOG, then builds the activity and
 * reads or clicks its views. The started helper, through nextStarted, reports which screen a click
 * opened, and browse and idAt open a BrowseActivity and read the picture ids it lists.
 */
package com.example.galleryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.galleryapp.bean.PictureListBean;
import com.example.galleryapp.ui.AboutActivity;
import com.example.galleryapp.ui.BrowseActivity;
import com.example.galleryapp.ui.FeedBackActivity;
import com.example.galleryapp.ui.HeadDetailActivity;
import com.example.galleryapp.ui.LoginActivity;
import com.example.galleryapp.ui.LogoutActivity;
import com.example.galleryapp.ui.MainActivity;
import com.example.galleryapp.ui.SettingActivity;
import com.example.modulebase.extend.WebActivity;
import com.example.modulebase.util.SharePreferenceUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

public class MineTest extends AppTestBase {
    /**
     * Records a user's operation on a picture; posts here seed the collect, download and view
     * lists that BrowseActivity shows.
     */
    private static final String LOG = "/api/bantang/userOpeateLog/userOpreateLog";

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String started() {
        // If nothing was started, nextStarted gives null and this throws a NullPointerException.
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void mineShowsTheLoginStateAndOpensItsRows() {
        // The controller is kept so the activity can be paused and resumed after logging in.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Searching from the root view finds views of the mine page wherever the pager placed it.
        View mine = controller.get().findViewById(R.id.tv_mine_name).getRootView();
        ImageView avatar = mine.findViewById(R.id.iv_mine_ava);
        // Logged out: the name shows the login prompt, the ID label is bare and the avatar is the
        // default resource.
        assertEquals("登录", text(mine, R.id.tv_mine_name));
        assertEquals("ID:", text(mine, R.id.tv_mine_userid));
        assertEquals(R.mipmap.ic_default_ava, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        mine.findViewById(R.id.tv_mine_btnlogin).performClick();
        assertEquals(LoginActivity.class.getName(), started());

        login("u-1", "13812345678");
        // The page only shows the new login after a pause and resume, so the test relies on it
        // rereading preferences there.
        controller.pause().resume();
        // An 11-digit phone keeps its first three and last four digits: 13812345678 shows as
        // 138****5678.
        assertEquals("138****5678", text(mine, R.id.tv_mine_name));
        assertEquals("ID:u-1", text(mine, R.id.tv_mine_userid));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_mine_btnlogin).getVisibility());
        // The avatar loads from a URL, so the test waits until the drawable no longer comes from
        // the default resource.
        waitFor(() -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.ic_default_ava);

        mine.findViewById(R.id.tv_mine_setting).performClick();
        assertEquals(SettingActivity.class.getName(), started());
        mine.findViewById(R.id.tv_mine_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), started());
        mine.findViewById(R.id.tv_mine_about).performClick();
        assertEquals(AboutActivity.class.getName(), started());
        // The three counters all open BrowseActivity, and the ACTTITLE extra decides which list it
        // shows.
        mine.findViewById(R.id.tv_sc).performClick();
        assertEquals("我的收藏", nextStarted().getStringExtra(BrowseActivity.ACTTITLE));
        mine.findViewById(R.id.tv_ll).performClick();
        assertEquals("我的浏览", nextStarted().getStringExtra(BrowseActivity.ACTTITLE));
        mine.findViewById(R.id.tv_xz).performClick();
        assertEquals("我的下载", nextStarted().getStringExtra(BrowseActivity.ACTTITLE));
    }

    @Test
    public void onlyAnElevenDigitPhoneIsMasked() {
        // A seven-digit phone is shown as stored, without masking.
        login("u-1", "1381234");
        MainActivity main = launchMain();
        assertEquals("1381234", text(main.findViewById(R.id.tv_mine_name).getRootView(), R.id.tv_mine_name));
    }

    private RecyclerView browse(String title) {
        // The title passed in ACTTITLE must also become the activity title; firstGrid returns the
        // grid on the first page of browse_vp.
        Intent intent = new Intent(app, BrowseActivity.class).putExtra(BrowseActivity.ACTTITLE, title);
        BrowseActivity activity = Robolectric.buildActivity(BrowseActivity.class, intent).setup().get();
        assertEquals(title, activity.getTitle().toString());
        return firstGrid(activity, R.id.browse_vp);
    }

    private String idAt(RecyclerView grid, int position) {
        // Reads the bean at that position from the adapter's data list, not from the bound view.
        return ((PictureListBean.DataDTO) ((BaseQuickAdapter) grid.getAdapter()).getData().get(position)).getId();
    }

    @Test
    public void browseListsTheUsersPicturesOfItsOperation() throws IOException {
        login("u-1", "13812345678");
        // u-1 collects picture 1 and downloads picture 2, so each list should hold only its own
        // picture.
        call(LOG, "uuid=u-1&type=COLLECT&pictureId=1");
        call(LOG, "uuid=u-1&type=DOWNLOAD&pictureId=2");

        RecyclerView collected = browse("我的收藏");
        assertEquals(1, collected.getAdapter().getItemCount());
        assertEquals("1", idAt(collected, 0));
        row(collected, 0).performClick();
        Intent detail = nextStarted();
        assertEquals(HeadDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra(HeadDetailActivity.PICTUREID));

        // The grid's context is the BrowseActivity itself, which gives access to its category
        // strip and pager.
        BrowseActivity tabs = (BrowseActivity) collected.getContext();
        MagicIndicator strip = tabs.findViewById(R.id.browse_mgd);
        assertEquals("表情包", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("头像", ((TextView) strip.getChildAt(1)).getText().toString());
        // Tapping the second category moves the pager to index 1.
        strip.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) tabs.findViewById(R.id.browse_vp)).getCurrentItem());

        assertEquals("2", idAt(browse("我的下载"), 0));

        // Views pictures 1 to 12 in order; the viewed list loads 10 per page.
        for (int id = 1; id <= 12; id++) call(LOG, "uuid=u-1&type=VIEW&pictureId=" + id);
        RecyclerView viewed = browse("我的浏览");
        assertEquals(10, viewed.getAdapter().getItemCount());
        viewed.scrollToPosition(9);
        waitFor(() -> !viewed.canScrollVertically(1));
        drag((View) viewed.getParent(), 300, 100);
        waitFor(() -> viewed.getAdapter().getItemCount() == 12);
        // After the second page loads, position 11 holds picture 1, the first one viewed, so the
        // list runs newest first.
        assertEquals("1", idAt(viewed, 11));
    }

    @Test
    public void settingsLogOutOrCloseTheAccount() {
        login("u-1", "13812345678");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logging out clears the stored uuid, opens LoginActivity and finishes settings.
        setting.findViewById(R.id.rl_setting_logout).performClick();
        assertEquals("", SharePreferenceUtils.get(app, "loginUuid", ""));
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(setting.isFinishing());

        login("u-1", "13812345678");
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Closing the account clears the stored phone and opens LogoutActivity instead.
        setting.findViewById(R.id.rl_setting_userclear).performClick();
        assertEquals("", SharePreferenceUtils.get(app, "loginPhone", ""));
        assertEquals(LogoutActivity.class.getName(), started());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void closingTheAccountNeedsTheAgreementTicked() {
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        // With the notice unticked the button only shows a toast; nothing starts and the activity
        // stays open.
        logout.findViewById(R.id.tv_logout).performClick();
        assertEquals("请先阅读并同意注销须知", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertFalse(logout.isFinishing());

        // Ticking the notice first lets the same tap open LoginActivity and finish this screen.
        logout.findViewById(R.id.cert_iv_agree).performClick();
        logout.findViewById(R.id.tv_logout).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(logout.isFinishing());
    }

    @Test
    public void feedbackCopiesTheAddress() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The copy button puts the address into the primary clip and confirms with a toast.
        feedback.findViewById(R.id.tv_feed_em_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("feedback@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutOpensTheAgreementsInWebActivity() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.rl_privacy_pro).performClick();
        // Each about row starts WebActivity with the page address in the webUrl extra.
        assertEquals("http://app.example/policy/privacy_policy.html", nextStarted().getStringExtra(WebActivity.webUrl));
        about.findViewById(R.id.rl_user_pro).performClick();
        Intent intent = nextStarted();
        // Only the end of the title is checked.
        assertTrue(intent.getStringExtra(WebActivity.webTitle).endsWith("用户协议"));

        // Feeding the started intent back into WebActivity checks that it uses the title and URL
        // it was given.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(intent.getStringExtra(WebActivity.webTitle), web.getTitle().toString());
        // The WebView is the first child of the content view, and its shadow records the URL it
        // loaded.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://app.example/policy/user_policy.html", shadowOf(page).getLastLoadedUrl());
    }
}
