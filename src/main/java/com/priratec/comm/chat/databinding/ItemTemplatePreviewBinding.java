/*
 * Gives typed access to the template preview item: a root linear layout, a title, and four stub
 * proxies for parts of the layout that are inflated only when needed. The static factories either
 * inflate item_template_preview or bind an existing view. The short overloads pass
 * DataBindingUtil's default component to the longer ones, which call inflateInternal or bind with
 * that layout id.
 */
package com.priratec.comm.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ItemTemplatePreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout previewRoot;

  @NonNull
  public final AppCompatTextView title;

  /**
   * A ViewStubProxy stands in for a ViewStub. Until the stub is inflated, its real view and any
   * binding for it are absent, so callers must check the proxy before touching its content.
   */
  @NonNull
  public final ViewStubProxy inputStub;

  @NonNull
  public final ViewStubProxy noInputStub;

  @NonNull
  public final ViewStubProxy selectFileStub;

  @NonNull
  public final ViewStubProxy selectImageStub;

  /**
   * previewRoot is the layout's root view itself, passed in alongside the title and the four
   * proxies.
   */
  public ItemTemplatePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout previewRoot, AppCompatTextView title, ViewStubProxy inputStub,
      ViewStubProxy noInputStub, ViewStubProxy selectFileStub, ViewStubProxy selectImageStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewRoot = previewRoot;
    this.title = title;
    this.inputStub = inputStub;
    this.noInputStub = noInputStub;
    this.selectFileStub = selectFileStub;
    this.selectImageStub = selectImageStub;
  }

  @NonNull
  public static ItemTemplatePreviewBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTemplatePreviewBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflateLayoutAttached(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplatePreviewBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach, so the root comes back detached.
    return inflateInternal(inflater, com.priratec.comm.chat.R.layout.item_template_preview, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemTemplatePreviewBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, com.priratec.comm.chat.R.layout.item_template_preview, container, attachToParent, bindingComponent);
  }

  public static ItemTemplatePreviewBinding bindView(@NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplatePreviewBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of item_template_preview.
    return (ItemTemplatePreviewBinding)bind(bindingComponent, view, com.priratec.comm.chat.R.layout.item_template_preview);
  }
}
