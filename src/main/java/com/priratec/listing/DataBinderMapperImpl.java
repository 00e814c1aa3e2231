/*
 * Maps this module's 29 data-bound layouts to their binding classes, so that a view inflated from
 * one of them gets the matching binding object. A layout resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 29. getDataBinder then switches on that
 * number, checks the root view's tag against the one expected string and builds the binding.
 * getLayoutId goes the other way, from a tag string to the resource id, through
 * InnerLayoutIdLookup. All lookup tables are filled once in static initializers and are only read
 * afterwards, and collectDependencies returns six further mapper instances from other packages.
 */
package com.priratec.listing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.databinding.ActivityAddMemosBindingImpl;
import com.priratec.listing.databinding.ActivityCommercialListingDetailBindingImpl;
import com.priratec.listing.databinding.ActivityCommercialListingMoreDetailBindingImpl;
import com.priratec.listing.databinding.ActivityCreateCommercialListingBindingImpl;
import com.priratec.listing.databinding.ActivityCreateListingBindingImpl;
import com.priratec.listing.databinding.ActivityCreateListingSuccessBindingImpl;
import com.priratec.listing.databinding.ActivityListingDetailBindingImpl;
import com.priratec.listing.databinding.ActivityListingMoreDetailBindingImpl;
import com.priratec.listing.databinding.ActivityListingsMoreCommentBindingImpl;
import com.priratec.listing.databinding.ActivityListingsSearchBindingImpl;
import com.priratec.listing.databinding.ActivityPreviewVideoBindingImpl;
import com.priratec.listing.databinding.AdapterItemDistributionChannelBindingImpl;
import com.priratec.listing.databinding.FragmentListingAdvancedBindingImpl;
import com.priratec.listing.databinding.FragmentListingChangelogsBindingImpl;
import com.priratec.listing.databinding.FragmentListingFollowBindingImpl;
import com.priratec.listing.databinding.FragmentListingProspectMatchBindingImpl;
import com.priratec.listing.databinding.ItemCreateCommercialListingBindingImpl;
import com.priratec.listing.databinding.LayoutBasicInfomationBindingImpl;
import com.priratec.listing.databinding.LayoutCreateListingPriceBindingImpl;
import com.priratec.listing.databinding.LayoutListingProspectBottomBindingImpl;
import com.priratec.listing.databinding.ListingNewParentFragmentBindingImpl;
import com.priratec.listing.databinding.NewResidentialListingFragmentBindingImpl;
import com.priratec.listing.databinding.RvItemFlexTagBindingImpl;
import com.priratec.listing.databinding.RvItemListingActBindingImpl;
import com.priratec.listing.databinding.RvItemListingFollowBindingImpl;
import com.priratec.listing.databinding.RvItemListingMemosBindingImpl;
import com.priratec.listing.databinding.RvItemListingOffersBindingImpl;
import com.priratec.listing.databinding.RvListingAdvancedMatchBindingImpl;
import com.priratec.listing.databinding.RvListingProspectMatchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every answer comes from the static tables or from new objects. Instances hold no fields, so any
 * one instance behaves exactly like any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 29 with no gaps, one per layout. They start at 1 because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as a layout this
   * mapper does not handle. Adding a layout needs four changes: a new constant here, a put in the
   * static block below, a case in the switch and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADDMEMOS = 1;

  private static final int LAYOUT_ACTIVITYCOMMERCIALLISTINGDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCOMMERCIALLISTINGMOREDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCREATECOMMERCIALLISTING = 4;

  private static final int LAYOUT_ACTIVITYCREATELISTING = 5;

  private static final int LAYOUT_ACTIVITYCREATELISTINGSUCCESS = 6;

  private static final int LAYOUT_ACTIVITYLISTINGDETAIL = 7;

  private static final int LAYOUT_ACTIVITYLISTINGMOREDETAIL = 8;

  private static final int LAYOUT_ACTIVITYLISTINGSMORECOMMENT = 9;

  private static final int LAYOUT_ACTIVITYLISTINGSSEARCH = 10;

  private static final int LAYOUT_ACTIVITYPREVIEWVIDEO = 11;

  private static final int LAYOUT_ADAPTERITEMDISTRIBUTIONCHANNEL = 12;

  private static final int LAYOUT_FRAGMENTLISTINGADVANCED = 13;

  private static final int LAYOUT_FRAGMENTLISTINGCHANGELOGS = 14;

  private static final int LAYOUT_FRAGMENTLISTINGFOLLOW = 15;

  private static final int LAYOUT_FRAGMENTLISTINGPROSPECTMATCH = 16;

  private static final int LAYOUT_ITEMCREATECOMMERCIALLISTING = 17;

  private static final int LAYOUT_LAYOUTBASICINFOMATION = 18;

  private static final int LAYOUT_LAYOUTCREATELISTINGPRICE = 19;

  private static final int LAYOUT_LAYOUTLISTINGPROSPECTBOTTOM = 20;

  private static final int LAYOUT_LISTINGNEWPARENTFRAGMENT = 21;

  private static final int LAYOUT_NEWRESIDENTIALLISTINGFRAGMENT = 22;

  private static final int LAYOUT_RVITEMFLEXTAG = 23;

  private static final int LAYOUT_RVITEMLISTINGACT = 24;

  private static final int LAYOUT_RVITEMLISTINGFOLLOW = 25;

  private static final int LAYOUT_RVITEMLISTINGMEMOS = 26;

  private static final int LAYOUT_RVITEMLISTINGOFFERS = 27;

  private static final int LAYOUT_RVLISTINGADVANCEDMATCH = 28;

  private static final int LAYOUT_RVLISTINGPROSPECTMATCH = 29;

  /**
   * Keyed by R.layout resource id, with the local id as the value. Switch labels must be
   * compile-time constants, so each resource id is turned into one of these fixed small numbers
   * before the switch. The initial capacity of 29 equals the number of puts, so filling the table
   * does not grow its arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Runs once when the class is initialized, before any method can read the table, so a lookup
    // never sees a partly filled array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_memos, LAYOUT_ACTIVITYADDMEMOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commercial_listing_detail, LAYOUT_ACTIVITYCOMMERCIALLISTINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commercial_listing_more_detail, LAYOUT_ACTIVITYCOMMERCIALLISTINGMOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_commercial_listing, LAYOUT_ACTIVITYCREATECOMMERCIALLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_listing, LAYOUT_ACTIVITYCREATELISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_listing_success, LAYOUT_ACTIVITYCREATELISTINGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listing_detail, LAYOUT_ACTIVITYLISTINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listing_more_detail, LAYOUT_ACTIVITYLISTINGMOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listings_more_comment, LAYOUT_ACTIVITYLISTINGSMORECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listings_search, LAYOUT_ACTIVITYLISTINGSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_video, LAYOUT_ACTIVITYPREVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_distribution_channel, LAYOUT_ADAPTERITEMDISTRIBUTIONCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listing_advanced, LAYOUT_FRAGMENTLISTINGADVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listing_changelogs, LAYOUT_FRAGMENTLISTINGCHANGELOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listing_follow, LAYOUT_FRAGMENTLISTINGFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listing_prospect_match, LAYOUT_FRAGMENTLISTINGPROSPECTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_commercial_listing, LAYOUT_ITEMCREATECOMMERCIALLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_basic_infomation, LAYOUT_LAYOUTBASICINFOMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_create_listing_price, LAYOUT_LAYOUTCREATELISTINGPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_listing_prospect_bottom, LAYOUT_LAYOUTLISTINGPROSPECTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listing_new_parent_fragment, LAYOUT_LISTINGNEWPARENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_residential_listing_fragment, LAYOUT_NEWRESIDENTIALLISTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_flex_tag, LAYOUT_RVITEMFLEXTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_listing_act, LAYOUT_RVITEMLISTINGACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_listing_follow, LAYOUT_RVITEMLISTINGFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_listing_memos, LAYOUT_RVITEMLISTINGMEMOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_listing_offers, LAYOUT_RVITEMLISTINGOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_listing_advanced_match, LAYOUT_RVLISTINGADVANCEDMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_listing_prospect_match, LAYOUT_RVLISTINGPROSPECTMATCH);
  }

  /**
   * Builds a new list of new mapper instances on each call, in the order of the adds below. The
   * capacity of 6 matches the six adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baibu.netlib.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.huantansheng.easyphotos.DataBinderMapperImpl());
    result.add(new com.priratec.common.DataBinderMapperImpl());
    result.add(new com.priratec.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles a layout with a single root view. An unknown layoutId returns null without touching
   * the view. A known layoutId needs a non-null tag equal to that layout's expected string;
   * otherwise the method throws, and on a match it returns a new binding over the view. Example:
   * R.layout.rv_item_flex_tag maps to 23, which selects case LAYOUT_RVITEMFLEXTAG. The tag
   * "layout/rv_item_flex_tag_0" matches there, so a new RvItemFlexTagBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Any layout id not put in the static block reads back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids are 1 to 29, so this test alone separates this module's layouts from the return of
    // null. The tag is not read for unknown ids, so a view with no tag is accepted on that path.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag on a known layout fails with RuntimeException. This is separate from the
      // IllegalArgumentException thrown when a tag is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so no case falls through to the next one. The switch
      // can only be left without a result if a local id had no case, and all 29 constants have
      // one.
      switch(localizedLayoutId) {
        // The expected string is compared with equals against the tag object. A tag that is not a
        // String, or a String with another suffix such as "_1", fails the test and reaches the
        // throw.
        case  LAYOUT_ACTIVITYADDMEMOS: {
          if ("layout/activity_add_memos_0".equals(tag)) {
            return new ActivityAddMemosBindingImpl(bindingComponent, view);
          }
          // The received tag is joined into the message by string concatenation, which uses its
          // toString.
          throw new IllegalArgumentException("The tag for activity_add_memos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMERCIALLISTINGDETAIL: {
          if ("layout/activity_commercial_listing_detail_0".equals(tag)) {
            return new ActivityCommercialListingDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_commercial_listing_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMERCIALLISTINGMOREDETAIL: {
          if ("layout/activity_commercial_listing_more_detail_0".equals(tag)) {
            return new ActivityCommercialListingMoreDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_commercial_listing_more_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECOMMERCIALLISTING: {
          if ("layout/activity_create_commercial_listing_0".equals(tag)) {
            return new ActivityCreateCommercialListingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_commercial_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATELISTING: {
          if ("layout/activity_create_listing_0".equals(tag)) {
            return new ActivityCreateListingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATELISTINGSUCCESS: {
          if ("layout/activity_create_listing_success_0".equals(tag)) {
            return new ActivityCreateListingSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_listing_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTINGDETAIL: {
          if ("layout/activity_listing_detail_0".equals(tag)) {
            return new ActivityListingDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_listing_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTINGMOREDETAIL: {
          if ("layout/activity_listing_more_detail_0".equals(tag)) {
            return new ActivityListingMoreDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_listing_more_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTINGSMORECOMMENT: {
          if ("layout/activity_listings_more_comment_0".equals(tag)) {
            return new ActivityListingsMoreCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_listings_more_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTINGSSEARCH: {
          if ("layout/activity_listings_search_0".equals(tag)) {
            return new ActivityListingsSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_listings_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWVIDEO: {
          if ("layout/activity_preview_video_0".equals(tag)) {
            return new ActivityPreviewVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMDISTRIBUTIONCHANNEL: {
          if ("layout/adapter_item_distribution_channel_0".equals(tag)) {
            return new AdapterItemDistributionChannelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_distribution_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTINGADVANCED: {
          if ("layout/fragment_listing_advanced_0".equals(tag)) {
            return new FragmentListingAdvancedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_listing_advanced is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTINGCHANGELOGS: {
          if ("layout/fragment_listing_changelogs_0".equals(tag)) {
            return new FragmentListingChangelogsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_listing_changelogs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTINGFOLLOW: {
          if ("layout/fragment_listing_follow_0".equals(tag)) {
            return new FragmentListingFollowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_listing_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTINGPROSPECTMATCH: {
          if ("layout/fragment_listing_prospect_match_0".equals(tag)) {
            return new FragmentListingProspectMatchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_listing_prospect_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATECOMMERCIALLISTING: {
          if ("layout/item_create_commercial_listing_0".equals(tag)) {
            return new ItemCreateCommercialListingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_create_commercial_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASICINFOMATION: {
          if ("layout/layout_basic_infomation_0".equals(tag)) {
            return new LayoutBasicInfomationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_basic_infomation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCREATELISTINGPRICE: {
          if ("layout/layout_create_listing_price_0".equals(tag)) {
            return new LayoutCreateListingPriceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_create_listing_price is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTINGPROSPECTBOTTOM: {
          if ("layout/layout_listing_prospect_bottom_0".equals(tag)) {
            return new LayoutListingProspectBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_listing_prospect_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTINGNEWPARENTFRAGMENT: {
          if ("layout/listing_new_parent_fragment_0".equals(tag)) {
            return new ListingNewParentFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listing_new_parent_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWRESIDENTIALLISTINGFRAGMENT: {
          if ("layout/new_residential_listing_fragment_0".equals(tag)) {
            return new NewResidentialListingFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_residential_listing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMFLEXTAG: {
          if ("layout/rv_item_flex_tag_0".equals(tag)) {
            return new RvItemFlexTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_flex_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMLISTINGACT: {
          if ("layout/rv_item_listing_act_0".equals(tag)) {
            return new RvItemListingActBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_listing_act is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMLISTINGFOLLOW: {
          if ("layout/rv_item_listing_follow_0".equals(tag)) {
            return new RvItemListingFollowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_listing_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMLISTINGMEMOS: {
          if ("layout/rv_item_listing_memos_0".equals(tag)) {
            return new RvItemListingMemosBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_listing_memos is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMLISTINGOFFERS: {
          if ("layout/rv_item_listing_offers_0".equals(tag)) {
            return new RvItemListingOffersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_listing_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLISTINGADVANCEDMATCH: {
          if ("layout/rv_listing_advanced_match_0".equals(tag)) {
            return new RvListingAdvancedMatchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_listing_advanced_match is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLISTINGPROSPECTMATCH: {
          if ("layout/rv_listing_prospect_match_0".equals(tag)) {
            return new RvListingProspectMatchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_listing_prospect_match is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, for example a layout that
    // belongs to another module.
    return null;
  }

  /**
   * Handles a layout whose root is given as an array of views. The shown code returns null on
   * every path that does not throw. A null or empty array returns null at once, and an unknown
   * layout returns null. A known layout throws if views[0] has no tag and otherwise returns null,
   * since there is no switch for the 29 layouts here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached for known layouts whose first view passed the tag check.
    return null;
  }

  /**
   * Reverses the binder lookup, turning a root tag string into its R.layout id. It returns 0 for a
   * null tag or for a tag not in InnerLayoutIdLookup. Example: "layout/activity_add_memos_0" gives
   * R.layout.activity_add_memos, while "layout/activity_add_memos_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, but none is ever put. This early 0 therefore matches what the
    // lookup itself would give for null.
    if (tag == null) {
      return 0;
    }
    // get returns null for an absent key. Unboxing that straight into an int would throw
    // NullPointerException, so the result stays an Integer until the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding id's name in InnerBrLookup. Only id 0 is present and gives "_all"; any
   * other id gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps binding-variable ids to their names for convertBrIdToString, and holds a single entry.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 1 fits the one entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor makes the class only a holder for its static table, since it can
     * never be instantiated.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder. Each tag literal there is a key here,
   * mapped to the same layout's R.layout id, so a tag accepted by getDataBinder also resolves here
   * to the layoutId that selects it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 29, HashMap rounds the table up to 32 buckets. The 0.75 load
     * factor gives a resize threshold of 24, so the 25th put grows the table to 64 buckets once;
     * lookups give the same results either way.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key must match the tag literal in getDataBinder character for character. Changing the
      // string on only one side makes getLayoutId return an id whose binder lookup then rejects
      // the same tag.
      sKeys.put("layout/activity_add_memos_0", R.layout.activity_add_memos);
      sKeys.put("layout/activity_commercial_listing_detail_0", R.layout.activity_commercial_listing_detail);
      sKeys.put("layout/activity_commercial_listing_more_detail_0", R.layout.activity_commercial_listing_more_detail);
      sKeys.put("layout/activity_create_commercial_listing_0", R.layout.activity_create_commercial_listing);
      sKeys.put("layout/activity_create_listing_0", R.layout.activity_create_listing);
      sKeys.put("layout/activity_create_listing_success_0", R.layout.activity_create_listing_success);
      sKeys.put("layout/activity_listing_detail_0", R.layout.activity_listing_detail);
      sKeys.put("layout/activity_listing_more_detail_0", R.layout.activity_listing_more_detail);
      sKeys.put("layout/activity_listings_more_comment_0", R.layout.activity_listings_more_comment);
      sKeys.put("layout/activity_listings_search_0", R.layout.activity_listings_search);
      sKeys.put("layout/activity_preview_video_0", R.layout.activity_preview_video);
      sKeys.put("layout/adapter_item_distribution_channel_0", R.layout.adapter_item_distribution_channel);
      sKeys.put("layout/fragment_listing_advanced_0", R.layout.fragment_listing_advanced);
      sKeys.put("layout/fragment_listing_changelogs_0", R.layout.fragment_listing_changelogs);
      sKeys.put("layout/fragment_listing_follow_0", R.layout.fragment_listing_follow);
      sKeys.put("layout/fragment_listing_prospect_match_0", R.layout.fragment_listing_prospect_match);
      sKeys.put("layout/item_create_commercial_listing_0", R.layout.item_create_commercial_listing);
      sKeys.put("layout/layout_basic_infomation_0", R.layout.layout_basic_infomation);
      sKeys.put("layout/layout_create_listing_price_0", R.layout.layout_create_listing_price);
      sKeys.put("layout/layout_listing_prospect_bottom_0", R.layout.layout_listing_prospect_bottom);
      sKeys.put("layout/listing_new_parent_fragment_0", R.layout.listing_new_parent_fragment);
      sKeys.put("layout/new_residential_listing_fragment_0", R.layout.new_residential_listing_fragment);
      sKeys.put("layout/rv_item_flex_tag_0", R.layout.rv_item_flex_tag);
      sKeys.put("layout/rv_item_listing_act_0", R.layout.rv_item_listing_act);
      sKeys.put("layout/rv_item_listing_follow_0", R.layout.rv_item_listing_follow);
      sKeys.put("layout/rv_item_listing_memos_0", R.layout.rv_item_listing_memos);
      sKeys.put("layout/rv_item_listing_offers_0", R.layout.rv_item_listing_offers);
      sKeys.put("layout/rv_listing_advanced_match_0", R.layout.rv_listing_advanced_match);
      sKeys.put("layout/rv_listing_prospect_match_0", R.layout.rv_listing_prospect_match);
    }

    /**
     * Same holder pattern as InnerBrLookup: the private constructor blocks instances, so only the
     * static map is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
