/*
 * Holds typed references to the eight views of the activity_base layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * constructor only stores the views it is given, and a concrete subclass picks them out of the
 * inflated tree and passes them in. Each factory pair works the same way. The short form fetches
 * DataBindingUtil's default component and delegates to its With form, which asks ViewDataBinding
 * to create or find the binding and casts the result to this type.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton baseIbBack;
    @NonNull
    public final ImageView baseIvRight;
    @NonNull
    public final LinearLayout baseLlRoot;
    @NonNull
    public final ConstraintLayout baseRlTitle;
    @NonNull
    public final TextView baseTvRight;
    @NonNull
    public final TextView baseTvTitle;
    @NonNull
    public final View baseViewTop;
    @NonNull
    public final RelativeLayout container;

    /**
     * Each field is final and set once here, so the set of views a binding refers to never changes
     * after construction.
     */
    public ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton baseIbBack, ImageView baseIvRight, LinearLayout baseLlRoot,
            ConstraintLayout baseRlTitle, TextView baseTvRight, TextView baseTvTitle, View baseViewTop,
            RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseIbBack = baseIbBack;
        this.baseIvRight = baseIvRight;
        this.baseLlRoot = baseLlRoot;
        this.baseRlTitle = baseRlTitle;
        this.baseTvRight = baseTvRight;
        this.baseTvTitle = baseTvTitle;
        this.baseViewTop = baseViewTop;
        this.container = container;
    }

    @NonNull
    public static ActivityBaseBinding inflateLayoutAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachWith(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBaseBinding inflateLayoutAttachWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because R.layout.activity_base resolves to a binding of this type;
        // any other layout id here would fail the cast with ClassCastException.
        return (ActivityBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_base, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBaseBinding inflateLayout(@NonNull LayoutInflater layoutInflater) {
        return inflateLayoutWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBaseBinding inflateLayoutWith(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // A null parent and false mean the returned binding's root is attached nowhere, so the
        // caller must add it to a view hierarchy itself, for example as an activity's content
        // view.
        return (ActivityBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_base, null, false, component);
    }

    /**
     * Use this on a view already inflated from activity_base to get its binding without inflating
     * a second copy.
     */
    public static ActivityBaseBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBaseBinding bindLayoutWith(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind matches the view against R.layout.activity_base, so a view inflated
        // from another layout does not yield this binding.
        return (ActivityBaseBinding) ViewDataBinding.bind(component, view, R.layout.activity_base);
    }
}
