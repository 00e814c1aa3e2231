/*
 * Maps the app's data-binding layouts to the binding classes that back them, so that the data
 * binding library can build a binding object for an inflated view or look up a layout by its root
 * tag. Each layout's resource id is first turned into a small local number (1 to 62) through a
 * static table filled when the class loads. That number picks one of two factory methods by blocks
 * of fifty, and the matching case checks the view's tag before creating the binding. Two more
 * static tables turn root tags back into resource ids and binding-variable ids into names. A final
 * method lists six further mappers from other packages so their layouts can be resolved as well.
 */
package com.priratec.properties;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.databinding.ActivityAddCommercialFloorsBindingImpl;
import com.priratec.properties.databinding.ActivityAddFloorUnitBindingImpl;
import com.priratec.properties.databinding.ActivityAddFloorsBindingImpl;
import com.priratec.properties.databinding.ActivityCommercialMergeUnitBindingImpl;
import com.priratec.properties.databinding.ActivityCommercialPropertyDetailBindingImpl;
import com.priratec.properties.databinding.ActivityCommercialPropertyTypeBindingImpl;
import com.priratec.properties.databinding.ActivityCommercialTowerDetailBindingImpl;
import com.priratec.properties.databinding.ActivityCommercialTowerStructureGenerateBindingImpl;
import com.priratec.properties.databinding.ActivityCreateHouseBindingImpl;
import com.priratec.properties.databinding.ActivityCreatePhaseBindingImpl;
import com.priratec.properties.databinding.ActivityCreateTowerBindingImpl;
import com.priratec.properties.databinding.ActivityCreateUnitBindingImpl;
import com.priratec.properties.databinding.ActivityCreateUnitLeaseBindingImpl;
import com.priratec.properties.databinding.ActivityCreateUnitSuccessBindingImpl;
import com.priratec.properties.databinding.ActivityEditCommercialFloorsAreaBindingImpl;
import com.priratec.properties.databinding.ActivityFloorDetailBindingImpl;
import com.priratec.properties.databinding.ActivityGoogleLocationMapBindingImpl;
import com.priratec.properties.databinding.ActivityLocationMapBindingImpl;
import com.priratec.properties.databinding.ActivityMergeUnitBindingImpl;
import com.priratec.properties.databinding.ActivityPropertyCommercialMoreDetailBindingImpl;
import com.priratec.properties.databinding.ActivityPropertyDetailBindingImpl;
import com.priratec.properties.databinding.ActivityPropertyHistoryBindingImpl;
import com.priratec.properties.databinding.ActivityPropertyMoreDetailBindingImpl;
import com.priratec.properties.databinding.ActivityPropertyTypeBindingImpl;
import com.priratec.properties.databinding.ActivityPropertyUnitDetailBindingImpl;
import com.priratec.properties.databinding.ActivityTowerCommercialStructureBindingImpl;
import com.priratec.properties.databinding.ActivityTowerDetailBindingImpl;
import com.priratec.properties.databinding.ActivityTowerStructureBindingImpl;
import com.priratec.properties.databinding.ActivityTowerStructureGenerateBindingImpl;
import com.priratec.properties.databinding.ActivityUnitLeaseBindingImpl;
import com.priratec.properties.databinding.FragmentNewPropertyBindingImpl;
import com.priratec.properties.databinding.FragmentPropertyGoogleLocationBindingImpl;
import com.priratec.properties.databinding.FragmentPropertyLocationBindingImpl;
import com.priratec.properties.databinding.FragmentPropertyTowersBindingImpl;
import com.priratec.properties.databinding.FragmentPropertyTypeBindingImpl;
import com.priratec.properties.databinding.FragmentPropertyUnitLeaseBindingImpl;
import com.priratec.properties.databinding.ItemAddFloorBindingImpl;
import com.priratec.properties.databinding.ItemCommercialSubUnitBindingImpl;
import com.priratec.properties.databinding.ItemCommercialTowerStructure2BindingImpl;
import com.priratec.properties.databinding.ItemCommercialTowerStructureBindingImpl;
import com.priratec.properties.databinding.ItemCommercialTowerStructureSubUnitBindingImpl;
import com.priratec.properties.databinding.ItemCommercialTowerStructureUnitBindingImpl;
import com.priratec.properties.databinding.ItemCreateHouseBindingImpl;
import com.priratec.properties.databinding.ItemCreatePhaseBindingImpl;
import com.priratec.properties.databinding.ItemCreateTowerBindingImpl;
import com.priratec.properties.databinding.ItemFloorDetailBindingImpl;
import com.priratec.properties.databinding.ItemLocationSearchBindingImpl;
import com.priratec.properties.databinding.ItemNewPropertyBindingImpl;
import com.priratec.properties.databinding.ItemPropertyBindingImpl;
import com.priratec.properties.databinding.ItemPropertyPlanBindingImpl;
import com.priratec.properties.databinding.ItemPropertyTowerDialogBindingImpl;
import com.priratec.properties.databinding.ItemTowerStructure2BindingImpl;
import com.priratec.properties.databinding.ItemTowerStructureBindingImpl;
import com.priratec.properties.databinding.ItemTowerStructureUnitBindingImpl;
import com.priratec.properties.databinding.ItemUnitGroupBindingImpl;
import com.priratec.properties.databinding.ItemUnitLeaseChangelogBindingImpl;
import com.priratec.properties.databinding.LayoutPropertyInformationBindingImpl;
import com.priratec.properties.databinding.LayoutTowerInformationBindingImpl;
import com.priratec.properties.databinding.LayoutUnitInformationBindingImpl;
import com.priratec.properties.databinding.NewPropertyParentFragmentBindingImpl;
import com.priratec.properties.databinding.UnitGroupListBindingImpl;
import com.priratec.properties.databinding.UnitGroupListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once in a static initializer, so any
 * number of instances share the same lookups and can be created freely, as the dependency list of
 * another mapper would do. Keeping the layouts, the 62 local numbers, the two factory groups and
 * the tag table in step is the main rule when adding or removing a layout here; a layout present
 * in one table but not another either yields no binding or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold; 0 therefore means "not one of this mapper's layouts" in getDataBinder, and giving a real
   * layout the number 0 would make it unreachable.
   */
  private static final int LAYOUT_ACTIVITYADDCOMMERCIALFLOORS = 1;

  private static final int LAYOUT_ACTIVITYADDFLOORUNIT = 2;

  private static final int LAYOUT_ACTIVITYADDFLOORS = 3;

  private static final int LAYOUT_ACTIVITYCOMMERCIALMERGEUNIT = 4;

  private static final int LAYOUT_ACTIVITYCOMMERCIALPROPERTYDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCOMMERCIALPROPERTYTYPE = 6;

  private static final int LAYOUT_ACTIVITYCOMMERCIALTOWERDETAIL = 7;

  private static final int LAYOUT_ACTIVITYCOMMERCIALTOWERSTRUCTUREGENERATE = 8;

  private static final int LAYOUT_ACTIVITYCREATEHOUSE = 9;

  private static final int LAYOUT_ACTIVITYCREATEPHASE = 10;

  private static final int LAYOUT_ACTIVITYCREATETOWER = 11;

  private static final int LAYOUT_ACTIVITYCREATEUNIT = 12;

  private static final int LAYOUT_ACTIVITYCREATEUNITLEASE = 13;

  private static final int LAYOUT_ACTIVITYCREATEUNITSUCCESS = 14;

  private static final int LAYOUT_ACTIVITYEDITCOMMERCIALFLOORSAREA = 15;

  private static final int LAYOUT_ACTIVITYFLOORDETAIL = 16;

  private static final int LAYOUT_ACTIVITYGOOGLELOCATIONMAP = 17;

  private static final int LAYOUT_ACTIVITYLOCATIONMAP = 18;

  private static final int LAYOUT_ACTIVITYMERGEUNIT = 19;

  private static final int LAYOUT_ACTIVITYPROPERTYCOMMERCIALMOREDETAIL = 20;

  private static final int LAYOUT_ACTIVITYPROPERTYDETAIL = 21;

  private static final int LAYOUT_ACTIVITYPROPERTYHISTORY = 22;

  private static final int LAYOUT_ACTIVITYPROPERTYMOREDETAIL = 23;

  private static final int LAYOUT_ACTIVITYPROPERTYTYPE = 24;

  private static final int LAYOUT_ACTIVITYPROPERTYUNITDETAIL = 25;

  private static final int LAYOUT_ACTIVITYTOWERCOMMERCIALSTRUCTURE = 26;

  private static final int LAYOUT_ACTIVITYTOWERDETAIL = 27;

  private static final int LAYOUT_ACTIVITYTOWERSTRUCTURE = 28;

  private static final int LAYOUT_ACTIVITYTOWERSTRUCTUREGENERATE = 29;

  private static final int LAYOUT_ACTIVITYUNITLEASE = 30;

  /**
   * Numbers continue without gaps across activity, fragment and item layouts; the grouping
   * arithmetic in getDataBinder only depends on the value, not on the kind of layout.
   */
  private static final int LAYOUT_FRAGMENTNEWPROPERTY = 31;

  private static final int LAYOUT_FRAGMENTPROPERTYGOOGLELOCATION = 32;

  private static final int LAYOUT_FRAGMENTPROPERTYLOCATION = 33;

  private static final int LAYOUT_FRAGMENTPROPERTYTOWERS = 34;

  private static final int LAYOUT_FRAGMENTPROPERTYTYPE = 35;

  private static final int LAYOUT_FRAGMENTPROPERTYUNITLEASE = 36;

  private static final int LAYOUT_ITEMADDFLOOR = 37;

  private static final int LAYOUT_ITEMCOMMERCIALSUBUNIT = 38;

  private static final int LAYOUT_ITEMCOMMERCIALTOWERSTRUCTURE = 39;

  private static final int LAYOUT_ITEMCOMMERCIALTOWERSTRUCTURE2 = 40;

  private static final int LAYOUT_ITEMCOMMERCIALTOWERSTRUCTURESUBUNIT = 41;

  private static final int LAYOUT_ITEMCOMMERCIALTOWERSTRUCTUREUNIT = 42;

  private static final int LAYOUT_ITEMCREATEHOUSE = 43;

  private static final int LAYOUT_ITEMCREATEPHASE = 44;

  private static final int LAYOUT_ITEMCREATETOWER = 45;

  private static final int LAYOUT_ITEMFLOORDETAIL = 46;

  private static final int LAYOUT_ITEMLOCATIONSEARCH = 47;

  private static final int LAYOUT_ITEMNEWPROPERTY = 48;

  private static final int LAYOUT_ITEMPROPERTY = 49;

  /**
   * 50 is the last number handled by createBindingGroupOne: (50 - 1) / 50 = 0, so this layout
   * still falls in the first group.
   */
  private static final int LAYOUT_ITEMPROPERTYPLAN = 50;

  /**
   * 51 is the first number handled by createBindingGroupTwo: (51 - 1) / 50 = 1. Moving a layout
   * across this boundary means moving its case to the other factory method too.
   */
  private static final int LAYOUT_ITEMPROPERTYTOWERDIALOG = 51;

  private static final int LAYOUT_ITEMTOWERSTRUCTURE = 52;

  private static final int LAYOUT_ITEMTOWERSTRUCTURE2 = 53;

  private static final int LAYOUT_ITEMTOWERSTRUCTUREUNIT = 54;

  private static final int LAYOUT_ITEMUNITGROUP = 55;

  private static final int LAYOUT_ITEMUNITLEASECHANGELOG = 56;

  private static final int LAYOUT_LAYOUTPROPERTYINFORMATION = 57;

  private static final int LAYOUT_LAYOUTTOWERINFORMATION = 58;

  private static final int LAYOUT_LAYOUTUNITINFORMATION = 59;

  private static final int LAYOUT_NEWPROPERTYPARENTFRAGMENT = 60;

  private static final int LAYOUT_UNITGROUPLIST = 61;

  /**
   * 62 is the highest number; (62 - 1) / 50 = 1, so two groups are enough. A layout numbered 101
   * or above would compute group 2, which no case in getDataBinder handles, and it would get null
   * instead of a binding.
   */
  private static final int LAYOUT_UNITGROUPLISTITEM = 62;

  /**
   * Keys are the layout resource ids, values the local numbers above; the initial capacity of 62
   * matches the number of entries put in below, so the array does not need to grow while loading.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Each put links one resource id to its local number. If two layouts ever shared a resource
    // id, the later put would overwrite the earlier one and the first layout would no longer
    // resolve here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_commercial_floors, LAYOUT_ACTIVITYADDCOMMERCIALFLOORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_floor_unit, LAYOUT_ACTIVITYADDFLOORUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_floors, LAYOUT_ACTIVITYADDFLOORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commercial_merge_unit, LAYOUT_ACTIVITYCOMMERCIALMERGEUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commercial_property_detail, LAYOUT_ACTIVITYCOMMERCIALPROPERTYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commercial_property_type, LAYOUT_ACTIVITYCOMMERCIALPROPERTYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commercial_tower_detail, LAYOUT_ACTIVITYCOMMERCIALTOWERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commercial_tower_structure_generate, LAYOUT_ACTIVITYCOMMERCIALTOWERSTRUCTUREGENERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_house, LAYOUT_ACTIVITYCREATEHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_phase, LAYOUT_ACTIVITYCREATEPHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_tower, LAYOUT_ACTIVITYCREATETOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_unit, LAYOUT_ACTIVITYCREATEUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_unit_lease, LAYOUT_ACTIVITYCREATEUNITLEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_unit_success, LAYOUT_ACTIVITYCREATEUNITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_commercial_floors_area, LAYOUT_ACTIVITYEDITCOMMERCIALFLOORSAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_floor_detail, LAYOUT_ACTIVITYFLOORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_location_map, LAYOUT_ACTIVITYGOOGLELOCATIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_map, LAYOUT_ACTIVITYLOCATIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merge_unit, LAYOUT_ACTIVITYMERGEUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_commercial_more_detail, LAYOUT_ACTIVITYPROPERTYCOMMERCIALMOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_detail, LAYOUT_ACTIVITYPROPERTYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_history, LAYOUT_ACTIVITYPROPERTYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_more_detail, LAYOUT_ACTIVITYPROPERTYMOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_type, LAYOUT_ACTIVITYPROPERTYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_unit_detail, LAYOUT_ACTIVITYPROPERTYUNITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tower_commercial_structure, LAYOUT_ACTIVITYTOWERCOMMERCIALSTRUCTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tower_detail, LAYOUT_ACTIVITYTOWERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tower_structure, LAYOUT_ACTIVITYTOWERSTRUCTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tower_structure_generate, LAYOUT_ACTIVITYTOWERSTRUCTUREGENERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_lease, LAYOUT_ACTIVITYUNITLEASE);
    // Fragment layouts are registered the same way as activity layouts; the lookup makes no
    // distinction between them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_property, LAYOUT_FRAGMENTNEWPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_google_location, LAYOUT_FRAGMENTPROPERTYGOOGLELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_location, LAYOUT_FRAGMENTPROPERTYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_towers, LAYOUT_FRAGMENTPROPERTYTOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_type, LAYOUT_FRAGMENTPROPERTYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_unit_lease, LAYOUT_FRAGMENTPROPERTYUNITLEASE);
    // Row and item layouts follow, taking numbers 37 to 56, which straddle the boundary between
    // the two factory groups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_floor, LAYOUT_ITEMADDFLOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commercial_sub_unit, LAYOUT_ITEMCOMMERCIALSUBUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commercial_tower_structure, LAYOUT_ITEMCOMMERCIALTOWERSTRUCTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commercial_tower_structure_2, LAYOUT_ITEMCOMMERCIALTOWERSTRUCTURE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commercial_tower_structure_sub_unit, LAYOUT_ITEMCOMMERCIALTOWERSTRUCTURESUBUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commercial_tower_structure_unit, LAYOUT_ITEMCOMMERCIALTOWERSTRUCTUREUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_house, LAYOUT_ITEMCREATEHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_phase, LAYOUT_ITEMCREATEPHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_tower, LAYOUT_ITEMCREATETOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_floor_detail, LAYOUT_ITEMFLOORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_search, LAYOUT_ITEMLOCATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_property, LAYOUT_ITEMNEWPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_property, LAYOUT_ITEMPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_property_plan, LAYOUT_ITEMPROPERTYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_property_tower_dialog, LAYOUT_ITEMPROPERTYTOWERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tower_structure, LAYOUT_ITEMTOWERSTRUCTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tower_structure_2, LAYOUT_ITEMTOWERSTRUCTURE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tower_structure_unit, LAYOUT_ITEMTOWERSTRUCTUREUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unit_group, LAYOUT_ITEMUNITGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unit_lease_changelog, LAYOUT_ITEMUNITLEASECHANGELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_property_information, LAYOUT_LAYOUTPROPERTYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tower_information, LAYOUT_LAYOUTTOWERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_unit_information, LAYOUT_LAYOUTUNITINFORMATION);
    // This layout's name does not follow the activity_, fragment_ or item_ prefixes, but it is
    // registered the same way and resolves like any other entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_property_parent_fragment, LAYOUT_NEWPROPERTYPARENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unit_group_list, LAYOUT_UNITGROUPLIST);
    // Last entry; the count of puts here must stay equal to the number of LAYOUT_ constants, or a
    // constant would have no resource id leading to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unit_group_list_item, LAYOUT_UNITGROUPLISTITEM);
  }

  /**
   * Builds the binding for a single root view. It returns null when the resource id is not one of
   * this mapper's layouts, throws RuntimeException when the layout is known but the view carries
   * no tag, and otherwise hands off to the factory group that holds the layout's case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 here, since SparseIntArray.get returns 0 as its default for
    // a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are this mapper's layouts; for 0 the method skips straight to
    // returning null, and the view's tag is never read.
    if(localizedLayoutId > 0) {
      // The tag on the root view identifies which layout file it was inflated from; the factory
      // cases compare against it to be sure the view really matches the requested layout.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so this is treated as an
      // error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the numbers into blocks of fifty so that each factory method's switch stays within
      // a bounded size. For example 30 gives (30 - 1) / 50 = 0, group one; 55 gives (55 - 1) / 50
      // = 1, group two.
      int localizedLayoutIdCase = (localizedLayoutId - 1) / 50;

      // With numbers limited to 1 to 62, only cases 0 and 1 can occur; any other result would fall
      // out of the switch and reach the null return below.
      switch(localizedLayoutIdCase) {
        case 0: {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      }

    }
    // Reached for ids this mapper does not own, and for any group number the switch lacks.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with one fixed root tag and either
   * creates the matching binding class around the view or throws IllegalArgumentException naming
   * the layout and the tag actually received.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases are matched by the LAYOUT_ constants, so a number from 51 to 62 that reached this
    // method by mistake would find no case and return null.
    switch(localizedLayoutId) {
      // First case shows the pattern every case repeats: a tag equal to "layout/<layout name>_0"
      // creates the binding, anything else throws.
      case  LAYOUT_ACTIVITYADDCOMMERCIALFLOORS: {
        // The string literal is the receiver of equals, so a tag of any type is compared without a
        // cast; a non-String tag simply fails the check and leads to the exception below.
        if("layout/activity_add_commercial_floors_0".equals(tag)) {
          return new ActivityAddCommercialFloorsBindingImpl(component, view);
        }
        // Including the received tag in the message helps find a view inflated from a different
        // layout or given a custom tag.
        throw new IllegalArgumentException("The tag for activity_add_commercial_floors is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFLOORUNIT: {
        if("layout/activity_add_floor_unit_0".equals(tag)) {
          return new ActivityAddFloorUnitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_floor_unit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFLOORS: {
        if("layout/activity_add_floors_0".equals(tag)) {
          return new ActivityAddFloorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_floors is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMERCIALMERGEUNIT: {
        if("layout/activity_commercial_merge_unit_0".equals(tag)) {
          return new ActivityCommercialMergeUnitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commercial_merge_unit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMERCIALPROPERTYDETAIL: {
        if("layout/activity_commercial_property_detail_0".equals(tag)) {
          return new ActivityCommercialPropertyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commercial_property_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMERCIALPROPERTYTYPE: {
        if("layout/activity_commercial_property_type_0".equals(tag)) {
          return new ActivityCommercialPropertyTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commercial_property_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMERCIALTOWERDETAIL: {
        if("layout/activity_commercial_tower_detail_0".equals(tag)) {
          return new ActivityCommercialTowerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commercial_tower_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMERCIALTOWERSTRUCTUREGENERATE: {
        if("layout/activity_commercial_tower_structure_generate_0".equals(tag)) {
          return new ActivityCommercialTowerStructureGenerateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commercial_tower_structure_generate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEHOUSE: {
        if("layout/activity_create_house_0".equals(tag)) {
          return new ActivityCreateHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_house is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEPHASE: {
        if("layout/activity_create_phase_0".equals(tag)) {
          return new ActivityCreatePhaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_phase is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATETOWER: {
        if("layout/activity_create_tower_0".equals(tag)) {
          return new ActivityCreateTowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_tower is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEUNIT: {
        if("layout/activity_create_unit_0".equals(tag)) {
          return new ActivityCreateUnitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_unit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEUNITLEASE: {
        if("layout/activity_create_unit_lease_0".equals(tag)) {
          return new ActivityCreateUnitLeaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_unit_lease is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEUNITSUCCESS: {
        if("layout/activity_create_unit_success_0".equals(tag)) {
          return new ActivityCreateUnitSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_unit_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITCOMMERCIALFLOORSAREA: {
        if("layout/activity_edit_commercial_floors_area_0".equals(tag)) {
          return new ActivityEditCommercialFloorsAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_commercial_floors_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLOORDETAIL: {
        if("layout/activity_floor_detail_0".equals(tag)) {
          return new ActivityFloorDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_floor_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOOGLELOCATIONMAP: {
        if("layout/activity_google_location_map_0".equals(tag)) {
          return new ActivityGoogleLocationMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_google_location_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATIONMAP: {
        if("layout/activity_location_map_0".equals(tag)) {
          return new ActivityLocationMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERGEUNIT: {
        if("layout/activity_merge_unit_0".equals(tag)) {
          return new ActivityMergeUnitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merge_unit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYCOMMERCIALMOREDETAIL: {
        if("layout/activity_property_commercial_more_detail_0".equals(tag)) {
          return new ActivityPropertyCommercialMoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_commercial_more_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYDETAIL: {
        if("layout/activity_property_detail_0".equals(tag)) {
          return new ActivityPropertyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYHISTORY: {
        if("layout/activity_property_history_0".equals(tag)) {
          return new ActivityPropertyHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYMOREDETAIL: {
        if("layout/activity_property_more_detail_0".equals(tag)) {
          return new ActivityPropertyMoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_more_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYTYPE: {
        if("layout/activity_property_type_0".equals(tag)) {
          return new ActivityPropertyTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYUNITDETAIL: {
        if("layout/activity_property_unit_detail_0".equals(tag)) {
          return new ActivityPropertyUnitDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_unit_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOWERCOMMERCIALSTRUCTURE: {
        if("layout/activity_tower_commercial_structure_0".equals(tag)) {
          return new ActivityTowerCommercialStructureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tower_commercial_structure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOWERDETAIL: {
        if("layout/activity_tower_detail_0".equals(tag)) {
          return new ActivityTowerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tower_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOWERSTRUCTURE: {
        if("layout/activity_tower_structure_0".equals(tag)) {
          return new ActivityTowerStructureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tower_structure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOWERSTRUCTUREGENERATE: {
        if("layout/activity_tower_structure_generate_0".equals(tag)) {
          return new ActivityTowerStructureGenerateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tower_structure_generate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNITLEASE: {
        if("layout/activity_unit_lease_0".equals(tag)) {
          return new ActivityUnitLeaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unit_lease is invalid. Received: " + tag);
      }
      // From here the cases build fragment bindings; the tag check is the same as for activity
      // layouts.
      case  LAYOUT_FRAGMENTNEWPROPERTY: {
        if("layout/fragment_new_property_0".equals(tag)) {
          return new FragmentNewPropertyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_property is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPERTYGOOGLELOCATION: {
        if("layout/fragment_property_google_location_0".equals(tag)) {
          return new FragmentPropertyGoogleLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_property_google_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPERTYLOCATION: {
        if("layout/fragment_property_location_0".equals(tag)) {
          return new FragmentPropertyLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_property_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPERTYTOWERS: {
        if("layout/fragment_property_towers_0".equals(tag)) {
          return new FragmentPropertyTowersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_property_towers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPERTYTYPE: {
        if("layout/fragment_property_type_0".equals(tag)) {
          return new FragmentPropertyTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_property_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPERTYUNITLEASE: {
        if("layout/fragment_property_unit_lease_0".equals(tag)) {
          return new FragmentPropertyUnitLeaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_property_unit_lease is invalid. Received: " + tag);
      }
      // Item layout cases start here with local number 37 and run to 50 in this method; the rest,
      // 51 to 56, continue in createBindingGroupTwo.
      case  LAYOUT_ITEMADDFLOOR: {
        if("layout/item_add_floor_0".equals(tag)) {
          return new ItemAddFloorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_floor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMERCIALSUBUNIT: {
        if("layout/item_commercial_sub_unit_0".equals(tag)) {
          return new ItemCommercialSubUnitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commercial_sub_unit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMERCIALTOWERSTRUCTURE: {
        if("layout/item_commercial_tower_structure_0".equals(tag)) {
          return new ItemCommercialTowerStructureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commercial_tower_structure is invalid. Received: " + tag);
      }
      // The layout name ends in _2, so its root tag ends in _2_0; the check compares the whole
      // string, so the two suffixes must both be present.
      case  LAYOUT_ITEMCOMMERCIALTOWERSTRUCTURE2: {
        if("layout/item_commercial_tower_structure_2_0".equals(tag)) {
          return new ItemCommercialTowerStructure2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commercial_tower_structure_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMERCIALTOWERSTRUCTURESUBUNIT: {
        if("layout/item_commercial_tower_structure_sub_unit_0".equals(tag)) {
          return new ItemCommercialTowerStructureSubUnitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commercial_tower_structure_sub_unit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMERCIALTOWERSTRUCTUREUNIT: {
        if("layout/item_commercial_tower_structure_unit_0".equals(tag)) {
          return new ItemCommercialTowerStructureUnitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commercial_tower_structure_unit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEHOUSE: {
        if("layout/item_create_house_0".equals(tag)) {
          return new ItemCreateHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_house is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEPHASE: {
        if("layout/item_create_phase_0".equals(tag)) {
          return new ItemCreatePhaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_phase is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATETOWER: {
        if("layout/item_create_tower_0".equals(tag)) {
          return new ItemCreateTowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_tower is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOORDETAIL: {
        if("layout/item_floor_detail_0".equals(tag)) {
          return new ItemFloorDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_floor_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONSEARCH: {
        if("layout/item_location_search_0".equals(tag)) {
          return new ItemLocationSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWPROPERTY: {
        if("layout/item_new_property_0".equals(tag)) {
          return new ItemNewPropertyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_property is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROPERTY: {
        if("layout/item_property_0".equals(tag)) {
          return new ItemPropertyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_property is invalid. Received: " + tag);
      }
      // Number 50, the last one this method handles; the next layout's case lives in
      // createBindingGroupTwo.
      case  LAYOUT_ITEMPROPERTYPLAN: {
        if("layout/item_property_plan_0".equals(tag)) {
          return new ItemPropertyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_property_plan is invalid. Received: " + tag);
      }
    }
    // Reached only when the number matches no case in this method, which for numbers from the
    // lookup means it belonged to the other group.
    return null;
  }

  /**
   * Handles local numbers 51 to 62 with the same check-then-create-or-throw pattern as
   * createBindingGroupOne.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51, the first layout whose group computes as 1 in getDataBinder.
      case  LAYOUT_ITEMPROPERTYTOWERDIALOG: {
        if("layout/item_property_tower_dialog_0".equals(tag)) {
          return new ItemPropertyTowerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_property_tower_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOWERSTRUCTURE: {
        if("layout/item_tower_structure_0".equals(tag)) {
          return new ItemTowerStructureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tower_structure is invalid. Received: " + tag);
      }
      // As with the commercial variant, this layout's root tag carries both the _2 from its name
      // and the closing _0.
      case  LAYOUT_ITEMTOWERSTRUCTURE2: {
        if("layout/item_tower_structure_2_0".equals(tag)) {
          return new ItemTowerStructure2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tower_structure_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOWERSTRUCTUREUNIT: {
        if("layout/item_tower_structure_unit_0".equals(tag)) {
          return new ItemTowerStructureUnitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tower_structure_unit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNITGROUP: {
        if("layout/item_unit_group_0".equals(tag)) {
          return new ItemUnitGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unit_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNITLEASECHANGELOG: {
        if("layout/item_unit_lease_changelog_0".equals(tag)) {
          return new ItemUnitLeaseChangelogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unit_lease_changelog is invalid. Received: " + tag);
      }
      // Cases from here build bindings for layouts whose names begin with layout_; they are
      // matched by number like every other case.
      case  LAYOUT_LAYOUTPROPERTYINFORMATION: {
        if("layout/layout_property_information_0".equals(tag)) {
          return new LayoutPropertyInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_property_information is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOWERINFORMATION: {
        if("layout/layout_tower_information_0".equals(tag)) {
          return new LayoutTowerInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tower_information is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUNITINFORMATION: {
        if("layout/layout_unit_information_0".equals(tag)) {
          return new LayoutUnitInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_unit_information is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWPROPERTYPARENTFRAGMENT: {
        if("layout/new_property_parent_fragment_0".equals(tag)) {
          return new NewPropertyParentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_property_parent_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_UNITGROUPLIST: {
        if("layout/unit_group_list_0".equals(tag)) {
          return new UnitGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unit_group_list is invalid. Received: " + tag);
      }
      // Number 62, the highest local number and the last case; a layout added after it needs a new
      // constant, a lookup entry, a case here and a tag entry in InnerLayoutIdLookup.
      case  LAYOUT_UNITGROUPLISTITEM: {
        if("layout/unit_group_list_item_0".equals(tag)) {
          return new UnitGroupListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unit_group_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers not handled by any case in this method.
    return null;
  }

  /**
   * Builds a binding that spans several root views. A null or empty array returns null at once;
   * for a known layout only the first view's tag is checked for presence, and the method then
   * returns null in every case, so none of this mapper's layouts are bound through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The length check comes before reading views[0], so an empty array never reaches the index
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-number lookup as in the single-view method; 0 again marks a layout this
    // mapper does not own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and also for known ones whose first view has a tag.
    return null;
  }

  /**
   * Resolves a root tag string such as "layout/item_property_0" back to its layout resource id.
   * Returns 0 for a null tag or for a tag not in InnerLayoutIdLookup, so callers can treat 0 as
   * "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check is done here before the map lookup, so a null tag returns 0 the same way as
    // an unknown one.
    if (tag == null) {
      return 0;
    }
    // Looks up the tag in the static map; an unknown string returns null from HashMap.get rather
    // than throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null guard must come before unboxing, since unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. Only id 0 is known, mapped to "_all";
   * SparseArray.get returns null for any other id, and that null is passed on unchanged.
   */
  @Override
  public String convertBrIdToString(int id) {
    // No default is supplied to get, so callers receive null rather than an empty string for
    // unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Returns a fresh list with one new mapper instance each from six other packages, starting with
   * the data binding base adapters mapper, so layouts and ids defined outside this module can be
   * resolved as well. A new list and new instances are built on each call; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six add calls below, so the list does not resize while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base adapters mapper comes first; the list keeps the order of these add calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baibu.netlib.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.huantansheng.easyphotos.DataBinderMapperImpl());
    result.add(new com.priratec.common.DataBinderMapperImpl());
    // Last of the six entries; adding or removing a dependency here should be matched by the
    // capacity above.
    result.add(new com.priratec.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from binding-variable ids to their names, read by convertBrIdToString. It holds a
   * single entry, id 0.
   */
  public static class InnerBrLookup {
    /**
     * Public and mutable, so anything that calls put on it changes what convertBrIdToString
     * returns for every instance.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is given the name "_all"; with this as the only entry, every other id resolves to
      // null.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor prevents instances; the class exists only to hold the static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Static table from root tag strings to layout resource ids, read by getLayoutId. Each key is
   * the same string that a factory case in createBindingGroupOne or createBindingGroupTwo compares
   * the view's tag with, so the two must stay identical.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 62 matches the entry count; since HashMap resizes by its load factor, it
     * may still grow while the 62 entries are added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Each entry pairs a layout's root tag, "layout/" plus the layout name plus "_0", with the
      // resource id registered for that layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_add_commercial_floors_0", R.layout.activity_add_commercial_floors);
      sKeys.put("layout/activity_add_floor_unit_0", R.layout.activity_add_floor_unit);
      sKeys.put("layout/activity_add_floors_0", R.layout.activity_add_floors);
      sKeys.put("layout/activity_commercial_merge_unit_0", R.layout.activity_commercial_merge_unit);
      sKeys.put("layout/activity_commercial_property_detail_0", R.layout.activity_commercial_property_detail);
      sKeys.put("layout/activity_commercial_property_type_0", R.layout.activity_commercial_property_type);
      sKeys.put("layout/activity_commercial_tower_detail_0", R.layout.activity_commercial_tower_detail);
      sKeys.put("layout/activity_commercial_tower_structure_generate_0", R.layout.activity_commercial_tower_structure_generate);
      sKeys.put("layout/activity_create_house_0", R.layout.activity_create_house);
      sKeys.put("layout/activity_create_phase_0", R.layout.activity_create_phase);
      sKeys.put("layout/activity_create_tower_0", R.layout.activity_create_tower);
      sKeys.put("layout/activity_create_unit_0", R.layout.activity_create_unit);
      sKeys.put("layout/activity_create_unit_lease_0", R.layout.activity_create_unit_lease);
      sKeys.put("layout/activity_create_unit_success_0", R.layout.activity_create_unit_success);
      sKeys.put("layout/activity_edit_commercial_floors_area_0", R.layout.activity_edit_commercial_floors_area);
      sKeys.put("layout/activity_floor_detail_0", R.layout.activity_floor_detail);
      sKeys.put("layout/activity_google_location_map_0", R.layout.activity_google_location_map);
      sKeys.put("layout/activity_location_map_0", R.layout.activity_location_map);
      sKeys.put("layout/activity_merge_unit_0", R.layout.activity_merge_unit);
      sKeys.put("layout/activity_property_commercial_more_detail_0", R.layout.activity_property_commercial_more_detail);
      sKeys.put("layout/activity_property_detail_0", R.layout.activity_property_detail);
      sKeys.put("layout/activity_property_history_0", R.layout.activity_property_history);
      sKeys.put("layout/activity_property_more_detail_0", R.layout.activity_property_more_detail);
      sKeys.put("layout/activity_property_type_0", R.layout.activity_property_type);
      sKeys.put("layout/activity_property_unit_detail_0", R.layout.activity_property_unit_detail);
      sKeys.put("layout/activity_tower_commercial_structure_0", R.layout.activity_tower_commercial_structure);
      sKeys.put("layout/activity_tower_detail_0", R.layout.activity_tower_detail);
      sKeys.put("layout/activity_tower_structure_0", R.layout.activity_tower_structure);
      sKeys.put("layout/activity_tower_structure_generate_0", R.layout.activity_tower_structure_generate);
      sKeys.put("layout/activity_unit_lease_0", R.layout.activity_unit_lease);
      sKeys.put("layout/fragment_new_property_0", R.layout.fragment_new_property);
      sKeys.put("layout/fragment_property_google_location_0", R.layout.fragment_property_google_location);
      sKeys.put("layout/fragment_property_location_0", R.layout.fragment_property_location);
      sKeys.put("layout/fragment_property_towers_0", R.layout.fragment_property_towers);
      sKeys.put("layout/fragment_property_type_0", R.layout.fragment_property_type);
      sKeys.put("layout/fragment_property_unit_lease_0", R.layout.fragment_property_unit_lease);
      sKeys.put("layout/item_add_floor_0", R.layout.item_add_floor);
      sKeys.put("layout/item_commercial_sub_unit_0", R.layout.item_commercial_sub_unit);
      sKeys.put("layout/item_commercial_tower_structure_0", R.layout.item_commercial_tower_structure);
      // The tag key keeps the _2 from the layout name before the closing _0, matching the string
      // checked in its factory case.
      sKeys.put("layout/item_commercial_tower_structure_2_0", R.layout.item_commercial_tower_structure_2);
      sKeys.put("layout/item_commercial_tower_structure_sub_unit_0", R.layout.item_commercial_tower_structure_sub_unit);
      sKeys.put("layout/item_commercial_tower_structure_unit_0", R.layout.item_commercial_tower_structure_unit);
      sKeys.put("layout/item_create_house_0", R.layout.item_create_house);
      sKeys.put("layout/item_create_phase_0", R.layout.item_create_phase);
      sKeys.put("layout/item_create_tower_0", R.layout.item_create_tower);
      sKeys.put("layout/item_floor_detail_0", R.layout.item_floor_detail);
      sKeys.put("layout/item_location_search_0", R.layout.item_location_search);
      sKeys.put("layout/item_new_property_0", R.layout.item_new_property);
      sKeys.put("layout/item_property_0", R.layout.item_property);
      sKeys.put("layout/item_property_plan_0", R.layout.item_property_plan);
      sKeys.put("layout/item_property_tower_dialog_0", R.layout.item_property_tower_dialog);
      sKeys.put("layout/item_tower_structure_0", R.layout.item_tower_structure);
      sKeys.put("layout/item_tower_structure_2_0", R.layout.item_tower_structure_2);
      sKeys.put("layout/item_tower_structure_unit_0", R.layout.item_tower_structure_unit);
      sKeys.put("layout/item_unit_group_0", R.layout.item_unit_group);
      sKeys.put("layout/item_unit_lease_changelog_0", R.layout.item_unit_lease_changelog);
      sKeys.put("layout/layout_property_information_0", R.layout.layout_property_information);
      sKeys.put("layout/layout_tower_information_0", R.layout.layout_tower_information);
      sKeys.put("layout/layout_unit_information_0", R.layout.layout_unit_information);
      sKeys.put("layout/new_property_parent_fragment_0", R.layout.new_property_parent_fragment);
      sKeys.put("layout/unit_group_list_0", R.layout.unit_group_list);
      // Final entry; the number of keys here should equal the number of LAYOUT_ constants, or
      // getLayoutId would return 0 for a layout that getDataBinder can still bind.
      sKeys.put("layout/unit_group_list_item_0", R.layout.unit_group_list_item);
    }

    /**
     * Private constructor so the class is used only for its static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
