/*
 * Concrete binding for the dialog layout. The constructor maps the view tree into a 13-slot array,
 * hands the views to the base class and marks the binding dirty. Two bits in mDirtyFlags drive
 * updates: setViewModel sets 0x1 and invalidateAll sets 0x2. On either bit, executeBindings reads
 * the category image URL and unlock label from the model and writes them into imageView10 and
 * unlockLabel. No observed fields are registered, so the model is read only when one of these bits
 * is set.
 */
package com.landetor.classes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.BR;
import com.landetor.classes.R;
import com.landetor.classes.ui.viewmodel.DialogRWIViewModel;

public class DialogRwiBindingImpl extends DialogRwiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts here. Views are found by id through the table below; for example,
        // R.id.cancelBtn goes to slot 12, which is cast to ImageView for cancelBtn. Slots 0 to 2
        // hold rootWrap, imageView10 and unlockLabel.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_wrapper, 3);
        sViewsWithIds.put(R.id.content_wrap, 4);
        sViewsWithIds.put(R.id.image_wrap, 5);
        sViewsWithIds.put(R.id.imageView7, 6);
        sViewsWithIds.put(R.id.bottom_wrapper, 7);
        sViewsWithIds.put(R.id.watch_ad_to_label, 8);
        sViewsWithIds.put(R.id.bottom_timer_wrap, 9);
        sViewsWithIds.put(R.id.progressBarLoading, 10);
        sViewsWithIds.put(R.id.remaining_time, 11);
        sViewsWithIds.put(R.id.cancelBtn, 12);
    }

    public DialogRwiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count (indexes 0 through 12), matching the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogRwiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags on the root and on the two views that executeBindings writes to.
        this.imageView10.setTag(null);
        this.rootWrap.setTag(null);
        this.unlockLabel.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass fills the image and the label even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops any pending 0x1. Either bit alone triggers the same reads
                // in executeBindings, so no update is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Matches only BR.viewModel; any other id returns false so the caller knows it was not
        // taken.
        if (BR.viewModel == variableId) {
            // Any other type passed for the viewModel throws ClassCastException.
            setViewModel((DialogRWIViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DialogRWIViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 under the same lock executeBindings uses, so the next pass sees the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        // Announces the viewModel variable so that observers of this binding see the new model.
        notifyPropertyChanged(BR.viewModel);
        // Requests a pass rather than binding at once. Repeated calls before it runs just set the
        // same bit again, and the pass uses the latest mViewModel.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock. The model is then read once into a local, so one
            // pass works from one model.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCategoryImageUrl = null;
        java.lang.String viewModelCategoryUnlockLabel = null;
        com.landetor.classes.ui.viewmodel.DialogRWIViewModel viewModel = mViewModel;

        // 0x3 covers both bits: after setViewModel (0x1) or invalidateAll (0x2) the mask is
        // non-zero and the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model neither getter is called, and both strings stay null.
                if (viewModel != null) {
                    // read viewModel.getCategoryImageUrl()
                    viewModelCategoryImageUrl = viewModel.getCategoryImageUrl();
                    // read viewModel.getCategoryUnlockLabel()
                    viewModelCategoryUnlockLabel = viewModel.getCategoryUnlockLabel();
                }
        }
        // Uses the same mask as above, so the views are written exactly when values were read. A
        // null model passes null to both setters, and R.drawable.category_ringtones_placeholder is
        // always passed to setImageUrl.
        if ((dirtyFlags & 0x3L) != 0) {

            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.imageView10, viewModelCategoryImageUrl, R.drawable.category_ringtones_placeholder, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unlockLabel, viewModelCategoryUnlockLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
