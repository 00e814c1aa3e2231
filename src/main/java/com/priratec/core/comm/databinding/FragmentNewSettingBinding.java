/*
 * Holds typed references to the views of the fragment_new_setting layout and provides static
 * factories that inflate or bind that layout through the Android data binding library. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_new_setting and
 * casts the result to this abstract type. The library chooses the concrete binding class for that
 * layout. The constructor hands the root and local field count to ViewDataBinding and then stores
 * the views it is given. The subclass decides which inflated view fills each parameter.
 */
package com.priratec.core.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.core.comm.R;

import skin.support.widget.SkinCompatCheckBox;
import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatTextView;

public abstract class FragmentNewSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUpdateData;

  @NonNull
  public final LinearLayout cvPrivacy;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final SkinCompatImageView ivScan;

  @NonNull
  public final ConstraintLayout settingsBiometric;

  @NonNull
  public final SkinCompatTextView settingsLogout;

  @NonNull
  public final ConstraintLayout settingsPrivacy;

  @NonNull
  public final SkinCompatCheckBox settingsTouch;

  @NonNull
  public final AppCompatTextView tvRolesText;

  @NonNull
  public final TextView tvSettinsVersion;

  @NonNull
  public final AppCompatTextView tvTeamText;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final LinearLayout updateData;

  @NonNull
  public final View viewTop;

  public FragmentNewSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUpdateData, LinearLayout cvPrivacy, AppCompatImageView ivPic,
      SkinCompatImageView ivScan, ConstraintLayout settingsBiometric,
      SkinCompatTextView settingsLogout, ConstraintLayout settingsPrivacy,
      SkinCompatCheckBox settingsTouch, AppCompatTextView tvRolesText, TextView tvSettinsVersion,
      AppCompatTextView tvTeamText, AppCompatTextView tvUserName, LinearLayout updateData,
      View viewTop) {
    // The local field count tells the base class how many observable fields it must track.
    // FragmentNewSettingBindingImpl passes 0, so this binding observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are set in parameter order, not in layout order. A caller must pass views in exactly
    // this order: swapping two same-typed arguments, such as the three ConstraintLayouts or the
    // three AppCompatTextViews, still compiles but wires the wrong views.
    this.clUpdateData = clUpdateData;
    this.cvPrivacy = cvPrivacy;
    this.ivPic = ivPic;
    this.ivScan = ivScan;
    this.settingsBiometric = settingsBiometric;
    this.settingsLogout = settingsLogout;
    this.settingsPrivacy = settingsPrivacy;
    this.settingsTouch = settingsTouch;
    this.tvRolesText = tvRolesText;
    this.tvSettinsVersion = tvSettinsVersion;
    this.tvTeamText = tvTeamText;
    this.tvUserName = tvUserName;
    this.updateData = updateData;
    this.viewTop = viewTop;
  }

  @NonNull
  public static FragmentNewSettingBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the component last set through DataBindingUtil.setDefaultComponent, which stays null if
    // none was set.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewSettingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return (FragmentNewSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_setting, null, false, component);
  }

  @NonNull
  public static FragmentNewSettingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewSettingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass a root to give the inflated layout its layout params. The layout is added to that root
    // only when attachToRoot is true.
    return (FragmentNewSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_setting, root, attachToRoot, component);
  }

  public static FragmentNewSettingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewSettingBinding bindView(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one. The view must come
    // from R.layout.fragment_new_setting for this cast to hold.
    return (FragmentNewSettingBinding)bind(component, view, R.layout.fragment_new_setting);
  }
}
