/*
 * Holds typed references to the ten views of the chat template search layout and offers static
 * ways to get them: inflate the layout on its own, inflate it against a container, or bind a view
 * tree that already exists. Every path ends in a library call, inflateInternal or bind, given the
 * same activity_chat_template_search resource id, so the returned object is the concrete binding
 * that belongs to that layout. The overloads without a component argument fetch DataBindingUtil's
 * default component and then forward to the overloads that take one.
 */
package com.priratec.comm.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityChatTemplateSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatTextView historyClear;

  @NonNull
  public final RecyclerView contactHistGroup;

  @NonNull
  public final AppCompatImageView historySearchButton;

  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final AppCompatEditText contactSearch;

  @NonNull
  public final AppCompatImageView contactSearchClose;

  @NonNull
  public final TextView tvSearchTag;

  @NonNull
  public final TextView statusBar;

  /**
   * Receives views that a subclass has already located, in a fixed parameter order. The subclass
   * casts each looked-up slot to the type of its parameter, so the order here and the casts there
   * must change together. _localFieldCount tells the base class how many observable fields it has
   * to watch.
   */
  public ActivityChatTemplateSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView label, ConstraintLayout headerLayout,
      AppCompatTextView historyClear, RecyclerView contactHistGroup,
      AppCompatImageView historySearchButton, ConstraintLayout contactLayout,
      AppCompatEditText contactSearch, AppCompatImageView contactSearchClose, TextView tvSearchTag,
      TextView statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.headerLayout = headerLayout;
    this.historyClear = historyClear;
    this.contactHistGroup = contactHistGroup;
    this.historySearchButton = historySearchButton;
    this.contactLayout = contactLayout;
    this.contactSearch = contactSearch;
    this.contactSearchClose = contactSearchClose;
    this.tvSearchTag = tvSearchTag;
    this.statusBar = statusBar;
  }

  @NonNull
  public static ActivityChatTemplateSearchBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // The default component is whatever was set through DataBindingUtil, and is null when none has
    // been set.
    return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatTemplateSearchBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return inflateLayoutAttached(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatTemplateSearchBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null and attach is false, so the root is returned on its own and no container
    // supplies its layout params.
    return inflateInternal(inflater, com.priratec.comm.chat.R.layout.activity_chat_template_search, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityChatTemplateSearchBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // With attachToParent true the root is added to container; with false, container is only used
    // to build the root's layout params.
    return inflateInternal(inflater, com.priratec.comm.chat.R.layout.activity_chat_template_search, container, attachToParent, bindingComponent);
  }

  public static ActivityChatTemplateSearchBinding bindView(@NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatTemplateSearchBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of activity_chat_template_search, because bind
    // chooses the binding class from that layout id.
    return (ActivityChatTemplateSearchBinding)bind(bindingComponent, view, com.priratec.comm.chat.R.layout.activity_chat_template_search);
  }
}
