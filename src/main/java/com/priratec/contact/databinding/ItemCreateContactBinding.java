/*
 * Describes the item_create_contact layout: a title row with a required marker, title text and
 * tooltip text, plus seventeen ViewStubProxy fields, one for each kind of input area the item can
 * show. The stubs stay uninflated until a caller inflates one through its proxy, so an item builds
 * only the input area it uses. The static inflate and bind overloads delegate to the deprecated
 * component-taking versions with DataBindingUtil.getDefaultComponent(), and those call
 * ViewDataBinding with this layout's id.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.priratec.contact.R;

public abstract class ItemCreateContactBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatTextView mustIconText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tooltipsText;

  /**
   * Each ViewStubProxy wraps a ViewStub; after inflation getViewStub returns null and getRoot
   * gives the inflated view, while getBinding is null unless the stub's layout is a data-binding
   * layout.
   */
  @NonNull
  public final ViewStubProxy viewInputStub;

  @NonNull
  public final ViewStubProxy viewInputAreaStub;

  @NonNull
  public final ViewStubProxy viewInputDealNumStub;

  @NonNull
  public final ViewStubProxy viewInputNumberStub;

  @NonNull
  public final ViewStubProxy viewInputSearchStub;

  @NonNull
  public final ViewStubProxy viewIntervalStub;

  @NonNull
  public final ViewStubProxy viewLocationMapStub;

  @NonNull
  public final ViewStubProxy viewNoInputStub;

  @NonNull
  public final ViewStubProxy viewPhoneStub;

  @NonNull
  public final ViewStubProxy viewRVForAddStub;

  @NonNull
  public final ViewStubProxy viewRecycleStub;

  @NonNull
  public final ViewStubProxy viewSelectStub;

  @NonNull
  public final ViewStubProxy viewSelectDateStub;

  @NonNull
  public final ViewStubProxy viewSelectFileStub;

  @NonNull
  public final ViewStubProxy viewSelectGroupStub;

  @NonNull
  public final ViewStubProxy viewSelectImageStub;

  @NonNull
  public final ViewStubProxy viewSwitchStub;

  /**
   * Subclasses must pass the views in exactly this order, because each parameter is assigned to
   * the field with the same name.
   */
  public ItemCreateContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout titleLayout, AppCompatTextView mustIconText,
      AppCompatTextView titleText, AppCompatTextView tooltipsText, ViewStubProxy viewInputStub,
      ViewStubProxy viewInputAreaStub, ViewStubProxy viewInputDealNumStub,
      ViewStubProxy viewInputNumberStub, ViewStubProxy viewInputSearchStub,
      ViewStubProxy viewIntervalStub, ViewStubProxy viewLocationMapStub,
      ViewStubProxy viewNoInputStub, ViewStubProxy viewPhoneStub, ViewStubProxy viewRVForAddStub,
      ViewStubProxy viewRecycleStub, ViewStubProxy viewSelectStub, ViewStubProxy viewSelectDateStub,
      ViewStubProxy viewSelectFileStub, ViewStubProxy viewSelectGroupStub,
      ViewStubProxy viewSelectImageStub, ViewStubProxy viewSwitchStub) {
    // The local field count sizes the observer table that ViewDataBinding keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.mustIconText = mustIconText;
    this.titleText = titleText;
    this.tooltipsText = tooltipsText;
    this.viewInputStub = viewInputStub;
    this.viewInputAreaStub = viewInputAreaStub;
    this.viewInputDealNumStub = viewInputDealNumStub;
    this.viewInputNumberStub = viewInputNumberStub;
    this.viewInputSearchStub = viewInputSearchStub;
    this.viewIntervalStub = viewIntervalStub;
    this.viewLocationMapStub = viewLocationMapStub;
    this.viewNoInputStub = viewNoInputStub;
    this.viewPhoneStub = viewPhoneStub;
    this.viewRVForAddStub = viewRVForAddStub;
    this.viewRecycleStub = viewRecycleStub;
    this.viewSelectStub = viewSelectStub;
    this.viewSelectDateStub = viewSelectDateStub;
    this.viewSelectFileStub = viewSelectFileStub;
    this.viewSelectGroupStub = viewSelectGroupStub;
    this.viewSelectImageStub = viewSelectImageStub;
    this.viewSwitchStub = viewSwitchStub;
  }

  @NonNull
  public static ItemCreateContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateContactBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the root's layout_ parameters unapplied until
    // the view is added to a parent.
    return (ItemCreateContactBinding)androidx.databinding.ViewDataBinding.<ItemCreateContactBinding>inflateInternal(inflater, R.layout.item_create_contact, null, false, bindingComponent);
  }

  @NonNull
  public static ItemCreateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The supplied root provides the layout parameters even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal receives this class's layout id.
    return (ItemCreateContactBinding)androidx.databinding.ViewDataBinding.<ItemCreateContactBinding>inflateInternal(inflater, R.layout.item_create_contact, root, attachToRoot, bindingComponent);
  }

  public static ItemCreateContactBinding bind(@NonNull View view) {
    // Uses the default component, so registered binding adapters are used for the stubs too.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateContactBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an item_create_contact layout.
    return (ItemCreateContactBinding)bind(bindingComponent, view, R.layout.item_create_contact);
  }
}
