/*
 * Binds the at_launch screen. The skip text's visibility and the progress view's visibility follow
 * two ObservableInt fields of LaunchVM, and a click on the progress view runs the view model's
 * skip command. Field changes arrive through onFieldChange and set one dirty bit each, while
 * replacing the view model or invalidating sets broader bits. executeBindings snapshots and clears
 * the flags under the lock, re-registers listeners on the fields it reads, and only touches views
 * whose bits are set.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.launch.LaunchVM;
import com.zalratec.vmnovel.ui.commonViews.readprofit.PrizeProgressView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class AtLaunchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final PrizeProgressView progress;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView ivAd;
    @Nullable
    private LaunchVM viewModel;
    private long mDirtyFlags = -1L;

    static {
        // container and ivAd are found by id. tvSkip and progress are found by tag, in slots 1 and
        // 2.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.ivAd, 4);
    }

    public AtLaunchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed-field slots: local id 0 for tvSkipVisibility and 1 for vmSkipVisibility.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tvSkip = (TextView) bindings[1];
        this.tvSkip.setTag(null);
        this.progress = (PrizeProgressView) bindings[2];
        this.progress.setTag(null);
        this.container = (FrameLayout) bindings[3];
        this.ivAd = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, and every mask in executeBindings includes it.
            this.mDirtyFlags = 8L;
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
        if (2 == variableId) {
            setViewModel((LaunchVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable LaunchVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes executeBindings re-read both visibility fields and the skip command from
            // the new view model.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public LaunchVM getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only notifications with field id 0 for the two registered slots count. Anything else
        // leaves the flags unchanged and returns false.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Slot 0 maps to bit 1 and slot 1 to bit 2, so a change to one field refreshes only
            // its own view.
            this.mDirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // dirty bits: 1 = tvSkipVisibility, 2 = vmSkipVisibility, 4 = view model replaced, 8 = full rebind
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a change that arrives mid-bind sets a
            // fresh bit and triggers another pass, rather than being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LaunchVM viewModel = this.viewModel;
        int tvSkipVisibility = 0;
        int vmSkipVisibility = 0;
        BindingCommand skipCommand = null;
        // 13 = 1|4|8: tvSkip's field changed, the view model was replaced, or a full rebind is
        // due. For example, a change to vmSkipVisibility alone gives flags 2, which skips this
        // block.
        if ((dirtyFlags & 13L) != 0) {
            ObservableInt field = viewModel != null ? viewModel.getTvSkipVisibility() : null;
            // Registering the current field moves the slot-0 listener onto it, so later changes
            // come back through onFieldChange. When there is no view model, null is registered.
            updateRegistration(0, field);
            // With no view model or field, visibility falls back to 0, the value of View.VISIBLE.
            tvSkipVisibility = field != null ? field.get() : 0;
        }
        // 14 = 2|4|8, the same rule applied to the progress view's field.
        if ((dirtyFlags & 14L) != 0) {
            ObservableInt field = viewModel != null ? viewModel.getVmSkipVisibility() : null;
            updateRegistration(1, field);
            vmSkipVisibility = field != null ? field.get() : 0;
        }
        // 12 = 4|8: the command changes only with the view model, so a field update alone does not
        // rebind the click.
        if ((dirtyFlags & 12L) != 0 && viewModel != null) {
            skipCommand = viewModel.getSkipCommand();
        }
        if ((dirtyFlags & 13L) != 0) {
            this.tvSkip.setVisibility(tvSkipVisibility);
        }
        if ((dirtyFlags & 14L) != 0) {
            this.progress.setVisibility(vmSkipVisibility);
        }
        if ((dirtyFlags & 12L) != 0) {
            // skipCommand is still null here when the view model is null.
            ViewAdapter.onClickCommand(this.progress, skipCommand, false, (String) null);
        }
    }

    @NonNull
    public static AtLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.at_launch, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AtLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.at_launch, null, false), bindingComponent);
    }

    @NonNull
    public static AtLaunchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtLaunchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from at_launch carries this tag; any other view throws.
        if ("layout/at_launch_0".equals(view.getTag())) {
            return new AtLaunchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
