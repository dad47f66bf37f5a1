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
    @Nullable
    private static final SparseIntArray viewsWithIds;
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
        super(bindingComponent, root, 8);
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.cardView = (CardView) bindings[7];
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 != variableId) {
            return false;
        }
        setViewModel((BookItemViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable BookItemViewModel ViewModel) {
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
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelTagVisibility((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelBook((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelIconVisibility((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelFree((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelCoverVisibility((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelBadgeVisibility((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelAuthorVisibility((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelTagVisibility(ObservableField<Integer> ViewModelTagVisibility, int fieldId) {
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

    private boolean onChangeViewModelIconVisibility(ObservableField<Integer> ViewModelIconVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelFree(ObservableField<Boolean> ViewModelFree, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelCoverVisibility(ObservableField<Integer> ViewModelCoverVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelBadgeVisibility(ObservableField<Integer> ViewModelBadgeVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelAuthorVisibility(ObservableField<Integer> ViewModelAuthorVisibility, int fieldId) {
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BookItemViewModel viewModel = this.mViewModel;
        int viewModelTagVisibility = 0;
        String viewModelTitle = null;
        String viewModelBookBookCover = null;
        Books.Book viewModelBook = null;
        int viewModelIconVisibility = 0;
        boolean viewModelFree = false;
        int viewModelCoverVisibility = 0;
        int viewModelBadgeVisibility = 0;
        int viewModelAuthorVisibility = 0;
        BindingCommand<View> viewModelClickCommand = null;
        String viewModelBookBookName = null;
        String viewModelBookAuthorName = null;
        // Bits 0-7 mark the observed fields, bit 8 the view model itself
        if ((1023 & dirtyFlags) != 0) {
            if ((771 & dirtyFlags) != 0) {
                ObservableField<String> viewModelTitle2 = null;
                if (viewModel != null) {
                    viewModelTitle2 = viewModel.getSelfView();
                    viewModelClickCommand = viewModel.getItemClickCommand();
                }
                updateRegistration(0, viewModelTitle2);
                if (viewModelTitle2 != null) {
                    viewModelTitle = viewModelTitle2.get();
                }
            }
            if ((dirtyFlags & 770) != 0) {
                ObservableField<Integer> viewModelTagVisibility2 = null;
                if (viewModel != null) {
                    viewModelTagVisibility2 = viewModel.getShowBottomLine();
                }
                updateRegistration(1, viewModelTagVisibility2);
                Integer viewModelTagVisibility3 = null;
                if (viewModelTagVisibility2 != null) {
                    viewModelTagVisibility3 = viewModelTagVisibility2.get();
                }
                viewModelTagVisibility = ViewDataBinding.safeUnbox(viewModelTagVisibility3);
            }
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
                ObservableField<Integer> viewModelIconVisibility2 = null;
                if (viewModel != null) {
                    viewModelIconVisibility2 = viewModel.getShowNew();
                }
                updateRegistration(3, viewModelIconVisibility2);
                Integer viewModelIconVisibility3 = null;
                if (viewModelIconVisibility2 != null) {
                    viewModelIconVisibility3 = viewModelIconVisibility2.get();
                }
                viewModelIconVisibility = ViewDataBinding.safeUnbox(viewModelIconVisibility3);
            }
            long freeFlag = dirtyFlags & 784;
            if (freeFlag != 0) {
                ObservableField<Boolean> viewModelFree2 = null;
                if (viewModel != null) {
                    viewModelFree2 = viewModel.getShowFreeImg();
                }
                updateRegistration(4, viewModelFree2);
                Boolean viewModelFree3 = null;
                if (viewModelFree2 != null) {
                    viewModelFree3 = viewModelFree2.get();
                }
                viewModelFree = ViewDataBinding.safeUnbox(viewModelFree3);
                if (freeFlag != 0) {
                    if (viewModelFree) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
            }
            if ((dirtyFlags & 800) != 0) {
                ObservableField<Integer> viewModelCoverVisibility2 = null;
                if (viewModel != null) {
                    viewModelCoverVisibility2 = viewModel.getShowImg();
                }
                updateRegistration(5, viewModelCoverVisibility2);
                Integer viewModelCoverVisibility3 = null;
                if (viewModelCoverVisibility2 != null) {
                    viewModelCoverVisibility3 = viewModelCoverVisibility2.get();
                }
                viewModelCoverVisibility = ViewDataBinding.safeUnbox(viewModelCoverVisibility3);
            }
            if ((dirtyFlags & 832) != 0) {
                ObservableField<Integer> viewModelBadgeVisibility2 = null;
                if (viewModel != null) {
                    viewModelBadgeVisibility2 = viewModel.getShowRecommend();
                }
                updateRegistration(6, viewModelBadgeVisibility2);
                Integer viewModelBadgeVisibility3 = null;
                if (viewModelBadgeVisibility2 != null) {
                    viewModelBadgeVisibility3 = viewModelBadgeVisibility2.get();
                }
                viewModelBadgeVisibility = ViewDataBinding.safeUnbox(viewModelBadgeVisibility3);
            }
            if ((dirtyFlags & 896) != 0) {
                ObservableField<Integer> viewModelAuthorVisibility2 = null;
                if (viewModel != null) {
                    viewModelAuthorVisibility2 = viewModel.getShowAuthor();
                }
                updateRegistration(7, viewModelAuthorVisibility2);
                Integer viewModelAuthorVisibility3 = null;
                if (viewModelAuthorVisibility2 != null) {
                    viewModelAuthorVisibility3 = viewModelAuthorVisibility2.get();
                }
                viewModelAuthorVisibility = ViewDataBinding.safeUnbox(viewModelAuthorVisibility3);
            }
        }
        if ((771 & dirtyFlags) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand, false, viewModelTitle);
        }
        if ((800 & dirtyFlags) != 0) {
            this.mboundView1.setVisibility(viewModelCoverVisibility);
        }
        if ((772 & dirtyFlags) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelBookBookCover, 0);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelBookAuthorName);
            TextViewBindingAdapter.setText(this.nameText, viewModelBookBookName);
        }
        if ((784 & dirtyFlags) != 0) {
            ImageView imageView = this.mboundView2;
            Drawable drawableFromResource = viewModelFree ? getDrawableFromResource(this.mboundView2, R.drawable.ic_tag_free) : getDrawableFromResource(this.mboundView2, R.drawable.ic_tag_vip);
            ImageViewBindingAdapter.setImageDrawable((ImageView) imageView, drawableFromResource);
        }
        if ((770 & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(viewModelTagVisibility);
        }
        if ((832 & dirtyFlags) != 0) {
            this.mboundView3.setVisibility(viewModelBadgeVisibility);
        }
        if ((776 & dirtyFlags) != 0) {
            this.mboundView4.setVisibility(viewModelIconVisibility);
        }
        if ((dirtyFlags & 896) != 0) {
            this.mboundView6.setVisibility(viewModelAuthorVisibility);
        }
    }

    @NonNull
    public static BookMode2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookMode2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BookMode2Binding) DataBindingUtil.inflate(inflater, R.layout.it_book_mode_2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BookMode2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookMode2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.it_book_mode_2, null, false), bindingComponent);
    }

    @NonNull
    public static BookMode2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookMode2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/it_book_mode_2_0".equals(view.getTag())) {
            return new BookMode2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
