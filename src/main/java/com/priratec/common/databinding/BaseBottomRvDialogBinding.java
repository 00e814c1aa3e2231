/*
 * Exposes six views of base_bottom_rv_dialog as typed fields: an icon, a name text, two
 * ConstraintLayouts, a cancel row and a RecyclerView. Static factories bind an existing view or
 * inflate the layout. Factories without a component pass DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, which call ViewDataBinding.bind or inflateInternal with
 * this layout id. The three-argument factory that takes a parent is named inflate, not
 * inflateView, so callers must use that name to inflate under a parent.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

public abstract class BaseBottomRvDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView baseBtmrvIcon;
    @NonNull
    public final AppCompatTextView baseBtmrvName;
    /**
     * A public root field; the subclass fills it from the mapped root view rather than keeping its
     * own.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final LinearLayout cancelLayout;
    @NonNull
    public final RecyclerView rcData;

    /**
     * The parameter names differ from the fields: icon goes to baseBtmrvIcon, nameText to
     * baseBtmrvName and dataRecycler to rcData. The two ConstraintLayout arguments share a type,
     * so passing root and layout in swapped order would compile unnoticed.
     */
    public BaseBottomRvDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatImageView icon, AppCompatTextView nameText,
                                     ConstraintLayout rootLayout, ConstraintLayout layout,
                                     LinearLayout cancelLayout, RecyclerView dataRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseBtmrvIcon = icon;
        this.baseBtmrvName = nameText;
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.cancelLayout = cancelLayout;
        this.rcData = dataRecycler;
    }

    //region auto create
    public static BaseBottomRvDialogBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseBottomRvDialogBinding bindView(@NonNull View view,
                                                     @Nullable Object component) {
        return bind(component, view, R.layout.base_bottom_rv_dialog);
    }

    @NonNull
    public static BaseBottomRvDialogBinding inflateView(@NonNull LayoutInflater inflater) {
        // Goes to the two-argument Object overload, which inflates with no parent and does not
        // attach.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseBottomRvDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The default component, typed as Object, selects the four-argument inflateView. It
        // inflates under parent and attaches only when attachToParent is true.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseBottomRvDialogBinding inflateView(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent,
                                                        @Nullable Object component) {
        return inflateInternal(inflater, R.layout.base_bottom_rv_dialog, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static BaseBottomRvDialogBinding inflateView(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return inflateInternal(inflater, R.layout.base_bottom_rv_dialog, null, false, component);
    }
    //endregion
}
