/*
 * Resolves this module's data-binding layouts to binding objects. A layout resource id is first
 * narrowed by INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 9. getDataBinder then checks
 * the root view's tag against the expected "layout/<name>_0" string before building the matching
 * BindingImpl. getLayoutId works in reverse, turning such a tag back into a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through InnerBrLookup.
 * The lookup array and both tables are filled once in static initializers and only read
 * afterwards.
 */
package com.priratec.lead;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.lead.databinding.ActivityLeadAddInfoBindingImpl;
import com.priratec.lead.databinding.ActivityLeadChangeOwnerBindingImpl;
import com.priratec.lead.databinding.ActivityLeadDuplicateBindingImpl;
import com.priratec.lead.databinding.ActivityLeadEditBuyAndRentProfileBindingImpl;
import com.priratec.lead.databinding.ActivityLeadHistoryBindingImpl;
import com.priratec.lead.databinding.FragmentNewLeadBindingImpl;
import com.priratec.lead.databinding.RvItemCdrelationsBindingImpl;
import com.priratec.lead.databinding.RvItemLeadDuplicateBindingImpl;
import com.priratec.lead.databinding.RvItemNewLeadsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * is kept to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYLEADADDINFO = 1;

  private static final int LAYOUT_ACTIVITYLEADCHANGEOWNER = 2;

  private static final int LAYOUT_ACTIVITYLEADDUPLICATE = 3;

  private static final int LAYOUT_ACTIVITYLEADEDITBUYANDRENTPROFILE = 4;

  private static final int LAYOUT_ACTIVITYLEADHISTORY = 5;

  private static final int LAYOUT_FRAGMENTNEWLEAD = 6;

  private static final int LAYOUT_RVITEMCDRELATIONS = 7;

  private static final int LAYOUT_RVITEMLEADDUPLICATE = 8;

  private static final int LAYOUT_RVITEMNEWLEADS = 9;

  /**
   * Maps R.layout ids to the local numbers above, and is sized for the nine layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // A layout put here but given no case in getDataBinder falls out of the switch and yields
    // null, so each entry needs a matching case and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lead_add_info, LAYOUT_ACTIVITYLEADADDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lead_change_owner, LAYOUT_ACTIVITYLEADCHANGEOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lead_duplicate, LAYOUT_ACTIVITYLEADDUPLICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lead_edit_buy_and_rent_profile, LAYOUT_ACTIVITYLEADEDITBUYANDRENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lead_history, LAYOUT_ACTIVITYLEADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_lead, LAYOUT_FRAGMENTNEWLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_cdrelations, LAYOUT_RVITEMCDRELATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_lead_duplicate, LAYOUT_RVITEMLEADDUPLICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_new_leads, LAYOUT_RVITEMNEWLEADS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list of eight mapper instances on each call, one for each dependent module,
    // and the capacity matches the count added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baibu.netlib.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.huantansheng.easyphotos.DataBinderMapperImpl());
    result.add(new com.priratec.common.DataBinderMapperImpl());
    result.add(new com.priratec.contact.DataBinderMapperImpl());
    result.add(new com.priratec.listing.DataBinderMapperImpl());
    result.add(new com.priratec.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known and maps to "_all", so any other id gives null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal == null ? null : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id from another module is absent here, reads as 0 and skips straight to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch because every layout here needs one. A view inflated
      // without a layout tag fails fast with a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLEADADDINFO: {
          // Only the "_0" tag is accepted. For example, an activity_lead_add_info root tagged
          // "layout/activity_lead_add_info_1" would throw below instead of binding.
          if("layout/activity_lead_add_info_0".equals(tag)) {
            return new ActivityLeadAddInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead_add_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADCHANGEOWNER: {
          if("layout/activity_lead_change_owner_0".equals(tag)) {
            return new ActivityLeadChangeOwnerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead_change_owner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADDUPLICATE: {
          if("layout/activity_lead_duplicate_0".equals(tag)) {
            return new ActivityLeadDuplicateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead_duplicate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADEDITBUYANDRENTPROFILE: {
          if("layout/activity_lead_edit_buy_and_rent_profile_0".equals(tag)) {
            return new ActivityLeadEditBuyAndRentProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead_edit_buy_and_rent_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADHISTORY: {
          if("layout/activity_lead_history_0".equals(tag)) {
            return new ActivityLeadHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWLEAD: {
          if("layout/fragment_new_lead_0".equals(tag)) {
            return new FragmentNewLeadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_lead is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMCDRELATIONS: {
          if("layout/rv_item_cdrelations_0".equals(tag)) {
            return new RvItemCdrelationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_cdrelations is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMLEADDUPLICATE: {
          if("layout/rv_item_lead_duplicate_0".equals(tag)) {
            return new RvItemLeadDuplicateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_lead_duplicate is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMNEWLEADS: {
          if("layout/rv_item_new_leads_0".equals(tag)) {
            return new RvItemNewLeadsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_new_leads is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, so callers get the same "unknown" answer as for
    // an unmatched tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_new_lead_0" yields R.layout.fragment_new_lead, which
    // getDataBinder then narrows to local number 6. An unlisted tag unboxes to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // No layout of this module binds several root views; only the tag is checked.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, a missing tag on the first view still throws, but a tagged view also
    // falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Table from binding variable ids to their names, used by convertBrIdToString; it holds one
   * entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * Not instantiable; the class only holds sKeys.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * Reverse table from root-view tag strings to R.layout ids, read by getLayoutId. Its keys must
   * match the strings compared in getDataBinder exactly.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_lead_add_info_0", R.layout.activity_lead_add_info);
      sKeys.put("layout/activity_lead_change_owner_0", R.layout.activity_lead_change_owner);
      sKeys.put("layout/activity_lead_duplicate_0", R.layout.activity_lead_duplicate);
      sKeys.put("layout/activity_lead_edit_buy_and_rent_profile_0", R.layout.activity_lead_edit_buy_and_rent_profile);
      sKeys.put("layout/activity_lead_history_0", R.layout.activity_lead_history);
      sKeys.put("layout/fragment_new_lead_0", R.layout.fragment_new_lead);
      sKeys.put("layout/rv_item_cdrelations_0", R.layout.rv_item_cdrelations);
      sKeys.put("layout/rv_item_lead_duplicate_0", R.layout.rv_item_lead_duplicate);
      sKeys.put("layout/rv_item_new_leads_0", R.layout.rv_item_new_leads);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
