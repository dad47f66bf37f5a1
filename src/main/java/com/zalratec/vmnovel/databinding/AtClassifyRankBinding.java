/*
 * Binds the at_classify_rank layout, whose root is a FrameLayout, to a ClassifyVM view model. The
 * static inflate and bind methods build an instance, and the constructor maps the root view and
 * marks every binding dirty. executeBindings later clears that dirty mask. setViewModel only
 * stores the model; the shown code neither requests a rebind for it nor reacts to observable field
 * changes.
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
import android.widget.FrameLayout;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.classify.ClassifyVM;

public class AtClassifyRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    public final FrameLayout flContainer;
    // variables
    @Nullable
    private ClassifyVM viewModel;
    /**
     * Bit mask of pending rebinds, where nonzero means work is pending; every access shown holds
     * the lock on this. It starts with all bits set until the constructor's invalidateAll sets it
     * to 2.
     */
    private long pendingBindings = -1;

    public AtClassifyRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Collects the one tagged view in the tree; index 0 is the root FrameLayout.
        final Object[] bindings = mapBindings(bindingComponent, view, 1, includedLayouts, sparseIntArray);
        this.flContainer = ((android.widget.FrameLayout) bindings[0]);
        // The layout tag was only needed for the check in bind, so it is cleared before setRootTag
        // attaches this binding to the root view.
        this.flContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the bindings dirty; requestRebind then schedules executeBindings.
            pendingBindings = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingBindings != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; a value that is not a ClassifyVM throws ClassCastException, and
        // any other id returns false.
        if (2 == variableId) {
            setViewModel((ClassifyVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Does not touch pendingBindings or call requestRebind.
     */
    public void setViewModel(@Nullable ClassifyVM ViewModel) {
        this.viewModel = ViewModel;
    }

    @Nullable
    public ClassifyVM getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long pendingBindings;
        synchronized (this) {
            // Copying and zeroing under one lock means a later invalidateAll sets the mask again
            // rather than being lost.
            pendingBindings = this.pendingBindings;
            this.pendingBindings = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static AtClassifyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtClassifyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AtClassifyRankBinding) DataBindingUtil.<AtClassifyRankBinding>inflate(inflater, R.layout.at_classify_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AtClassifyRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtClassifyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no parent layout params apply; bind then checks the tag.
        return bind(inflater.inflate(R.layout.at_classify_rank, null, false), bindingComponent);
    }

    @NonNull
    public static AtClassifyRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtClassifyRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout; a null tag also throws.
        if (!"layout/at_classify_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AtClassifyRankBinding(bindingComponent, view);
    }
}
