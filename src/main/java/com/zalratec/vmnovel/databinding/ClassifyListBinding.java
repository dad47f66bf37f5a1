/*
 * Binds the fg_classify layout, which holds a back image, a top bar, a title, a recycler view and
 * an included no-net layout. It accepts two variables, an adapter (id 1) and a view model (id 2),
 * and it observes the view model's item list. Each setter or list change ORs a bit into dirtyFlags
 * and requests a rebind. executeBindings later takes and clears the mask and reapplies only the
 * bindings whose bits are set. The view model supplies the item binding, the list and the back
 * command, and the included binding is forwarded to in every lifecycle call.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ClassifyListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView imageView;
    // bits: 1 no-net include, 2 item list, 4 adapter, 8 view model, 16 initial bind
    private long dirtyFlags;
    @Nullable
    private BindingRecyclerViewAdapter itemBinding;
    @NonNull
    private final RecyclerView mboundView1;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final VwNoNetBinding noNet;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView titleView;
    @Nullable
    private ClassifyViewModel viewModel;

    static {
        // Six slots: 0 root, 1 image, 2 recycler, 3 include, 4 top layout, 5 title.
        includedLayouts = new IncludedLayouts(6);
        int[] includeIndexes = new int[]{3};
        includedLayouts.setIncludes(0, new String[]{"vw_no_net"}, includeIndexes, new int[]{R.layout.vw_no_net});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.llTop, 4);
        viewIdMap.put(R.id.title, 5);
    }

    public ClassifyListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local observable fields: 0 is the included binding and 1 is the item list registered
        // in executeBindings.
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.imageView = (ImageView) bindings[1];
        // Views that carry bindings have their layout tags cleared; only the root keeps a tag, set
        // by setRootTag.
        this.imageView.setTag((Object) null);
        this.noNet = (VwNoNetBinding) bindings[3];
        setContainedBinding(this.noNet);
        this.topLayout = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (RecyclerView) bindings[2];
        this.mboundView1.setTag((Object) null);
        this.titleView = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 forces the one-time steps in executeBindings, such as setting the layout manager.
            this.dirtyFlags = 16;
        }
        this.noNet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.noNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the adapter and id 2 the view model; any other id returns false and stores
        // nothing.
        if (1 == variableId) {
            setItemBinding((BindingRecyclerViewAdapter) variable);
        } else if (2 == variableId) {
            setViewModel((ClassifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemBinding(@Nullable BindingRecyclerViewAdapter ItemBinding) {
        this.itemBinding = ItemBinding;
        synchronized (this) {
            // Bit 4 makes the next pass reattach the recycler adapter without touching the back
            // command.
            this.dirtyFlags |= 4;
        }
        // Tells observers of this binding that variable 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BindingRecyclerViewAdapter getItemBinding() {
        return this.itemBinding;
    }

    public void setViewModel(@Nullable ClassifyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 8 refreshes both the list wiring and the back command on the next pass.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ClassifyViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.noNet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        switch (localFieldId) {
            case 0:
                if (onNoNetChanged((VwNoNetBinding) object, fieldId)) {
                    z = true;
                }
                break;
            case 1:
                // Slot 1 is the ObservableList registered through updateRegistration, so any list
                // mutation lands here.
                if (onItemsChanged((ObservableList) object, fieldId)) {
                    z = true;
                }
                break;
        }
        return z;
    }

    private boolean onNoNetChanged(VwNoNetBinding VwNoNet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onItemsChanged(ObservableList itemItems, int fieldId) {
        // Only field id 0, the all-properties change, marks bit 2; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        me.goldze.mvvmhabit.binding.command.BindingCommand backCommand;
        ItemBinding itemBinding;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingRecyclerViewAdapter adapter = this.itemBinding;
        ObservableList items;
        ClassifyViewModel viewModel = this.viewModel;
        // 30 is bits 2, 4, 8 and 16. For example, after setViewModel the mask is 8, and 30 & 8 =
        // 8, so the item binding and list are read again from the new view model.
        if ((30 & dirtyFlags) != 0) {
            if (viewModel != null) {
                itemBinding = viewModel.getItemBinding();
                items = viewModel.getObservableList();
            } else {
                itemBinding = null;
                items = null;
            }
            // The list is registered on field 1 so that its changes reach onItemsChanged; passing
            // null when there is no view model drops the old registration.
            updateRegistration(1, items);
        } else {
            itemBinding = null;
            items = null;
        }
        // 24 is bits 8 and 16, so the command is read only on the first bind or after a new view
        // model; list or adapter changes alone leave it null and unused.
        if ((24 & dirtyFlags) == 0 || viewModel == null) {
            backCommand = null;
        } else {
            backCommand = viewModel.getBackCommand();
        }
        if ((24 & dirtyFlags) != 0) {
            // Under the same bits the click handler is reset, with a null command when no view
            // model is set.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageView, backCommand, false, (String) null);
        }
        if ((16 & dirtyFlags) != 0) {
            // Runs only on the pass after invalidateAll, because only that sets bit 16.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.linear());
        }
        if ((30 & dirtyFlags) != 0) {
            // The adapter from setItemBinding goes in alongside the view model's item binding and
            // list; without a view model both of those are null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, itemBinding, items, adapter,
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // The include is bound last, after this binding's own views.
        executeBindingsOn(this.noNet);
    }

    @NonNull
    public static ClassifyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ClassifyListBinding) DataBindingUtil.inflate(inflater, R.layout.fg_classify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ClassifyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked by tag in bind.
        return bind(inflater.inflate(R.layout.fg_classify, null, false), bindingComponent);
    }

    @NonNull
    public static ClassifyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifyListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag differs from the fg_classify layout tag, including null, throws
        // instead of binding.
        if ("layout/fg_classify_0".equals(view.getTag())) {
            return new ClassifyListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
