/*
 * Binds one book list item, laid out by it_book_mode_2, to a BookItemViewModel. Eight
 * ObservableFields on the view model feed the views: the cover image, title and author text, a
 * free or VIP tag drawable, the visibility of four image views and of the author text, and a
 * selfView string that goes to the root's click command. Setting the view model or changing any
 * observed field only ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock, re-reads only the fields whose masks match,
 * re-registers listeners on them and writes the values into the views. Instances come from the
 * static inflate and bind factories, which insist on the layout's root tag.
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

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class BookMode2Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Lists views that are located by id rather than by binding tag; the static block maps
     * cardView to slot 7 of the array built by mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll narrows it
     * to 512. Bits 1 to 128 stand for the eight observed fields, 256 for a new view model and 512
     * for full invalidation; each execute mask combines 768 with one or two field bits.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private BookItemViewModel mViewModel;
    @NonNull
    public final CardView cardView;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final TextView mboundView6;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cardView, 7);
    }

    public BookMode2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 passed to the base class is the number of observable slots, 0 to 7, that
        // executeBindings registers through updateRegistration.
        super(bindingComponent, root, 8);
        // mapBindings walks the inflated tree into an 8-entry array: tagged views take indices 0
        // to 6, and cardView, found through viewsWithIds, takes index 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.cardView = (CardView) bindings[7];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // These views were tagged only so mapBindings could find them, so each tag is cleared once
        // the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later, then
        // invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is part of every mask tested in executeBindings, so the next pass runs every
            // read block and every view write.
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means bits set by setters, field changes or invalidateAll that
            // executeBindings has not yet consumed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false so the caller knows this binding has
        // no such variable.
        if (2 != variableId) {
            return false;
        }
        setViewModel((BookItemViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable BookItemViewModel ViewModel) {
        // Bit 256 is in every mask, so the next pass reads each field from the new model and
        // re-registers all eight slots onto its observables, which drops the listeners on the
        // previous model's fields.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public BookItemViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot n maps
        // to dirty bit 1 shifted left by n. For example, slot 3 (showNew) sets 8. Returning true
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelfView((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelShowBottomLine((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelBook((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelShowNew((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelShowFreeImg((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelShowImg((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelShowRecommend((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelShowAuthor((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * An ObservableField reports a change of its value with field id 0, so only that id marks the
     * slot dirty. Any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModelSelfView(ObservableField<String> ViewModelSelfView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelShowBottomLine(ObservableField<Integer> ViewModelShowBottomLine, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelBook(ObservableField<Books.Book> ViewModelBook, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelShowNew(ObservableField<Integer> ViewModelShowNew, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 drives both the read of showFreeImg and the choice between the free and VIP tag
     * drawables.
     */
    private boolean onChangeViewModelShowFreeImg(ObservableField<Boolean> ViewModelShowFreeImg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelShowImg(ObservableField<Integer> ViewModelShowImg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelShowRecommend(ObservableField<Integer> ViewModelShowRecommend, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelShowAuthor(ObservableField<Integer> ViewModelShowAuthor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BookItemViewModel viewModel = this.mViewModel;
        // These defaults stand when there is no view model or a field is null: the integers stay
        // 0, which equals View.VISIBLE, and the strings stay null.
        int viewModelShowBottomLineGet = 0;
        String viewModelSelfViewGet = null;
        String viewModelBookBookCover = null;
        Books.Book viewModelBook = null;
        int viewModelShowNewGet = 0;
        boolean viewModelShowFreeImgGet = false;
        int viewModelShowImgGet = 0;
        int viewModelShowRecommendGet = 0;
        int viewModelShowAuthorGet = 0;
        BindingCommand<View> viewModelItemClickCommand = null;
        String viewModelBookBookName = null;
        String viewModelBookAuthorName = null;
        // Bits 0-7 mark the observed fields, bit 8 the view model itself
        if ((1023 & dirtyFlags) != 0) {
            // 771 is 512|256|2|1, so this block runs on full invalidation, on a new view model, or
            // on a change to selfView or to showBottomLine. For example, a selfView change sets
            // bit 1, and 771&1 is non-zero. The click command is fetched only here.
            if ((771 & dirtyFlags) != 0) {
                ObservableField<String> viewModelSelfView = null;
                if (viewModel != null) {
                    viewModelSelfView = viewModel.getSelfView();
                    viewModelItemClickCommand = viewModel.getItemClickCommand();
                }
                // With a null view model this passes null, which removes any listener previously
                // held in slot 0.
                updateRegistration(0, viewModelSelfView);
                if (viewModelSelfView != null) {
                    viewModelSelfViewGet = viewModelSelfView.get();
                }
            }
            if ((dirtyFlags & 770) != 0) {
                ObservableField<Integer> viewModelShowBottomLine = null;
                if (viewModel != null) {
                    viewModelShowBottomLine = viewModel.getShowBottomLine();
                }
                updateRegistration(1, viewModelShowBottomLine);
                // safeUnbox turns a missing or null Integer into 0.
                viewModelShowBottomLineGet = ViewDataBinding.safeUnbox(viewModelShowBottomLine != null ? viewModelShowBottomLine.get() : null);
            }
            // 772 adds the Book bit 4. Cover, author and name are all taken from the current Book,
            // so a null Book leaves all three null and clears the image URI and both texts below.
            if ((dirtyFlags & 772) != 0) {
                ObservableField<Books.Book> viewModelBook2 = null;
                if (viewModel != null) {
                    viewModelBook2 = viewModel.getBook();
                }
                updateRegistration(2, viewModelBook2);
                if (viewModelBook2 != null) {
                    viewModelBook = viewModelBook2.get();
                }
                if (viewModelBook != null) {
                    viewModelBookBookCover = viewModelBook.book_cover;
                    viewModelBookAuthorName = viewModelBook.author_name;
                    viewModelBookBookName = viewModelBook.book_name;
                }
            }
            if ((dirtyFlags & 776) != 0) {
                ObservableField<Integer> viewModelShowNew = null;
                if (viewModel != null) {
                    viewModelShowNew = viewModel.getShowNew();
                }
                updateRegistration(3, viewModelShowNew);
                viewModelShowNewGet = ViewDataBinding.safeUnbox(viewModelShowNew != null ? viewModelShowNew.get() : null);
            }
            // 784 is 512|256|16, which isolates a change to showFreeImg.
            long showFreeImgDirty = dirtyFlags & 784;
            if (showFreeImgDirty != 0) {
                ObservableField<Boolean> viewModelShowFreeImg = null;
                if (viewModel != null) {
                    viewModelShowFreeImg = viewModel.getShowFreeImg();
                }
                updateRegistration(4, viewModelShowFreeImg);
                // A null Boolean unboxes to false, which selects the VIP drawable below.
                viewModelShowFreeImgGet = ViewDataBinding.safeUnbox(viewModelShowFreeImg != null ? viewModelShowFreeImg.get() : null);
                if (showFreeImgDirty != 0) {
                    if (viewModelShowFreeImgGet) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
            }
            if ((dirtyFlags & 800) != 0) {
                ObservableField<Integer> viewModelShowImg = null;
                if (viewModel != null) {
                    viewModelShowImg = viewModel.getShowImg();
                }
                updateRegistration(5, viewModelShowImg);
                viewModelShowImgGet = ViewDataBinding.safeUnbox(viewModelShowImg != null ? viewModelShowImg.get() : null);
            }
            if ((dirtyFlags & 832) != 0) {
                ObservableField<Integer> viewModelShowRecommend = null;
                if (viewModel != null) {
                    viewModelShowRecommend = viewModel.getShowRecommend();
                }
                updateRegistration(6, viewModelShowRecommend);
                viewModelShowRecommendGet = ViewDataBinding.safeUnbox(viewModelShowRecommend != null ? viewModelShowRecommend.get() : null);
            }
            if ((dirtyFlags & 896) != 0) {
                ObservableField<Integer> viewModelShowAuthor = null;
                if (viewModel != null) {
                    viewModelShowAuthor = viewModel.getShowAuthor();
                }
                updateRegistration(7, viewModelShowAuthor);
                viewModelShowAuthorGet = ViewDataBinding.safeUnbox(viewModelShowAuthor != null ? viewModelShowAuthor.get() : null);
            }
        }
        // The view writes come after every read, and each write tests the same mask as the block
        // that read its value, so a view is touched only when its source was dirty.
        if ((771 & dirtyFlags) != 0) {
            // Attaches the view model's item click command to the root layout, passing the
            // selfView string along with it.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClickCommand, false, viewModelSelfViewGet);
        }
        if ((800 & dirtyFlags) != 0) {
            // The Integer goes straight to setVisibility, so showImg must hold a View visibility
            // constant. A null value has already become 0, which shows the view.
            this.mboundView1.setVisibility(viewModelShowImgGet);
        }
        if ((772 & dirtyFlags) != 0) {
            // The cover string goes to mboundView1, the author name to mboundView6 and the book
            // name to nameText.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelBookBookCover, 0);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelBookAuthorName);
            TextViewBindingAdapter.setText(this.nameText, viewModelBookBookName);
        }
        if ((784 & dirtyFlags) != 0) {
            // true picks ic_tag_free, and false or null picks ic_tag_vip. Whether mboundView2 is
            // shown at all depends on showBottomLine, at the line below.
            Drawable drawableFromResource = viewModelShowFreeImgGet ? getDrawableFromResource(this.mboundView2, R.drawable.ic_tag_free) : getDrawableFromResource(this.mboundView2, R.drawable.ic_tag_vip);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, drawableFromResource);
        }
        if ((770 & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(viewModelShowBottomLineGet);
        }
        if ((832 & dirtyFlags) != 0) {
            this.mboundView3.setVisibility(viewModelShowRecommendGet);
        }
        if ((776 & dirtyFlags) != 0) {
            this.mboundView4.setVisibility(viewModelShowNewGet);
        }
        if ((dirtyFlags & 896) != 0) {
            this.mboundView6.setVisibility(viewModelShowAuthorGet);
        }
    }

    @NonNull
    public static BookMode2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookMode2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate uses the given parent for layout parameters and attaches only
        // when attachToRoot is true.
        return (BookMode2Binding) DataBindingUtil.inflate(inflater, R.layout.it_book_mode_2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BookMode2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookMode2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag before building the binding.
        return bind(inflater.inflate(R.layout.it_book_mode_2, null, false), bindingComponent);
    }

    @NonNull
    public static BookMode2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookMode2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view inflated from it_book_mode_2 carries this tag. Any other view throws
        // instead of producing a binding with wrongly typed fields.
        if ("layout/it_book_mode_2_0".equals(view.getTag())) {
            return new BookMode2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
