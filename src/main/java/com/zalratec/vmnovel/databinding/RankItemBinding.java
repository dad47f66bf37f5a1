/*
 * Binds the it_rankfg_3 list-item layout to a BookItemViewModel. The root LinearLayout gets the
 * model's click command, one TextView shows the current book's name, and the other shows the
 * model's indexNum string. Setting the model, or a change in one of its three observable fields,
 * ORs a bit into mDirtyFlags under a lock and requests a rebind. executeBindings later takes and
 * clears those bits and re-reads only the groups they touch. The static inflate and bind methods
 * create the instance, and the constructor marks everything dirty so the first pass fills every
 * view.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.ui.ads.BookItemViewModel;

public class RankItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    public final TextView bookNameText;
    @NonNull
    public final TextView summaryText;
    /**
     * Bit layout: 0x1 selfView changed, 0x2 book changed, 0x4 indexNum changed, 0x8 model
     * replaced, 0x10 full refresh. The -1 start value is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private BookItemViewModel viewModel;

    public RankItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots (selfView, book, indexNum) that
        // updateRegistration and onFieldChange address as 0, 1 and 2.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        // mapBindings returns views by their index in the layout's binding tags, not in field
        // order, so index 2 is the name view and index 1 the summary view.
        this.bookNameText = ((TextView) bindings[2]);
        this.bookNameText.setTag(null);
        this.summaryText = ((TextView) bindings[1]);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the full-refresh bit 0x10, which every mask in
            // executeBindings contains, so the next pass re-reads all three groups.
            mDirtyFlags = 0x10L;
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
        // Only variable id 2, the view model, is accepted; any other id returns false and leaves
        // the binding unchanged.
        if (2 == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.ads.BookItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, even null, and sets bit 0x8, which all three masks contain. The next pass
     * therefore re-reads every field and moves each observer slot to the new model's fields. With
     * null, every view is bound to null.
     */
    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.ads.BookItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public com.zalratec.vmnovel.ui.ads.BookItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; an
        // unknown slot returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onSelfViewChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onBookChanged((ObservableField<com.zalratec.vmnovel.data.entity.Books.Book>) object, fieldId);
            case 2:
                return onIndexNumChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onSelfViewChanged(ObservableField<java.lang.String> viewModelSelfView, int fieldId) {
        // Only field id 0, the whole-value change an ObservableField reports when set, marks
        // selfView dirty; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBookChanged(ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> Book, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onIndexNumChanged(ObservableField<java.lang.String> viewModelIndexNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change that arrives mid-pass sets fresh
        // bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelfViewGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelItemClickCommand = null;
        com.zalratec.vmnovel.ui.ads.BookItemViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelSelfView = null;
        java.lang.String viewModelBookBook_name = null;
        com.zalratec.vmnovel.data.entity.Books.Book viewModelBookBook = null;
        java.lang.String viewModelIndexNumGet = null;
        android.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> viewModelBook = null;
        android.databinding.ObservableField<java.lang.String> viewModelIndexNum = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is full refresh, model and selfView. After setViewModel only 0x8 is set, and
            // 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are all nonzero, so all three groups run. A
            // lone selfView change (0x1) runs only this group.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selfView
                        viewModelSelfView = viewModel.getSelfView();
                        // read viewModel.itemClickCommand
                        viewModelItemClickCommand = viewModel.getItemClickCommand();
                    }
                    // Moves slot 0's listener to the current selfView field; with null it only
                    // drops the old listener, so a replaced model stops driving this view.
                    updateRegistration(0, viewModelSelfView);

                    if (viewModelSelfView != null) {
                        // read viewModel.selfView.get()
                        viewModelSelfViewGet = viewModelSelfView.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.book
                        viewModelBook = viewModel.getBook();
                    }
                    updateRegistration(1, viewModelBook);

                    if (viewModelBook != null) {
                        // read viewModel.book.get()
                        viewModelBookBook = viewModelBook.get();
                    }

                    // A null model, null field or null book leaves the name null, so the text view
                    // is set to null instead of throwing.
                    if (viewModelBookBook != null) {
                        // read viewModel.book.get().book_name
                        viewModelBookBook_name = viewModelBookBook.book_name;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indexNum
                        viewModelIndexNum = viewModel.getIndexNum();
                    }
                    updateRegistration(2, viewModelIndexNum);

                    if (viewModelIndexNum != null) {
                        // read viewModel.indexNum.get()
                        viewModelIndexNumGet = viewModelIndexNum.get();
                    }
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // The selfView string is passed as the last argument, so a selfView change rebinds the
            // click even though the command itself only changes with the model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.container, viewModelItemClickCommand, false, viewModelSelfViewGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bookNameText, viewModelBookBook_name);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelIndexNumGet);
        }
    }

    @NonNull
    public static RankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class registered for the layout, so this yields a
        // RankItemBinding only while it_rankfg_3 maps to it.
        return android.databinding.DataBindingUtil.<RankItemBinding>inflate(inflater, com.zalratec.vmnovel.R.layout.it_rankfg_3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalratec.vmnovel.R.layout.it_rankfg_3, null, false), bindingComponent);
    }
    @NonNull
    public static RankItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RankItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from it_rankfg_3 carries this root tag; a view from any other
        // layout throws here instead of being mis-cast later.
        if (!"layout/it_rankfg_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RankItemBinding(bindingComponent, view);
    }
}
