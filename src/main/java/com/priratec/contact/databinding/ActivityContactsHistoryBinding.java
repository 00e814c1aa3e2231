/*
 * Exposes the ten named views of the contacts history layout as public final fields, among them
 * the contactSearch edit field and the contactHistGroup RecyclerView. It also offers static
 * factories to inflate that layout or bind an existing view. The inflate overloads funnel into
 * inflateInternal with the activity_contacts_history layout id and fill in DataBindingUtil's
 * default component when none is given.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.contact.R;

public abstract class ActivityContactsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final AppCompatTextView contactHistClean;

  @NonNull
  public final RecyclerView contactHistGroup;

  @NonNull
  public final AppCompatImageView contactHistSearchBtn;

  @NonNull
  public final ConstraintLayout contactLayout;

  /**
   * The only editable view in this binding; contactHistSearchBtn and contactSearchClose are image
   * views.
   */
  @NonNull
  public final AppCompatEditText contactSearch;

  @NonNull
  public final AppCompatImageView contactSearchClose;

  @NonNull
  public final TextView tvSearchTag;

  /**
   * tvStatusbar and tvSearchTag are plain TextView, unlike the AppCompat text views above.
   */
  @NonNull
  public final TextView tvStatusbar;

  /**
   * Views arrive in this fixed order, ten after the field count, and each is stored unchanged;
   * subclasses must match both the order and the types.
   */
  public ActivityContactsHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appCompatTextView6,
      ConstraintLayout constraintLayout4, AppCompatTextView contactHistClean,
      RecyclerView contactHistGroup, AppCompatImageView contactHistSearchBtn,
      ConstraintLayout contactLayout, AppCompatEditText contactSearch,
      AppCompatImageView contactSearchClose, TextView tvSearchTag, TextView tvStatusbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView6 = appCompatTextView6;
    this.constraintLayout4 = constraintLayout4;
    this.contactHistClean = contactHistClean;
    this.contactHistGroup = contactHistGroup;
    this.contactHistSearchBtn = contactHistSearchBtn;
    this.contactLayout = contactLayout;
    this.contactSearch = contactSearch;
    this.contactSearchClose = contactSearchClose;
    this.tvSearchTag = tvSearchTag;
    this.tvStatusbar = tvStatusbar;
  }

  @NonNull
  public static ActivityContactsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a root adds the new layout to that root before the binding is
    // returned.
    return ViewDataBinding.<ActivityContactsHistoryBinding>inflateInternal(inflater, R.layout.activity_contacts_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityContactsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactsHistoryBinding>inflateInternal(inflater, R.layout.activity_contacts_history, null, false, component);
  }

  public static ActivityContactsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects ViewDataBinding.bind to yield a binding for activity_contacts_history, so
    // the view must come from that layout.
    return (ActivityContactsHistoryBinding)bind(component, view, R.layout.activity_contacts_history);
  }
}
