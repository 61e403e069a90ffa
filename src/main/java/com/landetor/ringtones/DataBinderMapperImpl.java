/*
 * Turns inflated layout views into their data-binding classes and answers the reverse lookups the
 * data-binding library asks for. getDataBinder maps an R.layout id to a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag string to choose the binding
 * class, and throws when a known layout's view has a missing or unexpected tag. getLayoutId goes
 * the other way, from tag string to R.layout id, and convertBrIdToString maps the numbers in BR
 * back to variable names. All lookup tables are static, filled once in static initializers and
 * only read after that.
 */
package com.landetor.ringtones;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landetor.ringtones.databinding.BottomSheetPermissionsItemsBindingImpl;
import com.landetor.ringtones.databinding.CategoryListItemBindingImpl;
import com.landetor.ringtones.databinding.FragmentCategoriesBindingImpl;
import com.landetor.ringtones.databinding.FragmentFavoritesBindingImpl;
import com.landetor.ringtones.databinding.FragmentHomeBindingImpl;
import com.landetor.ringtones.databinding.FragmentLoadingBindingImpl;
import com.landetor.ringtones.databinding.FragmentRingtonesBindingImpl;
import com.landetor.ringtones.databinding.FragmentSearchBindingImpl;
import com.landetor.ringtones.databinding.FragmentSingleRingtoneBindingImpl;
import com.landetor.ringtones.databinding.FullscreenPremiumBindingImpl;
import com.landetor.ringtones.databinding.RingtoneListItemBindingImpl;
import com.landetor.ringtones.databinding.SearchLabelListItemBindingImpl;
import com.landetor.ringtones.databinding.SearchResultsEmptyQueryStateBindingImpl;
import com.landetor.ringtones.databinding.SearchResultsFoundResultsStateBindingImpl;
import com.landetor.ringtones.databinding.SearchResultsInitialStateBindingImpl;
import com.landetor.ringtones.databinding.SearchResultsNoResultsStateBindingImpl;
import com.landetor.ringtones.databinding.ViewFavoriteListEmptyBindingImpl;
import com.landetor.ringtones.databinding.ViewFavoritesListBindingImpl;
import com.landetor.ringtones.databinding.ViewSingleRingtonePlayerBindingImpl;
import com.landetor.ringtones.databinding.ViewSingleRingtoneSetAsOptionsBindingImpl;
import com.landetor.ringtones.databinding.ViewSingleRingtoneSetAsOptionsBindingXhdpiImpl;
import com.landetor.ringtones.databinding.ViewSingleRingtoneSetAsOptionsBindingXxhdpiImpl;
import com.landetor.ringtones.databinding.ViewWatchRewardedVideoVar1BindingImpl;
import com.landetor.ringtones.databinding.ViewWatchRewardedVideoVar2BindingImpl;
import com.landetor.ringtones.databinding.ViewWatchRewardedVideoVar3BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids for the layouts this mapper can bind, numbered 1 to 23 with no gaps. They are all
     * positive, which getDataBinder relies on, because SparseIntArray.get returns 0 for a key it
     * does not hold.
     */
    private static final int LAYOUT_BOTTOMSHEETPERMISSIONSITEMS = 1;

    private static final int LAYOUT_CATEGORYLISTITEM = 2;

    private static final int LAYOUT_FRAGMENTCATEGORIES = 3;

    private static final int LAYOUT_FRAGMENTFAVORITES = 4;

    private static final int LAYOUT_FRAGMENTHOME = 5;

    private static final int LAYOUT_FRAGMENTLOADING = 6;

    private static final int LAYOUT_FRAGMENTRINGTONES = 7;

    private static final int LAYOUT_FRAGMENTSEARCH = 8;

    private static final int LAYOUT_FRAGMENTSINGLERINGTONE = 9;

    private static final int LAYOUT_FULLSCREENPREMIUM = 10;

    private static final int LAYOUT_RINGTONELISTITEM = 11;

    private static final int LAYOUT_SEARCHLABELLISTITEM = 12;

    private static final int LAYOUT_SEARCHRESULTSEMPTYQUERYSTATE = 13;

    private static final int LAYOUT_SEARCHRESULTSFOUNDRESULTSSTATE = 14;

    private static final int LAYOUT_SEARCHRESULTSINITIALSTATE = 15;

    private static final int LAYOUT_SEARCHRESULTSNORESULTSSTATE = 16;

    private static final int LAYOUT_VIEWFAVORITELISTEMPTY = 17;

    private static final int LAYOUT_VIEWFAVORITESLIST = 18;

    private static final int LAYOUT_VIEWSINGLERINGTONEPLAYER = 19;

    private static final int LAYOUT_VIEWSINGLERINGTONESETASOPTIONS = 20;

    private static final int LAYOUT_VIEWWATCHREWARDEDVIDEOVAR1 = 21;

    private static final int LAYOUT_VIEWWATCHREWARDEDVIDEOVAR2 = 22;

    /**
     * Each local id needs a matching put in the static block and a matching case in getDataBinder,
     * so adding a layout means touching all three places.
     */
    private static final int LAYOUT_VIEWWATCHREWARDEDVIDEOVAR3 = 23;

    /**
     * Maps a real R.layout resource id to one of the local ids above. It is sized for its 23
     * entries and is built once in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

    static {
        // Each layout resource id gets exactly one entry. view_single_ringtone_set_as_options has
        // three tag variants but only one resource id, so the tag tells them apart later.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_permissions_items, LAYOUT_BOTTOMSHEETPERMISSIONSITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_list_item, LAYOUT_CATEGORYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ringtones, LAYOUT_FRAGMENTRINGTONES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_ringtone, LAYOUT_FRAGMENTSINGLERINGTONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fullscreen_premium, LAYOUT_FULLSCREENPREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ringtone_list_item, LAYOUT_RINGTONELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_label_list_item, LAYOUT_SEARCHLABELLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_results_empty_query_state, LAYOUT_SEARCHRESULTSEMPTYQUERYSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_results_found_results_state, LAYOUT_SEARCHRESULTSFOUNDRESULTSSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_results_initial_state, LAYOUT_SEARCHRESULTSINITIALSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_results_no_results_state, LAYOUT_SEARCHRESULTSNORESULTSSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_favorite_list_empty, LAYOUT_VIEWFAVORITELISTEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_favorites_list, LAYOUT_VIEWFAVORITESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_single_ringtone_player, LAYOUT_VIEWSINGLERINGTONEPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_single_ringtone_set_as_options, LAYOUT_VIEWSINGLERINGTONESETASOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watch_rewarded_video_var_1, LAYOUT_VIEWWATCHREWARDEDVIDEOVAR1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watch_rewarded_video_var_2, LAYOUT_VIEWWATCHREWARDEDVIDEOVAR2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watch_rewarded_video_var_3, LAYOUT_VIEWWATCHREWARDEDVIDEOVAR3);
    }

    /**
     * Builds the binding for a single root view: the resource id picks a case, then the view's tag
     * picks the concrete class. Example: R.layout.fragment_home looks up as 5, the tag must equal
     * "layout/fragment_home_0", and a FragmentHomeBindingImpl is returned. Any other tag throws
     * IllegalArgumentException, with the layout name and the received tag in the message.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any resource id that was not put in the static block comes back as 0 here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only known layouts go on. An unknown id falls through to the final return null, which
        // tells the caller this mapper has no binding for it.
        if(localizedLayoutId > 0) {
            // The tag is read once before the switch, so a missing tag fails the same way for
            // every known layout.
            final Object tag = view.getTag();
            // A null tag throws RuntimeException rather than returning null, so a known layout
            // never ends up silently without a binding.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each local id from 1 to 23 has its own case, and each case either returns or throws,
            // so no known layout reaches the final return.
            switch(localizedLayoutId) {
                // Tags are compared with equals, so the tag must be exactly this string, with the
                // layout folder prefix and the _0 suffix.
                case  LAYOUT_BOTTOMSHEETPERMISSIONSITEMS: {
                    if("layout/bottom_sheet_permissions_items_0".equals(tag)) {
                        return new BottomSheetPermissionsItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_permissions_items is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYLISTITEM: {
                    if("layout/category_list_item_0".equals(tag)) {
                        return new CategoryListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCATEGORIES: {
                    if("layout/fragment_categories_0".equals(tag)) {
                        return new FragmentCategoriesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFAVORITES: {
                    if("layout/fragment_favorites_0".equals(tag)) {
                        return new FragmentFavoritesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOADING: {
                    if("layout/fragment_loading_0".equals(tag)) {
                        return new FragmentLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRINGTONES: {
                    if("layout/fragment_ringtones_0".equals(tag)) {
                        return new FragmentRingtonesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ringtones is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCH: {
                    if("layout/fragment_search_0".equals(tag)) {
                        return new FragmentSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSINGLERINGTONE: {
                    if("layout/fragment_single_ringtone_0".equals(tag)) {
                        return new FragmentSingleRingtoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_single_ringtone is invalid. Received: " + tag);
                }
                case  LAYOUT_FULLSCREENPREMIUM: {
                    if("layout/fullscreen_premium_0".equals(tag)) {
                        return new FullscreenPremiumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fullscreen_premium is invalid. Received: " + tag);
                }
                case  LAYOUT_RINGTONELISTITEM: {
                    if("layout/ringtone_list_item_0".equals(tag)) {
                        return new RingtoneListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ringtone_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHLABELLISTITEM: {
                    if("layout/search_label_list_item_0".equals(tag)) {
                        return new SearchLabelListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_label_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHRESULTSEMPTYQUERYSTATE: {
                    if("layout/search_results_empty_query_state_0".equals(tag)) {
                        return new SearchResultsEmptyQueryStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_results_empty_query_state is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHRESULTSFOUNDRESULTSSTATE: {
                    if("layout/search_results_found_results_state_0".equals(tag)) {
                        return new SearchResultsFoundResultsStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_results_found_results_state is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHRESULTSINITIALSTATE: {
                    if("layout/search_results_initial_state_0".equals(tag)) {
                        return new SearchResultsInitialStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_results_initial_state is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHRESULTSNORESULTSSTATE: {
                    if("layout/search_results_no_results_state_0".equals(tag)) {
                        return new SearchResultsNoResultsStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_results_no_results_state is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWFAVORITELISTEMPTY: {
                    if("layout/view_favorite_list_empty_0".equals(tag)) {
                        return new ViewFavoriteListEmptyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_favorite_list_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWFAVORITESLIST: {
                    if("layout/view_favorites_list_0".equals(tag)) {
                        return new ViewFavoritesListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_favorites_list is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSINGLERINGTONEPLAYER: {
                    if("layout/view_single_ringtone_player_0".equals(tag)) {
                        return new ViewSingleRingtonePlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_single_ringtone_player is invalid. Received: " + tag);
                }
                // This layout has three variants that share one resource id, and the folder prefix
                // in the tag picks the binding class.
                case  LAYOUT_VIEWSINGLERINGTONESETASOPTIONS: {
                    // The xxhdpi tag is tested first, then xhdpi, then the default folder. The
                    // three strings are distinct, so this order decides only which comparison
                    // succeeds, not the result.
                    if("layout-xxhdpi/view_single_ringtone_set_as_options_0".equals(tag)) {
                        return new ViewSingleRingtoneSetAsOptionsBindingXxhdpiImpl(component, view);
                    }
                    if("layout-xhdpi/view_single_ringtone_set_as_options_0".equals(tag)) {
                        return new ViewSingleRingtoneSetAsOptionsBindingXhdpiImpl(component, view);
                    }
                    // The unqualified layout folder gives the base
                    // ViewSingleRingtoneSetAsOptionsBindingImpl.
                    if("layout/view_single_ringtone_set_as_options_0".equals(tag)) {
                        return new ViewSingleRingtoneSetAsOptionsBindingImpl(component, view);
                    }
                    // Any other tag, including a valid tag from another layout, throws with the
                    // received tag in the message.
                    throw new IllegalArgumentException("The tag for view_single_ringtone_set_as_options is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWWATCHREWARDEDVIDEOVAR1: {
                    if("layout/view_watch_rewarded_video_var_1_0".equals(tag)) {
                        return new ViewWatchRewardedVideoVar1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_watch_rewarded_video_var_1 is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWWATCHREWARDEDVIDEOVAR2: {
                    if("layout/view_watch_rewarded_video_var_2_0".equals(tag)) {
                        return new ViewWatchRewardedVideoVar2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_watch_rewarded_video_var_2 is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWWATCHREWARDEDVIDEOVAR3: {
                    if("layout/view_watch_rewarded_video_var_3_0".equals(tag)) {
                        return new ViewWatchRewardedVideoVar3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_watch_rewarded_video_var_3 is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the resource id is missing from INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Variant for an array of root views. It returns null for a null or empty array and for any
     * unknown layout id. For a known layout it first requires the first view to carry a tag,
     * throwing RuntimeException if it does not, and otherwise also returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Handled before views[0] is read, because an empty array has no first view to take a tag
        // from.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same resource id lookup as the single-view method, so 0 again means the layout
        // is unknown.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views in the array are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No case builds a binding here, so even a tagged first view ends with null.
        return null;
    }

    /**
     * Turns a view tag back into its R.layout id, the reverse of the tag checks in getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value an unknown tag gives, so callers only need to test
        // for 0.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/fragment_search_0" yields R.layout.fragment_search. All three
        // set_as_options tags yield the same id.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key gives null from the map, and that becomes 0 here instead of being unboxed,
        // which would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Gives the variable name for a BR id, for example 8257544 gives "viewModel". An id not in the
     * table gives null, since SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * This mapper lists no other mappers, so the library gets an empty list and looks for no
     * further bindings through it.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new empty list, so a caller that adds to it does not affect later
        // calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
        return result;
    }

    /**
     * Holder class for the BR id-to-name table. The JVM runs its static block only when the class
     * is first used, so the table is built on the first convertBrIdToString call.
     */
    private static class InnerBrLookup {
        /**
         * Sized for its 14 entries, one for each constant in BR.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(14);

        static {
            // Every key and name here must equal a BR constant. If a BR value changes without a
            // matching change here, convertBrIdToString returns null or the wrong name.
            sKeys.put(0, "_all");
            sKeys.put(8257536, "activity");
            sKeys.put(8257537, "category");
            sKeys.put(8257538, "favViewState");
            sKeys.put(1, "fragment");
            sKeys.put(2, "imageUrl");
            sKeys.put(8257539, "isFavorite");
            sKeys.put(8257540, "label_value");
            sKeys.put(4, "nativeItemTag");
            sKeys.put(8257541, "ringtone");
            sKeys.put(8257542, "ringtoneListItem");
            sKeys.put(8257543, "videoAvailable");
            sKeys.put(8257544, "viewModel");
            sKeys.put(8257545, "viewState");
        }
    }

    /**
     * Holder for the tag-to-layout-id table used by getLayoutId. Like InnerBrLookup, it is built
     * on first use, not when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Holds 25 tags for 23 layouts, because one layout has three variant tags.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

        static {
            // Each key is the layout folder, a slash, the layout file name and a _0 suffix. These
            // are the same strings getDataBinder compares against.
            sKeys.put("layout/bottom_sheet_permissions_items_0", com.landetor.ringtones.R.layout.bottom_sheet_permissions_items);
            sKeys.put("layout/category_list_item_0", com.landetor.ringtones.R.layout.category_list_item);
            sKeys.put("layout/fragment_categories_0", com.landetor.ringtones.R.layout.fragment_categories);
            sKeys.put("layout/fragment_favorites_0", com.landetor.ringtones.R.layout.fragment_favorites);
            sKeys.put("layout/fragment_home_0", com.landetor.ringtones.R.layout.fragment_home);
            sKeys.put("layout/fragment_loading_0", com.landetor.ringtones.R.layout.fragment_loading);
            sKeys.put("layout/fragment_ringtones_0", com.landetor.ringtones.R.layout.fragment_ringtones);
            sKeys.put("layout/fragment_search_0", com.landetor.ringtones.R.layout.fragment_search);
            sKeys.put("layout/fragment_single_ringtone_0", com.landetor.ringtones.R.layout.fragment_single_ringtone);
            sKeys.put("layout/fullscreen_premium_0", com.landetor.ringtones.R.layout.fullscreen_premium);
            sKeys.put("layout/ringtone_list_item_0", com.landetor.ringtones.R.layout.ringtone_list_item);
            sKeys.put("layout/search_label_list_item_0", com.landetor.ringtones.R.layout.search_label_list_item);
            sKeys.put("layout/search_results_empty_query_state_0", com.landetor.ringtones.R.layout.search_results_empty_query_state);
            sKeys.put("layout/search_results_found_results_state_0", com.landetor.ringtones.R.layout.search_results_found_results_state);
            sKeys.put("layout/search_results_initial_state_0", com.landetor.ringtones.R.layout.search_results_initial_state);
            sKeys.put("layout/search_results_no_results_state_0", com.landetor.ringtones.R.layout.search_results_no_results_state);
            sKeys.put("layout/view_favorite_list_empty_0", com.landetor.ringtones.R.layout.view_favorite_list_empty);
            sKeys.put("layout/view_favorites_list_0", com.landetor.ringtones.R.layout.view_favorites_list);
            sKeys.put("layout/view_single_ringtone_player_0", com.landetor.ringtones.R.layout.view_single_ringtone_player);
            // These three variant tags map to one resource id, so getLayoutId cannot tell them
            // apart; getDataBinder uses the tag itself to choose among them.
            sKeys.put("layout-xxhdpi/view_single_ringtone_set_as_options_0", com.landetor.ringtones.R.layout.view_single_ringtone_set_as_options);
            sKeys.put("layout-xhdpi/view_single_ringtone_set_as_options_0", com.landetor.ringtones.R.layout.view_single_ringtone_set_as_options);
            sKeys.put("layout/view_single_ringtone_set_as_options_0", com.landetor.ringtones.R.layout.view_single_ringtone_set_as_options);
            sKeys.put("layout/view_watch_rewarded_video_var_1_0", com.landetor.ringtones.R.layout.view_watch_rewarded_video_var_1);
            sKeys.put("layout/view_watch_rewarded_video_var_2_0", com.landetor.ringtones.R.layout.view_watch_rewarded_video_var_2);
            // Last of the 25 entries. A new tagged layout needs an entry here as well as in
            // INTERNAL_LAYOUT_ID_LOOKUP and the switch, or getLayoutId returns 0 for it.
            sKeys.put("layout/view_watch_rewarded_video_var_3_0", com.landetor.ringtones.R.layout.view_watch_rewarded_video_var_3);
        }
    }
}
