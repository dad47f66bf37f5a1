/*
 * Binds the settings screen layout to a SettingViewModel, attaching the view model's click
 * commands to its rows and passing one observed string to every click handler. Setting the view
 * model, a change to that string, or a full invalidation each set a bit in mDirtyFlags and request
 * a rebind. executeBindings later reads and clears those bits under the instance lock and
 * re-applies only what the bits require. The static inflate and bind methods are the entry points;
 * bind only accepts a root view tagged for this layout.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.tomato.R;
import com.zalratec.vmnovel.ui.activity.settings.SettingViewModel;
import com.zalratec.vmnovel.ui.activity.settings.SettingsItemView;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox cbSettingNotify;
    @NonNull
    public final TextView tvSettingValue;
    @NonNull
    private final LinearLayout llSettingRoot;
    private long mDirtyFlags = -1L;
    @NonNull
    private final SettingsItemView itemSettingFirst;
    @NonNull
    public final TitleView titleBar;
    @NonNull
    public final TextView tvSettingDesc;
    @NonNull
    public final SettingsItemView itemSettingFifth;
    @NonNull
    public final TextView itemSettingSixth;
    @NonNull
    public final SettingsItemView itemSettingFourth;
    @NonNull
    public final SettingsItemView itemSettingThird;
    @NonNull
    public final SettingsItemView itemSettingSecond;
    @NonNull
    public final SettingsItemView itemSettingSeventh;
    @Nullable
    private SettingViewModel viewModel;

    static {
        sIncludes = null;
        // Only the title bar and notify checkbox are located by resource id, at binding slots 10
        // and 11; the other views carry binding tags that mapBindings resolves into slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.cb_setting_notify, 11);
    }

    public SettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields this binding can listen to; slot 0 is the view
        // model's string field registered in executeBindings.
        super(bindingComponent, root, 1);
        // Slot count 12 covers indices 0 to 11, matching the highest index used below.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cbSettingNotify = (CheckBox) bindings[11];
        this.tvSettingValue = (TextView) bindings[9];
        // Clearing the binding tag after lookup frees each view's tag for other use; views found
        // by id had no binding tag to clear.
        this.tvSettingValue.setTag(null);
        this.llSettingRoot = (LinearLayout) bindings[0];
        this.llSettingRoot.setTag(null);
        this.itemSettingFirst = (SettingsItemView) bindings[7];
        this.itemSettingFirst.setTag(null);
        this.titleBar = (TitleView) bindings[10];
        this.tvSettingDesc = (TextView) bindings[8];
        this.tvSettingDesc.setTag(null);
        this.itemSettingFifth = (SettingsItemView) bindings[5];
        this.itemSettingFifth.setTag(null);
        this.itemSettingSixth = (TextView) bindings[6];
        this.itemSettingSixth.setTag(null);
        this.itemSettingFourth = (SettingsItemView) bindings[4];
        this.itemSettingFourth.setTag(null);
        this.itemSettingThird = (SettingsItemView) bindings[3];
        this.itemSettingThird.setTag(null);
        this.itemSettingSecond = (SettingsItemView) bindings[1];
        this.itemSettingSecond.setTag(null);
        this.itemSettingSeventh = (SettingsItemView) bindings[2];
        this.itemSettingSeventh.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so views receive their commands even if no view model is ever
        // set (all commands then stay null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because the full-rebind bit falls inside both
            // masks tested in executeBindings, so it forces every step.
            this.mDirtyFlags = 4L;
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
        boolean variableSet = true;
        if (2 == variableId) {
            // Variable id 2 is the only one this layout declares; any other id returns false so
            // the caller knows it was not applied.
            setViewModel((SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SettingViewModel viewModel) {
        // The field is written outside the lock; only the dirty bit update is synchronized, and
        // executeBindings reads the field after taking its flag snapshot.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Notifies listeners of this binding that its view-model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public SettingViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration made, via updateRegistration(0, selfView); any
        // other id is ignored.
        switch (localFieldId) {
            case 0:
                return onStringFieldChange((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onStringFieldChange(ObservableField<String> oSelfView, int fieldId) {
        // Field id 0 is the data-binding id for a whole-object change, which is what an
        // ObservableField reports on set; other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Returning true tells the base class a rebind is needed, so it schedules executeBindings.
        return true;
    }

    @Override
    protected void executeBindings() {
        // dirty bits: 1 = observed text changed, 2 = view model replaced, 4 = full rebind
        long dirtyFlags;
        String selfViewGet;
        BindingCommand onYHXYClickCommand;
        BindingCommand onViewVipProtocalClickCommand;
        BindingCommand onClearCatchClickCommand;
        BindingCommand onLogoutClickCommand;
        BindingCommand onAboutClickCommand;
        BindingCommand onYSQXYClickCommand;
        BindingCommand onBQSMClickCommand;
        BindingCommand onHelpClickCommand;
        BindingCommand onVersionCodeClickCommand;
        boolean throttleFirst;
        // Taking and zeroing the flags together means a change arriving mid-bind sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingViewModel viewModel = this.viewModel;
        BindingCommand onUserIdClickCommand;
        // Mask 7 matches any dirty bit, so every kind of change re-reads the commands and the
        // current string.
        if ((7 & dirtyFlags) != 0) {
            ObservableField<String> selfView = null;
            if (viewModel != null) {
                onViewVipProtocalClickCommand = viewModel.getOnViewVipProtocalClickCommand();
                onUserIdClickCommand = viewModel.getOnUserIdClickCommand();
                selfView = viewModel.getSelfView();
                onYSQXYClickCommand = viewModel.getOnYSQXYClickCommand();
                onAboutClickCommand = viewModel.getOnAboutClickCommand();
                onBQSMClickCommand = viewModel.getOnBQSMClickCommand();
                onVersionCodeClickCommand = viewModel.getOnVersionCodeClickCommand();
                throttleFirst = viewModel.isThrottleFirst();
                onYHXYClickCommand = viewModel.getOnYHXYClickCommand();
                onClearCatchClickCommand = viewModel.getOnClearCatchClickCommand();
                onLogoutClickCommand = viewModel.getOnLogoutClickCommand();
            } else {
                onViewVipProtocalClickCommand = null;
                onUserIdClickCommand = null;
                onYSQXYClickCommand = null;
                onAboutClickCommand = null;
                onBQSMClickCommand = null;
                onVersionCodeClickCommand = null;
                throttleFirst = false;
                onYHXYClickCommand = null;
                onClearCatchClickCommand = null;
                onLogoutClickCommand = null;
            }
            // Moves the change listener to the current view model's field, or drops it when the
            // view model or its field is null, so later text changes set bit 1.
            updateRegistration(0, selfView);
            if (selfView != null) {
                selfViewGet = selfView.get();
            } else {
                selfViewGet = null;
            }
            // The help command is read only when the view model changed or everything is invalid;
            // for a text-only change (flags 1), 6 & 1 is 0 and the help binding is left as it was.
            if ((6 & dirtyFlags) != 0 && viewModel != null) {
                onHelpClickCommand = viewModel.getOnHelpClickCommand();
            } else {
                onHelpClickCommand = null;
            }
        } else {
            throttleFirst = false;
            selfViewGet = null;
            onUserIdClickCommand = null;
            onBQSMClickCommand = null;
            onYHXYClickCommand = null;
            onAboutClickCommand = null;
            onClearCatchClickCommand = null;
            onYSQXYClickCommand = null;
            onLogoutClickCommand = null;
            onViewVipProtocalClickCommand = null;
            onVersionCodeClickCommand = null;
            onHelpClickCommand = null;
        }
        // Each row gets its command plus the latest string as the click parameter, so a text-only
        // change still rebinds all nine rows to carry the new value.
        if ((7 & dirtyFlags) != 0) {
            // Only the value text applies the view model's throttle setting; every other row
            // passes false.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSettingValue, onVersionCodeClickCommand, throttleFirst, selfViewGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemSettingFirst, onAboutClickCommand, false, selfViewGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSettingDesc, onViewVipProtocalClickCommand, false, selfViewGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemSettingFifth, onUserIdClickCommand, false, selfViewGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemSettingSixth, onLogoutClickCommand, false, selfViewGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemSettingFourth, onYSQXYClickCommand, false, selfViewGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemSettingThird, onYHXYClickCommand, false, selfViewGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemSettingSecond, onBQSMClickCommand, false, selfViewGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemSettingSeventh, onClearCatchClickCommand, false, selfViewGet);
        }
        if ((6 & dirtyFlags) != 0) {
            // itemSettingThird also has a click command above; this second adapter call hands the
            // help command that view, and runs only when bit 2 or 4 is set.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.itemSettingThird, onHelpClickCommand);
        }
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and creates this binding
        // through the layout's registered mapping.
        return (SettingBinding) DataBindingUtil.inflate(inflater, com.zalratec.vmnovel.R.layout.at_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then binds the resulting root through the tag
        // check below.
        return bind(inflater.inflate(com.zalratec.vmnovel.R.layout.at_setting, null, false), bindingComponent);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names this layout and its variant 0; a view inflated from any other layout
        // fails here with a RuntimeException naming the tag it carried.
        if ("layout/at_setting_0".equals(view.getTag())) {
            return new SettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
