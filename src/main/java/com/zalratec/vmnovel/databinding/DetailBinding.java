/*
 * Connects the at_detail layout, a DrawerLayout root with two included layouts, to a
 * DetailViewModel, and passes that model down to both included bindings. Setting the model or
 * invalidating marks bits in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits, attaches the model's drawer-open command to the DrawerLayout, hands the model
 * to the included bindings, and then runs their own pending bindings. The static inflate and bind
 * helpers build instances, and bind rejects views whose tag does not name this layout.
 */
package com.zalratec.vmnovel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public class DetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public final DetailDrawerContainerBinding drawerContainer;
    @NonNull
    public final DrawerLayout drawerLayout;
    @Nullable
    public final DetailMainContainerBinding mainContainer;

    public DetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Three slots are mapped: slot 0 is the root DrawerLayout, and slots 1 and 2 are the
        // included main and drawer bindings registered in the static block.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawerLayout = ((DrawerLayout) bindings[0]);
        this.drawerLayout.setTag(null);
        this.drawerContainer = (DetailDrawerContainerBinding) bindings[2];
        // Marks the included binding as contained by this one, so its rebinds are driven from this
        // parent.
        setContainedBinding(this.drawerContainer);
        this.mainContainer = (DetailMainContainerBinding) bindings[1];
        setContainedBinding(this.mainContainer);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit meanings: 0x1 main container changed, 0x2 drawer container changed, 0x4 view model set,
     * 0x8 full invalidation. The initial -1 sets every bit.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 replaces any earlier bits. Because executeBindings tests 0xc, this still reruns
            // the model-driven bindings even if no model was ever set.
            mDirtyFlags = 0x8L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately.
        mainContainer.invalidateAll();
        drawerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding or in either included binding counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainContainer.hasPendingBindings()) {
            return true;
        }
        if (drawerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable this layout accepts. Any other id returns false and leaves
        // state unchanged.
        if (2 == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.detail.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.detail.DetailViewModel viewModel) {
        // The field is assigned before bit 0x4 is set, so the next executeBindings reads the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public com.zalratec.vmnovel.ui.activity.detail.DetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same lifecycle owner for their own LiveData observation.
        mainContainer.setLifecycleOwner(lifecycleOwner);
        drawerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the main container and 1 is the drawer container, matching the count of
        // 2 passed to super.
        switch (localFieldId) {
            case 0 :
                return onMainContainerChanged((DetailMainContainerBinding) object, fieldId);
            case 1 :
                return onDrawerContainerChanged((DetailDrawerContainerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks this binding dirty. Other ids return false and are ignored.
     */
    private boolean onMainContainerChanged(DetailMainContainerBinding MainContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDrawerContainerChanged(DetailDrawerContainerBinding DrawerContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so changes made during binding set fresh bits for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand<Boolean> viewModelDrawerListenerOpenCommand = null;
        com.zalratec.vmnovel.ui.activity.detail.DetailViewModel viewModel = this.viewModel;

        // 0xc is 0x4 | 0x8. For example, flags 0x1 (main container changed) gives 0x1 & 0xc = 0,
        // so the command is not reread, but the included bindings still execute below.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.drawerListenerOpenCommand
                    viewModelDrawerListenerOpenCommand = viewModel.getDrawerListenerOpenCommand();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.drawerlayout.ViewAdapter.onDrawerOpenCommand(this.drawerLayout, viewModelDrawerListenerOpenCommand);
            // A null model is passed through as well, which leaves both included bindings without
            // a model.
            this.drawerContainer.setViewModel(viewModel);
            this.mainContainer.setViewModel(viewModel);
        }
        // The included bindings run after receiving the model, so they bind against the current
        // one.
        executeBindingsOn(mainContainer);
        executeBindingsOn(drawerContainer);
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DetailBinding>inflate(inflater, R.layout.at_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.at_detail, null, false), bindingComponent);
    }
    @NonNull
    public static DetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for layout at_detail, variant 0. Any other view, or one with
        // no tag, throws.
        if (!"layout/at_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailBinding(bindingComponent, view);
    }
    static {
        // Three slots in total. Index 0, the root, holds two includes placed in slots 1 and 2 with
        // their layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"detail_main_container", "detail_drawer_container"},new int[]{1, 2},new int[]{R.layout.detail_main_container, R.layout.detail_drawer_container});
    }
    private DetailViewModel viewModel;
}
