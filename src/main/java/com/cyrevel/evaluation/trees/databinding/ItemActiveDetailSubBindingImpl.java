/*
 * Concrete binding that copies fields of an ActiveReplyBean into the item views, driven by a
 * bitmask of dirty flags. Bit 0x1 marks a new or wholly changed bean, 0x2 praise state, 0x4 reply
 * time text, 0x8 score and 0x10 a full invalidation; setItemBean and onChangeItemBean set bits
 * under a lock and request a rebind. executeBindings takes and clears the mask, then refreshes
 * only the view groups whose mask overlaps it, so a score change redraws just the star rating.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.widget.baseview.CourseStarView;
import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ActiveReplyBean;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils;

public class ItemActiveDetailSubBindingImpl extends ItemActiveDetailSubBinding {

    /**
     * Null because the layout includes no other layouts, so hasPendingBindings checks only this
     * binding's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View mboundView9;

    public ItemActiveDetailSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 11 views, indices 0 to 10, from the root; the array positions decide which view
        // goes to which field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemActiveDetailSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects; the item bean is observed as local field 0,
        // matching updateRegistration(0, …) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[8]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[7]
                , (CourseStarView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        // Clears the tags used to find bound views during mapping, leaving the tag free for other
        // uses.
        this.ivHead.setTag(null);
        this.ivLook.setTag(null);
        this.ivParise.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView2.setTag(null);
        this.starView.setTag(null);
        this.tvClassName.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the 0x10 bit, so the first executeBindings refreshes every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not handled here.
        if (BR.itemBean == variableId) {
            setItemBean((ActiveReplyBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemBean(@Nullable ActiveReplyBean ItemBean) {
        // Moves the observer to the new bean, so changes on the previous bean no longer mark this
        // binding dirty.
        updateRegistration(0, ItemBean);
        this.mItemBean = ItemBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's itemBean property, then schedules executeBindings.
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item bean, is observed; any other id is reported as unchanged.
        switch (localFieldId) {
            case 0:
                return onChangeItemBean((ActiveReplyBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemBean(ActiveReplyBean ItemBean, int fieldId) {
        // _all means the whole bean changed and sets bit 0x1, which refreshes every view.
        // isPraise, replyTimeAndPraise and score set 0x2, 0x4 and 0x8, each refreshing only its
        // own view group.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.isPraise) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.replyTimeAndPraise) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.score) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the mask under the lock, so a change arriving during this pass sets
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActiveReplyBean itemBean = mItemBean;
        String itemBeanGradeNameClassName = null;
        String itemBeanReplyTimeAndPraise = null;
        Drawable praiseDrawable = null;
        Drawable itemBeanDefaultLogo = null;
        String itemBeanUserName = null;
        String itemBeanUserLogo = null;
        String itemBeanContent = null;
        String itemBeanAttachUrl = null;
        int itemBeanScore = 0;
        int itemBeanStarVisible = 0;
        int classNameVisibility = 0;
        int studentHiddenVisibility = 0;

        // 0x1f covers all five bits; nothing is read from the bean when none is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x11 means a new bean or full invalidation: logo, name, content, class label and
            // visibility are recomputed.
            if ((dirtyFlags & 0x11L) != 0) {
                String itemBeanClassName = null;
                String itemBeanGradeName = null;
                boolean itemBeanIsStudent = false;
                // With a null bean the strings stay null and the ints stay 0; 0 equals
                // View.VISIBLE, so the star views become visible, the class name is hidden and
                // mboundView4 is shown.
                if (itemBean != null) {
                    itemBeanClassName = itemBean.getClassName();
                    itemBeanUserLogo = itemBean.getUserLogo();
                    itemBeanDefaultLogo = itemBean.getDefaultLogo();
                    itemBeanUserName = itemBean.getUserName();
                    itemBeanContent = itemBean.getContent();
                    itemBeanGradeName = itemBean.getGradeName();
                    itemBeanIsStudent = itemBean.isStudent();
                    // The bean returns a ready visibility value, applied to both mboundView9 and
                    // starView.
                    itemBeanStarVisible = itemBean.isStarVisible();
                    itemBeanAttachUrl = itemBean.getAttachUrl();
                }
                if (itemBeanIsStudent) {
                    dirtyFlags |= 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L;
                }

                // Concatenated with no separator, e.g. grade "G2" and class "C3" show as "G2C3".
                itemBeanGradeNameClassName = itemBeanGradeName + itemBeanClassName;
                // class name is shown for students only, the other label for everyone else
                classNameVisibility = itemBeanIsStudent ? View.VISIBLE : View.GONE;
                studentHiddenVisibility = itemBeanIsStudent ? View.GONE : View.VISIBLE;
            }
            // 0x15: new bean, invalidation or a reply time and praise change.
            if ((dirtyFlags & 0x15L) != 0 && itemBean != null) {
                itemBeanReplyTimeAndPraise = itemBean.getReplyTimeAndPraise();
            }
            // 0x19: new bean, invalidation or a score change; a null bean leaves the score at 0
            // stars.
            if ((dirtyFlags & 0x19L) != 0 && itemBean != null) {
                itemBeanScore = itemBean.getScore();
            }
            if ((dirtyFlags & 0x13L) != 0) {
                // Only the value 1 counts as praised; a null bean reads as 0 and shows the
                // not-praised icon.
                boolean isPraised = (itemBean != null ? itemBean.getIsPraise() : 0) == 1;
                if (isPraised) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
                // Loads the drawable through the ImageView's own context.
                praiseDrawable = AppCompatResources.getDrawable(ivParise.getContext(),
                        isPraised ? R.drawable.icon_active_zan : R.drawable.icon_active_zan_no);
            }
        }
        // Each block below checks the same mask as the step that computed its values, so views are
        // set only from values computed in this pass.
        if ((dirtyFlags & 0x11L) != 0) {
            DataBindingUtils.loadUrl(this.ivHead, itemBeanUserLogo, itemBeanDefaultLogo, true);
            this.mboundView4.setVisibility(studentHiddenVisibility);
            // Uses the same star visibility value as starView, so the two show and hide together.
            this.mboundView9.setVisibility(itemBeanStarVisible);
            DataBindingUtils.loadMediaFromAttachJson(this.recyclerView2, itemBeanAttachUrl, (Integer) null, (Integer) null);
            this.starView.setVisibility(itemBeanStarVisible);
            TextViewBindingAdapter.setText(this.tvClassName, itemBeanGradeNameClassName);
            this.tvClassName.setVisibility(classNameVisibility);
            TextViewBindingAdapter.setText(this.tvContent, itemBeanContent);
            TextViewBindingAdapter.setText(this.tvTitle, itemBeanUserName);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.ivLook, itemBeanReplyTimeAndPraise);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivParise, praiseDrawable);
        }
        // Sets the star count only; whether the stars show is decided in the 0x11 block.
        if ((dirtyFlags & 0x19L) != 0) {
            this.starView.setSelectedNumber(itemBeanScore);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
