/*
 * Concrete binding for the main layout. The constructor walks the inflated view tree once into a
 * 14-slot array, casts each slot into the base class fields, then marks the binding dirty. Updates
 * are driven by mDirtyFlags, a bit set guarded by synchronized(this): bit 0x2 sets the pop-up text
 * from a string resource, and bit 0x1 records changes reported by the included header binding.
 * Invalidation, the pending check, the lifecycle owner and execution are all forwarded to the
 * header binding so both update together.
 */
package com.landetor.classes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.BR;
import com.landetor.classes.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (appBarLayout) contains one included layout whose binding goes into slot 3, which
        // becomes includeNavDynamicFeature. The 14 is the total slot count, the same one
        // mapBindings receives below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"header_view_feature_modules_navigation"},
            new int[] {3},
            new int[] {R.layout.header_view_feature_modules_navigation});
        // Maps view ids to array slots. For example, R.id.settings_button goes to slot 5, which
        // the constructor casts to Button for settingsButton. Slots 0 to 3 are absent here; the
        // constructor reads them as the root, appBarLayout, popUpTxt and the header binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 4);
        sViewsWithIds.put(R.id.settings_button, 5);
        sViewsWithIds.put(R.id.section_tutorial_popup, 6);
        sViewsWithIds.put(R.id.imageView5, 7);
        sViewsWithIds.put(R.id.popUpColliderForClick, 8);
        sViewsWithIds.put(R.id.interstitial_blocking_screen, 9);
        sViewsWithIds.put(R.id.progress_bar_loading, 10);
        sViewsWithIds.put(R.id.fullscreen_native_parrent, 11);
        sViewsWithIds.put(R.id.bottom_set_as__native_parrent, 12);
        sViewsWithIds.put(R.id.viewKonfetti, 13);
    }
    /**
     * The layout's root ConstraintLayout from slot 0, kept so its tag can be cleared after
     * mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must fill all 14 slots before the private constructor runs, because the
        // super call takes the views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed as the local field count covers one observed field, the header binding,
        // which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (HeaderViewFeatureModulesNavigationBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[5]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[13]
            );
        // Clears the tags on appBarLayout, the root and popUpTxt once they are captured.
        // setContainedBinding links the header binding to this one.
        this.appBarLayout.setTag(null);
        setContainedBinding(this.includeNavDynamicFeature);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.popUpTxt.setTag(null);
        setRootTag(root);
        // Called last, so the first executeBindings pass sees bit 0x2 and sets the pop-up text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, replacing any bits already set, which schedules the pop-up text.
                // The header binding is invalidated separately right after.
                mDirtyFlags = 0x2L;
        }
        includeNavDynamicFeature.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use. The header is checked outside
            // the lock, so the result is true if either binding has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNavDynamicFeature.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and answers true for every variableId, so no variable is ever reported as
        // rejected.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header binding observes with the same lifecycle owner as this one.
        includeNavDynamicFeature.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header binding; any other id falls through and returns
                // false.
                return onChangeIncludeNavDynamicFeature((HeaderViewFeatureModulesNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNavDynamicFeature(HeaderViewFeatureModulesNavigationBinding includeNavDynamicFeature, int fieldId) {
        // BR._all means every property of the included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 0x1; returning true reports the change as relevant to this binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies, then clears, the flags under the lock, so changes that arrive during binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only bit 0x2 sets the text. After invalidateAll, 0x2 & 0x2 is non-zero and the
            // string is applied, while a header change alone (0x1) skips it.
            this.popUpTxt.setText(R.string.popup_change_sections);
        }
        // Runs on every pass regardless of the flags, leaving the header binding to decide from
        // its own state what to update.
        executeBindingsOn(includeNavDynamicFeature);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNavDynamicFeature
        flag 1 (0x2L): null
    flag mapping end*/
}
