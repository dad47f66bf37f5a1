/*
 * Binds three clickable views of the listen-book layout to ListenBookViewModel. Each view gets one
 * of the view model's click commands together with the current value of a matching
 * ObservableField<String>. The three fields are watched in local slots 0 to 2, and a change to one
 * sets only its bit, so only that view is rebound. Replacing the view model, or invalidating,
 * rebinds all three.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.read.listen.ListenBookViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class AtListenBookBinding extends ViewDataBinding {
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView3;
    @Nullable
    private ListenBookViewModel viewModel;
    private long mDirtyFlags = -1L;

    public AtListenBookBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed-field slots, one for each string field. Four bindings are mapped: the
        // root in slot 0 and the three views, found by tag, in slots 1 to 3.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit, and every mask below includes it.
            this.mDirtyFlags = 16L;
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
            setViewModel((ListenBookViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ListenBookViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ListenBookViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Non-zero field ids and slots above 2 are ignored.
        if (fieldId != 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // Slot n sets bit 1 shl n, so slot 0 gives 1, slot 1 gives 2 and slot 2 gives 4,
            // matching the masks in executeBindings. Returning true makes the base class schedule
            // a rebind.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // dirty bits: 1, 2, 4 = exitReadingView, readSettingView, timerView; 8 = view model replaced; 16 = full rebind
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ListenBookViewModel viewModel = this.viewModel;
        BindingCommand exitReadingCommand = null;
        BindingCommand readSettingCommand = null;
        BindingCommand timerCommand = null;
        ObservableField<String> exitReadingView = null;
        ObservableField<String> readSettingView = null;
        ObservableField<String> timerView = null;
        // All commands and fields are read on every pass, whatever the flags. The masks below
        // decide which of them are applied.
        if (viewModel != null) {
            exitReadingCommand = viewModel.getOnExitReadingCommand();
            readSettingCommand = viewModel.getOnReadSettingClickCommand();
            timerCommand = viewModel.getOnTimerClickCommand();
            exitReadingView = viewModel.getExitReadingView();
            readSettingView = viewModel.getReadSettingView();
            timerView = viewModel.getTimerView();
        }
        // 25 = 1|8|16: exitReadingView changed, the view model was replaced, or a full rebind is
        // due. For example, flags 4 from a timerView change skip this block and the next one.
        if ((dirtyFlags & 25L) != 0) {
            // Re-registering keeps the slot-0 listener on the current field, or drops it when the
            // view model is null.
            updateRegistration(0, exitReadingView);
            ViewAdapter.onClickCommand(this.mboundView1, exitReadingCommand, false, exitReadingView != null ? exitReadingView.get() : null);
        }
        // 26 = 2|8|16, the same rule for readSettingView.
        if ((dirtyFlags & 26L) != 0) {
            updateRegistration(1, readSettingView);
            ViewAdapter.onClickCommand(this.mboundView2, readSettingCommand, false, readSettingView != null ? readSettingView.get() : null);
        }
        // 28 = 4|8|16, the same rule for timerView.
        if ((dirtyFlags & 28L) != 0) {
            updateRegistration(2, timerView);
            ViewAdapter.onClickCommand(this.mboundView3, timerCommand, false, timerView != null ? timerView.get() : null);
        }
    }

    @NonNull
    public static AtListenBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtListenBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.at_listen_book, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AtListenBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtListenBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.at_listen_book, null, false), bindingComponent);
    }

    @NonNull
    public static AtListenBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtListenBookBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from at_listen_book carries this tag; any other view throws.
        if ("layout/at_listen_book_0".equals(view.getTag())) {
            return new AtListenBookBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
