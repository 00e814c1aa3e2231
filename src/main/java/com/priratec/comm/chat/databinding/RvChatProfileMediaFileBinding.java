/*
 * Abstract binding for the rv_chat_profile_media_file layout, with inflate and bind factories that
 * go through the default data binding component. It declares no view fields and no variables; its
 * subclass RvChatProfileMediaFileBindingImpl holds the dirty-flag handling.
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
 * Binding for rv_chat_profile_media_file: the views the code reads, by their ids in the layout.
 */
public abstract class RvChatProfileMediaFileBinding extends ViewDataBinding {
  public RvChatProfileMediaFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RvChatProfileMediaFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The cast assumes data binding returns the binding class mapped to this layout id; any other
    // class fails here with ClassCastException.
    return (RvChatProfileMediaFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rv_chat_profile_media_file, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvChatProfileMediaFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root unattached, for the caller to add.
    return inflate(inflater, null, false);
  }

  public static RvChatProfileMediaFileBinding bind(@NonNull View view) {
    // Binds a root that is already inflated from this layout instead of inflating a new one.
    return (RvChatProfileMediaFileBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rv_chat_profile_media_file);
  }
}
