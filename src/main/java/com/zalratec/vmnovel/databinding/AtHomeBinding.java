/*
 * Binds the at_home layout. It captures the drawer root and two frame containers, and holds a
 * HomeVM that no binding expression reads. The constructor maps the views, then invalidateAll
 * marks a full rebind. setViewModel sets its own dirty bit and requests a rebind, and
 * executeBindings only clears the flags. Every static inflate and bind path ends in the
 * constructor, and only after the root's layout tag has been checked.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.HomeVM;

public class AtHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout flFragment;
    @NonNull
    public final FrameLayout drawerContainer;
    @Nullable
    private HomeVM viewModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows
     * it to the full-rebind bit 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.flFragment, 1);
        sViewsWithIds.put(R.id.drawerContainer, 2);
    }

    public AtHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 means no observable fields are watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        // The root was found through its layout tag. That tag is cleared once the view is
        // captured.
        this.drawerLayout.setTag(null);
        this.flFragment = (FrameLayout) bindings[1];
        this.drawerContainer = (FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full rebind; bit 1 means the view model was replaced.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the variable id this binding maps to its view model. Any other id returns false so
        // the caller can tell it was not handled.
        if (2 == variableId) {
            setViewModel((HomeVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable HomeVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding about the view-model property, then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public HomeVM getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing in the layout reads the view model, so a rebind only marks the binding
            // clean.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AtHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.at_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AtHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly. bind still checks the tag.
        return bind(inflater.inflate(R.layout.at_home, null, false), bindingComponent);
    }

    @NonNull
    public static AtHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from at_home carries this tag. Any other view throws instead of
        // producing a wrongly mapped binding.
        if ("layout/at_home_0".equals(view.getTag())) {
            return new AtHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
