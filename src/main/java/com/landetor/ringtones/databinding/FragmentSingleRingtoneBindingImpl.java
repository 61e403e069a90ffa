/*
 * Shows one ringtone: setRingtone stores the value, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings then copies the name into the TextView and hands the same object to the included
 * player binding. The player is registered as a child, so invalidation, pending checks, lifecycle
 * owner and execution all cascade into it. Bit 0x2 marks a full invalidate, and either bit makes
 * the next pass rewrite both targets.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.BR;
import com.landetor.ringtones.R;

public class FragmentSingleRingtoneBindingImpl extends FragmentSingleRingtoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include is nested in the view at index 0 and fills slot 2, the index the constructor
        // casts to the player binding; 3 is the slot count.
        sIncludes.setIncludes(0, 
            new String[] {"view_single_ringtone_player"},
            new int[] {2},
            new int[] {R.layout.view_single_ringtone_player});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSingleRingtoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSingleRingtoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ViewSingleRingtonePlayerBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Registers the player as a child, so its rebind requests go through this binding.
        setContainedBinding(this.includePlayer);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping leaves binding tags on the bound views; clearing them frees those tags, and only
        // the root gets one back through setRootTag.
        this.mboundView0.setTag(null);
        this.singleRingtoneName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includePlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ringtone == variableId) {
            setRingtone((com.landetor.core.database.ringtones.relations.RingtoneFullData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRingtone(@Nullable com.landetor.core.database.ringtones.relations.RingtoneFullData Ringtone) {
        this.mRingtone = Ringtone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ringtone);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setRingtone that arrives during the
            // pass sets a fresh bit and schedules another rebind, so the value is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.core.database.ringtones.relations.RingtoneFullData ringtone = mRingtone;
        java.lang.String ringtoneRingtoneName = null;

        // Example: after setRingtone the flags are 0x1, and 0x1 & 0x3 is 1; after invalidateAll
        // they are 0x2, giving 2, so both cases update. A null ringtone sends a null name and
        // passes null to the player.
        if ((dirtyFlags & 0x3L) != 0) {
                if (ringtone != null) {
                    // read ringtone.ringtone.name
                    ringtoneRingtoneName = ringtone.getRingtone().getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singleRingtoneName, ringtoneRingtoneName);
            this.includePlayer.setRingtone(ringtone);
        }
        // This runs after the player's ringtone was set above, so the child binds the new value in
        // this same pass.
        executeBindingsOn(includePlayer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ringtone
        flag 1 (0x2L): null
    flag mapping end*/
}
