/*
 * Binds a layout holding a refresh layout with a RecyclerView to a FreshRecyclerViewVM and an
 * optional adapter. Setters and list-change callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads the item binding, list and
 * current-view command from the view model, and pushes them to the RecyclerView and refresh
 * layout. Instances come from inflate or bind, which reject a root whose tag does not match this
 * layout.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonfg.FreshRecyclerViewVM;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FgRecyclerviewRefreshBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps the header's id to slot 3 of the bindings array so mapBindings can place it there.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 3);
    }

    public final WaterDropHeader header;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    @Nullable
    private BindingRecyclerViewAdapter itemBinding;
    private long dirtyFlags = -1L;
    @Nullable
    private FreshRecyclerViewVM viewModel;

    public FgRecyclerviewRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields; local field 0 is the view model's list,
        // registered in executeBindings.
        super(bindingComponent, root, 1);
        // Four slots: 0 root, 1 refresh layout, 2 recycler view, 3 header.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.header = (WaterDropHeader) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FgRecyclerviewRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgRecyclerviewRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fg_recyclerview_refresh, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FgRecyclerviewRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgRecyclerviewRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fg_recyclerview_refresh, null, false), bindingComponent);
    }

    @NonNull
    public static FgRecyclerviewRefreshBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgRecyclerviewRefreshBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fg_recyclerview_refresh_0".equals(view.getTag())) {
            return new FgRecyclerviewRefreshBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 falls inside both the 0xf and 0xc masks in executeBindings, so a full
            // invalidation re-runs every binding.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 2 select the adapter and the view model; any other id returns false so the
        // caller knows it was not handled here.
        if (1 == variableId) {
            setItemBinding((BindingRecyclerViewAdapter) variable);
        } else if (2 == variableId) {
            setViewModel((FreshRecyclerViewVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemBinding(@Nullable BindingRecyclerViewAdapter itemBinding) {
        this.itemBinding = itemBinding;
        synchronized (this) {
            // Bit 0x2 is inside 0xf but not 0xc, so a new adapter re-applies the RecyclerView
            // binding without re-sending the current view.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BindingRecyclerViewAdapter getItemBinding() {
        return itemBinding;
    }

    public void setViewModel(@Nullable FreshRecyclerViewVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in both masks, so a new view model refreshes the list, item binding and
            // current-view command.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public FreshRecyclerViewVM getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the observed list, is tracked; other ids cause no rebind.
                return onChangeItems((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItems(ObservableList observableList, int fieldId) {
        // Only field id 0 marks the list dirty with bit 0x1; other ids return false and trigger
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ItemBinding itemBinding = null;
        BindingRecyclerViewAdapter adapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand currentView = null;
        ObservableList observableList = null;
        synchronized (this) {
            // Copying and clearing the flags under the lock means changes arriving mid-binding set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        adapter = this.itemBinding;
        FreshRecyclerViewVM viewModel = this.viewModel;
        if ((0xfL & dirtyFlags) != 0) {
            if (viewModel != null) {
                itemBinding = viewModel.getItemBinding();
                observableList = viewModel.getObservableList();
            }
            // Passing a null list, when there is no view model, drops the listener on any
            // previously observed list.
            updateRegistration(0, observableList);
            // Only a view model change or full invalidation re-reads the command; for example, a
            // list edit alone (0x1 & 0xc == 0) skips it.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    currentView = viewModel.getCurrentView();
                }
            }
        }
        if ((0xfL & dirtyFlags) != 0) {
            // Item ids and the view-holder factory are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, observableList, adapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Hands the refresh layout to the view model's command whenever bit 0x4 or 0x8 was
            // set.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.refreshLayout, currentView);
        }
    }
}
