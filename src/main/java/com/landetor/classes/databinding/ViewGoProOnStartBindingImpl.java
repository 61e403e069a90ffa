/*
 * Connects the views of one layout to the fields of ViewGoProOnStartBinding and fills six of its
 * text views with fixed string resources. The constructor maps the inflated hierarchy into a
 * 22-slot array, hands the slots to the superclass, clears the layout tags and calls
 * invalidateAll. invalidateAll sets dirty bit 0x2 and requests a rebind. executeBindings later
 * takes and clears the flags under the object lock and applies the strings when that bit is set.
 * setFragment only stores the interface, and nothing here reads it.
 */
package com.landetor.classes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.BR;
import com.landetor.classes.R;

public class ViewGoProOnStartBindingImpl extends ViewGoProOnStartBinding  {

    /**
     * No included layouts, so mapBindings resolves every slot from this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot index in the bindings array, covering slots 7 to 21. Slots 0
     * to 6 are found through the layout's binding tags, and slot 0 holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offer_wrap, 7);
        sViewsWithIds.put(R.id.premiumFeaturesWrap, 8);
        sViewsWithIds.put(R.id.priceWrapDurrable, 9);
        sViewsWithIds.put(R.id.buy_full_app_price, 10);
        sViewsWithIds.put(R.id.feature1, 11);
        sViewsWithIds.put(R.id.imageView12, 12);
        sViewsWithIds.put(R.id.feature5, 13);
        sViewsWithIds.put(R.id.imageView133, 14);
        sViewsWithIds.put(R.id.feature6, 15);
        sViewsWithIds.put(R.id.imageView134, 16);
        sViewsWithIds.put(R.id.pageTitle, 17);
        sViewsWithIds.put(R.id.imageView4, 18);
        sViewsWithIds.put(R.id.textView13, 19);
        sViewsWithIds.put(R.id.continue_with_ads_wrap, 20);
        sViewsWithIds.put(R.id.ctaButton, 21);
    }

    public ViewGoProOnStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 22 must exceed every index used, and the highest is 21 for ctaButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ViewGoProOnStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are tracked, which matches
        // onFieldChange. The casts are positional, so each slot must line up with the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.allRngtNum.setTag(null);
        this.continueWithAdsBtn.setTag(null);
        this.goProViewWrapper.setTag(null);
        this.inappCtaLabelWrap.setTag(null);
        this.termsBtn.setTag(null);
        this.textView193.setTag(null);
        this.textView194.setTag(null);
        setRootTag(root);
        // Schedules the first pass that writes the strings. Until that pass runs, the text views
        // show whatever the layout gave them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with just bit 0x2, the only bit
                // executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.fragment; any other id returns false, so the caller can tell the
        // variable does not belong to this binding. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the interface without setting a dirty bit or requesting a rebind, since
     * executeBindings here does not read it.
     */
    public void setFragment(@Nullable com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A flag set by another thread while the
        // views are being updated then leads to a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so the strings are applied on the first pass and
        // after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.allRngtNum.setText(R.string.go_vip_ringtone_number);
            this.continueWithAdsBtn.setText(R.string.in_app_continue_with_ads);
            this.inappCtaLabelWrap.setText(R.string.continue_txt);
            this.termsBtn.setText(R.string.terms_of_use);
            this.textView193.setText(R.string.go_vip_all_features_free);
            this.textView194.setText(R.string.go_vip_no_ads);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
