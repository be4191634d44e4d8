/*
 * Drives LoginActivity against the server from AppTestBase: image captcha, the SMS code request
 * and its countdown, the agreement tick box, login, and the values saved to shared preferences.
 * Before each test System.out is pointed at console so the six-digit code written there can be
 * read back, and restoreConsole puts the old stream back afterwards. The type and tap helpers act
 * by view id on the current activity, and captcha requests the same page the code WebView loaded
 * and pulls its four digits out.
 */
package com.example.galleryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.galleryapp.ui.LoginActivity;
import com.example.modulebase.extend.WebActivity;
import com.example.modulebase.util.SharePreferenceUtils;
import com.example.modulebase.util.SmsTimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginTest extends AppTestBase {
    /** The server stand-in prints the SMS code on its console instead of texting it. */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * Saved before redirecting so restoreConsole can put it back; without it, later tests would
     * keep writing into this test's buffer.
     */
    private PrintStream stdout;
    private LoginActivity login;

    @Before
    public void openLogin() {
        stdout = System.out;
        // Autoflush is on, so each println lands in the buffer at once and can be matched without
        // a flush.
        System.setOut(new PrintStream(console, true, StandardCharsets.UTF_8));
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void restoreConsole() {
        System.setOut(stdout);
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        login.findViewById(id).performClick();
    }

    /** Reads the captcha off the page that wb_code shows. */
    private String captcha() throws IOException {
        // The shadow records the last URL given to the WebView; it must be the captcha endpoint,
        // which is then fetched directly.
        String url = shadowOf((WebView) login.findViewById(R.id.wb_code)).getLastLoadedUrl();
        assertEquals(baseUrl + "/api/bantang/user/captcha", url);
        // call takes a path relative to baseUrl; the first run of four digits between > and < is
        // the code, so "<b>4821</b>" yields "4821".
        Matcher code = Pattern.compile(">(\\d{4})<").matcher(call(url.substring(baseUrl.length()), null));
        assertTrue(code.find());
        return code.group(1);
    }

    private int smsCodesSent() {
        // Counts the marker by splitting on it: "x SMS code for a SMS code for b" gives three
        // pieces, so 2 codes; the -1 limit keeps a trailing empty piece when the text ends with
        // the marker.
        return console.toString(StandardCharsets.UTF_8).split("SMS code for ", -1).length - 1;
    }

    private void waitForToast(String text) {
        // Toasts from server replies arrive asynchronously, so the latest toast text is polled
        // instead of read once.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginWithTheTextedCodeStoresTheUser() throws IOException {
        type(R.id.et_phone, "13812345678");
        type(R.id.et_image_code, captcha());
        TextView sms = login.findViewById(R.id.tv_sms);
        tap(R.id.tv_sms);
        // Once the request succeeds the button text becomes a seconds count such as "59s".
        waitFor(() -> sms.getText().toString().matches("\\d+s"));
        assertTrue(SmsTimeUtils.isTimeIng());
        // A second tap while counting down must not send another code; settle lets any queued work
        // run before codes are counted.
        tap(R.id.tv_sms);
        settle();
        assertEquals(1, smsCodesSent());

        Matcher code = Pattern.compile("SMS code for 13812345678: (\\d{6})").matcher(console.toString(StandardCharsets.UTF_8));
        assertTrue(code.find());
        // Ticks the agreement box, which login requires before it sends anything.
        tap(R.id.iv_agree);
        type(R.id.et_msg, code.group(1));
        tap(R.id.tv_btn_login);
        waitFor(login::isFinishing);
        // A 36-character uuid, the length of a hyphenated UUID string, is stored along with the
        // phone and the avatar URL.
        assertEquals(36, ((String) SharePreferenceUtils.get(app, "loginUuid", "")).length());
        assertEquals("13812345678", SharePreferenceUtils.get(app, "loginPhone", ""));
        assertEquals(baseUrl + "/img/avatar.png", SharePreferenceUtils.get(app, "loginpic", ""));
    }

    @Test
    public void wrongInputGetsAToastAndStoresNothing() {
        // A seven-digit phone fails a local check, so the toast is there synchronously and no
        // waiting is needed.
        type(R.id.et_phone, "1381234");
        type(R.id.et_image_code, "1234");
        tap(R.id.tv_sms);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(R.id.et_phone, "13812345678");
        type(R.id.et_image_code, "");
        tap(R.id.tv_sms);
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        // A wrong captcha passes the local checks and is rejected by the server; no countdown
        // starts and no code is written.
        type(R.id.et_image_code, "abcd");
        tap(R.id.tv_sms);
        waitForToast("图形验证码错误");
        assertFalse(SmsTimeUtils.isTimeIng());
        assertEquals(0, smsCodesSent());

        // The agreement is still unticked, so login stops at that check even though a code is
        // typed.
        type(R.id.et_msg, "123456");
        tap(R.id.tv_btn_login);
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        tap(R.id.iv_agree);
        type(R.id.et_msg, "");
        tap(R.id.tv_btn_login);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_msg, "123456");
        // A code that was never sent is rejected by the server: nothing is stored and the activity
        // stays open.
        tap(R.id.tv_btn_login);
        waitForToast("验证码错误");
        assertEquals("", SharePreferenceUtils.get(app, "loginUuid", ""));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aStoppedServerGetsAToast() {
        // With the server stopped the SMS request fails with a network-error toast, and the
        // countdown must not start.
        server.stop();
        type(R.id.et_phone, "13812345678");
        type(R.id.et_image_code, "1234");
        tap(R.id.tv_sms);
        waitForToast("网络异常，请稍后再试");
        assertFalse(SmsTimeUtils.isTimeIng());
    }

    @Test
    public void protocolOpensTheAgreementAndBackCloses() {
        tap(R.id.tv_protocol);
        // The protocol link starts WebActivity with the agreement title, and the back button
        // finishes the login screen.
        Intent agreement = nextStarted();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra(WebActivity.webTitle));
        tap(R.id.iv_back);
        assertTrue(login.isFinishing());
    }
}
