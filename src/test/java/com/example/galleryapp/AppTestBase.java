/*
 * Base for app tests. Before each test, it starts a StubServer on a free port unless baseUrl is
 * given, points the HTTP library there and calls SmsTimeUtils.destory; after each test, it stops
 * only a server it started itself. Helpers drive the app from the test thread: waitFor alternates
 * main-looper time with real sleeps until a condition holds, and the other helpers build on it or
 * on Robolectric shadows. Typical order: login, launchMain or build an activity, act on views,
 * waitFor the result, then check server state with call.
 */
package com.example.galleryapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.example.galleryapp.ui.MainActivity;
import com.example.modulebase.util.SharePreferenceUtils;
import com.example.modulebase.util.SmsTimeUtils;
import com.example.modulebase.util.ViewPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;
import com.zhouyou.http.EasyHttp;

/**
 * Runs the app under Robolectric against the server stand-in: an in-process copy on a free port,
 * or the one at -DbaseUrl=... when that is given.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The same application context the app uses, so preferences written here are read by its
     * screens.
     */
    protected final Context app = RuntimeEnvironment.getApplication();
    protected StubServer server;
    protected String baseUrl;

    @Before
    public void startServer() throws IOException {
        baseUrl = System.getProperty("baseUrl");
        if (baseUrl == null) {
            // Port 0 lets the system choose a free port, and getPort reports the one chosen.
            server = StubServer.start(0);
            baseUrl = "http://127.0.0.1:" + server.getPort();
        }
        // Robolectric has already created GalleryApplication, whose onCreate set the resource
        // address, so this call replaces it for the test.
        EasyHttp.setBaseUrl(baseUrl);
        // SmsTimeUtils is used through static calls, so whatever it holds is shared by all tests
        // in one process. LoginActivity.sendSms does nothing while isTimeIng() is true.
        SmsTimeUtils.destory();
    }

    @After
    public void stopServer() {
        // server is null when an outside address was given, and that server is left running.
        if (server != null) {
            server.stop();
        }
    }

    /** Lets the main looper and the clock run until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is real wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Advances the paused main looper's clock by 20 ms and runs posts that are due, such
            // as timers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // The real sleep gives background HTTP threads time to deliver.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever the final step queued, so follow-up UI work is done before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void login(String uuid, String phone) {
        SharePreferenceUtils.put(app, "loginUuid", uuid);
        SharePreferenceUtils.put(app, "loginPhone", phone);
        // Writes the same keys LoginActivity stores. The avatar points at the test server so that
        // Glide can fetch it.
        SharePreferenceUtils.put(app, "loginpic", baseUrl + "/img/avatar.png");
    }

    protected MainActivity launchMain() {
        // setup drives create, start and resume, so onResume work such as MineFragment's refresh
        // has run.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The grid of the first category page in the given tab's pager, once its first row shows. */
    protected static RecyclerView firstGrid(Activity activity, int pagerId) {
        ViewPager pager = activity.findViewById(pagerId);
        // Waits first for an adapter and a created first page, and only then for the grid's first
        // bound row.
        waitFor(() -> pager.getAdapter() != null && ((ViewPagerAdapter) pager.getAdapter()).getItem(0).getView() != null);
        Fragment page = ((ViewPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView grid = page.getView().findViewById(R.id.m_RecyclerView);
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        return grid;
    }

    protected static View row(RecyclerView grid, int position) {
        // Returns null-dereferences when the position has no holder yet. Call this after
        // firstGrid, or after waiting for that row.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drag from one height to another inside the view. */
    protected static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // All four events share downTime t and step 10 ms apart. From 100 to 300, the moves pass
        // through y=200 and then 300 at x=10.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        // Pops the next intent the shadow recorded, or null if none. Robolectric does not open
        // that screen itself.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the app run for a while, for checks that nothing came of an action. */
    protected static void settle() {
        // The condition is only time, so this pumps the looper and sleeps for about 300 ms.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Calls the server directly, as the app's requests do; answers the body. */
    protected String call(String path, String form) throws IOException {
        // With a form, setDoOutput makes HttpURLConnection send a POST with the form as the body;
        // without one, it sends a GET.
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for error statuses, so a failing call surfaces as an IOException
        // in the test.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8);
        }
    }
}
