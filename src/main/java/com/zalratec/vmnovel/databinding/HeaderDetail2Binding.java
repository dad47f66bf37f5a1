/*
 * Binds the header_detail_2 layout to a DetailViewModel.HeaderViewModel, putting its title, book,
 * brief text and click commands onto the header's text views, cover image and click targets. The
 * constructor collects the views and marks everything dirty. setViewModel and the listeners on the
 * three observables only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * those bits, reads only the parts of the view model they cover and pushes the values through
 * binding adapters. mDirtyFlags is shared across threads and is only read or written inside
 * synchronized(this).
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public class HeaderDetail2Binding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with an id but no binding expression go to slots 8 to 11 of the bindings array.
        // The bound views in slots 0 to 7 are found through their layout tags instead.
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.view_divider_1, 9);
        sViewsWithIds.put(R.id.divider2, 10);
        sViewsWithIds.put(R.id.ll_status, 11);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.v7.widget.CardView cardView;
    @android.support.annotation.NonNull
    public final android.view.View divider2;
    @android.support.annotation.NonNull
    public final android.widget.ImageView bookCoverImage;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llStatus;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView statusText;
    @android.support.annotation.NonNull
    public final android.widget.TextView authorText;
    @android.support.annotation.NonNull
    public final android.widget.TextView extraText;
    @android.support.annotation.NonNull
    public final android.widget.TextView briefText;
    @android.support.annotation.NonNull
    public final android.widget.TextView nameText;
    @android.support.annotation.NonNull
    public final android.widget.TextView titleText;
    @android.support.annotation.NonNull
    public final android.view.View dividerView;
    // variables
    @android.support.annotation.Nullable
    private DetailViewModel.HeaderViewModel mViewModel;
    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HeaderDetail2Binding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 3 is the number of observable registration slots this binding uses: 0 for title, 1
        // for book and 2 for briefText, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Twelve slots: 0 is the root, 1 to 7 are the bound views and 8 to 11 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[8];
        this.divider2 = (android.view.View) bindings[10];
        this.bookCoverImage = (android.widget.ImageView) bindings[1];
        // Clears the lookup tag now that the view is held in a field.
        this.bookCoverImage.setTag(null);
        this.llStatus = (android.widget.LinearLayout) bindings[11];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[7];
        this.statusText.setTag(null);
        this.authorText = (android.widget.TextView) bindings[3];
        this.authorText.setTag(null);
        this.extraText = (android.widget.TextView) bindings[4];
        this.extraText.setTag(null);
        this.briefText = (android.widget.TextView) bindings[5];
        this.briefText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        this.dividerView = (android.view.View) bindings[9];
        setRootTag(root);
        // Marks every flag dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and every mask tested in executeBindings (0x1f, 0x18, 0x19,
                // 0x1a, 0x1c) includes it, so this single bit forces all blocks to run.
                // Overwriting the earlier bits loses nothing for that reason.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits set by observable changes that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Id 2 is the viewModel variable. Any other id leaves the binding untouched and
            // returns false so the caller knows it was not handled.
            if (2 == variableId) {
                setViewModel((DetailViewModel.HeaderViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable DetailViewModel.HeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the masks 0x18, 0x19, 0x1a and 0x1c, so a new view model re-reads the
            // commands, title, book and brief text on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public DetailViewModel.HeaderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration. An unknown slot
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onBookChanged((android.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book>) object, fieldId);
            case 2 :
                return onBriefTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, the whole observable value changing, is handled; other property ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 only meets the masks 0x1f and 0x19, so only the title is re-read and
                    // only titleText's text is reset.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBookChanged(android.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> ViewModelBookObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 selects the book block, which refreshes the cover, author, brief and
                    // name views together.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBriefTextChanged(android.databinding.ObservableField<java.lang.String> ViewModelBriefText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 selects the briefText block, which updates extraText only.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Changes that arrive while views are
        // being updated then set fresh bits and cause another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null. When the view model, an observable or the book is null, the
        // views receive null.
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelBookObservableBookCover = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelTipClickCommandForStatus = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelSynopsisClickCommand = null;
        java.lang.String viewModelBookObservableAuthorName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelTipClickCommandForTitle = null;
        java.lang.String viewModelBriefTextGet = null;
        com.zalratec.vmnovel.data.entity.Books.Book viewModelBookObservableGet = null;
        java.lang.String viewModelBookObservableBookName = null;
        java.lang.String viewModelBookObservableBookBrief = null;
        com.zalratec.vmnovel.ui.activity.detail.DetailViewModel.HeaderViewModel viewModel = mViewModel;
        android.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> viewModelBookObservable = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelBriefText = null;

        // 0x1f covers all five flags, so the reads below are skipped entirely when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The commands depend only on the view model itself (0x8) or a full invalidation
            // (0x10). A title or book change does not fetch them again.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelTipClickCommandForStatus = viewModel.getTipClickCommand();
                    viewModelTipClickCommandForTitle = viewModel.getTipClickCommand();
                    viewModelSynopsisClickCommand = viewModel.getSynopsisClickCommand();
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Runs even when viewModelTitle is null. Replacing slot 0 drops the listener on
                // the previous view model's observable. For example, setViewModel(null) sets 0x8,
                // leaves viewModelTitle null, clears slot 0 and then sets titleText to null.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // Only reached for bits 0x2, 0x8 or 0x10, so a title-only change does not
                    // touch the book.
                    viewModelBookObservable = viewModel.getBook();
                }
                updateRegistration(1, viewModelBookObservable);

                if (viewModelBookObservable != null) {
                    viewModelBookObservableGet = viewModelBookObservable.get();
                }

                // With no book, all four derived strings stay null. The image adapter then gets a
                // null cover together with the bg_book_normal drawable.
                if (viewModelBookObservableGet != null) {
                    viewModelBookObservableBookCover = viewModelBookObservableGet.book_cover;
                    viewModelBookObservableBookBrief = viewModelBookObservableGet.book_brief;
                    viewModelBookObservableAuthorName = viewModelBookObservableGet.author_name;
                    viewModelBookObservableBookName = viewModelBookObservableGet.book_name;
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelBriefText = viewModel.getBriefText();
                }
                updateRegistration(2, viewModelBriefText);

                if (viewModelBriefText != null) {
                    viewModelBriefTextGet = viewModelBriefText.get();
                }
            }
        }
        // Example: a new book value sets 0x2. The result 0x2 & 0x1a is nonzero, so these four
        // views update, while 0x2 & 0x1c and 0x2 & 0x19 are zero, so extraText and titleText are
        // left alone.
        if ((dirtyFlags & 0x1aL) != 0) {

                me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.bookCoverImage, viewModelBookObservableBookCover, R.drawable.bg_book_normal);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, viewModelBookObservableAuthorName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.briefText, viewModelBookObservableBookBrief);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelBookObservableBookName);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // statusText and titleText share the tip command with false as the third argument.
                // briefText gets the synopsis command with true.
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.statusText, viewModelTipClickCommandForStatus, false, (java.lang.String) null);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.briefText, viewModelSynopsisClickCommand, android.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE), (java.lang.String) null);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleText, viewModelTipClickCommandForTitle, false, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // extraText shows the view model's briefText observable, while the briefText view
                // shows the book's book_brief field.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, viewModelBriefTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // titleText is bound twice: its text here under 0x19, and its click command above
                // under 0x18.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
    @android.support.annotation.NonNull
    public static HeaderDetail2Binding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so custom adapters come from whatever component
        // is set globally.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static HeaderDetail2Binding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates header_detail_2 and returns the binding for
        // it. The cast assumes that layout maps to this class.
        return (HeaderDetail2Binding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.zalratec.vmnovel.R.layout.header_detail_2, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static HeaderDetail2Binding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static HeaderDetail2Binding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check below still
        // applies.
        return bind(inflater.inflate(com.zalratec.vmnovel.R.layout.header_detail_2, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static HeaderDetail2Binding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static HeaderDetail2Binding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the header_detail_2 layout tag. Any other view, including one
        // with a null tag, throws instead of being bound.
        if (!"layout/header_detail_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderDetail2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.book
        flag 2 (0x4L): viewModel.briefText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
