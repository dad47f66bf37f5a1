/*
 * Connects an inflated book-rack layout to a view model and a RecyclerView adapter. The
 * constructor maps the layout into a 12-slot view array. The setters and observable callbacks
 * record what changed as bits in mDirtyFlags. executeBindings then takes those bits under the
 * lock, re-reads only the affected view-model values and pushes them into the views. The click
 * commands go through the mvvmhabit ViewAdapter and the list through BindingRecyclerViewAdapters.
 * One included vw_no_net child binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this binding.
 */
package com.zalratec.vmnovel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The state shared by every method here is the dirty mask; the flag table at the end of the class
 * gives the bit for each source.
 */
public class FgBookRack3Binding extends android.databinding.ViewDataBinding  {

    /**
     * Declares the single include: the view in slot 5 (flEditManager) holds a vw_no_net layout
     * whose binding is stored in slot 8.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 9–11 are found by view id rather than by binding tag, which is why their views never
     * get setTag(null) in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 12 here must equal the slot count passed to mapBindings, or the include and id slot
        // numbers would overflow the array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(5, 
            new String[] {"vw_no_net"},
            new int[] {8},
            new int[] {com.zalratec.vmnovel.R.layout.vw_no_net});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.vBgColor, 9);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.tvTitle, 10);
        sViewsWithIds.put(com.zalratec.tomato.R.id.llSearch, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.ImageView ivBackground;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @Nullable
    public final com.zalratec.vmnovel.databinding.VwNoNetBinding noNetLayout;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    private final android.widget.FrameLayout flEditManager;
    @NonNull
    private final android.widget.ImageView ivEditManager;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final android.view.View vBgColor;
    // variables
    @Nullable
    private me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding;
    @Nullable
    private com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM viewModel;

    /**
     * The 4 passed to super is the number of observable slots; it matches the local field ids 0–3
     * handled by onFieldChange.
     */
    public FgBookRack3Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // Each element of the returned array is either a view or, for slot 8, the child binding;
        // the indices fixed in the static block decide which cast is valid.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flContainer = (android.widget.FrameLayout) bindings[3];
        // Views located through layout tags have their tag cleared once mapped, so the tag no
        // longer carries the binding marker.
        this.flContainer.setTag(null);
        this.ivBackground = (android.widget.ImageView) bindings[4];
        this.ivBackground.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[10];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noNetLayout = (com.zalratec.vmnovel.databinding.VwNoNetBinding) bindings[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.noNetLayout);
        this.llSearch = (android.widget.LinearLayout) bindings[11];
        this.flEditManager = (android.widget.FrameLayout) bindings[5];
        this.flEditManager.setTag(null);
        this.ivEditManager = (android.widget.ImageView) bindings[7];
        this.ivEditManager.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[1];
        this.tvSubtitle.setTag(null);
        this.ivSearch = (android.widget.ImageView) bindings[2];
        this.ivSearch.setTag(null);
        this.vBgColor = (android.view.View) bindings[9];
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Runs last so the first binding pass covers every value, after all final view fields are
        // assigned.
        invalidateAll();
    }

    /**
     * Sets only bit 0x40, which lies inside every mask tested in executeBindings (0x7b, 0x61,
     * 0x60, 0x78, 0x62), so the next pass re-reads and re-applies everything; the child is
     * invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        noNetLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending means either this binding has any dirty bit or the included child still has work of
     * its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noNetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 1 is the adapter and 2 the view model; any other id returns false so the caller
     * knows this layout has no such variable; a wrong object type throws ClassCastException from
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemBinding((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears only in masks 0x78 and 0x7b, so changing the adapter rebinds just the
     * RecyclerView and leaves the click handlers and texts alone.
     */
    public void setItemBinding(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding) {
        this.itemBinding = itemBinding;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getItemBinding() {
        return this.itemBinding;
    }
    /**
     * Bit 0x20 is in every mask, so a new view model re-reads all commands, fields and the list; a
     * null model leaves them all null in the next pass.
     */
    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM getViewModel() {
        return this.viewModel;
    }

    /**
     * Forwards the owner to the child so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noNetLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings; returning true
     * tells the base class a bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNoNetLayout((com.zalratec.vmnovel.databinding.VwNoNetBinding) object, fieldId);
            case 3 :
                return onChangeListField((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id for a whole-object change, marks the title dirty; any other property
     * id is ignored.
     */
    private boolean onChangeTitleField(android.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleField(android.databinding.ObservableField<java.lang.String> SubtitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is set here but is not part of any mask in executeBindings; the child's own bindings
     * still run through executeBindingsOn.
     */
    private boolean onChangeNoNetLayout(com.zalratec.vmnovel.databinding.VwNoNetBinding NoNetLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListField(android.databinding.ObservableList ListField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock, so a change arriving during this pass sets
     * fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> emptyTextClickCommand = null;
        android.databinding.ObservableField<java.lang.String> titleField = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> emptyImageClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> nextCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> backCommand = null;
        // Fields are read once into locals so a setter running on another thread cannot change
        // them halfway through the pass.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding = this.itemBinding;
        com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> rootFrameCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> endImageCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBindingOfT = null;
        android.databinding.ObservableField<java.lang.String> SubtitleField = null;
        java.lang.String SubtitleFieldGet = null;
        java.lang.String TitleFieldGet = null;
        android.databinding.ObservableList listField = null;

        // 0x7b is every bit except 0x4; for example, if only the subtitle changed (0x2), 0x2 &
        // 0x7b is nonzero, and inside only the 0x62 block matches.
        if ((dirtyFlags & 0x7bL) != 0) {


            // 0x61 = title (0x1) | view model (0x20) | full invalidate (0x40); a title change
            // re-reads the three click commands as well, since they are bound together with the
            // title text.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        emptyTextClickCommand = viewModel.getEmptyTextClickCommand();
                        titleField = viewModel.getTitle();
                        emptyImageClickCommand = viewModel.getEmptyImageClickCommand();
                        backCommand = viewModel.getBackCommand();
                    }
                    // Re-registering slot 0 moves the observer onto the current title field, so
                    // later title changes come back through onFieldChange case 0.
                    updateRegistration(0, titleField);


                    if (titleField != null) {
                        TitleFieldGet = titleField.get();
                    }
            }
            // These commands depend only on the view model, so no observable is registered for
            // them.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        rootFrameCommand = viewModel.getRootFrameCommand();
                        nextCommand = viewModel.getNextCommand();
                        endImageCommand = viewModel.getEndImageCommand();
                    }
            }
            // 0x78 = list (0x8) | adapter (0x10) | view model (0x20) | invalidate (0x40).
            if ((dirtyFlags & 0x78L) != 0) {


                    if (viewModel != null) {
                        itemBindingOfT = viewModel.getItemBinding();
                        listField = viewModel.getItems();
                    }
                    // Watching the list in slot 3 makes item changes set bit 0x8 and rebuild the
                    // adapter binding.
                    updateRegistration(3, listField);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        SubtitleField = viewModel.getSubtitle();
                    }
                    updateRegistration(1, SubtitleField);


                    if (SubtitleField != null) {
                        SubtitleFieldGet = SubtitleField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.flContainer, rootFrameCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.ivBackground, nextCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.ivEditManager, endImageCommand);
        }
        // The title string is the fourth argument of each onClickCommand call, so these handlers
        // are rebound whenever the title changes.
        if ((dirtyFlags & 0x61L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivEditManager, backCommand, false, TitleFieldGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSubtitle, emptyTextClickCommand, false, TitleFieldGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivSearch, emptyImageClickCommand, false, TitleFieldGet);
        }
        if ((dirtyFlags & 0x78L) != 0) {

            // The item layout binding, the list and the optional adapter are passed together; item
            // ids and the view-holder factory are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBindingOfT, listField, itemBinding, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, SubtitleFieldGet);
        }
        // The child pass runs on every call, whatever the dirty bits say.
        executeBindingsOn(noNetLayout);
    }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static FgBookRack3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FgBookRack3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FgBookRack3Binding) DataBindingUtil.inflate(inflater, com.zalratec.vmnovel.R.layout.fg_book_rack_3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FgBookRack3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FgBookRack3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(com.zalratec.vmnovel.R.layout.fg_book_rack_3, null, false), bindingComponent);
    }
    @NonNull
    public static FgBookRack3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FgBookRack3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, including an untagged
        // one, throws RuntimeException naming the tag it found.
        if (!"layout/fg_book_rack_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FgBookRack3Binding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleField
        flag 1 (0x2L): subtitleField
        flag 2 (0x4L): noNetLayout
        flag 3 (0x8L): listField
        flag 4 (0x10L): itemBinding
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
