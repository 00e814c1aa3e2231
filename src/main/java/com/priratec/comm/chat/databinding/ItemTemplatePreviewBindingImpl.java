/*
 * Concrete binding for the template preview item. It maps the title and four ViewStubs from the
 * inflated tree and wraps each stub in a ViewStubProxy. It then links every proxy back to this
 * binding, so that a layout later inflated from a stub is tied to it. Because the layout has no
 * variables, executeBindings clears the dirty flag and then runs the pending bindings of whichever
 * stubs have been inflated.
 */
package com.priratec.comm.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTemplatePreviewBindingImpl extends ItemTemplatePreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout, and the five ids fill slots 1 to 5. viewNoInput is slot
        // 2 and viewInput is slot 3, so the constructor builds inputStub from bindings[3] and
        // noInputStub from bindings[2]. The file and image stubs cross the same way, at slots 5
        // and 4.
        sViewsWithIds.put(com.priratec.comm.chat.R.id.tvTitle, 1);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.viewNoInput, 2);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.viewInput, 3);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.viewSelectImage, 4);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.viewSelectFile, 5);
    }

    public ItemTemplatePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTemplatePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Stubs are wrapped rather than cast to their final views, because those views do not
        // exist until the stub is inflated.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            );
        // Here the root is a parent field, so its layout tag is cleared through previewRoot before
        // setRootTag stores this binding on it.
        this.previewRoot.setTag(null);
        // Linking each proxy to this binding lets the binding created when its stub inflates use
        // this binding's component and be reached through getBinding.
        this.inputStub.setContainingBinding(this);
        this.noInputStub.setContainingBinding(this);
        this.selectFileStub.setContainingBinding(this);
        this.selectImageStub.setContainingBinding(this);
        setRootTag(root);
        // Sets the flag from all ones to 1 and requests a rebind, so hasPendingBindings stays true
        // until executeBindings resets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // only stubs that have been inflated carry a binding
        if (inputStub.getBinding() != null) {
            // executeBindingsOn runs the child binding's pending work in this same pass instead of
            // leaving it for a separate one.
            executeBindingsOn(inputStub.getBinding());
        }
        if (noInputStub.getBinding() != null) {
            executeBindingsOn(noInputStub.getBinding());
        }
        if (selectFileStub.getBinding() != null) {
            executeBindingsOn(selectFileStub.getBinding());
        }
        if (selectImageStub.getBinding() != null) {
            executeBindingsOn(selectImageStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
