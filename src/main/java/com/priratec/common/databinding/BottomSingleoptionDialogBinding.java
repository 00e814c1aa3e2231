/*
 * Holds typed references to five views of bottom_singleoption_dialog: the root ConstraintLayout, a
 * plain View, a title text, a content LinearLayout and a RecyclerView. It also offers static
 * factories that bind an existing view or inflate the layout. Factories without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding.bind or inflateInternal with the layout id. A subclass supplies the views to the
 * constructor.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

public abstract class BottomSingleoptionDialogBinding extends ViewDataBinding {

    /**
     * A public root field, passed in by the subclass like the other views.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View bbrvdLine;
    @NonNull
    public final AppCompatTextView bbrvdTitle;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView rcData;

    /**
     * The parameter names differ from the fields: spacerView goes to bbrvdLine, titleText to
     * bbrvdTitle and optionList to rcData. The argument order is root, line view, title, content,
     * list.
     */
    public BottomSingleoptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ConstraintLayout rootLayout, View spacerView,
                                           AppCompatTextView titleText, LinearLayout contentLayout,
                                           RecyclerView optionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bbrvdLine = spacerView;
        this.bbrvdTitle = titleText;
        this.contentLayout = contentLayout;
        this.rcData = optionList;
    }

    //region auto create
    public static BottomSingleoptionDialogBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSingleoptionDialogBinding bindView(@NonNull View view,
                                                           @Nullable Object component) {
        // ViewDataBinding.bind returns the binding for the given view under the
        // bottom_singleoption_dialog layout id.
        return bind(component, view, R.layout.bottom_singleoption_dialog);
    }

    @NonNull
    public static BottomSingleoptionDialogBinding inflateView(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument Object overload: no parent and no attaching.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument parent factory is named inflate rather than inflateView, so callers
     * attaching to a parent must use this name.
     */
    @NonNull
    public static BottomSingleoptionDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // The default component, typed as Object, routes to the four-argument inflateView below.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSingleoptionDialogBinding inflateView(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent,
                                                              @Nullable Object component) {
        // inflateInternal inflates under parent and attaches only when attachToParent is true.
        return inflateInternal(inflater, R.layout.bottom_singleoption_dialog, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static BottomSingleoptionDialogBinding inflateView(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // A null parent with attachToParent false returns the inflated root detached, for the
        // caller to place.
        return inflateInternal(inflater, R.layout.bottom_singleoption_dialog, null, false, component);
    }
    //endregion
}
