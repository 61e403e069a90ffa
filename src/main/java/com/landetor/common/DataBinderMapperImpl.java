/*
 * Maps the view_go_pro_v1 layout id to a private index. getDataBinder builds its binding only when
 * the root view's tag equals the expected tag. getLayoutId goes the other way, from tag to layout
 * id, and convertBrIdToString turns binding variable ids into names. The multi-view overload
 * checks that the first view has a tag, then returns null. No other mapper is chained, because
 * collectDependencies returns an empty list.
 */
package com.landetor.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landetor.common.databinding.ViewGoProV1BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns layout resource ids and view tags into binding objects for this module's layout.
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder and InnerLayoutIdLookup must stay in
 * step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Private indexes start at 1 because SparseIntArray.get returns 0 for a missing key.
     */
    private static final int LAYOUT_VIEWGOPROV1 = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_go_pro_v1, LAYOUT_VIEWGOPROV1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // 0 means the layout is not this mapper's, and null is returned.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout without a tag throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_VIEWGOPROV1: {
                    // Only this exact tag is accepted; any other tag on this layout throws.
                    if("layout/view_go_pro_v1_0".equals(tag)) {
                        return new ViewGoProV1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_go_pro_v1 is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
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
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An unknown id gives null from SparseArray.get.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Empty, so no other module's mapper is consulted.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Keys must equal the BR constants with the same names.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "fragment");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            // Reverse of INTERNAL_LAYOUT_ID_LOOKUP's key: from tag to the R.layout id.
            sKeys.put("layout/view_go_pro_v1_0", com.landetor.common.R.layout.view_go_pro_v1);
        }
    }
}
