/*
 * Binds the vm_divider_line5 layout, a single root View with no variables and no expressions.
 * Callers obtain it from one of the static inflate or bind methods; bind accepts a view only if
 * its tag is the layout marker, and the constructor then clears that marker, marks the binding
 * dirty and requests a rebind. executeBindings only resets the dirty flags, so hasPendingBindings
 * turns false once it has run.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.vmnovel.R;

public class DividerLine5Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Initial -1 sets all bits; the constructor's invalidateAll then narrows it to 1, still
     * nonzero, so the binding reports pending work until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final View mboundView0;

    public DividerLine5Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot is requested, so index 0 is the root view itself.
        this.mboundView0 = (View) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id even though nothing is stored, so a caller's setVariable call
        // never reports failure here.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DividerLine5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DividerLine5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DividerLine5Binding) DataBindingUtil.inflate(inflater, R.layout.vm_divider_line5, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DividerLine5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DividerLine5Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the marker tag
        // check runs on the fresh view.
        return bind(inflater.inflate(R.layout.vm_divider_line5, null, false), bindingComponent);
    }

    @NonNull
    public static DividerLine5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DividerLine5Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/vm_divider_line5_0".equals(view.getTag())) {
            return new DividerLine5Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
