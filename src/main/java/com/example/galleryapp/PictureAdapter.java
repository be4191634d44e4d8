/*
 * Shows each PictureListBean.DataDTO as one picture in the item_main_fragment layout, loaded from
 * its image URL by Glide.
 */
package com.example.galleryapp;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.galleryapp.bean.PictureListBean;

import java.util.List;

/**
 * <p>
 * 图片展示的Adapter
 */
public class PictureAdapter extends BaseQuickAdapter<PictureListBean.DataDTO, BaseViewHolder> {

    public PictureAdapter(Context context, List<PictureListBean.DataDTO> data,float cornerRadius) {
        super(R.layout.item_main_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureListBean.DataDTO item) {
        ImageView pic = helper.getView(R.id.iv_pic);

        // Glide first shows a tenth-size thumbnail and, with DiskCacheStrategy.RESOURCE, caches
        // the decoded result on disk rather than the source data, so repeat loads of the same URL
        // skip decoding.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(pic);
    }

}
