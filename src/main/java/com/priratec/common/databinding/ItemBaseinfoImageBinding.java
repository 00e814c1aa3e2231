/*
 * Wraps the item_baseinfo_image layout and exposes its one image view as listImage. The static
 * bind and inflate overloads attach to an existing view or inflate R.layout.item_baseinfo_image
 * through ViewDataBinding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class ItemBaseinfoImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView listImage;

  /**
   * Keeps the image view as a final field. _localFieldCount is handed to the superclass.
   */
  public ItemBaseinfoImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView listImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listImage = listImage;
  }

  /**
   * Expects a view inflated from item_baseinfo_image and uses the default binding component.
   */
  public static ItemBaseinfoImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaseinfoImageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemBaseinfoImageBinding)bind(bindingComponent, view, R.layout.item_baseinfo_image);
  }

  @NonNull
  public static ItemBaseinfoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, and with attachToRoot true the view is also added to root.
   */
  @NonNull
  public static ItemBaseinfoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaseinfoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemBaseinfoImageBinding)inflateInternal(inflater, R.layout.item_baseinfo_image, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemBaseinfoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and false give a detached view with no parent layout parameters.
    return (ItemBaseinfoImageBinding)inflateInternal(inflater, R.layout.item_baseinfo_image, null, false, bindingComponent);
  }
}
