/*
 * Lookups run in two steps: a layout resource id becomes a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, and the switch then checks the root's tag before building the
 * matching BindingImpl. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns variable ids into names. The merged mapper loads this class by name
 * and asks it first, and a null result sends the request on to the other mappers.
 */
package com.landetor.classes;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landetor.classes.databinding.ActivityMainBindingImpl;
import com.landetor.classes.databinding.DialogRwiBindingImpl;
import com.landetor.classes.databinding.FragmentEntryActivityBindingImpl;
import com.landetor.classes.databinding.FragmentSettingsBindingImpl;
import com.landetor.classes.databinding.HeaderViewFeatureModulesNavigationBindingImpl;
import com.landetor.classes.databinding.ViewGoProOnStartBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns layout resource ids and view tags into binding objects for this module's layouts.
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder and InnerLayoutIdLookup must stay in
 * step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
     * mean "not this module's layout".
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;

    private static final int LAYOUT_DIALOGRWI = 2;

    private static final int LAYOUT_FRAGMENTENTRYACTIVITY = 3;

    private static final int LAYOUT_FRAGMENTSETTINGS = 4;

    private static final int LAYOUT_HEADERVIEWFEATUREMODULESNAVIGATION = 5;

    private static final int LAYOUT_VIEWGOPROONSTART = 6;

    /**
     * The initial capacity 6 matches the six layouts put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        // Example: R.layout.dialog_rwi maps to 2, and getDataBinder then takes the
        // LAYOUT_DIALOGRWI case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rwi, LAYOUT_DIALOGRWI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entry_activity, LAYOUT_FRAGMENTENTRYACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_view_feature_modules_navigation, LAYOUT_HEADERVIEWFEATUREMODULESNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_go_pro_on_start, LAYOUT_VIEWGOPROONSTART);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // 0 means the layout is not this mapper's, and null is returned.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the six layouts in the static block give a positive value here.
        if(localizedLayoutId > 0) {
            // The root's plain tag says which layout was inflated.
            // FragmentEntryActivityBindingImpl clears it with setTag(null), so a root that has
            // already been bound reaches this check with a null tag.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout with no tag throws instead of returning null, so the merged
                // mapper does not go on to try other mappers.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Each case accepts exactly one tag string, the same one that InnerLayoutIdLookup
                // maps back to this layout.
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    // The layout is this module's, but the root carries a different tag. The
                    // exception names the layout and the tag that was found.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGRWI: {
                    if("layout/dialog_rwi_0".equals(tag)) {
                        return new DialogRwiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rwi is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTENTRYACTIVITY: {
                    if("layout/fragment_entry_activity_0".equals(tag)) {
                        return new FragmentEntryActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_entry_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_HEADERVIEWFEATUREMODULESNAVIGATION: {
                    if("layout/header_view_feature_modules_navigation_0".equals(tag)) {
                        return new HeaderViewFeatureModulesNavigationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_view_feature_modules_navigation is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWGOPROONSTART: {
                    if("layout/view_go_pro_on_start_0".equals(tag)) {
                        return new ViewGoProOnStartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_go_pro_on_start is invalid. Received: " + tag);
                }
            }
        }
        // Returned for unknown layout ids so that the merged mapper can try its other mappers.
        return null;
    }

    /**
     * Covers layouts with several root views. None of this module's layouts is handled here, so
     * after the tag check this always returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Even a known layout with a tag gets null here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null maps to 0, the same value as an unknown tag, and 0 means no layout.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/dialog_rwi_0" yields R.layout.dialog_rwi, while a tag not in the map
        // gives null and so 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 2 to 4 and any id not put in InnerBrLookup return null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // This module depends on no other mapper; the app-level merged mapper adds the module
        // mappers by class name.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
        return result;
    }

    /**
     * A nested holder, so its map is filled only when the class is first used, on the first
     * convertBrIdToString call.
     */
    private static class InnerBrLookup {
        /**
         * Keys must equal the BR constants with the same names.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            // Example: 5 converts to "viewModel", while 2, 3 and 4 have no entry.
            sKeys.put(0, "_all");
            sKeys.put(1, "fragment");
            sKeys.put(5, "viewModel");
        }
    }

    /**
     * Filled on the first getLayoutId call. It is the reverse of the tag checks in getDataBinder.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            // Each key must equal the tag string compared in the matching switch case, or
            // getLayoutId and getDataBinder disagree.
            sKeys.put("layout/activity_main_0", com.landetor.classes.R.layout.activity_main);
            sKeys.put("layout/dialog_rwi_0", com.landetor.classes.R.layout.dialog_rwi);
            sKeys.put("layout/fragment_entry_activity_0", com.landetor.classes.R.layout.fragment_entry_activity);
            sKeys.put("layout/fragment_settings_0", com.landetor.classes.R.layout.fragment_settings);
            sKeys.put("layout/header_view_feature_modules_navigation_0", com.landetor.classes.R.layout.header_view_feature_modules_navigation);
            sKeys.put("layout/view_go_pro_on_start_0", com.landetor.classes.R.layout.view_go_pro_on_start);
        }
    }
}
