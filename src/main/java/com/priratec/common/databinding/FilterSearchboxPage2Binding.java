/*
 * Declares typed fields for the four views of the filter_searchbox_page2 layout: the title, the
 * search text, the search button and the result list. Its static factories either inflate that
 * layout or bind a view that is already inflated. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.filter_searchbox_page2,
 * and the library then builds the concrete subclass that fills the fields through the constructor.
 * The shorter overloads pass DataBindingUtil.getDefaultComponent() as the component.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;
import com.priratec.common.skin.CustomSkinCompatImageView;

public abstract class FilterSearchboxPage2Binding extends ViewDataBinding {
  @NonNull
  public final CustomSkinCompatImageView filterOSearchButton;

  @NonNull
  public final AppCompatEditText filterOSearchText;

  @NonNull
  public final AppCompatTextView filterOTitle;

  @NonNull
  public final RecyclerView searchOResultList;

  public FilterSearchboxPage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSkinCompatImageView filterOSearchButton, AppCompatEditText filterOSearchText,
      AppCompatTextView filterOTitle, RecyclerView searchOResultList) {
    // The fields are final and set once here, so each one stays tied to the view the subclass
    // found in this particular inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterOSearchButton = filterOSearchButton;
    this.filterOSearchText = filterOSearchText;
    this.filterOTitle = filterOTitle;
    this.searchOResultList = searchOResultList;
  }

  @NonNull
  public static FilterSearchboxPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSearchboxPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from a container.
    return ViewDataBinding.<FilterSearchboxPage2Binding>inflateInternal(inflater, R.layout.filter_searchbox_page2, null, false, component);
  }

  @NonNull
  public static FilterSearchboxPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSearchboxPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, the inflater still uses root to build layout
    // params for the new view.
    return ViewDataBinding.<FilterSearchboxPage2Binding>inflateInternal(inflater, R.layout.filter_searchbox_page2, root, attachToRoot, component);
  }

  public static FilterSearchboxPage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterSearchboxPage2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the library maps this layout id to a subclass of this type.
    return (FilterSearchboxPage2Binding)bind(component, view, R.layout.filter_searchbox_page2);
  }
}
