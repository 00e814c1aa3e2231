/*
 * Holds direct references to the unit picker dialog's frame and its two buttons. They are looked
 * up once by id when the layout is inflated, and no data binding or rebind cycle is involved.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.priratec.common.R;

/**
 * Binding for dialog_commercial_tower_struct_select_unit (the commercial unit picker): the frame
 * that holds the tree page, and its reset and confirm buttons.
 */
public final class DialogCommercialTowerStructSelectUnitBinding {

  @NonNull
  private final View root;

  @NonNull
  public final FrameLayout filterContent;

  @NonNull
  public final AppCompatTextView resetButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  private DialogCommercialTowerStructSelectUnitBinding(@NonNull View root) {
    this.root = root;
    this.filterContent = root.findViewById(R.id.filter_content);
    this.resetButton = root.findViewById(R.id.reset_button);
    this.confirmButton = root.findViewById(R.id.confirm_button);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogCommercialTowerStructSelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The view is added just below only when attachToParent is
    // true and parent is non-null, so a null parent yields a detached view.
    View view = inflater.inflate(R.layout.dialog_commercial_tower_struct_select_unit, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return new DialogCommercialTowerStructSelectUnitBinding(view);
  }
}
