/*
 * Holds typed references to the progress bar, the web container and the root LinearLayout of
 * base_activity_web, plus static factories that bind an existing view or inflate the layout.
 * Factories without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those overloads call ViewDataBinding.bind or inflateInternal with the
 * layout id fixed. A subclass does the view lookup and passes the three views to the constructor.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class BaseActivityWebBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    /**
     * A container separate from the root; the subclass fills it from the ll_web_root view.
     */
    @NonNull
    public final LinearLayout webRoot;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Argument order matters: progress bar, web container, then root. Swapping the two
     * LinearLayout arguments would compile but bind the wrong views.
     */
    public BaseActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ProgressBar progressBar, LinearLayout webRoot, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webRoot = webRoot;
        this.rootLayout = rootLayout;
    }

    //region auto create
    public static BaseActivityWebBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseActivityWebBinding bindView(@NonNull View view,
                                                  @Nullable Object component) {
        return bind(component, view, R.layout.base_activity_web);
    }

    @NonNull
    public static BaseActivityWebBinding inflateView(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument Object overload, which inflates with a null parent and does
        // not attach.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseActivityWebBinding inflateView(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The four-argument overload inflates under parent and attaches only when attachToParent
        // is true.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseActivityWebBinding inflateView(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent,
                                                     @Nullable Object component) {
        return inflateInternal(inflater, R.layout.base_activity_web, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static BaseActivityWebBinding inflateView(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return inflateInternal(inflater, R.layout.base_activity_web, null, false, component);
    }
    //endregion
}
