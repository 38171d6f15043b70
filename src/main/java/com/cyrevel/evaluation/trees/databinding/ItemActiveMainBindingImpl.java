/*
 * Maps the inflated card tree into the handles of ItemActiveMainBinding, observes the ActiveBean
 * as slot 0 and copies its values into the views. setItemBean and the bean's property callbacks
 * (via onFieldChange) each OR a bit into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits. Its masks 0x9, 0xb and 0xd decide which views
 * are rewritten, so a count change touches one TextView instead of the whole card.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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
 * Binds an ActiveBean to the card layout. Dirty bits: 0x1 means the bean was replaced or all of
 * its properties changed, 0x2 means lookNum changed, 0x4 means replyNumStr changed, and 0x8
 * means a full invalidation.
 */
@SuppressWarnings("unused")
public class ItemActiveMainBindingImpl extends ItemActiveMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by id and get the fixed slots 9, 10 and 11;
     * slots 0 to 8 hold the root and the views the constructor later untags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.iv_look, 10);
        sViewsWithIds.put(R.id.iv_replay, 11);
    }

    private long mDirtyFlags = -1L;
    /**
     * Root CardView from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final CardView mboundView0;

    public ItemActiveMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 12 is the slot count and must stay above the highest slot, 11, from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemActiveMainBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each slot is cast to the handle type the base constructor expects, so a slot pointing at
        // another kind of view fails with ClassCastException; 1 is the single observable slot.
        super(bindingComponent, root, 1, (ImageView) bindings[10], (ImageView) bindings[11],
                (View) bindings[9], (RecyclerView) bindings[6], (TagLayoutView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[1]
        );
        this.mboundView0 = (CardView) bindings[0];
        // mapBindings found these views by their tags, which are cleared once the references are
        // held.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.tagLayout.setTag(null);
        this.tvContent.setTag(null);
        this.tvCreator.setTag(null);
        this.tvLook.setTag(null);
        this.tvReplay.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone passes all three masks, since 0x8 & 0x9, 0x8 &
            // 0xb and 0x8 & 0xd are each nonzero.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (BR.itemBean == variableId) {
            setItemBean((ActiveBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemBean(@Nullable ActiveBean itemBean) {
        // Moves the property listener from the old bean to this one in slot 0, so only the current
        // bean reaches onFieldChange; null just drops the old listener.
        updateRegistration(0, itemBean);
        this.mItemBean = itemBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        // Schedules executeBindings instead of running it, so several changes made before it runs
        // share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, matching the count 1 in the constructor; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeItemBean((ActiveBean) object, fieldId);
        }
        return false;
    }

    /**
     * _all sets 0x1, which rebinds every view. lookNum and replyNumStr set 0x2 and 0x4, which only
     * refresh the look and reply counts through masks 0xb and 0xd. Any other id returns false and
     * marks nothing.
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
        // Reading and clearing the flags in one locked step means a change that arrives while
        // views are being written sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActiveBean itemBean = mItemBean;
        String lookNum = null;
        String attachUrl = null;
        ArrayList<TagBean> itemBeanTagArr = null;
        int itemBeanStatusColor = 0;
        String itemBeanContent = null;
        String itemBeanStatusStr = null;
        String itemBeanCreatorStr = null;
        int tvStatusVISIBILITY = 0;
        int itemBeanAttachItemWidth = 0;
        String itemBeanTitle = null;
        int itemBeanCommunityStatus = 0;
        String replyNumStr = null;

        // 0x9 = 0x1|0x8: the other fields are read only for a new bean, an all-properties change
        // or a full invalidation. A lookNum change alone leaves 0x2; 0x2 & 0x9 and 0x2 & 0xd are
        // 0, so only tvLook is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {

            // With a null bean each local keeps its default, null text and 0 numbers, so the views
            // are cleared; communityStatus 0 is not -1, so the status label stays visible.
            if (itemBean != null) {
                // read itemBean.communityStatus
                itemBeanCommunityStatus = itemBean.getCommunityStatus();
                // read itemBean.tagArr
                itemBeanTagArr = itemBean.getTagArr();
                // read itemBean.statusColor
                itemBeanStatusColor = itemBean.getStatusColor();
                // read itemBean.content
                itemBeanContent = itemBean.getContent();
                // read itemBean.statusStr
                itemBeanStatusStr = itemBean.getStatusStr();
                // read itemBean.attachItemWidth
                itemBeanAttachItemWidth = itemBean.getAttachItemWidth();
                // read itemBean.creatorStr
                itemBeanCreatorStr = itemBean.getCreatorStr();
                // read itemBean.attachUrl
                attachUrl = itemBean.getAttachUrl();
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
        // 0xd = 0x1|0x4|0x8: the reply count is reread for a new bean, for replyNumStr or for a
        // full invalidation, but not for lookNum.
        if ((dirtyFlags & 0xdL) != 0) {

            if (itemBean != null) {
                // read itemBean.replyNumStr
                replyNumStr = itemBean.getReplyNumStr();
            }
        }
        // 0xb = 0x1|0x2|0x8: the look count is reread for a new bean, for lookNum or for a full
        // invalidation, but not for replyNumStr.
        if ((dirtyFlags & 0xbL) != 0) {

            if (itemBean != null) {
                // read itemBean.lookNum
                lookNum = itemBean.getLookNum();
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            // Hands recyclerView, the attachment URL, the constant 3 and the item width to the
            // shared media helper; the detail binding passes null where this passes 3.
            DataBindingUtils.loadMediaFromAttachJson(this.recyclerView, attachUrl, 3, itemBeanAttachItemWidth);
            // Hands the tag layout and tag list to ActiveBean's static setTag; the list is null
            // when the bean is null.
            ActiveBean.setTag(this.tagLayout, itemBeanTagArr);
            TextViewBindingAdapter.setText(this.tvContent, itemBeanContent);
            TextViewBindingAdapter.setText(this.tvCreator, itemBeanCreatorStr);
            TextViewBindingAdapter.setText(this.tvStatus, itemBeanStatusStr);
            // 8 is View.GONE and 0 is View.VISIBLE, so communityStatus -1 removes the status label
            // from the layout and any other value shows it.
            this.tvStatus.setVisibility(tvStatusVISIBILITY);
            // The int color becomes a ColorDrawable background; a null bean gives 0, a fully
            // transparent color.
            ViewBindingAdapter.setBackground(this.tvStatus, Converters.convertColorToDrawable(itemBeanStatusColor));
            TextViewBindingAdapter.setText(this.tvTitle, itemBeanTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.tvLook, lookNum);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvReplay, replyNumStr);
        }
    }
}
