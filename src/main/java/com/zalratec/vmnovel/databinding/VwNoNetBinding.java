/*
 * Binds the vw_no_net view and exposes its root as noNetLayout and the child with id retry. There
 * are no variables and no observed fields, so the single dirty flag only tracks whether the first
 * binding pass has run.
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

public class VwNoNetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final View noNetLayout;
    @NonNull
    public final View retry;
    private long mDirtyFlags = -1L;

    static {
        // retry is found by id into slot 1; the root fills slot 0.
        sViewsWithIds.put(R.id.retry, 1);
    }

    public VwNoNetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.noNetLayout = (View) bindings[0];
        // The root's layout tag was needed only to find it, so it is cleared once the view is
        // captured.
        this.noNetLayout.setTag(null);
        this.retry = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, 1, means a full rebind is pending.
            this.mDirtyFlags = 1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; afterwards hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static VwNoNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VwNoNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.vw_no_net, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VwNoNetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VwNoNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly. bind still checks the tag.
        return bind(inflater.inflate(R.layout.vw_no_net, null, false), bindingComponent);
    }

    @NonNull
    public static VwNoNetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VwNoNetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for vw_no_net throws a RuntimeException naming the tag it found.
        if ("layout/vw_no_net_0".equals(view.getTag())) {
            return new VwNoNetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
