/*
 * Shows a three-column grid of the logged-in user's picture records for one list kind, paged ten
 * at a time. newInstance stores a type label and a classify code in the arguments, and loadData
 * maps the label to a list type and triggers the first request. Pull-to-refresh resets to page
 * one, while load-more requests the next page. Every request needs a stored login uuid, and each
 * result either replaces or extends the adapter's data. Tapping a cell opens one of two detail
 * screens chosen by the classify code, passing the item's id, image URL, collect flag and download
 * count.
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
import com.example.galleryapp.ui.PicDetailActivity;
import com.example.modulebase.extend.BaseFragment;
import com.example.modulebase.util.SharePreferenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class BrowseContentFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and loadData; changing one side alone leaves the
     * matching field null.
     */
    public static final String PICTYPE = "pictype";
    public static final String CLASSIFYTYPE = "classifytype";
    private String type;//类型
    private String listType;//类型
    private String classifytype;//分类
    private PictureAdapter adapter;
    /**
     * Page to request next; starts at 1, advances only after a page with data arrives, and is
     * reset by refresh.
     */
    private int pageNumber =1;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;

    public static BrowseContentFragment newInstance(String pictype,String classifytype) {
        BrowseContentFragment fragment = new BrowseContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PICTYPE,pictype);
        bundle.putString(CLASSIFYTYPE,classifytype);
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
                // Closes the loading indicator after a fixed 2000 ms, whenever the request
                // returns; pageNumber is not touched here because the last successful load already
                // advanced it.
                refreshLayout.finishLoadMore(2000);
                getPictureList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so the response replaces the list instead of being
                // appended.
                pageNumber = 1;
                refreshLayout.finishRefresh(2000);
                getPictureList();
            }
        });
        //屏幕宽度
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        d.getSize(outSize);

        adapter = new PictureAdapter(getContext(), null,outSize.x);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PictureListBean.DataDTO entity = (PictureListBean.DataDTO) adapter.getData().get(position);
                // Only classify "2" opens PicDetailActivity with its own extra keys; every other
                // code opens HeadDetailActivity. The id is sent as a String, built by
                // concatenating it with "".
                startActivity(new Intent(getContext(),classifytype.equals("2")?PicDetailActivity.class:HeadDetailActivity.class)
                        .putExtra(classifytype.equals("2")?PicDetailActivity.PICTUREID:HeadDetailActivity.PICTUREID,entity.getId()+"")
                        .putExtra(classifytype.equals("2")? PicDetailActivity.PDURL:HeadDetailActivity.DURL,entity.getImgUrl())
                        .putExtra(classifytype.equals("2")? PicDetailActivity.PDISSC:HeadDetailActivity.DISSC,entity.getIsCollect())
                        .putExtra(classifytype.equals("2")? PicDetailActivity.PDDOWNCOUNT:HeadDetailActivity.DDOWNCOUNT, entity.getDownloadCount()));
            }
        });
    }

    @Override
    protected void loadData() {
        if (getArguments()!=null){
            Bundle bundle = getArguments();
           type= bundle.getString(PICTYPE);
            classifytype= bundle.getString(CLASSIFYTYPE);
            // The three fixed labels map to COLLECT, VIEW and DOWNLOAD, which are sent as the
            // request's type parameter.
            if (type.equals("我的收藏")){
                listType="COLLECT";
            }else if (type.equals("我的浏览")){
                listType="VIEW";
            }else if (type.equals("我的下载")){
                listType="DOWNLOAD";
            }
            if (classifytype.equals("1")){
            }
            if (classifytype.equals("2")){
            }
            if (classifytype.equals("3")){
            }
        }
        getPictureList();
    }
    private void getPictureList() {
        // With no stored uuid no request is made at all, so the grid stays as it is and pageNumber
        // does not move.
        String uuid = (String) SharePreferenceUtils.get(mContext, "loginUuid", "");
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
                EasyHttp.post("/api/bantang/userOpeateLog/userOpreateList")
                        .params("uuid", uuid)
                        .params("type", listType)
                        .params("pageSize", "10")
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
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            PictureListBean dataBean = JSON.parseObject(response, PictureListBean.class);
                            if (dataBean.getData()!=null){
                                // A page shorter than the page size of 10 turns off further
                                // load-more. For example, 10 items and then 4: the second call
                                // appends 4, sets no-more-data and leaves pageNumber at 3.
                                smartRefreshLayout.setNoMoreData(dataBean.getData().size()<10);
                                if (pageNumber==1){
                                    adapter.setNewData(dataBean.getData());
                                }else {
                                    adapter.addData(dataBean.getData());
                                }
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
