/*
 * Holds typed references to the views of the rv_item_new_list layout and offers static bind and
 * inflate entry points that hand that layout resource to the ViewDataBinding machinery. That
 * machinery builds the concrete subclass, which fills every field once in its constructor. A
 * caller either inflates the layout fresh or binds a view tree already inflated from it, and then
 * reads views straight from the public final fields without any lookup. Overloads without a
 * component argument fall through to the ones that take one, passing the default component from
 * DataBindingUtil.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;
import com.priratec.common.skin.CustomSkinCompatTextView;

/**
 * Instances come only from bind or inflate. The fields are public and final, so an adapter can
 * reach each view directly and no field changes after construction.
 */
public abstract class RvItemNewListBinding extends ViewDataBinding {
  /**
   * A HorizontalScrollView, so whatever is placed inside scrolls sideways instead of wrapping to
   * new lines.
   */
  @NonNull
  public final HorizontalScrollView chipGroup;

  @NonNull
  public final AppCompatTextView listTypeText;

  @NonNull
  public final AppCompatTextView newDevelopmentText;

  @NonNull
  public final AppCompatTextView propTypeText;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final ImageView signImage;

  @NonNull
  public final ConstraintLayout price2Layout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView keyImage;

  @NonNull
  public final ImageView listingImage;

  @NonNull
  public final ImageView listingTypeImage;

  @NonNull
  public final LinearLayout listingTypeLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView coverPriceText;

  @NonNull
  public final TextView coverPrice2Text;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CustomSkinCompatTextView priceText;

  @NonNull
  public final TextView price2Text;

  @NonNull
  public final TextView priceType2Text;

  @NonNull
  public final CustomSkinCompatTextView priceUnitText;

  @NonNull
  public final TextView listingTypeText;

  @NonNull
  public final TextView unitText;

  /**
   * Parameters arrive in the order the subclass casts them from its bindings array, so adding or
   * reordering a view means changing both sides together. _localFieldCount sizes the
   * observable-field tracking inside ViewDataBinding.
   */
  public RvItemNewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView chipGroup, AppCompatTextView listTypeText,
      AppCompatTextView newDevelopmentText, AppCompatTextView propTypeText,
      AppCompatImageView statusImage, ImageView signImage, ConstraintLayout price2Layout,
      ConstraintLayout rootLayout, ImageView keyImage, ImageView listingImage,
      ImageView listingTypeImage, LinearLayout listingTypeLayout, TextView addressText,
      TextView areaText, TextView coverPriceText, TextView coverPrice2Text, TextView nameText,
      CustomSkinCompatTextView priceText, TextView price2Text, TextView priceType2Text,
      CustomSkinCompatTextView priceUnitText, TextView listingTypeText, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.listTypeText = listTypeText;
    this.newDevelopmentText = newDevelopmentText;
    this.propTypeText = propTypeText;
    this.statusImage = statusImage;
    this.signImage = signImage;
    this.price2Layout = price2Layout;
    this.rootLayout = rootLayout;
    this.keyImage = keyImage;
    this.listingImage = listingImage;
    this.listingTypeImage = listingTypeImage;
    this.listingTypeLayout = listingTypeLayout;
    this.addressText = addressText;
    this.areaText = areaText;
    this.coverPriceText = coverPriceText;
    this.coverPrice2Text = coverPrice2Text;
    this.nameText = nameText;
    this.priceText = priceText;
    this.price2Text = price2Text;
    this.priceType2Text = priceType2Text;
    this.priceUnitText = priceUnitText;
    this.listingTypeText = listingTypeText;
    this.unitText = unitText;
  }

  public static RvItemNewListBinding bind(@NonNull View view) {
    // The default component is whatever was registered with DataBindingUtil, and it is null when
    // none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemNewListBinding bind(@NonNull View view, @Nullable Object component) {
    // Matches the view against the rv_item_new_list layout and returns the binding built for it.
    // The cast holds because that layout maps to a subclass of this type.
    return (RvItemNewListBinding)bind(component, view, R.layout.rv_item_new_list);
  }

  @NonNull
  public static RvItemNewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the only choice left to the caller is the parent
    // and whether to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // params for the inflated view. In both cases the binding is built for the inflated layout.
    return (RvItemNewListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_new_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RvItemNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout params are applied to the inflated view, and it is
    // returned detached.
    return (RvItemNewListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_new_list, null, false, component);
  }
}
