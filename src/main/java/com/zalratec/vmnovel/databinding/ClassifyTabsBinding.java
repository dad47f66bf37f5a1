/*
 * Binds the fg_classify_2 layout, which holds a tab layout, a view pager and an included vw_no_net
 * layout, and exposes them as fields. The constructor maps the view tree, registers the included
 * binding as a child and marks everything dirty. Invalidation, pending checks, the lifecycle owner
 * and binding passes are each forwarded to that child. A change reported by the child for its
 * field 0 sets dirty bit 1. executeBindings never reads the stored view model; it only clears the
 * bits and runs the child's bindings.
 */
package com.zalratec.vmnovel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;

public class ClassifyTabsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    public final VwNoNetBinding vwNoNet;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private ClassifyViewModel mViewModel;

    static {
        // Four slots in all; the include sits in slot 1 under the root at layout index 0 and
        // inflates vw_no_net.
        includedLayouts = new IncludedLayouts(4);
        int[] includeIndexes = new int[]{1};
        includedLayouts.setIncludes(0, new String[]{"vw_no_net"}, includeIndexes, new int[]{R.layout.vw_no_net});
        viewIdMap = new SparseIntArray();
        // The tab layout and view pager take slots 2 and 3, after the root and the include.
        viewIdMap.put(com.zalratec.tomato.R.id.tabLayout, 2);
        viewIdMap.put(com.zalratec.tomato.R.id.viewPager, 3);
    }

    public ClassifyTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is tracked; onFieldChange handles id 0 as the included binding.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.vwNoNet = (VwNoNetBinding) bindings[1];
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.vwNoNet);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.mboundView0.setTag((Object) null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        // Starts with the full-invalidation bit, so the first pass also runs the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full invalidation; bit 1 is set by onNoNetChanged.
            this.dirtyFlags = 4;
        }
        // The child is invalidated too, so its own views are rebound in the next pass.
        this.vwNoNet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock; the child's check runs after the
        // lock is released.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.vwNoNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false.
        if (2 != variableId) {
            variableSet = false;
        } else {
            setViewModel((ClassifyViewModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ClassifyViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and no view here
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public ClassifyViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so any lifecycle-aware observers it holds
        // follow this binding's owner.
        this.vwNoNet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        // Local field 0 is the included binding; any other id returns false.
        switch (localFieldId) {
            case 0:
                if (onNoNetChanged((VwNoNetBinding) object, fieldId)) {
                    z = true;
                }
                break;
        }
        return z;
    }

    private boolean onNoNetChanged(VwNoNetBinding VwNoNet, int fieldId) {
        // Only the child's field 0 counts; it raises bit 1 and returns true, so a rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are read and cleared, but no view in this layout depends on them, so the
            // pass has only the child to run.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings within this pass, so both update together.
        executeBindingsOn(this.vwNoNet);
    }

    @NonNull
    public static ClassifyTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifyTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // May attach the view to root when attachToRoot is true, and returns the binding that
        // DataBindingUtil creates.
        return (ClassifyTabsBinding) DataBindingUtil.inflate(inflater, R.layout.fg_classify_2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ClassifyTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifyTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.fg_classify_2, null, false), bindingComponent);
    }

    @NonNull
    public static ClassifyTabsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifyTabsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from another layout, and untagged views, throw instead of being bound.
        if ("layout/fg_classify_2_0".equals(view.getTag())) {
            return new ClassifyTabsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
