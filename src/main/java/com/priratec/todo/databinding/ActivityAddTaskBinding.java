package com.priratec.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.priratec.todo.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import skin.support.widget.SkinCompatCheckBox;

/**
 * A view-holder base for activity_add_task. It exposes every view in the layout as a non-null
 * final field, filled once in the constructor.
 */
public abstract class ActivityAddTaskBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatCheckBox checkBox1;

  @NonNull
  public final SkinCompatCheckBox checkBox2;

  @NonNull
  public final SkinCompatCheckBox checkBox3;

  @NonNull
  public final SkinCompatCheckBox checkBox4;

  @NonNull
  public final SkinCompatCheckBox checkBox5;

  @NonNull
  public final SkinCompatCheckBox checkBox6;

  @NonNull
  public final SkinCompatCheckBox checkBox7;

  @NonNull
  public final SkinCompatCheckBox checkBox8;

  @NonNull
  public final ConstraintLayout containerLayout1;

  @NonNull
  public final ConstraintLayout containerLayout10;

  @NonNull
  public final ConstraintLayout containerLayout11;

  @NonNull
  public final ConstraintLayout containerLayout12;

  @NonNull
  public final ConstraintLayout containerLayout13;

  @NonNull
  public final ConstraintLayout containerLayout14;

  @NonNull
  public final ConstraintLayout containerLayout15;

  @NonNull
  public final ConstraintLayout containerLayout16;

  @NonNull
  public final ConstraintLayout containerLayout17;

  @NonNull
  public final ConstraintLayout containerLayout18;

  @NonNull
  public final ConstraintLayout containerLayout19;

  @NonNull
  public final ConstraintLayout containerLayout2;

  @NonNull
  public final ConstraintLayout containerLayout20;

  @NonNull
  public final ConstraintLayout containerLayout21;

  @NonNull
  public final ConstraintLayout containerLayout22;

  @NonNull
  public final ConstraintLayout containerLayout23;

  @NonNull
  public final ConstraintLayout containerLayout24;

  @NonNull
  public final ConstraintLayout containerLayout3;

  @NonNull
  public final ConstraintLayout containerLayout4;

  @NonNull
  public final ConstraintLayout containerLayout5;

  @NonNull
  public final ConstraintLayout containerLayout6;

  @NonNull
  public final ConstraintLayout containerLayout7;

  @NonNull
  public final ConstraintLayout containerLayout8;

  @NonNull
  public final ConstraintLayout containerLayout9;

  @NonNull
  public final AppCompatImageButton firstImageButton;

  @NonNull
  public final FlexboxLayout flexboxLayout1;

  @NonNull
  public final FlexboxLayout flexboxLayout2;

  @NonNull
  public final AppCompatEditText editText1;

  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final AppCompatEditText editText3;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final MaterialEditText materialEditText;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageButton secondImageButton;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatImageButton thirdImageButton;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView textView19;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView20;

  @NonNull
  public final AppCompatTextView textView21;

  @NonNull
  public final AppCompatTextView textView22;

  @NonNull
  public final AppCompatTextView textView23;

  @NonNull
  public final AppCompatTextView textView24;

  @NonNull
  public final AppCompatTextView textView25;

  @NonNull
  public final AppCompatTextView textView26;

  @NonNull
  public final AppCompatTextView textView27;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatEditText titleEditText;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The parameter order differs from the field order, for example titleEditText comes after
   * containerLayout23 and containerLayout24 comes after linearLayout3. Subclasses must pass views
   * by position in exactly this order, or views end up in the wrong fields.
   */
  public ActivityAddTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleTextView, SkinCompatCheckBox checkBox1, AppCompatTextView subtitleTextView,
      AppCompatImageButton firstImageButton, AppCompatImageButton secondImageButton,
      AppCompatImageButton thirdImageButton, RelativeLayout headerLayout, SkinCompatCheckBox checkBox2,
      SkinCompatCheckBox checkBox3, SkinCompatCheckBox checkBox4, SkinCompatCheckBox checkBox5,
      SkinCompatCheckBox checkBox6, SkinCompatCheckBox checkBox7, SkinCompatCheckBox checkBox8,
      ConstraintLayout containerLayout1, ConstraintLayout containerLayout2, ConstraintLayout containerLayout3,
      ConstraintLayout containerLayout4, ConstraintLayout containerLayout5, ConstraintLayout containerLayout6,
      ConstraintLayout containerLayout7, ConstraintLayout containerLayout8, ConstraintLayout containerLayout9,
      ConstraintLayout containerLayout10, ConstraintLayout containerLayout11, ConstraintLayout containerLayout12,
      ConstraintLayout containerLayout13, ConstraintLayout containerLayout14, ConstraintLayout containerLayout15,
      ConstraintLayout containerLayout16, ConstraintLayout containerLayout17, ConstraintLayout containerLayout18,
      ConstraintLayout containerLayout19, ConstraintLayout containerLayout20, ConstraintLayout containerLayout21,
      ConstraintLayout containerLayout22, ConstraintLayout containerLayout23, AppCompatEditText titleEditText,
      MaterialEditText materialEditText, AppCompatEditText editText1, AppCompatEditText editText2,
      AppCompatEditText editText3, FlexboxLayout flexboxLayout1, FlexboxLayout flexboxLayout2,
      AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView imageView3,
      LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
      ConstraintLayout containerLayout24, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
      NestedScrollView scrollView, AppCompatTextView textView1, AppCompatTextView textView2,
      AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5,
      AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8,
      AppCompatTextView textView9, AppCompatTextView textView10, AppCompatTextView textView11,
      AppCompatTextView textView12, AppCompatTextView textView13, AppCompatTextView textView14,
      AppCompatTextView textView15, AppCompatTextView textView16, AppCompatTextView textView17,
      AppCompatTextView textView18, AppCompatTextView textView19, AppCompatTextView textView20,
      AppCompatTextView textView21, AppCompatTextView textView22, AppCompatTextView textView23,
      AppCompatTextView textView24, AppCompatTextView textView25, AppCompatTextView textView26,
      AppCompatTextView textView27) {
    // _localFieldCount sizes the tracking of observable fields in the base class. It must come
    // before the field assignments because super() has to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.checkBox7 = checkBox7;
    this.checkBox8 = checkBox8;
    this.containerLayout1 = containerLayout1;
    this.containerLayout2 = containerLayout2;
    this.containerLayout3 = containerLayout3;
    this.containerLayout4 = containerLayout4;
    this.containerLayout5 = containerLayout5;
    this.containerLayout6 = containerLayout6;
    this.containerLayout7 = containerLayout7;
    this.containerLayout8 = containerLayout8;
    this.containerLayout9 = containerLayout9;
    this.containerLayout10 = containerLayout10;
    this.containerLayout11 = containerLayout11;
    this.containerLayout12 = containerLayout12;
    this.containerLayout13 = containerLayout13;
    this.containerLayout14 = containerLayout14;
    this.containerLayout15 = containerLayout15;
    this.containerLayout16 = containerLayout16;
    this.containerLayout17 = containerLayout17;
    this.containerLayout18 = containerLayout18;
    this.containerLayout19 = containerLayout19;
    this.containerLayout20 = containerLayout20;
    this.containerLayout21 = containerLayout21;
    this.containerLayout22 = containerLayout22;
    this.containerLayout23 = containerLayout23;
    this.containerLayout24 = containerLayout24;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.firstImageButton = firstImageButton;
    this.flexboxLayout1 = flexboxLayout1;
    this.flexboxLayout2 = flexboxLayout2;
    this.headerLayout = headerLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.materialEditText = materialEditText;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.scrollView = scrollView;
    this.secondImageButton = secondImageButton;
    this.subtitleTextView = subtitleTextView;
    this.thirdImageButton = thirdImageButton;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.titleEditText = titleEditText;
    this.titleTextView = titleTextView;
  }

  /**
   * Uses the app-wide default DataBindingComponent. Pass attachToRoot as true only when root is
   * non-null.
   */
  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because activity_add_task is registered in DataBinderMapperImpl to
    // ActivityAddTaskBindingImpl, which extends this class.
    return (ActivityAddTaskBinding)ViewDataBinding.inflateInternal(inflater, com.priratec.todo.R.layout.activity_add_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityAddTaskBinding)ViewDataBinding.inflateInternal(inflater, com.priratec.todo.R.layout.activity_add_task, null, false, component);
  }

  /**
   * Binds an already-inflated view. The view's tag must be "layout/activity_add_task_0", otherwise
   * the mapper throws IllegalArgumentException.
   */
  public static ActivityAddTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper returns null if the layout is not registered, so this method can return null even
    // though view is non-null.
    return (ActivityAddTaskBinding)ViewDataBinding.bind(component, view, com.priratec.todo.R.layout.activity_add_task);
  }
}
