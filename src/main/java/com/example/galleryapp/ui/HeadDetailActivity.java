/*
 * Shows one picture in detail: it loads the image named by the intent's URL with Glide, fetches
 * its collect state and download count from the server, and lets the user collect it or save it to
 * storage. initData reads the extras, then calls getDetail and logs a VIEW. A download click
 * requests storage permissions, fetches the original file on an io thread, copies it into the app
 * directory, and posts the DOWNLOAD log, toast and media scan through mHandler. issc is shared by
 * the detail response, the collect click and the COLLECT success, which sets it to 1 so later
 * clicks send nothing. No server call is made without a stored login uuid.
 */
package com.example.galleryapp.ui;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.example.galleryapp.R;
import com.example.galleryapp.bean.PicDetailBean;
import com.example.galleryapp.databinding.HeadDetailacticityBinding;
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

public class HeadDetailActivity extends BaseActivity<HeadDetailacticityBinding> {

    /**
     * Keys of the intent extras; initData reads DURL, DISSC and PICTUREID.
     */
    public static final String DURL = "detailurl";
    public static final String DISSC = "detailissc";
    public static final String DDOWNCOUNT = "detaildowncount";
    public static final String PICTUREID = "pictureId";

    private RxPermissions mRxPermissions;
    private String url;
    /**
     * Collect state: 0 means not collected, and any other value is shown as collected. It starts
     * from the intent extra and is replaced by the server's value.
     */
    private int issc;
    /**
     * Set only from the detail response.
     */
    private int downcount;
    private String pictureId;

