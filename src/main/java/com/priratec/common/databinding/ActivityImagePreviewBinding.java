/*
 * Gives typed access to the eight views of the activity_image_preview layout: a
 * TouchEventViewPager, two FrameLayouts, an ImageView and four TextViews. It also offers static
 * factories that inflate that layout or bind a view already inflated from it. Each short factory
 * fetches DataBindingUtil's default component and delegates to its With form. That form asks
 * ViewDataBinding for the binding of R.layout.activity_image_preview and casts the result. The
 * constructor stores the views passed by a subclass in final fields and does nothing else.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;
import com.priratec.common.view.selectImage.TouchEventViewPager;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bottomToolbar;
    @NonNull
    public final ImageView buttonBack;
    @NonNull
    public final TextView buttonRename;
    @NonNull
    public final TextView buttonSave;
    @NonNull
    public final FrameLayout topToolbar;
    @NonNull
    public final TextView tvPos;
    @NonNull
    public final TextView tvRename;
    @NonNull
    public final TouchEventViewPager viewPager;

    /**
     * Parameter order must match the subclass call exactly, because several parameters share a
     * type. Swapping the two FrameLayouts or any of the four TextViews would still compile but
     * would point fields at the wrong views.
     */
    public ActivityImagePreviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout bottomToolbar, ImageView buttonBack,
            TextView buttonRename, TextView buttonSave, FrameLayout topToolbar, TextView tvPos,
            TextView tvRename, TouchEventViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomToolbar = bottomToolbar;
        this.buttonBack = buttonBack;
        this.buttonRename = buttonRename;
        this.buttonSave = buttonSave;
        this.topToolbar = topToolbar;
        this.tvPos = tvPos;
        this.tvRename = tvRename;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityImagePreviewBinding inflateLayoutAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachWith(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImagePreviewBinding inflateLayoutAttachWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on R.layout.activity_image_preview; another layout id would yield a
        // different binding class.
        return (ActivityImagePreviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_image_preview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityImagePreviewBinding inflateLayout(@NonNull LayoutInflater layoutInflater) {
        return inflateLayoutWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImagePreviewBinding inflateLayoutWith(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Null parent and false: the caller attaches the returned root, for example by setting it
        // as the activity's content.
        return (ActivityImagePreviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_image_preview, null, false, component);
    }

    /**
     * For a view that already came from activity_image_preview; it binds rather than inflates.
     */
    public static ActivityImagePreviewBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImagePreviewBinding bindLayoutWith(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding through the layout id, so the view must match
        // this layout.
        return (ActivityImagePreviewBinding) ViewDataBinding.bind(component, view, R.layout.activity_image_preview);
    }
}
