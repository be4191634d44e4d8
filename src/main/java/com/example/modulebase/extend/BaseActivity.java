/*
 * Base for screens with a view binding. The binding class is found from the subclass's generic
 * argument, its static inflate is called by reflection, and the result becomes the content view
 * before initView and then initData run. It also keeps one reusable progress dialog and a
 * container of Rx subscriptions, both of which are torn down in onDestroy.
 */
package com.example.modulebase.extend;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.example.modulebase.util.DisposableOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;

/**
 * 页面基类：由泛型参数的 inflate(LayoutInflater) 创建 binding 并设为内容，然后 initView()、initData()。
 */
public abstract class BaseActivity<VB extends ViewBinding> extends FragmentActivity implements DisposableOwner {
    protected VB binding;
    protected FragmentActivity mActivity;
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private ProgressDialog mProgressDialog;

    protected abstract void initView();

    protected abstract void initData();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Reads the type argument of the concrete subclass's direct superclass. This works only
        // when the subclass directly extends BaseActivity with a concrete binding class, as
        // LoginActivity does with ActivityLoginBinding.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        try {
            // inflate is static, so invoke is called with a null receiver.
            binding = (VB) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked, so the screen fails during creation rather
            // than running without a binding.
            throw new IllegalStateException(e);
        }
        setContentView(binding.getRoot());
        // binding is assigned and set as content before this call, so subclasses can use its views
        // inside initView.
        initView();
        initData();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgress(String msg) {
        // The dialog is created lazily on the first call and reused afterwards. Later calls only
        // change its message.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void disposed() {
        // clear disposes every held subscription and leaves the container usable for new ones.
        mDisposables.clear();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are stopped and the dialog is dismissed before the framework's own
        // teardown runs.
        disposed();
        dismissProgress();
        super.onDestroy();
    }
}
