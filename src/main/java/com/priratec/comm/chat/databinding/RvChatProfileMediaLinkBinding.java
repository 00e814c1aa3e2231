/*
 * Abstract binding for the rv_chat_profile_media_link layout, with inflate and bind factories that
 * go through the default data binding component. It declares no view fields and no variables; its
 * subclass RvChatProfileMediaLinkBindingImpl holds the dirty-flag handling.
 */
package com.priratec.comm.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.chat.R;

/**
 * Binding for rv_chat_profile_media_link: the views the code reads, by their ids in the layout.
 */
public abstract class RvChatProfileMediaLinkBinding extends ViewDataBinding {
  public RvChatProfileMediaLinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RvChatProfileMediaLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The cast assumes data binding returns the binding class mapped to this layout id; any other
    // class fails here with ClassCastException.
    return (RvChatProfileMediaLinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rv_chat_profile_media_link, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvChatProfileMediaLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root unattached, for the caller to add.
    return inflate(inflater, null, false);
  }

  public static RvChatProfileMediaLinkBinding bind(@NonNull View view) {
    // Binds a root that is already inflated from this layout instead of inflating a new one.
    return (RvChatProfileMediaLinkBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rv_chat_profile_media_link);
  }
}
