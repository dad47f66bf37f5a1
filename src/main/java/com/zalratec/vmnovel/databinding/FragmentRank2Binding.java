/*
 * Binds the fg_rank_2 layout, a RecyclerView plus an included no-network layout, to a
 * RankViewModel and an adapter supplied from outside. The view model provides the item binding and
 * an observable list. executeBindings registers a listener on that list and hands the list, item
 * binding and adapter to BindingRecyclerViewAdapters.setAdapter whenever any of them may have
 * changed. The included VwNoNetBinding is owned as a child: invalidation, pending checks,
 * lifecycle owner and execution are forwarded to it, so it refreshes along with this binding.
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
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

public class FragmentRank2Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    static {
        // Layout index 0 includes vw_no_net, whose binding lands in slot 2; the 3 is the size of
        // the bindings array.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"vw_no_net"}, new int[] {2}, new int[] {com.zalratec.vmnovel.R.layout.vw_no_net});
    }

    /**
     * Bits: 0x1 the included binding, 0x2 the list contents, 0x4 the adapter variable, 0x8 the
     * view model, 0x10 a full invalidation. Starts at -1 until the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding;
    @Nullable
    public final VwNoNetBinding includedNoNet;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private RankViewModel rankViewModel;

    public FragmentRank2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the included binding, 1 for the list.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.includedNoNet = (VwNoNetBinding) bindings[2];
        // Registers the include as a child, so its changes and lifecycle are tied to this binding.
        setContainedBinding(this.includedNoNet);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentRank2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRank2Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A null or different root tag ends in a RuntimeException instead of a binding.
        if (!"layout/fg_rank_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRank2Binding(component, view);
    }

    @NonNull
    public static FragmentRank2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRank2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching; the caller places the root.
        return bind(inflater.inflate(com.zalratec.vmnovel.R.layout.fg_rank_2, null, false), component);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside the 0x1e mask, so the next pass rebuilds the adapter wiring.
            dirtyFlags = 0x10L;
        }
        // The include is invalidated too, so both redraw on the same pass.
        includedNoNet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only inside the include still counts.
        if (includedNoNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemBinding((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (2 == variableId) {
            setRankViewModel((RankViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemBinding(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding) {
        this.itemBinding = itemBinding;
        synchronized (this) {
            // A new adapter sets 0x4, so setAdapter runs again with it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getItemBinding() {
        return itemBinding;
    }

    public void setRankViewModel(@Nullable RankViewModel rankViewModel) {
        this.rankViewModel = rankViewModel;
        synchronized (this) {
            // A new model sets 0x8, which re-reads its item binding and list and moves the list
            // listener onto them.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public RankViewModel getRankViewModel() {
        return rankViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so the include observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedNoNet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the include, 1 is the list; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onNoNetChanged((VwNoNetBinding) object, fieldId);
            case 1 :
                return onListChanged((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onNoNetChanged(VwNoNetBinding NoNet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(ObservableList list, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding = this.itemBinding;
        me.tatarka.bindingcollectionadapter2.ItemBinding rankViewModelItemBinding = null;
        RankViewModel rankViewModel = this.rankViewModel;
        ObservableList rankViewModelList = null;

        // 0x1e covers every bit except 0x1. A change inside the include alone leaves the
        // RecyclerView untouched and is handled by executeBindingsOn below.
        if ((dirtyFlags & 0x1eL) != 0) {



                if (rankViewModel != null) {
                    // read rankViewModel.itemBinding
                    rankViewModelItemBinding = rankViewModel.getItemBinding();
                    // read rankViewModel.observableList
                    rankViewModelList = rankViewModel.getObservableList();
                }
                // Re-registers slot 1 on the current list, or drops it when the model or list is
                // null, so later list changes set 0x2 and rerun setAdapter.
                updateRegistration(1, rankViewModelList);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Item ids and the view holder factory are passed as null; with no model, the item
            // binding and list are null as well.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, rankViewModelItemBinding, rankViewModelList, itemBinding, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Runs the include's own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(includedNoNet);
    }

    @NonNull
    public static FragmentRank2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRank2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentRank2Binding>inflate(inflater, com.zalratec.vmnovel.R.layout.fg_rank_2, root, attachToRoot, component);
    }
}
