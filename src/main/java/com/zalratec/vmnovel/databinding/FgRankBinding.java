/*
 * Binds the fg_rank layout: a root RelativeLayout containing a top bar with a title, a
 * RecyclerView and an included no-network view with its own nested binding. Callers supply a
 * BindingRecyclerViewAdapter and a RankViewModel. Each setter ORs in a dirty bit and requests a
 * rebind. executeBindings then reads the model's ItemBinding and ObservableList and passes them,
 * together with the adapter, to the RecyclerView. The items list is registered as observed field
 * 1, so changes to the list mark the binding dirty again. Invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to the nested vwNoNet binding.
 */
package com.zalratec.vmnovel.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FgRankBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Size 5 matches the bindings array. The include listed on slot 0 (the root) is vw_no_net,
        // which goes into slot 2, so mapBindings places a VwNoNetBinding there.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0,
                new String[]{"vw_no_net"},
                new int[]{2},
                new int[]{R.layout.vw_no_net});
        // Only llTop (slot 3) and title (slot 4) are found by id. The RecyclerView in slot 1 is
        // found by its tag, which the constructor then clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llTop, 3);
        viewsWithIds.put(R.id.title, 4);
    }

    @Nullable
    public final VwNoNetBinding vwNoNet;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    private final RelativeLayout rlRoot;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    public final TextView title;
    /**
     * Bits: 0x1 vwNoNet changed, 0x2 item list changed, 0x4 adapter set, 0x8 view model set, 0x10
     * full invalidation.
     */
    private long dirtyFlags;
    @Nullable
    private BindingRecyclerViewAdapter itemBinding;
    @Nullable
    private RankViewModel viewModel;

    public FgRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observed fields, matching localFieldId 0 (vwNoNet) and 1 (items) in
        // onFieldChange.
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.vwNoNet = (VwNoNetBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.vwNoNet);
        this.llTop = (LinearLayout) bindings[3];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to find the RecyclerView.
        this.recyclerView.setTag(null);
        this.title = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 discards any other bits. 0x10 is the only bit that installs the
            // layout manager, and it also falls inside mask 30, so the adapter is set as well.
            this.dirtyFlags = 0x10L;
        }
        // The included view is invalidated too, so the next pass refreshes the whole tree.
        this.vwNoNet.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child counts as pending for this binding.
        if (this.vwNoNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the adapter and id 2 is the view model. Any other id returns false.
        if (1 == variableId) {
            setItemBinding((BindingRecyclerViewAdapter) variable);
        } else if (2 == variableId) {
            setViewModel((RankViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemBinding(@Nullable BindingRecyclerViewAdapter ItemBinding) {
        this.itemBinding = ItemBinding;
        synchronized (this) {
            // 0x4 falls inside mask 30, so the next executeBindings passes the new adapter to the
            // RecyclerView.
            this.dirtyFlags |= 0x4;
        }
        // Uses the same id as setVariable, so property listeners on this binding learn that the
        // adapter changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BindingRecyclerViewAdapter getItemBinding() {
        return this.itemBinding;
    }

    public void setViewModel(@Nullable RankViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 makes the next pass read the item binding and list again from the new model.
            this.dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public RankViewModel getViewModel() {
        return this.viewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it follows the same lifecycle.
        this.vwNoNet.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId follows the registration order: 0 is the included binding and 1 is
                // the list registered in executeBindings.
                return onChangeVwNoNet((VwNoNetBinding) object, fieldId);
            case 1:
                return onChangeItems((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVwNoNet(VwNoNetBinding VwNoNet, int fieldId) {
        // Field id 0 means all properties changed. Only that case marks this binding dirty and
        // returns true.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(ObservableList observableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        ItemBinding bindingCollectionAdapterItemBinding;
        BindingRecyclerViewAdapter itemBinding;
        RankViewModel viewModel;
        ObservableList items = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        itemBinding = this.itemBinding;
        viewModel = this.viewModel;
        // Mask 30 is 0x2|0x4|0x8|0x10, so every change except a lone vwNoNet change recomputes the
        // adapter inputs. With setViewModel alone, 30 & 0x8 = 8 and the inputs are read; with only
        // 0x1, 30 & 1 = 0 and this block is skipped.
        if ((30 & dirtyFlags) != 0) {
            if (viewModel != null) {
                bindingCollectionAdapterItemBinding = viewModel.getItemBinding();
                // When viewModel is null, items stays null, so updateRegistration(1, null) drops
                // the listener on any earlier list.
                items = viewModel.getObservableList();
            } else {
                bindingCollectionAdapterItemBinding = null;
            }
            updateRegistration(1, items);
        } else {
            bindingCollectionAdapterItemBinding = null;
        }
        if ((16 & dirtyFlags) != 0) {
            // The linear layout manager is set only on a full invalidation, so later setter calls
            // keep the existing manager.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((30 & dirtyFlags) != 0) {
            // Runs under the same mask as the recompute, so the adapter is updated only when its
            // model, list or adapter inputs may have changed.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, bindingCollectionAdapterItemBinding, items, itemBinding, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // The child's bindings run after this binding's own, so the included view is updated in
        // the same pass.
        executeBindingsOn(this.vwNoNet);
    }

    @NonNull
    public static FgRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingCompfonent) {
        return (FgRankBinding) DataBindingUtil.inflate(inflater, R.layout.fg_rank, root, attachToRoot, bindingCompfonent);
    }

    @NonNull
    public static FgRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fg_rank, null, false), bindingComponent);
    }

    @NonNull
    public static FgRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fg_rank is accepted; anything else throws with the tag that was
        // found.
        if ("layout/fg_rank_0".equals(view.getTag())) {
            return new FgRankBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
