package com.example.galleryapp;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.galleryapp.bean.StoryInfoBean;

import java.util.List;

/**
 * RecyclerView adapter that binds StoryInfoBean items to the item_collection layout.
 */
public class CollectionAdapter extends BaseQuickAdapter<StoryInfoBean, BaseViewHolder> {

    public CollectionAdapter(Context context, List<StoryInfoBean> dataSet) {
        // item_collection must contain tv_item_name and iv_item_pic, which convert looks up on
        // every bind.
        super(R.layout.item_collection, dataSet);
    }

    /**
     * Binds a story's name and image to the item views.
     *
     * @param viewHolder BaseViewHolder for this collection item view
     * @param storyData StoryInfoBean containing the story data
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, StoryInfoBean storyData) {
        ImageView artworkView = viewHolder.getView(R.id.iv_item_pic);

        // Holders are recycled, so name and image are set again on each bind rather than kept from
        // an earlier item.
        viewHolder.setText(R.id.tv_item_name, storyData.getName());

        // Load the story image asynchronously with Glide
        Glide.with(mContext).load(storyData.getImageUrl()).into(artworkView);
    }
}
