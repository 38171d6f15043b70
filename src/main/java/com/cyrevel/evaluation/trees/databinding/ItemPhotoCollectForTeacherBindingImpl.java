/*
 * Binds a UserBean to a list item with an avatar ImageView, a name, a sex-and-title text and a
 * time text, and uses the bitmask mDirtyFlags to limit redrawing to what changed. setItemBean, and
 * any change the observed bean reports, set bits in the mask and call requestRebind. The scheduled
 * executeBindings then takes a snapshot of the mask, clears it, and reads only the bean getters
 * that the set bits need. The bean sits in observed slot 0, so when its properties change the
 * binding reaches onChangeItemBean through onFieldChange. The avatar depends on the male flag and
 * faceUrl, while the three texts refresh only when the whole bean changes.
 */
package com.cyrevel.evaluation.trees.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingUtils;

public class ItemPhotoCollectForTeacherBindingImpl extends ItemPhotoCollectForTeacherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are null because this layout has no included layouts and no views that are
        // tracked only by id, so mapBindings finds every view by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemPhotoCollectForTeacherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the number of tagged views, and indices 0 to 4 match the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPhotoCollectForTeacherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 is the bean registered in
        // setItemBean. bindings[1] to bindings[3] become ivHead, tvUserName and tvUserSex.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag mapBindings used to locate each view, which frees the tag for other uses
        // once the references are held in fields.
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserSex.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding from that view
        // can find it.
        setRootTag(root);
        // Schedules the first full bind, so the views get their initial values even before any
        // bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a bit outside the bean bits, yet it falls inside both the 0x7 and 0x5
                // masks. Since 0x4 & 0x7 = 0x4 and 0x4 & 0x5 = 0x4, both the avatar and the text
                // blocks run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left set means executeBindings has not yet consumed a change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this layout lacks that variable.
        if (BR.itemBean == variableId) {
            setItemBean((com.cyrevel.evaluation.trees.bean.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.cyrevel.evaluation.trees.bean.UserBean ItemBean) {
        // Moves observed slot 0 from the previous bean to this one, so later property changes on
        // the new bean reach onFieldChange with localFieldId 0. Passing null leaves nothing
        // observed.
        updateRegistration(0, ItemBean);
        this.mItemBean = ItemBean;
        synchronized(this) {
            // Bit 0x1 lies in both the 0x7 and 0x5 masks, so a new bean refreshes the avatar and
            // all three texts.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners observing this binding itself that its itemBean property changed.
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the bean registered in setItemBean. A true return asks the base class to
        // schedule a rebind, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBean((com.cyrevel.evaluation.trees.bean.UserBean) object, fieldId);
        }
        return false;
    }
    /**
     * _all means the whole bean changed, so the 0x1 bit forces a full rebind. faceUrl sets
     * only 0x2, which refreshes the avatar alone. Other field ids are ignored and return false.
     */
    private boolean onChangeItemBean(com.cyrevel.evaluation.trees.bean.UserBean ItemBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.faceUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String itemBeanTimeStr = null;
        android.graphics.drawable.Drawable itemBeanSexInt1IvHeadAndroidDrawableIconHeadMaleStudentDefaultItemBeanSexInt0IvHeadAndroidDrawableIconHeadFemaleStudentDefault2 = null;
        boolean itemBeanSexInt0 = false;
        String itemBeanName = null;
        com.cyrevel.evaluation.trees.bean.UserBean itemBean = mItemBean;
        java.lang.String itemBeanFaceUrl = null;
        java.lang.String itemBeanUserSexWithTitle = null;

        // The mask is copied and zeroed under the same lock the setters use. A change that arrives
        // while the views are being written sets fresh bits for a later pass instead of being
        // wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // 0x7 covers a new bean, a faceUrl change and the initial bit. For example, a faceUrl-only
        // change sets 0x2: since 0x2 & 0x7 is not zero this block runs, and since 0x2 & 0x5 is
        // zero the text reads below are skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null bean, itemBeanSexInt0 stays false and the URL stays null, so the
                // female default drawable is chosen below.
                if (itemBean != null) {
                    // read itemBean.male
                    itemBeanSexInt0 = itemBean.isMale();
                    // read itemBean.faceUrl
                    itemBeanFaceUrl = itemBean.getFaceUrl();
                }


                if((dirtyFlags & 0x7L) != 0) {
                    if(itemBeanSexInt0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read itemBean.male ? @drawable/icon_head_male_student_default_three : @drawable/icon_head_female_student_default_three
                itemBeanSexInt1IvHeadAndroidDrawableIconHeadMaleStudentDefaultItemBeanSexInt0IvHeadAndroidDrawableIconHeadFemaleStudentDefault2 = itemBeanSexInt0 ?
                    AppCompatResources.getDrawable(ivHead.getContext(), R.drawable.icon_head_male_student_default_three) :
                    AppCompatResources.getDrawable(ivHead.getContext(), R.drawable.icon_head_female_student_default_three);
        }
        // 0x5 means a new bean or the initial bit. faceUrl-only changes do not match, so the three
        // text getters are not called for them.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemBean != null) {
                    // read itemBean.faceTimeStr
                    itemBeanTimeStr = itemBean.getFaceTimeStr();
                    // read itemBean.userName
                    itemBeanName = itemBean.getUserName();
                    // read itemBean.userSexWithTitle
                    itemBeanUserSexWithTitle = itemBean.getUserSexWithTitle();
                }


        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This test uses the same mask as the avatar read above, so the URL and drawable
            // passed here always come from this pass.
            DataBindingUtils.loadUrl(this.ivHead, itemBeanFaceUrl, itemBeanSexInt1IvHeadAndroidDrawableIconHeadMaleStudentDefaultItemBeanSexInt0IvHeadAndroidDrawableIconHeadFemaleStudentDefault2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // mboundView4 has no public field, so this time text can be set only through this
            // binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemBeanTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, itemBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserSex, itemBeanUserSexWithTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): itemBean field 3
        flag 2 (0x4L): null
        flag 3 (0x8L): itemBean.male false
        flag 4 (0x10L): itemBean.male true
    flag mapping end*/
}
