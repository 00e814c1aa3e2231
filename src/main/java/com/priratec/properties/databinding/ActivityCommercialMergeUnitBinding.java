/*
 * Gives typed, non-null access to the views of the activity_commercial_merge_unit layout through
 * the androidx data binding runtime. Callers get an instance only from the static inflate and bind
 * factories, which pass this layout id to ViewDataBinding and cast the result back to this type.
 * The implementing subclass finds each view and passes it into the constructor, which stores it in
 * a final field, so every field is set once before any caller can see the binding. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * versions that take one.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.priratec.properties.R;

/**
 * Abstract because finding the views and the rebinding hooks belong to the implementing subclass;
 * this type only fixes the public fields and the factories.
 */
public abstract class ActivityCommercialMergeUnitBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout floorChipGroup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView floorHint;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView floorSelectImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView groupFloorLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView groupFloorRequired;

    @NonNull
    public final ImageButton backButton;

    /**
     * Arguments are positional, so the subclass must pass each view in exactly this order.
     * Neighbouring parameters often share a type (groupFloorRequired comes before groupFloorLabel,
     * and both are AppCompatTextView), so a swap still compiles but wires the wrong view to a
     * field. Every final field is assigned here, including those declared below the constructor.
     */
    public ActivityCommercialMergeUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView aliasIsRequired, AppCompatTextView aliasLabel, ConstraintLayout aliasLayout,
            ConstraintLayout rightLayout, ConstraintLayout titleLayout, ConstraintLayout unitLayout,
            AppCompatEditText etInput, FlexboxLayout floorChipGroup, AppCompatTextView floorHint,
            AppCompatImageView floorSelectImage, AppCompatTextView groupFloorRequired, AppCompatTextView groupFloorLabel,
            ImageButton backButton, AppCompatImageView nextImage, LinearLayout imageLayout, RelativeLayout floorLayout,
            RecyclerView rvData, AppCompatTextView title, AppCompatTextView rightText, AppCompatTextView tvSelectGroupTips,
            AppCompatTextView unitsLabel, AppCompatTextView unitsRequired, AppCompatTextView statusBarText) {
        // The local field count sizes the base class's table of observed local fields; it is
        // forwarded unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.aliasIsRequired = aliasIsRequired;
        this.aliasLabel = aliasLabel;
        this.aliasLayout = aliasLayout;
        this.rightLayout = rightLayout;
        this.titleLayout = titleLayout;
        this.unitLayout = unitLayout;
        this.etInput = etInput;
        this.floorChipGroup = floorChipGroup;
        this.floorHint = floorHint;
        this.floorSelectImage = floorSelectImage;
        this.groupFloorRequired = groupFloorRequired;
        this.groupFloorLabel = groupFloorLabel;
        this.backButton = backButton;
        this.nextImage = nextImage;
        this.imageLayout = imageLayout;
        this.floorLayout = floorLayout;
        this.rvData = rvData;
        this.title = title;
        this.rightText = rightText;
        this.tvSelectGroupTips = tvSelectGroupTips;
        this.unitsLabel = unitsLabel;
        this.unitsRequired = unitsRequired;
        this.statusBarText = statusBarText;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView aliasIsRequired;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView aliasLabel;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout aliasLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rightLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout unitLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etInput;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView nextImage;

    @NonNull
    public final android.widget.LinearLayout imageLayout;

    @NonNull
    public final android.widget.RelativeLayout floorLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvData;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rightText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectGroupTips;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView unitsLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView unitsRequired;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusBarText;

  /**
   * Wraps an already inflated view tree instead of inflating one. The view should be the root of
   * an activity_commercial_merge_unit layout, because this layout id is what the runtime is given.
   * The cast throws ClassCastException if the returned binding is of another type.
   */
  @Deprecated
  public static ActivityCommercialMergeUnitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommercialMergeUnitBinding)bind(component, view, R.layout.activity_commercial_merge_unit);
  }

  /**
   * Inflates with no parent and attachToParent false, so the new root comes back detached and the
   * caller must place it in a hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static ActivityCommercialMergeUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCommercialMergeUnitBinding)inflateInternal(inflater, R.layout.activity_commercial_merge_unit, null, false, component);
  }

  /**
   * Shortest entry point: the default component is filled in, and the component overload supplies
   * no parent.
   */
  @NonNull
  public static ActivityCommercialMergeUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent and attachToParent are handed to the inflater together; when the flag is true, the
   * inflated root is added to that parent.
   */
  @Deprecated
  @NonNull
  public static ActivityCommercialMergeUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityCommercialMergeUnitBinding)inflateInternal(inflater, R.layout.activity_commercial_merge_unit, parent, attachToParent, component);
  }

  /**
   * Same as the four-argument form, but with the default component filled in.
   */
  @NonNull
  public static ActivityCommercialMergeUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Non-deprecated way to wrap an existing view, using the default component.
   */
  public static ActivityCommercialMergeUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
