/*
 * Holds typed references to the five named views of the duplicate-select layout and provides
 * static ways to inflate that layout or bind an existing view to it. inflate(inflater) and the
 * three-argument inflate pass the default component on to the deprecated overloads. Both of those
 * end in inflateInternal with the activity_contact_duplicate_select layout id.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.contact.R;

import skin.support.widget.SkinCompatCheckBox;
import skin.support.widget.SkinCompatLinearLayout;

public abstract class ActivityContactDuplicateSelectBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor, so callers read views through them instead
   * of looking them up by id.
   */
  @NonNull
  public final ConstraintLayout diffLayout;

  @NonNull
  public final SkinCompatCheckBox diffSwitch;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkinCompatLinearLayout updateContact;

  /**
   * This parameter order fixes the order in which subclasses must pass views: diffLayout,
   * diffSwitch, label, recyclerView, updateContact.
   */
  public ActivityContactDuplicateSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout diffLayout, SkinCompatCheckBox diffSwitch,
      AppCompatTextView label, RecyclerView recyclerView, SkinCompatLinearLayout updateContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diffLayout = diffLayout;
    this.diffSwitch = diffSwitch;
    this.label = label;
    this.recyclerView = recyclerView;
    this.updateContact = updateContact;
  }

  @NonNull
  public static ActivityContactDuplicateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) with the default component, so the view comes back
    // unattached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactDuplicateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactDuplicateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root;
    // LayoutInflater's usual rules on root and attachToRoot apply.
    return ViewDataBinding.<ActivityContactDuplicateSelectBinding>inflateInternal(inflater, R.layout.activity_contact_duplicate_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityContactDuplicateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactDuplicateSelectBinding>inflateInternal(inflater, R.layout.activity_contact_duplicate_select, null, false, component);
  }

  public static ActivityContactDuplicateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactDuplicateSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must come from
    // activity_contact_duplicate_select.
    return (ActivityContactDuplicateSelectBinding)bind(component, view, R.layout.activity_contact_duplicate_select);
  }
}
