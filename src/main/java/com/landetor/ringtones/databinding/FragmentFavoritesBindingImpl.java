/*
 * Drives the favorites screen: a view state decides whether the list include or the empty include
 * is visible. The constructor takes both include bindings from mapBindings and registers them as
 * contained bindings. Invalidation, pending checks, the lifecycle owner and each bind pass are
 * then passed on to both children. setFavViewState sets dirty bit 0x1; executeBindings applies
 * visibility from the state and then runs the children's own bindings.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.BR;
import com.landetor.ringtones.R;

public class FragmentFavoritesBindingImpl extends FragmentFavoritesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Includes under the root (index 0): the list layout fills slot 1 and the empty layout
        // fills slot 2. mapBindings puts ready bindings in those slots rather than views.
        sIncludes.setIncludes(0, 
            new String[] {"view_favorites_list", "view_favorite_list_empty"},
            new int[] {1, 2},
            new int[] {R.layout.view_favorites_list, R.layout.view_favorite_list_empty});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root frame plus the two include bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ViewFavoritesListBinding) bindings[1]
            , (ViewFavoriteListEmptyBinding) bindings[2]
            );
        // Links each child to this binding, so a child's rebind request goes to this parent and
        // runs inside its pass.
        setContainedBinding(this.includeListFavorites);
        setContainedBinding(this.includeListFavoritesEmpty);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Refresh bit 0x2 falls inside the 0x3 mask, so a refresh alone still recomputes
                // visibility.
                mDirtyFlags = 0x2L;
        }
        // Children are invalidated too, so a full refresh reaches the nested layouts.
        includeListFavorites.invalidateAll();
        includeListFavoritesEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if this binding or either child has work, since a child's rebind waits
        // for this pass.
        if (includeListFavorites.hasPendingBindings()) {
            return true;
        }
        if (includeListFavoritesEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.favViewState == variableId) {
            setFavViewState((com.landetor.common.ui.viewstate.FavoritesViewState) variable);
        }
        else {
            // Any id other than favViewState is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFavViewState(@Nullable com.landetor.common.ui.viewstate.FavoritesViewState FavViewState) {
        this.mFavViewState = FavViewState;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.favViewState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so expressions in the included layouts follow this
        // screen's lifecycle.
        includeListFavorites.setLifecycleOwner(lifecycleOwner);
        includeListFavoritesEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setter and invalidateAll start a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.common.ui.viewstate.FavoritesViewState favViewState = mFavViewState;
        // Defaults to false, so a null state shows the empty include.
        boolean favViewStateListed = false;

        // Example: state Listed gives true, so the list is VISIBLE and the empty view GONE; any
        // other value, null included, flips both.
        if ((dirtyFlags & 0x3L) != 0) {
                // read favViewState == FavoritesViewState.Listed
                favViewStateListed = favViewState == com.landetor.common.ui.viewstate.FavoritesViewState.Listed;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two roots always get opposite visibility, so one include shows after each pass
            // that runs this block.
            this.includeListFavorites.getRoot().setVisibility(favViewStateListed ? android.view.View.VISIBLE : android.view.View.GONE);
            this.includeListFavoritesEmpty.getRoot().setVisibility(favViewStateListed ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Runs each child's pending bindings inside this pass, which is how contained children get
        // rebound.
        executeBindingsOn(includeListFavorites);
        executeBindingsOn(includeListFavoritesEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): favViewState
        flag 1 (0x2L): null
    flag mapping end*/
}
