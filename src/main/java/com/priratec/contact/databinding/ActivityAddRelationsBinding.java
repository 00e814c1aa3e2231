/*
 * Exposes typed references to the views of the activity_add_relations layout, plus two nested
 * FilterVhRadioBinding objects for included radio rows. Static inflate and bind factories pass
 * DataBindingUtil's default component to deprecated overloads, which call ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_add_relations. The nested bindings are held as
 * binding objects rather than views, so their own fields give access to the included widgets.
 * Every field is final and set only in the constructor.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.databinding.FilterVhRadioBinding;
import com.priratec.contact.R;

public abstract class ActivityAddRelationsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final AppCompatTextView relationshipTypeInput;

  @NonNull
  public final AppCompatTextView typeInput;

  @NonNull
  public final AppCompatImageButton searchButton;

  @NonNull
  public final AppCompatEditText searchText;

  @NonNull
  public final LinearLayoutCompat radioContainer;

  /**
   * Binding of an included radio row. The subclass registers it as contained, so its invalidation,
   * lifecycle owner and execution follow this binding.
   */
  @NonNull
  public final FilterVhRadioBinding firstRadioBinding;

  @NonNull
  public final FilterVhRadioBinding secondRadioBinding;

  @NonNull
  public final AppCompatTextView assignLabel;

  @NonNull
  public final AppCompatTextView contactLabel;

  @NonNull
  public final AppCompatTextView relationshipTypeLabel;

  @NonNull
  public final AppCompatTextView typeLabel;

  /**
   * Takes the located views and the nested bindings by position. Swapping two arguments of the
   * same type, such as the two radio bindings or the text labels, compiles but puts them in the
   * wrong fields.
   */
  public ActivityAddRelationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout searchLayout, AppCompatTextView relationshipTypeInput,
      AppCompatTextView typeInput, AppCompatImageButton searchButton, AppCompatEditText searchText,
      LinearLayoutCompat radioContainer, FilterVhRadioBinding firstRadioBinding,
      FilterVhRadioBinding secondRadioBinding, AppCompatTextView assignLabel,
      AppCompatTextView contactLabel, AppCompatTextView relationshipTypeLabel,
      AppCompatTextView typeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayout = searchLayout;
    this.relationshipTypeInput = relationshipTypeInput;
    this.typeInput = typeInput;
    this.searchButton = searchButton;
    this.searchText = searchText;
    this.radioContainer = radioContainer;
    this.firstRadioBinding = firstRadioBinding;
    this.secondRadioBinding = secondRadioBinding;
    this.assignLabel = assignLabel;
    this.contactLabel = contactLabel;
    this.relationshipTypeLabel = relationshipTypeLabel;
    this.typeLabel = typeLabel;
  }

  @NonNull
  public static ActivityAddRelationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent that ends in inflateInternal with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddRelationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddRelationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The nested radio bindings are created while the returned binding maps the views of the newly
    // inflated tree.
    return ViewDataBinding.<ActivityAddRelationsBinding>inflateInternal(inflater, R.layout.activity_add_relations, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddRelationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddRelationsBinding>inflateInternal(inflater, R.layout.activity_add_relations, null, false, component);
  }

  public static ActivityAddRelationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddRelationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated tree; the layout id selects the binding built for it.
    return (ActivityAddRelationsBinding)bind(component, view, R.layout.activity_add_relations);
  }
}
