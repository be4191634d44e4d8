/*
 * Tests the two picture detail screens against the server end to end: the displayed download count
 * and collect label, the logged view, collecting, a second tap on an already collected picture,
 * saving a download and counting it, two kinds of failed download, and refusal without storage
 * permission. Most tests log in as u-1 first, act through views, then read server state directly
 * with call to confirm what the app sent.
 */
package com.example.galleryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.galleryapp.ui.HeadDetailActivity;
import com.example.galleryapp.ui.MainActivity;
import com.example.galleryapp.ui.PicDetailActivity;
import com.example.modulebase.util.SaveViewToImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

public class DetailTest extends AppTestBase {
    /**
     * Paths used to read or seed server state directly, bypassing the app.
     */
    private static final String DETAIL = "/api/bantang/picture/viewPicDetail";
    private static final String LOG = "/api/bantang/userOpeateLog/userOpreateLog";
    private static final String LIST = "/api/bantang/userOpeateLog/userOpreateList";

    /**
     * Opens the head-picture screen for one id, then waits until the count text is filled, which
     * shows that the detail answer has arrived.
     */
    private HeadDetailActivity openHead(String id) {
        Intent intent = new Intent(app, HeadDetailActivity.class)
                .putExtra(HeadDetailActivity.DURL, baseUrl + "/img/" + id + ".png")
                .putExtra(HeadDetailActivity.PICTUREID, id)
                .putExtra(HeadDetailActivity.DISSC, 0);
        HeadDetailActivity activity = Robolectric.buildActivity(HeadDetailActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.tv_downcount);
        waitFor(() -> count.getText().length() > 0);
        return activity;
    }

    private String detail(String id) throws IOException {
        // Reads the detail as user u-1 with appType HEAD_PIC, the same view the app's own request
        // is checked against.
        return call(DETAIL, "uuid=u-1&appType=HEAD_PIC&pictureId=" + id);
    }

    @Test
    public void detailLogsViewAndShowsPictureCountAndCollectState() throws IOException {
        // Runs before login and without DISSC, checking that the picture still loads in that
        // state.
        Intent loggedOut = new Intent(app, HeadDetailActivity.class)
                .putExtra(HeadDetailActivity.DURL, baseUrl + "/img/7.png").putExtra(HeadDetailActivity.PICTUREID, "7");
        ImageView shown = Robolectric.buildActivity(HeadDetailActivity.class, loggedOut).setup().get().findViewById(R.id.iv_detail_pic);
        waitFor(() -> shown.getDrawable() != null);

        login("u-1", "13812345678");
        MainActivity main = launchMain();
        // Tapping the first row records a start of HeadDetailActivity. The recorded intent is
        // built here by hand.
        row(firstGrid(main, R.id.ava_vp), 0).performClick();
        HeadDetailActivity head = Robolectric.buildActivity(HeadDetailActivity.class, nextStarted()).setup().get();
        TextView count = head.findViewById(R.id.tv_downcount);
        ImageView picture = head.findViewById(R.id.iv_detail_pic);
        waitFor(() -> count.getText().length() > 0 && picture.getDrawable() != null);
        // Picture 7 reports 20 downloads, shown with the "人已下载" suffix.
        assertEquals("20人已下载", count.getText().toString());
        assertEquals("收藏", ((TextView) head.findViewById(R.id.tv_issc)).getText().toString());
        // Opening the screen must have logged a VIEW of picture 7 for u-1.
        assertTrue(call(LIST, "uuid=u-1&type=VIEW").contains("\"id\":\"7\""));

        row(firstGrid(main, R.id.pic_vp), 0).performClick();
        PicDetailActivity pic = Robolectric.buildActivity(PicDetailActivity.class, nextStarted()).setup().get();
        TextView picCount = pic.findViewById(R.id.tv_picdown);
        waitFor(() -> picCount.getText().length() > 0);
        // The other screen shows the bare number, so picture 13 reads "13".
        assertEquals("13", picCount.getText().toString());
        assertEquals("收藏", ((TextView) pic.findViewById(R.id.tv_pic_sc)).getText().toString());
        pic.findViewById(R.id.iv_pback).performClick();
        // The back icon finishes the screen.
        assertTrue(pic.isFinishing());
    }

    @Test
    public void collectingAnUncollectedPictureMarksIt() throws IOException {
        login("u-1", "13812345678");
        TextView collect = openHead("8").findViewById(R.id.tv_issc);
        collect.performClick();
        // After the server accepts the collect, the label changes from "收藏" to "已收藏", and the
        // detail then reports the flag.
        waitFor(() -> "已收藏".contentEquals(collect.getText()));
        assertTrue(detail("8").contains("\"isCollect\":1"));
    }

