/*
 * Builds the concrete binding for activity_create_phase and ties its commercial property block to
 * a view model. The constructor maps views into slots, casts them into the parent's fields, then
 * hooks the root's attach state to observeForm. setVm shows or hides the block, puts the view
 * model's form adapter into rvDetail, and builds an observer that copies the picked names into the
 * three look-up rows. observeForm keeps that observer registered only while the root is attached
 * and an adapter is held. setVm and observeForm share state through mFormObserver,
 * mObservedAdapter and mObserving.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public class ActivityCreatePhaseBindingImpl extends ActivityCreatePhaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and the ids fill slots 1 to 16. For example, etRemark goes to slot 15
        // and is cast to AppCompatEditText.
        sViewsWithIds.put(R.id.clTitle, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.myLinearLayout, 4);
        sViewsWithIds.put(R.id.rvDetail, 5);
        sViewsWithIds.put(R.id.llCustomField, 6);
        sViewsWithIds.put(R.id.rvCustomField, 7);
        sViewsWithIds.put(R.id.ll_submit, 8);
        sViewsWithIds.put(R.id.tv_submit, 9);
        sViewsWithIds.put(R.id.tv_draft, 10);
        sViewsWithIds.put(R.id.llCommercialProperty, 11);
        sViewsWithIds.put(R.id.etBuildingLandlord, 12);
        sViewsWithIds.put(R.id.etPropertyAgent, 13);
        sViewsWithIds.put(R.id.etEstateManagementCompany, 14);
        sViewsWithIds.put(R.id.etRemark, 15);
        sViewsWithIds.put(R.id.tv_cancel, 16);
    }

    public ActivityCreatePhaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 17 is the root slot plus the 16 mapped ids; it must grow with any new id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCreatePhaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's argument order, not slot order: clTitle is
        // slot 1, root is slot 0 and imgBack is slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.priratec.common.view.MyLinearlayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (skin.support.widget.SkinCompatTextView) bindings[10]
            , (skin.support.widget.SkinCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        this.root.setTag(null);
        setRootTag(root);
        // Attach and detach switch the form observer on and off, so a detached form gets no
        // adapter callbacks. Until setVm supplies an adapter, both calls do nothing.
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                observeForm(true);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                observeForm(false);
            }
        });
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings instead of running it now.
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

    /**
     * The commercial property forms bind their view model: its rows fill the list, and their own
     * look-up rows, remark and cancel button show.
     */
    @Override
    public void setVm(@Nullable com.priratec.properties.model.CreateCommercialOfficeViewModel vm) {
        // Stored for getVm only; the observer below reads the vm parameter, not this field.
        this.mVm = vm;
        // Example: setVm(null) gives GONE, hiding the block and the cancel button, while any view
        // model gives VISIBLE.
        int shown = vm == null ? View.GONE : View.VISIBLE;
        llCommercialProperty.setVisibility(shown);
        tvCancel.setVisibility(shown);
        // Unregisters from the previous adapter. This must run before mObservedAdapter is cleared,
        // or the old observer would stay registered on the old adapter.
        observeForm(false);
        mObservedAdapter = null;
        if (vm != null) {
            // A new LinearLayoutManager on each call, vertical by default.
            rvDetail.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getRoot().getContext()));
            rvDetail.setAdapter(vm.getFormAdapter());
            // A look-up pick redraws the rows; its rows then show the names picked.
            mFormObserver = new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
                // Only a full data-set change reaches onChanged; item-range notices go to
                // callbacks that are left empty here.
                @Override
                public void onChanged() {
                    com.priratec.common.bean.CreateCommercialPropertyReqBean p = vm.getRequest().getCommercialProperty();
                    // With no commercial property in the request yet, the three rows keep their
                    // current text.
                    if (p == null) return;
                    etBuildingLandlord.setText(p.getBuildingLandlordName());
                    etPropertyAgent.setText(p.getPropertyAgentName());
                    etEstateManagementCompany.setText(p.getEstateManagementCompanyName());
                }
            };
            mObservedAdapter = vm.getFormAdapter();
            // If the root is not attached yet, the attach listener registers the observer later
            // instead.
            if (androidx.core.view.ViewCompat.isAttachedToWindow(getRoot())) observeForm(true);
            // Runs once directly so the rows show the current names at once, without waiting for
            // an adapter change.
            mFormObserver.onChanged();
        }
    }

    private void observeForm(boolean on) {
        // Makes repeated calls harmless. RecyclerView's adapter throws IllegalStateException when
        // an observer is registered twice or unregistered while absent, so mObserving records the
        // current side.
        if (mObservedAdapter == null || on == mObserving) return;
        if (on) mObservedAdapter.registerAdapterDataObserver(mFormObserver);
        else mObservedAdapter.unregisterAdapterDataObserver(mFormObserver);
        // Updated only after the register or unregister call returns.
        mObserving = on;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; setVm updates the commercial property views directly,
            // outside this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Rebuilt by each setVm that receives a view model; setVm(null) leaves it as it was.
     */
    private androidx.recyclerview.widget.RecyclerView.AdapterDataObserver mFormObserver;
    /**
     * Null before any setVm and after setVm(null); while it is null, observeForm does nothing.
     */
    private androidx.recyclerview.widget.RecyclerView.Adapter<?> mObservedAdapter;
    /**
     * True while mFormObserver is registered on mObservedAdapter.
     */
    private boolean mObserving;
}
