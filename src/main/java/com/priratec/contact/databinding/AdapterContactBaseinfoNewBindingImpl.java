/*
 * Builds the binding for adapter_contact_baseinfo_new, whose root is a LinearLayout holding seven
 * ViewStub placeholders. The constructor maps the tree into an 8-slot array, wraps each stub in a
 * ViewStubProxy, and links every proxy back to this binding, so a stub inflated later gets its own
 * child binding. executeBindings clears the dirty flag and then forwards the pass to each child
 * binding that exists, so inflated stub content is refreshed together with this object.
 */
package com.priratec.contact.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.priratec.contact.R;

public class AdapterContactBaseinfoNewBindingImpl extends AdapterContactBaseinfoNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the table order: viewText is slot 1 and becomes textStub, the last
        // constructor argument, while viewFacilities is slot 7 and becomes facilitiesStub.
        sViewsWithIds.put(R.id.viewText, 1);
        sViewsWithIds.put(R.id.viewFile, 2);
        sViewsWithIds.put(R.id.viewSwitch, 3);
        sViewsWithIds.put(R.id.viewProgress, 4);
        sViewsWithIds.put(R.id.viewTag, 5);
        sViewsWithIds.put(R.id.viewImage, 6);
        sViewsWithIds.put(R.id.viewFacilities, 7);
    }

    public AdapterContactBaseinfoNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers the root in slot 0 plus the seven stub ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterContactBaseinfoNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root itself is exposed as rootLayout, so no private root field is kept. Each
        // ViewStub is wrapped in a proxy before the superclass stores it.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , new ViewStubProxy((ViewStub) bindings[7])
            , new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[4])
            , new ViewStubProxy((ViewStub) bindings[3])
            , new ViewStubProxy((ViewStub) bindings[5])
            , new ViewStubProxy((ViewStub) bindings[1])
            );
        // Clears the root's tag after the mapping step has read it.
        this.rootLayout.setTag(null);
        // Links each proxy to this binding; when its stub inflates, the proxy binds the new view
        // with this binding's component, and that child binding is what getBinding returns
        // afterwards. The links are made in the constructor, before any stub can be inflated.
        this.facilitiesStub.setContainingBinding(this);
        this.fileStub.setContainingBinding(this);
        this.imageStub.setContainingBinding(this);
        this.progressStub.setContainingBinding(this);
        this.switchStub.setContainingBinding(this);
        this.tagStub.setContainingBinding(this);
        this.textStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending rebind; the pass it requests also reaches the inflated stubs
                // through executeBindings.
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
        // This layout has no variables; any id is answered with true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed change ever arrives here.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flag is cleared under the lock before the child passes run. An invalidation made
        // while they run therefore sets it again instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // only stubs that have already been inflated carry a binding
        if (facilitiesStub.getBinding() != null) {
            // executeBindingsOn runs each child's pending bindings at once, in the fixed order
            // facilities, file, image, progress, switch, tag, text.
            executeBindingsOn(facilitiesStub.getBinding());
        }
        if (fileStub.getBinding() != null) {
            executeBindingsOn(fileStub.getBinding());
        }
        if (imageStub.getBinding() != null) {
            executeBindingsOn(imageStub.getBinding());
        }
        if (progressStub.getBinding() != null) {
            executeBindingsOn(progressStub.getBinding());
        }
        if (switchStub.getBinding() != null) {
            executeBindingsOn(switchStub.getBinding());
        }
        if (tagStub.getBinding() != null) {
            executeBindingsOn(tagStub.getBinding());
        }
        if (textStub.getBinding() != null) {
            executeBindingsOn(textStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
