/*
 * Exposes five views of the fragment_new_contact_unit layout (root, search area, filter text and
 * icon, content frame) and creates bindings for that layout. The inflate overloads that take no
 * component delegate to the deprecated ones, passing DataBindingUtil.getDefaultComponent(). Those
 * overloads call inflateInternal with this layout's id, and the bind overloads follow the same
 * pattern with an existing view. The fields are final and set once in the constructor, which
 * subclasses call after they have looked the views up.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

public abstract class FragmentNewContactUnitBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView filterIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView filterText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.FrameLayout contentLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout searchLayout;

  public FragmentNewContactUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.appcompat.widget.AppCompatImageView filterIcon,
      androidx.appcompat.widget.AppCompatTextView filterText,
      android.widget.FrameLayout contentLayout,
      androidx.constraintlayout.widget.ConstraintLayout searchLayout) {
    // The local field count is passed straight to ViewDataBinding, which uses it to size its table
    // of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.filterIcon = filterIcon;
    this.filterText = filterText;
    this.contentLayout = contentLayout;
    this.searchLayout = searchLayout;
  }

  @NonNull
  public static FragmentNewContactUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and does not attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewContactUnitBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, LayoutInflater does not apply the root's layout_
    // parameters, so the caller must set the parameters when it adds the view.
    return (FragmentNewContactUnitBinding)androidx.databinding.ViewDataBinding.<FragmentNewContactUnitBinding>inflateInternal(inflater, R.layout.fragment_new_contact_unit, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentNewContactUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewContactUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root.
    return (FragmentNewContactUnitBinding)androidx.databinding.ViewDataBinding.<FragmentNewContactUnitBinding>inflateInternal(inflater, R.layout.fragment_new_contact_unit, root, attachToRoot, bindingComponent);
  }

  public static FragmentNewContactUnitBinding bind(@NonNull View view) {
    // Uses the default component, so any binding adapters registered on it apply.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewContactUnitBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view being the root of a fragment_new_contact_unit layout.
    return (FragmentNewContactUnitBinding)bind(bindingComponent, view, R.layout.fragment_new_contact_unit);
  }
}
