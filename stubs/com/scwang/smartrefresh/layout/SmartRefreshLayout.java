// Stand-in for SmartRefreshLayout 1.x: wraps one scrolling view; a pull down while it is at its
// top calls onRefresh, a pull up while it is at its bottom calls onLoadMore unless there is no
// more data. A call stays busy until its finishRefresh / finishLoadMore delay has passed.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int mTouchSlop;
    private OnRefreshLoadMoreListener mListener;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;
    private int mPull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(() -> mRefreshing = false, delayed);
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(() -> mLoading = false, delayed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows one gesture; true while it is a pull that the content cannot scroll for. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && !getChildAt(0).canScrollVertically(-1)) {
                    mPull = 1;
                } else if (dy < -mTouchSlop && !getChildAt(0).canScrollVertically(1)) {
                    mPull = -1;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mPull > 0 && !mRefreshing && mListener != null) {
                    mRefreshing = true;
                    mListener.onRefresh(this);
                } else if (mPull < 0 && !mNoMoreData && !mLoading && mListener != null) {
                    mLoading = true;
                    mListener.onLoadMore(this);
                }
                mPull = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                mPull = 0;
                break;
            default:
                break;
        }
        return mPull != 0;
    }
}
