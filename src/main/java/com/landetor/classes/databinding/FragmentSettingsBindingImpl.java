/*
 * Concrete binding for fragment_settings: it collects the layout's views into an array, hands them
 * to the abstract parent's constructor, and keeps a dirty-flag word that marks when a rebind is
 * due. A static table fixes each view id's slot in the array, and the parent constructor reads
 * those slots back in a fixed order. The two variables are stored as plain fields, and
 * executeBindings only clears the flags, so setting a variable does not change any view.
 * invalidateAll, hasPendingBindings and executeBindings touch the flags only while holding the
 * binding's own lock.
 */
package com.landetor.classes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landetor.classes.BR;
import com.landetor.classes.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    /**
     * Set to null below, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids use
     * 1 through 35. For example, R.id.notif_switch maps to 9, and the constructor casts
     * bindings[9] to SwitchCompat for notifSwitch.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.settings_title, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.settings_scroll, 4);
        sViewsWithIds.put(R.id.settings_wrap, 5);
        sViewsWithIds.put(R.id.textView16, 6);
        sViewsWithIds.put(R.id.notif_wrap, 7);
        sViewsWithIds.put(R.id.textView17, 8);
        sViewsWithIds.put(R.id.notif_switch, 9);
        sViewsWithIds.put(R.id.theme_wrap, 10);
        sViewsWithIds.put(R.id.textView18, 11);
        sViewsWithIds.put(R.id.theme_choice, 12);
        sViewsWithIds.put(R.id.language_wrap, 13);
        sViewsWithIds.put(R.id.languageName, 14);
        sViewsWithIds.put(R.id.language_choice, 15);
        sViewsWithIds.put(R.id.cl_cache_wrap, 16);
        sViewsWithIds.put(R.id.textView6, 17);
        sViewsWithIds.put(R.id.cl_cache_label, 18);
        sViewsWithIds.put(R.id.imageView_divider, 19);
        sViewsWithIds.put(R.id.textView10, 20);
        sViewsWithIds.put(R.id.version_wrap, 21);
        sViewsWithIds.put(R.id.textView11, 22);
        sViewsWithIds.put(R.id.app_version, 23);
        sViewsWithIds.put(R.id.rate_wrap, 24);
        sViewsWithIds.put(R.id.textView20, 25);
        sViewsWithIds.put(R.id.share_wrap, 26);
        sViewsWithIds.put(R.id.textView22, 27);
        sViewsWithIds.put(R.id.more_apps_wrap, 28);
        sViewsWithIds.put(R.id.textView25, 29);
        sViewsWithIds.put(R.id.privacy_wrap, 30);
        sViewsWithIds.put(R.id.textView23, 31);
        sViewsWithIds.put(R.id.manage_consent_wrap, 32);
        sViewsWithIds.put(R.id.manage_consent_txt, 33);
        sViewsWithIds.put(R.id.terms_of_use_wrap, 34);
        sViewsWithIds.put(R.id.textView21, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Scans the inflated tree once: mapBindings fills an array of 36 slots, the root plus one per
     * entry in sViewsWithIds, and the private constructor reads it.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing here is observed; each later argument
        // is cast from the slot sViewsWithIds gives its id, so bindings[23], found for
        // app_version, becomes appVersion.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            );
        // Slot 0 holds the root view itself, which mapBindings places there without an entry in
        // sViewsWithIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links root to this binding so a lookup from the view, such as
        // DataBindingUtil.getBinding, returns it.
        setRootTag(root);
        // Marks the binding dirty and asks for a first rebind, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    /**
     * Sets the flag word to 0x4 under the lock, which makes hasPendingBindings report true, then
     * calls requestRebind after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is set; the read uses the same lock as the writes, so it
     * sees the latest flag value.
     */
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
        // The fragment and viewModel variables are set here. Any other id returns false.
        // A value of the wrong type throws ClassCastException at the cast.
        if (BR.fragment == variableId) {
            setFragment((com.landetor.classes.ui.fragment.SettingsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.landetor.classes.ui.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the fragment: no dirty bit is set and no rebind is requested, and
     * executeBindings does not read the field.
     */
    public void setFragment(@Nullable com.landetor.classes.ui.fragment.SettingsFragment Fragment) {
        this.mFragment = Fragment;
    }

    /**
     * Like setFragment, it only stores the value that getViewModel returns.
     */
    public void setViewModel(@Nullable com.landetor.classes.ui.viewmodel.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * With a local field count of 0 no observable is registered, so there is no field change to
     * handle and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when the superclass carries out a pending rebind; it only resets the flags to 0, after
     * which hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
