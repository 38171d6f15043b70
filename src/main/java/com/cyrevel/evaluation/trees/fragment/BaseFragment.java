/*
 * Keeps the host activity from onAttach and the root view from the first onViewCreated, and tracks
 * whether the view is alive through showView. findViewById, finish and the loading helpers all
 * work through these fields. The loading calls act only when the host is a BaseActivity; otherwise
 * showLoading returns null and dismissLoading does nothing.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.LoadingDialog;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

/**
 * Base of the app's fragments: the host activity, the root view the subclass inflates, the
 * stored user and the host's loading dialog. Each subclass calls initData itself, once the views
 * it uses are found.
 */
public class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View mRootView;
    /** True while the fragment's view exists; results that arrive later are dropped. */
    protected boolean showView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is attached with an Activity as its context; any other
        // context throws ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set only once, so a subclass that assigned mRootView itself in onCreateView keeps its
        // own value.
        if (mRootView == null) {
            mRootView = view;
        }
        showView = true;
    }

    @Override
    public void onDestroyView() {
        showView = false;
        super.onDestroyView();
    }

    protected void initData() {
    }

    public <T extends View> T findViewById(int id) {
        // Prefers mRootView and falls back to getView; if both are null the call throws
        // NullPointerException, so it needs the view to exist.
        return (mRootView != null ? mRootView : getView()).findViewById(id);
    }

    public void finish() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    public UserBean getUser_Bean() {
        return ShareUtils.getUserBean();
    }

    public LoadingDialog showLoading() {
        return mActivity instanceof BaseActivity ? ((BaseActivity) mActivity).showLoading() : null;
    }

    public void dismissLoading() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).dismissLoading();
        }
    }
}
