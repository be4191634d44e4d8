/*
 * Shows one category of pictures as a paged three-column grid, built through newInstance from a
 * picture type and a classify value kept in the arguments bundle. loadData copies those arguments
 * into fields and asks for the first page. Pull-to-refresh resets the page counter and load-more
 * reuses it, and both go through getPictureList, which replaces the grid on page 1 and appends on
 * later pages. A tap opens the detail screen for logged-in users, and a long press by one stored
 * login phone deletes the picture on the server and from the grid.
 */
package com.example.galleryapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.galleryapp.PictureAdapterV2;
import com.example.galleryapp.R;
import com.example.galleryapp.bean.PictureListBean;
import com.example.galleryapp.ui.LoginActivity;
import com.example.galleryapp.ui.PicDetailActivity;
import com.example.modulebase.extend.BaseFragment;
import com.example.modulebase.util.SharePreferenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * @description: 图片-内容页面
 **/
public class PicContentFragment extends BaseFragment {
    public static final String PICTYPE = "pictype";
    public static final String CLASSIFYTYPE = "classifytype";
    private String type;
    private String classifytype;
    /**
     * The next page number to request starts at 1 and is reset to 1 on refresh. It only advances
     * after a response with non-null data, so a page that failed is requested again on the next
     * load-more.
     */
    private int pageNumber=1;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private PictureAdapterV2 adapter;

    /**
     * Puts both values in the arguments bundle so they survive fragment re-creation and can be
     * read back in loadData.
     */
    public static PicContentFragment newInstance(String picType, String classifyType) {
        PicContentFragment fragment = new PicContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PICTYPE, picType);
        bundle.putString(CLASSIFYTYPE, classifyType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getRootViewLayout() {
        return R.layout.main_fragment_content;
    }

    @Override
    protected void initview() {
        smartRefreshLayout = findViewById(R.id.m_SmartRefreshLayout);
        recyclerView = findViewById(R.id.m_RecyclerView);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The load-more indicator closes after a fixed 2000 ms delay, not when the request
                // completes.
                refreshlayout.finishLoadMore(2000);
                getPictureList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting before the request makes getPictureList treat the reply as page 1 and
                // replace the grid instead of appending to it.
                pageNumber=1;
                refreshlayout.finishRefresh(2000);
                getPictureList();
            }
        });
        adapter = new PictureAdapterV2(getContext(), null, 1f );
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guests are sent to the login screen, and the detail screen is not opened.
                if (!isLoging()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                PictureListBean.DataDTO dataDTO= (PictureListBean.DataDTO) adapter.getData().get(position);
                startActivity(new Intent(getContext(), PicDetailActivity.class).putExtra(PicDetailActivity.PDURL,dataDTO.getImgUrl()).
                        putExtra(PicDetailActivity.PDISSC,dataDTO.getIsCollect()).putExtra(PicDetailActivity.PICTUREID,dataDTO.getId()).
                        putExtra(PicDetailActivity.PDDOWNCOUNT,dataDTO.getDownloadCount()));
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                PictureListBean.DataDTO dataDTO= (PictureListBean.DataDTO) adapter.getData().get(position);
                // The remove request is sent only when the stored login phone equals this one
                // fixed value; for anyone else the long press does nothing here.
                if(SharePreferenceUtils.get(getActivity(),"loginPhone","").equals("10000000000")){
                    Picremove(dataDTO);
                }
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        // Without arguments, type and classifytype stay null and are still passed to the request.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            type = arguments.getString(PICTYPE);
            classifytype = arguments.getString(CLASSIFYTYPE);
        }
        getPictureList();
    }

    //删除接口
    private void  Picremove(PictureListBean.DataDTO dataDTO){
        EasyHttp.post("/api/bantang/picture/remove")
                .params("id", dataDTO.getId())
                .execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissProgress();
            }
            @Override
            public void onSuccess(String response) {
                dismissProgress();
                // On success, the same bean object is removed from the adapter's list and the
                // whole grid is redrawn.
                adapter.getData().remove(dataDTO);
                adapter.notifyDataSetChanged();
            }
        });

    }
    //图片列表
    private void getPictureList() {
        showProgress("请稍等...");
        // Asks for 10 items per page, the same number used below to decide that the last page was
        // reached, so the two must change together.
        EasyHttp.post("/api/bantang/picture/appPictureList")
                .params("type", type)
                .params("pageSize", "10")
                .params("classify", classifytype)
                .params("pageNum", String.valueOf(pageNumber))
                .execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissProgress();
            }

            @Override
            public void onSuccess(String response) {
                dismissProgress();
                try {
                    // An empty body leaves both the list and the page counter unchanged.
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }
                    PictureListBean pictureListBean = JSON.parseObject(response, PictureListBean.class);
                    if (pictureListBean.getData() != null) {
                        // A page shorter than the page size counts as the last one. For example, 7
                        // items gives true and load-more stops, while exactly 10 keeps it on, so
                        // the next request may return an empty page.
                        smartRefreshLayout.setNoMoreData(pictureListBean.getData().size() < 10);
                        if (pageNumber == 1) {
                            adapter.setNewData(pictureListBean.getData());
                        } else {
                            adapter.addData(pictureListBean.getData());
                        }
                        // Advanced only after the page is shown, so the next load-more asks for
                        // the following page.
                        pageNumber++;
                    }
                } catch (Exception e) {
                    // Parse errors and unexpected response shapes end here after printing, and the
                    // grid stays as it was.
                    e.printStackTrace();
                }
            }
        });
    }
}
