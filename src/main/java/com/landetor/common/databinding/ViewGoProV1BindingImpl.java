/*
 * Wires the view_go_pro_v1 views into ViewGoProV1Binding, sets their fixed texts and routes six
 * click listeners to the GoProInterface held in mFragment. The constructor maps the hierarchy into
 * a 31-slot array, clears the layout tags, creates one callback per source id from 1 to 6 and
 * calls invalidateAll, which sets dirty bit 0x2 and requests a rebind. executeBindings applies the
 * texts and attaches the listeners only when that bit is present. Each click reaches
 * _internalCallbackOnClick with its source id and is sent to the fragment read at that moment, so
 * a later setFragment takes effect without reattaching any listener.
 */
package com.landetor.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.common.BR;
import com.landetor.common.R;

public class ViewGoProV1BindingImpl extends ViewGoProV1Binding implements com.landetor.common.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so all 31 slots come from this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot for views reached by id, covering slots 14 to 30. Slots 0 to
     * 13 come from the layout's binding tags, with slot 0 the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offer_wrap, 14);
        sViewsWithIds.put(R.id.priceWrap, 15);
        sViewsWithIds.put(R.id.activeBg, 16);
        sViewsWithIds.put(R.id.monthly_price, 17);
        sViewsWithIds.put(R.id.yearly_price, 18);
        sViewsWithIds.put(R.id.premiumFeaturesWrap, 19);
        sViewsWithIds.put(R.id.feature1, 20);
        sViewsWithIds.put(R.id.imageView12, 21);
        sViewsWithIds.put(R.id.feature5, 22);
        sViewsWithIds.put(R.id.imageView133, 23);
        sViewsWithIds.put(R.id.feature6, 24);
        sViewsWithIds.put(R.id.imageView134, 25);
        sViewsWithIds.put(R.id.pageTitle, 26);
        sViewsWithIds.put(R.id.links, 27);
        sViewsWithIds.put(R.id.ctaButton, 28);
        sViewsWithIds.put(R.id.price_durable, 29);
        sViewsWithIds.put(R.id.back_button, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback wraps this binding and a fixed source id, and forwards clicks to
     * _internalCallbackOnClick with that id: 1 monthly, 2 yearly, 3 button, 4 button6, 5
     * selectedSubCta, 6 inappDurableCta.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ViewGoProV1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 31 must exceed the highest index used, which is 30 for back_button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ViewGoProV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since onFieldChange observes nothing. Slots are cast by position and
        // must follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the binding tags mapBindings used to find the views that carry expressions.
        this.allRngtNum.setTag(null);
        this.button.setTag(null);
        this.button6.setTag(null);
        this.inappDurableCta.setTag(null);
        // The base class has no public field for the root at slot 0, so it is held here only to
        // clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthly.setTag(null);
        this.monthlyPeriod.setTag(null);
        this.periodDurable.setTag(null);
        this.selectedSubCta.setTag(null);
        this.textView13.setTag(null);
        this.textView193.setTag(null);
        this.textView194.setTag(null);
        this.yearly.setTag(null);
        this.yearlyPeriod.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.landetor.common.generated.callback.OnClickListener(this, 6);
        // The listeners are final, so they are assigned in the constructor, and they are created
        // before invalidateAll so they exist by the first binding pass.
        mCallback2 = new com.landetor.common.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.landetor.common.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.landetor.common.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.landetor.common.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.landetor.common.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass, which sets the texts and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x2 alone; bit 0x1 is reserved for
                // the fragment.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the fragment bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.fragment is accepted. Other ids return false and leave the binding unchanged.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface Fragment) {
        // Stores the value first, then sets bit 0x1 under the lock, notifies observers of
        // BR.fragment and requests a rebind. executeBindings has no branch for 0x1, so that pass
        // only clears the flag, and the new value takes effect through the click handlers.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so nothing outside marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step, so a bit set during the update starts
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;
        // Example: after setFragment alone, dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so no views are
        // touched. After invalidateAll it is 0x2, and everything below is reapplied.
        if ((dirtyFlags & 0x2L) != 0) {
            this.allRngtNum.setText(R.string.go_vip_ringtone_number);
            this.button.setText(R.string.terms_of_use);
            // Listeners are attached once per full pass and hold only a source id, so they never
            // need replacing when the fragment changes.
            this.button.setOnClickListener(mCallback3);
            this.button6.setText(R.string.privacy_policy);
            this.button6.setOnClickListener(mCallback4);
            this.inappDurableCta.setOnClickListener(mCallback6);
            this.monthly.setOnClickListener(mCallback1);
            this.monthlyPeriod.setText(R.string.in_app_monthly);
            this.periodDurable.setText(R.string.in_app_buy_full_app);
            this.selectedSubCta.setOnClickListener(mCallback5);
            this.selectedSubCta.setText(R.string.in_app_activate_premium);
            this.textView13.setText(R.string.in_app_go_premium);
            this.textView193.setText(R.string.go_vip_all_features_free);
            this.textView194.setText(R.string.go_vip_no_ads);
            this.yearly.setOnClickListener(mCallback2);
            this.yearlyPeriod.setText(R.string.in_app_yearly);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mFragment into a local once, so the null check and the call use the same reference
        // even if setFragment runs meanwhile.
        boolean fragmentJavaLangObjectNull = false;
        com.landetor.common.ui.interfaces.CommonInterfaces.GoProInterface fragment = mFragment;

        // An id outside 1 to 6 matches no case, and the click is dropped.
        switch(sourceId) {
            case 1: {
                // While no fragment is set, every click is ignored rather than failing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Cases 1 and 2 only call setBuyFlowSelection with a plan, while cases 5 and 6
                    // call fireBuyFlow.
                    fragment.setBuyFlowSelection(com.landetor.common.ui.interfaces.CommonInterfaces.BuyFlow.MONTHLY_SUBSCRIPTION);
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.setBuyFlowSelection(com.landetor.common.ui.interfaces.CommonInterfaces.BuyFlow.YEARLY_SUBSCRIPTION);
                }
                break;
            }
            case 3: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Cases 3 and 4 serve the terms and privacy buttons, whose texts are set in
                    // executeBindings.
                    fragment.openTermsOfUse();
                }
                break;
            }
            case 4: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openPrivacyPolicy();
                }
                break;
            }
            case 5: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // The selectedSubCta button passes SELECTED_SUBSCRIPTION rather than a
                    // specific plan.
                    fragment.fireBuyFlow(com.landetor.common.ui.interfaces.CommonInterfaces.BuyFlow.SELECTED_SUBSCRIPTION);
                }
                break;
            }
            case 6: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // The inappDurableCta container passes DURABLE_INAPP.
                    fragment.fireBuyFlow(com.landetor.common.ui.interfaces.CommonInterfaces.BuyFlow.DURABLE_INAPP);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
