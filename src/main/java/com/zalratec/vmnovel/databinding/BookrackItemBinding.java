/*
 * Binds one bookrack list row to a BookItemViewModel and keeps its cover, texts, tag icon,
 * visibilities and click handlers in step with the model's observables. Each of the thirteen
 * observed values, plus the model variable and a full invalidation, owns one bit in mDirtyFlags.
 * The on*Changed callbacks and the setters set bits and request a rebind. executeBindings then
 * takes and clears the bits in one step, re-reads only the values whose bits are set, and writes
 * only the matching views. The static inflate and bind factories build an instance from the
 * it_bookrack_list layout.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.ads.BookItemViewModel;

public class BookrackItemBinding extends ViewDataBinding {

    /**
     * Holds no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression, so mapBindings finds them by id
     * rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts cardView into slot 11 of the bindings array. Slots 0 to 10 are the views that have
        // expressions.
        sViewsWithIds.put(R.id.cardView, 11);
    }

    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final ImageView ivBadge;
    /**
     * May be null. Every read in executeBindings checks for null first, so a null model leaves
     * texts null and visibilities at 0.
     */
    @Nullable
    private BookItemViewModel mViewModel;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvAuthorStatus;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final View divider;
    /**
     * Bit layout: 0x1 to 0x1000 are the observed fields in localFieldId order 0 to 12, 0x2000 is
     * the model variable and 0x4000 is a full invalidation. It starts at -1, so every bit is set
     * until the first bind.
     */
    private long mDirtyFlags = -1L;

    public BookrackItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of observable slots, matching localFieldIds 0 to 12 in onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 13);
        // 12 is the length of the bindings array, so indices 0 to 11 are valid, with 11 the
        // id-only cardView.
        final Object[] bindings = mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[11];
        this.tvStatus = (TextView) bindings[2];
        // Clears the tag that mapBindings used to locate this view, so the view's tag is free for
        // other uses.
        this.tvStatus.setTag(null);
        this.ivVip = (ImageView) bindings[3];
        this.ivVip.setTag(null);
        this.ivBadge = (ImageView) bindings[4];
        this.ivBadge.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivCover = (ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.tvSubtitle = (TextView) bindings[7];
        this.tvSubtitle.setTag(null);
        this.tvBookName = (TextView) bindings[5];
        this.tvBookName.setTag(null);
        this.tvLabel = (TextView) bindings[8];
        this.tvLabel.setTag(null);
        this.tvAuthorStatus = (TextView) bindings[9];
        this.tvAuthorStatus.setTag(null);
        this.tvAuthor = (TextView) bindings[6];
        this.tvAuthor.setTag(null);
        this.divider = (View) bindings[10];
        this.divider.setTag(null);
        // Links the root view back to this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // 标记为脏
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits rather than ORing them in. 0x4000 alone is enough because every
            // mask in executeBindings includes 0x4000.
            mDirtyFlags = 0x4000L;
        }
        // Only schedules executeBindings; views change when the pending bind runs, not on return.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any dirty bit, from any source, is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the same id that setViewModel announces through notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (2 == variableId) {
            setViewModel((BookItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BookItemViewModel ViewModel) {
        // Stores the model before setting 0x2000, so the scheduled pass reads the new model and
        // re-registers every slot against it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that variable 2 has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public BookItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSelfViewChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onShowImgChanged((ObservableField<Integer>) object, fieldId);
            case 2:
                return onShowBottomLineChanged((ObservableField<Integer>) object, fieldId);
            case 3:
                return onBookChanged((ObservableField<Books.Book>) object, fieldId);
            case 4:
                return onShowAddChanged((ObservableField<Integer>) object, fieldId);
            case 5:
                return onShowNewChanged((ObservableField<Integer>) object, fieldId);
            case 6:
                return onShowFreeImgChanged((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onShowAuthorChanged((ObservableField<Integer>) object, fieldId);
            case 8:
                return onBookReadedChanged((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 9:
                return onUpdateTimeChanged((ObservableField<String>) object, fieldId);
            case 10:
                return onShowRecommendChanged((ObservableField<Integer>) object, fieldId);
            case 11:
                return onNewestChapterChanged((ObservableField<String>) object, fieldId);
            case 12:
                return onBookReadedColorChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, only fieldId 0, the whole-value notification, marks the slot's
     * bit; other field ids are ignored and return false.
     */
    private boolean onSelfViewChanged(ObservableField<String> selfView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowImgChanged(ObservableField<Integer> showImg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowBottomLineChanged(ObservableField<Integer> showBottomLine, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBookChanged(ObservableField<Books.Book> book, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowAddChanged(ObservableField<Integer> showAdd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowNewChanged(ObservableField<Integer> showNew, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowFreeImgChanged(ObservableField<Boolean> showFreeImg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowAuthorChanged(ObservableField<Integer> showAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Receives LiveData changes for slot 8 in the same way, setting 0x100.
     */
    private boolean onBookReadedChanged(android.arch.lifecycle.MutableLiveData<String> bookReaded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onUpdateTimeChanged(ObservableField<String> updateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowRecommendChanged(ObservableField<Integer> showRecommend, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onNewestChapterChanged(ObservableField<String> newestChapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onBookReadedColorChanged(ObservableField<Integer> bookReadedColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the same lock the setters use. A change that arrives
        // during this pass sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelfViewGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowImg = 0;
        Books.Book viewModelBookGet = null;
        java.lang.String viewModelBookBookCover = null;
        java.lang.String viewModelBookBookName = null;
        boolean viewModelShowFreeImgGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowAdd = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowNew = 0;
        java.lang.String viewModelBookReadedGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowBottomLine = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowAuthor = 0;
        java.lang.String viewModelUpdateTimeGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowRecommend = 0;
        // Reads the model once, so the whole pass works from one model even if setViewModel runs
        // meanwhile.
        com.zalratec.vmnovel.ui.ads.BookItemViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBookReadedColor = 0;
        int ivVipDrawableRes = 0;
        java.lang.String viewModelNewestChapterGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelItemClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelItemLongClickCommand = null;
        Drawable ivVipDrawable = null;

        // 0x7fff covers all 15 bits, so a pass with nothing dirty skips every read.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each mask is that slot's own bit plus 0x2000 and 0x4000. For example, if only
            // showNew changed, the flags are 0x20; just the 0x6020 block matches, and only
            // tvLabel's visibility is rewritten.
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableField<String> viewModelSelfView = null;
                if (viewModel != null) {
                    viewModelSelfView = viewModel.getSelfView();
                    // The click command is read inside the slot 0 block, so it is refreshed
                    // whenever the self-view value or the model changes.
                    viewModelItemClickCommand = viewModel.getItemClickCommand();
                }
                // Moves slot 0's listener onto this observable; a null model passes null and so
                // leaves nothing observed in that slot.
                updateRegistration(0, viewModelSelfView);
                viewModelSelfViewGet = viewModelSelfView != null ? viewModelSelfView.get() : null;
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField<Integer> viewModelShowImg = null;
                if (viewModel != null) {
                    viewModelShowImg = viewModel.getShowImg();
                }
                updateRegistration(1, viewModelShowImg);
                // safeUnbox turns a null Integer into 0.
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowImg = ViewDataBinding.safeUnbox(viewModelShowImg != null ? viewModelShowImg.get() : null);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableField<Integer> viewModelShowBottomLine = null;
                if (viewModel != null) {
                    viewModelShowBottomLine = viewModel.getShowBottomLine();
                }
                updateRegistration(2, viewModelShowBottomLine);
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowBottomLine = ViewDataBinding.safeUnbox(viewModelShowBottomLine != null ? viewModelShowBottomLine.get() : null);
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField<Books.Book> viewModelBook = null;
                if (viewModel != null) {
                    viewModelBook = viewModel.getBook();
                }
                updateRegistration(3, viewModelBook);
                // A missing model or book leaves cover and name null, which clears the name text.
                if (viewModelBook != null) {
                    viewModelBookGet = viewModelBook.get();
                }
                if (viewModelBookGet != null) {
                    viewModelBookBookCover = viewModelBookGet.book_cover;
                    viewModelBookBookName = viewModelBookGet.book_name;
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField<Integer> viewModelShowAdd = null;
                if (viewModel != null) {
                    viewModelShowAdd = viewModel.getShowAdd();
                }
                updateRegistration(4, viewModelShowAdd);
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowAdd = ViewDataBinding.safeUnbox(viewModelShowAdd != null ? viewModelShowAdd.get() : null);
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField<Integer> viewModelShowNew = null;
                if (viewModel != null) {
                    viewModelShowNew = viewModel.getShowNew();
                }
                updateRegistration(5, viewModelShowNew);
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowNew = ViewDataBinding.safeUnbox(viewModelShowNew != null ? viewModelShowNew.get() : null);
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<Boolean> viewModelShowFreeImg = null;
                if (viewModel != null) {
                    viewModelShowFreeImg = viewModel.getShowFreeImg();
                }
                updateRegistration(6, viewModelShowFreeImg);
                // A null Boolean unboxes to false, which picks the VIP tag drawable.
                viewModelShowFreeImgGet = ViewDataBinding.safeUnbox(viewModelShowFreeImg != null ? viewModelShowFreeImg.get() : null);
                if (viewModelShowFreeImgGet) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
                // free books get the free tag, all others the VIP tag
                ivVipDrawableRes = viewModelShowFreeImgGet ? R.drawable.ic_tag_free : R.drawable.ic_tag_vip;
                ivVipDrawable = getDrawableFromResource(this.ivVip, ivVipDrawableRes);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<Integer> viewModelShowAuthor = null;
                if (viewModel != null) {
                    viewModelShowAuthor = viewModel.getShowAuthor();
                }
                updateRegistration(7, viewModelShowAuthor);
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowAuthor = ViewDataBinding.safeUnbox(viewModelShowAuthor != null ? viewModelShowAuthor.get() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                android.arch.lifecycle.MutableLiveData<String> viewModelBookReaded = null;
                if (viewModel != null) {
                    viewModelBookReaded = viewModel.getBookReaded();
                }
                // The LiveData is registered through updateLiveDataRegistration, which observes it
                // through the binding's lifecycle owner rather than with a property callback.
                updateLiveDataRegistration(8, viewModelBookReaded);
                if (viewModelBookReaded != null) {
                    viewModelBookReadedGetValue = viewModelBookReaded.getValue();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableField<String> viewModelUpdateTime = null;
                if (viewModel != null) {
                    viewModelUpdateTime = viewModel.getUpdateTime();
                }
                updateRegistration(9, viewModelUpdateTime);
                if (viewModelUpdateTime != null) {
                    viewModelUpdateTimeGet = viewModelUpdateTime.get();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField<Integer> viewModelShowRecommend = null;
                if (viewModel != null) {
                    viewModelShowRecommend = viewModel.getShowRecommend();
                }
                updateRegistration(10, viewModelShowRecommend);
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowRecommend = ViewDataBinding.safeUnbox(viewModelShowRecommend != null ? viewModelShowRecommend.get() : null);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<String> viewModelNewestChapter = null;
                if (viewModel != null) {
                    viewModelNewestChapter = viewModel.getNewestChapter();
                }
                updateRegistration(11, viewModelNewestChapter);
                if (viewModelNewestChapter != null) {
                    viewModelNewestChapterGet = viewModelNewestChapter.get();
                }
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField<Integer> viewModelBookReadedColor = null;
                if (viewModel != null) {
                    viewModelBookReadedColor = viewModel.getBookReadedColor();
                }
                updateRegistration(12, viewModelBookReadedColor);
                androidxDatabindingViewDataBindingSafeUnboxViewModelBookReadedColor = ViewDataBinding.safeUnbox(viewModelBookReadedColor != null ? viewModelBookReadedColor.get() : null);
            }
            // The long-click command has no observable of its own, so it is re-read only when the
            // model changes or on a full invalidation.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                viewModelItemLongClickCommand = viewModel.getItemLongClickCommand();
            }
        }
        // Writing phase: each check repeats the mask of the reading block above, so a view is
        // touched only in a pass where its value was freshly computed.
        if ((dirtyFlags & 0x6000L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.rootLayout, viewModelItemLongClickCommand);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // Passes the self-view string together with the command to the click adapter.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelItemClickCommand, false, viewModelSelfViewGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // The unboxed int goes straight to setVisibility, so the observable must hold a View
            // visibility constant; a null value gives 0, which is View.VISIBLE.
            this.ivCover.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowAuthor);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivCover, viewModelBookBookCover, 0);
            TextViewBindingAdapter.setText(this.tvBookName, viewModelBookBookName);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivVip, ivVipDrawable);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.divider.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowImg);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.tvAuthorStatus, viewModelBookReadedGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.ivVip.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowBottomLine);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelNewestChapterGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.tvAuthor, viewModelUpdateTimeGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            this.ivBadge.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowRecommend);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.tvStatus.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowAdd);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.tvLabel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowNew);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // The unboxed int is used as a color. A null value gives 0, which is fully
            // transparent.
            this.tvAuthorStatus.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelBookReadedColor);
        }
    }

    @NonNull
    public static BookrackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then passes the root
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.it_bookrack_list, null, false), bindingComponent);
    }

    @NonNull
    public static BookrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding. attachToRoot decides
        // whether the row is added to root.
        return (BookrackItemBinding) DataBindingUtil.<BookrackItemBinding>inflate(inflater, R.layout.it_bookrack_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BookrackItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookrackItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated it_bookrack_list. Any other tag, including
        // null, raises a RuntimeException that shows the tag found.
        if (!"layout/it_bookrack_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookrackItemBinding(bindingComponent, view);
    }
}
