/*
 * Abstract binding for the rv_item_chat_profile layout, with inflate and bind factories that go
 * through the default data binding component. It declares no view fields and no variables; its
 * subclass RvItemChatProfileBindingImpl holds the dirty-flag handling.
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
 * Binding for rv_item_chat_profile: the views the code reads, by their ids in the layout.
 */
public abstract class RvItemChatProfileBinding extends ViewDataBinding {
  public RvItemChatProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RvItemChatProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The cast assumes data binding returns the binding class mapped to this layout id; any other
    // class fails here with ClassCastException.
    return (RvItemChatProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_chat_profile, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemChatProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root unattached, for the caller to add.
    return inflate(inflater, null, false);
  }

  public static RvItemChatProfileBinding bind(@NonNull View view) {
    // Binds a root that is already inflated from this layout instead of inflating a new one.
    return (RvItemChatProfileBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rv_item_chat_profile);
  }
}
