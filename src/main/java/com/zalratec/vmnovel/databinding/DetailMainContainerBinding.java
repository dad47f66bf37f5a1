/*
 * Binds the detail_main_container layout to a DetailViewModel and a RecyclerView adapter, keeping
 * the views in step with the model's observable fields. Setters and field-change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, then refreshes only the views whose bits are set. Each observable read during a
 * pass is registered under a local id from 0 to 5, and onFieldChange routes callbacks by that same
 * id, so registration ids and switch cases must stay matched. Instances come from the static
 * inflate and bind factories.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public class DetailMainContainerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView floatIcon;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView bottomText;

    /**
     * Adapter handed to setAdapter together with the view model's item binding and items; may be
     * null.
     */
    @Nullable
    private me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter mItemBinding;
    /**
     * Source of every command, observable field and item list read in executeBindings; while null
     * those locals stay null and the visibility ints unbox to 0.
     */
    @Nullable
    private DetailViewModel mViewModel;
    // one bit per observed field (0x1..0x20), then itemBinding (0x40), viewModel (0x80) and a full rebind (0x100)
    private long mDirtyFlags = -1L;

    /**
     * The 6 passed to super is the number of observable slots, matching registration ids 0 to 5;
     * mapBindings pulls 11 views out of the root by index, each tag is cleared after lookup, and
     * invalidateAll schedules the first full bind.
     */
    public DetailMainContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.contentLayout = (RelativeLayout) bindings[9];
        this.contentLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[10];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.moreIcon = (ImageView) bindings[3];
        this.moreIcon.setTag(null);
        this.floatIcon = (ImageView) bindings[4];
        this.floatIcon.setTag(null);
        this.statusLayout = (LinearLayout) bindings[6];
        this.statusLayout.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.rightText = (TextView) bindings[7];
        this.rightText.setTag(null);
        this.bottomText = (TextView) bindings[8];
        this.bottomText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x100 instead of OR-ing; every mask tested in executeBindings
     * includes 0x100, so this one bit makes the next pass refresh every view and re-register every
     * observable.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters and change handlers write them with.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 goes to setItemBinding and id 2 to setViewModel; any other id leaves state
     * untouched and returns false, so the caller can tell the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemBinding((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (2 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 falls only inside the items mask 0x1e0 (and the outer 0x1ff), so changing the
     * adapter reruns just the setAdapter call on the next pass.
     */
    public void setItemBinding(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter ItemBinding) {
        this.mItemBinding = ItemBinding;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getItemBinding() {
        return mItemBinding;
    }

    /**
     * Bit 0x80 is part of every section mask (0x181, 0x182, 0x180, 0x184, 0x188, 0x190, 0x1e0), so
     * swapping the view model refreshes all bindings except the layout and line managers, which
     * need 0x100.
     */
    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public DetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings; ids outside
     * 0 to 5 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeUiStateTip((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelFloatingActionUrl((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelJoinText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelFloatVisibility((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelItems((ObservableList<Object>) object, fieldId);
        }
        return false;
    }
    /**
     * All six handlers share one shape: only fieldId 0 sets the matching dirty bit and returns
     * true, and any other property id returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelStatus(ObservableField<Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateTip(ObservableField<String> UiStateTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFloatingActionUrl(ObservableField<String> ViewModelFloatingActionUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJoinText(ObservableField<String> ViewModelJoinText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFloatVisibility(ObservableField<Integer> ViewModelFloatVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<Object> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear inside the lock so a change arriving during this pass sets fresh bits
        // and triggers another rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The rest of the pass works from these local copies of the two variables.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding = mItemBinding;
        DetailViewModel viewModel = mViewModel;
        // Items need rebinding when the list itself changed (0x20), the adapter changed (0x40),
        // the view model changed (0x80) or on a full rebind (0x100).
        long itemsDirtyFlags = dirtyFlags & 0x1e0L;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBindingOfT = null;
        ObservableList items = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> labelClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> contentCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.ScrollDataWrapper> scrollCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> backClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> moreClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> joinClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> readClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> floatClickCommand = null;
        DetailViewModel.UiState uiState = null;
        ObservableField<String> joinText = null;
        ObservableField<Integer> status = null;
        int statusGetValue = 0;
        String joinTextGet = null;
        ObservableField<String> tip = null;
        ObservableField<String> floatingActionUrl = null;
        String tipGet = null;
        String floatingActionUrlGet = null;
        ObservableField<Integer> floatVisibility = null;
        int floatVisibilityGetValue = 0;

        // Example: a change to the tip field sets only 0x2; 0x183 and 0x182 match, so uiState and
        // tip are read and subtitleText is updated, while every other mask is zero and no other
        // view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // uiState is fetched only when status or tip is needed, or when the view model or a
            // full rebind demands it.
            if ((dirtyFlags & 0x183L) != 0) {
                if (viewModel != null) {
                    uiState = viewModel.getUiState();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (uiState != null) {
                        status = uiState.getStatus();
                    }
                    // Runs even when status is null so slot 0 matches whatever was just read.
                    updateRegistration(0, status);
                    // A null field or null value unboxes to 0, which statusLayout then receives as
                    // its visibility.
                    statusGetValue = ViewDataBinding.safeUnbox(status != null ? status.get() : null);
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (uiState != null) {
                        tip = uiState.getTip();
                    }
                    updateRegistration(1, tip);
                    tipGet = tip != null ? tip.get() : null;
                }
            }
            // Commands are not observable, so they are re-read only when the view model is
            // replaced or on a full rebind.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                moreClickCommand = viewModel.getMoreClickCommand();
                scrollCommand = viewModel.getScrollCommand();
                joinClickCommand = viewModel.getJoinClickCommand();
                backClickCommand = viewModel.getBackClickCommand();
                contentCommand = viewModel.getContentCommand();
                readClickCommand = viewModel.getReadClickCommand();
                labelClickCommand = viewModel.getLabelClickCommand();
            }
            // The floating URL and its click command share bit 0x4, so a URL change rebinds the
            // click handler with the new string.
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    floatingActionUrl = viewModel.getFloatingActionUrl();
                    floatClickCommand = viewModel.getFloatClickCommand();
                }
                updateRegistration(2, floatingActionUrl);
                floatingActionUrlGet = floatingActionUrl != null ? floatingActionUrl.get() : null;
            }
            if (itemsDirtyFlags != 0) {
                if (viewModel != null) {
                    itemBindingOfT = viewModel.getItemBinding();
                    items = viewModel.getItems();
                }
                // Slot 5 watches the list, so list changes set 0x20 and re-run setAdapter.
                updateRegistration(5, items);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    joinText = viewModel.getJoinText();
                }
                updateRegistration(3, joinText);
                joinTextGet = joinText != null ? joinText.get() : null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    floatVisibility = viewModel.getFloatVisibility();
                }
                updateRegistration(4, floatVisibility);
                floatVisibilityGetValue = ViewDataBinding.safeUnbox(floatVisibility != null ? floatVisibility.get() : null);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The unboxed status is passed straight through as a View visibility constant; 0 is
            // View.VISIBLE.
            this.statusLayout.setVisibility(statusGetValue);
        }
        // All click and scroll handlers are wired only when commands may have changed; the label
        // TextView mboundView1 gets labelClickCommand.
        if ((dirtyFlags & 0x180L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, labelClickCommand, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.contentLayout, contentCommand);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.onScrollChangeCommand(this.recyclerView, scrollCommand, (me.goldze.mvvmhabit.binding.command.BindingCommand) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backIcon, backClickCommand, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.moreIcon, moreClickCommand, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rightText, joinClickCommand, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.bottomText, readClickCommand, false, (String) null);
        }
        // The linear layout manager and horizontal line manager are set only on a full rebind, so
        // setViewModel alone never re-creates them.
        if ((dirtyFlags & 0x100L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView,
                    me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        // Both the view model's item binding and the adapter field are passed; with a null view
        // model the item binding and list are null.
        if (itemsDirtyFlags != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBindingOfT, items, itemBinding,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Same unboxing rule as status: a missing floatVisibility value yields 0, showing the
            // icon.
            this.floatIcon.setVisibility(floatVisibilityGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The fourth argument carries the current floating URL string, null when the field or
            // its value is absent.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.floatIcon, floatClickCommand, false, floatingActionUrlGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, tipGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.rightText, joinTextGet);
        }
    }

    /**
     * Uses the default binding component; the overload below inflates through DataBindingUtil with
     * the optional parent.
     */
    @NonNull
    public static DetailMainContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailMainContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (DetailMainContainerBinding) DataBindingUtil.inflate(inflater, R.layout.detail_main_container, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DetailMainContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and routes through bind, so the root view must carry the layout tag
     * checked there.
     */
    @NonNull
    public static DetailMainContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.detail_main_container, null, false), bindingComponent);
    }

    @NonNull
    public static DetailMainContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's root tag, throwing a RuntimeException that
     * includes the tag found, before any view lookup happens.
     */
    @NonNull
    public static DetailMainContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/detail_main_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailMainContainerBinding(bindingComponent, view);
    }
}
