/*
 * Binds the fg_classifyrank_2 layout's views to a ClassifyVM so that clicking the image view runs
 * the view model's back command. The static inflate and bind methods create an instance, and its
 * constructor maps the view tree into fields and marks everything dirty. Setting the view model
 * raises a dirty bit and requests a rebind. executeBindings later reads and clears the bits under
 * the instance lock and wires the click handler. Bit 1 tracks the view model and bit 2 a full
 * invalidation.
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
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.classify.ClassifyVM;

public class ClassifyRankBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final CheckedTextView tvBoy;
    @NonNull
    public final CheckedTextView tvGirl;
    @NonNull
    public final ImageView imageView;
    private long dirtyFlags;
    @NonNull
    public final FrameLayout flFragment;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final LinearLayout root;
    @Nullable
    private ClassifyVM viewModel;

    static {
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root and slot
        // 1 is the image view, reached through its binding tag rather than an id, so the ids here
        // start at 2.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.llTop, 2);
        viewIdMap.put(com.zalratec.tomato.R.id.tvBoy, 3);
        viewIdMap.put(com.zalratec.tomato.R.id.tvGirl, 4);
        viewIdMap.put(R.id.flFragment, 5);
    }

    public ClassifyRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll below replaces them with the full-invalidation bit.
        this.dirtyFlags = -1;
        // Six slots: the root, the image view and the four ids listed in viewIdMap.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.flFragment = (FrameLayout) bindings[5];
        this.imageView = (ImageView) bindings[1];
        // Clears the binding tag once the view is mapped; the root does the same below.
        this.imageView.setTag((Object) null);
        this.relativeLayout = (RelativeLayout) bindings[2];
        this.tvBoy = (CheckedTextView) bindings[3];
        this.tvGirl = (CheckedTextView) bindings[4];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag((Object) null);
        // Ties the root view to this instance, so a later lookup of the binding from the view
        // finds it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings wires the click handler even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending view-model bit is folded into the full
            // invalidation; mask 3 in executeBindings covers both bits.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, from a view-model change or an invalidation, means executeBindings
            // still has work to do.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the state unchanged and returns
        // false.
        if (2 != variableId) {
            variableSet = false;
        } else {
            setViewModel((ClassifyVM) variable);
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ClassifyVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 marks the view model as changed; the field itself is written before the lock
            // is taken.
            this.dirtyFlags |= 1;
        }
        // Tells listeners that variable 2 changed, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ClassifyVM getViewModel() {
        return this.viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        me.goldze.mvvmhabit.binding.command.BindingCommand backCommand;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a change made during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClassifyVM viewModel = this.viewModel;
        // Under mask 3, either a new view model or a full invalidation rebinds; a null view model
        // yields a null command, which is passed on as it is.
        if ((3 & dirtyFlags) == 0 || viewModel == null) {
            backCommand = null;
        } else {
            backCommand = viewModel.getBackCommand();
        }
        if ((3 & dirtyFlags) != 0) {
            // Rebinds the click with the current command; the false and null arguments are passed
            // straight through to the adapter.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageView, backCommand, false, (String) null);
        }
    }

    @NonNull
    public static ClassifyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil may attach the view to root when attachToRoot is true, and returns the
        // binding it creates.
        return (ClassifyRankBinding) DataBindingUtil.inflate(inflater, R.layout.fg_classifyrank_2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ClassifyRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result through the tag check in bind.
        return bind(inflater.inflate(R.layout.fg_classifyrank_2, null, false), bindingComponent);
    }

    @NonNull
    public static ClassifyRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifyRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root view carries this tag; a view from any other layout, or one with no
        // tag, fails the check and throws.
        if ("layout/fg_classifyrank_2_0".equals(view.getTag())) {
            return new ClassifyRankBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, because the constructor passed a local field count of
        // 0, so nothing here ever asks for a rebind.
        return false;
    }
}
