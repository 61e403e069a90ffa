/*
 * Binds one category row: its name, its image, a lock icon and a click on the whole row. The
 * setters store a category or a view model, set a dirty bit and request a rebind. executeBindings
 * later reads and clears those bits under the lock and pushes the values into the views. Bit 0x1
 * marks the category, 0x2 the view model and 0x4 a full refresh. The constructor calls
 * invalidateAll, so the first pass also installs the row's click listener, which calls the view
 * model's openCategory with the current category.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.BR;
import com.landetor.ringtones.R;

/**
 * Implements the click Listener so that the shared click callback, built with source id 1, routes
 * back into _internalCallbackOnClick.
 */
public class CategoryListItemBindingImpl extends CategoryListItemBinding implements com.landetor.ringtones.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings locates every view in this row
        // through its binding expression.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root row; it carries the click listener set in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One listener instance, built in the constructor and reused on every pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CategoryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root row, and slots 1 to 3 are the image, the name and the
        // lock icon, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CategoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.categoryImage.setTag(null);
        this.categoryName.setTag(null);
        this.lockIcon.setTag(null);
        // Stores this binding on the root, so a later bind(view) on the same root finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.landetor.ringtones.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass sets every view and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: with flags 0x4, both the 0x7 test and the 0x4 test in executeBindings
                // pass, so every view and the listener are set. A later setCategory alone sets
                // 0x1, which passes only the 0x7 test.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for the category and viewModel ids and false for any other id. A non-null
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.category == variableId) {
            setCategory((com.landetor.core.database.ringtones.relations.CategoryFullData) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.CategoryListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable com.landetor.core.database.ringtones.relations.CategoryFullData Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Sets the bit under the same lock that executeBindings uses to read and clear the
            // flags, so a change that races a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        // requestRebind schedules executeBindings rather than running it inline, so several setter
        // calls in a row lead to one pass.
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.CategoryListItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so a new view model recomputes the whole row.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0). The premium value is
        // therefore read only when a pass runs because of a setter or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot, then clear: a setter that runs after this point sets fresh bits and gets
            // its own pass.
            mDirtyFlags = 0;
        }
        // Copies the fields once, so the whole pass uses one category and one view model even if a
        // setter swaps them meanwhile.
        com.landetor.core.database.ringtones.relations.CategoryFullData category = mCategory;
        com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.CategoryListItem viewModel = mViewModel;
        java.lang.String categoryCatNameCatName = null;
        java.lang.String categoryCategoryImageUrl = null;
        // These defaults apply when the category or the view model is null: no name, no image URL,
        // lock type FREE, not unlocked and not premium. Together they leave the lock icon hidden.
        int categoryCategoryLockTypeId = com.landetor.common.ui.constants.CategoryLockTypeEnum.FREE.getValue();
        boolean categoryIsUnlocked = false;
        boolean viewModelIsUserPremium = false;

        // Any of the three bits means at least one input changed, so every value is read again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (category != null) {
                    // read category.catName.catName, category.category.image_url, category.category.lock_type_id
                    categoryCatNameCatName = category.getCatName().getCatName();
                    categoryCategoryImageUrl = category.getCategory().getImage_url();
                    categoryCategoryLockTypeId = category.getCategory().getLock_type_id();
                    categoryIsUnlocked = category.isUnlocked();
                }
                // Only a value equal to Boolean.TRUE counts as premium; null or false leave the
                // user treated as non-premium.
                if (viewModel != null) {
                    // read viewModel.isUserPremium.value == true
                    viewModelIsUserPremium = java.lang.Boolean.TRUE.equals(viewModel.isUserPremium().getValue());
                }
        }
        // A locked category shows its lock until the user unlocks it or is premium.
        boolean locked = !viewModelIsUserPremium && !categoryIsUnlocked && categoryCategoryLockTypeId != com.landetor.common.ui.constants.CategoryLockTypeEnum.FREE.getValue();
        // Example: lock type PREMIUM, not unlocked and a non-premium user give locked true and the
        // premium icon. Any other locked type is not PREMIUM, so it gets the video icon.
        boolean premiumLock = categoryCategoryLockTypeId == com.landetor.common.ui.constants.CategoryLockTypeEnum.PREMIUM.getValue();
        if ((dirtyFlags & 0x7L) != 0) {
            // The placeholder drawable is passed along with the URL, which is null when there is
            // no category.
            com.landetor.common.ui.bindings.ImageViewBindingsKt.setImageUrl(this.categoryImage, categoryCategoryImageUrl, R.drawable.category_ringtones_placeholder, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, categoryCatNameCatName);
            this.lockIcon.setVisibility(locked ? android.view.View.VISIBLE : android.view.View.GONE);
            this.lockIcon.setImageResource(premiumLock ? R.drawable.ic_lock_premium : R.drawable.ic_lock_video);
            // The description follows the same premiumLock choice as the icon, so the spoken label
            // matches the image.
            this.lockIcon.setContentDescription(getRoot().getResources().getString(premiumLock ? R.string.ringtones_lock_premium : R.string.ringtones_lock_video));
        }
        // Only the refresh bit installs the listener, so this runs on the first pass and after
        // invalidateAll, not on ordinary data changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.openCategory(category)
        com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.CategoryListItem viewModel = mViewModel;
        // The source id is ignored because the row has one callback. The view model and the
        // category are read at click time, so a click before a view model is set does nothing, and
        // a null category is passed on as it is.
        if (viewModel != null) {
            viewModel.openCategory(mCategory);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
