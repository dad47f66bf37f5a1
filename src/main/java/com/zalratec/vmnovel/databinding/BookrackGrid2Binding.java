/*
 * Binds one bookrack grid item layout to a BookItemViewModel: it looks up nine views, watches nine
 * observable values on the model, and pushes their current values into view text, images,
 * visibility and click handlers. Changes are tracked as bits in mDirtyFlags. Each observable's
 * change callback, setViewModel and invalidateAll set bits and request a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views whose masks they hit. It also
 * re-registers each observable it reads, which keeps the change callbacks firing after the model
 * or one of its fields is replaced.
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

public class BookrackGrid2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // cardView has no binding expression, so it is found by its id and stored at slot 8 of the
        // binding array, after the eight tagged views in slots 0 to 7.
        sViewsWithIds.put(R.id.cardView, 8);
    }
    // views
    private long mDirtyFlags = -1L;
    @NonNull
    public final CardView cardView;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView bookCover;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView countView;
    @NonNull
    private final ImageView tagView;
    @NonNull
    private final ImageView rankView;
    @NonNull
    private final ImageView badgeView;
    @NonNull
    public final TextView nameView;
    // variables
    @Nullable
    private BookItemViewModel mViewModel;

    /**
     * The 9 passed to super is the number of observable slots (local field ids 0 to 8) shared by
     * updateRegistration and onFieldChange; the 9 passed to mapBindings is the number of views in
     * the bindings array.
     */
    public BookrackGrid2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 9);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[8];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to locate each view leaves the views' tags free
        // for other use.
        this.rootLayout.setTag(null);
        this.bookCover = (ImageView) bindings[1];
        this.bookCover.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.countView = (TextView) bindings[3];
        this.countView.setTag(null);
        this.tagView = (ImageView) bindings[4];
        this.tagView.setTag(null);
        this.rankView = (ImageView) bindings[5];
        this.rankView.setTag(null);
        this.badgeView = (ImageView) bindings[6];
        this.badgeView.setTag(null);
        this.nameView = (TextView) bindings[7];
        this.nameView.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then replaces the initial
        // -1 (every bit set) with the single invalidate-all bit and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1024 is bit 0x400, which only this method sets; every mask in executeBindings
                // includes it, so the next pass refreshes every view and re-registers every
                // observable.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag being set until executeBindings copies and clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for viewModel; any other id is left untouched and reported back as
        // false.
        if (2 == variableId) {
            setViewModel((BookItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BookItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every group mask in executeBindings, so a new view model, or
            // null, makes the next pass re-read all nine fields and move all nine registrations.
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners on this binding that the viewModel variable changed, then schedules
        // the rebind that applies it.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public BookItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passes to updateRegistration, so
        // each case's cast must match the type registered in that slot; a mismatch would only fail
        // at the cast. Slot n maps to dirty bit 1 << n.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelfView((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowBottomLine((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBook((ObservableField<Books.Book>) object, fieldId);
            case 3 :
                return onChangeViewModelShowAdd((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelShowNew((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelShowFreeImg((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelShowAuthor((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelBookReadedPercent((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelShowRecommend((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the nine handlers accepts only fieldId 0, the whole-value notification that
     * ObservableField.set and a LiveData update deliver. It sets the one bit for its slot and
     * returns true; any other fieldId returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelSelfView(ObservableField<String> ViewModelSelfView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBottomLine(ObservableField<Integer> ViewModelShowBottomLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBook(ObservableField<Books.Book> ViewModelBook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAdd(ObservableField<Integer> ViewModelShowAdd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNew(ObservableField<Integer> ViewModelShowNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFreeImg(ObservableField<Boolean> ViewModelShowFreeImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAuthor(ObservableField<Integer> ViewModelShowAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookReadedPercent(android.arch.lifecycle.MutableLiveData<String> ViewModelBookReadedPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRecommend(ObservableField<Integer> ViewModelShowRecommend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 to 0x100 are slots 0 to 8 (selfView, showBottomLine, book, showAdd, showNew,
     * showFreeImg, showAuthor, bookReadedPercent, showRecommend), 0x200 is the view model, and
     * 0x400 is invalidate-all. Each group mask is 0x600 plus one slot bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets its bit again and is applied by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookItemViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelItemClickCommand = null;
        int viewModelShowAuthorGetValue = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelItemLongClickCommand = null;
        java.lang.String viewModelSelfViewGet = null;
        Drawable viewModelShowFreeImgDrawable = null;
        java.lang.String viewModelBookBook_cover = null;
        java.lang.String viewModelBookBook_name = null;
        int viewModelShowAddGetValue = 0;
        int viewModelShowBottomLineGetValue = 0;
        java.lang.String viewModelBookReadedPercentGetValue = null;
        int viewModelShowRecommendGetValue = 0;
        int viewModelShowNewGetValue = 0;

        // 0x7ff covers bits 0 to 10, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Worked example: a showNew change sets only 0x10. Of the group masks, only 0x610
            // contains that bit, so only the showNew group runs and only badgeView's visibility is
            // updated. After invalidateAll, 0x400 matches every mask.
            if ((dirtyFlags & 0x601L) != 0) {
                    ObservableField<String> viewModelSelfView = null;

                    if (viewModel != null) {
                        // read viewModel.selfView
                        viewModelSelfView = viewModel.getSelfView();
                        // read viewModel.itemClickCommand
                        viewModelItemClickCommand = viewModel.getItemClickCommand();
                    }

                    // Moves the slot-0 listener from the previously registered field to this one;
                    // null just removes it. A selfView that is later replaced on the model is then
                    // no longer watched.
                    updateRegistration(0, viewModelSelfView);

                    if (viewModelSelfView != null) {
                        // read viewModel.selfView.get()
                        viewModelSelfViewGet = viewModelSelfView.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    ObservableField<Integer> viewModelShowBottomLine = null;

                    if (viewModel != null) {
                        // read viewModel.showBottomLine
                        viewModelShowBottomLine = viewModel.getShowBottomLine();
                    }

                    updateRegistration(1, viewModelShowBottomLine);

                    // read ViewDataBinding.safeUnbox(viewModel.showBottomLine.get())
                    viewModelShowBottomLineGetValue = ViewDataBinding.safeUnbox(viewModelShowBottomLine != null ? viewModelShowBottomLine.get() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    ObservableField<Books.Book> viewModelBook_ = null;
                    Books.Book viewModelBook = null;

                    if (viewModel != null) {
                        // read viewModel.book
                        viewModelBook_ = viewModel.getBook();
                    }

                    updateRegistration(2, viewModelBook_);

                    if (viewModelBook_ != null) {
                        // read viewModel.book.get()
                        viewModelBook = viewModelBook_.get();
                    }

                    // With no book, the cover URL and the name stay null, so the cover falls back
                    // to its placeholder and nameView shows no text.
                    if (viewModelBook != null) {
                        // read viewModel.book.get().book_cover
                        viewModelBookBook_cover = viewModelBook.book_cover;
                        // read viewModel.book.get().book_name
                        viewModelBookBook_name = viewModelBook.book_name;
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    ObservableField<Integer> viewModelShowAdd = null;

                    if (viewModel != null) {
                        // read viewModel.showAdd
                        viewModelShowAdd = viewModel.getShowAdd();
                    }

                    updateRegistration(3, viewModelShowAdd);

                    // read ViewDataBinding.safeUnbox(viewModel.showAdd.get())
                    viewModelShowAddGetValue = ViewDataBinding.safeUnbox(viewModelShowAdd != null ? viewModelShowAdd.get() : null);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    ObservableField<Integer> viewModelShowNew = null;

                    if (viewModel != null) {
                        // read viewModel.showNew
                        viewModelShowNew = viewModel.getShowNew();
                    }

                    updateRegistration(4, viewModelShowNew);

                    // read ViewDataBinding.safeUnbox(viewModel.showNew.get())
                    viewModelShowNewGetValue = ViewDataBinding.safeUnbox(viewModelShowNew != null ? viewModelShowNew.get() : null);
            }
            // A null field or null value unboxes to false here, which selects ic_tag_vip; only a
            // true value gives ic_tag_free.
            if ((dirtyFlags & 0x620L) != 0) {
                    ObservableField<Boolean> viewModelShowFreeImg = null;

                    if (viewModel != null) {
                        // read viewModel.showFreeImg
                        viewModelShowFreeImg = viewModel.getShowFreeImg();
                    }

                    updateRegistration(5, viewModelShowFreeImg);

                    // read ViewDataBinding.safeUnbox(viewModel.showFreeImg.get())
                    boolean viewModelShowFreeImgGet = ViewDataBinding.safeUnbox(viewModelShowFreeImg != null ? viewModelShowFreeImg.get() : null);
                // marks which drawable branch was taken
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelShowFreeImgGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read viewModel.showFreeImg.get() ? @drawable/ic_tag_free : @drawable/ic_tag_vip
                    viewModelShowFreeImgDrawable = getDrawableFromResource(this.tagView, viewModelShowFreeImgGet ? R.drawable.ic_tag_free : R.drawable.ic_tag_vip);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    ObservableField<Integer> viewModelShowAuthor = null;

                    if (viewModel != null) {
                        // read viewModel.showAuthor
                        viewModelShowAuthor = viewModel.getShowAuthor();
                    }

                    updateRegistration(6, viewModelShowAuthor);

                    // read ViewDataBinding.safeUnbox(viewModel.showAuthor.get())
                    viewModelShowAuthorGetValue = ViewDataBinding.safeUnbox(viewModelShowAuthor != null ? viewModelShowAuthor.get() : null);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    android.arch.lifecycle.MutableLiveData<String> viewModelBookReadedPercent = null;

                    if (viewModel != null) {
                        // read viewModel.bookReadedPercent
                        viewModelBookReadedPercent = viewModel.getBookReadedPercent();
                    }

                    // bookReadedPercent is a MutableLiveData, so it uses the LiveData registration
                    // for slot 7; its updates reach onFieldChange with the same fieldId 0.
                    updateLiveDataRegistration(7, viewModelBookReadedPercent);

                    if (viewModelBookReadedPercent != null) {
                        // read viewModel.bookReadedPercent.getValue()
                        viewModelBookReadedPercentGetValue = viewModelBookReadedPercent.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    ObservableField<Integer> viewModelShowRecommend = null;

                    if (viewModel != null) {
                        // read viewModel.showRecommend
                        viewModelShowRecommend = viewModel.getShowRecommend();
                    }

                    updateRegistration(8, viewModelShowRecommend);

                    // read ViewDataBinding.safeUnbox(viewModel.showRecommend.get())
                    viewModelShowRecommendGetValue = ViewDataBinding.safeUnbox(viewModelShowRecommend != null ? viewModelShowRecommend.get() : null);
            }
            // itemLongClickCommand is not observable, so it is only re-read when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemLongClickCommand
                        viewModelItemLongClickCommand = viewModel.getItemLongClickCommand();
                    }
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.rootLayout, viewModelItemLongClickCommand);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // Runs when selfView changes as well as on a model change, so the click handler is
            // always rebuilt with the current command and the current selfView string.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelItemClickCommand, false, viewModelSelfViewGet);
        }
        // showAuthor sets the visibility of both the cover image and the title text together.
        if ((dirtyFlags & 0x640L) != 0) {
            this.bookCover.setVisibility(viewModelShowAuthorGetValue);
            this.titleView.setVisibility(viewModelShowAuthorGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // bg_book_normal is the placeholder passed to setImageUri for a null or missing cover
            // URL.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.bookCover, viewModelBookBook_cover, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.nameView, viewModelBookBook_name);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // titleView's text comes from bookReadedPercent, while its visibility comes from
            // showAuthor above.
            TextViewBindingAdapter.setText(this.titleView, viewModelBookReadedPercentGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.countView.setVisibility(viewModelShowAddGetValue);
        }
        // tagView's drawable follows showFreeImg and its visibility follows showBottomLine. Each
        // has its own bit, so either can update without the other.
        if ((dirtyFlags & 0x620L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.tagView, viewModelShowFreeImgDrawable);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.tagView.setVisibility(viewModelShowBottomLineGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.rankView.setVisibility(viewModelShowRecommendGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.badgeView.setVisibility(viewModelShowNewGetValue);
        }
    }
    @NonNull
    public static BookrackGrid2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookrackGrid2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates it_bookrack_grid_2 and builds the binding through the bind path
        // below. The result is cast to this class.
        return (BookrackGrid2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.it_bookrack_grid_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BookrackGrid2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookrackGrid2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root directly.
        return bind(inflater.inflate(R.layout.it_bookrack_grid_2, null, false), bindingComponent);
    }
    @NonNull
    public static BookrackGrid2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookrackGrid2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag this class was built for. Binding any other view
        // throws instead of mis-casting its children.
        if (!"layout/it_bookrack_grid_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookrackGrid2Binding(bindingComponent, view);
    }
}
