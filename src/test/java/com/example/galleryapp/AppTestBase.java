package com.example.galleryapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import com.example.modulebase.util.SharePreferenceUtils;
import com.example.modulebase.util.SmsTimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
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
import ydnxy.zhouyou.http.EasyHttp;

/**
 * Runs the app under Robolectric against the server stand-in: an in-process copy on a free port,
 * or the one at -DbaseUrl=... when that is given.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected final Context app = RuntimeEnvironment.getApplication();
    protected StubServer server;
    protected String baseUrl;

    @Before
    public void startServer() throws IOException {
        baseUrl = System.getProperty("baseUrl");
        if (baseUrl == null) {
            server = StubServer.start(0);
            baseUrl = "http://127.0.0.1:" + server.getPort();
        }
        EasyHttp.setBaseUrl(baseUrl);
        SmsTimeUtils.destory();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Lets the main looper and the clock run until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void login(String uuid, String phone) {
        SharePreferenceUtils.put(app, "loginUuid", uuid);
        SharePreferenceUtils.put(app, "loginPhone", phone);
        SharePreferenceUtils.put(app, "loginpic", baseUrl + "/img/avatar.png");
    }

    /** Calls the server directly, as the app's requests do; answers the body. */
    protected String call(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8);
        }
    }
}
