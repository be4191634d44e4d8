/*
 * Shows one picture full size and lets the user download it or add it to a collection. initData
 * reads the URL, collected flag and picture id from the launching intent, loads the image, logs a
 * VIEW event and fetches details that refresh the collected state and download count. Download
 * asks for storage permission, fetches the original-size file through Glide off the main thread,
 * copies it into an app image folder and posts the result through mHandler. Server calls run only
 * when a login uuid is stored.
 */
package com.example.galleryapp.ui;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.galleryapp.R;
import com.example.galleryapp.bean.PicDetailBean;
import com.example.galleryapp.databinding.PicDetailacticityBinding;
import com.example.modulebase.extend.BaseActivity;
import com.example.modulebase.util.SaveImageUt;
import com.example.modulebase.util.SaveViewToImage;
import com.example.modulebase.util.SharePreferenceUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * <pre>
 *
 *     desc   : 图片详情
 * </pre>
 */
public class PicDetailActivity extends BaseActivity<PicDetailacticityBinding> implements View.OnClickListener {
    /**
     * These are intent extra keys. initData reads the URL, collected flag and picture id from
     * them, so callers must put those values in the extras bundle.
     */
    public static final String PDURL = "pdetailurl";
    public static final String PDISSC = "pdetailissc";
    public static final String PDDOWNCOUNT = "pdetaildowncount";
    public static final String PICTUREID = "ppictureId";

    private String url;
    /**
     * issc is 0 while the picture is not collected and nonzero once it is. It starts from the
     * intent and is overwritten by getDetail and by a successful COLLECT log.
     */
    private int issc, downcount;
    private RxPermissions mRxPermissions;
    private String pictureId;

