/*
 * Holds typed references to six views of the activity_chat_template_message_select layout: an
 * image view, three text views, a tab bar and a pager. Static inflateView overloads build a new
 * tree from that layout and bindView wraps one already inflated; overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated ones that call the library and
 * cast the result.
 */
package com.priratec.comm.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.priratec.comm.chat.R;

public abstract class ActivityChatTemplateMessageSelectBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ViewPager2 templatePager;

    @NonNull
    public final TabLayout templateTab;

    @NonNull
    public final AppCompatTextView tvLanguage;

    @NonNull
    public final AppCompatTextView tvSearch;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Positional parameters: three AppCompatTextViews in a row (tvLanguage, tvSearch, tvTitle)
     * mean a swap compiles but wires the wrong views.
     */
    public ActivityChatTemplateMessageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivClose, ViewPager2 templatePager, TabLayout templateTab
        , AppCompatTextView tvLanguage, AppCompatTextView tvSearch, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.templatePager = templatePager;
        this.templateTab = templateTab;
        this.tvLanguage = tvLanguage;
        this.tvSearch = tvSearch;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityChatTemplateMessageSelectBinding inflateView(@NonNull LayoutInflater inflater) {
        // No parent: the chain ends in inflateInternal with a null group and attachToParent false,
        // so the caller attaches the root.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatTemplateMessageSelectBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup supplies layout parameters, and the root is added to it only when
        // attachToParent is true.
        return inflateView(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChatTemplateMessageSelectBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object dataBindingComponent) {
        // The cast assumes the library returns this type for this layout id.
        return (ActivityChatTemplateMessageSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_template_message_select, viewGroup, attachToParent, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityChatTemplateMessageSelectBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return (ActivityChatTemplateMessageSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_template_message_select,  null, false, dataBindingComponent);
    }

    public static ActivityChatTemplateMessageSelectBinding bindView(@NonNull View view) {
        // Binds an existing tree from this layout using the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatTemplateMessageSelectBinding bindView(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (ActivityChatTemplateMessageSelectBinding)bind(dataBindingComponent, view, R.layout.activity_chat_template_message_select);
    }
}
