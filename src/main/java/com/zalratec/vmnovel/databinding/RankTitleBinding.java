/*
 * Binds one ranking title row, a LinearLayout containing a TextView, to a RankTitleItemVM. The
 * TextView shows the model's title LiveData, and clicking the row runs the model's click command.
 * The title LiveData is observed as local field 0, so a new title value marks the binding dirty
 * and only the text is rebound. Setting a model or invalidating marks other bits, which also
 * refreshes the click command.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

public class RankTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleText;
    /**
     * Bit meanings: 0x1 title LiveData changed, 0x2 view model set, 0x4 full invalidation. The
     * initial -1 sets every bit.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private RankViewModel.RankTitleItemVM viewModel;

    public RankTitleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, the title LiveData, at local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.titleText = ((TextView) bindings[1]);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, since executeBindings tests 0x7 and 0x6 and both include it.
            mDirtyFlags = 0x4L;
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
        // Id 2 is the only variable accepted. Any other id returns false.
        if (2 == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel.RankTitleItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel.RankTitleItemVM viewModel) {
        // Assigned before setting bit 0x2 so the next pass reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel.RankTitleItemVM getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        // Only fieldId 0 marks the title dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during binding set bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTitleItemOnClickCommand = null;
        com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel.RankTitleItemVM viewModel = this.viewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;

        // 0x7 covers any change: the title value, the model, or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Observes whichever LiveData the current model returns, replacing the previous
                // registration for field 0. If the model is null, the registration is null.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.getValue();
                }

                // The click command depends only on the model. For example, a title-only change
                // gives 0x1 & 0x6 = 0, so the command is neither reread nor rebound.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.titleItemOnClickCommand
                            viewModelTitleItemOnClickCommand = viewModel.getTitleItemOnClickCommand();
                        }
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // A null model binds a null command to the row.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.container, viewModelTitleItemOnClickCommand, false, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }

    @NonNull
    public static RankTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RankTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RankTitleBinding>inflate(inflater, com.zalratec.vmnovel.R.layout.it_rank_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RankTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RankTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalratec.vmnovel.R.layout.it_rank_title, null, false), bindingComponent);
    }
    @NonNull
    public static RankTitleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RankTitleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for layout it_rank_title, variant 0. Otherwise this throws.
        if (!"layout/it_rank_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RankTitleBinding(bindingComponent, view);
    }
}
