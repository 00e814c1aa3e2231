/*
 * Base binding type for list_agent_text holding three AppCompatTextViews, title, desc and phone,
 * as final fields set by the protected constructor. Its inflate and bind overloads all route to
 * the library's inflateInternal or bind with this layout id. The forms without a component pass
 * DataBindingUtil's default one.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

/**
 * Binding of R.layout.list_agent_text.
 */
public abstract class ListAgentTextBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView desc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView phone;


  /**
   * All three parameters share one type, so the order here must match slots 1, 2 and 3 as
   * ListAgentTextBindingImpl passes them; a swap would compile and misplace the texts.
   */
  protected ListAgentTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView title,
      androidx.appcompat.widget.AppCompatTextView desc,
      androidx.appcompat.widget.AppCompatTextView phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.desc = desc;
    this.phone = phone;
  }

  @NonNull
  public static ListAgentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent, when given, supplies layout params; attachToRoot decides whether the root is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAgentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListAgentTextBinding>inflateInternal(inflater, R.layout.list_agent_text, root, attachToRoot, component);
  }

  @NonNull
  public static ListAgentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAgentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListAgentTextBinding>inflateInternal(inflater, R.layout.list_agent_text, null, false, component);
  }

  public static ListAgentTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAgentTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of list_agent_text.
    return (ListAgentTextBinding)bind(component, view, R.layout.list_agent_text);
  }
}
