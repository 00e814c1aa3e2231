/*
 * Holds typed references to the views of the activity_chat_room_details layout and offers static
 * ways to get one: inflateView builds a new view tree from that layout, and bindView attaches to a
 * tree already inflated. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload, which calls the
 * library and casts the result to this type. A subclass supplies the views through the
 * constructor, so the fields are fixed for the binding's life.
 */
package com.priratec.comm.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.priratec.comm.chat.R;

import skin.support.widget.SkinCompatImageView;

public abstract class ActivityChatRoomDetailsBinding extends ViewDataBinding {

    /**
     * All view fields are final and assigned once in the constructor; each points at a view inside
     * the layout given to the binding.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout clChatAction;

    @NonNull
    public final ConstraintLayout clMemo;

    @NonNull
    public final ConstraintLayout clProfile;

    @NonNull
    public final ConstraintLayout clStarred;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ViewPager2 contactDetailsPager;

    @NonNull
    public final TabLayout contactDetailsTab;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Typed as the skin library's image view rather than a plain ImageView, so callers get that
     * class's API without a cast.
     */
    @NonNull
    public final SkinCompatImageView imageview;

    @NonNull
    public final ImageView ivAction2;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBack2;

    @NonNull
    public final AppCompatImageView ivChatAction;

    @NonNull
    public final TextView ivContactName;

    @NonNull
    public final TextView ivContactName2;

    @NonNull
    public final AppCompatImageView ivMemo;

    @NonNull
    public final AppCompatImageView ivProfile;

    @NonNull
    public final ImageView ivSculpture;

    @NonNull
    public final ImageView ivSculpture2;

    @NonNull
    public final AppCompatImageView ivStarred;

    @NonNull
    public final ConstraintLayout llTop2;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final LinearLayout viewTop;

    /**
     * Parameters are positional and several share a type (six ConstraintLayouts, five ImageViews,
     * four AppCompatImageViews), so a caller passing them in the wrong order still compiles but
     * assigns the wrong views; the local field count goes straight to ViewDataBinding.
     */
    public ActivityChatRoomDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, ConstraintLayout clChatAction, ConstraintLayout clMemo, ConstraintLayout clProfile, ConstraintLayout clStarred
        , ConstraintLayout clTop, ViewPager2 contactDetailsPager, TabLayout contactDetailsTab
        , CoordinatorLayout coordinatorLayout, SkinCompatImageView imageview, ImageView ivAction2
        , ImageView ivBack, ImageView ivBack2, AppCompatImageView ivChatAction, TextView ivContactName
        , TextView ivContactName2, AppCompatImageView ivMemo, AppCompatImageView ivProfile, ImageView ivSculpture
        , ImageView ivSculpture2, AppCompatImageView ivStarred, ConstraintLayout llTop2, Toolbar toolbar
        , CollapsingToolbarLayout toolbarLayout, LinearLayout viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.clChatAction = clChatAction;
        this.clMemo = clMemo;
        this.clProfile = clProfile;
        this.clStarred = clStarred;
        this.clTop = clTop;
        this.contactDetailsPager = contactDetailsPager;
        this.contactDetailsTab = contactDetailsTab;
        this.coordinatorLayout = coordinatorLayout;
        this.imageview = imageview;
        this.ivAction2 = ivAction2;
        this.ivBack = ivBack;
        this.ivBack2 = ivBack2;
        this.ivChatAction = ivChatAction;
        this.ivContactName = ivContactName;
        this.ivContactName2 = ivContactName2;
        this.ivMemo = ivMemo;
        this.ivProfile = ivProfile;
        this.ivSculpture = ivSculpture;
        this.ivSculpture2 = ivSculpture2;
        this.ivStarred = ivStarred;
        this.llTop2 = llTop2;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.viewTop = viewTop;
    }

    @NonNull
    public static ActivityChatRoomDetailsBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the chain reaches inflateInternal with a null group and
        // attachToParent false, so the caller must add the returned root to a window or container.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatRoomDetailsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true the new root is also added to viewGroup; with false, viewGroup
        // only supplies layout parameters.
        return inflateView(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChatRoomDetailsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object dataBindingComponent) {
        // The cast assumes the library returns a binding of this type for this layout id; any
        // other object would throw ClassCastException here.
        return (ActivityChatRoomDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_room_details, viewGroup, attachToParent, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityChatRoomDetailsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Same as the four-argument overload with no parent, so the inflated root gets no layout
        // parameters from a parent.
        return (ActivityChatRoomDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_room_details,  null, false, dataBindingComponent);
    }

    public static ActivityChatRoomDetailsBinding bindView(@NonNull View view) {
        // Wraps a view tree already inflated from this layout instead of inflating a new one,
        // using the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatRoomDetailsBinding bindView(@NonNull View view, @Nullable Object dataBindingComponent) {
        // The layout id tells the library which binding to build for the given view.
        return (ActivityChatRoomDetailsBinding)bind(dataBindingComponent, view, R.layout.activity_chat_room_details);
    }
}
