/*
 * Binds one RingtoneFullData variable to the player's duration label. setRingtone, directly or
 * through setVariable, stores the value and sets bit 0x1; invalidateAll sets bit 0x2; and
 * requestRebind then leads to executeBindings. executeBindings snapshots and clears the flags
 * under the monitor and, if either bit was set, writes the ringtone's duration string into
 * playerDuration. The play/stop button and the progress label are only mapped here, with no bound
 * values.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.BR;
import com.landetor.ringtones.R;

public class ViewSingleRingtonePlayerBindingImpl extends ViewSingleRingtonePlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the button and progress label are listed by id. The duration label reaches slot 1
        // through its binding tag, and that tag is cleared further down.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_play_stop, 2);
        sViewsWithIds.put(R.id.player_progress, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewSingleRingtonePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, duration label, button, progress label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSingleRingtonePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order: 1 duration, 2 button, 3 progress; slots 2 and 3 match the
        // id table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that let mapBindings find the duration label.
        this.playerDuration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit, so a full rebind runs even before any
                // ringtone is set.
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
        // Any other id returns false, so callers can tell when this layout lacks the variable they
        // passed.
        if (BR.ringtone == variableId) {
            setRingtone((com.landetor.core.database.ringtones.relations.RingtoneFullData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRingtone(@Nullable com.landetor.core.database.ringtones.relations.RingtoneFullData Ringtone) {
        // The field write happens outside the lock; only the flag update is synchronized.
        this.mRingtone = Ringtone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners first, then schedules the rebind that updates the label.
        notifyPropertyChanged(BR.ringtone);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.core.database.ringtones.relations.RingtoneFullData ringtone = mRingtone;
        java.lang.String ringtoneRingtoneDuration = null;

        // The mask 0x3 covers both bits. After setRingtone alone the flags are 0x1, and 0x1 & 0x3
        // = 1, so the text refreshes; the initial pass with 0x2 also passes the test.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null ringtone leaves the text null. A non-null one requires getRingtone() to
                // return non-null, or this call throws.
                if (ringtone != null) {
                    // read ringtone.ringtone.ringtoneDuration
                    ringtoneRingtoneDuration = ringtone.getRingtone().getRingtoneDuration();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text matches what the
            // label already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerDuration, ringtoneRingtoneDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ringtone
        flag 1 (0x2L): null
    flag mapping end*/
}
