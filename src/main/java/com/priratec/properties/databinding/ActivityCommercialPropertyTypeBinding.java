/*
 * Exposes the views of the activity_commercial_property_type layout as typed final fields for the
 * androidx data binding runtime. These are seven ConstraintLayout containers, seven
 * AppCompatImageViews that pair with them by name, and three TextViews. Instances come only from
 * the static inflate and bind factories, which pass this layout id to ViewDataBinding and cast the
 * result. The implementing subclass finds the views and hands them to the constructor. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

/**
 * Abstract: finding the views and the rebinding hooks belong to the implementing subclass.
 */
public abstract class ActivityCommercialPropertyTypeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLogisticsBuilding;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOfficeSpace;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRetailBuilding;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clShoppingMall;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSimpleShed;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clStreetShop;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWarehouse;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logisticsBuildingImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView officeSpaceImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView retailBuildingImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shoppingMallImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView simpleShedImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView streetShopImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView warehouseImage;

    @NonNull
    public final android.widget.TextView industrialUseText;

    @NonNull
    public final android.widget.TextView officeText;

    @NonNull
    public final android.widget.TextView retailText;

    /**
     * Parameters are alphabetical within each widget type, not in the order of the subclass's slot
     * table. There are runs of seven ConstraintLayouts, seven AppCompatImageViews and three
     * TextViews, so a swapped argument compiles but attaches the wrong view.
     */
    public ActivityCommercialPropertyTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clLogisticsBuilding, ConstraintLayout clOfficeSpace,
            ConstraintLayout clRetailBuilding, ConstraintLayout clShoppingMall,
            ConstraintLayout clSimpleShed, ConstraintLayout clStreetShop,
            ConstraintLayout clWarehouse, AppCompatImageView logisticsBuildingImage,
            AppCompatImageView officeSpaceImage, AppCompatImageView retailBuildingImage,
            AppCompatImageView shoppingMallImage, AppCompatImageView simpleShedImage,
            AppCompatImageView streetShopImage, AppCompatImageView warehouseImage, TextView industrialUseText,
            TextView officeText, TextView retailText) {
        // The local field count sizes the base class's table of observed fields and is forwarded
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.clLogisticsBuilding = clLogisticsBuilding;
        this.clOfficeSpace = clOfficeSpace;
        this.clRetailBuilding = clRetailBuilding;
        this.clShoppingMall = clShoppingMall;
        this.clSimpleShed = clSimpleShed;
        this.clStreetShop = clStreetShop;
        this.clWarehouse = clWarehouse;
        this.logisticsBuildingImage = logisticsBuildingImage;
        this.officeSpaceImage = officeSpaceImage;
        this.retailBuildingImage = retailBuildingImage;
        this.shoppingMallImage = shoppingMallImage;
        this.simpleShedImage = simpleShedImage;
        this.streetShopImage = streetShopImage;
        this.warehouseImage = warehouseImage;
        this.industrialUseText = industrialUseText;
        this.officeText = officeText;
        this.retailText = retailText;
    }

  /**
   * Wraps an existing view tree. The view should be a root inflated from
   * activity_commercial_property_type, and the runtime result is cast to this type.
   */
  @Deprecated
  public static ActivityCommercialPropertyTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCommercialPropertyTypeBinding)bind(component, view, R.layout.activity_commercial_property_type);
  }

  /**
   * Inflates detached, with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityCommercialPropertyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCommercialPropertyTypeBinding)inflateInternal(inflater, R.layout.activity_commercial_property_type, null, false, component);
  }

  /**
   * Shortest entry point: it fills in the default component and inflates with no parent.
   */
  @NonNull
  public static ActivityCommercialPropertyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are handed to the inflater together; when the flag is true, the new view
   * is added to root.
   */
  @Deprecated
  @NonNull
  public static ActivityCommercialPropertyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCommercialPropertyTypeBinding)inflateInternal(inflater, R.layout.activity_commercial_property_type, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form, with the default component filled in.
   */
  @NonNull
  public static ActivityCommercialPropertyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Non-deprecated form of bind that uses the default component.
   */
  public static ActivityCommercialPropertyTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