    @Override
    protected void initView() {
        setTitle("");
        binding.tvBtnDon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePhotoCode();
            }
        });

        binding.tvIssc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click while already collected does nothing.
                if (issc == 0) {
                    postUserLog("COLLECT");
                }
            }
        });
    }

    @Override
    protected void initData() {
        mRxPermissions = new RxPermissions(this);
        // These fields must be set before getDetail and postUserLog run, since both read url and
        // pictureId.
        url = getIntent().getExtras().getString(DURL);
        issc = getIntent().getExtras().getInt(DISSC);
        pictureId = getIntent().getExtras().getString(PICTUREID);
        getDetail();
        postUserLog("VIEW");

    }

    private void savePhotoCode() {
        // Both permissions are asked together and one boolean comes back for the pair; a denial
        // only shows the toast, and nothing is downloaded.
        mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    //申请的权限全部允许
                    if (aBoolean) {
                        downloadHead();
                    } else {
                        showToast("请打开存储权限");
                    }
                });
    }

    private void downloadHead() {
        // downloadOnly(...).get() blocks until Glide has the original-size file in its disk cache
        // and returns that file, so it must run off the main thread. An exception here reaches the
        // error consumer and shows the failure toast.
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            emitter.onNext( Glide
                    .with(mActivity)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get());
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())//子线程，用于文件的处理
                .observeOn(Schedulers.newThread())//同上
                .subscribe(file -> {
                    // The extension is the one of the URL's file name, so ".../a.png" saves as
                    // "<millis>.png"; a name without one saves as "<millis>".
                    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                    String fileName = System.currentTimeMillis() + (extension.isEmpty() ? "" : "." + extension);
                    File destFile = new File(getPath(), fileName);
                    copy(file, destFile);
                    // The subscriber runs on a new thread, so the log call, toast and media scan
                    // are posted through mHandler instead of running here.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                                postUserLog("DOWNLOAD");
                                showToast("下载完成");
                                // Scanning registers the new file with the media store so that
                                // gallery apps can list it.
                                MediaScannerConnection.scanFile(mActivity, new String[]{destFile.toString()},
                                        null, null);
                            SaveImageUt.updataImage(mActivity, destFile.getPath());
                        }
                    });

                }, throwable -> mHandler.post(() -> showToast("下载失败")));
    }


    /**
     * Copies src to dst in 1024-byte chunks until read reports no more bytes; dst is created or
     * overwritten. The finally block closes both streams even when the copy fails, and errors from
     * close are only printed.
     */
    public void copy(File src, File dst) throws IOException {
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        //创建流对象
        try {
            inStream = new FileInputStream(src);
            outStream = new FileOutputStream(dst);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
            // Errors are printed and rethrown, so the caller reports the download as failed.
            e.printStackTrace();
            throw e;
        } finally {
            //关闭流
            try {
                if (inStream != null) {
                    inStream.close();
                }
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    private String getPath() {
        // Appends bantang/image/ to the directory returned by SaveViewToImage.getDir. The result
        // of mkdirs is ignored, so a directory that already exists is fine.
        String path = SaveViewToImage.getDir(HeadDetailActivity.this) + "/bantang/image/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }

    /**
     * @param type VIEW  DOWNLOAD COLLECT
     */
    final void postUserLog(String type) {
        // Without a stored login uuid, nothing is sent for any type.
        String uuid = (String) SharePreferenceUtils.get(mActivity, "loginUuid", "");
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        // Both callbacks dismiss the progress indicator; the response body is ignored for VIEW and
        // DOWNLOAD.
        EasyHttp.post("/api/bantang/userOpeateLog/userOpreateLog")
                .params("uuid", uuid)
                .params("pictureId", pictureId)
                .params("type", type)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(String s) {
                        dismissProgress();
                        // Only a successful COLLECT changes state. It sets issc to 1 and applies
                        // the same collected styling that getDetail uses.
                        if (type.equals("COLLECT")) {
                            issc = 1;
                            binding.tvIssc.setText("已收藏");
                            binding.tvIssc.setTextColor(0xFFFF4B5A);
                            binding.tvIssc.setBackgroundResource(R.drawable.head_ysc_bg);
                            Drawable drawable = getResources().getDrawable(R.mipmap.ic_head_ysc);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            binding.tvIssc.setCompoundDrawables(drawable, null, null, null);
                        }
                    }
                });

    }

    private void getDetail() {
        // The image loads whether or not a user is logged in; thumbnail(0.1f) first shows a
        // tenth-size version while the full image loads.
        Glide
                .with(mActivity)
                .load(url)
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.ivDetailPic);
        String uuid = (String) SharePreferenceUtils.get(mActivity, "loginUuid", "");
        // Without a uuid the detail request is skipped, so issc keeps the intent's value and the
        // count and button keep their layout defaults.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        EasyHttp.post("/api/bantang/picture/viewPicDetail")
                .params("uuid", uuid)
                .params("pictureId", pictureId)
                .params("appType", "HEAD_PIC")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(String s) {
                        dismissProgress();
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        // fastjson maps the body onto PicDetailBean. For example, isCollect 0
                        // gives "收藏", text colour 0xFF121517, detail_sc_bg and ic_head_usc; any
                        // other value gives "已收藏", 0xFFFF4B5A, head_ysc_bg and ic_head_ysc.
                        PicDetailBean bean = JSON.parseObject(s, PicDetailBean.class);
                        issc = bean.getData().getPictureInfo().getIsCollect();
                        downcount = bean.getData().getPictureInfo().getDownloadCount();

                        // A count of 25 is shown as "25人已下载".
                        binding.tvDowncount.setText(bean.getData().getPictureInfo().getDownloadCount() + "人已下载");
                        binding.tvIssc.setText(issc == 0 ? "收藏" : "已收藏");
                        binding.tvIssc.setTextColor(issc == 0 ? 0xFF121517 : 0xFFFF4B5A);
                        binding.tvIssc.setBackgroundResource(issc == 0 ? R.drawable.detail_sc_bg : R.drawable.head_ysc_bg);

                        Drawable drawable = getResources().getDrawable(issc == 0 ? R.mipmap.ic_head_usc : R.mipmap.ic_head_ysc);
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to its minimum size first; without bounds the icon would have zero
                        // size and not appear.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        binding.tvIssc.setCompoundDrawables(drawable, null, null, null);
                    }
                });
    }


}
