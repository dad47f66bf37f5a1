/*
 * Binds a bookshelf grid cell to a BookItemViewModel: cover image, name, several visibility-driven
 * badges, a free or vip tag image and click and long-click commands on the root. Eight observable
 * fields are watched, one dirty bit each, plus bits for a new view model and for a full rebind.
 * Setters and field changes only OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits, re-reads just the fields whose masks match and writes just the
 * matching views. The static inflate and bind factories create instances after checking the layout
 * tag.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.ads.BookItemViewModel;

public class BookrackGridItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The card view has an id but no binding, so it takes slot 7, after root 0 and bound views
        // 1 to 6.
        sViewsWithIds.put(R.id.cardView, 7);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView tvBadge;
    @NonNull
    public final android.widget.ImageView ivTag;
    @NonNull
    public final android.widget.ImageView ivCorner;
    @NonNull
    public final android.widget.ImageView ivBadge;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Nullable
    private BookItemViewModel mViewModel;
    // bits 0-7: observed fields, bit 8: view model, bit 9: rebind everything
    private long mDirtyFlags = -1L;

    public BookrackGridItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the count of observable slots, local ids 0 to 7, one per field dispatched in
        // onFieldChange.
        super(bindingComponent, root, 8);
        // The 8-entry array holds root, six bound views and the card view, indexes 0 to 7.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[7];
        this.tvBadge = (android.widget.TextView) bindings[2];
        this.tvBadge.setTag(null);
        this.ivTag = (android.widget.ImageView) bindings[3];
        this.ivTag.setTag(null);
        this.ivCorner = (android.widget.ImageView) bindings[5];
        this.ivCorner.setTag(null);
        this.ivBadge = (android.widget.ImageView) bindings[4];
        this.ivBadge.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivCover = (android.widget.ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.tvName = (android.widget.TextView) bindings[6];
        this.tvName.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 9 (0x200) is in every mask tested in executeBindings, so this one bit makes
                // the next pass re-read and re-apply everything.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including bits set after the last pass
            // began.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; it goes to setViewModel, and any other id returns false without
        // storing anything.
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
            // Bit 8 (0x100) is in every per-field mask, so replacing the view model, even with
            // null, re-reads all of its fields and commands.
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that id 2 changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public BookItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case index equals the slot passed to updateRegistration for that field, and each
        // handler below sets bit 1 shifted left by that index.
        switch (localFieldId) {
            case 0 :
                return onSelfViewChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onShowBottomLineChanged((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onBookChanged((ObservableField<Books.Book>) object, fieldId);
            case 3 :
                return onShowAddChanged((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onShowNewChanged((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onShowFreeImgChanged((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onShowAuthorChanged((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onShowRecommendChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onSelfViewChanged(ObservableField<String> SelfView, int fieldId) {
        // Only fieldId 0, the whole-value change from ObservableField.set, dirties the cell; the
        // same pattern repeats in every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowBottomLineChanged(ObservableField<Integer> ShowBottomLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBookChanged(ObservableField<Books.Book> Book, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowAddChanged(ObservableField<Integer> ShowAdd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowNewChanged(ObservableField<Integer> ShowNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowFreeImgChanged(ObservableField<Boolean> ShowFreeImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowAuthorChanged(ObservableField<Integer> ShowAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowRecommendChanged(ObservableField<Integer> ShowRecommend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change made while this pass runs
            // sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookItemViewModel viewModel = mViewModel;
        int viewModelShowRecommendGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelItemLongClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelItemClickCommand = null;
        java.lang.String viewModelSelfViewGet = null;
        int viewModelShowBottomLineGet = 0;
        java.lang.String viewModelBookGetBookCover = null;
        java.lang.String viewModelBookGetBookName = null;
        int viewModelShowAddGet = 0;
        int viewModelShowNewGet = 0;
        Drawable viewModelShowFreeImgDrawable = null;
        int viewModelShowAuthorGet = 0;

        // 0x3ff spans bits 0 to 9, so any pending change enters this block; each inner test adds
        // one field bit to 0x300, the view model and all bits.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Selfview and the click command are read together, so a selfview change also rebinds
            // the click listener with the new value.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<String> viewModelSelfView = null;
                if (viewModel != null) {
                    // read viewModel.selfView
                    viewModelSelfView = viewModel.getSelfView();
                    // read viewModel.itemClickCommand
                    viewModelItemClickCommand = viewModel.getItemClickCommand();
                }
                // Moves the slot 0 listener onto the field now returned and drops the old one;
                // with a null view model it just stops watching.
                updateRegistration(0, viewModelSelfView);
                if (viewModelSelfView != null) {
                    viewModelSelfViewGet = viewModelSelfView.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<Integer> viewModelShowBottomLine = null;
                if (viewModel != null) {
                    // read viewModel.showBottomLine
                    viewModelShowBottomLine = viewModel.getShowBottomLine();
                }
                updateRegistration(1, viewModelShowBottomLine);
                // safeUnbox turns a null field or null value into 0, which setVisibility takes as
                // VISIBLE. Example: a view model whose showBottomLine holds null shows ivTag.
                viewModelShowBottomLineGet = safeUnbox(viewModelShowBottomLine != null ? viewModelShowBottomLine.get() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<Books.Book> viewModelBook = null;
                Books.Book viewModelBookGet = null;
                if (viewModel != null) {
                    // read viewModel.book
                    viewModelBook = viewModel.getBook();
                }
                updateRegistration(2, viewModelBook);
                if (viewModelBook != null) {
                    viewModelBookGet = viewModelBook.get();
                }
                // A null book leaves both cover URL and name null, and they are still written
                // below.
                if (viewModelBookGet != null) {
                    viewModelBookGetBookCover = viewModelBookGet.book_cover;
                    viewModelBookGetBookName = viewModelBookGet.book_name;
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<Integer> viewModelShowAdd = null;
                if (viewModel != null) {
                    // read viewModel.showAdd
                    viewModelShowAdd = viewModel.getShowAdd();
                }
                updateRegistration(3, viewModelShowAdd);
                // The stored Integer is used directly as a visibility constant for tvBadge.
                viewModelShowAddGet = safeUnbox(viewModelShowAdd != null ? viewModelShowAdd.get() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<Integer> viewModelShowNew = null;
                if (viewModel != null) {
                    // read viewModel.showNew
                    viewModelShowNew = viewModel.getShowNew();
                }
                updateRegistration(4, viewModelShowNew);
                viewModelShowNewGet = safeUnbox(viewModelShowNew != null ? viewModelShowNew.get() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<Boolean> viewModelShowFreeImg = null;
                if (viewModel != null) {
                    // read viewModel.showFreeImg
                    viewModelShowFreeImg = viewModel.getShowFreeImg();
                }
                updateRegistration(5, viewModelShowFreeImg);
                boolean viewModelShowFreeImgGet = safeUnbox(viewModelShowFreeImg != null ? viewModelShowFreeImg.get() : null);
                // These extra bits sit above every mask tested later, so no branch below changes
                // because of them.
                if (viewModelShowFreeImgGet) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
                // true selects ic_tag_free and false or null selects ic_tag_vip, both loaded
                // through ivTag's resources.
                viewModelShowFreeImgDrawable = viewModelShowFreeImgGet
                        ? getDrawableFromResource(this.ivTag, R.drawable.ic_tag_free)
                        : getDrawableFromResource(this.ivTag, R.drawable.ic_tag_vip);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<Integer> viewModelShowAuthor = null;
                if (viewModel != null) {
                    // read viewModel.showAuthor
                    viewModelShowAuthor = viewModel.getShowAuthor();
                }
                updateRegistration(6, viewModelShowAuthor);
                viewModelShowAuthorGet = safeUnbox(viewModelShowAuthor != null ? viewModelShowAuthor.get() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<Integer> viewModelShowRecommend = null;
                if (viewModel != null) {
                    // read viewModel.showRecommend
                    viewModelShowRecommend = viewModel.getShowRecommend();
                }
                updateRegistration(7, viewModelShowRecommend);
                viewModelShowRecommendGet = safeUnbox(viewModelShowRecommend != null ? viewModelShowRecommend.get() : null);
            }
            // The long-click command is not observable, so it is only re-read when the view model
            // is replaced or on a full rebind.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemLongClickCommand
                    viewModelItemLongClickCommand = viewModel.getItemLongClickCommand();
                }
            }
        }
        // Each write runs only when its mask matches. Example: showNew is set, flags become 0x10,
        // only the 0x310 test passes and just ivCorner's visibility is updated.
        if ((dirtyFlags & 0x308L) != 0) {
            this.tvBadge.setVisibility(viewModelShowAddGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The tag drawable and the tag visibility come from different fields (showFreeImg and
            // showBottomLine), so either can change alone.
            ImageViewBindingAdapter.setImageDrawable(this.ivTag, viewModelShowFreeImgDrawable);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.ivTag.setVisibility(viewModelShowBottomLineGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.ivCorner.setVisibility(viewModelShowNewGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.ivBadge.setVisibility(viewModelShowRecommendGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.rootLayout, viewModelItemLongClickCommand);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The false argument and the current selfview string are passed with the click command
            // on the root layout.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelItemClickCommand, false, viewModelSelfViewGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // ivCover's visibility comes from showAuthor, while its image comes from the book
            // field at 614.
            this.ivCover.setVisibility(viewModelShowAuthorGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // A 0 placeholder id is passed along with the cover URL, which may be null.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivCover, viewModelBookGetBookCover, 0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelBookGetBookName);
        }
    }

    @NonNull
    public static BookrackGridItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookrackGridItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds this binding for the grid layout and can attach it to root.
        return (BookrackGridItemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.zalratec.vmnovel.R.layout.it_bookrack_grid, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BookrackGridItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookrackGridItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then validates the tag through bind.
        return bind(inflater.inflate(com.zalratec.vmnovel.R.layout.it_bookrack_grid, null, false), bindingComponent);
    }
    @NonNull
    public static BookrackGridItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookrackGridItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag is refused with a RuntimeException
        // instead of being bound.
        if (!"layout/it_bookrack_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookrackGridItemBinding(bindingComponent, view);
    }
}
