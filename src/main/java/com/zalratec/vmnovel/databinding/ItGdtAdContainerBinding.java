/*
 * Binds a single FrameLayout to a NativeExpressAdItemVM model by passing the model's current-view
 * command to ViewAdapter.replyCurrentView. Setting the model or calling invalidateAll sets a bit
 * in mDirtyFlags and requests a rebind. The later executeBindings pass reads and clears those
 * bits, then pushes the command to the container. The static inflate overloads all reach the
 * constructor through bind or DataBindingUtil. bind first checks that the root view carries the
 * layout tag.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.ads.NativeExpressAdItemVM;

public class ItGdtAdContainerBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds the one bound view
     * by its tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final FrameLayout adContainer;
    // variables
    @Nullable
    private NativeExpressAdItemVM mUiModel;

    /**
     * Starts with every bit set, so a bind is reported as pending even before invalidateAll runs.
     * Bit 0x1 marks a new model and bit 0x2 marks a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItGdtAdContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // The array has one slot, and index 0 is the root FrameLayout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        adContainer = (FrameLayout) bindings[0];
        // The binding tag is cleared once the view has been matched.
        this.adContainer.setTag(null);

        setRootTag(root);
        // Schedules the first bind, so the container is processed even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 0x2 lies inside the 0x3 mask, so the next executeBindings
            // reapplies the command.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the model untouched and returns
        // false.
        if (2 == variableId) {
            setUiModel((NativeExpressAdItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUiModel(@Nullable NativeExpressAdItemVM UiModel) {
        this.mUiModel = UiModel;
        synchronized (this) {
            // ORs in 0x1 so that a pending full refresh (0x2) is kept. Either bit passes the 0x3
            // test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public NativeExpressAdItemVM getUiModel() {
        return mUiModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside the model never triggers a
        // rebind; only setUiModel or invalidateAll do.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter running during this pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        me.goldze.mvvmhabit.binding.command.BindingCommand<View> currentViewCommand = null;
        NativeExpressAdItemVM uiModel = mUiModel;

        if ((dirtyFlags & 0x3L) != 0) {

            // With no model the command stays null, and null is still handed to replyCurrentView.
            if (uiModel != null) {
                currentViewCommand = uiModel.getCurrentView();
            }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.adContainer, currentViewCommand);
        }
    }
    @NonNull
    public static ItGdtAdContainerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItGdtAdContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag and builds the
        // binding through bind.
        return bind(inflater.inflate(R.layout.it_gdt_ad_container, null, false), bindingComponent);
    }
    @NonNull
    public static ItGdtAdContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItGdtAdContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItGdtAdContainerBinding>inflate(inflater, R.layout.it_gdt_ad_container, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItGdtAdContainerBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItGdtAdContainerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/it_gdt_ad_container_0; any other tag, or none, makes
        // bind throw a RuntimeException.
        if (!"layout/it_gdt_ad_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItGdtAdContainerBinding(bindingComponent, view);
    }
}
