/*
 * Maps this module's layout resources to their data binding classes for the AndroidX data binding
 * runtime. A static table turns each R.layout id into a dense local number from 1 to 35, and
 * getDataBinder switches on that number, checks that the root view's tag names the same layout,
 * and builds the matching binding class around the view. getLayoutId goes the other way, from a
 * tag string to an R.layout id, through InnerLayoutIdLookup, while convertBrIdToString reads names
 * from InnerBrLookup. collectDependencies hands the runtime the mappers of seven other packages to
 * consult alongside this one. Every table is filled once in a static initializer and only read
 * afterwards.
 */
package com.priratec.opportunities;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.databinding.ActivityAddAndEditOpporDetailBindingImpl;
import com.priratec.opportunities.databinding.ActivityAddOfferBindingImpl;
import com.priratec.opportunities.databinding.ActivityAddOpportunitiesBindingImpl;
import com.priratec.opportunities.databinding.ActivityClientViewingBindingImpl;
import com.priratec.opportunities.databinding.ActivityCloseNewDevelopmentBindingImpl;
import com.priratec.opportunities.databinding.ActivityEditOpportunitiesBindingImpl;
import com.priratec.opportunities.databinding.ActivityNewDevelopmentDetailBindingImpl;
import com.priratec.opportunities.databinding.ActivityOfferingDetailBindingImpl;
import com.priratec.opportunities.databinding.ActivityOppoViewSheetBindingImpl;
import com.priratec.opportunities.databinding.ActivityOpportunitiesHistoryBindingImpl;
import com.priratec.opportunities.databinding.ActivityUpdateAcceptReferenceBindingImpl;
import com.priratec.opportunities.databinding.BottomOppoSortBindingImpl;
import com.priratec.opportunities.databinding.FilterTypeRadioBindingImpl;
import com.priratec.opportunities.databinding.FragmentNewOppoAndNewDevBindingImpl;
import com.priratec.opportunities.databinding.FragmentOppoDetailAnalysisBindingImpl;
import com.priratec.opportunities.databinding.FragmentOppoDetailAnalysisCommercialBindingImpl;
import com.priratec.opportunities.databinding.FragmentOppoOfferingBindingImpl;
import com.priratec.opportunities.databinding.FragmentProspectingBindingImpl;
import com.priratec.opportunities.databinding.FragmentProspectingListBindingImpl;
import com.priratec.opportunities.databinding.ItemCommercialOppOfferListingBindingImpl;
import com.priratec.opportunities.databinding.ItemOppOfferListingBindingImpl;
import com.priratec.opportunities.databinding.ItemUnderOfferBindingImpl;
import com.priratec.opportunities.databinding.LayoutAnalysisDetailBindingImpl;
import com.priratec.opportunities.databinding.LayoutNewDevelopmentDetailBindingImpl;
import com.priratec.opportunities.databinding.NewOpportunityFragmentBindingImpl;
import com.priratec.opportunities.databinding.RvItemBelowUsersBindingImpl;
import com.priratec.opportunities.databinding.RvItemNewNewDevBindingImpl;
import com.priratec.opportunities.databinding.RvItemOpportunitiesNewBindingImpl;
import com.priratec.opportunities.databinding.RvItemRecentOpportunitiesBindingImpl;
import com.priratec.opportunities.databinding.RvItemRecentOpportunitiesNewDevelopBindingImpl;
import com.priratec.opportunities.databinding.RvItemSelectCountryBindingImpl;
import com.priratec.opportunities.databinding.RvItemViewSheetBindingImpl;
import com.priratec.opportunities.databinding.RvItemViewsheethistoryBindingImpl;
import com.priratec.opportunities.databinding.RvOpporunitiesListingResultBindingImpl;
import com.priratec.opportunities.databinding.RvOpporunitiesViewsheetHistoryListingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the layouts of this package; the three overridden lookups share the static tables
 * below and hold no per-instance state, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 35 with no gaps and no duplicates; each one is both a value
   * in INTERNAL_LAYOUT_ID_LOOKUP and a case label in getDataBinder, so adding a layout means a new
   * constant, a new put and a new case together. Numbering starts at 1 because 0 is what the
   * lookup returns for an unknown id.
   */
  private static final int LAYOUT_ACTIVITYADDANDEDITOPPORDETAIL = 1;

  private static final int LAYOUT_ACTIVITYADDOFFER = 2;

  private static final int LAYOUT_ACTIVITYADDOPPORTUNITIES = 3;

  private static final int LAYOUT_ACTIVITYCLIENTVIEWING = 4;

  private static final int LAYOUT_ACTIVITYCLOSENEWDEVELOPMENT = 5;

  private static final int LAYOUT_ACTIVITYEDITOPPORTUNITIES = 6;

  private static final int LAYOUT_ACTIVITYNEWDEVELOPMENTDETAIL = 7;

  private static final int LAYOUT_ACTIVITYOFFERINGDETAIL = 8;

  private static final int LAYOUT_ACTIVITYOPPOVIEWSHEET = 9;

  private static final int LAYOUT_ACTIVITYOPPORTUNITIESHISTORY = 10;

  private static final int LAYOUT_ACTIVITYUPDATEACCEPTREFERENCE = 11;

  private static final int LAYOUT_BOTTOMOPPOSORT = 12;

  private static final int LAYOUT_FILTERTYPERADIO = 13;

  private static final int LAYOUT_FRAGMENTNEWOPPOANDNEWDEV = 14;

  private static final int LAYOUT_FRAGMENTOPPODETAILANALYSIS = 15;

  private static final int LAYOUT_FRAGMENTOPPODETAILANALYSISCOMMERCIAL = 16;

  private static final int LAYOUT_FRAGMENTOPPOOFFERING = 17;

  private static final int LAYOUT_FRAGMENTPROSPECTING = 18;

  private static final int LAYOUT_FRAGMENTPROSPECTINGLIST = 19;

  private static final int LAYOUT_ITEMCOMMERCIALOPPOFFERLISTING = 20;

  private static final int LAYOUT_ITEMOPPOFFERLISTING = 21;

  private static final int LAYOUT_ITEMUNDEROFFER = 22;

  private static final int LAYOUT_LAYOUTANALYSISDETAIL = 23;

  private static final int LAYOUT_LAYOUTNEWDEVELOPMENTDETAIL = 24;

  private static final int LAYOUT_NEWOPPORTUNITYFRAGMENT = 25;

  private static final int LAYOUT_RVITEMBELOWUSERS = 26;

  private static final int LAYOUT_RVITEMNEWNEWDEV = 27;

  private static final int LAYOUT_RVITEMOPPORTUNITIESNEW = 28;

  private static final int LAYOUT_RVITEMRECENTOPPORTUNITIES = 29;

  private static final int LAYOUT_RVITEMRECENTOPPORTUNITIESNEWDEVELOP = 30;

  private static final int LAYOUT_RVITEMSELECTCOUNTRY = 31;

  private static final int LAYOUT_RVITEMVIEWSHEET = 32;

  private static final int LAYOUT_RVITEMVIEWSHEETHISTORY = 33;

  private static final int LAYOUT_RVOPORUNITIESLISTINGRESULT = 34;

  private static final int LAYOUT_RVOPORUNITIESVIEWSHEETHISTORYLISTING = 35;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above; sized for the 35 entries put
   * in the static block so it never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each put pairs one R.layout id with its local number; an id left out here makes
    // getDataBinder return null for that layout even if a switch case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_and_edit_oppor_detail, LAYOUT_ACTIVITYADDANDEDITOPPORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_offer, LAYOUT_ACTIVITYADDOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_opportunities, LAYOUT_ACTIVITYADDOPPORTUNITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_client_viewing, LAYOUT_ACTIVITYCLIENTVIEWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_close_new_development, LAYOUT_ACTIVITYCLOSENEWDEVELOPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_opportunities, LAYOUT_ACTIVITYEDITOPPORTUNITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_development_detail, LAYOUT_ACTIVITYNEWDEVELOPMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offering_detail, LAYOUT_ACTIVITYOFFERINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oppo_view_sheet, LAYOUT_ACTIVITYOPPOVIEWSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opportunities_history, LAYOUT_ACTIVITYOPPORTUNITIESHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_accept_reference, LAYOUT_ACTIVITYUPDATEACCEPTREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_oppo_sort, LAYOUT_BOTTOMOPPOSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_type_radio, LAYOUT_FILTERTYPERADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_oppo_and_new_dev, LAYOUT_FRAGMENTNEWOPPOANDNEWDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oppo_detail_analysis, LAYOUT_FRAGMENTOPPODETAILANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oppo_detail_analysis_commercial, LAYOUT_FRAGMENTOPPODETAILANALYSISCOMMERCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oppo_offering, LAYOUT_FRAGMENTOPPOOFFERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prospecting, LAYOUT_FRAGMENTPROSPECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prospecting_list, LAYOUT_FRAGMENTPROSPECTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commercial_opp_offer_listing, LAYOUT_ITEMCOMMERCIALOPPOFFERLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opp_offer_listing, LAYOUT_ITEMOPPOFFERLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_under_offer, LAYOUT_ITEMUNDEROFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_analysis_detail, LAYOUT_LAYOUTANALYSISDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_development_detail, LAYOUT_LAYOUTNEWDEVELOPMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_opportunity_fragment, LAYOUT_NEWOPPORTUNITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_below_users, LAYOUT_RVITEMBELOWUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_new_new_dev, LAYOUT_RVITEMNEWNEWDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_opportunities_new, LAYOUT_RVITEMOPPORTUNITIESNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_recent_opportunities, LAYOUT_RVITEMRECENTOPPORTUNITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_recent_opportunities_new_develop, LAYOUT_RVITEMRECENTOPPORTUNITIESNEWDEVELOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_select_country, LAYOUT_RVITEMSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_view_sheet, LAYOUT_RVITEMVIEWSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_viewsheethistory, LAYOUT_RVITEMVIEWSHEETHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_opporunities_listing_result, LAYOUT_RVOPORUNITIESLISTINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_opporunities_viewsheet_history_listing, LAYOUT_RVOPORUNITIESVIEWSHEETHISTORYLISTING);
  }

  /**
   * Lists the mappers of the packages this one depends on, building a fresh list on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven add calls below; the list is created new each time, so a caller
    // may keep or change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // Each entry is a new mapper instance from another package; the order here is the order in
    // which the runtime receives them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baibu.netlib.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.huantansheng.easyphotos.DataBinderMapperImpl());
    result.add(new com.priratec.common.DataBinderMapperImpl());
    result.add(new com.priratec.listing.DataBinderMapperImpl());
    result.add(new com.priratec.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id into its name by reading InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for a missing key, so only id 0 gives a name ("_all"); any other
    // id returns null rather than throwing.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single root view whose layout was inflated from layoutId. Returns
   * null when layoutId belongs to no layout of this package, throws when the view carries no tag,
   * and throws IllegalArgumentException when the tag names a different layout than layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id not in the table, so a layout from another package
    // comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table pass; for example R.layout.bottom_oppo_sort gives 12 and goes
    // on, while an id from a dependency's layout gives 0 and falls through to the final return
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from other packages
      // are never required to carry a tag by this method.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding class, so this is
      // treated as an error rather than as "not handled".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string and either constructs that layout's
      // binding class or throws; no case falls through to another, and none returns null.
      switch(localizedLayoutId) {
        // Example trace: layoutId R.layout.activity_add_and_edit_oppor_detail maps to 1, and the
        // view's tag must be exactly "layout/activity_add_and_edit_oppor_detail_0" for the binding
        // to be built.
        case  LAYOUT_ACTIVITYADDANDEDITOPPORDETAIL: {
          if("layout/activity_add_and_edit_oppor_detail_0".equals(tag)) {
            return new ActivityAddAndEditOpporDetailBindingImpl(bindingComponent, view);
          }
          // Reached when the id is known but the tag text differs, for instance a view tagged
          // "layout/activity_add_offer_0" passed with the id of
          // activity_add_and_edit_oppor_detail; the message includes the received tag to show the
          // mismatch.
          throw new IllegalArgumentException("The tag for activity_add_and_edit_oppor_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDOFFER: {
          if("layout/activity_add_offer_0".equals(tag)) {
            return new ActivityAddOfferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDOPPORTUNITIES: {
          if("layout/activity_add_opportunities_0".equals(tag)) {
            return new ActivityAddOpportunitiesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_opportunities is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIENTVIEWING: {
          if("layout/activity_client_viewing_0".equals(tag)) {
            return new ActivityClientViewingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_client_viewing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOSENEWDEVELOPMENT: {
          if("layout/activity_close_new_development_0".equals(tag)) {
            return new ActivityCloseNewDevelopmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_close_new_development is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITOPPORTUNITIES: {
          if("layout/activity_edit_opportunities_0".equals(tag)) {
            return new ActivityEditOpportunitiesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_opportunities is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWDEVELOPMENTDETAIL: {
          if("layout/activity_new_development_detail_0".equals(tag)) {
            return new ActivityNewDevelopmentDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_development_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFERINGDETAIL: {
          if("layout/activity_offering_detail_0".equals(tag)) {
            return new ActivityOfferingDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_offering_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPPOVIEWSHEET: {
          if("layout/activity_oppo_view_sheet_0".equals(tag)) {
            return new ActivityOppoViewSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_oppo_view_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPPORTUNITIESHISTORY: {
          if("layout/activity_opportunities_history_0".equals(tag)) {
            return new ActivityOpportunitiesHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_opportunities_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEACCEPTREFERENCE: {
          if("layout/activity_update_accept_reference_0".equals(tag)) {
            return new ActivityUpdateAcceptReferenceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_accept_reference is invalid. Received: " + tag);
        }
        // Example trace: R.layout.bottom_oppo_sort gives 12; a tag of "layout/bottom_oppo_sort_0"
        // returns a new BottomOppoSortBindingImpl, while a tag of "layout/filter_type_radio_0"
        // throws below even though that tag is valid for case 13.
        case  LAYOUT_BOTTOMOPPOSORT: {
          if("layout/bottom_oppo_sort_0".equals(tag)) {
            return new BottomOppoSortBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_oppo_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERTYPERADIO: {
          if("layout/filter_type_radio_0".equals(tag)) {
            return new FilterTypeRadioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_type_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWOPPOANDNEWDEV: {
          if("layout/fragment_new_oppo_and_new_dev_0".equals(tag)) {
            return new FragmentNewOppoAndNewDevBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_oppo_and_new_dev is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPPODETAILANALYSIS: {
          if("layout/fragment_oppo_detail_analysis_0".equals(tag)) {
            return new FragmentOppoDetailAnalysisBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oppo_detail_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPPODETAILANALYSISCOMMERCIAL: {
          if("layout/fragment_oppo_detail_analysis_commercial_0".equals(tag)) {
            return new FragmentOppoDetailAnalysisCommercialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oppo_detail_analysis_commercial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPPOOFFERING: {
          if("layout/fragment_oppo_offering_0".equals(tag)) {
            return new FragmentOppoOfferingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oppo_offering is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROSPECTING: {
          if("layout/fragment_prospecting_0".equals(tag)) {
            return new FragmentProspectingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prospecting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROSPECTINGLIST: {
          if("layout/fragment_prospecting_list_0".equals(tag)) {
            return new FragmentProspectingListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prospecting_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMERCIALOPPOFFERLISTING: {
          if("layout/item_commercial_opp_offer_listing_0".equals(tag)) {
            return new ItemCommercialOppOfferListingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_commercial_opp_offer_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPPOFFERLISTING: {
          if("layout/item_opp_offer_listing_0".equals(tag)) {
            return new ItemOppOfferListingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_opp_offer_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNDEROFFER: {
          if("layout/item_under_offer_0".equals(tag)) {
            return new ItemUnderOfferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_under_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTANALYSISDETAIL: {
          if("layout/layout_analysis_detail_0".equals(tag)) {
            return new LayoutAnalysisDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_analysis_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWDEVELOPMENTDETAIL: {
          if("layout/layout_new_development_detail_0".equals(tag)) {
            return new LayoutNewDevelopmentDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_development_detail is invalid. Received: " + tag);
        }
        // The tag string uses the layout's resource name, which differs in word order from the
        // switch constant; what must match is the string in the equals call, not the constant
        // name.
        case  LAYOUT_NEWOPPORTUNITYFRAGMENT: {
          if("layout/new_opportunity_fragment_0".equals(tag)) {
            return new NewOpportunityFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_opportunity_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMBELOWUSERS: {
          if("layout/rv_item_below_users_0".equals(tag)) {
            return new RvItemBelowUsersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_below_users is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMNEWNEWDEV: {
          if("layout/rv_item_new_new_dev_0".equals(tag)) {
            return new RvItemNewNewDevBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_new_new_dev is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMOPPORTUNITIESNEW: {
          if("layout/rv_item_opportunities_new_0".equals(tag)) {
            return new RvItemOpportunitiesNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_opportunities_new is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMRECENTOPPORTUNITIES: {
          if("layout/rv_item_recent_opportunities_0".equals(tag)) {
            return new RvItemRecentOpportunitiesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_recent_opportunities is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMRECENTOPPORTUNITIESNEWDEVELOP: {
          if("layout/rv_item_recent_opportunities_new_develop_0".equals(tag)) {
            return new RvItemRecentOpportunitiesNewDevelopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_recent_opportunities_new_develop is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMSELECTCOUNTRY: {
          if("layout/rv_item_select_country_0".equals(tag)) {
            return new RvItemSelectCountryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_select_country is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMVIEWSHEET: {
          if("layout/rv_item_view_sheet_0".equals(tag)) {
            return new RvItemViewSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_view_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMVIEWSHEETHISTORY: {
          if("layout/rv_item_viewsheethistory_0".equals(tag)) {
            return new RvItemViewsheethistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_viewsheethistory is invalid. Received: " + tag);
        }
        // This and the next case use the resource names exactly as spelled in R.layout; the tag
        // strings, the constants and the InnerLayoutIdLookup keys all follow that spelling, and
        // changing one without the others breaks the match.
        case  LAYOUT_RVOPORUNITIESLISTINGRESULT: {
          if("layout/rv_opporunities_listing_result_0".equals(tag)) {
            return new RvOpporunitiesListingResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_opporunities_listing_result is invalid. Received: " + tag);
        }
        case  LAYOUT_RVOPORUNITIESVIEWSHEETHISTORYLISTING: {
          if("layout/rv_opporunities_viewsheet_history_listing_0".equals(tag)) {
            return new RvOpporunitiesViewsheetHistoryListingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_opporunities_viewsheet_history_listing is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the lookup gave 0, since every case inside the switch either returns or
    // throws; a local number added to the table without a matching case would also end here.
    return null;
  }

  /**
   * Converts a view tag string into the R.layout id of the layout it names, or 0 when it names
   * none of this package's layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag would otherwise be passed to HashMap.get; returning 0 keeps the "not found"
    // answer the same as for an unknown string.
    if (tag == null) {
      return 0;
    }
    // Keys are the full tag strings, for example "layout/item_under_offer_0" yields
    // R.layout.item_under_offer, while "item_under_offer" alone, lacking the prefix and suffix, is
    // not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing key is mapped to 0 before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose content is given as several root views; only the tag of the first
   * view is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant: an id from another package gives 0 and leads
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not inspected
      // here.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws, matching the single-view variant.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no layouts, so for any known id whose first view carries a tag, control
      // passes through it and the method returns null.
      switch(localizedLayoutId) {
      }
    }
    // Reached for an unknown id and, as the switch has no cases, also for every known id with a
    // tagged first view.
    return null;
  }

  /**
   * Holds the tag-to-layout table read by getLayoutId; it is public and static, so the map is
   * shared by every caller in the process.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for the 35 tag strings put below, one per layout in INTERNAL_LAYOUT_ID_LOOKUP; the key
     * set here and the tag strings in getDataBinder are the same strings.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key is the exact tag text that getDataBinder compares against, and each value is the
      // R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to the same local number, so a tag can be
      // taken to an id here and back to its binding class there.
      sKeys.put("layout/activity_add_and_edit_oppor_detail_0", R.layout.activity_add_and_edit_oppor_detail);
      sKeys.put("layout/activity_add_offer_0", R.layout.activity_add_offer);
      sKeys.put("layout/activity_add_opportunities_0", R.layout.activity_add_opportunities);
      sKeys.put("layout/activity_client_viewing_0", R.layout.activity_client_viewing);
      sKeys.put("layout/activity_close_new_development_0", R.layout.activity_close_new_development);
      sKeys.put("layout/activity_edit_opportunities_0", R.layout.activity_edit_opportunities);
      sKeys.put("layout/activity_new_development_detail_0", R.layout.activity_new_development_detail);
      sKeys.put("layout/activity_offering_detail_0", R.layout.activity_offering_detail);
      sKeys.put("layout/activity_oppo_view_sheet_0", R.layout.activity_oppo_view_sheet);
      sKeys.put("layout/activity_opportunities_history_0", R.layout.activity_opportunities_history);
      sKeys.put("layout/activity_update_accept_reference_0", R.layout.activity_update_accept_reference);
      sKeys.put("layout/bottom_oppo_sort_0", R.layout.bottom_oppo_sort);
      sKeys.put("layout/filter_type_radio_0", R.layout.filter_type_radio);
      sKeys.put("layout/fragment_new_oppo_and_new_dev_0", R.layout.fragment_new_oppo_and_new_dev);
      sKeys.put("layout/fragment_oppo_detail_analysis_0", R.layout.fragment_oppo_detail_analysis);
      sKeys.put("layout/fragment_oppo_detail_analysis_commercial_0", R.layout.fragment_oppo_detail_analysis_commercial);
      sKeys.put("layout/fragment_oppo_offering_0", R.layout.fragment_oppo_offering);
      sKeys.put("layout/fragment_prospecting_0", R.layout.fragment_prospecting);
      sKeys.put("layout/fragment_prospecting_list_0", R.layout.fragment_prospecting_list);
      sKeys.put("layout/item_commercial_opp_offer_listing_0", R.layout.item_commercial_opp_offer_listing);
      sKeys.put("layout/item_opp_offer_listing_0", R.layout.item_opp_offer_listing);
      sKeys.put("layout/item_under_offer_0", R.layout.item_under_offer);
      sKeys.put("layout/layout_analysis_detail_0", R.layout.layout_analysis_detail);
      sKeys.put("layout/layout_new_development_detail_0", R.layout.layout_new_development_detail);
      sKeys.put("layout/new_opportunity_fragment_0", R.layout.new_opportunity_fragment);
      sKeys.put("layout/rv_item_below_users_0", R.layout.rv_item_below_users);
      sKeys.put("layout/rv_item_new_new_dev_0", R.layout.rv_item_new_new_dev);
      sKeys.put("layout/rv_item_opportunities_new_0", R.layout.rv_item_opportunities_new);
      sKeys.put("layout/rv_item_recent_opportunities_0", R.layout.rv_item_recent_opportunities);
      sKeys.put("layout/rv_item_recent_opportunities_new_develop_0", R.layout.rv_item_recent_opportunities_new_develop);
      sKeys.put("layout/rv_item_select_country_0", R.layout.rv_item_select_country);
      sKeys.put("layout/rv_item_view_sheet_0", R.layout.rv_item_view_sheet);
      sKeys.put("layout/rv_item_viewsheethistory_0", R.layout.rv_item_viewsheethistory);
      sKeys.put("layout/rv_opporunities_listing_result_0", R.layout.rv_opporunities_listing_result);
      sKeys.put("layout/rv_opporunities_viewsheet_history_listing_0", R.layout.rv_opporunities_viewsheet_history_listing);
    }

    /**
     * Private constructor: the class only carries the static table and is never instantiated.
     */
    private InnerLayoutIdLookup() {}
  }

  /**
   * Holds the table read by convertBrIdToString, mapping binding-variable ids to their names.
   */
  public static class InnerBrLookup {
    /**
     * Created with room for one entry, which is all the static block adds.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, named "_all"; any other id is absent, and convertBrIdToString then
      // returns null.
      sKeys.put(0, "_all");
    }

    /**
     * Private constructor: like InnerLayoutIdLookup, this class exists only for its static table
     * and is never instantiated.
     */
    private InnerBrLookup() {}
  }
}
