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
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;
import com.zhy.android.percent.support.PercentLinearLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class DetailDrawerContainerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    private final PercentLinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    private long mDirtyFlags = -1L;
    @Nullable
    private BindingRecyclerViewAdapter itemBinding;
    @Nullable
    private DetailViewModel viewModel;

    public DetailDrawerContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.coverImage = (ImageView)bindings[3];
        this.coverImage.setTag((Object)null);
        this.rootLayout = (PercentLinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.recyclerView = (RecyclerView)bindings[4];
        this.recyclerView.setTag((Object)null);
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag((Object)null);
        this.subtitleText = (TextView)bindings[1];
        this.subtitleText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // bit 0x40 forces the one-time bindings on the next rebind
        synchronized(this) {
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setItemBinding((BindingRecyclerViewAdapter)variable);
        } else if (2 == variableId) {
            this.setViewModel((DetailViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItemBinding(@Nullable BindingRecyclerViewAdapter itemBinding) {
        this.itemBinding = itemBinding;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BindingRecyclerViewAdapter getItemBinding() {
        return this.itemBinding;
    }

    public void setViewModel(@Nullable DetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public DetailViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onItemsChange((ObservableList)object, fieldId);
            case 1:
                return this.onTitleFieldChange((ObservableField)object, fieldId);
            case 2:
                return this.onSubtitleFieldChange((ObservableField)object, fieldId);
            case 3:
                return this.onProgressFieldChange((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemsChange(ObservableList items, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onTitleFieldChange(ObservableField<String> titleField, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onSubtitleFieldChange(ObservableField<String> subtitleField, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onProgressFieldChange(ObservableField<Float> progressField, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BindingRecyclerViewAdapter itemBinding = this.itemBinding;
        ObservableList viewModelItemsToOb = null;
        ItemBinding viewModelItemViewMapperToOb = null;
        DetailViewModel viewModel = this.viewModel;
        float androidDatabindingViewDataBindingSafeUnboxViewModelProgressGet = 0.0F;
        String viewModelTitle = null;
        ObservableField viewModelTitleToOb = null;
        String viewModelSubTitle = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelCoverCMDToOb = null;
        ObservableField viewModelSubTitleToOb = null;
        ObservableField viewModelProgressToOb = null;
        if ((dirtyFlags & 127L) != 0L) {
            if ((dirtyFlags & 113L) != 0L) {
                if (viewModel != null) {
                    viewModelItemsToOb = viewModel.getCatalogItems();
                    viewModelItemViewMapperToOb = viewModel.getCatalogItemBinding();
                }

                this.updateRegistration(0, viewModelItemsToOb);
            }

            if ((dirtyFlags & 98L) != 0L) {
                if (viewModel != null) {
                    viewModelTitleToOb = viewModel.getCatalogTitle();
                }

                this.updateRegistration(1, viewModelTitleToOb);
                if (viewModelTitleToOb != null) {
                    viewModelTitle = (String)viewModelTitleToOb.get();
                }
            }

            if ((dirtyFlags & 100L) != 0L) {
                if (viewModel != null) {
                    viewModelSubTitleToOb = viewModel.getCatalogSubtitle();
                }

                this.updateRegistration(2, viewModelSubTitleToOb);
                if (viewModelSubTitleToOb != null) {
                    viewModelSubTitle = (String)viewModelSubTitleToOb.get();
                }
            }

            if ((dirtyFlags & 96L) != 0L && viewModel != null) {
                viewModelCoverCMDToOb = viewModel.getSortClickCommand();
            }

            if ((dirtyFlags & 104L) != 0L) {
                if (viewModel != null) {
                    viewModelProgressToOb = viewModel.getSortRotation();
                }

                this.updateRegistration(3, viewModelProgressToOb);
                androidDatabindingViewDataBindingSafeUnboxViewModelProgressGet = ViewDataBinding.safeUnbox(viewModelProgressToOb != null ? (Float)viewModelProgressToOb.get() : null);
            }
        }

        if ((dirtyFlags & 104L) != 0L && getBuildSdkInt() >= 11) {
            this.coverImage.setRotation(androidDatabindingViewDataBindingSafeUnboxViewModelProgressGet);
        }

        if ((dirtyFlags & 96L) != 0L) {
            boolean executePendingOnClickCommand = false;
            String callbackOnClickCommandNoOp = null;
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.coverImage, viewModelCoverCMDToOb, executePendingOnClickCommand, callbackOnClickCommandNoOp);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleText, viewModelCoverCMDToOb, executePendingOnClickCommand, callbackOnClickCommandNoOp);
        }

        if ((dirtyFlags & 64L) != 0L) {
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }

        if ((dirtyFlags & 113L) != 0L) {
            BindingRecyclerViewAdapter.ItemIds itemIds = null;
            BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory = null;
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemViewMapperToOb, viewModelItemsToOb, itemBinding, itemIds, viewHolderFactory);
        }

        if ((dirtyFlags & 98L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }

        if ((dirtyFlags & 100L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubTitle);
        }

    }

    @NonNull
    public static DetailDrawerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailDrawerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DetailDrawerContainerBinding)DataBindingUtil.inflate(inflater, R.layout.detail_drawer_container, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DetailDrawerContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailDrawerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.detail_drawer_container, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static DetailDrawerContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailDrawerContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/detail_drawer_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DetailDrawerContainerBinding(bindingComponent, view);
        }
    }
}
