/*
 * Maps an inflated item_create_tower tree onto its parent binding: five plain views and eleven
 * ViewStub placeholders, each stub wrapped in a ViewStubProxy. The static id table gives every
 * view a slot, the root included, so mapBindings fills a 16-entry array. The private constructor
 * casts each entry to the type the parent expects, then tells each proxy which binding contains
 * it. One dirty-flag word is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package com.priratec.properties.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

/**
 * Only locates views in item_create_tower; with no variables the bind pass changes nothing.
 */
public class ItemCreateTowerBindingImpl extends ItemCreateTowerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root has an id here and is mapped to slot 0, so the parent receives it as rootLayout
        // and no separate root field is kept.
        sViewsWithIds.put(R.id.root_layout, 0);
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.must_icon_text, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.tooltips_text, 4);
        sViewsWithIds.put(R.id.first_stub, 5);
        sViewsWithIds.put(R.id.second_stub, 6);
        sViewsWithIds.put(R.id.third_stub, 7);
        sViewsWithIds.put(R.id.fourth_stub, 8);
        sViewsWithIds.put(R.id.fifth_stub, 9);
        sViewsWithIds.put(R.id.sixth_stub, 10);
        sViewsWithIds.put(R.id.seventh_stub, 11);
        sViewsWithIds.put(R.id.eighth_stub, 12);
        sViewsWithIds.put(R.id.ninth_stub, 13);
        sViewsWithIds.put(R.id.tenth_stub, 14);
        sViewsWithIds.put(R.id.eleventh_stub, 15);
    }

    public ItemCreateTowerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: indices 0 to 15 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCreateTowerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 to 15 hold ViewStubs and are wrapped before reaching the parent. A type mismatch
        // in any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
            );
        // The proxies are created inside the super call, where this cannot be referenced. The
        // containing binding is therefore attached only after super returns, and each proxy draws
        // on it when its stub is inflated.
        this.firstStub.setContainingBinding(this);
        this.secondStub.setContainingBinding(this);
        this.thirdStub.setContainingBinding(this);
        this.fourthStub.setContainingBinding(this);
        this.fifthStub.setContainingBinding(this);
        this.sixthStub.setContainingBinding(this);
        this.seventhStub.setContainingBinding(this);
        this.eighthStub.setContainingBinding(this);
        this.ninthStub.setContainingBinding(this);
        this.tenthStub.setContainingBinding(this);
        this.eleventhStub.setContainingBinding(this);
        // rootLayout is the root view here, so its tag is cleared in the same way the other
        // bindings clear mboundView0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags stays all ones until this
        // call sets it to 0x1 and requests a rebind.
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
        // Any variable id is accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole bind pass. hasPendingBindings then returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
