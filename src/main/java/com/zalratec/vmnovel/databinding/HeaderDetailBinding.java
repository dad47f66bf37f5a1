/*
 * Binds a book detail header layout to a DetailViewModel.HeaderViewModel. The handler's observable
 * fields supply the title, book, brief text, tag, synopsis line limit and expanded state, and its
 * commands and those of its parent view model become click handlers. Each observed field has a
 * registration slot from 0 to 5 and a dirty bit from 0x1 to 0x20. setDetailHandler sets bit 0x40
 * and invalidateAll sets 0x80. Changes only set bits and request a rebind; executeBindings later
 * reads and clears the bits under the object lock and touches only views whose masks match.
 * Instances come from the inflate and bind factories.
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
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public class HeaderDetailBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that are only looked up, never bound, to fixed slots 12 to 17 of
        // the bindings array, after the bound views in slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 12);
        sViewsWithIds.put(R.id.llfun, 13);
        sViewsWithIds.put(R.id.view_divider_1, 14);
        sViewsWithIds.put(R.id.ll_status, 15);
        sViewsWithIds.put(R.id.llMoreChapter, 16);
        sViewsWithIds.put(R.id.view_divider_2, 17);
    }
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView bookCover;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final LinearLayout llMoreChapter;
    @NonNull
    public final LinearLayout llStatus;
    @NonNull
    public final LinearLayout llfun;
    /**
     * Slot 0 of the bindings array is the layout root; it stays private because no expression
     * targets it.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView bookStatusIcon;
    @NonNull
    private final TextView bookStatusText;
    @NonNull
    public final TextView detailAuthor;
    @NonNull
    public final TextView detailLastModifyChapterTv;
    @NonNull
    public final TextView detailSynposis;
    @NonNull
    public final TextView detailTitle;
    @NonNull
    public final TextView menu;
    @NonNull
    public final TextView llMore;
    @NonNull
    public final TextView detailUpdateChapterTv;
    @NonNull
    public final View vDividerBelowFun;
    @NonNull
    public final View vDividerCenter;
    // variables
    @Nullable
    private DetailViewModel.HeaderViewModel mDetailHandler;
    // dirty flags, one bit per observed field plus the handler variable
    private long mDirtyFlags = -1L;

    /**
     * Must run on the inflated header_detail root, because the slot indices below assume that
     * layout's structure.
     */
    public HeaderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable registration slots, matching the local field ids 0 to
        // 5 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // Walks the view tree into an 18-entry array. Views listed in sViewsWithIds are found by
        // id, and the rest by their binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[12];
        this.bookCover = (ImageView) bindings[1];
        // Clearing the binding tag after lookup leaves the view's tag free for other use; the same
        // is done for every bound view below.
        this.bookCover.setTag(null);
        this.arrow = (ImageView) bindings[8];
        this.arrow.setTag(null);
        this.llMoreChapter = (LinearLayout) bindings[16];
        this.llStatus = (LinearLayout) bindings[15];
        this.llfun = (LinearLayout) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bookStatusIcon = (ImageView) bindings[10];
        this.bookStatusIcon.setTag(null);
        this.bookStatusText = (TextView) bindings[11];
        this.bookStatusText.setTag(null);
        this.detailAuthor = (TextView) bindings[3];
        this.detailAuthor.setTag(null);
        this.detailLastModifyChapterTv = (TextView) bindings[4];
        this.detailLastModifyChapterTv.setTag(null);
        this.detailSynposis = (TextView) bindings[7];
        this.detailSynposis.setTag(null);
        this.detailTitle = (TextView) bindings[2];
        this.detailTitle.setTag(null);
        this.menu = (TextView) bindings[9];
        this.menu.setTag(null);
        this.llMore = (TextView) bindings[6];
        this.llMore.setTag(null);
        this.detailUpdateChapterTv = (TextView) bindings[5];
        this.detailUpdateChapterTv.setTag(null);
        this.vDividerBelowFun = (View) bindings[14];
        this.vDividerCenter = (View) bindings[17];
        // Tags the root with this binding so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Forces the first pass to bind every view, because 0x80 matches every mask tested in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x80 alone already selects every
                // branch; the next executeBindings pass clears it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change was recorded but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the binding unchanged and returns
        // false so the caller knows it was not handled.
        if (2 == variableId) {
            setDetailHandler((DetailViewModel.HeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailHandler(@Nullable DetailViewModel.HeaderViewModel DetailHandler) {
        // The handler is stored before the lock is taken, so a concurrent executeBindings may
        // already see the new handler before bit 0x40 is set; the rebind requested below still
        // runs with both.
        this.mDetailHandler = DetailHandler;
        synchronized(this) {
            // Bit 0x40 is part of every mask in executeBindings, so a new handler re-reads all its
            // fields and re-registers all six observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public DetailViewModel.HeaderViewModel getDetailHandler() {
        return mDetailHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so slot 3 is the tag field, not
        // the fourth declared handler getter. A slot outside 0 to 5 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailHandlerTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDetailHandlerBook((ObservableField<Books.Book>) object, fieldId);
            case 2 :
                return onChangeDetailHandlerBriefText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDetailHandlerTag((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeDetailHandlerMaxLines((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeDetailHandlerExpanded((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailHandlerTitle(ObservableField<String> DetailHandlerTitle, int fieldId) {
        // ObservableField reports its change as BR._all. Any other field id is ignored and returns
        // false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailHandlerBook(ObservableField<Books.Book> DetailHandlerBook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailHandlerBriefText(ObservableField<String> DetailHandlerBriefText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailHandlerTag(ObservableField<String> DetailHandlerTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailHandlerMaxLines(ObservableField<Integer> DetailHandlerMaxLines, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailHandlerExpanded(ObservableField<Boolean> DetailHandlerExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset inside the lock, so a change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel.HeaderViewModel detailHandler = mDetailHandler;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> tipClickCommandForStatus = null;
        Drawable arrowDrawable = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> synopsisClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> tipClickCommandForMenu = null;
        String bookName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> moreClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> labelClickCommand = null;
        String bookCoverUrl = null;
        String bookBrief = null;
        String authorName = null;
        String menuText = null;
        String updateChapterText = null;
        String lastModifyChapterText = null;
        int maxLines = 0;

        // 0xff covers all eight dirty bits, so the whole read phase is skipped when nothing is
        // pending.
        if ((dirtyFlags & 0xffL) != 0) {

            // Commands come from the handler object itself, so they are re-read only when the
            // handler changes or everything is invalidated, not when one of its fields fires.
            if ((dirtyFlags & 0xc0L) != 0 && detailHandler != null) {
                tipClickCommandForStatus = detailHandler.getTipClickCommand();
                tipClickCommandForMenu = detailHandler.getTipClickCommand();
                synopsisClickCommand = detailHandler.getSynopsisClickCommand();
            }
            // 0xc8 is tag | handler | all. For example, a tag-only change gives flags 0x08, which
            // matches here and at the setText for detailUpdateChapterTv, and nowhere else.
            if ((dirtyFlags & 0xc8L) != 0) {
                DetailViewModel viewModel = null;
                if (detailHandler != null) {
                    viewModel = detailHandler.getDetailViewModel();
                }
                if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                    labelClickCommand = viewModel.getLabelClickCommand();
                    moreClickCommand = viewModel.getMoreClickCommand();
                }
                ObservableField<String> detailHandlerTag = null;
                if (viewModel != null) {
                    detailHandlerTag = detailHandler.getTag();
                }
                // Moves slot 3's listener to the current observable. Passing null drops the old
                // listener, so a removed handler stops triggering rebinds.
                updateRegistration(3, detailHandlerTag);
                if (detailHandlerTag != null) {
                    updateChapterText = detailHandlerTag.get();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> detailHandlerTitle = null;
                if (detailHandler != null) {
                    detailHandlerTitle = detailHandler.getTitle();
                }
                updateRegistration(0, detailHandlerTitle);
                if (detailHandlerTitle != null) {
                    menuText = detailHandlerTitle.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<Books.Book> detailHandlerBook = null;
                if (detailHandler != null) {
                    detailHandlerBook = detailHandler.getBook();
                }
                updateRegistration(1, detailHandlerBook);
                Books.Book book = null;
                if (detailHandlerBook != null) {
                    book = detailHandlerBook.get();
                }
                // With no book, all four strings stay null, so the cover and the three texts are
                // cleared rather than keeping stale values.
                if (book != null) {
                    bookCoverUrl = book.book_cover;
                    bookBrief = book.book_brief;
                    authorName = book.author_name;
                    bookName = book.book_name;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> detailHandlerBriefText = null;
                if (detailHandler != null) {
                    detailHandlerBriefText = detailHandler.getBriefText();
                }
                updateRegistration(2, detailHandlerBriefText);
                if (detailHandlerBriefText != null) {
                    lastModifyChapterText = detailHandlerBriefText.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Integer> detailHandlerMaxLines = null;
                if (detailHandler != null) {
                    detailHandlerMaxLines = detailHandler.getSynopsisMaxLines();
                }
                updateRegistration(4, detailHandlerMaxLines);
                // safeUnbox turns a null handler, field or value into 0, so setMaxLines below then
                // receives 0.
                maxLines = safeUnbox(detailHandlerMaxLines != null ? detailHandlerMaxLines.get() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<Boolean> detailHandlerExpanded = null;
                if (detailHandler != null) {
                    detailHandlerExpanded = detailHandler.getSynopsisExpanded();
                }
                updateRegistration(5, detailHandlerExpanded);
                // A missing handler or unset value unboxes to false, which selects the collapsed
                // arrow.
                boolean expanded = safeUnbox(detailHandlerExpanded != null ? detailHandlerExpanded.get() : null);

                if ((dirtyFlags & 0xe0L) != 0) {
                    dirtyFlags |= expanded ? 0x200L : 0x100L;
                }

                // expanded synopsis shows the "up" arrow, collapsed the "down" arrow
                arrowDrawable = expanded
                    ? getDrawableFromResource(this.arrow, R.drawable.ic_detail_arrow_top)
                    : getDrawableFromResource(this.arrow, R.drawable.ic_detail_arrow_bottom);
            }
        }
        // Writes run in a separate phase after all values are read, each guarded by the same mask
        // as its read. Skipped branches keep their null or zero defaults, but their writes are
        // skipped too.
        if ((dirtyFlags & 0xc2L) != 0) {
                // The book_cover URL is handed to the library adapter together with bg_book_normal
                // as its drawable resource.
                me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.bookCover, bookCoverUrl, R.drawable.bg_book_normal);
                TextViewBindingAdapter.setText(this.detailAuthor, authorName);
                TextViewBindingAdapter.setText(this.detailSynposis, bookBrief);
                TextViewBindingAdapter.setText(this.detailTitle, bookName);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.arrow, arrowDrawable);
        }
        // Click commands are rebound only on handler change or full invalidation. Both status
        // views share one tip command, and the synopsis alone passes true for the boolean argument
        // that the others set to false.
        if ((dirtyFlags & 0xc0L) != 0) {
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.bookStatusIcon, tipClickCommandForStatus, (boolean) false, (java.lang.String) null );
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.bookStatusText, tipClickCommandForStatus, (boolean) false, (java.lang.String) null );
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.detailSynposis, synopsisClickCommand, safeUnbox(Boolean.TRUE), (java.lang.String) null );
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.menu, tipClickCommandForMenu, (boolean) false, (java.lang.String) null );
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llMore, moreClickCommand, (boolean) false, (java.lang.String) null );
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.detailUpdateChapterTv, labelClickCommand, (boolean) false, (java.lang.String) null );
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                TextViewBindingAdapter.setText(this.detailLastModifyChapterTv, lastModifyChapterText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                // This runs after the book branch at 353, so when both fire in one pass, the
                // synopsis text is set before its line limit.
                this.detailSynposis.setMaxLines(maxLines);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                TextViewBindingAdapter.setText(this.menu, menuText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                TextViewBindingAdapter.setText(this.detailUpdateChapterTv, updateChapterText);
        }
    }

    @NonNull
    public static HeaderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates header_detail and returns the binding created for that layout,
        // so the cast holds only for this layout id.
        return (HeaderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.header_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check there also
        // applies to this path.
        return bind(inflater.inflate(R.layout.header_detail, null, false), bindingComponent);
    }

    @NonNull
    public static HeaderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is the one data binding puts on this layout's root. Any other view,
        // including one with a null tag, is rejected with a RuntimeException before any slot casts
        // in the constructor can fail.
        if (!"layout/header_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderDetailBinding(bindingComponent, view);
    }

}
