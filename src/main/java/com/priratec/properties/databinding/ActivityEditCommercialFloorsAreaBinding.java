/*
 * Exposes the views of the commercial floor-area edit layout as final typed fields and provides
 * inflate and bind factories for R.layout.activity_edit_commercial_floors_area. Every factory
 * without a component argument takes DataBindingUtil's default component and forwards to a
 * deprecated overload. That overload calls inflateInternal or the protected bind helper. The
 * subclass supplies the twelve views once through the constructor, and after that the fields never
 * change.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public abstract class ActivityEditCommercialFloorsAreaBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGross;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRight;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    /**
     * edGross is the only editable view among the fields; nothing here reads or checks what is
     * typed into it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edGross;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView grossIsRequired;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView grossLable;
    @NonNull
    public final android.widget.ImageButton imgBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGrossAdd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGrossSubtract;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRight;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView viewStatusBar;

    /**
     * There is no root view parameter; the subclass keeps the root in its own field. Arguments are
     * matched by position, so adding a view means changing this list, the field list and the
     * subclass casts together.
     */
    public ActivityEditCommercialFloorsAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clGross
        , androidx.constraintlayout.widget.ConstraintLayout clRight
        , androidx.constraintlayout.widget.ConstraintLayout clTitle
        , androidx.appcompat.widget.AppCompatEditText edGross
        , androidx.appcompat.widget.AppCompatTextView grossIsRequired
        , androidx.appcompat.widget.AppCompatTextView grossLable
        , android.widget.ImageButton imgBack
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView tvGrossAdd
        , androidx.appcompat.widget.AppCompatTextView tvGrossSubtract
        , androidx.appcompat.widget.AppCompatTextView tvRight
        , androidx.appcompat.widget.AppCompatTextView viewStatusBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGross = clGross;
        this.clRight = clRight;
        this.clTitle = clTitle;
        this.edGross = edGross;
        this.grossIsRequired = grossIsRequired;
        this.grossLable = grossLable;
        this.imgBack = imgBack;
        this.title = title;
        this.tvGrossAdd = tvGrossAdd;
        this.tvGrossSubtract = tvGrossSubtract;
        this.tvRight = tvRight;
        this.viewStatusBar = viewStatusBar;
    }

    @NonNull
    public static ActivityEditCommercialFloorsAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the new tree is added
        // to root or root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditCommercialFloorsAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditCommercialFloorsAreaBinding>inflateInternal(inflater, R.layout.activity_edit_commercial_floors_area, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditCommercialFloorsAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false, so the caller attaches the
        // returned view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditCommercialFloorsAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditCommercialFloorsAreaBinding>inflateInternal(inflater, R.layout.activity_edit_commercial_floors_area, null, false, component);
    }
    public static ActivityEditCommercialFloorsAreaBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the default component is resolved first.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditCommercialFloorsAreaBinding bind(@NonNull View view, @Nullable Object component) {
        // Overload resolution picks ViewDataBinding's protected bind(Object, View, int), so this
        // is not a recursive call.
        return (ActivityEditCommercialFloorsAreaBinding)bind(component, view, R.layout.activity_edit_commercial_floors_area);
    }

}