    @Test
    public void aCollectedPictureIsNotCollectedAgain() throws IOException {
        login("u-1", "13812345678");
        // Seeds two collects, 23 then 24, so the list has a known order. The later check expects
        // 24 still ahead of 23 after the tap.
        call(LOG, "uuid=u-1&type=COLLECT&pictureId=23");
        call(LOG, "uuid=u-1&type=COLLECT&pictureId=24");
        Intent intent = new Intent(app, PicDetailActivity.class)
                .putExtra(PicDetailActivity.PDURL, baseUrl + "/img/23.png")
                .putExtra(PicDetailActivity.PICTUREID, "23");
        PicDetailActivity pic = Robolectric.buildActivity(PicDetailActivity.class, intent).setup().get();
        TextView collect = pic.findViewById(R.id.tv_pic_sc);
        // The starting label reflects the collected state reported by the server.
        waitFor(() -> "已收藏".contentEquals(collect.getText()));

        collect.performClick();
        // Gives any request from the tap time to reach the server before the list is read.
        settle();
        String collected = call(LIST, "uuid=u-1&type=COLLECT");
        assertTrue(collected.indexOf("\"id\":\"24\"") < collected.indexOf("\"id\":\"23\""));
    }

    @Test
    public void downloadSavesThePictureAndCountsIt() throws IOException {
        login("u-1", "13812345678");
        // Granted up front so that the download runs without a permission request.
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HeadDetailActivity head = openHead("7");
        // The saved name must be 13 digits plus ".png", and its number must be no smaller than
        // this time in milliseconds.
        long before = System.currentTimeMillis();

        head.findViewById(R.id.tv_btn_don).performClick();
        waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file is expected in bantang/image under the Pictures directory.
        File[] saved = new File(SaveViewToImage.getDir(app) + "/bantang/image/").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d{13}\\.png"));
        assertTrue(Long.parseLong(saved[0].getName().substring(0, 13)) >= before);
        assertTrue(saved[0].length() > 0);
        // Polled, because the count can reach the server after the toast. It rises from 20 to 21.
        waitFor(() -> {
            try {
                return detail("7").contains("\"downloadCount\":21");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aFailedDownloadIsReportedAndNotCounted() throws IOException {
        login("u-1", "13812345678");
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The image address points at a missing path, so fetching fails and "下载失败" is expected.
        Intent broken = new Intent(app, HeadDetailActivity.class)
                .putExtra(HeadDetailActivity.DURL, baseUrl + "/missing/7.png").putExtra(HeadDetailActivity.PICTUREID, "7");
        HeadDetailActivity head = Robolectric.buildActivity(HeadDetailActivity.class, broken).setup().get();
        head.findViewById(R.id.tv_btn_don).performClick();
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));

        // A file where the picture folder belongs: the copy cannot be written.
        File folder = new File(SaveViewToImage.getDir(app) + "/bantang/image");
        folder.getParentFile().mkdirs();
        // createNewFile returning true shows nothing was there before. A plain file at the
        // folder's path then stops the copy from being written.
        assertTrue(folder.createNewFile());
        String before = detail("23");
        Intent intent = new Intent(app, PicDetailActivity.class)
                .putExtra(PicDetailActivity.PDURL, baseUrl + "/img/23.png").putExtra(PicDetailActivity.PICTUREID, "23");
        PicDetailActivity pic = Robolectric.buildActivity(PicDetailActivity.class, intent).setup().get();
        // Clears the earlier "下载失败" toast so that it cannot satisfy the next wait.
        ShadowToast.reset();
        pic.findViewById(R.id.tv_btn_don).performClick();
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // An unchanged detail answer means the failed save sent no download count.
        assertEquals(before, detail("23"));
    }

    @Test
    public void downloadWithoutStoragePermissionIsRefused() {
        login("u-1", "13812345678");
        HeadDetailActivity head = openHead("7");

        head.findViewById(R.id.tv_btn_don).performClick();
        // Without grants, the tap leads to a permission request. The test answers "denied" for
        // both permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(head).getLastRequestedPermission();
        head.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请打开存储权限", ShadowToast.getTextOfLatestToast());
        // After refusal, the download folder must never have been created.
        assertFalse(new File(SaveViewToImage.getDir(app) + "/bantang/image/").exists());
    }
}
