/*
 * Builds the template preview binding from a view tree: a static table gives 13 view ids slots 1
 * to 13, mapBindings fills a 14-slot array with the tagged root in slot 0, and the private
 * constructor casts the slots in the parent's parameter order. With no variables or observable
 * fields, the dirty flag is the only state and rebinding only clears it.
 */
package com.priratec.comm.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.chat.R;

public class ActivityChatTemplateMessagePreviewBindingImpl extends ActivityChatTemplateMessagePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot here must match the cast below, e.g. send_button maps to 13 and bindings[13]
        // becomes sendButton.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.cl_preview_head, 3);
        sViewsWithIds.put(R.id.image_preview_head, 4);
        sViewsWithIds.put(R.id.cl_preview_head_file, 5);
        sViewsWithIds.put(R.id.iv_head_file_icon, 6);
        sViewsWithIds.put(R.id.tv_head_file_text, 7);
        sViewsWithIds.put(R.id.tv_preview_head, 8);
        sViewsWithIds.put(R.id.tv_preview_body, 9);
        sViewsWithIds.put(R.id.recycler_view_main, 10);
        sViewsWithIds.put(R.id.layout, 11);
        sViewsWithIds.put(R.id.cancel_button, 12);
        sViewsWithIds.put(R.id.send_button, 13);
    }

    /**
     * -1 marks the new binding pending; executeBindings sets 0 and invalidateAll sets 1 before
     * requesting a rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    public ActivityChatTemplateMessagePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the top slot (13) plus one; adding an id to the table at a higher slot needs this
        // count raised to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private ActivityChatTemplateMessagePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, consistent with onFieldChange returning false. Casts follow
        // parameter order, not slot order: cancelButton is first but comes from slot 12.
        super(bindingComponent, root, 0
            , (skin.support.widget.SkinCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (skin.support.widget.SkinCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared, setRootTag links the root to this binding, and
        // invalidateAll schedules the first rebind, in that order.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
