/*
 * Binds a detail-page header layout to a DetailViewModel.HeaderViewModel. It finds the header's
 * views once and watches ten observable fields held by the view model and its parent
 * DetailViewModel. Their values go into text views, a cover image, click commands and the join
 * button's look. Each change only sets a bit in a shared dirty mask and requests a rebind;
 * executeBindings later takes and clears that mask and refreshes only the views whose bits are
 * set. A new view model or invalidateAll sets bits that every view's test includes, so all views
 * refresh and all listeners re-attach. Instances come from the static inflate and bind factories,
 * which check the root view's layout tag before construction.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public class DetailHeader3Binding extends ViewDataBinding {
    /**
     * No other layouts are included into this one, so mapBindings has no include entries to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These three views have no binding expression. mapBindings finds them by resource id and
     * places them at array slots 17 to 19, after the bound views in slots 0 to 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.llfun, 17);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.divider1, 18);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.llCatalog, 19);
    }

    /**
     * Public fields are views that callers may reach directly; the private ones further down
     * change only through executeBindings.
     */
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView bookNameText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView joinButton;
    @NonNull
    public final TextView readButton;

    /**
     * Bit mask of pending work. Bits 0x1 to 0x200 each mark one observable field (local ids 0 to
     * 9), 0x400 marks a new view model and 0x800 marks a full invalidation. It starts at -1, all
     * bits set, until the constructor's invalidateAll replaces it. Every read and write is inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1;
    /**
     * May be null; a pass run with no view model pushes null text and null click commands into
     * every bound view.
     */
    @Nullable
    private DetailViewModel.HeaderViewModel viewModel;

    @NonNull
    private final ImageView vipIcon;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView tagText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView categoryText;
    @NonNull
    private final TextView descText;
    @NonNull
    private final LinearLayout authorLayout;
    @NonNull
    private final LinearLayout commentLayout;
    @NonNull
    private final TextView ratingText;
    @NonNull
    private final LinearLayout tipLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout funLayout;
    @NonNull
    public final LinearLayout catalogLayout;
    @NonNull
    public final View divider;

    /**
     * Takes each view from the array that mapBindings fills, at the slot the layout assigned it,
     * and clears the tag used to find it. The views at 17 to 19 were found by id, so their tags
     * are left as they are. The 10 passed to super is the number of observable slots this class
     * listens on, and 20 is the array size covering slots 0 to 19.
     */
    public DetailHeader3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 10);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.authorText = (TextView) bindings[3];
        this.authorText.setTag(null);
        this.bookNameText = (TextView) bindings[2];
        this.bookNameText.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.divider = (View) bindings[18];
        this.infoText = (TextView) bindings[4];
        this.infoText.setTag(null);
        this.joinButton = (TextView) bindings[7];
        this.joinButton.setTag(null);
        this.readButton = (TextView) bindings[8];
        this.readButton.setTag(null);
        this.authorLayout = (LinearLayout) bindings[12];
        this.authorLayout.setTag(null);
        this.catalogLayout = (LinearLayout) bindings[19];
        this.categoryText = (TextView) bindings[15];
        this.categoryText.setTag(null);
        this.commentLayout = (LinearLayout) bindings[14];
        this.commentLayout.setTag(null);
        this.descText = (TextView) bindings[5];
        this.descText.setTag(null);
        this.funLayout = (LinearLayout) bindings[17];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingText = (TextView) bindings[16];
        this.ratingText.setTag(null);
        this.statusText = (TextView) bindings[13];
        this.statusText.setTag(null);
        this.tagText = (TextView) bindings[11];
        this.tagText.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.tipLayout = (LinearLayout) bindings[9];
        this.tipLayout.setTag(null);
        this.vipIcon = (ImageView) bindings[6];
        this.vipIcon.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then queues the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x800 rather than OR-ing it in. Every test in executeBindings includes 0x800, so the
     * next pass recomputes everything and the other bits are not needed. requestRebind only
     * schedules that pass; it does not run it here.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 2048;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, while a requested executeBindings has not yet taken the
     * mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 maps to the view model. Any other id changes nothing and returns false,
     * so the caller knows the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.detail.DetailViewModel.HeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x400 and requests a rebind, so the views change on the next
     * executeBindings and not during this call. Passing null is accepted and clears every bound
     * view on that pass. notifyPropertyChanged(2) tells observers of this binding that its
     * view-model property changed.
     */
    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.detail.DetailViewModel.HeaderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public com.zalratec.vmnovel.ui.activity.detail.DetailViewModel.HeaderViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Runs when a watched observable fires. localFieldId is the slot passed to updateRegistration:
     * slot 3 holds the Book field, slot 9 the joined Boolean and the other slots Strings. An
     * unknown slot returns false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onField0Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onField1Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onField2Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onField3Changed((android.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book>) object, fieldId);
            case 4 :
                return onField4Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onField5Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onField6Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onField7Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onField8Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onField9Changed((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that an ObservableField reports from set(); it marks bit
     * 0x1 and returns true to ask for a rebind. Any other fieldId is ignored. The nine handlers
     * below follow the same rule, each with its own bit, doubling from 0x2 up to 0x200.
     */
    private boolean onField0Changed(android.databinding.ObservableField<java.lang.String> ViewModelVipText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onField1Changed(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onField2Changed(android.databinding.ObservableField<java.lang.String> ViewModelCategroy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onField3Changed(android.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> ViewModelBook, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onField4Changed(android.databinding.ObservableField<java.lang.String> ViewModelBriefText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onField5Changed(android.databinding.ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onField6Changed(android.databinding.ObservableField<java.lang.String> ViewModelJoinText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onField7Changed(android.databinding.ObservableField<java.lang.String> ViewModelTag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onField8Changed(android.databinding.ObservableField<java.lang.String> ViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onField9Changed(android.databinding.ObservableField<java.lang.Boolean> ViewModelJoined, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while the views
        // update sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one model even if setViewModel runs meanwhile.
        com.zalratec.vmnovel.ui.activity.detail.DetailViewModel.HeaderViewModel viewModel = this.viewModel;
        // Every value starts as null or 0, so a missing view model or field writes null text, null
        // commands and a zero color.
        java.lang.String viewModelVipTextGet = null;
        java.lang.String viewModelBookAuthorName = null;
        java.lang.String viewModelBookBookName = null;
        java.lang.String viewModelBookBookCover = null;
        int colorRoundViewModelJoinTrueColor7C57C5SharpColorWhite = 0;
        Drawable viewModelJoinDrawable = null;
        java.lang.String viewModelCategroyGet = null;
        java.lang.String viewModelDescGet = null;
        java.lang.String viewModelJoinTextGet = null;
        java.lang.String viewModelBriefTextGet = null;
        java.lang.String viewModelTagGet = null;
        java.lang.String viewModelStatusGet = null;
        java.lang.String viewModelTitleGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelVipClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelRatingClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelCommentClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelAuthorClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelTipClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelJoinClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelReadClickCommand = null;

        // 0xfff covers all twelve bits, and every apply test below falls within it. When no bit is
        // set, this read stage is skipped and no view is touched.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each mask pairs one field's own bit with 0xc00 (new model or full invalidation).
            // Example: if only the title changed, dirtyFlags is 0x2. Then 0x2 & 0xc02 is nonzero
            // and the title is read again, while 0x2 & 0xc01 is 0, so the VIP text is not.
            if ((dirtyFlags & 0xc01L) != 0) {
                    ObservableField<String> viewModelVipText = null;
                    if (viewModel != null) {
                        viewModelVipText = viewModel.getVipText();
                        viewModelVipClickCommand = viewModel.getVipClickCommand();
                    }
                    // updateRegistration moves slot 0's listener to the field returned now, or
                    // drops it when that is null. A replaced field then stops triggering rebinds.
                    updateRegistration(0, viewModelVipText);

                    if (viewModelVipText != null) {
                        viewModelVipTextGet = viewModelVipText.get();
                    }
            }
            // The click commands come from plain getters, not observables, so they are read again
            // only for a new model or a full invalidation.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        viewModelRatingClickCommand = viewModel.getRatingClickCommand();
                        viewModelCommentClickCommand = viewModel.getCommentClickCommand();
                        viewModelAuthorClickCommand = viewModel.getAuthorClickCommand();
                        viewModelTipClickCommand = viewModel.getTipClickCommand();
                    }
            }
            // 0xe40 combines the join-text bit 0x40, the joined bit 0x200 and 0xc00. The parent
            // DetailViewModel is fetched once and serves the join text, the joined flag and the
            // join and read commands.
            if ((dirtyFlags & 0xe40L) != 0) {

                    DetailViewModel detailViewModel = null;
                    if (viewModel != null) {
                        detailViewModel = viewModel.getDetailViewModel();
                    }

                if ((dirtyFlags & 0xc00L) != 0) {

                        if (detailViewModel != null) {
                            viewModelJoinClickCommand = detailViewModel.getJoinClickCommand();
                            viewModelReadClickCommand = detailViewModel.getReadClickCommand();
                        }
                }
                if ((dirtyFlags & 0xc40L) != 0) {

                        ObservableField<String> viewModelJoinText = null;
                        if (detailViewModel != null) {
                            viewModelJoinText = detailViewModel.getJoinText();
                        }
                        // Slot 6 listens on the parent's join text, so a label change wakes this
                        // binding even though the header model itself is unchanged.
                        updateRegistration(6, viewModelJoinText);

                        if (viewModelJoinText != null) {
                            viewModelJoinTextGet = viewModelJoinText.get();
                        }
                }
                if ((dirtyFlags & 0xe00L) != 0) {

                        ObservableField<Boolean> viewModelJoined = null;
                        if (detailViewModel != null) {
                            viewModelJoined = detailViewModel.getJoined();
                        }
                    updateRegistration(9, viewModelJoined);

                        // safeUnbox turns a null field or a null value into false, so a missing
                        // joined state renders the not-joined look.
                        boolean viewModelJoinedGet = ViewDataBinding.safeUnbox(viewModelJoined != null ? viewModelJoined.get() : null);
                    // records which branch of the join state was taken
                    if ((dirtyFlags & 0xe00L) != 0) {
                        if (viewModelJoinedGet) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        } else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }

                        // Example: joined true gives the sp_corner_detail3_join drawable and the
                        // _7C57C5 color resource; false gives sp_corner_detail3_join_false and
                        // white. Both are resolved through joinButton's resources.
                        viewModelJoinDrawable = ViewDataBinding.getDrawableFromResource(joinButton, viewModelJoinedGet ? R.drawable.sp_corner_detail3_join : R.drawable.sp_corner_detail3_join_false);
                        colorRoundViewModelJoinTrueColor7C57C5SharpColorWhite = ViewDataBinding.getColorFromResource(joinButton, viewModelJoinedGet ? R.color._7C57C5 : R.color.white);
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    ObservableField<String> viewModelTitle = null;
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);

                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    ObservableField<String> viewModelCategroy = null;
                    if (viewModel != null) {
                        viewModelCategroy = viewModel.getCategory();
                    }
                    updateRegistration(2, viewModelCategroy);

                    if (viewModelCategroy != null) {
                        viewModelCategroyGet = viewModelCategroy.get();
                    }
            }
            // Bit 0x8 fires when the Book object is replaced. Its three fields are read together,
            // so a null field or a null Book leaves cover, author and book name null.
            if ((dirtyFlags & 0xc08L) != 0) {

                    ObservableField<Books.Book> viewModelBook = null;
                    if (viewModel != null) {
                        viewModelBook = viewModel.getBook();
                    }
                    updateRegistration(3, viewModelBook);

                    Books.Book viewModelBookGet = null;
                    if (viewModelBook != null) {
                        viewModelBookGet = viewModelBook.get();
                    }

                    if (viewModelBookGet != null) {
                        viewModelBookBookCover = viewModelBookGet.book_cover;
                        viewModelBookAuthorName = viewModelBookGet.author_name;
                        viewModelBookBookName = viewModelBookGet.book_name;
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    ObservableField<String> viewModelBriefText = null;
                    if (viewModel != null) {
                        viewModelBriefText = viewModel.getBriefText();
                    }
                    updateRegistration(4, viewModelBriefText);

                    if (viewModelBriefText != null) {
                        viewModelBriefTextGet = viewModelBriefText.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    ObservableField<String> viewModelStatus = null;
                    if (viewModel != null) {
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateRegistration(5, viewModelStatus);

                    if (viewModelStatus != null) {
                        viewModelStatusGet = viewModelStatus.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    ObservableField<String> viewModelTag = null;
                    if (viewModel != null) {
                        viewModelTag = viewModel.getTag();
                    }
                    updateRegistration(7, viewModelTag);

                    if (viewModelTag != null) {
                        viewModelTagGet = viewModelTag.get();
                    }
            }
            // 0xd00 is the description bit 0x100 together with 0xc00.
            if ((dirtyFlags & 0xd00L) != 0) {

                    ObservableField<String> viewModelDesc = null;
                    if (viewModel != null) {
                        viewModelDesc = viewModel.getDesc();
                    }
                    updateRegistration(8, viewModelDesc);

                    if (viewModelDesc != null) {
                        viewModelDescGet = viewModelDesc.get();
                    }
            }
        }
        // The apply stage tests the same masks as the read stage, so each view receives only the
        // value computed above in this pass. The cover URI goes to setImageUri together with the
        // bg_book_normal drawable.
        if ((dirtyFlags & 0xc08L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.coverImage, viewModelBookBookCover, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.authorText, viewModelBookAuthorName);
            TextViewBindingAdapter.setText(this.bookNameText, viewModelBookBookName);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, viewModelTagGet);
        }
        // All seven click bindings are reset together under 0xc00, each with false and null as the
        // trailing arguments. tagText and tipLayout both receive the tip command.
        if ((dirtyFlags & 0xc00L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tagText, viewModelTipClickCommand, false, (java.lang.String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.authorLayout, viewModelAuthorClickCommand, false, (java.lang.String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.commentLayout, viewModelCommentClickCommand, false, (java.lang.String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ratingText, viewModelRatingClickCommand, false, (java.lang.String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tipLayout, viewModelTipClickCommand, false, (java.lang.String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.readButton, viewModelReadClickCommand, false, (java.lang.String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.joinButton, viewModelJoinClickCommand, false, (java.lang.String) null);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.categoryText, viewModelCategroyGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.descText, viewModelDescGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Only vipIcon passes a live value, the current VIP text, as the fourth argument. That
            // is why it is rebound when the text changes (0x1) as well as for a new model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.vipIcon, viewModelVipClickCommand, false, viewModelVipTextGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, viewModelBriefTextGet);
        }
        // Background and text color follow only the joined state (0xe00), while the label below
        // follows the join text (0xc40). The two can change independently of each other.
        if ((dirtyFlags & 0xe00L) != 0) {
            ViewBindingAdapter.setBackground(this.joinButton, viewModelJoinDrawable);
            this.joinButton.setTextColor(colorRoundViewModelJoinTrueColor7C57C5SharpColorWhite);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.joinButton, viewModelJoinTextGet);
        }
    }
    /**
     * Uses the default binding component and delegates to the four-argument overload.
     */
    @NonNull
    public static DetailHeader3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Hands header_detail_3 to DataBindingUtil.inflate, which attaches the result to root only
     * when attachToRoot is true.
     */
    @NonNull
    public static DetailHeader3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DetailHeader3Binding) DataBindingUtil.inflate(inflater, com.zalratec.vmnovel.R.layout.header_detail_3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DetailHeader3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then goes through bind, so the layout tag check still runs.
     */
    @NonNull
    public static DetailHeader3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalratec.vmnovel.R.layout.header_detail_3, null, false), bindingComponent);
    }
    @NonNull
    public static DetailHeader3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root tag "layout/header_detail_3_0" names the layout these view slots belong to. Any
     * other tag, including none, throws a RuntimeException carrying that tag instead of wiring the
     * wrong views.
     */
    @NonNull
    public static DetailHeader3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/header_detail_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailHeader3Binding(bindingComponent, view);
    }
}
