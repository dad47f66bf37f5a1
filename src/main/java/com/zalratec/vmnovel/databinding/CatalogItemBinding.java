/*
 * Binds one catalog row to a DetailViewModel.DetailItemViewModel, showing the model's volume
 * string and the chapter name of its catalog entry, and routing row clicks to the model's click
 * command. The volume slot, the catalog slot, the model variable and a full invalidation each own
 * one bit of mDirtyFlags: 0x1, 0x2, 0x4 and 0x8. executeBindings takes and clears those bits, then
 * rewrites only the views whose masks match. The static factories inflate it_catalog, or bind a
 * view already tagged as that layout's root.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public class CatalogItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the divider view into slot 3 by its id, since it has no binding expression.
        sViewsWithIds.put(R.id.mDiverLine, 3);
    }

    @NonNull
    public final TextView tvVolume;
    @NonNull
    public final TextView tvChapterName;
    @NonNull
    public final View divider;
    @Nullable
    private DetailViewModel.DetailItemViewModel mViewModel;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public CatalogItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observable slots: volume is 0 and catalog is 1, matching onFieldChange and
        // executeBindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);
        this.tvVolume = (TextView) bindings[2];
        // Clears the tag mapBindings used to find this view. The id-only divider at slot 3 keeps
        // its own tag.
        this.tvVolume.setTag(null);
        this.tvChapterName = (TextView) bindings[1];
        this.tvChapterName.setTag(null);
        this.divider = (View) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // 标记为脏
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings, so it alone forces every view to be
            // rewritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 sets the model. Any other id returns false and leaves the binding unchanged.
        if (2 == variableId) {
            setViewModel((DetailViewModel.DetailItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DetailViewModel.DetailItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-register both slots and re-read the click command
            // from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public DetailViewModel.DetailItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match those passed to updateRegistration. A true result lets the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onVolumeChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onCatalogChanged((ObservableField<BookCatalogs.BookCatalog>) object, fieldId);
        }
        return false;
    }
    private boolean onVolumeChanged(ObservableField<String> item, int fieldId) {
        // Only the whole-value notification marks the volume bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCatalogChanged(ObservableField<BookCatalogs.BookCatalog> item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under lock, so changes during the pass are kept for the
        // next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemGetVolume = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClickCommand = null;
        com.zalratec.vmnovel.ui.activity.detail.DetailViewModel.DetailItemViewModel viewModel = mViewModel;
        java.lang.String chapterName = null;
        com.zalratec.vmnovel.data.entity.BookCatalogs.BookCatalog viewModelItemGet = null;

        // 0xf covers all four bits, so a pass with no dirty bits does nothing.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8, 0x4 and 0x1. If only the catalog changed, the flags are 0x2, so this
            // block is skipped and the 0xe block runs.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelVolume = null;
                if (viewModel != null) {
                    viewModelVolume = viewModel.getVolume();
                }
                updateRegistration(0, viewModelVolume);
                if (viewModelVolume != null) {
                    viewModelItemGetVolume = viewModelVolume.get();
                }
            }
            // 0xc is model or full invalidation only, because the command is not observable.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelItemClickCommand = viewModel.getItemClickCommand();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<BookCatalogs.BookCatalog> viewModelCatalog = null;
                if (viewModel != null) {
                    viewModelCatalog = viewModel.getCatalog();
                }
                updateRegistration(1, viewModelCatalog);
                if (viewModelCatalog != null) {
                    viewModelItemGet = viewModelCatalog.get();
                }
                // With no model or no catalog entry, chapterName stays null and the chapter text
                // is cleared.
                if (viewModelItemGet != null) {
                    chapterName = viewModelItemGet.chapter_name;
                }
            }
        }
        // Each write repeats the mask of the block that computed its value, so stale locals are
        // never written.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvChapterName, chapterName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvVolume, viewModelItemGetVolume);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // No parameter string is passed with the click command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelItemClickCommand, false, (String) null);
        }
    }

    @NonNull
    public static CatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.it_catalog, null, false), bindingComponent);
    }

    @NonNull
    public static CatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatalogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CatalogItemBinding) DataBindingUtil.<CatalogItemBinding>inflate(inflater, R.layout.it_catalog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CatalogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatalogItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root of an it_catalog layout. Any other tag raises a RuntimeException
        // that shows the tag found.
        if (!"layout/it_catalog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CatalogItemBinding(bindingComponent, view);
    }
}
