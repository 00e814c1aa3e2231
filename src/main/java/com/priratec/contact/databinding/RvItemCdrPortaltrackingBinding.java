/*
 * Holds typed references to the views of the rv_item_cdr_portaltracking layout: seven text views
 * named by their order, three guidelines, a nested RecyclerView, the root container and a divider.
 * The inflate overloads create the tree from the layout, and the bind overloads wrap an existing
 * one. Both go through the data binding library, which finds the views and passes them to the
 * constructor in field order.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.contact.R;

public abstract class RvItemCdrPortaltrackingBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final AppCompatTextView sixthText;

    @NonNull
    public final AppCompatTextView seventhText;

    /**
     * Guidelines are ConstraintLayout helpers. Holding them here lets code move a guideline at run
     * time, and with it the views constrained to it.
     */
    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineMiddle;

    @NonNull
    public final Guideline guidelineEnd;

    /**
     * A RecyclerView nested inside this layout, reachable here so the caller can set its adapter.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    /**
     * Takes thirteen views. Seven share the AppCompatTextView type, so swapping two of those
     * arguments compiles and binds the wrong text views without any error.
     */
    public RvItemCdrPortaltrackingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView firstText, AppCompatTextView secondText,
            AppCompatTextView thirdText, AppCompatTextView fourthText, AppCompatTextView fifthText,
            AppCompatTextView sixthText, AppCompatTextView seventhText, Guideline guidelineStart,
            Guideline guidelineMiddle, Guideline guidelineEnd, RecyclerView recyclerView,
            ConstraintLayout rootLayout, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.guidelineStart = guidelineStart;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineEnd = guidelineEnd;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.divider = divider;
    }

    @NonNull
    public static RvItemCdrPortaltrackingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvItemCdrPortaltrackingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
        return ViewDataBinding.<RvItemCdrPortaltrackingBinding>inflateInternal(inflater,
                R.layout.rv_item_cdr_portaltracking, root, attachToRoot, component);
    }

    @NonNull
    public static RvItemCdrPortaltrackingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvItemCdrPortaltrackingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root's layout_ attributes are not applied until the view is placed
        // in a container.
        return ViewDataBinding.<RvItemCdrPortaltrackingBinding>inflateInternal(inflater, R.layout.rv_item_cdr_portaltracking, null, false, component);
    }

    public static RvItemCdrPortaltrackingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvItemCdrPortaltrackingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast expects a view inflated from rv_item_cdr_portaltracking, the layout id that
        // picks the binding class.
        return (RvItemCdrPortaltrackingBinding)bind(component, view, R.layout.rv_item_cdr_portaltracking);
    }
}
