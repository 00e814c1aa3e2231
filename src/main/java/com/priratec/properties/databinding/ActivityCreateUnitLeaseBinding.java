/*
 * Declares the typed view fields of the unit-lease form layout and the static ways to obtain them.
 * The inflate overloads without a component read DataBindingUtil's default component and pass it
 * to the deprecated overloads, which call inflateInternal with
 * R.layout.activity_create_unit_lease. The bind overloads follow the same route for an already
 * inflated view. The concrete subclass supplies the views to the constructor, which only stores
 * them, so no field changes after construction.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

/**
 * Abstract because the view lookup and the rebind cycle live in
 * ActivityCreateUnitLeaseBindingImpl; callers hold this type and reach views through its final
 * fields.
 */
public abstract class ActivityCreateUnitLeaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addcontLable;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView addcontSearchBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText addcontSearchEt;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addcontWords;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView clientIsRequired;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView clientLable;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCreate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView leaseDateLable;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView leaseDateRequired;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView leaseTypeIsRequired;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView leaseTypeLable;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView leaseTypeRv;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    public final android.widget.EditText rtComment;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEndDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLine;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStartDate;

    /**
     * _localFieldCount is the number of observable fields the binding watches, and the subclass
     * passes 0. Arguments must come in exactly this order, since the subclass matches them to
     * slots by position; swapping two same-typed views would compile and bind the wrong one.
     */
    public ActivityCreateUnitLeaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView addcontLable
        , androidx.appcompat.widget.AppCompatImageView addcontSearchBtn
        , androidx.appcompat.widget.AppCompatEditText addcontSearchEt
        , androidx.appcompat.widget.AppCompatTextView addcontWords
        , androidx.constraintlayout.widget.ConstraintLayout clDate
        , androidx.appcompat.widget.AppCompatTextView clientIsRequired
        , androidx.appcompat.widget.AppCompatTextView clientLable
        , androidx.appcompat.widget.AppCompatImageView imgDate
        , androidx.appcompat.widget.AppCompatImageView ivCreate
        , androidx.appcompat.widget.AppCompatTextView leaseDateLable
        , androidx.appcompat.widget.AppCompatTextView leaseDateRequired
        , androidx.appcompat.widget.AppCompatTextView leaseTypeIsRequired
        , androidx.appcompat.widget.AppCompatTextView leaseTypeLable
        , androidx.recyclerview.widget.RecyclerView leaseTypeRv
        , android.widget.LinearLayout llSearch
        , android.widget.EditText rtComment
        , androidx.appcompat.widget.AppCompatTextView tvEndDate
        , androidx.appcompat.widget.AppCompatTextView tvLine
        , androidx.appcompat.widget.AppCompatTextView tvStartDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addcontLable = addcontLable;
        this.addcontSearchBtn = addcontSearchBtn;
        this.addcontSearchEt = addcontSearchEt;
        this.addcontWords = addcontWords;
        this.clDate = clDate;
        this.clientIsRequired = clientIsRequired;
        this.clientLable = clientLable;
        this.imgDate = imgDate;
        this.ivCreate = ivCreate;
        this.leaseDateLable = leaseDateLable;
        this.leaseDateRequired = leaseDateRequired;
        this.leaseTypeIsRequired = leaseTypeIsRequired;
        this.leaseTypeLable = leaseTypeLable;
        this.leaseTypeRv = leaseTypeRv;
        this.llSearch = llSearch;
        this.rtComment = rtComment;
        this.tvEndDate = tvEndDate;
        this.tvLine = tvLine;
        this.tvStartDate = tvStartDate;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters. The default component is whatever DataBindingUtil holds, which may be
     * null when none was set.
     */
    @NonNull
    public static ActivityCreateUnitLeaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateUnitLeaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns its binding, typed as this
        // class by the explicit type argument.
        return ViewDataBinding.<ActivityCreateUnitLeaseBinding>inflateInternal(inflater, R.layout.activity_create_unit_lease, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ActivityCreateUnitLeaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateUnitLeaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateUnitLeaseBinding>inflateInternal(inflater, R.layout.activity_create_unit_lease, null, false, component);
    }
    /**
     * Binds a view already inflated from activity_create_unit_lease, using the default component.
     */
    public static ActivityCreateUnitLeaseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCreateUnitLeaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Overload resolution picks the protected ViewDataBinding.bind(Object, View, int), so this
        // is not a recursive call. The cast assumes the binding found for this layout id is of
        // this type.
        return (ActivityCreateUnitLeaseBinding)bind(component, view, R.layout.activity_create_unit_lease);
    }

}
