/*
 * Holds final references to the twelve views of the activity_listings_search layout: an edit
 * field, back, clear and filter icons, a RecyclerView, several containers and text views. Static
 * factories inflate the layout, optionally into a parent, or attach to a view already inflated
 * from it. Each factory uses the default component unless one is given, and each ends in
 * inflateInternal or bind with the activity_listings_search id.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.priratec.listing.R;

public abstract class ActivityListingsSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ImageView searchBackIcon;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final ImageView searchClearIcon;

  @NonNull
  public final RecyclerView listingsHistGroup;

  @NonNull
  public final AppCompatImageView searchFilterIcon;

  /**
   * listingsSearch is the only editable view in this binding.
   */
  @NonNull
  public final AppCompatEditText listingsSearch;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final TextView tvListingType;

  @NonNull
  public final TextView searchHintText;

  @NonNull
  public final TextView tvTag;

  /**
   * Each field is assigned once, from views the subclass has located. Callers must keep this
   * parameter order, because adjacent parameters of the same type, such as the three TextViews,
   * would be silently swapped rather than rejected.
   */
  public ActivityListingsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, ConstraintLayout searchLayout, ImageView searchBackIcon,
      ConstraintLayout listLayout, ImageView searchClearIcon, RecyclerView listingsHistGroup,
      AppCompatImageView searchFilterIcon, AppCompatEditText listingsSearch,
      LinearLayout searchHistoryLayout, TextView tvListingType, TextView searchHintText,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.searchLayout = searchLayout;
    this.searchBackIcon = searchBackIcon;
    this.listLayout = listLayout;
    this.searchClearIcon = searchClearIcon;
    this.listingsHistGroup = listingsHistGroup;
    this.searchFilterIcon = searchFilterIcon;
    this.listingsSearch = listingsSearch;
    this.searchHistoryLayout = searchHistoryLayout;
    this.tvListingType = tvListingType;
    this.searchHintText = searchHintText;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ActivityListingsSearchBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attachment, so the caller places the
    // returned root.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListingsSearchBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Marked deprecated; inflateView reaches it with the default component.
    return ViewDataBinding.<ActivityListingsSearchBinding>inflateInternal(inflater, R.layout.activity_listings_search, null, false, component);
  }

  @NonNull
  public static ActivityListingsSearchBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateView, but root supplies layout params and, if attachToRoot is true, also
    // receives the view.
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListingsSearchBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The parent and attach flag are passed straight to inflateInternal with this layout id.
    return ViewDataBinding.<ActivityListingsSearchBinding>inflateInternal(inflater, R.layout.activity_listings_search, root, attachToRoot, component);
  }

  public static ActivityListingsSearchBinding bindView(@NonNull View view) {
    // For a view already inflated from activity_listings_search; nothing new is inflated.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListingsSearchBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind resolves for this layout id on view.
    return (ActivityListingsSearchBinding)bind(component, view, R.layout.activity_listings_search);
  }
}
