/*
 * Resolves this module's five layouts to their binding classes. A layout resource id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number, and the root view's tag must name the same
 * layout before the matching BindingImpl is built; getLayoutId goes the other way, from tag to
 * resource id, through InnerLayoutIdLookup. Unknown ids give null or 0, and collectDependencies
 * lists the common module's mapper, so data binding can ask that mapper about layouts not known
 * here.
 */
package com.priratec.comm.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.login.databinding.ActivityForgetPasswordBindingImpl;
import com.priratec.comm.login.databinding.ActivityLoginBindingImpl;
import com.priratec.comm.login.databinding.ActivityPrivacyBindingImpl;
import com.priratec.comm.login.databinding.ActivitySkinDownloadBindingImpl;
import com.priratec.comm.login.databinding.PopPrivacyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
   * layout id not in this table.
   */
  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYPRIVACY = 3;

  private static final int LAYOUT_ACTIVITYSKINDOWNLOAD = 4;

  private static final int LAYOUT_POPPRIVACY = 5;

  /**
   * Capacity 5 matches the five layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priratec.comm.login.R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priratec.comm.login.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priratec.comm.login.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priratec.comm.login.R.layout.activity_skin_download, LAYOUT_ACTIVITYSKINDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priratec.comm.login.R.layout.pop_privacy, LAYOUT_POPPRIVACY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root from one of these layouts without a tag cannot be checked against its layout, so
        // this throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          // The tag holds the layout name and a _0 suffix; for example a root tagged
          // "layout/activity_login_0" under the activity_login id builds ActivityLoginBindingImpl,
          // while any other tag for that id throws below.
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKINDOWNLOAD: {
          if ("layout/activity_skin_download_0".equals(tag)) {
            return new ActivitySkinDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skin_download is invalid. Received: " + tag);
        }
        case  LAYOUT_POPPRIVACY: {
          if ("layout/pop_privacy_0".equals(tag)) {
            return new PopPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_privacy is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * No layout here is built from several roots, so a known id with a tagged first view still
   * returns null, while an untagged first view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // A null tag gets 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 resolves, to "_all"; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Only the common module's mapper is listed, so data binding can resolve that module's
    // layouts.
    result.add(new com.priratec.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings checked in getDataBinder; for example
     * getLayoutId("layout/pop_privacy_0") returns R.layout.pop_privacy, and any other string
     * returns 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_forget_password_0", com.priratec.comm.login.R.layout.activity_forget_password);
      sKeys.put("layout/activity_login_0", com.priratec.comm.login.R.layout.activity_login);
      sKeys.put("layout/activity_privacy_0", com.priratec.comm.login.R.layout.activity_privacy);
      sKeys.put("layout/activity_skin_download_0", com.priratec.comm.login.R.layout.activity_skin_download);
      sKeys.put("layout/pop_privacy_0", com.priratec.comm.login.R.layout.pop_privacy);
    }
  }
}
