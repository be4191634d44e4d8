/*
 * Exercises shared library pieces under Robolectric: the alert dialog builder, the Glide rounding
 * transform, the gallery and collection list adapters, the pager adapter, the SMS countdown and
 * every generated view binding. A FeedBackActivity serves only as a host that supplies a fragment
 * manager, a content view or a layout inflater. Images come from baseUrl of AppTestBase, and
 * waitFor polls until asynchronous work such as a Glide load or RecyclerView layout has finished.
 * SmsTimeUtils is used through static calls, so its test removes its observer in a finally block.
 */
package com.example.galleryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.example.galleryapp.bean.StoryInfoBean;
import com.example.galleryapp.databinding.*;
import com.example.galleryapp.ui.FeedBackActivity;
import com.example.modulebase.util.GlideRoundTransform;
import com.example.modulebase.util.GlobalAlertDialog;
import com.example.modulebase.util.SmsTimeUtils;
import com.example.modulebase.util.ViewPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LibraryTest extends AppTestBase {

    /**
     * Builds a FeedBackActivity and runs it through setup, giving a live fragment manager and
     * window; each call makes a new activity.
     */
    private FragmentActivity host() {
        return Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    @Test
    public void alertDialogHidesEmptyPartsAndHandsTheTapOn() {
        // The controller is kept, not just the activity, because the second half recreates the
        // activity to check that the dialog survives it.
        ActivityController<FeedBackActivity> controller = Robolectric.buildActivity(FeedBackActivity.class).setup();
        FragmentActivity host = controller.get();
        // Slot 0 receives the dialog and slot 1 the clicked view passed to the OK listener; an
        // array lets the lambda write them.
        Object[] tapped = new Object[2];
        // Title, content and OK but no cancel button, so the cancel view and the gap view between
        // the buttons must be hidden.
        GlobalAlertDialog okOnly = new GlobalAlertDialog.Builder().setTitle("提示").setContent("内容")
                .setOkBtn("确定", (dialog, button) -> {
                    tapped[0] = dialog;
                    tapped[1] = button;
                }).build();
        okOnly.show(host.getSupportFragmentManager(), "ok");
        // show commits a fragment transaction that runs later on the main looper, so the looper is
        // drained before getView can return the inflated layout.
        shadowOf(Looper.getMainLooper()).idle();
        View view = okOnly.getView();
        assertEquals("提示", ((TextView) view.findViewById(com.example.modulebase.R.id.tv_title)).getText().toString());
        // tv_sub is expected to carry the content text, which was set here, so it stays visible.
        assertEquals(View.VISIBLE, view.findViewById(com.example.modulebase.R.id.tv_sub).getVisibility());
        assertEquals(View.GONE, view.findViewById(com.example.modulebase.R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, view.findViewById(com.example.modulebase.R.id.view_gap).getVisibility());
        view.findViewById(com.example.modulebase.R.id.tv_ok).performClick();
        assertSame(okOnly, tapped[0]);
        assertSame(view.findViewById(com.example.modulebase.R.id.tv_ok), tapped[1]);

        // After recreation the fragment manager restores the dialog under its tag, and its OK
        // button must still reach the listener; clearing tapped[1] first proves that the click
        // after recreation set it again.
        host = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        view = ((GlobalAlertDialog) host.getSupportFragmentManager().findFragmentByTag("ok")).getView();
        assertEquals("提示", ((TextView) view.findViewById(com.example.modulebase.R.id.tv_title)).getText().toString());
        tapped[1] = null;
        view.findViewById(com.example.modulebase.R.id.tv_ok).performClick();
        assertSame(view.findViewById(com.example.modulebase.R.id.tv_ok), tapped[1]);

        // No title, no content and both buttons with null listeners: title and sub views hide, and
        // the gap between the two buttons shows.
        GlobalAlertDialog both = new GlobalAlertDialog.Builder().setOkBtn("确定", null).setCancelBtn("取消", null).build();
        both.show(host.getSupportFragmentManager(), "both");
        shadowOf(Looper.getMainLooper()).idle();
        view = both.getView();
        assertEquals(View.GONE, view.findViewById(com.example.modulebase.R.id.tv_title).getVisibility());
        assertEquals(View.GONE, view.findViewById(com.example.modulebase.R.id.tv_sub).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(com.example.modulebase.R.id.view_gap).getVisibility());
    }

    @Test
    public void roundTransformCropsToTheRequestedSize() throws Exception {
        // The default and the explicit radius must report different ids, so that transforms with
        // different radii are not treated as the same one.
        GlideRoundTransform small = new GlideRoundTransform(app), large = new GlideRoundTransform(app, 20);
        assertNotEquals(small.getId(), large.getId());
        // submit(60, 40) asks for a 60 by 40 bitmap; the rounding transform must return exactly
        // that size.
        FutureTarget<Bitmap> target = Glide.with(app).asBitmap().load(baseUrl + "/img/7.png")
                .transform(new GlideRoundTransform(app, 8)).submit(60, 40);
        // Glide decodes off the main thread, so the future is polled until done before get is
        // called.
        waitFor(target::isDone);
        Bitmap rounded = target.get();
        assertEquals(60, rounded.getWidth());
        assertEquals(40, rounded.getHeight());
    }

    /**
     * Fixed author, life span and summary; only name, type and image URL vary, and a null URL
     * gives a row with no picture to load.
     */
    private static StoryInfoBean story(String name, String type, String imageUrl) {
        StoryInfoBean story = new StoryInfoBean();
        story.setName(name);
        story.setAuthor("作者");
        story.setLifeTime("(1900-1980)");
        story.setContent("简介");
        story.setType(type);
        story.setImageUrl(imageUrl);
        return story;
    }

    /**
     * Puts the adapter in a vertical list as the activity's content, then waits until position 1
     * has a view holder, so callers must pass at least two items.
     */
    private RecyclerView list(FragmentActivity host, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    @Test
    public void galleryAdapterFitsTheImageToTheScreenAndColoursOilPaintings() {
        FragmentActivity host = host();
        String image = baseUrl + "/img/7.png";
        // A watercolour row without an image and an oil row with one; the two types are expected
        // to get different text colours.
        RecyclerView list = list(host, new GalleryAdapter(host, new ArrayList<>(Arrays.asList(
                story("荷塘", "水彩", null), story("星夜", "油画", image)))));
        assertEquals(0xFFCB6F4A, ((TextView) row(list, 0).findViewById(R.id.tv_item_type)).getCurrentTextColor());
        View oil = row(list, 1);
        assertEquals("星夜", ((TextView) oil.findViewById(R.id.tv_item_name)).getText().toString());
        // Author and life span are joined with no separator: "作者" plus "(1900-1980)".
        assertEquals("作者(1900-1980)", ((TextView) oil.findViewById(R.id.tv_item_writer)).getText().toString());
        assertEquals(0xFF5D4EEE, ((TextView) oil.findViewById(R.id.tv_item_type)).getCurrentTextColor());

        ImageView picture = oil.findViewById(R.id.iv_item_pic);
        // The picture's size is set after the image loads, so the test waits for the width to
        // reach the screen width and then expects a square of that side.
        int screen = host.getResources().getDisplayMetrics().widthPixels;
        waitFor(() -> picture.getLayoutParams().width == screen);
        assertEquals(screen, picture.getLayoutParams().height);
    }

    @Test
    public void collectionAdapterNamesEachStory() {
        FragmentActivity host = host();
        RecyclerView list = list(host, new CollectionAdapter(host, new ArrayList<>(Arrays.asList(
                story("星夜", "油画", null), story("荷塘", "水彩", null)))));
        // Reading position 1 checks that binding works past the first row.
        assertEquals("荷塘", ((TextView) row(list, 1).findViewById(R.id.tv_item_name)).getText().toString());
    }

    @Test
    public void pagerTitlesAreEmptyWithoutTitles() {
        List<Fragment> pages = Arrays.asList(new Fragment(), new Fragment());
        ViewPagerAdapter untitled = new ViewPagerAdapter(host().getSupportFragmentManager(), pages);
        // With no title list the adapter returns an empty string rather than null.
        assertEquals("", untitled.getPageTitle(1));
        // host() builds another activity here; only titles are checked, so which fragment manager
        // is used does not matter.
        ViewPagerAdapter titled = new ViewPagerAdapter(host().getSupportFragmentManager(), pages, Arrays.asList("一", "二"));
        assertEquals("二", titled.getPageTitle(1));
    }

    @Test
    public void smsCountdownTicksOnceASecondAndRefusesASecondStart() {
        List<Integer> ticks = new ArrayList<>();
        boolean[] completed = new boolean[1];
        SmsTimeUtils.SmsTimeObserver observer = new SmsTimeUtils.SmsTimeObserver() {
            @Override
            public void onTime(int time) {
                ticks.add(time);
            }

            @Override
            public void onTimeError() {
            }

            @Override
            public void onTimeComp() {
                completed[0] = true;
            }
        };
        // The observer is removed in the finally block so a failed assertion does not leave it
        // subscribed to the static countdown.
        SmsTimeUtils.subscribe(observer);
        try {
            assertTrue(SmsTimeUtils.start());
            // A second start while running returns false and leaves the count at 60 instead of
            // resetting it.
            assertFalse(SmsTimeUtils.start());
            assertEquals(60, SmsTimeUtils.getCurrentTime());
            // Twenty simulated seconds move the count from 60 to 40, one step per second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            assertEquals(40, SmsTimeUtils.getCurrentTime());
            assertTrue(SmsTimeUtils.isTimeIng());
            // Another 41 seconds run past zero: 61 ticks in all, the last one 0, then onTimeComp
            // fires and the countdown stops.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
            assertEquals(61, ticks.size());
            assertEquals(Integer.valueOf(0), ticks.get(60));
            assertTrue(completed[0]);
            assertFalse(SmsTimeUtils.isTimeIng());

            // Once a run has completed, start succeeds again, and destory stops it at once.
            assertTrue(SmsTimeUtils.start());
            SmsTimeUtils.destory();
            assertFalse(SmsTimeUtils.isTimeIng());
        } finally {
            SmsTimeUtils.unSubscribe(observer);
        }
    }

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        // Each generated binding class of the app module; a layout is covered only if its binding
        // is listed here.
        Class<?>[] bindings = {ActivityAboutBinding.class, ActivityCollectionListBinding.class,
                ActivityFeedbackBinding.class, ActivityLoginBinding.class, ActivityLogoutBinding.class,
                ActivityMainBinding.class, ActivityMineBinding.class, ActivityPreviewBinding.class,
                ActivityRecordBinding.class, ActivitySettingBinding.class, AvaFragmentBinding.class,
                BrowseActivityBinding.class, HeadDetailacticityBinding.class, ItemCollectionBinding.class,
                ItemHomeBinding.class, ItemMainFragmentBinding.class, ItemMainFragmentv2Binding.class,
                MainFragmentBinding.class, MainFragmentContentBinding.class, PicDetailacticityBinding.class,
                PicFragmentBinding.class};
        LayoutInflater inflater = host().getLayoutInflater();
        for (Class<?> binding : bindings) {
            // Calls each binding's static inflate(LayoutInflater) by reflection; a broken layout
            // throws here, and a null root fails with the class name as the message.
            ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(binding.getSimpleName(), bound.getRoot());
        }
    }
}
