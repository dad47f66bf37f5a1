/*
 * Connects the book-rack fragment layout to a BookRackVM: it sets the header, title and
 * empty-state views, the end image, a three-column book RecyclerView and an included no-network
 * layout. Setters and observable-field callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits and reapplies only the view properties tied to
 * them, then runs the included binding. Instances come from the static inflate and bind factories.
 * Their constructor maps the views and marks everything dirty, so the first pass applies every
 * value.
 */
package com.zalratec.vmnovel.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM;

public class FgBookRack2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    private final ImageView endImage;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ImageView headerImage;
    @Nullable
    public final VwNoNetBinding noNetBinding;
    @NonNull
    public final RecyclerView bookList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ImageView emptyImage;

    @Nullable
    private me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter mItemBinding;
    @Nullable
    private BookRackVM mViewModel;
    // one bit per observed field (0x1..0x8), then itemBinding (0x10), viewModel (0x20) and a full rebind (0x40)
    private long mDirtyFlags = -1L;

    static {
        // Declares that the view at index 6 contains the vw_no_net layout and that its binding
        // goes into slot 9, which the constructor reads as noNetBinding.
        sIncludes.setIncludes(6, new String[]{"vw_no_net"}, new int[]{9}, new int[]{R.layout.vw_no_net});
    }

    public FgBookRack2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves local observer ids 0 to 3, the same ids that onFieldChange switches on.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootFrame = (FrameLayout) bindings[4];
        // Clears the tag that mapBindings used to locate this view; the same is done for each
        // mapped view below.
        this.rootFrame.setTag(null);
        this.headerImage = (ImageView) bindings[5];
        this.headerImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.endImage = (ImageView) bindings[8];
        this.endImage.setTag(null);
        this.bookList = (RecyclerView) bindings[7];
        this.bookList.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        this.emptyImage = (ImageView) bindings[3];
        this.emptyImage.setTag(null);
        this.noNetBinding = (VwNoNetBinding) bindings[9];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.noNetBinding);
        setRootTag(root);
        // Sets bit 0x40, so the first executeBindings pass applies every view property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, loses nothing: 0x40 is included in every mask that
                // executeBindings tests, so every branch runs anyway.
                mDirtyFlags = 0x40L;
        }
        // The included layout is invalidated too, because it keeps its own dirty state.
        noNetBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags stay nonzero from construction until the first executeBindings pass, so a new
            // binding always reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings flushes it
        // through executeBindingsOn.
        if (noNetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemBinding((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (2 == variableId) {
            setViewModel((BookRackVM) variable);
        }
        else {
            // Unknown ids leave both fields unchanged and return false, so a caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemBinding(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter ItemBinding) {
        this.mItemBinding = ItemBinding;
        synchronized(this) {
            // Bit 0x10 is only covered by the 0x78 and 0x7b masks, so changing the adapter
            // rebuilds the RecyclerView adapter and nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getItemBinding() {
        return mItemBinding;
    }

    public void setViewModel(@Nullable BookRackVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask except 0x40, so a new view model re-reads all of its
            // getters and re-binds every view except the layout manager.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public BookRackVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes the same lifecycle as this one.
        noNetBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 is title, 1 is
        // subtitle and 3 is items. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeNoNetBinding((VwNoNetBinding) object, fieldId);
            case 3 :
                return onChangeViewModelItems((ObservableList<Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only field id 0 marks the title dirty; any other id returns false and schedules nothing.
        // The three handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoNetBinding(VwNoNetBinding NoNetBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is excluded from every mask in executeBindings. A change here only
                    // leads to the unconditional executeBindingsOn call at the end.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<Object> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. Changes that arrive
            // while views are being updated set fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding = mItemBinding;
        BookRackVM viewModel = mViewModel;
        // 0x78 combines the items, item-binding, view-model and full-rebind bits. For example, a
        // changed items list gives 0x8, which is nonzero, so only the adapter branch runs.
        long itemsDirtyFlags = dirtyFlags & 0x78L;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBindingOfT = null;
        ObservableList items = null;
        ObservableField<String> title = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> rootFrameCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> backCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> labelClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> emptyTextCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> emptyImageCommand = null;
        ObservableField<String> subtitle = null;
        String titleGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> onEndImageCommand = null;
        String subtitleGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> nextCommand = null;

        // 0x7b is every bit except 0x4, the no-network bit, so nothing needs to be read from the
        // view model when only the included layout changed.
        if ((dirtyFlags & 0x7bL) != 0) {
            // Worked example: a title change sets 0x1, and 0x1 & 0x61 is nonzero. The command
            // getters and the title are re-read here, while the 0x78, 0x60 and 0x62 branches are
            // skipped. With a null view model, every command and the title stay null.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    emptyTextCommand = viewModel.getEmptyTextClickCommand();
                    title = viewModel.getTitle();
                    labelClickCommand = viewModel.getLabelClickCommand();
                    emptyImageCommand = viewModel.getEmptyImageClickCommand();
                    backCommand = viewModel.getBackCommand();
                }
                // Moves observer slot 0 to the current title field, so a swapped view model's
                // title is watched instead of the old one.
                updateRegistration(0, title);
                titleGet = title != null ? title.get() : null;
            }
            if (itemsDirtyFlags != 0) {
                if (viewModel != null) {
                    itemBindingOfT = viewModel.getItemBinding();
                    items = viewModel.getItems();
                }
                // Items are watched on slot 3, so changes to the list come back as bit 0x8 and
                // rebuild the adapter.
                updateRegistration(3, items);
            }
            // These three commands depend only on the view-model reference, so they are re-read
            // just when it changes or on a full rebind.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                onEndImageCommand = viewModel.getEndImageCommand();
                nextCommand = viewModel.getNextCommand();
                rootFrameCommand = viewModel.getRootFrameCommand();
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    subtitle = viewModel.getSubtitle();
                }
                updateRegistration(1, subtitle);
                subtitleGet = subtitle != null ? subtitle.get() : null;
            }
        }
        // endImage gets both this reply command and, below, the click command from getBackCommand.
        if ((dirtyFlags & 0x60L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.rootFrame, rootFrameCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.headerImage, nextCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.endImage, onEndImageCommand);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The current title text is passed as the last argument to all four click bindings.
            // This is why a title change re-binds them.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, labelClickCommand, false, titleGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.endImage, backCommand, false, titleGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.emptyText, emptyTextCommand, false, titleGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.emptyImage, emptyImageCommand, false, titleGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The grid LayoutManager with three columns is set only on a full rebind, never when
            // items or the view model change.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.bookList, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(3));
        }
        if (itemsDirtyFlags != 0) {
            // The item binding and list from the view model are combined with the adapter held in
            // mItemBinding. Null item ids and a null view-holder factory are passed explicitly.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.bookList, itemBindingOfT, items, itemBinding,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The subtitle is shown as the text of emptyText. The same view's click handler is set
            // in the title branch above.
            TextViewBindingAdapter.setText(this.emptyText, subtitleGet);
        }
        // Runs on every pass, whatever the flags, so pending changes in the included layout are
        // always applied along with this one.
        executeBindingsOn(noNetBinding);
    }

    @NonNull
    public static FgBookRack2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgBookRack2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this class for the fg_book_rack_2
        // layout.
        return (FgBookRack2Binding) DataBindingUtil.inflate(inflater, R.layout.fg_book_rack_2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FgBookRack2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgBookRack2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind, so the root tag
        // check below applies.
        return bind(inflater.inflate(R.layout.fg_book_rack_2, null, false), bindingComponent);
    }

    @NonNull
    public static FgBookRack2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgBookRack2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's binding tag is accepted; any other view fails
        // with a RuntimeException that names the tag it found.
        if (!"layout/fg_book_rack_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FgBookRack2Binding(bindingComponent, view);
    }
}
