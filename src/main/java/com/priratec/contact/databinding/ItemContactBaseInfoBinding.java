/*
 * Holds the label and value text views of the item_contact_base_info layout and creates bindings
 * for it. The inflate overloads without a component delegate to the deprecated ones, which pass
 * DataBindingUtil.getDefaultComponent() and the layout id to inflateInternal. The bind overloads
 * wrap a view that was already inflated from this layout. The two fields are final and set once in
 * the constructor.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

public abstract class ItemContactBaseInfoBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView infoLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView infoValue;

  public ItemContactBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView infoLabel,
      androidx.appcompat.widget.AppCompatTextView infoValue) {
    // The local field count is handed to ViewDataBinding to size its observer table.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLabel = infoLabel;
    this.infoValue = infoValue;
  }

  @NonNull
  public static ItemContactBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the binding for the detached tree.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object bindingComponent) {
    // Passing a null parent and false skips the root's layout_ parameters; the caller sets them
    // when it adds the view.
    return (ItemContactBaseInfoBinding)androidx.databinding.ViewDataBinding.<ItemContactBaseInfoBinding>inflateInternal(inflater, R.layout.item_contact_base_info, null, false, bindingComponent);
  }

  @NonNull
  public static ItemContactBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root ViewGroup supplies the layout parameters; attachToRoot also adds the tree to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal is given this class's layout id.
    return (ItemContactBaseInfoBinding)androidx.databinding.ViewDataBinding.<ItemContactBaseInfoBinding>inflateInternal(inflater, R.layout.item_contact_base_info, root, attachToRoot, bindingComponent);
  }

  public static ItemContactBaseInfoBinding bind(@NonNull View view) {
    // Uses the default component, so the registered binding adapters apply.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactBaseInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an item_contact_base_info layout for the cast to hold.
    return (ItemContactBaseInfoBinding)bind(bindingComponent, view, R.layout.item_contact_base_info);
  }
}
