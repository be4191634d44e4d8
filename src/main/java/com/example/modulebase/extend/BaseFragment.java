/*
 * Base for fragments: it keeps the host context from onAttach and the inflated root view, runs
 * initview and then loadData once the view exists, and routes progress calls to the host
 * BaseActivity. isLoging reads the same preference key that LoginActivity writes.
 */
package com.example.modulebase.extend;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.modulebase.util.SharePreferenceUtils;

/**
 * Fragment 基类：加载 getRootViewLayout()，再 initview()、loadData()。
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private View mRootView;

    protected abstract int getRootViewLayout();

    protected abstract void initview();

    protected abstract void loadData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Null before attach. isLoging and Glide calls in subclasses depend on it.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so findViewById below can search this fragment's own views.
        mRootView = inflater.inflate(getRootViewLayout(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview();
        loadData();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // The unchecked cast adopts the caller's expected type, so a wrong type fails at the
        // caller. It is only usable after onCreateView.
        return (T) mRootView.findViewById(id);
    }

    public void showProgress(String msg) {
        ((BaseActivity<?>) requireActivity()).showProgress(msg);
    }

    public void dismissProgress() {
        // When detached there is no dialog to close, so the call is skipped.
        if (getActivity() != null) {
            ((BaseActivity<?>) getActivity()).dismissProgress();
        }
    }

    /**
     * 已登录：存有 loginUuid
     */
    protected boolean isLoging() {
        // Any non-empty stored uuid counts as logged in. The "" default selects the string read.
        return !TextUtils.isEmpty((String) SharePreferenceUtils.get(mContext, "loginUuid", ""));
    }
}
