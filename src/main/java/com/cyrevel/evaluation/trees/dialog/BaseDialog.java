/*
 * Gives every dialog of the app the same setup. The layout is inflated with no parent and set as
 * the content before any subclass code runs, so subclass constructors can call findViewById right
 * after super. The default theme is R.style.dialogSelf. The backdrop-close switch works by
 * replacing the root's own click listener. getUser_Bean asks ShareUtils for the stored user on
 * each call and caches nothing.
 */
package com.cyrevel.evaluation.trees.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

/**
 * Base of the app's dialogs: inflates the given layout as the whole content, full size, and keeps
 * it in mRootView. It is also a click listener, so subclasses can pass this to their buttons and
 * override onClick. Unlike com.lornevik.update.BaseDialog it calls no init hooks (subclasses keep
 * private initView/initData methods of their own and call them from their constructors).
 */
public class BaseDialog extends Dialog implements View.OnClickListener {
    protected Context mContext;
    protected View mRootView;

    public BaseDialog(Context context, int layoutId) {
        this(context, layoutId, R.style.dialogSelf);
    }

    public BaseDialog(Context context, int layoutId, int theme) {
        super(context, theme);
        mContext = context;
        // Inflated with a null parent, so the root's own layout_ attributes are ignored; the
        // explicit MATCH_PARENT params on the next line take their place.
        mRootView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layouts draw their own backdrop, so the window takes the whole screen. Callers may
        // still set another size before show().
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * With true, a tap on the root itself (the backdrop) closes the dialog; children that handle
     * their own clicks keep them.
     */
    public void setCanClickBGDismiss(boolean canClickBGDismiss) {
        // Either branch replaces any click listener that a subclass had put on the root view.
        if (canClickBGDismiss) {
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            mRootView.setOnClickListener(null);
        }
    }

    /**
     * Does nothing; subclasses that register this as a listener override it.
     */
    @Override
    public void onClick(View v) {
    }

    public UserBean getUser_Bean() {
        return ShareUtils.getUserBean();
    }
}
