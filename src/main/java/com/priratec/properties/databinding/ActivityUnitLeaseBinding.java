/*
 * Exposes the views of the unit-lease layout as public, typed, final fields, and offers static
 * methods to inflate or bind that layout. The constructor stores views that a concrete subclass
 * has already found. Each overload without a component passes DataBindingUtil's default component
 * on to a deprecated overload, which works through ViewDataBinding with the activity_unit_lease
 * layout id and casts the result to this type.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.priratec.properties.R;

public abstract class ActivityUnitLeaseBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Despite its name, this field is not the layout's root view; the concrete subclass fills it
   * from slot 1, while the root is a separate view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Typed as the smart-refresh library's layout, not the AndroidX swipe-refresh widget, so refresh
   * listeners come from that library's API.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView clientLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView commentLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dateRangeLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView leaseTypeLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvValueClient;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvValueComment;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvValueDateRange;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvValueLeaseType;

  /**
   * The parameter order fixes the order of the subclass's casts; changing it means updating that
   * call in step.
   */
  public ActivityUnitLeaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout,
      androidx.appcompat.widget.AppCompatTextView clientLabel,
      androidx.appcompat.widget.AppCompatTextView commentLabel,
      androidx.appcompat.widget.AppCompatTextView dateRangeLabel,
      androidx.appcompat.widget.AppCompatTextView leaseTypeLabel,
      androidx.appcompat.widget.AppCompatTextView tvValueClient,
      androidx.appcompat.widget.AppCompatTextView tvValueComment,
      androidx.appcompat.widget.AppCompatTextView tvValueDateRange,
      androidx.appcompat.widget.AppCompatTextView tvValueLeaseType) {
    // Hands the component, the root and the observed-field count to ViewDataBinding before the
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.clientLabel = clientLabel;
    this.commentLabel = commentLabel;
    this.dateRangeLabel = dateRangeLabel;
    this.leaseTypeLabel = leaseTypeLabel;
    this.tvValueClient = tvValueClient;
    this.tvValueComment = tvValueComment;
    this.tvValueDateRange = tvValueDateRange;
    this.tvValueLeaseType = tvValueLeaseType;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityUnitLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given it supplies layout parameters, and attachToRoot true also adds the view to
   * it.
   */
  @NonNull
  public static ActivityUnitLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates activity_unit_lease and returns the binding registered for that
    // layout, cast here to this type.
    return (ActivityUnitLeaseBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_unit_lease, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityUnitLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (ActivityUnitLeaseBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_unit_lease, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ActivityUnitLeaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnitLeaseBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the library build the matching binding class, which makes the cast hold.
    return (ActivityUnitLeaseBinding)bind(bindingComponent, view, R.layout.activity_unit_lease);
  }
}
