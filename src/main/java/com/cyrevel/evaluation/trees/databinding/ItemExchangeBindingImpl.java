/*
 * Binds one exchange item card to two inputs. A user bean decides whether teacher-only or
 * student-only views are shown. An exchange bean supplies the image, the texts, the state color
 * and a visibility that depends on surplus. Setters and the user-bean change callback set bits in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits in one locked step, then refreshes only the views whose inputs changed: bit 0x1 is
 * the user, 0x2 the item, and 0x4 marks everything stale after invalidateAll.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.R;

public class ItemExchangeBindingImpl extends ItemExchangeBinding {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids of views that have no binding expression to their slot in the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four ids take slots 11 to 14, and the constructor reads slots 0 to 10 as well.
        // That is why mapBindings is asked for 15 entries.
        sViewsWithIds.put(R.id.tv_state1, 11);
        sViewsWithIds.put(R.id.iv_corn, 12);
        sViewsWithIds.put(R.id.tv_shop, 13);
        sViewsWithIds.put(R.id.tv_buy, 14);
    }

    /**
     * Starts with every bit set so the binding counts as dirty even before the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views written by executeBindings that the superclass does not expose; each is taken from its
     * slot once, in the constructor.
     */
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView7;

    public ItemExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 15-slot array that the private constructor
        // then splits into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the user bean, at local id 0, is ever
        // registered. Each slot index must match the superclass parameter order, or a cast fails
        // with ClassCastException or a field gets the wrong view.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
        );
        // Clears the tags that located each bound view during mapping, so none keeps a leftover
        // tag.
        this.ivExchange.setTag(null);
        this.ivTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.stuBuyView.setTag(null);
        this.tvCorn.setTag(null);
        this.tvCount.setTag(null);
        this.tvHandle.setTag(null);
        this.tvState.setTag(null);
        // Links this binding to the root so the library can find it again from that view.
        setRootTag(root);
        // Forces a first full bind, so views are set from the current beans even if neither setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, any pending bits with 0x4, which both the 0x5 and 0x6
            // masks in executeBindings match.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare so the caller can tell it was
        // ignored; a value of the wrong type throws ClassCastException on the cast.
        boolean variableSet = true;
        if (BR.userBean == variableId) {
            setUserBean((com.cyrevel.evaluation.trees.bean.UserBean) variable);
        } else if (BR.itemBean == variableId) {
            setItemBean((com.cyrevel.evaluation.trees.bean.ExchangeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserBean(@Nullable com.cyrevel.evaluation.trees.bean.UserBean UserBean) {
        // Moves the observer on local field 0 to the new user bean, so its later change
        // notifications reach onFieldChange.
        updateRegistration(0, UserBean);
        this.mUserBean = UserBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userBean);
        // Schedules executeBindings instead of running it here, so several setters in a row lead
        // to one pass.
        super.requestRebind();
    }

    @Override
    public void setItemBean(@Nullable com.cyrevel.evaluation.trees.bean.ExchangeBean ItemBean) {
        // The item bean is not registered, so changes made inside it after this call show only
        // after it is set again or invalidateAll is called.
        this.mItemBean = ItemBean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeUserBean((com.cyrevel.evaluation.trees.bean.UserBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserBean(com.cyrevel.evaluation.trees.bean.UserBean UserBean, int fieldId) {
        // Only a whole-object change, _all, marks the user dirty. A change notified for a
        // single property returns false and does not rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a setter on another thread adds its
        // bit for the next pass instead of having it erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bean is read once, so one pass works from a single pair of values even if a setter
        // runs meanwhile.
        com.cyrevel.evaluation.trees.bean.UserBean userBean = mUserBean;
        com.cyrevel.evaluation.trees.bean.ExchangeBean itemBean = mItemBean;
        boolean userBeanIsTeacher = false;
        int tvHandleAndroidVisibility = 0;
        int mboundView7AndroidVisibility = 0;
        java.lang.String tvCountItemNumHtml = null;
        java.lang.String ivExchangeItemImgUrl = null;
        boolean itemHasSurplus = false;
        java.lang.String tvCornjavaLangStringItemPriceStr = null;
        java.lang.String tvStateItemOnLineStatus = null;
        java.lang.String mboundView7ItemCreateName = null;
        int tvStateItemOnLineStatusColor = 0;
        java.lang.String ivTitleItemTitle = null;
        int mboundView2AndroidVisibility = 0;

        // Mask 0x5 is the user bit 0x1 or the full-invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null user bean userBeanIsTeacher stays false, so the student views are the
            // ones shown.
            if (userBean != null) {
                // read userBean.teacher
                userBeanIsTeacher = userBean.isTeacher();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (userBeanIsTeacher) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
            }

            // teacher-only views: mboundView5, tvHandle
            tvHandleAndroidVisibility = ((userBeanIsTeacher) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // student-only views: mboundView7, stuBuyView
            mboundView7AndroidVisibility = ((userBeanIsTeacher) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Mask 0x6 is the item bit 0x2 or 0x4. With a null item bean every string stays null, the
        // color 0 and itemHasSurplus false, so mboundView2 is shown.
        if ((dirtyFlags & 0x6L) != 0) {

            if (itemBean != null) {
                // read itemBean.NumHtml
                tvCountItemNumHtml = itemBean.getNumHtml();
                // read itemBean.imgUrl
                ivExchangeItemImgUrl = itemBean.getImgUrl();
                // read itemBean.HasSurplus
                itemHasSurplus = itemBean.getHasSurplus();
                // read itemBean.PriceStr
                tvCornjavaLangStringItemPriceStr = itemBean.getPriceStr();
                // read itemBean.OnLineStatus
                tvStateItemOnLineStatus = itemBean.getOnLineStatus();
                // read itemBean.CreateName
                mboundView7ItemCreateName = itemBean.getCreateName();
                // read itemBean.OnLineStatusColor
                tvStateItemOnLineStatusColor = itemBean.getOnLineStatusColor();
                // read itemBean.title
                ivTitleItemTitle = itemBean.getTitle();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemHasSurplus) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read itemBean.HasSurplus ? View.GONE : View.VISIBLE
            mboundView2AndroidVisibility = ((itemHasSurplus) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, after only setItemBean the bits are 0x2: this block runs and the 0x5 block
        // below is skipped, leaving the teacher and student visibilities as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the URL and the same icon_no_img drawable for both image arguments; each
            // drawable is resolved again from the view's context on every pass.
            com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils.loadUrl(this.ivExchange, ivExchangeItemImgUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivExchange.getContext(), R.drawable.icon_no_img), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivExchange.getContext(), R.drawable.icon_no_img));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivTitle, ivTitleItemTitle);
            this.mboundView2.setVisibility(mboundView2AndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7ItemCreateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCorn, tvCornjavaLangStringItemPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, tvCountItemNumHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, tvStateItemOnLineStatus);
            // A null item leaves the color at 0, which is fully transparent ARGB, so the state
            // text becomes invisible.
            this.tvState.setTextColor(tvStateItemOnLineStatusColor);
        }
        // For example, setUserBean with a teacher gives bits 0x1: mboundView5 and tvHandle become
        // VISIBLE, while mboundView7 and stuBuyView become GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView5.setVisibility(tvHandleAndroidVisibility);
            this.mboundView7.setVisibility(mboundView7AndroidVisibility);
            // stuBuyView deliberately shares mboundView7's value, so the two student views always
            // match.
            this.stuBuyView.setVisibility(mboundView7AndroidVisibility);
            this.tvHandle.setVisibility(tvHandleAndroidVisibility);
        }
    }
}
