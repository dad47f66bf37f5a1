/*
 * Binds a drawer layout to a DetailViewModel and an optional RecyclerView adapter, holding five
 * views: the root, a cover image, two text views and a list. Setters and observable callbacks
 * never touch views; they only OR bits into mDirtyFlags and ask for a rebind. executeBindings
 * later takes those bits and clears them, then pushes only the affected values into the views.
 * Four view-model observables are registered in slots 0–3, with change bits 1, 2, 4 and 8. The
 * adapter and view-model setters use bits 16 and 32, and invalidateAll uses 64. Instances come
 * from the static inflate and bind methods, which require the root view to carry this layout's
 * tag.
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
    /**
     * Pending-change bits, read and written only inside synchronized(this); any nonzero value
     * means a rebind is due. The initial -1 is replaced by 64 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private BindingRecyclerViewAdapter itemBinding;
    @Nullable
    private DetailViewModel viewModel;

    public DetailDrawerContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots that updateRegistration may use (0–3), matching
        // the cases handled in onFieldChange.
        super(bindingComponent, root, 4);
        // Collects the layout's 5 tagged views into an array indexed by binding index. There are
        // no included layouts and no id map, so each view used here is found through its binding
        // tag.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.coverImage = (ImageView)bindings[3];
        // Once a view has been mapped, its tag is reset to null.
        this.coverImage.setTag((Object)null);
        this.rootLayout = (PercentLinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.recyclerView = (RecyclerView)bindings[4];
        this.recyclerView.setTag((Object)null);
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag((Object)null);
        this.subtitleText = (TextView)bindings[1];
        this.subtitleText.setTag((Object)null);
        // The root is tagged with this binding; invalidateAll then schedules the first full bind.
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
            // Returns true while any bit is still set, including right after construction, when
            // only bit 64 is set.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable ids 1 (adapter) and 2 (view model) are handled. For example,
        // setVariable(3, x) changes nothing and returns false, so the caller can tell the id is
        // unknown here.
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
        // The field is written outside the lock and only the flag update is synchronized.
        // notifyPropertyChanged(1) then reports the change of variable 1, and requestRebind
        // schedules executeBindings.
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
        // Bit 32 makes every view-model-dependent branch in executeBindings run again, because
        // each of its masks includes 32.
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
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 list, 1 sort
        // text, 2 catalog count, 3 sort rotation. A true return means a dirty bit was set; any
        // other slot returns false.
        switch(localFieldId) {
            case 0:
                return this.onCatalogItemsChange((ObservableList)object, fieldId);
            case 1:
                return this.onSortTextFieldChange((ObservableField)object, fieldId);
            case 2:
                return this.onCatalogCountFieldChange((ObservableField)object, fieldId);
            case 3:
                return this.onSortRotationFieldChange((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onCatalogItemsChange(ObservableList catalogItems, int fieldId) {
        // Only fieldId 0, a whole-object change, marks bit 1; any other id is ignored and returns
        // false. The three handlers below follow the same rule, each with its own bit.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onSortTextFieldChange(ObservableField<String> sortTextField, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onCatalogCountFieldChange(ObservableField<String> catalogCountField, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onSortRotationFieldChange(ObservableField<Float> sortRotationField, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock, so a change that arrives while
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BindingRecyclerViewAdapter itemBinding = this.itemBinding;
        ObservableList viewModelCatalogItemsToOb = null;
        ItemBinding viewModelCatalogItemBindingToOb = null;
        DetailViewModel viewModel = this.viewModel;
        float androidDatabindingViewDataBindingSafeUnboxViewModelSortRotationGet = 0.0F;
        String viewModelSortText = null;
        ObservableField viewModelSortTextToOb = null;
        String viewModelCatalogCount = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelSortClickCommandToOb = null;
        ObservableField viewModelCatalogCountToOb = null;
        ObservableField viewModelSortRotationToOb = null;
        // 127 covers every bit. Each inner mask joins 64 (invalidate) and 32 (view model) with one
        // input's bit; for example, 113 = 64|32|16|1 for the list, and 98 = 64|32|2 for the sort
        // text.
        if ((dirtyFlags & 127L) != 0L) {
            if ((dirtyFlags & 113L) != 0L) {
                // When the view model is null, every value stays null. Passing null to
                // updateRegistration clears that slot, so the binding stops following the previous
                // observable.
                if (viewModel != null) {
                    viewModelCatalogItemsToOb = viewModel.getCatalogItems();
                    viewModelCatalogItemBindingToOb = viewModel.getCatalogItemBinding();
                }

                this.updateRegistration(0, viewModelCatalogItemsToOb);
            }

            if ((dirtyFlags & 98L) != 0L) {
                if (viewModel != null) {
                    viewModelSortTextToOb = viewModel.getSortText();
                }

                this.updateRegistration(1, viewModelSortTextToOb);
                if (viewModelSortTextToOb != null) {
                    viewModelSortText = (String)viewModelSortTextToOb.get();
                }
            }

            if ((dirtyFlags & 100L) != 0L) {
                if (viewModel != null) {
                    viewModelCatalogCountToOb = viewModel.getCatalogCount();
                }

                this.updateRegistration(2, viewModelCatalogCountToOb);
                if (viewModelCatalogCountToOb != null) {
                    viewModelCatalogCount = (String)viewModelCatalogCountToOb.get();
                }
            }

            if ((dirtyFlags & 96L) != 0L && viewModel != null) {
                viewModelSortClickCommandToOb = viewModel.getSortClickCommand();
            }

            if ((dirtyFlags & 104L) != 0L) {
                if (viewModel != null) {
                    viewModelSortRotationToOb = viewModel.getSortRotation();
                }

                this.updateRegistration(3, viewModelSortRotationToOb);
                // safeUnbox turns a null Float into 0.0f, so a missing view model or an empty
                // field gives a rotation of 0.
                androidDatabindingViewDataBindingSafeUnboxViewModelSortRotationGet = ViewDataBinding.safeUnbox(viewModelSortRotationToOb != null ? (Float)viewModelSortRotationToOb.get() : null);
            }
        }

        // View.setRotation needs API 11, which is why the build SDK is checked before the rotation
        // is applied to the cover image.
        if ((dirtyFlags & 104L) != 0L && getBuildSdkInt() >= 11) {
            this.coverImage.setRotation(androidDatabindingViewDataBindingSafeUnboxViewModelSortRotationGet);
        }

        if ((dirtyFlags & 96L) != 0L) {
            // The same sort command goes to both the cover image and the title text, so tapping
            // either one runs it. When the view model is null, a null command is passed.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.coverImage, viewModelSortClickCommandToOb, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleText, viewModelSortClickCommandToOb, false, (String) null);
        }

        // The linear layout manager and horizontal divider are set only under bit 64, that is, on
        // a full invalidate, and not when data changes.
        if ((dirtyFlags & 64L) != 0L) {
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }

        if ((dirtyFlags & 113L) != 0L) {
            BindingRecyclerViewAdapter.ItemIds itemIds = null;
            BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory = null;
            // The adapter is set again when the list, its item binding, the external adapter or
            // the view model changes. Null item ids and a null holder factory are passed.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelCatalogItemBindingToOb, viewModelCatalogItemsToOb, itemBinding, itemIds, viewHolderFactory);
        }

        if ((dirtyFlags & 98L) != 0L) {
            // The title text shows the sort text and the subtitle shows the catalog count; a null
            // value is passed through to setText unchanged.
            TextViewBindingAdapter.setText(this.titleText, viewModelSortText);
        }

        if ((dirtyFlags & 100L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelCatalogCount);
        }

    }

    @NonNull
    public static DetailDrawerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailDrawerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach flag, then casts the
        // result to this binding type.
        return (DetailDrawerContainerBinding)DataBindingUtil.inflate(inflater, R.layout.detail_drawer_container, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DetailDrawerContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailDrawerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the new view directly.
        return bind(inflater.inflate(R.layout.detail_drawer_container, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static DetailDrawerContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailDrawerContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, throwing a RuntimeException that
        // includes the tag it found.
        if (!"layout/detail_drawer_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DetailDrawerContainerBinding(bindingComponent, view);
        }
    }
}
