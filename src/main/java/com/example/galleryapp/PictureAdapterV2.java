/*
 * Binds each PictureListBean.DataDTO to the item_main_fragmentv2 layout by loading its image URL
 * with Glide into the iv_pic view.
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

public class PictureAdapterV2 extends BaseQuickAdapter<PictureListBean.DataDTO, BaseViewHolder> {

    public PictureAdapterV2(Context context, List<PictureListBean.DataDTO> data, float cornerRadius) {
        super(R.layout.item_main_fragmentv2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureListBean.DataDTO item) {
        ImageView pic = helper.getView(R.id.iv_pic);
        // Because RecyclerView reuses holders, into(pic) replaces any earlier request on the same
        // view, so a late result for a previous item does not overwrite this one.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(pic);
    }
}
