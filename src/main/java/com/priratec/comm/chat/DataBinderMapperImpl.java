/*
 * Maps this module's data-binding layout resources to their generated binding classes, and
 * translates root-view tags and BR ids for the data-binding runtime. getDataBinder turns a
 * resource id into a small internal constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * that the root view's tag names the same layout before building the matching *BindingImpl.
 * getLayoutId does the reverse lookup from tag string to resource id through InnerLayoutIdLookup.
 * The two tables and the switch must list the same layouts, or one direction of the lookup will
 * fail. collectDependencies hands the runtime the mappers of the modules this one builds on, so
 * their layouts are resolved too.
 */
package com.priratec.comm.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Internal layout constants run from 1 to 17 and must stay positive and distinct, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYCHATMAIN = 1;

  private static final int LAYOUT_ACTIVITYCHATPREVIEWVIDEO = 2;

  private static final int LAYOUT_ACTIVITYCHATPROFILEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCHATPROFILELIST = 4;

  private static final int LAYOUT_ACTIVITYCHATPROFILESTARRED = 5;

  private static final int LAYOUT_ACTIVITYCHATROOMDETAILS = 6;

  private static final int LAYOUT_ACTIVITYCHATTEMPLATEMESSAGEPREVIEW = 7;

  private static final int LAYOUT_ACTIVITYCHATTEMPLATEMESSAGESELECT = 8;

  private static final int LAYOUT_ACTIVITYCHATTEMPLATESEARCH = 9;

  private static final int LAYOUT_FRAGMENTCHATROOM = 10;

  private static final int LAYOUT_ITEMTEMPLATEPREVIEW = 11;

  private static final int LAYOUT_RVCHATPROFILEMEDIA = 12;

  private static final int LAYOUT_RVCHATPROFILEMEDIAFILE = 13;

  private static final int LAYOUT_RVCHATPROFILEMEDIAIMAGE = 14;

  private static final int LAYOUT_RVCHATPROFILEMEDIAINQUIRIES = 15;

  private static final int LAYOUT_RVCHATPROFILEMEDIALINK = 16;

  private static final int LAYOUT_RVITEMCHATPROFILE = 17;

  /**
   * Keyed by R.layout resource id, valued by the LAYOUT_* constants above; the initial capacity of
   * 17 matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Every layout that gets a case in getDataBinder needs an entry here; a layout left out would
    // be treated as unknown and silently return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_main, LAYOUT_ACTIVITYCHATMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_preview_video, LAYOUT_ACTIVITYCHATPREVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_profile_detail, LAYOUT_ACTIVITYCHATPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_profile_list, LAYOUT_ACTIVITYCHATPROFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_profile_starred, LAYOUT_ACTIVITYCHATPROFILESTARRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room_details, LAYOUT_ACTIVITYCHATROOMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_template_message_preview, LAYOUT_ACTIVITYCHATTEMPLATEMESSAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_template_message_select, LAYOUT_ACTIVITYCHATTEMPLATEMESSAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_template_search, LAYOUT_ACTIVITYCHATTEMPLATESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_room, LAYOUT_FRAGMENTCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_preview, LAYOUT_ITEMTEMPLATEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_chat_profile_media, LAYOUT_RVCHATPROFILEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_chat_profile_media_file, LAYOUT_RVCHATPROFILEMEDIAFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_chat_profile_media_image, LAYOUT_RVCHATPROFILEMEDIAIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_chat_profile_media_inquiries, LAYOUT_RVCHATPROFILEMEDIAINQUIRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_chat_profile_media_link, LAYOUT_RVCHATPROFILEMEDIALINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_chat_profile, LAYOUT_RVITEMCHATPROFILE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table yields 0, which skips the whole block below. For example, a
    // layout owned by one of the dependency mappers returns null here, so the runtime can ask the
    // next mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of a data-binding layout carries a tag naming its layout file. A null tag means
      // the view was not inflated from a data-binding layout, so that is treated as a hard error
      // rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.fragment_chat_room looks up to 10, which selects
      // LAYOUT_FRAGMENTCHATROOM. A tag of "layout/fragment_chat_room_0" then yields a new
      // FragmentChatRoomBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHATMAIN: {
          if ("layout/activity_chat_main_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.ActivityChatMainBindingImpl(component, view);
          }
          // A known layout id with a different tag means the view and the requested layout
          // disagree, so it fails loudly instead of binding the wrong views.
          throw new IllegalArgumentException("The tag for activity_chat_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATPREVIEWVIDEO: {
          if ("layout/activity_chat_preview_video_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.ActivityChatPreviewVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_preview_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATPROFILEDETAIL: {
          if ("layout/activity_chat_profile_detail_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.ActivityChatProfileDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_profile_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATPROFILELIST: {
          if ("layout/activity_chat_profile_list_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.ActivityChatProfileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_profile_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATPROFILESTARRED: {
          if ("layout/activity_chat_profile_starred_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.ActivityChatProfileStarredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_profile_starred is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATROOMDETAILS: {
          if ("layout/activity_chat_room_details_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.ActivityChatRoomDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATTEMPLATEMESSAGEPREVIEW: {
          if ("layout/activity_chat_template_message_preview_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.ActivityChatTemplateMessagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_template_message_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATTEMPLATEMESSAGESELECT: {
          if ("layout/activity_chat_template_message_select_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.ActivityChatTemplateMessageSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_template_message_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATTEMPLATESEARCH: {
          if ("layout/activity_chat_template_search_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.ActivityChatTemplateSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_template_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATROOM: {
          if ("layout/fragment_chat_room_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.FragmentChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATEPREVIEW: {
          if ("layout/item_template_preview_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.ItemTemplatePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCHATPROFILEMEDIA: {
          if ("layout/rv_chat_profile_media_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.RvChatProfileMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_chat_profile_media is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCHATPROFILEMEDIAFILE: {
          if ("layout/rv_chat_profile_media_file_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.RvChatProfileMediaFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_chat_profile_media_file is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCHATPROFILEMEDIAIMAGE: {
          if ("layout/rv_chat_profile_media_image_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.RvChatProfileMediaImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_chat_profile_media_image is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCHATPROFILEMEDIAINQUIRIES: {
          if ("layout/rv_chat_profile_media_inquiries_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.RvChatProfileMediaInquiriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_chat_profile_media_inquiries is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCHATPROFILEMEDIALINK: {
          if ("layout/rv_chat_profile_media_link_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.RvChatProfileMediaLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_chat_profile_media_link is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMCHATPROFILE: {
          if ("layout/rv_item_chat_profile_0".equals(tag)) {
            return new com.priratec.comm.chat.databinding.RvItemChatProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_chat_profile is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup, so views[0] below is never
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check this overload returns null for every input, because no layout here has a
    // case for multiple root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for an unknown tag, so callers need only one "not
    // found" check.
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded by the null test on the next line. For example,
    // "layout/item_template_preview_0" returns R.layout.item_template_preview, while any other
    // string returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 is registered, so every other id comes back as null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each mapper added here resolves the layouts of one dependency module; the capacity of 7
    // matches the seven entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baibu.netlib.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.huantansheng.easyphotos.DataBinderMapperImpl());
    result.add(new com.priratec.common.DataBinderMapperImpl());
    result.add(new com.priratec.util.DataBinderMapperImpl());
    result.add(new com.stfalcon.chatkit.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * BR id to variable-name table; the single entry maps 0 to "_all", the id the data-binding
     * runtime uses for "every property".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Filled once during class initialisation, before any read through convertBrIdToString.
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Tag string to resource id table used by getLayoutId. Each key must equal the tag string that
     * getDataBinder compares against for the same layout, or the two lookups would disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_chat_main_0", R.layout.activity_chat_main);
      sKeys.put("layout/activity_chat_preview_video_0", R.layout.activity_chat_preview_video);
      sKeys.put("layout/activity_chat_profile_detail_0", R.layout.activity_chat_profile_detail);
      sKeys.put("layout/activity_chat_profile_list_0", R.layout.activity_chat_profile_list);
      sKeys.put("layout/activity_chat_profile_starred_0", R.layout.activity_chat_profile_starred);
      sKeys.put("layout/activity_chat_room_details_0", R.layout.activity_chat_room_details);
      sKeys.put("layout/activity_chat_template_message_preview_0", R.layout.activity_chat_template_message_preview);
      sKeys.put("layout/activity_chat_template_message_select_0", R.layout.activity_chat_template_message_select);
      sKeys.put("layout/activity_chat_template_search_0", R.layout.activity_chat_template_search);
      sKeys.put("layout/fragment_chat_room_0", R.layout.fragment_chat_room);
      sKeys.put("layout/item_template_preview_0", R.layout.item_template_preview);
      sKeys.put("layout/rv_chat_profile_media_0", R.layout.rv_chat_profile_media);
      sKeys.put("layout/rv_chat_profile_media_file_0", R.layout.rv_chat_profile_media_file);
      sKeys.put("layout/rv_chat_profile_media_image_0", R.layout.rv_chat_profile_media_image);
      sKeys.put("layout/rv_chat_profile_media_inquiries_0", R.layout.rv_chat_profile_media_inquiries);
      sKeys.put("layout/rv_chat_profile_media_link_0", R.layout.rv_chat_profile_media_link);
      sKeys.put("layout/rv_item_chat_profile_0", R.layout.rv_item_chat_profile);
    }

    /**
     * The private constructor keeps this a static-only holder of the table.
     */
    private InnerLayoutIdLookup() {}
  }
}
