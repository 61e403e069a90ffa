/*
 * Concrete binding for a ringtone list row with two inputs: setRingtone sets dirty bit 0x1 and
 * setRingtoneListItem sets 0x2, each notifying observers and scheduling a rebind, while
 * invalidateAll sets 0x4. executeBindings reads the ringtone's number, name, duration and favorite
 * flag. It then compares the ringtone's id with the list item's current song id to choose the icon
 * and progress. Any set bit makes the pass rewrite all six views, so a change to either input
 * refreshes the whole row.
 */
package com.landetor.ringtones.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.BR;
import com.landetor.ringtones.R;

public class RingtoneListItemBindingImpl extends RingtoneListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RingtoneListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the root LinearLayout at 0 and the six views at 1 to 6 in the
        // order cast below; the layout has no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RingtoneListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping leaves binding tags on these views; clearing them frees the tags, and the root
        // gets its tag back through setRootTag.
        this.mboundView0.setTag(null);
        this.favoriteButton.setTag(null);
        this.playStopButton.setTag(null);
        this.ringtoneDuration.setTag(null);
        this.ringtoneName.setTag(null);
        this.ringtoneNumber.setTag(null);
        this.ringtoneProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone forces a full rebind, because executeBindings tests the mask 0x7.
                mDirtyFlags = 0x4L;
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
        // Ids other than the two variables return false, telling the caller this layout lacks
        // them.
        if (BR.ringtone == variableId) {
            setRingtone((com.landetor.core.database.ringtones.relations.RingtoneFullData) variable);
        }
        else if (BR.ringtoneListItem == variableId) {
            setRingtoneListItem((com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.RingtoneListItem) variable);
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

    public void setRingtoneListItem(@Nullable com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.RingtoneListItem RingtoneListItem) {
        this.mRingtoneListItem = RingtoneListItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ringtoneListItem);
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
            // Copying and resetting under the lock means a setter called during the pass sets a
            // new bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landetor.core.database.ringtones.relations.RingtoneFullData ringtone = mRingtone;
        com.landetor.ringtones.ui.interfaces.RingtoneInterfaces.RingtoneListItem ringtoneListItem = mRingtoneListItem;
        // These defaults cover a null ringtone: all texts are cleared, the play icon is shown and
        // the favorite is off.
        java.lang.String ringtoneNumber = null;
        java.lang.String ringtoneName = null;
        java.lang.String ringtoneDuration = null;
        java.lang.String songProgress = null;
        boolean isFavorite = false;
        boolean isCurrentPlaying = false;

        // Example: calling only setRingtoneListItem leaves flags at 0x2, and 0x2 & 0x7 is 2, so
        // the row is recomputed from both current fields.
        if ((dirtyFlags & 0x7L) != 0) {
                if (ringtone != null) {
                    // read ringtone.ringtone.listNumberIndicator, .name, .ringtoneDuration, ringtone.favorite_is_favorite
                    ringtoneNumber = java.lang.String.valueOf(ringtone.getRingtone().getListNumberIndicator());
                    ringtoneName = ringtone.getRingtone().getName();
                    ringtoneDuration = ringtone.getRingtone().getRingtoneDuration();
                    isFavorite = ringtone.getFavorite_is_favorite();
                    // The row of the ringtone last tapped shows the player's state and progress.
                    if (ringtoneListItem != null && ringtone.getRingtone().getId().equals(ringtoneListItem.getCurrentSongId())) {
                        // Loading counts as current, so the stop icon appears before playback
                        // starts, but progress text needs actual playing. Example: loading true
                        // with playing false gives the stop icon and a null progress.
                        isCurrentPlaying = ringtoneListItem.isSoundPlaying() || ringtoneListItem.isSoundLoading();
                        if (ringtoneListItem.isSoundPlaying()) {
                            songProgress = ringtoneListItem.getSongProgress();
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ringtoneNumber, ringtoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ringtoneName, ringtoneName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ringtoneDuration, ringtoneDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ringtoneProgress, songProgress);
            this.playStopButton.setImageResource(isCurrentPlaying ? R.drawable.ic_stop : R.drawable.ic_play);
            // The content description follows the same choice as the icon, so accessibility
            // services announce stop or play to match it.
            this.playStopButton.setContentDescription(getRoot().getResources().getString(isCurrentPlaying ? R.string.ringtones_stop : R.string.ringtones_play));
            this.favoriteButton.setImageResource(isFavorite ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
            this.favoriteButton.setSelected(isFavorite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ringtone
        flag 1 (0x2L): ringtoneListItem
        flag 2 (0x4L): null
    flag mapping end*/
}
