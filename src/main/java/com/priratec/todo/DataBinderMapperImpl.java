/*
 * Maps this module's nine data-binding layouts to their binding classes and lists other modules'
 * mappers for the data-binding runtime. A layout resource id is first translated through layoutIds
 * into a local id from 1 to 9. getDataBinder then switches on that local id and builds a binding
 * only when the root view's tag equals the expected "layout/<name>_0" string. getLayoutId goes the
 * other way, from such a tag string back to the resource id, through InnerLayoutIdLookup. All
 * lookup tables are filled once in static initializers and only read afterwards.
 */
package com.priratec.todo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.todo.databinding.ActivityAddTaskBindingImpl;
import com.priratec.todo.databinding.ActivityAddViewingBindingImpl;
import com.priratec.todo.databinding.ActivityCreateScheduleTaskBindingImpl;
import com.priratec.todo.databinding.ActivityEu19AddViewingBindingImpl;
import com.priratec.todo.databinding.ActivityNewTodoDetailBindingImpl;
import com.priratec.todo.databinding.ActivityTodoViewingDetailBindingImpl;
import com.priratec.todo.databinding.FragmentNewTodoMenuBindingImpl;
import com.priratec.todo.databinding.FragmentTodoTaskBindingImpl;
import com.priratec.todo.databinding.ItemAssignToBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. A value of 0 in
   * getDataBinder therefore means the layout has no entry here.
   */
  private static final int ACTIVITY_ADD_TASK_LAYOUT_ID = 1;

  private static final int ACTIVITY_ADD_VIEWING_LAYOUT_ID = 2;

  private static final int ACTIVITY_CREATE_SCHEDULE_TASK_LAYOUT_ID = 3;

  private static final int ACTIVITY_EU19_ADD_VIEWING_LAYOUT_ID = 4;

  private static final int ACTIVITY_NEW_TODO_DETAIL_LAYOUT_ID = 5;

  private static final int ACTIVITY_TODO_VIEWING_DETAIL_LAYOUT_ID = 6;

  private static final int FRAGMENT_NEW_TODO_MENU_LAYOUT_ID = 7;

  private static final int FRAGMENT_TODO_TASK_LAYOUT_ID = 8;

  private static final int ITEM_ASSIGN_TO_LAYOUT_ID = 9;

  /**
   * The capacity of 9 matches the nine put calls below. Keys are R.layout resource ids and values
   * are the local ids declared above.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(R.layout.activity_add_task, ACTIVITY_ADD_TASK_LAYOUT_ID);
    layoutIds.put(R.layout.activity_add_viewing, ACTIVITY_ADD_VIEWING_LAYOUT_ID);
    layoutIds.put(R.layout.activity_create_schedule_task, ACTIVITY_CREATE_SCHEDULE_TASK_LAYOUT_ID);
    layoutIds.put(R.layout.activity_eu19_add_viewing, ACTIVITY_EU19_ADD_VIEWING_LAYOUT_ID);
    layoutIds.put(R.layout.activity_new_todo_detail, ACTIVITY_NEW_TODO_DETAIL_LAYOUT_ID);
    layoutIds.put(R.layout.activity_todo_viewing_detail, ACTIVITY_TODO_VIEWING_DETAIL_LAYOUT_ID);
    layoutIds.put(R.layout.fragment_new_todo_menu, FRAGMENT_NEW_TODO_MENU_LAYOUT_ID);
    layoutIds.put(R.layout.fragment_todo_task, FRAGMENT_TODO_TASK_LAYOUT_ID);
    layoutIds.put(R.layout.item_assign_to, ITEM_ASSIGN_TO_LAYOUT_ID);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 equals the number of mappers added. Each entry is another module's
    // mapper, returned as a dependency of this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baibu.netlib.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.huantansheng.easyphotos.DataBinderMapperImpl());
    result.add(new com.priratec.common.DataBinderMapperImpl());
    result.add(new com.priratec.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here, skips the switch and falls through to return null. A
    // layout from a dependency module takes this path, for example.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout the view tree came from. Without a tag no case can be matched, so
      // the method throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  ACTIVITY_ADD_TASK_LAYOUT_ID: {
          // For example, R.layout.activity_add_task maps to local id 1, and the root tag must be
          // exactly "layout/activity_add_task_0". Any other tag, even one that belongs to another
          // known layout, throws IllegalArgumentException with the received tag in the message.
          if("layout/activity_add_task_0".equals(tag)) {
            return new ActivityAddTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_task is invalid. Received: " + tag);
        }
        case  ACTIVITY_ADD_VIEWING_LAYOUT_ID: {
          if("layout/activity_add_viewing_0".equals(tag)) {
            return new ActivityAddViewingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_viewing is invalid. Received: " + tag);
        }
        case  ACTIVITY_CREATE_SCHEDULE_TASK_LAYOUT_ID: {
          if("layout/activity_create_schedule_task_0".equals(tag)) {
            return new ActivityCreateScheduleTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_schedule_task is invalid. Received: " + tag);
        }
        case  ACTIVITY_EU19_ADD_VIEWING_LAYOUT_ID: {
          if("layout/activity_eu19_add_viewing_0".equals(tag)) {
            return new ActivityEu19AddViewingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eu19_add_viewing is invalid. Received: " + tag);
        }
        case  ACTIVITY_NEW_TODO_DETAIL_LAYOUT_ID: {
          if("layout/activity_new_todo_detail_0".equals(tag)) {
            return new ActivityNewTodoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_todo_detail is invalid. Received: " + tag);
        }
        case  ACTIVITY_TODO_VIEWING_DETAIL_LAYOUT_ID: {
          if("layout/activity_todo_viewing_detail_0".equals(tag)) {
            return new ActivityTodoViewingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo_viewing_detail is invalid. Received: " + tag);
        }
        case  FRAGMENT_NEW_TODO_MENU_LAYOUT_ID: {
          if("layout/fragment_new_todo_menu_0".equals(tag)) {
            return new FragmentNewTodoMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_todo_menu is invalid. Received: " + tag);
        }
        case  FRAGMENT_TODO_TASK_LAYOUT_ID: {
          if("layout/fragment_todo_task_0".equals(tag)) {
            return new FragmentTodoTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_todo_task is invalid. Received: " + tag);
        }
        case  ITEM_ASSIGN_TO_LAYOUT_ID: {
          if("layout/item_assign_to_0".equals(tag)) {
            return new ItemAssignToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assign_to is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds, because every matched case either
    // returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell the
    // two apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // No case here builds a binding from several root views. For a known id, this overload checks
    // only the first view's tag, throwing if it is null, and then returns null.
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
    // SparseArray.get returns null for any id other than 0, the only registered key.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Holds a single entry, key 0 mapped to "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor leaves the class as a holder of static data only.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps tag strings to resource ids, the reverse of layoutIds. Each key must match exactly the
     * string compared in getDataBinder, or getLayoutId and getDataBinder disagree about a layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_add_task_0", R.layout.activity_add_task);
      sKeys.put("layout/activity_add_viewing_0", R.layout.activity_add_viewing);
      sKeys.put("layout/activity_create_schedule_task_0", R.layout.activity_create_schedule_task);
      sKeys.put("layout/activity_eu19_add_viewing_0", R.layout.activity_eu19_add_viewing);
      sKeys.put("layout/activity_new_todo_detail_0", R.layout.activity_new_todo_detail);
      sKeys.put("layout/activity_todo_viewing_detail_0", R.layout.activity_todo_viewing_detail);
      sKeys.put("layout/fragment_new_todo_menu_0", R.layout.fragment_new_todo_menu);
      sKeys.put("layout/fragment_todo_task_0", R.layout.fragment_todo_task);
      sKeys.put("layout/item_assign_to_0", R.layout.item_assign_to);
    }

    /**
     * The private constructor leaves the class as a holder of static data only.
     */
    private InnerLayoutIdLookup() {}
  }
}
