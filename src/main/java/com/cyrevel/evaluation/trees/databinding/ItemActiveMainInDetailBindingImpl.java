/*
 * Maps the inflated detail-page item into the handles of ItemActiveMainInDetailBinding, listens to
 * the ActiveBean in observable slot 0 and copies its fields into the views. setItemBean and the
 * bean's property callbacks each set a dirty bit under the object lock and request a rebind.
 * executeBindings then takes and clears the bits and uses the masks 0x9, 0xb and 0xd to choose
 * which views to write. Compared with the card binding, it shows creatorStr1, passes null rather
 * than 3 to the media helper and exposes its root as itemActive.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.widget.TagLayoutView;
import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ActiveBean;
import com.cyrevel.evaluation.trees.bean.TagBean;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils;

import java.util.ArrayList;

/**
 * Same dirty bits as the card binding: 0x1 for a new bean or all properties, 0x2 for lookNum,
 * 0x4 for replyNumStr, and 0x8 for a full invalidation.
 */
@SuppressWarnings("unused")
public class ItemActiveMainInDetailBindingImpl extends ItemActiveMainInDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.iv_look, 10);
        sViewsWithIds.put(R.id.iv_replay, 11);
        // check_btn joins the id-only views in slot 12, so the slot count becomes 13.
        sViewsWithIds.put(R.id.check_btn, 12);
    }

    /**
     * All bits are set at first; invalidateAll in the constructor replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemActiveMainInDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 13 is one past slot 12, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemActiveMainInDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0, the root ConstraintLayout, becomes the itemActive handle, so no separate root
        // field is kept; a slot holding a different view kind than its cast fails with
        // ClassCastException.
        super(bindingComponent, root, 1, (TextView) bindings[12], (ConstraintLayout) bindings[0],
                (ImageView) bindings[10], (ImageView) bindings[11], (View) bindings[9],
                (RecyclerView) bindings[6], (TagLayoutView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[2], (TextView) bindings[1]
        );
        // Clears the tags mapBindings used to find these views; checkBtn and the other id-only
        // views were not found by tag and keep theirs.
        this.itemActive.setTag(null);
        this.recyclerViewTemp.setTag(null);
        this.tagLayout.setTag(null);
        this.tvContent.setTag(null);
        this.tvCreator.setTag(null);
        this.tvLook.setTag(null);
        this.tvReplay.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTitle.setTag(null);
        // Lets DataBindingUtil.getBinding on the root find this object.
        setRootTag(root);
        // A first pass then writes every view, even while the bean is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone satisfies all three masks; for example, 0x8 & 0xb = 0x8.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, whether from construction or from a later change, counts as
            // pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.itemBean == variableId) {
            setItemBean((ActiveBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemBean(@Nullable ActiveBean itemBean) {
        // Rebinds slot 0 to the new bean, dropping the listener on the previous one; a null bean
        // leaves slot 0 unobserved.
        updateRegistration(0, itemBean);
        this.mItemBean = itemBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        // Only schedules executeBindings; changes made before it runs are handled in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeItemBean((ActiveBean) object, fieldId);
        }
        return false;
    }

    /**
     * _all rebinds everything through 0x1. lookNum and replyNumStr only refresh the look and
     * reply counts through 0x2 and 0x4. Any other id returns false.
     */
    private boolean onChangeItemBean(ActiveBean ItemBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.lookNum) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.replyNumStr) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Swapping the flags out under the lock lets changes made during the write set bits for a
        // later pass rather than vanish.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActiveBean itemBean = mItemBean;
        String lookNum = null;
        ArrayList<TagBean> itemBeanTagArr = null;
        int itemBeanStatusColor = 0;
        String itemBeanContent = null;
        String itemBeanStatusStr = null;
        int tvStatusVISIBILITY = 0;
        int itemBeanAttachItemWidth = 0;
        String itemBeanTitle = null;
        String itemBeanCreatorStr1 = null;
        int itemBeanCommunityStatus = 0;
        String itemBeanAttachUrl = null;
        String replyNumStr = null;

        // 0x9 = 0x1|0x8. A replyNumStr change alone leaves 0x4: 0x4 & 0x9 and 0x4 & 0xb are 0, but
        // 0x4 & 0xd is 4, so only tvReplay is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {


            // A null bean leaves the defaults (null text and lists, 0 numbers), so communityStatus
            // reads 0 and the status label is shown.
            if (itemBean != null) {
                // read itemBean.communityStatus
                itemBeanCommunityStatus = itemBean.getCommunityStatus();
                // read itemBean.tagArr
                itemBeanTagArr = itemBean.getTagArr();
                // read itemBean.statusColor
                itemBeanStatusColor = itemBean.getStatusColor();
                // read itemBean.content
                itemBeanContent = itemBean.getContent();
                // read itemBean.creatorStr1
                itemBeanCreatorStr1 = itemBean.getCreatorStr1();
                // read itemBean.statusStr
                itemBeanStatusStr = itemBean.getStatusStr();
                // read itemBean.attachItemWidth
                itemBeanAttachItemWidth = itemBean.getAttachItemWidth();
                // read itemBean.attachUrl
                itemBeanAttachUrl = itemBean.getAttachUrl();
                // read itemBean.title
                itemBeanTitle = itemBean.getTitle();
            }


            // read itemBean.communityStatus == -1
            boolean itemBeanCommunityStatusInt1 = itemBeanCommunityStatus == -1;
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemBeanCommunityStatusInt1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read itemBean.communityStatus == -1 ? 8 : 0
            tvStatusVISIBILITY = ((itemBeanCommunityStatusInt1) ? (8) : (0));
        }
        // 0xd = 0x1|0x4|0x8: the reply count is not reread when only lookNum changed.
        if ((dirtyFlags & 0xdL) != 0) {

            if (itemBean != null) {
                // read itemBean.replyNumStr
                replyNumStr = itemBean.getReplyNumStr();
            }
        }
        // 0xb = 0x1|0x2|0x8: the look count is not reread when only replyNumStr changed.
        if ((dirtyFlags & 0xbL) != 0) {

            if (itemBean != null) {
                // read itemBean.lookNum
                lookNum = itemBean.getLookNum();
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Passes null as the third argument, where the card binding passes 3, along with the
            // bean's attachment URL and item width.
            DataBindingUtils.loadMediaFromAttachJson(this.recyclerViewTemp, itemBeanAttachUrl, (Integer) null, itemBeanAttachItemWidth);
            ActiveBean.setTag(this.tagLayout, itemBeanTagArr);
            TextViewBindingAdapter.setText(this.tvContent, itemBeanContent);
            // Shows creatorStr1 here, whereas the card binding shows creatorStr.
            TextViewBindingAdapter.setText(this.tvCreator, itemBeanCreatorStr1);
            TextViewBindingAdapter.setText(this.tvStatus, itemBeanStatusStr);
            // 8 is View.GONE and 0 is View.VISIBLE: communityStatus -1 hides the label and frees
            // its space.
            this.tvStatus.setVisibility(tvStatusVISIBILITY);
            // A null bean yields color 0, a transparent ColorDrawable.
            ViewBindingAdapter.setBackground(this.tvStatus, Converters.convertColorToDrawable(itemBeanStatusColor));
            TextViewBindingAdapter.setText(this.tvTitle, itemBeanTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Writes null, clearing the look count, when the bean is null.
            TextViewBindingAdapter.setText(this.tvLook, lookNum);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvReplay, replyNumStr);
        }
    }
}
