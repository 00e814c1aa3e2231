/*
 * Resolves the data binding layouts of the contact module. A layout resource id is turned into a
 * small index through a static sparse table. getDataBinder switches on that index, checks the
 * inflated root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding class. getLayoutId goes the other way, from a tag string to a layout id through
 * LayoutTagMap, and convertBrIdToString reads BrIdNames. collectDependencies lists the mappers of
 * other modules and libraries so that their layouts are resolved through the same lookup. All
 * tables are filled once in static initializers, and the code here only reads them afterwards.
 */
package com.priratec.contact;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.databinding.ActivityAddActivityBindingImpl;
import com.priratec.contact.databinding.ActivityAddContactSuccessfulBindingImpl;
import com.priratec.contact.databinding.ActivityAddRelationsBindingImpl;
import com.priratec.contact.databinding.ActivityContactChangeOwnerBindingImpl;
import com.priratec.contact.databinding.ActivityContactDuplicateBindingImpl;
import com.priratec.contact.databinding.ActivityContactDuplicateSelectBindingImpl;
import com.priratec.contact.databinding.ActivityContactEditBuyAndRentProfileBindingImpl;
import com.priratec.contact.databinding.ActivityContactsHistoryBindingImpl;
import com.priratec.contact.databinding.ActivityConvertDuplicateSelectBindingImpl;
import com.priratec.contact.databinding.ActivityNewContactAddInfoBindingImpl;
import com.priratec.contact.databinding.ActivityNewContactDetailsBindingImpl;
import com.priratec.contact.databinding.AdapterContactBaseinfoNewBindingImpl;
import com.priratec.contact.databinding.AdapterContactDetailBindingImpl;
import com.priratec.contact.databinding.ContactBottomBaseinfoBindingImpl;
import com.priratec.contact.databinding.ContactBottomDetailDialogBindingImpl;
import com.priratec.contact.databinding.DialogSelectRolesBindingImpl;
import com.priratec.contact.databinding.FragmentContactDetailBindingImpl;
import com.priratec.contact.databinding.FragmentContactRelationsBindingImpl;
import com.priratec.contact.databinding.FragmentNewContactBindingImpl;
import com.priratec.contact.databinding.FragmentNewContactUnitBindingImpl;
import com.priratec.contact.databinding.ItemContactBaseInfoBindingImpl;
import com.priratec.contact.databinding.ItemCreateContactBindingImpl;
import com.priratec.contact.databinding.ItemOwnerSearchBindingImpl;
import com.priratec.contact.databinding.ItemSelectFileBindingImpl;
import com.priratec.contact.databinding.RvCdActivityBindingImpl;
import com.priratec.contact.databinding.RvChangelogBindingImpl;
import com.priratec.contact.databinding.RvItemCdrPortaltrackingBindingImpl;
import com.priratec.contact.databinding.RvItemContactDuplicateBindingImpl;
import com.priratec.contact.databinding.RvItemContactDuplicateSelectBindingImpl;
import com.priratec.contact.databinding.RvItemNewContactsBindingImpl;
import com.priratec.contact.databinding.RvItemRelationsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-instance state, since every lookup goes through static tables. A null or 0 result
 * from its methods means the layout, tag or id is not one this mapper knows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 31 with no gaps. None is 0, because SparseIntArray.get yields 0
   * for an absent key and getDataBinder reads 0 as an unknown layout. A new layout needs a fresh
   * index, an entry in layoutCodes, a case in the switch with its tag, and a key in LayoutTagMap.
   */
  private static final int LAYOUT_ACTIVITYADDACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYADDCONTACTSUCCESSFUL = 2;

  private static final int LAYOUT_ACTIVITYADDRELATIONS = 3;

  private static final int LAYOUT_ACTIVITYCONTACTCHANGEOWNER = 4;

  private static final int LAYOUT_ACTIVITYCONTACTDUPLICATE = 5;

  private static final int LAYOUT_ACTIVITYCONTACTDUPLICATESELECT = 6;

  private static final int LAYOUT_ACTIVITYCONTACTEDITBUYANDRENTPROFILE = 7;

  private static final int LAYOUT_ACTIVITYCONTACTSHISTORY = 8;

  private static final int LAYOUT_ACTIVITYCONVERTDUPLICATESELECT = 9;

  private static final int LAYOUT_ACTIVITYNEWCONTACTADDINFO = 10;

  private static final int LAYOUT_ACTIVITYNEWCONTACTDETAILS = 11;

  private static final int LAYOUT_ADAPTERCONTACTBASEINFONEW = 12;

  private static final int LAYOUT_ADAPTERCONTACTDETAIL = 13;

  private static final int LAYOUT_CONTACTBOTTOMBASEINFO = 14;

  private static final int LAYOUT_CONTACTBOTTOMDETAILDIALOG = 15;

  private static final int LAYOUT_DIALOGSELECTROLES = 16;

  private static final int LAYOUT_FRAGMENTCONTACTDETAIL = 17;

  private static final int LAYOUT_FRAGMENTCONTACTRELATIONS = 18;

  private static final int LAYOUT_FRAGMENTNEWCONTACT = 19;

  private static final int LAYOUT_FRAGMENTNEWCONTACTUNIT = 20;

  private static final int LAYOUT_ITEMCONTACTBASEINFO = 21;

  private static final int LAYOUT_ITEMCREATECONTACT = 22;

  private static final int LAYOUT_ITEMOWNERSEARCH = 23;

  private static final int LAYOUT_ITEMSELECTFILE = 24;

  private static final int LAYOUT_RVCDACTIVITY = 25;

  private static final int LAYOUT_RVCHANGELOG = 26;

  private static final int LAYOUT_RVITEMCDRPORTALTRACKING = 27;

  private static final int LAYOUT_RVITEMCONTACTDUPLICATE = 28;

  private static final int LAYOUT_RVITEMCONTACTDUPLICATESELECT = 29;

  private static final int LAYOUT_RVITEMNEWCONTACTS = 30;

  private static final int LAYOUT_RVITEMRELATIONS = 31;

  // Maps layout resource ids to the local indices used by getDataBinder.
  private static final SparseIntArray layoutCodes = new SparseIntArray(31);

  static {
    // Each put is keyed on a resource id, so several ids may share one index, as the EU19 entries
    // below do. Putting the same id twice would keep only the later index. The table is filled
    // when the class loads, before any getDataBinder call can read it.
    layoutCodes.put(R.layout.activity_add_activity, LAYOUT_ACTIVITYADDACTIVITY);
    layoutCodes.put(R.layout.activity_add_contact_successful, LAYOUT_ACTIVITYADDCONTACTSUCCESSFUL);
    layoutCodes.put(R.layout.activity_add_relations, LAYOUT_ACTIVITYADDRELATIONS);
    layoutCodes.put(R.layout.activity_contact_change_owner, LAYOUT_ACTIVITYCONTACTCHANGEOWNER);
    layoutCodes.put(R.layout.activity_contact_duplicate, LAYOUT_ACTIVITYCONTACTDUPLICATE);
    layoutCodes.put(R.layout.activity_contact_duplicate_select, LAYOUT_ACTIVITYCONTACTDUPLICATESELECT);
    layoutCodes.put(R.layout.activity_contact_edit_buy_and_rent_profile, LAYOUT_ACTIVITYCONTACTEDITBUYANDRENTPROFILE);
    // The EU19 profile forms' layouts hold the same views (and tag) as the classic one.
    layoutCodes.put(R.layout.activity_eu19_update_commercial_buy_and_rent, LAYOUT_ACTIVITYCONTACTEDITBUYANDRENTPROFILE);
    // Like the entry above, this id leads to case LAYOUT_ACTIVITYCONTACTEDITBUYANDRENTPROFILE, so
    // its root view needs the tag "layout/activity_contact_edit_buy_and_rent_profile_0" for a
    // binding to be built.
    layoutCodes.put(R.layout.activity_eu19_update_buy_and_rent_profile, LAYOUT_ACTIVITYCONTACTEDITBUYANDRENTPROFILE);
    layoutCodes.put(R.layout.activity_contacts_history, LAYOUT_ACTIVITYCONTACTSHISTORY);
    layoutCodes.put(R.layout.activity_convert_duplicate_select, LAYOUT_ACTIVITYCONVERTDUPLICATESELECT);
    // The EU19 duplicate select screens' layouts hold the same views (and tag) as the classic one.
    layoutCodes.put(R.layout.activity_eu19_update_duplicate_select, LAYOUT_ACTIVITYCONVERTDUPLICATESELECT);
    // Both EU19 ids here lead to case LAYOUT_ACTIVITYCONVERTDUPLICATESELECT and are checked
    // against that case's single tag string.
    layoutCodes.put(R.layout.activity_eu19_convert_duplicate_select, LAYOUT_ACTIVITYCONVERTDUPLICATESELECT);
    layoutCodes.put(R.layout.activity_new_contact_add_info, LAYOUT_ACTIVITYNEWCONTACTADDINFO);
    layoutCodes.put(R.layout.activity_new_contact_details, LAYOUT_ACTIVITYNEWCONTACTDETAILS);
    layoutCodes.put(R.layout.adapter_contact_baseinfo_new, LAYOUT_ADAPTERCONTACTBASEINFONEW);
    layoutCodes.put(R.layout.adapter_contact_detail, LAYOUT_ADAPTERCONTACTDETAIL);
    layoutCodes.put(R.layout.contact_bottom_baseinfo, LAYOUT_CONTACTBOTTOMBASEINFO);
    layoutCodes.put(R.layout.contact_bottom_detail_dialog, LAYOUT_CONTACTBOTTOMDETAILDIALOG);
    layoutCodes.put(R.layout.dialog_select_roles, LAYOUT_DIALOGSELECTROLES);
    layoutCodes.put(R.layout.fragment_contact_detail, LAYOUT_FRAGMENTCONTACTDETAIL);
    layoutCodes.put(R.layout.fragment_contact_relations, LAYOUT_FRAGMENTCONTACTRELATIONS);
    layoutCodes.put(R.layout.fragment_new_contact, LAYOUT_FRAGMENTNEWCONTACT);
    layoutCodes.put(R.layout.fragment_new_contact_unit, LAYOUT_FRAGMENTNEWCONTACTUNIT);
    layoutCodes.put(R.layout.item_contact_base_info, LAYOUT_ITEMCONTACTBASEINFO);
    layoutCodes.put(R.layout.item_create_contact, LAYOUT_ITEMCREATECONTACT);
    layoutCodes.put(R.layout.item_owner_search, LAYOUT_ITEMOWNERSEARCH);
    layoutCodes.put(R.layout.item_select_file, LAYOUT_ITEMSELECTFILE);
    layoutCodes.put(R.layout.rv_cd_activity, LAYOUT_RVCDACTIVITY);
    layoutCodes.put(R.layout.rv_changelog, LAYOUT_RVCHANGELOG);
    layoutCodes.put(R.layout.rv_item_cdr_portaltracking, LAYOUT_RVITEMCDRPORTALTRACKING);
    layoutCodes.put(R.layout.rv_item_contact_duplicate, LAYOUT_RVITEMCONTACTDUPLICATE);
    layoutCodes.put(R.layout.rv_item_contact_duplicate_select, LAYOUT_RVITEMCONTACTDUPLICATESELECT);
    layoutCodes.put(R.layout.rv_item_new_contacts, LAYOUT_RVITEMNEWCONTACTS);
    layoutCodes.put(R.layout.rv_item_relations, LAYOUT_RVITEMRELATIONS);
  }

  /**
   * Builds a fresh list on each call, with one mapper per module or library whose layouts use data
   * binding, so layout ids that this table lacks can still be resolved by one of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven adds below. Adding a dependency means adding a line here
    // and raising the number if it should still fit without growth.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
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
   * Returns null for any layout id missing from layoutCodes, which tells the caller this mapper
   * has no binding for it. For a known id it throws on a missing or wrong tag, so a mapped layout
   * never yields null. Example: R.layout.rv_changelog gives index 26 and case LAYOUT_RVCHANGELOG
   * runs; a root tag of "layout/rv_changelog_0" then yields a new RvChangelogBindingImpl over that
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get gives 0 when layoutId is absent, and no index is 0, so 0 stands for a
    // layout this module does not bind.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other modules' layouts are never
      // required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException, unlike the IllegalArgumentException thrown for a wrong
        // tag, so a caller catching only the latter will not catch this one.
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal. That is null safe and accepts only a String
      // of exactly that text, so an Integer or any other tag object falls through to the
      // IllegalArgumentException. Every index from 1 to 31 has a case, and each case returns or
      // throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDACTIVITY: {
          if ("layout/activity_add_activity_0".equals(tag)) {
            return new ActivityAddActivityBindingImpl(bindingComponent, view);
          }
          // The message carries the layout name and the tag actually found on the view, which
          // shows which inflated root failed to match.
          throw new IllegalArgumentException("The tag for activity_add_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCONTACTSUCCESSFUL: {
          if ("layout/activity_add_contact_successful_0".equals(tag)) {
            return new ActivityAddContactSuccessfulBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_contact_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRELATIONS: {
          if ("layout/activity_add_relations_0".equals(tag)) {
            return new ActivityAddRelationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_relations is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTCHANGEOWNER: {
          if ("layout/activity_contact_change_owner_0".equals(tag)) {
            return new ActivityContactChangeOwnerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_change_owner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTDUPLICATE: {
          if ("layout/activity_contact_duplicate_0".equals(tag)) {
            return new ActivityContactDuplicateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_duplicate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTDUPLICATESELECT: {
          if ("layout/activity_contact_duplicate_select_0".equals(tag)) {
            return new ActivityContactDuplicateSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_duplicate_select is invalid. Received: " + tag);
        }
        // Three resource ids land here: the classic profile layout and both EU19 forms. All three
        // produce ActivityContactEditBuyAndRentProfileBindingImpl only when the root view carries
        // the classic tag. For example, a view inflated from
        // activity_eu19_update_buy_and_rent_profile with any other tag throws, and the message
        // shows that tag.
        case  LAYOUT_ACTIVITYCONTACTEDITBUYANDRENTPROFILE: {
          if ("layout/activity_contact_edit_buy_and_rent_profile_0".equals(tag)) {
            return new ActivityContactEditBuyAndRentProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_edit_buy_and_rent_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTSHISTORY: {
          if ("layout/activity_contacts_history_0".equals(tag)) {
            return new ActivityContactsHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contacts_history is invalid. Received: " + tag);
        }
        // Reached from activity_convert_duplicate_select and from both EU19 duplicate select
        // layouts. Each one yields ActivityConvertDuplicateSelectBindingImpl only for the tag
        // "layout/activity_convert_duplicate_select_0".
        case  LAYOUT_ACTIVITYCONVERTDUPLICATESELECT: {
          if ("layout/activity_convert_duplicate_select_0".equals(tag)) {
            return new ActivityConvertDuplicateSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_convert_duplicate_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCONTACTADDINFO: {
          if ("layout/activity_new_contact_add_info_0".equals(tag)) {
            return new ActivityNewContactAddInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_contact_add_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCONTACTDETAILS: {
          if ("layout/activity_new_contact_details_0".equals(tag)) {
            return new ActivityNewContactDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_contact_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCONTACTBASEINFONEW: {
          if ("layout/adapter_contact_baseinfo_new_0".equals(tag)) {
            return new AdapterContactBaseinfoNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_contact_baseinfo_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCONTACTDETAIL: {
          if ("layout/adapter_contact_detail_0".equals(tag)) {
            return new AdapterContactDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_contact_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTBOTTOMBASEINFO: {
          if ("layout/contact_bottom_baseinfo_0".equals(tag)) {
            return new ContactBottomBaseinfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contact_bottom_baseinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTBOTTOMDETAILDIALOG: {
          if ("layout/contact_bottom_detail_dialog_0".equals(tag)) {
            return new ContactBottomDetailDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contact_bottom_detail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTROLES: {
          if ("layout/dialog_select_roles_0".equals(tag)) {
            return new DialogSelectRolesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_roles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTDETAIL: {
          if ("layout/fragment_contact_detail_0".equals(tag)) {
            return new FragmentContactDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTRELATIONS: {
          if ("layout/fragment_contact_relations_0".equals(tag)) {
            return new FragmentContactRelationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_relations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWCONTACT: {
          if ("layout/fragment_new_contact_0".equals(tag)) {
            return new FragmentNewContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWCONTACTUNIT: {
          if ("layout/fragment_new_contact_unit_0".equals(tag)) {
            return new FragmentNewContactUnitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_contact_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTBASEINFO: {
          if ("layout/item_contact_base_info_0".equals(tag)) {
            return new ItemContactBaseInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_base_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATECONTACT: {
          if ("layout/item_create_contact_0".equals(tag)) {
            return new ItemCreateContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_create_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOWNERSEARCH: {
          if ("layout/item_owner_search_0".equals(tag)) {
            return new ItemOwnerSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_owner_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTFILE: {
          if ("layout/item_select_file_0".equals(tag)) {
            return new ItemSelectFileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_file is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCDACTIVITY: {
          if ("layout/rv_cd_activity_0".equals(tag)) {
            return new RvCdActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_cd_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCHANGELOG: {
          if ("layout/rv_changelog_0".equals(tag)) {
            return new RvChangelogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_changelog is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMCDRPORTALTRACKING: {
          if ("layout/rv_item_cdr_portaltracking_0".equals(tag)) {
            return new RvItemCdrPortaltrackingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_cdr_portaltracking is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMCONTACTDUPLICATE: {
          if ("layout/rv_item_contact_duplicate_0".equals(tag)) {
            return new RvItemContactDuplicateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_contact_duplicate is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMCONTACTDUPLICATESELECT: {
          if ("layout/rv_item_contact_duplicate_select_0".equals(tag)) {
            return new RvItemContactDuplicateSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_contact_duplicate_select is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMNEWCONTACTS: {
          if ("layout/rv_item_new_contacts_0".equals(tag)) {
            return new RvItemNewContactsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_new_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMRELATIONS: {
          if ("layout/rv_item_relations_0".equals(tag)) {
            return new RvItemRelationsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_relations is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index was 0, since every case above returns or throws, so a known
    // layout never ends here.
    return null;
  }

  /**
   * This is the multi-view variant, taking an array of root views. It returns null for a null or
   * empty array and throws when a known layout's first view has no tag. Apart from that throw it
   * returns null on every path, so none of these layouts is bound from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot cause an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns 0 both for a null tag and for a tag missing from LayoutTagMap, so callers cannot tell
   * those two cases apart. Example: "layout/item_select_file_0" gives R.layout.item_select_file.
   * The map holds only the classic names, so no tag leads back to an EU19 layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get would accept a null key, but the null check above has already returned 0 for
    // that case.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // The null check comes before unboxing, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding id. Only id 0 is present, giving "_all", and any other id
   * returns null because SparseArray.get yields null for absent keys.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The table is read without any copy or check, so the result is exactly what BrIdNames holds
    // for that id.
    String tmpVal = BrIdNames.brIdToName.get(id);
    return tmpVal;
  }

  /**
   * This is the tag-to-layout table read by getLayoutId. Each key is the same string that
   * getDataBinder compares in the switch case for that layout, so the two must change together.
   */
  public static class LayoutTagMap {
    public static final HashMap<String,Integer> tagToLayoutId;

    static  {
      // Holds 31 entries, one per local index. The EU19 resource ids that share an index in
      // layoutCodes have no key here.
      tagToLayoutId = new HashMap<String,Integer>(31);
      tagToLayoutId.put("layout/activity_add_activity_0", R.layout.activity_add_activity);
      tagToLayoutId.put("layout/activity_add_contact_successful_0", R.layout.activity_add_contact_successful);
      tagToLayoutId.put("layout/activity_add_relations_0", R.layout.activity_add_relations);
      tagToLayoutId.put("layout/activity_contact_change_owner_0", R.layout.activity_contact_change_owner);
      tagToLayoutId.put("layout/activity_contact_duplicate_0", R.layout.activity_contact_duplicate);
      tagToLayoutId.put("layout/activity_contact_duplicate_select_0", R.layout.activity_contact_duplicate_select);
      tagToLayoutId.put("layout/activity_contact_edit_buy_and_rent_profile_0", R.layout.activity_contact_edit_buy_and_rent_profile);
      tagToLayoutId.put("layout/activity_contacts_history_0", R.layout.activity_contacts_history);
      tagToLayoutId.put("layout/activity_convert_duplicate_select_0", R.layout.activity_convert_duplicate_select);
      tagToLayoutId.put("layout/activity_new_contact_add_info_0", R.layout.activity_new_contact_add_info);
      tagToLayoutId.put("layout/activity_new_contact_details_0", R.layout.activity_new_contact_details);
      tagToLayoutId.put("layout/adapter_contact_baseinfo_new_0", R.layout.adapter_contact_baseinfo_new);
      tagToLayoutId.put("layout/adapter_contact_detail_0", R.layout.adapter_contact_detail);
      tagToLayoutId.put("layout/contact_bottom_baseinfo_0", R.layout.contact_bottom_baseinfo);
      tagToLayoutId.put("layout/contact_bottom_detail_dialog_0", R.layout.contact_bottom_detail_dialog);
      tagToLayoutId.put("layout/dialog_select_roles_0", R.layout.dialog_select_roles);
      tagToLayoutId.put("layout/fragment_contact_detail_0", R.layout.fragment_contact_detail);
      tagToLayoutId.put("layout/fragment_contact_relations_0", R.layout.fragment_contact_relations);
      tagToLayoutId.put("layout/fragment_new_contact_0", R.layout.fragment_new_contact);
      tagToLayoutId.put("layout/fragment_new_contact_unit_0", R.layout.fragment_new_contact_unit);
      tagToLayoutId.put("layout/item_contact_base_info_0", R.layout.item_contact_base_info);
      tagToLayoutId.put("layout/item_create_contact_0", R.layout.item_create_contact);
      tagToLayoutId.put("layout/item_owner_search_0", R.layout.item_owner_search);
      tagToLayoutId.put("layout/item_select_file_0", R.layout.item_select_file);
      tagToLayoutId.put("layout/rv_cd_activity_0", R.layout.rv_cd_activity);
      tagToLayoutId.put("layout/rv_changelog_0", R.layout.rv_changelog);
      tagToLayoutId.put("layout/rv_item_cdr_portaltracking_0", R.layout.rv_item_cdr_portaltracking);
      tagToLayoutId.put("layout/rv_item_contact_duplicate_0", R.layout.rv_item_contact_duplicate);
      tagToLayoutId.put("layout/rv_item_contact_duplicate_select_0", R.layout.rv_item_contact_duplicate_select);
      tagToLayoutId.put("layout/rv_item_new_contacts_0", R.layout.rv_item_new_contacts);
      tagToLayoutId.put("layout/rv_item_relations_0", R.layout.rv_item_relations);
    }

    /**
     * The private constructor allows no instances, since the class only holds static data.
     */
    private LayoutTagMap() {}
  }

  /**
   * Holds the names of binding ids for convertBrIdToString. This module fills in just one entry.
   */
  public static class BrIdNames {
    public static final SparseArray<String> brIdToName;

    static  {
      // Sized for the single entry put on the next line.
      brIdToName = new SparseArray<String>(1);
      // Id 0 is named "_all", the BR._all entry that data binding numbers 0.
      brIdToName.put(0, "_all");
    }

    /**
     * Like LayoutTagMap, this class cannot be instantiated and is reached only through its static
     * field.
     */
    private BrIdNames() {}
  }
}
