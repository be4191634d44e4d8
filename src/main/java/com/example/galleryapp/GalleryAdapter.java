/*
 * Binds each StoryInfoBean to the item_home layout: name, author plus life time, content, a type
 * label and a picture loaded by Glide as a bitmap. The screen width is read once in the
 * constructor, and when the bitmap arrives the picture view is resized to that width with the
 * image's aspect ratio. The type label's color and background depend on the type.
 */
package com.example.galleryapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.galleryapp.bean.StoryInfoBean;

import java.util.List;

public class GalleryAdapter extends BaseQuickAdapter<StoryInfoBean, BaseViewHolder> {

    /**
     * Screen size in pixels from the display metrics at construction; only x is read when sizing
     * pictures.
     */
    private Point mScreenPoint;

    public GalleryAdapter(Context context, List<StoryInfoBean> data) {
        super(R.layout.item_home, data);
        mScreenPoint = new Point();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mScreenPoint.x = dm.widthPixels;
        mScreenPoint.y = dm.heightPixels;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoryInfoBean item) {
        TextView type = helper.getView(R.id.tv_item_type);
        ImageView pic = helper.getView(R.id.iv_item_pic);

        // Author and life time are joined with no separator, so any spacing must come from the
        // strings themselves.
        helper.setText(R.id.tv_item_name, item.getName())
                .setText(R.id.tv_item_writer, item.getAuthor() + item.getLifeTime())
                .setText(R.id.tv_item_content, item.getContent());

        try {
            // asBitmap gives the listener a Bitmap whose pixel size drives the layout;
            // thumbnail(0.1f) shows a tenth-size copy first.
            Glide.with(mContext).asBitmap().load(item.getImageUrl()).thumbnail(0.1f)
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            double height = resource.getHeight();
                            double width = resource.getWidth();

                            // Scale the image to the screen width, keeping its aspect ratio
                            float screenWidth = mScreenPoint.x;
                            ViewGroup.LayoutParams params = pic.getLayoutParams();
                            params.width = (int) screenWidth;
                            // Height is screen width times height over width; a 1080-pixel screen
                            // and a 400x600 image give 1080 * 1.5 = 1620.
                            params.height = (int) (screenWidth * (height / width));

                            pic.setScaleType(ImageView.ScaleType.FIT_XY);
                            pic.setLayoutParams(params);

                            // Returning false lets Glide still place the bitmap into pic.
                            return false;
                        }
                    }).into(pic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        type.setText(item.getType());
        // Only the type 油画 gets the first color and item_type_bg; every other type gets the second
        // pair.
        type.setTextColor(item.getType().equals("油画") ? 0xFF5D4EEE : 0xFFCB6F4A);
        type.setBackgroundResource(item.getType().equals("油画") ? R.drawable.item_type_bg : R.drawable.item_type_bg2);
    }
}
