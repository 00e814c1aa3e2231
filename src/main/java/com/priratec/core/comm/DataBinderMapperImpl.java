/*
 * Resolves this module's layout resources to their binding classes. A layout resource id is first
 * turned into a local number 1–7 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then
 * equal the expected "layout/<name>_0" string before the matching Impl is built; ids outside the
 * table give null. getLayoutId goes the other way, turning a tag string back into the resource id
 * through InnerLayoutIdLookup. collectDependencies returns the mappers of other modules and
 * libraries, so lookups this one does not answer can be tried against them.
 */
package com.priratec.core.comm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.core.comm.databinding.ActivityMainBindingImpl;
import com.priratec.core.comm.databinding.ActivityNewMenuBindingImpl;
import com.priratec.core.comm.databinding.ActivitySplashBindingImpl;
import com.priratec.core.comm.databinding.FragmentNewSettingBindingImpl;
import com.priratec.core.comm.databinding.LayoutMainActivityBottomTabBindingImpl;
import com.priratec.core.comm.databinding.NewMainActivityBindingImpl;
import com.priratec.core.comm.databinding.RvItemMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
     * mean "not a layout of this module".
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;

    private static final int LAYOUT_ACTIVITYNEWMENU = 2;

    private static final int LAYOUT_ACTIVITYSPLASH = 3;

    private static final int LAYOUT_FRAGMENTNEWSETTING = 4;

    private static final int LAYOUT_LAYOUTMAINACTIVITYBOTTOMTAB = 5;

    private static final int LAYOUT_NEWMAINACTIVITY = 6;

    private static final int LAYOUT_RVITEMMENU = 7;

    /**
     * Maps non-contiguous R.layout ids to the dense local numbers the switch uses; the capacity of
     * 7 matches the seven entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.priratec.core.comm.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.priratec.core.comm.R.layout.activity_new_menu, LAYOUT_ACTIVITYNEWMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.priratec.core.comm.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.priratec.core.comm.R.layout.fragment_new_setting, LAYOUT_FRAGMENTNEWSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.priratec.core.comm.R.layout.layout_main_activity_bottom_tab, LAYOUT_LAYOUTMAINACTIVITYBOTTOMTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.priratec.core.comm.R.layout.new_main_activity, LAYOUT_NEWMAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.priratec.core.comm.R.layout.rv_item_menu, LAYOUT_RVITEMMENU);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id yields 0, which skips the whole block and reaches the final return
        // null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag is an error, not a miss: it throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: the rv_item_menu resource id maps to 7. Only a root tagged
            // "layout/rv_item_menu_0" yields RvItemMenuBindingImpl; any other tag throws
            // IllegalArgumentException naming the received value.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNEWMENU: {
                    if("layout/activity_new_menu_0".equals(tag)) {
                        return new ActivityNewMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_new_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNEWSETTING: {
                    if("layout/fragment_new_setting_0".equals(tag)) {
                        return new FragmentNewSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMAINACTIVITYBOTTOMTAB: {
                    if("layout/layout_main_activity_bottom_tab_0".equals(tag)) {
                        return new LayoutMainActivityBottomTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_main_activity_bottom_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWMAINACTIVITY: {
                    if("layout/new_main_activity_0".equals(tag)) {
                        return new NewMainActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_main_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_RVITEMMENU: {
                    if("layout/rv_item_menu_0".equals(tag)) {
                        return new RvItemMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rv_item_menu is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, because each matched case
        // either returns or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The lookup result is checked for null before unboxing, since a missing key returns null.
        // Example: "layout/activity_splash_0" gives R.layout.activity_splash, and an unlisted
        // string gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views. A null or empty array gives null; for a
        // known id, only a missing tag on views[0] throws, and otherwise the result is still null.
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
    public String convertBrIdToString(int localId) {
        // Only id 0 has an entry, mapping to "_all"; SparseArray.get returns null for any other
        // id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 15 equals the number of mappers added below, and each call builds new
        // instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.baibu.netlib.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.huantansheng.easyphotos.DataBinderMapperImpl());
        result.add(new com.priratec.comm.chat.DataBinderMapperImpl());
        result.add(new com.priratec.comm.login.DataBinderMapperImpl());
        result.add(new com.priratec.common.DataBinderMapperImpl());
        result.add(new com.priratec.contact.DataBinderMapperImpl());
        result.add(new com.priratec.lead.DataBinderMapperImpl());
        result.add(new com.priratec.listing.DataBinderMapperImpl());
        result.add(new com.priratec.opportunities.DataBinderMapperImpl());
        result.add(new com.priratec.properties.DataBinderMapperImpl());
        result.add(new com.priratec.todo.DataBinderMapperImpl());
        result.add(new com.priratec.util.DataBinderMapperImpl());
        result.add(new com.stfalcon.chatkit.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        /**
         * Holds the single entry put below, so the capacity is 1.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }

        /**
         * Private constructors keep these holders as static-only tables.
         */
        private InnerBrLookup() {}
    }

    public static class InnerLayoutIdLookup {
        /**
         * Keyed by tag text, this is the reverse of INTERNAL_LAYOUT_ID_LOOKUP. The keys must stay
         * identical to the strings compared in getDataBinder, or a tag could resolve here yet be
         * rejected there.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/activity_main_0", com.priratec.core.comm.R.layout.activity_main);
            sKeys.put("layout/activity_new_menu_0", com.priratec.core.comm.R.layout.activity_new_menu);
            sKeys.put("layout/activity_splash_0", com.priratec.core.comm.R.layout.activity_splash);
            sKeys.put("layout/fragment_new_setting_0", com.priratec.core.comm.R.layout.fragment_new_setting);
            sKeys.put("layout/layout_main_activity_bottom_tab_0", com.priratec.core.comm.R.layout.layout_main_activity_bottom_tab);
            sKeys.put("layout/new_main_activity_0", com.priratec.core.comm.R.layout.new_main_activity);
            sKeys.put("layout/rv_item_menu_0", com.priratec.core.comm.R.layout.rv_item_menu);
        }

        private InnerLayoutIdLookup() {}
    }
}