    @Override
    protected void initView() {
        binding.ivPback.setOnClickListener(this);
        binding.tvBtnDon.setOnClickListener(this);
        binding.tvPicSc.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mRxPermissions = new RxPermissions(this);
        // getExtras() must be non-null, so this activity has to be started with these extras.
        url = getIntent().getExtras().getString(PDURL);
        issc = getIntent().getExtras().getInt(PDISSC);
        pictureId = getIntent().getExtras().getString(PICTUREID);
        // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image loads.
        Glide.with(mActivity).load(url).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.ivDetailPic);
        postUserLog("VIEW");
        getDetail();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivPback) {
            finish();
        } else if (view == binding.tvBtnDon) {
            savePhotoCode();
        } else if (view == binding.tvPicSc) {
            // Collect is sent only while issc is 0. Once a successful COLLECT sets it to 1,
            // further taps do nothing.
            if (issc == 0) {
                postUserLog("COLLECT");
            }
        }
    }

    //判断是否有权限
    private void savePhotoCode() {
        // Both storage permissions are requested together. The lambda receives a single value,
        // which is true only if every permission was granted.
        mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                downloadHead();

            } else {
                showToast("请打开存储权限");
            }
        });
    }

    private void downloadHead() {
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            // Glide's get() blocks until the original-size file is in its cache, which is why this
            // work is subscribed on the io scheduler.
            emitter.onNext(Glide.with(mActivity).load(url).downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL).get());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(file -> {
            String suffix = MimeTypeMap.getFileExtensionFromUrl(url);
            // The name is the current time in milliseconds plus the URL's extension. For example,
            // a URL ending in "a.jpg" gives millis + ".jpg", and a URL with no extension gives the
            // bare number.
            String name = System.currentTimeMillis() + (suffix.isEmpty() ? "" : "." + suffix);
            File dest = new File(getPath(), name);
            copy(file, dest);
            // The toast, the media scan and the DOWNLOAD log are posted through mHandler because
            // this callback runs on a worker thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    postUserLog("DOWNLOAD");
                    showToast("下载完成");
                    // Scanning the new file lets the media store, and therefore gallery apps, see
                    // it.
                    MediaScannerConnection.scanFile(mActivity, new String[]{
                            dest.toString()}, null, null);
                    SaveImageUt.updataImage(mActivity, dest.getPath());
                }
            });
        }, throwable -> mHandler.post(() -> showToast("下载失败")));
    }

    //文件复制
    public void copy(File src, File dst) throws IOException {
        FileInputStream inChannel = null;
        FileOutputStream outChannel = null;
        try {
            inChannel = new FileInputStream(src);
            outChannel = new FileOutputStream(dst);
            // Copies in 1 KB chunks until read reports end of file. An exception is printed and
            // rethrown so that downloadHead's error path still runs, and the streams are closed in
            // finally.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inChannel.read(buffer)) > 0)
                outChannel.write(buffer, 0, len);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (inChannel != null) inChannel.close();
                if (outChannel != null) outChannel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the folder path under SaveViewToImage.getDir and creates any missing directories
     * before copy opens a file there.
     */
    private String getPath() {
        String path = SaveViewToImage.getDir(this) + "/bantang/image/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }

    /**
     * 埋点
     *
     * @param type 操作类型
     */

    final void postUserLog(String type) {
        // Reporting is skipped when no login uuid is stored; the stored default is an empty
        // string.
        String uuid = (String) SharePreferenceUtils.get(mActivity, "loginUuid", "");
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        EasyHttp.post("/api/bantang/userOpeateLog/userOpreateLog").params("uuid", uuid).params("pictureId", pictureId).params("type", type).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissProgress();
            }

            @Override
            public void onSuccess(String t) {
                dismissProgress();
                // Only a successful COLLECT changes state: issc becomes 1, and the button switches
                // to the collected text, color, background and icon.
                if (type.equals("COLLECT")) {
                    issc = 1;
                    binding.tvPicSc.setText("已收藏");
                    binding.tvPicSc.setTextColor(0xffff4b5a);
                    binding.tvPicSc.setBackgroundResource(R.drawable.head_ysc_bg);
                    Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_pic_ysc);
                    // 用setBounds这个方法规定宽高显示比例
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    // setCompoundDrawables draws with the drawable's own bounds, so without the
                    // setBounds call above the icon would have zero size.
                    binding.tvPicSc.setCompoundDrawables(drawableLeft, null, null, null);
                }
            }
        });
    }

    //获取详情
    private void getDetail() {
        String uuid = (String) SharePreferenceUtils.get(mActivity, "loginUuid", "");
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        EasyHttp.post("/api/bantang/picture/viewPicDetail").params("uuid", uuid).params("pictureId", pictureId).params("appType", "HEAD_PIC").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissProgress();
            }

            @Override
            public void onSuccess(String t) {
                dismissProgress();
                // An empty body leaves issc and the view as they were set from the intent.
                if (TextUtils.isEmpty(t)) {
                    return;
                }
                PicDetailBean data = JSON.parseObject(t, PicDetailBean.class);
                // The server's collected flag and download count replace the intent values. The
                // button is then restyled from issc, covering both states in one place.
                issc = data.getData().getPictureInfo().getIsCollect();
                downcount = data.getData().getPictureInfo().getDownloadCount();
                Glide.with(mActivity).load(url).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.ivDetailPic);
                binding.tvPicdown.setText("" + data.getData().getPictureInfo().getDownloadCount());
                binding.tvPicSc.setText(issc == 0 ? "收藏" : "已收藏");
                binding.tvPicSc.setTextColor(issc == 0 ? 0xff121517 : 0xffff4b5a);
                binding.tvPicSc.setBackgroundResource(issc == 0 ? R.drawable.detail_sc_bg : R.drawable.head_ysc_bg);
                Drawable drawableLeft = getResources().getDrawable(issc == 0 ? R.mipmap.ic_head_usc : R.mipmap.ic_head_ysc);
                // 用setBounds这个方法规定宽高显示比例
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                binding.tvPicSc.setCompoundDrawables(drawableLeft, null, null, null);
            }
        });
    }
}
