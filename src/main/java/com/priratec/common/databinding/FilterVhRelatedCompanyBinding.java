/*
 * Exposes the title row, title, tag, description and phone text views of the
 * filter_vh_related_company layout, and provides factories that inflate it or bind an existing
 * view. The overloads without a component look up DataBindingUtil's default component and delegate
 * to the overloads that take one. Those overloads call inflateInternal or bind with
 * R.layout.filter_vh_related_company. The root view is not exposed, and subclasses pass the five
 * views through the constructor.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class FilterVhRelatedCompanyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final AppCompatTextView tag;

  @NonNull
  public final AppCompatTextView title;

  /**
   * desc, phone, tag and title are all AppCompatTextView, so passing them in the wrong order
   * compiles but assigns the wrong views. Callers must keep the parameter order.
   */
  public FilterVhRelatedCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView desc, LinearLayout llTitle,
      AppCompatTextView phone, AppCompatTextView tag, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.llTitle = llTitle;
    this.phone = phone;
    this.tag = tag;
    this.title = title;
  }

  @NonNull
  public static FilterVhRelatedCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is left detached and its root layout params are not
    // generated against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterVhRelatedCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is attached to root only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterVhRelatedCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterVhRelatedCompanyBinding>inflateInternal(inflater, R.layout.filter_vh_related_company, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FilterVhRelatedCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FilterVhRelatedCompanyBinding>inflateInternal(inflater, R.layout.filter_vh_related_company, null, false, component);
  }

  public static FilterVhRelatedCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterVhRelatedCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The filter_vh_related_company layout id decides which binding class bind builds, and the
    // result is cast to this type.
    return (FilterVhRelatedCompanyBinding)bind(component, view, R.layout.filter_vh_related_company);
  }
}
