/*
 * Fills the view fields of FragmentEntryActivityBinding and keeps the included go-pro offer
 * binding in step with this one. The static tables give each view a slot, mapBindings fills an
 * 8-slot array from the root, and the private constructor casts the slots into the superclass
 * fields. The layout has no variables, so the work at bind time concerns only the include:
 * invalidation, pending checks, the lifecycle owner and execution are each passed on to goProView.
 * Dirty flag bit 0 marks a change in the include and bit 1 marks a full refresh.
 */
package com.landetor.classes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.BR;
import com.landetor.classes.R;

public class FragmentEntryActivityBindingImpl extends FragmentEntryActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 8 slots. The root, slot 0, hosts an include of view_go_pro_on_start, and that
        // binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_go_pro_on_start"},
            new int[] {1},
            new int[] {R.layout.view_go_pro_on_start});
        // Maps view ids to fixed slots 2 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splash_wrapper, 2);
        sViewsWithIds.put(R.id.splash_icon, 3);
        sViewsWithIds.put(R.id.app_name_txt, 4);
        sViewsWithIds.put(R.id.progress_bar_loading, 5);
        sViewsWithIds.put(R.id.continue_btn, 6);
        sViewsWithIds.put(R.id.white_screen, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEntryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and puts each listed include and each view with a
        // listed id into its slot. The count 8 must match the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEntryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, id 0, which onFieldChange routes to
        // goProView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (ViewGoProOnStartBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[7]
            );
        // Registers the included binding so that it rebinds as part of this one.
        setContainedBinding(this.goProView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's plain tag now that the slots are filled. setRootTag then links this
        // binding to the root, so a later bind of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full refresh. It is assigned rather than or-ed, so it
                // replaces any pending include flag.
                mDirtyFlags = 0x2L;
        }
        // A full refresh also refreshes the go-pro offer.
        goProView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending here too, even when this binding's
        // own flags are clear.
        if (goProView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include then observes through the same owner, so both bindings stop observing
        // together.
        goProView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoProView((ViewGoProOnStartBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoProView(ViewGoProOnStartBinding goProView, int fieldId) {
        // BR._all means every property of the included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The flag is or-ed in, so a pending full-refresh bit stays set. Returning
                    // true makes ViewDataBinding request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist here, so binding clears the flags and binds the include.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now, within this pass, rather than leaving them for
        // a later frame.
        executeBindingsOn(goProView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goProView
        flag 1 (0x2L): null
    flag mapping end*/
}
