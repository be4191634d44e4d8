/*
 * Shows one category's pictures in a three-column grid, paged ten per request from the picture
 * list endpoint. The pictype and classify code arrive through newInstance arguments, are read in
 * loadData, and are sent with every page request. Refresh resets paging to page one, while
 * load-more continues from the stored page. A tap opens the head-detail screen when isLoging()
 * reports true and otherwise opens login. A long press from the account whose stored phone matches
 * a fixed value removes the picture on the server and from the grid.
 */
package com.example.galleryapp.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.galleryapp.PictureAdapter;
import com.example.galleryapp.R;
import com.example.galleryapp.bean.PictureListBean;
import com.example.galleryapp.ui.HeadDetailActivity;
import com.example.galleryapp.ui.LoginActivity;
import com.example.modulebase.extend.BaseFragment;
import com.example.modulebase.util.SharePreferenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class MainContentFragment extends BaseFragment {
    public static final String PICTYPE = "pictype";
    public static final String CLASSIFYTYPE = "classifytype";
    private String type;
    private String classifytype;//分类
    private PictureAdapter adapter;
    /**
     * Next page to request; advanced only after a response with data, and reset to 1 on refresh.
     */
    private int pageNumber = 1;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;

    public static MainContentFragment newInstance(String pictype, String classifytype) {
        MainContentFragment fragment = new MainContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PICTYPE, pictype);
        bundle.putString(CLASSIFYTYPE, classifytype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initview() {
        smartRefreshLayout = findViewById(R.id.m_SmartRefreshLayout);
        recyclerView = findViewById(R.id.m_RecyclerView);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The indicator closes after a fixed 2000 ms delay, whenever the request returns;
                // results arrive through the callback in getPictureList.
                refreshLayout.finishLoadMore(2000);
                getPictureList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Must happen before the request so the response is treated as a first page and
                // replaces the data.
                pageNumber = 1;
                refreshLayout.finishRefresh(2000);
                getPictureList();
            }
        });
        //屏幕宽度
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        d.getSize(outSize);

        // The adapter gets the screen width in pixels and starts with no data; the first
        // getPictureList response fills it.
        adapter = new PictureAdapter(getContext(), null, outSize.x);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isLoging()){
                    PictureListBean.DataDTO entity = (PictureListBean.DataDTO) adapter.getData().get(position);
                    // Unlike BrowseContentFragment, the id is passed with whatever type getId
                    // returns, not converted to a String.
                    startActivity(new Intent(getContext(), HeadDetailActivity.class)
                            .putExtra(HeadDetailActivity.DURL, entity.getImgUrl())
                            .putExtra(HeadDetailActivity.PICTUREID, entity.getId())
                            .putExtra(HeadDetailActivity.DISSC, entity.getIsCollect())
                            .putExtra(HeadDetailActivity.DDOWNCOUNT, entity.getDownloadCount()));
                }else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;                }

            }

        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                PictureListBean.DataDTO entity = (PictureListBean.DataDTO) adapter.getData().get(position);
                String phone = (String) SharePreferenceUtils.get(getActivity(), "loginPhone", "");
                // Only a stored login phone equal to this fixed value triggers removal; for any
                // other value the long press does nothing.
                if (phone.equals("10000000000")) {//管理员删除图片
                    Picremove(entity);

                }
                // Returns false, reporting the long click as not consumed.
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            type = bundle.getString(PICTYPE);
            classifytype = bundle.getString(CLASSIFYTYPE);
        }
        getPictureList();
    }

    /**
     * Sends the picture id to the remove endpoint. On the success callback, the captured entity is
     * dropped from the adapter's list and the whole grid is redrawn, without the response body
     * being read.
     */
    private void Picremove(PictureListBean.DataDTO entity) {
        EasyHttp.post("/api/bantang/picture/remove")
                .params("id", entity.getId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        dismissProgress();
                        adapter.getData().remove(entity);
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    private void getPictureList() {
        // The dialog is closed in both callbacks, including when the body is empty.
        showProgress("请稍等...");
        //数据请求
        EasyHttp.post("/api/bantang/picture/appPictureList")
                .params("type", type)
                .params("pageSize", "10")//每页最大数量
                .params("classify", classifytype)//分类
                .params("pageNum", String.valueOf(pageNumber))//页码

                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        dismissProgress();
                        try {
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            PictureListBean dataBean = JSON.parseObject(response, PictureListBean.class);
                            if (dataBean.getData() != null) {
                                // Fewer than 10 items marks the last page. For example, page 1
                                // with 7 items replaces the grid, turns off load-more and sets
                                // pageNumber to 2.
                                smartRefreshLayout.setNoMoreData(dataBean.getData().size() < 10);
                                if (pageNumber == 1) {
                                    adapter.setNewData(dataBean.getData());
                                } else {
                                    adapter.addData(dataBean.getData());
                                }
                                // Skipped when data is null, so the next load-more requests the
                                // same page number again.
                                pageNumber++;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    protected int getRootViewLayout() {
        return R.layout.main_fragment_content;
    }
}
