/*
 * Resolves data-binding requests for this module's layouts. A static table turns each R.layout id
 * into a small local id; getDataBinder switches on that id, checks the root view's tag string and
 * constructs the matching binding. getLayoutId runs the other way, from tag string to R.layout id,
 * and the tables and the tag strings in the switch must agree for a layout to round-trip. Ids
 * outside the table give null or 0, and collectDependencies supplies other mappers to consult. All
 * state is static, filled during class initialization and only read afterwards.
 */
package com.priratec.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.databinding.ActivityBaseBindingImpl;
import com.priratec.common.databinding.ActivityBaseListBindingImpl;
import com.priratec.common.databinding.ActivityBaseListGaryBindingImpl;
import com.priratec.common.databinding.ActivityImagePreviewBindingImpl;
import com.priratec.common.databinding.AdapterDetailBaseFileNewBindingImpl;
import com.priratec.common.databinding.AdapterDetailBaseImageBindingImpl;
import com.priratec.common.databinding.BaseActivityWebBindingImpl;
import com.priratec.common.databinding.BaseBottomRvDialogBindingImpl;
import com.priratec.common.databinding.BasePopItemBindingImpl;
import com.priratec.common.databinding.BasePopViewBindingImpl;
import com.priratec.common.databinding.BottomSingleoptionDialogBindingImpl;
import com.priratec.common.databinding.DialogCommonSelectBindingImpl;
import com.priratec.common.databinding.DialogCommonSelectLocationBindingImpl;
import com.priratec.common.databinding.ExpandListGroupBindingImpl;
import com.priratec.common.databinding.ExpandListItemBindingImpl;
import com.priratec.common.databinding.FilterDatePage2BindingImpl;
import com.priratec.common.databinding.FilterSearchboxPage2BindingImpl;
import com.priratec.common.databinding.FilterSearchboxPageBindingImpl;
import com.priratec.common.databinding.FilterSinglecheckPageBindingImpl;
import com.priratec.common.databinding.FilterSwitchBindingImpl;
import com.priratec.common.databinding.FilterVhCheckboxBindingImpl;
import com.priratec.common.databinding.FilterVhHeaderBindingImpl;
import com.priratec.common.databinding.FilterVhRadio2BindingImpl;
import com.priratec.common.databinding.FilterVhRadioBindingImpl;
import com.priratec.common.databinding.FilterVhRadioWCustomBindingImpl;
import com.priratec.common.databinding.FilterVhRelatedCompanyBindingImpl;
import com.priratec.common.databinding.FragmentTabListingBindingImpl;
import com.priratec.common.databinding.FragmentTodoListBindingImpl;
import com.priratec.common.databinding.HeaderTaskListBindingImpl;
import com.priratec.common.databinding.ItemBaseinfoFileBindingImpl;
import com.priratec.common.databinding.ItemBaseinfoImageBindingImpl;
import com.priratec.common.databinding.ItemBasicInfomationBindingImpl;
import com.priratec.common.databinding.ItemBottomSelectSignleBindingImpl;
import com.priratec.common.databinding.ItemCarParkBindingImpl;
import com.priratec.common.databinding.ItemCommonMutipleBindingImpl;
import com.priratec.common.databinding.ItemCommonSearchBindingImpl;
import com.priratec.common.databinding.ItemCommonSelectPhoneBindingImpl;
import com.priratec.common.databinding.ItemCommonSelectSingleBindingImpl;
import com.priratec.common.databinding.ItemContentBindingImpl;
import com.priratec.common.databinding.ItemCustomBindingImpl;
import com.priratec.common.databinding.LayoutEmptyBindingImpl;
import com.priratec.common.databinding.LayoutLocationMapCommonBindingImpl;
import com.priratec.common.databinding.LayoutNoNetworkBindingImpl;
import com.priratec.common.databinding.LayoutNotInputBindingImpl;
import com.priratec.common.databinding.LayoutRecycleViewBindingImpl;
import com.priratec.common.databinding.LayoutRvAddBindingImpl;
import com.priratec.common.databinding.LayoutSelectBindingImpl;
import com.priratec.common.databinding.LayoutSelectDateBindingImpl;
import com.priratec.common.databinding.LayoutSelectDateCommonBindingImpl;
import com.priratec.common.databinding.LayoutSelectDateTimeBindingImpl;
import com.priratec.common.databinding.LayoutSelectFileBindingImpl;
import com.priratec.common.databinding.LayoutSelectGroupBindingImpl;
import com.priratec.common.databinding.LayoutSelectInputBindingImpl;
import com.priratec.common.databinding.LayoutSwitchBindingImpl;
import com.priratec.common.databinding.LayoutSwitchCommonBindingImpl;
import com.priratec.common.databinding.LayoutVariableNumberBindingImpl;
import com.priratec.common.databinding.RvItemGroupFilesBindingImpl;
import com.priratec.common.databinding.RvItemListingChangeLogsBindingImpl;
import com.priratec.common.databinding.RvItemListingFilesBindingImpl;
import com.priratec.common.databinding.RvItemNewCommercialListBindingImpl;
import com.priratec.common.databinding.RvItemNewListBindingImpl;
import com.priratec.common.databinding.RvItemUnitFilesBindingImpl;
import com.priratec.common.databinding.ScreenListingFilterBindingImpl;
import com.priratec.common.databinding.ScreenListingLocationPageBindingImpl;
import com.priratec.common.databinding.ScreenListingPriceFilterBindingImpl;
import com.priratec.common.databinding.ScreenPropertyBuildingAgeFilterBindingImpl;
import com.priratec.common.databinding.ScreenPropertyTitleFilterBindingImpl;
import com.priratec.common.databinding.SinglePageFilterBindingImpl;
import com.priratec.common.databinding.SliceContactContactFilterBindingImpl;
import com.priratec.common.databinding.SliceContactListingFilterBindingImpl;
import com.priratec.common.databinding.SliceFilterSinglePageBindingImpl;
import com.priratec.common.databinding.SliceLocationFilterBindingImpl;
import com.priratec.common.databinding.WidgetFilterRvItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes for this module, and hands lookups for other modules
 * to the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are private static final ints, hence compile-time constants usable as case labels in
   * getDataBinder; the R.layout values appear only as keys of layoutIds. Each local id must be
   * positive, because SparseIntArray.get returns 0 for a missing key, and distinct from every
   * other.
   */
  private static final int ACTIVITY_BASE_LAYOUT_ID = 1;

  private static final int ACTIVITY_BASE_LIST_LAYOUT_ID = 2;

  private static final int ACTIVITY_BASE_LIST_GARY_LAYOUT_ID = 3;

  private static final int ACTIVITY_IMAGE_PREVIEW_LAYOUT_ID = 4;

  private static final int ADAPTER_DETAIL_BASE_FILE_NEW_LAYOUT_ID = 5;

  private static final int ADAPTER_DETAIL_BASE_IMAGE_LAYOUT_ID = 6;

  private static final int BASE_ACTIVITY_WEB_LAYOUT_ID = 7;

  private static final int BASE_BOTTOM_RV_DIALOG_LAYOUT_ID = 8;

  private static final int BASE_POP_ITEM_LAYOUT_ID = 9;

  private static final int BASE_POP_VIEW_LAYOUT_ID = 10;

  private static final int BOTTOM_SINGLEOPTION_DIALOG_LAYOUT_ID = 11;

  private static final int DIALOG_COMMON_SELECT_LAYOUT_ID = 12;

  private static final int DIALOG_COMMON_SELECT_LOCATION_LAYOUT_ID = 13;

  private static final int EXPAND_LIST_GROUP_LAYOUT_ID = 14;

  private static final int EXPAND_LIST_ITEM_LAYOUT_ID = 15;

  /**
   * Local ids are not derived from layout names: filter_date_page_2 takes 16 while
   * filter_date_page, further down, takes 74, so an id cannot be inferred from a neighbor's.
   */
  private static final int FILTER_DATE_PAGE_2_LAYOUT_ID = 16;

  private static final int FILTER_SEARCHBOX_PAGE_LAYOUT_ID = 17;

  private static final int FILTER_SEARCHBOX_PAGE2_LAYOUT_ID = 18;

  private static final int FILTER_SINGLECHECK_PAGE_LAYOUT_ID = 19;

  private static final int FILTER_SWITCH_LAYOUT_ID = 20;

  private static final int FILTER_VH_CHECKBOX_LAYOUT_ID = 21;

  private static final int FILTER_VH_HEADER_LAYOUT_ID = 22;

  private static final int FILTER_VH_RADIO_LAYOUT_ID = 23;

  private static final int FILTER_VH_RADIO_2_LAYOUT_ID = 24;

  private static final int FILTER_VH_RADIO_W_CUSTOM_LAYOUT_ID = 25;

  private static final int FILTER_VH_RELATED_COMPANY_LAYOUT_ID = 26;

  private static final int FRAGMENT_TAB_LISTING_LAYOUT_ID = 27;

  private static final int FRAGMENT_TODO_LIST_LAYOUT_ID = 28;

  private static final int HEADER_TASK_LIST_LAYOUT_ID = 29;

  private static final int ITEM_BASEINFO_FILE_LAYOUT_ID = 30;

  private static final int ITEM_BASEINFO_IMAGE_LAYOUT_ID = 31;

  private static final int ITEM_BASIC_INFOMATION_LAYOUT_ID = 32;

  private static final int ITEM_BOTTOM_SELECT_SIGNLE_LAYOUT_ID = 33;

  private static final int ITEM_CAR_PARK_LAYOUT_ID = 34;

  private static final int ITEM_COMMON_MUTIPLE_LAYOUT_ID = 35;

  private static final int ITEM_COMMON_SEARCH_LAYOUT_ID = 36;

  private static final int ITEM_COMMON_SELECT_PHONE_LAYOUT_ID = 37;

  private static final int ITEM_COMMON_SELECT_SINGLE_LAYOUT_ID = 38;

  private static final int ITEM_CONTENT_LAYOUT_ID = 39;

  private static final int ITEM_CUSTOM_LAYOUT_ID = 40;

  private static final int LAYOUT_EMPTY_LAYOUT_ID = 41;

  private static final int LAYOUT_LOCATION_MAP_COMMON_LAYOUT_ID = 42;

  private static final int LAYOUT_NO_NETWORK_LAYOUT_ID = 43;

  private static final int LAYOUT_NOT_INPUT_LAYOUT_ID = 44;

  private static final int LAYOUT_RECYCLE_VIEW_LAYOUT_ID = 45;

  private static final int LAYOUT_RV_ADD_LAYOUT_ID = 46;

  private static final int LAYOUT_SELECT_LAYOUT_ID = 47;

  private static final int LAYOUT_SELECT_DATE_LAYOUT_ID = 48;

  private static final int LAYOUT_SELECT_DATE_COMMON_LAYOUT_ID = 49;

  private static final int LAYOUT_SELECT_DATE_TIME_LAYOUT_ID = 50;

  private static final int LAYOUT_SELECT_FILE_LAYOUT_ID = 51;

  private static final int LAYOUT_SELECT_GROUP_LAYOUT_ID = 52;

  private static final int LAYOUT_SELECT_INPUT_LAYOUT_ID = 53;

  private static final int LAYOUT_SWITCH_LAYOUT_ID = 54;

  private static final int LAYOUT_SWITCH_COMMON_LAYOUT_ID = 55;

  private static final int LAYOUT_VARIABLE_NUMBER_LAYOUT_ID = 56;

  private static final int RV_ITEM_GROUP_FILES_LAYOUT_ID = 57;

  private static final int RV_ITEM_LISTING_CHANGE_LOGS_LAYOUT_ID = 58;

  private static final int RV_ITEM_LISTING_FILES_LAYOUT_ID = 59;

  private static final int RV_ITEM_NEW_COMMERCIAL_LIST_LAYOUT_ID = 60;

  private static final int RV_ITEM_NEW_LIST_LAYOUT_ID = 61;

  private static final int RV_ITEM_UNIT_FILES_LAYOUT_ID = 62;

  private static final int SCREEN_LISTING_FILTER_LAYOUT_ID = 63;

  private static final int SCREEN_LISTING_LOCATION_PAGE_LAYOUT_ID = 64;

  private static final int SCREEN_LISTING_PRICE_FILTER_LAYOUT_ID = 65;

  private static final int SCREEN_PROPERTY_BUILDING_AGE_FILTER_LAYOUT_ID = 66;

  private static final int SCREEN_PROPERTY_TITLE_FILTER_LAYOUT_ID = 67;

  private static final int SINGLE_PAGE_FILTER_LAYOUT_ID = 68;

  private static final int SLICE_CONTACT_CONTACT_FILTER_LAYOUT_ID = 69;

  private static final int SLICE_CONTACT_LISTING_FILTER_LAYOUT_ID = 70;

  private static final int SLICE_FILTER_SINGLE_PAGE_LAYOUT_ID = 71;

  private static final int SLICE_LOCATION_FILTER_LAYOUT_ID = 72;

  private static final int WIDGET_FILTER_RV_ITEM_LAYOUT_ID = 73;

  private static final int FILTER_DATE_PAGE_LAYOUT_ID = 74;

  private static final int FILTER_INPUTBOX_PAGE_LAYOUT_ID = 75;

  private static final int FILTER_MULTICHECK_PAGE_LAYOUT_ID = 76;

  private static final int FILTER_MULTICHECK_W_LABEL_COUNT_PAGE_LAYOUT_ID = 77;

  private static final int FILTER_NUMBER_RANGE_PAGE_LAYOUT_ID = 78;

  private static final int FRAGMENT_BASE_LIST_LAYOUT_ID = 79;

  private static final int FRAGMENT_BASE_LIST_GARY_LAYOUT_ID = 80;

  private static final int FRAGMENT_PROPERTY_PLANS_LAYOUT_ID = 81;

  private static final int LIST_AGENT_TEXT_LAYOUT_ID = 82;

  private static final int MULTI_SELECT_PAGE_LAYOUT_ID = 83;

  /**
   * 200 lies outside the 1 to 83 run of the other constants; the lookups depend only on ids being
   * positive and unique, not contiguous, so a new layout may take any unused positive value.
   */
  private static final int FRAGMENT_PROPERTY_CHANGE_LOGS_LAYOUT_ID = 200;

  /**
   * Keyed by R.layout id, valued by local id; the constructor argument is an initial capacity, and
   * SparseIntArray grows as keys are put.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(83);

  static {
    // Runs once at class initialization, so the table is complete before any getDataBinder call
    // reads it. Putting a key that is already present replaces its value, so each R.layout id must
    // appear here once.
    layoutIds.put(R.layout.activity_base, ACTIVITY_BASE_LAYOUT_ID);
    layoutIds.put(R.layout.activity_base_list, ACTIVITY_BASE_LIST_LAYOUT_ID);
    layoutIds.put(R.layout.activity_base_list_gary, ACTIVITY_BASE_LIST_GARY_LAYOUT_ID);
    layoutIds.put(R.layout.activity_image_preview, ACTIVITY_IMAGE_PREVIEW_LAYOUT_ID);
    layoutIds.put(R.layout.adapter_detail_base_file_new, ADAPTER_DETAIL_BASE_FILE_NEW_LAYOUT_ID);
    layoutIds.put(R.layout.adapter_detail_base_image, ADAPTER_DETAIL_BASE_IMAGE_LAYOUT_ID);
    layoutIds.put(R.layout.base_activity_web, BASE_ACTIVITY_WEB_LAYOUT_ID);
    layoutIds.put(R.layout.base_bottom_rv_dialog, BASE_BOTTOM_RV_DIALOG_LAYOUT_ID);
    layoutIds.put(R.layout.base_pop_item, BASE_POP_ITEM_LAYOUT_ID);
    layoutIds.put(R.layout.base_pop_view, BASE_POP_VIEW_LAYOUT_ID);
    layoutIds.put(R.layout.bottom_singleoption_dialog, BOTTOM_SINGLEOPTION_DIALOG_LAYOUT_ID);
    layoutIds.put(R.layout.dialog_common_select, DIALOG_COMMON_SELECT_LAYOUT_ID);
    layoutIds.put(R.layout.dialog_common_select_location, DIALOG_COMMON_SELECT_LOCATION_LAYOUT_ID);
    layoutIds.put(R.layout.expand_list_group, EXPAND_LIST_GROUP_LAYOUT_ID);
    layoutIds.put(R.layout.expand_list_item, EXPAND_LIST_ITEM_LAYOUT_ID);
    layoutIds.put(R.layout.filter_date_page_2, FILTER_DATE_PAGE_2_LAYOUT_ID);
    layoutIds.put(R.layout.filter_searchbox_page, FILTER_SEARCHBOX_PAGE_LAYOUT_ID);
    layoutIds.put(R.layout.filter_searchbox_page2, FILTER_SEARCHBOX_PAGE2_LAYOUT_ID);
    layoutIds.put(R.layout.filter_singlecheck_page, FILTER_SINGLECHECK_PAGE_LAYOUT_ID);
    layoutIds.put(R.layout.filter_switch, FILTER_SWITCH_LAYOUT_ID);
    layoutIds.put(R.layout.filter_vh_checkbox, FILTER_VH_CHECKBOX_LAYOUT_ID);
    layoutIds.put(R.layout.filter_vh_header, FILTER_VH_HEADER_LAYOUT_ID);
    layoutIds.put(R.layout.filter_vh_radio, FILTER_VH_RADIO_LAYOUT_ID);
    layoutIds.put(R.layout.filter_vh_radio_2, FILTER_VH_RADIO_2_LAYOUT_ID);
    layoutIds.put(R.layout.filter_vh_radio_w_custom, FILTER_VH_RADIO_W_CUSTOM_LAYOUT_ID);
    layoutIds.put(R.layout.filter_vh_related_company, FILTER_VH_RELATED_COMPANY_LAYOUT_ID);
    layoutIds.put(R.layout.fragment_tab_listing, FRAGMENT_TAB_LISTING_LAYOUT_ID);
    layoutIds.put(R.layout.fragment_todo_list, FRAGMENT_TODO_LIST_LAYOUT_ID);
    layoutIds.put(R.layout.header_task_list, HEADER_TASK_LIST_LAYOUT_ID);
    layoutIds.put(R.layout.item_baseinfo_file, ITEM_BASEINFO_FILE_LAYOUT_ID);
    layoutIds.put(R.layout.item_baseinfo_image, ITEM_BASEINFO_IMAGE_LAYOUT_ID);
    layoutIds.put(R.layout.item_basic_infomation, ITEM_BASIC_INFOMATION_LAYOUT_ID);
    layoutIds.put(R.layout.item_bottom_select_signle, ITEM_BOTTOM_SELECT_SIGNLE_LAYOUT_ID);
    layoutIds.put(R.layout.item_car_park, ITEM_CAR_PARK_LAYOUT_ID);
    layoutIds.put(R.layout.item_common_mutiple, ITEM_COMMON_MUTIPLE_LAYOUT_ID);
    layoutIds.put(R.layout.item_common_search, ITEM_COMMON_SEARCH_LAYOUT_ID);
    layoutIds.put(R.layout.item_common_select_phone, ITEM_COMMON_SELECT_PHONE_LAYOUT_ID);
    layoutIds.put(R.layout.item_common_select_single, ITEM_COMMON_SELECT_SINGLE_LAYOUT_ID);
    layoutIds.put(R.layout.item_content, ITEM_CONTENT_LAYOUT_ID);
    layoutIds.put(R.layout.item_custom, ITEM_CUSTOM_LAYOUT_ID);
    layoutIds.put(R.layout.layout_empty, LAYOUT_EMPTY_LAYOUT_ID);
    layoutIds.put(R.layout.layout_location_map_common, LAYOUT_LOCATION_MAP_COMMON_LAYOUT_ID);
    layoutIds.put(R.layout.layout_no_network, LAYOUT_NO_NETWORK_LAYOUT_ID);
    layoutIds.put(R.layout.layout_not_input, LAYOUT_NOT_INPUT_LAYOUT_ID);
    layoutIds.put(R.layout.layout_recycle_view, LAYOUT_RECYCLE_VIEW_LAYOUT_ID);
    layoutIds.put(R.layout.layout_rv_add, LAYOUT_RV_ADD_LAYOUT_ID);
    layoutIds.put(R.layout.layout_select, LAYOUT_SELECT_LAYOUT_ID);
    layoutIds.put(R.layout.layout_select_date, LAYOUT_SELECT_DATE_LAYOUT_ID);
    layoutIds.put(R.layout.layout_select_date_common, LAYOUT_SELECT_DATE_COMMON_LAYOUT_ID);
    layoutIds.put(R.layout.layout_select_date_time, LAYOUT_SELECT_DATE_TIME_LAYOUT_ID);
    layoutIds.put(R.layout.layout_select_file, LAYOUT_SELECT_FILE_LAYOUT_ID);
    layoutIds.put(R.layout.layout_select_group, LAYOUT_SELECT_GROUP_LAYOUT_ID);
    layoutIds.put(R.layout.layout_select_input, LAYOUT_SELECT_INPUT_LAYOUT_ID);
    layoutIds.put(R.layout.layout_switch, LAYOUT_SWITCH_LAYOUT_ID);
    layoutIds.put(R.layout.layout_switch_common, LAYOUT_SWITCH_COMMON_LAYOUT_ID);
    // Its place in this sequence has no effect: SparseIntArray keeps keys sorted and finds them by
    // binary search, so put order never changes a lookup.
    layoutIds.put(R.layout.fragment_property_change_logs, FRAGMENT_PROPERTY_CHANGE_LOGS_LAYOUT_ID);
    layoutIds.put(R.layout.layout_variable_number, LAYOUT_VARIABLE_NUMBER_LAYOUT_ID);
    layoutIds.put(R.layout.rv_item_group_files, RV_ITEM_GROUP_FILES_LAYOUT_ID);
    layoutIds.put(R.layout.rv_item_listing_change_logs, RV_ITEM_LISTING_CHANGE_LOGS_LAYOUT_ID);
    layoutIds.put(R.layout.rv_item_listing_files, RV_ITEM_LISTING_FILES_LAYOUT_ID);
    layoutIds.put(R.layout.rv_item_new_commercial_list, RV_ITEM_NEW_COMMERCIAL_LIST_LAYOUT_ID);
    layoutIds.put(R.layout.rv_item_new_list, RV_ITEM_NEW_LIST_LAYOUT_ID);
    layoutIds.put(R.layout.rv_item_unit_files, RV_ITEM_UNIT_FILES_LAYOUT_ID);
    layoutIds.put(R.layout.screen_listing_filter, SCREEN_LISTING_FILTER_LAYOUT_ID);
    layoutIds.put(R.layout.screen_listing_location_page, SCREEN_LISTING_LOCATION_PAGE_LAYOUT_ID);
    layoutIds.put(R.layout.screen_listing_price_filter, SCREEN_LISTING_PRICE_FILTER_LAYOUT_ID);
    layoutIds.put(R.layout.screen_property_building_age_filter, SCREEN_PROPERTY_BUILDING_AGE_FILTER_LAYOUT_ID);
    layoutIds.put(R.layout.screen_property_title_filter, SCREEN_PROPERTY_TITLE_FILTER_LAYOUT_ID);
    layoutIds.put(R.layout.single_page_filter, SINGLE_PAGE_FILTER_LAYOUT_ID);
    layoutIds.put(R.layout.slice_contact_contact_filter, SLICE_CONTACT_CONTACT_FILTER_LAYOUT_ID);
    layoutIds.put(R.layout.slice_contact_listing_filter, SLICE_CONTACT_LISTING_FILTER_LAYOUT_ID);
    layoutIds.put(R.layout.slice_filter_single_page, SLICE_FILTER_SINGLE_PAGE_LAYOUT_ID);
    layoutIds.put(R.layout.slice_location_filter, SLICE_LOCATION_FILTER_LAYOUT_ID);
    layoutIds.put(R.layout.widget_filter_rv_item, WIDGET_FILTER_RV_ITEM_LAYOUT_ID);
    // The entries from here to the end map local ids 74 to 83; the switch names their binding
    // classes by fully qualified name instead of through the imports, which behaves the same at
    // run time.
    layoutIds.put(R.layout.filter_date_page, FILTER_DATE_PAGE_LAYOUT_ID);
    layoutIds.put(R.layout.filter_inputbox_page, FILTER_INPUTBOX_PAGE_LAYOUT_ID);
    layoutIds.put(R.layout.filter_multicheck_page, FILTER_MULTICHECK_PAGE_LAYOUT_ID);
    layoutIds.put(R.layout.filter_multicheck_w_label_count_page, FILTER_MULTICHECK_W_LABEL_COUNT_PAGE_LAYOUT_ID);
    layoutIds.put(R.layout.filter_number_range_page, FILTER_NUMBER_RANGE_PAGE_LAYOUT_ID);
    layoutIds.put(R.layout.fragment_base_list, FRAGMENT_BASE_LIST_LAYOUT_ID);
    layoutIds.put(R.layout.fragment_base_list_gary, FRAGMENT_BASE_LIST_GARY_LAYOUT_ID);
    layoutIds.put(R.layout.fragment_property_plans, FRAGMENT_PROPERTY_PLANS_LAYOUT_ID);
    layoutIds.put(R.layout.list_agent_text, LIST_AGENT_TEXT_LAYOUT_ID);
    // Last put of the block. A new layout needs a line here, a case in getDataBinder and a key in
    // InnerLayoutIdLookup, or one of the lookups misses it.
    layoutIds.put(R.layout.multi_select_page, MULTI_SELECT_PAGE_LAYOUT_ID);
  }

  /**
   * Builds a new list on every call, sized for the five mappers added below, and creates new
   * mapper instances each time instead of reusing earlier ones.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The androidx base-adapters mapper comes first, followed by four mappers from other packages,
    // in the order listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baibu.netlib.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.huantansheng.easyphotos.DataBinderMapperImpl());
    result.add(new com.priratec.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout id and an inflated root view into a binding. The R.layout id is first mapped to
   * a local id; an id not in layoutIds gives 0, the whole if is skipped and null is returned. For
   * a known id the view must carry a tag equal to the one string expected for that layout, or an
   * exception is thrown. Example: R.layout.filter_switch maps to 20, the tag must be
   * "layout/filter_switch_0", and a new FilterSwitchBindingImpl on the same component and view is
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 here means the id is not in this module's table; every local id must stay positive for the
    // test below to tell the two apart.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and compared with String.equals in each case, so a tag of any other
      // type or spelling never matches.
      final Object tag = view.getTag();
      if(tag == null) {
        // Reached only for ids this mapper owns: a view without a tag cannot be matched to its
        // layout, so it fails with a RuntimeException instead of falling through to return null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control never falls into the next
      // case; the braces give each case its own scope.
      switch(localizedLayoutId) {
        // The case for local id 200 is written ahead of id 1; a switch jumps straight to the
        // matching label, so the order of cases changes nothing.
        case  FRAGMENT_PROPERTY_CHANGE_LOGS_LAYOUT_ID: {
          if("layout/fragment_property_change_logs_0".equals(tag)) {
            return new com.priratec.common.databinding.FragmentPropertyChangeLogsBinding(component, view);
          }
          // The message names the layout and includes the tag actually received, showing whether
          // the view came from another layout or carries another suffix.
          throw new IllegalArgumentException("The tag for fragment_property_change_logs is invalid. Received: " + tag);
        }
        case  ACTIVITY_BASE_LAYOUT_ID: {
          if("layout/activity_base_0".equals(tag)) {
            // Example: a view tagged "layout/activity_base_0" and asked for with
            // R.layout.activity_base yields an ActivityBaseBindingImpl; the same view asked for
            // with R.layout.activity_base_list reaches case 2 and throws there, since its tag
            // names the other layout.
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  ACTIVITY_BASE_LIST_LAYOUT_ID: {
          if("layout/activity_base_list_0".equals(tag)) {
            return new ActivityBaseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_list is invalid. Received: " + tag);
        }
        case  ACTIVITY_BASE_LIST_GARY_LAYOUT_ID: {
          // The comparison is exact, never by prefix: "layout/activity_base_list_gary_0" begins
          // with "layout/activity_base_list" yet equals only the string tested in this case, so
          // each of these three related layouts reaches only its own binding.
          if("layout/activity_base_list_gary_0".equals(tag)) {
            return new ActivityBaseListGaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_list_gary is invalid. Received: " + tag);
        }
        case  ACTIVITY_IMAGE_PREVIEW_LAYOUT_ID: {
          if("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  ADAPTER_DETAIL_BASE_FILE_NEW_LAYOUT_ID: {
          if("layout/adapter_detail_base_file_new_0".equals(tag)) {
            return new AdapterDetailBaseFileNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_detail_base_file_new is invalid. Received: " + tag);
        }
        case  ADAPTER_DETAIL_BASE_IMAGE_LAYOUT_ID: {
          if("layout/adapter_detail_base_image_0".equals(tag)) {
            return new AdapterDetailBaseImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_detail_base_image is invalid. Received: " + tag);
        }
        case  BASE_ACTIVITY_WEB_LAYOUT_ID: {
          if("layout/base_activity_web_0".equals(tag)) {
            return new BaseActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_activity_web is invalid. Received: " + tag);
        }
        case  BASE_BOTTOM_RV_DIALOG_LAYOUT_ID: {
          if("layout/base_bottom_rv_dialog_0".equals(tag)) {
            return new BaseBottomRvDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_bottom_rv_dialog is invalid. Received: " + tag);
        }
        case  BASE_POP_ITEM_LAYOUT_ID: {
          if("layout/base_pop_item_0".equals(tag)) {
            return new BasePopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_pop_item is invalid. Received: " + tag);
        }
        case  BASE_POP_VIEW_LAYOUT_ID: {
          if("layout/base_pop_view_0".equals(tag)) {
            return new BasePopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_pop_view is invalid. Received: " + tag);
        }
        // Every call constructs a fresh binding; nothing is cached here, so two calls for the same
        // view return two distinct objects.
        case  BOTTOM_SINGLEOPTION_DIALOG_LAYOUT_ID: {
          if("layout/bottom_singleoption_dialog_0".equals(tag)) {
            return new BottomSingleoptionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_singleoption_dialog is invalid. Received: " + tag);
        }
        case  DIALOG_COMMON_SELECT_LAYOUT_ID: {
          if("layout/dialog_common_select_0".equals(tag)) {
            return new DialogCommonSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_select is invalid. Received: " + tag);
        }
        case  DIALOG_COMMON_SELECT_LOCATION_LAYOUT_ID: {
          if("layout/dialog_common_select_location_0".equals(tag)) {
            return new DialogCommonSelectLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_select_location is invalid. Received: " + tag);
        }
        case  EXPAND_LIST_GROUP_LAYOUT_ID: {
          if("layout/expand_list_group_0".equals(tag)) {
            return new ExpandListGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expand_list_group is invalid. Received: " + tag);
        }
        case  EXPAND_LIST_ITEM_LAYOUT_ID: {
          if("layout/expand_list_item_0".equals(tag)) {
            return new ExpandListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expand_list_item is invalid. Received: " + tag);
        }
        // The layout name already ends in _2, and _0 is appended after it, giving
        // "layout/filter_date_page_2_0"; the tag "layout/filter_date_page_0" belongs to local id
        // 74, near the end of the switch.
        case  FILTER_DATE_PAGE_2_LAYOUT_ID: {
          if("layout/filter_date_page_2_0".equals(tag)) {
            return new FilterDatePage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_date_page_2 is invalid. Received: " + tag);
        }
        case  FILTER_SEARCHBOX_PAGE_LAYOUT_ID: {
          if("layout/filter_searchbox_page_0".equals(tag)) {
            return new FilterSearchboxPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_searchbox_page is invalid. Received: " + tag);
        }
        // filter_searchbox_page2 has no underscore before its 2, unlike filter_date_page_2 and
        // filter_vh_radio_2, so its tag is "layout/filter_searchbox_page2_0"; following the
        // neighboring pattern would give a string that never matches.
        case  FILTER_SEARCHBOX_PAGE2_LAYOUT_ID: {
          if("layout/filter_searchbox_page2_0".equals(tag)) {
            return new FilterSearchboxPage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_searchbox_page2 is invalid. Received: " + tag);
        }
        case  FILTER_SINGLECHECK_PAGE_LAYOUT_ID: {
          if("layout/filter_singlecheck_page_0".equals(tag)) {
            return new FilterSinglecheckPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_singlecheck_page is invalid. Received: " + tag);
        }
        case  FILTER_SWITCH_LAYOUT_ID: {
          if("layout/filter_switch_0".equals(tag)) {
            return new FilterSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_switch is invalid. Received: " + tag);
        }
        case  FILTER_VH_CHECKBOX_LAYOUT_ID: {
          if("layout/filter_vh_checkbox_0".equals(tag)) {
            return new FilterVhCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_vh_checkbox is invalid. Received: " + tag);
        }
        case  FILTER_VH_HEADER_LAYOUT_ID: {
          if("layout/filter_vh_header_0".equals(tag)) {
            return new FilterVhHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_vh_header is invalid. Received: " + tag);
        }
        case  FILTER_VH_RADIO_LAYOUT_ID: {
          if("layout/filter_vh_radio_0".equals(tag)) {
            return new FilterVhRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_vh_radio is invalid. Received: " + tag);
        }
        // Example: R.layout.filter_vh_radio_2 maps to 24 and only "layout/filter_vh_radio_2_0"
        // passes; the tag "layout/filter_vh_radio_0" is rejected here even though case 23 accepts
        // it.
        case  FILTER_VH_RADIO_2_LAYOUT_ID: {
          if("layout/filter_vh_radio_2_0".equals(tag)) {
            return new FilterVhRadio2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_vh_radio_2 is invalid. Received: " + tag);
        }
        case  FILTER_VH_RADIO_W_CUSTOM_LAYOUT_ID: {
          if("layout/filter_vh_radio_w_custom_0".equals(tag)) {
            return new FilterVhRadioWCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_vh_radio_w_custom is invalid. Received: " + tag);
        }
        case  FILTER_VH_RELATED_COMPANY_LAYOUT_ID: {
          if("layout/filter_vh_related_company_0".equals(tag)) {
            return new FilterVhRelatedCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_vh_related_company is invalid. Received: " + tag);
        }
        case  FRAGMENT_TAB_LISTING_LAYOUT_ID: {
          if("layout/fragment_tab_listing_0".equals(tag)) {
            return new FragmentTabListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_listing is invalid. Received: " + tag);
        }
        case  FRAGMENT_TODO_LIST_LAYOUT_ID: {
          if("layout/fragment_todo_list_0".equals(tag)) {
            return new FragmentTodoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_todo_list is invalid. Received: " + tag);
        }
        case  HEADER_TASK_LIST_LAYOUT_ID: {
          if("layout/header_task_list_0".equals(tag)) {
            return new HeaderTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_task_list is invalid. Received: " + tag);
        }
        case  ITEM_BASEINFO_FILE_LAYOUT_ID: {
          if("layout/item_baseinfo_file_0".equals(tag)) {
            return new ItemBaseinfoFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_baseinfo_file is invalid. Received: " + tag);
        }
        case  ITEM_BASEINFO_IMAGE_LAYOUT_ID: {
          if("layout/item_baseinfo_image_0".equals(tag)) {
            return new ItemBaseinfoImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_baseinfo_image is invalid. Received: " + tag);
        }
        case  ITEM_BASIC_INFOMATION_LAYOUT_ID: {
          if("layout/item_basic_infomation_0".equals(tag)) {
            return new ItemBasicInfomationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_basic_infomation is invalid. Received: " + tag);
        }
        case  ITEM_BOTTOM_SELECT_SIGNLE_LAYOUT_ID: {
          if("layout/item_bottom_select_signle_0".equals(tag)) {
            return new ItemBottomSelectSignleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_select_signle is invalid. Received: " + tag);
        }
        case  ITEM_CAR_PARK_LAYOUT_ID: {
          if("layout/item_car_park_0".equals(tag)) {
            return new ItemCarParkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_park is invalid. Received: " + tag);
        }
        case  ITEM_COMMON_MUTIPLE_LAYOUT_ID: {
          if("layout/item_common_mutiple_0".equals(tag)) {
            return new ItemCommonMutipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_mutiple is invalid. Received: " + tag);
        }
        case  ITEM_COMMON_SEARCH_LAYOUT_ID: {
          if("layout/item_common_search_0".equals(tag)) {
            return new ItemCommonSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_search is invalid. Received: " + tag);
        }
        case  ITEM_COMMON_SELECT_PHONE_LAYOUT_ID: {
          if("layout/item_common_select_phone_0".equals(tag)) {
            return new ItemCommonSelectPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_select_phone is invalid. Received: " + tag);
        }
        case  ITEM_COMMON_SELECT_SINGLE_LAYOUT_ID: {
          if("layout/item_common_select_single_0".equals(tag)) {
            return new ItemCommonSelectSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_select_single is invalid. Received: " + tag);
        }
        case  ITEM_CONTENT_LAYOUT_ID: {
          if("layout/item_content_0".equals(tag)) {
            return new ItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
        }
        case  ITEM_CUSTOM_LAYOUT_ID: {
          if("layout/item_custom_0".equals(tag)) {
            return new ItemCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom is invalid. Received: " + tag);
        }
        // As in every case, the component is passed through unchanged and the tagged view becomes
        // the root of the new binding.
        case  LAYOUT_EMPTY_LAYOUT_ID: {
          if("layout/layout_empty_0".equals(tag)) {
            return new LayoutEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATION_MAP_COMMON_LAYOUT_ID: {
          if("layout/layout_location_map_common_0".equals(tag)) {
            return new LayoutLocationMapCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_location_map_common is invalid. Received: " + tag);
        }
        case  LAYOUT_NO_NETWORK_LAYOUT_ID: {
          if("layout/layout_no_network_0".equals(tag)) {
            return new LayoutNoNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_network is invalid. Received: " + tag);
        }
        case  LAYOUT_NOT_INPUT_LAYOUT_ID: {
          if("layout/layout_not_input_0".equals(tag)) {
            return new LayoutNotInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_not_input is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLE_VIEW_LAYOUT_ID: {
          if("layout/layout_recycle_view_0".equals(tag)) {
            return new LayoutRecycleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycle_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RV_ADD_LAYOUT_ID: {
          if("layout/layout_rv_add_0".equals(tag)) {
            return new LayoutRvAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rv_add is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECT_LAYOUT_ID: {
          if("layout/layout_select_0".equals(tag)) {
            return new LayoutSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECT_DATE_LAYOUT_ID: {
          if("layout/layout_select_date_0".equals(tag)) {
            return new LayoutSelectDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_date is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECT_DATE_COMMON_LAYOUT_ID: {
          if("layout/layout_select_date_common_0".equals(tag)) {
            return new LayoutSelectDateCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_date_common is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECT_DATE_TIME_LAYOUT_ID: {
          if("layout/layout_select_date_time_0".equals(tag)) {
            return new LayoutSelectDateTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_date_time is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECT_FILE_LAYOUT_ID: {
          if("layout/layout_select_file_0".equals(tag)) {
            return new LayoutSelectFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_file is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECT_GROUP_LAYOUT_ID: {
          if("layout/layout_select_group_0".equals(tag)) {
            return new LayoutSelectGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_group is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECT_INPUT_LAYOUT_ID: {
          if("layout/layout_select_input_0".equals(tag)) {
            return new LayoutSelectInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_input is invalid. Received: " + tag);
        }
        // layout_switch (54) and layout_switch_common (55) differ only by a suffix; exact equality
        // keeps a layout_switch_common view from being bound as a layout_switch one.
        case  LAYOUT_SWITCH_LAYOUT_ID: {
          if("layout/layout_switch_0".equals(tag)) {
            return new LayoutSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_SWITCH_COMMON_LAYOUT_ID: {
          if("layout/layout_switch_common_0".equals(tag)) {
            return new LayoutSwitchCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_switch_common is invalid. Received: " + tag);
        }
        case  LAYOUT_VARIABLE_NUMBER_LAYOUT_ID: {
          if("layout/layout_variable_number_0".equals(tag)) {
            return new LayoutVariableNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_variable_number is invalid. Received: " + tag);
        }
        case  RV_ITEM_GROUP_FILES_LAYOUT_ID: {
          if("layout/rv_item_group_files_0".equals(tag)) {
            return new RvItemGroupFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_group_files is invalid. Received: " + tag);
        }
        case  RV_ITEM_LISTING_CHANGE_LOGS_LAYOUT_ID: {
          if("layout/rv_item_listing_change_logs_0".equals(tag)) {
            return new RvItemListingChangeLogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_listing_change_logs is invalid. Received: " + tag);
        }
        case  RV_ITEM_LISTING_FILES_LAYOUT_ID: {
          if("layout/rv_item_listing_files_0".equals(tag)) {
            return new RvItemListingFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_listing_files is invalid. Received: " + tag);
        }
        case  RV_ITEM_NEW_COMMERCIAL_LIST_LAYOUT_ID: {
          if("layout/rv_item_new_commercial_list_0".equals(tag)) {
            return new RvItemNewCommercialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_new_commercial_list is invalid. Received: " + tag);
        }
        case  RV_ITEM_NEW_LIST_LAYOUT_ID: {
          if("layout/rv_item_new_list_0".equals(tag)) {
            return new RvItemNewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_new_list is invalid. Received: " + tag);
        }
        case  RV_ITEM_UNIT_FILES_LAYOUT_ID: {
          if("layout/rv_item_unit_files_0".equals(tag)) {
            return new RvItemUnitFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_unit_files is invalid. Received: " + tag);
        }
        // Example: R.layout.screen_listing_filter gives 63, and a view tagged
        // "layout/screen_listing_filter_0" gets a ScreenListingFilterBindingImpl; a
        // screen_listing_price_filter view, tagged "layout/screen_listing_price_filter_0", throws
        // here and is accepted only under its own id at case 65.
        case  SCREEN_LISTING_FILTER_LAYOUT_ID: {
          if("layout/screen_listing_filter_0".equals(tag)) {
            return new ScreenListingFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_listing_filter is invalid. Received: " + tag);
        }
        case  SCREEN_LISTING_LOCATION_PAGE_LAYOUT_ID: {
          if("layout/screen_listing_location_page_0".equals(tag)) {
            return new ScreenListingLocationPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_listing_location_page is invalid. Received: " + tag);
        }
        case  SCREEN_LISTING_PRICE_FILTER_LAYOUT_ID: {
          if("layout/screen_listing_price_filter_0".equals(tag)) {
            return new ScreenListingPriceFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_listing_price_filter is invalid. Received: " + tag);
        }
        case  SCREEN_PROPERTY_BUILDING_AGE_FILTER_LAYOUT_ID: {
          if("layout/screen_property_building_age_filter_0".equals(tag)) {
            return new ScreenPropertyBuildingAgeFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_property_building_age_filter is invalid. Received: " + tag);
        }
        case  SCREEN_PROPERTY_TITLE_FILTER_LAYOUT_ID: {
          if("layout/screen_property_title_filter_0".equals(tag)) {
            return new ScreenPropertyTitleFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_property_title_filter is invalid. Received: " + tag);
        }
        case  SINGLE_PAGE_FILTER_LAYOUT_ID: {
          if("layout/single_page_filter_0".equals(tag)) {
            return new SinglePageFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_page_filter is invalid. Received: " + tag);
        }
        case  SLICE_CONTACT_CONTACT_FILTER_LAYOUT_ID: {
          if("layout/slice_contact_contact_filter_0".equals(tag)) {
            return new SliceContactContactFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slice_contact_contact_filter is invalid. Received: " + tag);
        }
        case  SLICE_CONTACT_LISTING_FILTER_LAYOUT_ID: {
          if("layout/slice_contact_listing_filter_0".equals(tag)) {
            return new SliceContactListingFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slice_contact_listing_filter is invalid. Received: " + tag);
        }
        case  SLICE_FILTER_SINGLE_PAGE_LAYOUT_ID: {
          if("layout/slice_filter_single_page_0".equals(tag)) {
            return new SliceFilterSinglePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slice_filter_single_page is invalid. Received: " + tag);
        }
        case  SLICE_LOCATION_FILTER_LAYOUT_ID: {
          if("layout/slice_location_filter_0".equals(tag)) {
            return new SliceLocationFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slice_location_filter is invalid. Received: " + tag);
        }
        // Last of the cases whose binding classes come in through the imports; the ten cases after
        // it name their classes in full.
        case  WIDGET_FILTER_RV_ITEM_LAYOUT_ID: {
          if("layout/widget_filter_rv_item_0".equals(tag)) {
            return new WidgetFilterRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_filter_rv_item is invalid. Received: " + tag);
        }
        // The fully qualified name refers to the same package as the imported bindings; only the
        // spelling of the reference differs.
        case  FILTER_DATE_PAGE_LAYOUT_ID: {
          if("layout/filter_date_page_0".equals(tag)) {
            return new com.priratec.common.databinding.FilterDatePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_date_page is invalid. Received: " + tag);
        }
        case  FILTER_INPUTBOX_PAGE_LAYOUT_ID: {
          if("layout/filter_inputbox_page_0".equals(tag)) {
            return new com.priratec.common.databinding.FilterInputboxPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_inputbox_page is invalid. Received: " + tag);
        }
        case  FILTER_MULTICHECK_PAGE_LAYOUT_ID: {
          if("layout/filter_multicheck_page_0".equals(tag)) {
            return new com.priratec.common.databinding.FilterMulticheckPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_multicheck_page is invalid. Received: " + tag);
        }
        case  FILTER_MULTICHECK_W_LABEL_COUNT_PAGE_LAYOUT_ID: {
          if("layout/filter_multicheck_w_label_count_page_0".equals(tag)) {
            return new com.priratec.common.databinding.FilterMulticheckWLabelCountPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_multicheck_w_label_count_page is invalid. Received: " + tag);
        }
        case  FILTER_NUMBER_RANGE_PAGE_LAYOUT_ID: {
          if("layout/filter_number_range_page_0".equals(tag)) {
            return new com.priratec.common.databinding.FilterNumberRangePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_number_range_page is invalid. Received: " + tag);
        }
        // fragment_base_list (79) and activity_base_list (2) are separate layouts with separate
        // tags and binding classes, though both names contain base_list.
        case  FRAGMENT_BASE_LIST_LAYOUT_ID: {
          if("layout/fragment_base_list_0".equals(tag)) {
            return new com.priratec.common.databinding.FragmentBaseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_list is invalid. Received: " + tag);
        }
        case  FRAGMENT_BASE_LIST_GARY_LAYOUT_ID: {
          if("layout/fragment_base_list_gary_0".equals(tag)) {
            return new com.priratec.common.databinding.FragmentBaseListGaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_list_gary is invalid. Received: " + tag);
        }
        case  FRAGMENT_PROPERTY_PLANS_LAYOUT_ID: {
          if("layout/fragment_property_plans_0".equals(tag)) {
            return new com.priratec.common.databinding.FragmentPropertyPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_plans is invalid. Received: " + tag);
        }
        case  LIST_AGENT_TEXT_LAYOUT_ID: {
          if("layout/list_agent_text_0".equals(tag)) {
            return new com.priratec.common.databinding.ListAgentTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_agent_text is invalid. Received: " + tag);
        }
        // Highest sequential local id, 83; a layout added later needs its own new constant and
        // case.
        case  MULTI_SELECT_PAGE_LAYOUT_ID: {
          if("layout/multi_select_page_0".equals(tag)) {
            return new com.priratec.common.databinding.MultiSelectPageBindingImpl(component, view);
          }
          // Final throw of the switch; a known id with a wrong tag never reaches the return null
          // below.
          throw new IllegalArgumentException("The tag for multi_select_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds had no entry for layoutId, which leaves the id for other
    // mappers.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id, the reverse of the check in getDataBinder. A null
   * tag returns 0 before the map is touched, and an unknown tag also returns 0. Example:
   * "layout/filter_switch_0" gives R.layout.filter_switch, while "layout/filter_switch" without
   * the suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled here so the map is never queried with null; 0 is the same answer as for an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key; testing for null before unboxing keeps the
    // conditional from throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view variant. A null or empty array returns null at once. For a layout id in layoutIds
   * the first view must carry a tag or a RuntimeException is thrown, but the tag is not compared
   * with anything, and every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested first so views[0] below is never read from an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks up a bindable-property id in InnerBrLookup: 0 gives "_all", and any other id gives null,
   * since SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A nested holder class is initialized on first access to its static field, so this table is
   * built only when convertBrIdToString first runs, not with the outer class.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 fits the single entry; key 0 and name "_all" agree with the BR._all constant of
     * this package.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor prevents instances; only the static map is used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Tag-string to R.layout table behind getLayoutId. Each key must be the same literal that
   * getDataBinder tests for that layout; if the two drift apart, a tag resolved here would be
   * rejected by the switch when passed back with its id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Filled on first access to sKeys, as in getLayoutId, separately from layoutIds, which is
      // filled when the outer class initializes.
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_base_list_0", R.layout.activity_base_list);
      sKeys.put("layout/activity_base_list_gary_0", R.layout.activity_base_list_gary);
      sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      sKeys.put("layout/adapter_detail_base_file_new_0", R.layout.adapter_detail_base_file_new);
      sKeys.put("layout/adapter_detail_base_image_0", R.layout.adapter_detail_base_image);
      sKeys.put("layout/base_activity_web_0", R.layout.base_activity_web);
      sKeys.put("layout/base_bottom_rv_dialog_0", R.layout.base_bottom_rv_dialog);
      sKeys.put("layout/base_pop_item_0", R.layout.base_pop_item);
      sKeys.put("layout/base_pop_view_0", R.layout.base_pop_view);
      sKeys.put("layout/bottom_singleoption_dialog_0", R.layout.bottom_singleoption_dialog);
      sKeys.put("layout/dialog_common_select_0", R.layout.dialog_common_select);
      sKeys.put("layout/dialog_common_select_location_0", R.layout.dialog_common_select_location);
      sKeys.put("layout/expand_list_group_0", R.layout.expand_list_group);
      sKeys.put("layout/expand_list_item_0", R.layout.expand_list_item);
      sKeys.put("layout/filter_date_page_2_0", R.layout.filter_date_page_2);
      sKeys.put("layout/filter_searchbox_page_0", R.layout.filter_searchbox_page);
      sKeys.put("layout/filter_searchbox_page2_0", R.layout.filter_searchbox_page2);
      sKeys.put("layout/filter_singlecheck_page_0", R.layout.filter_singlecheck_page);
      sKeys.put("layout/filter_switch_0", R.layout.filter_switch);
      sKeys.put("layout/filter_vh_checkbox_0", R.layout.filter_vh_checkbox);
      sKeys.put("layout/filter_vh_header_0", R.layout.filter_vh_header);
      sKeys.put("layout/filter_vh_radio_0", R.layout.filter_vh_radio);
      sKeys.put("layout/filter_vh_radio_2_0", R.layout.filter_vh_radio_2);
      sKeys.put("layout/filter_vh_radio_w_custom_0", R.layout.filter_vh_radio_w_custom);
      sKeys.put("layout/filter_vh_related_company_0", R.layout.filter_vh_related_company);
      sKeys.put("layout/fragment_tab_listing_0", R.layout.fragment_tab_listing);
      sKeys.put("layout/fragment_todo_list_0", R.layout.fragment_todo_list);
      sKeys.put("layout/header_task_list_0", R.layout.header_task_list);
      sKeys.put("layout/item_baseinfo_file_0", R.layout.item_baseinfo_file);
      sKeys.put("layout/item_baseinfo_image_0", R.layout.item_baseinfo_image);
      sKeys.put("layout/item_basic_infomation_0", R.layout.item_basic_infomation);
      sKeys.put("layout/item_bottom_select_signle_0", R.layout.item_bottom_select_signle);
      sKeys.put("layout/item_car_park_0", R.layout.item_car_park);
      sKeys.put("layout/item_common_mutiple_0", R.layout.item_common_mutiple);
      sKeys.put("layout/item_common_search_0", R.layout.item_common_search);
      sKeys.put("layout/item_common_select_phone_0", R.layout.item_common_select_phone);
      sKeys.put("layout/item_common_select_single_0", R.layout.item_common_select_single);
      sKeys.put("layout/item_content_0", R.layout.item_content);
      sKeys.put("layout/item_custom_0", R.layout.item_custom);
      sKeys.put("layout/layout_empty_0", R.layout.layout_empty);
      sKeys.put("layout/layout_location_map_common_0", R.layout.layout_location_map_common);
      sKeys.put("layout/layout_no_network_0", R.layout.layout_no_network);
      sKeys.put("layout/layout_not_input_0", R.layout.layout_not_input);
      sKeys.put("layout/layout_recycle_view_0", R.layout.layout_recycle_view);
      sKeys.put("layout/layout_rv_add_0", R.layout.layout_rv_add);
      sKeys.put("layout/layout_select_0", R.layout.layout_select);
      sKeys.put("layout/layout_select_date_0", R.layout.layout_select_date);
      sKeys.put("layout/layout_select_date_common_0", R.layout.layout_select_date_common);
      sKeys.put("layout/layout_select_date_time_0", R.layout.layout_select_date_time);
      sKeys.put("layout/layout_select_file_0", R.layout.layout_select_file);
      sKeys.put("layout/layout_select_group_0", R.layout.layout_select_group);
      sKeys.put("layout/layout_select_input_0", R.layout.layout_select_input);
      sKeys.put("layout/layout_switch_0", R.layout.layout_switch);
      sKeys.put("layout/layout_switch_common_0", R.layout.layout_switch_common);
      // As in layoutIds, this entry sits among the layout_ keys; a HashMap keeps no insertion
      // order, so its position has no effect on lookups.
      sKeys.put("layout/fragment_property_change_logs_0", R.layout.fragment_property_change_logs);
      sKeys.put("layout/layout_variable_number_0", R.layout.layout_variable_number);
      sKeys.put("layout/rv_item_group_files_0", R.layout.rv_item_group_files);
      sKeys.put("layout/rv_item_listing_change_logs_0", R.layout.rv_item_listing_change_logs);
      sKeys.put("layout/rv_item_listing_files_0", R.layout.rv_item_listing_files);
      sKeys.put("layout/rv_item_new_commercial_list_0", R.layout.rv_item_new_commercial_list);
      sKeys.put("layout/rv_item_new_list_0", R.layout.rv_item_new_list);
      sKeys.put("layout/rv_item_unit_files_0", R.layout.rv_item_unit_files);
      sKeys.put("layout/screen_listing_filter_0", R.layout.screen_listing_filter);
      sKeys.put("layout/screen_listing_location_page_0", R.layout.screen_listing_location_page);
      sKeys.put("layout/screen_listing_price_filter_0", R.layout.screen_listing_price_filter);
      sKeys.put("layout/screen_property_building_age_filter_0", R.layout.screen_property_building_age_filter);
      sKeys.put("layout/screen_property_title_filter_0", R.layout.screen_property_title_filter);
      sKeys.put("layout/single_page_filter_0", R.layout.single_page_filter);
      sKeys.put("layout/slice_contact_contact_filter_0", R.layout.slice_contact_contact_filter);
      sKeys.put("layout/slice_contact_listing_filter_0", R.layout.slice_contact_listing_filter);
      sKeys.put("layout/slice_filter_single_page_0", R.layout.slice_filter_single_page);
      sKeys.put("layout/slice_location_filter_0", R.layout.slice_location_filter);
      sKeys.put("layout/widget_filter_rv_item_0", R.layout.widget_filter_rv_item);
      // Values are R.layout ids, not local ids: getLayoutId's result has the same form as the
      // layoutId argument of getDataBinder, which does its own translation through layoutIds.
      sKeys.put("layout/filter_date_page_0", R.layout.filter_date_page);
      sKeys.put("layout/filter_inputbox_page_0", R.layout.filter_inputbox_page);
      sKeys.put("layout/filter_multicheck_page_0", R.layout.filter_multicheck_page);
      sKeys.put("layout/filter_multicheck_w_label_count_page_0", R.layout.filter_multicheck_w_label_count_page);
      sKeys.put("layout/filter_number_range_page_0", R.layout.filter_number_range_page);
      sKeys.put("layout/fragment_base_list_0", R.layout.fragment_base_list);
      sKeys.put("layout/fragment_base_list_gary_0", R.layout.fragment_base_list_gary);
      sKeys.put("layout/fragment_property_plans_0", R.layout.fragment_property_plans);
      sKeys.put("layout/list_agent_text_0", R.layout.list_agent_text);
      // A layout present in the switch but missing a key here could still be bound by id, but
      // getLayoutId would return 0 for its tag.
      sKeys.put("layout/multi_select_page_0", R.layout.multi_select_page);
    }

    /**
     * Instances are never needed; the static map is the only member in use.
     */
    private InnerLayoutIdLookup() {}
  }
}
