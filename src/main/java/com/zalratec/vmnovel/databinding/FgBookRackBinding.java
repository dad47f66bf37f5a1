/*
 * Binds a larger book-rack layout, with a marquee, a circular label view and a recommendation row,
 * to a view model and a RecyclerView adapter. The constructor fills a 15-slot array from the
 * inflated view tree. The setters and observable callbacks OR bits into mDirtyFlags, and
 * executeBindings consumes those bits to decide which view-model values to re-read and re-apply.
 * Click and view-reply commands go through the mvvmhabit ViewAdapter, the list through
 * BindingRecyclerViewAdapters, and the text through TextViewBindingAdapter. An included vw_no_net
 * child binding is invalidated, queried, given the lifecycle owner and executed alongside this
 * one.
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
 * All methods share one piece of state, the dirty mask, whose bits are listed in the flag table at
 * the end of the class.
 */
public class FgBookRackBinding extends android.databinding.ViewDataBinding  {

    /**
     * The only include sits inside the view at slot 6 (flEditManager), and its vw_no_net binding
     * goes into slot 9.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 10–14 are reached by id, not by tag; the constructor therefore assigns them without
     * clearing any tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the total slot count and must match the count given to mapBindings below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(6, 
            new String[] {"vw_no_net"},
            new int[] {9},
            new int[] {com.zalratec.vmnovel.R.layout.vw_no_net});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.ivTopBg, 10);
        sViewsWithIds.put(com.zalratec.tomato.R.id.ivEditManager, 11);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.llTodayRecommend, 12);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.marqueeView, 13);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.divider, 14);
    }
    // views
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.ImageView ivBackground;
    @NonNull
    public final android.widget.TextView tvEditManager;
    @NonNull
    public final android.widget.ImageView ivEditManager;
    @NonNull
    public final com.zalratec.vmnovel.utils.CircleView circleView;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @Nullable
    public final com.zalratec.vmnovel.databinding.VwNoNetBinding noNetLayout;
    @NonNull
    public final android.widget.LinearLayout llTodayRecommend;
    @NonNull
    public final com.zalratec.vmnovel.ui.commonViews.MarqueeView marqueeView;
    @NonNull
    private final android.widget.FrameLayout flEditManager;
    @NonNull
    private final android.widget.ImageView ivEditManagerIcon;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.ImageView ivSearch;
    // variables
    @Nullable
    private me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding;
    @Nullable
    private com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM viewModel;

    /**
     * super receives 4 observable slots, one per local field id 0–3 that onFieldChange dispatches
     * on.
     */
    public FgBookRackBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // The array indices are fixed by the static tables: for example, slot 9 must be cast to
        // the child binding and slot 1 to the CircleView.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.dividerView = (android.view.View) bindings[14];
        this.flContainer = (android.widget.FrameLayout) bindings[4];
        // Views mapped through binding tags get their tag cleared after lookup; slot 10–14 views
        // are skipped here because they were matched by id.
        this.flContainer.setTag(null);
        this.ivBackground = (android.widget.ImageView) bindings[5];
        this.ivBackground.setTag(null);
        this.tvEditManager = (android.widget.TextView) bindings[11];
        this.ivEditManager = (android.widget.ImageView) bindings[10];
        this.circleView = (com.zalratec.vmnovel.utils.CircleView) bindings[1];
        this.circleView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noNetLayout = (com.zalratec.vmnovel.databinding.VwNoNetBinding) bindings[9];
        // Makes the vw_no_net binding a child of this binding.
        setContainedBinding(this.noNetLayout);
        this.llTodayRecommend = (android.widget.LinearLayout) bindings[12];
        this.marqueeView = (com.zalratec.vmnovel.ui.commonViews.MarqueeView) bindings[13];
        this.flEditManager = (android.widget.FrameLayout) bindings[6];
        this.flEditManager.setTag(null);
        this.ivEditManagerIcon = (android.widget.ImageView) bindings[8];
        this.ivEditManagerIcon.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[2];
        this.tvSubtitle.setTag(null);
        this.ivSearch = (android.widget.ImageView) bindings[3];
        this.ivSearch.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // Called after every final field is set, so the first pass can touch every view safely.
        invalidateAll();
    }

    /**
     * Writing 0x40 alone is enough to rebind everything: 0x40 is contained in 0x7b, 0x61, 0x60,
     * 0x78 and 0x62; the child gets its own full invalidate.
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
     * Reports pending work if any local dirty bit is set or if the included child has pending
     * bindings.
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
     * Dispatches id 1 to the adapter setter and id 2 to the view-model setter; other ids return
     * false and change nothing, and an object of the wrong type fails at the cast.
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
     * Only masks 0x78 and 0x7b contain bit 0x10, so a new adapter reaches only the RecyclerView.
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
     * Because 0x20 is part of every mask, swapping the view model refreshes all bound values; with
     * null every command, field and list local stays null.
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
     * The child binding is given the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noNetLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The switch key is the slot number passed to updateRegistration; a true return means a dirty
     * bit was set and a rebind is requested.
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
     * Reacts only to fieldId 0, the id used when the whole field changes; notifications for other
     * ids return false.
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
     * Bit 0x4 is never tested by executeBindings, so this mark does not re-read any view-model
     * value; the child still executes through executeBindingsOn at the end of each pass.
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
    /**
     * Any change reported by the watched ObservableList sets bit 0x8, which rebuilds the
     * RecyclerView binding on the next pass.
     */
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
     * Taking and clearing the mask under one lock means a setter that runs during the pass leaves
     * new bits behind and triggers another pass.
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
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> rootFrameCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> backCommand = null;
        // Local copies keep this pass consistent even if a setter replaces the field on another
        // thread while it runs.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding = this.itemBinding;
        com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> nextCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> labelClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> endImageCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBindingOfT = null;
        android.databinding.ObservableField<java.lang.String> SubtitleField = null;
        java.lang.String SubtitleFieldGet = null;
        java.lang.String TitleFieldGet = null;
        android.databinding.ObservableList listField = null;

        // 0x7b leaves out only bit 0x4; for instance, a list change (0x8) passes this test and
        // then matches only the 0x78 block below.
        if ((dirtyFlags & 0x7bL) != 0) {


            // 0x61 combines title (0x1), view model (0x20) and full invalidate (0x40); the three
            // click commands are fetched here because they are rebound with the title string.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        emptyTextClickCommand = viewModel.getEmptyTextClickCommand();
                        titleField = viewModel.getTitle();
                        emptyImageClickCommand = viewModel.getEmptyImageClickCommand();
                        backCommand = viewModel.getBackCommand();
                    }
                    // Moves observable slot 0 onto the current title field, so its future changes
                    // come back as local field 0.
                    updateRegistration(0, titleField);


                    if (titleField != null) {
                        TitleFieldGet = titleField.get();
                    }
            }
            // The label, end-image, next and root-frame commands depend only on the view model and
            // have no observable of their own.
            if ((dirtyFlags & 0x60L) != 0) {





                    if (viewModel != null) {
                        labelClickCommand = viewModel.getLabelClickCommand();
                        endImageCommand = viewModel.getEndImageCommand();
                        nextCommand = viewModel.getNextCommand();
                        rootFrameCommand = viewModel.getRootFrameCommand();
                    }
            }
            // 0x78 = list (0x8) | adapter (0x10) | view model (0x20) | invalidate (0x40).
            if ((dirtyFlags & 0x78L) != 0) {


                    if (viewModel != null) {
                        itemBindingOfT = viewModel.getItemBinding();
                        listField = viewModel.getItems();
                    }
                    // Slot 3 watches the list so that adding or removing items marks bit 0x8.
                    updateRegistration(3, listField);
            }
            // 0x62 = subtitle (0x2) | view model (0x20) | invalidate (0x40); a subtitle change
            // touches only this block and the setText below.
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
        // The circle view's click handler gets a null fourth argument, unlike the handlers below,
        // so it does not depend on the title.
        if ((dirtyFlags & 0x60L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.flContainer, rootFrameCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.ivBackground, nextCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.circleView, labelClickCommand, false, (String) null);
            // The same ivEditManagerIcon view receives the end-image command here and the back
            // command in the next block.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.ivEditManagerIcon, endImageCommand);
        }
        // TitleFieldGet is passed to all three onClickCommand calls, which is why a title change
        // rebinds them.
        if ((dirtyFlags & 0x61L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivEditManagerIcon, backCommand, false, TitleFieldGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSubtitle, emptyTextClickCommand, false, TitleFieldGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivSearch, emptyImageClickCommand, false, TitleFieldGet);
        }
        if ((dirtyFlags & 0x78L) != 0) {

            // Supplies the item layout binding, the items and the optional adapter; item ids and
            // the view-holder factory are left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBindingOfT, listField, itemBinding, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, SubtitleFieldGet);
        }
        // Runs on every pass, independent of the dirty bits.
        executeBindingsOn(noNetLayout);
    }

    /**
     * Without a component argument, DataBindingUtil's default component is used.
     */
    @NonNull
    public static FgBookRackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FgBookRackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FgBookRackBinding) DataBindingUtil.inflate(inflater, com.zalratec.vmnovel.R.layout.fg_book_rack, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FgBookRackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FgBookRackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached from any parent, then checked and wrapped by bind.
        return bind(inflater.inflate(com.zalratec.vmnovel.R.layout.fg_book_rack, null, false), bindingComponent);
    }
    @NonNull
    public static FgBookRackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FgBookRackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException reports the tag
        // actually found, which may be null.
        if (!"layout/fg_book_rack_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FgBookRackBinding(bindingComponent, view);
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
