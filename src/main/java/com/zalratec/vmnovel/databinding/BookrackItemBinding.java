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

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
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
    private long mDirtyFlags = -1L;

    public BookrackItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 13);
        final Object[] bindings = mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[11];
        this.tvStatus = (TextView) bindings[2];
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
        setRootTag(root);
        // 标记为脏
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((BookItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BookItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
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
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onDividerVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 2:
                return onVipVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 3:
                return onBookChanged((ObservableField<Books.Book>) object, fieldId);
            case 4:
                return onStatusVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 5:
                return onLabelVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 6:
                return onFreeChanged((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onCoverVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 8:
                return onStatusTextChanged((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 9:
                return onAuthorChanged((ObservableField<String>) object, fieldId);
            case 10:
                return onBadgeVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 11:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 12:
                return onStatusColorChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> selfView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerVisibilityChanged(ObservableField<Integer> showImg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVipVisibilityChanged(ObservableField<Integer> showBottomLine, int fieldId) {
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
    private boolean onStatusVisibilityChanged(ObservableField<Integer> showAdd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelVisibilityChanged(ObservableField<Integer> showNew, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFreeChanged(ObservableField<Boolean> showFreeImg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onCoverVisibilityChanged(ObservableField<Integer> showAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusTextChanged(android.arch.lifecycle.MutableLiveData<String> bookReaded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onAuthorChanged(ObservableField<String> updateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onBadgeVisibilityChanged(ObservableField<Integer> showRecommend, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> newestChapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusColorChanged(ObservableField<Integer> bookReadedColor, int fieldId) {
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
        boolean viewModelShowFreeImg = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowAdd = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowNew = 0;
        java.lang.String viewModelBookReadedGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowBottomLine = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowAuthor = 0;
        java.lang.String viewModelUpdateTimeGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowRecommend = 0;
        com.zalratec.vmnovel.ui.ads.BookItemViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBookReadedColor = 0;
        int VIP_FREE_IMAGE_INSTANCE_VIP_VIP = 0;
        java.lang.String viewModelNewestChapterGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelItemClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelItemLongClickCommand = null;
        Drawable VIP_FREE_IMAGE_INSTANCE = null;

        if ((dirtyFlags & 0x7fffL) != 0) {
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getSelfView();
                    viewModelItemClickCommand = viewModel.getItemClickCommand();
                }
                updateRegistration(0, viewModelTitle);
                viewModelSelfViewGet = viewModelTitle != null ? viewModelTitle.get() : null;
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField<Integer> viewModelDividerVisibility = null;
                if (viewModel != null) {
                    viewModelDividerVisibility = viewModel.getShowImg();
                }
                updateRegistration(1, viewModelDividerVisibility);
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowImg = ViewDataBinding.safeUnbox(viewModelDividerVisibility != null ? viewModelDividerVisibility.get() : null);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableField<Integer> viewModelVipVisibility = null;
                if (viewModel != null) {
                    viewModelVipVisibility = viewModel.getShowBottomLine();
                }
                updateRegistration(2, viewModelVipVisibility);
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowBottomLine = ViewDataBinding.safeUnbox(viewModelVipVisibility != null ? viewModelVipVisibility.get() : null);
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField<Books.Book> viewModelBook = null;
                if (viewModel != null) {
                    viewModelBook = viewModel.getBook();
                }
                updateRegistration(3, viewModelBook);
                if (viewModelBook != null) {
                    viewModelBookGet = viewModelBook.get();
                }
                if (viewModelBookGet != null) {
                    viewModelBookBookCover = viewModelBookGet.book_cover;
                    viewModelBookBookName = viewModelBookGet.book_name;
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField<Integer> viewModelStatusVisibility = null;
                if (viewModel != null) {
                    viewModelStatusVisibility = viewModel.getShowAdd();
                }
                updateRegistration(4, viewModelStatusVisibility);
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowAdd = ViewDataBinding.safeUnbox(viewModelStatusVisibility != null ? viewModelStatusVisibility.get() : null);
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField<Integer> viewModelLabelVisibility = null;
                if (viewModel != null) {
                    viewModelLabelVisibility = viewModel.getShowNew();
                }
                updateRegistration(5, viewModelLabelVisibility);
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowNew = ViewDataBinding.safeUnbox(viewModelLabelVisibility != null ? viewModelLabelVisibility.get() : null);
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<Boolean> viewModelFree = null;
                if (viewModel != null) {
                    viewModelFree = viewModel.getShowFreeImg();
                }
                updateRegistration(6, viewModelFree);
                viewModelShowFreeImg = ViewDataBinding.safeUnbox(viewModelFree != null ? viewModelFree.get() : null);
                if (viewModelShowFreeImg) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
                // free books get the free tag, all others the VIP tag
                VIP_FREE_IMAGE_INSTANCE_VIP_VIP = viewModelShowFreeImg ? R.drawable.ic_tag_free : R.drawable.ic_tag_vip;
                VIP_FREE_IMAGE_INSTANCE = getDrawableFromResource(this.ivVip, VIP_FREE_IMAGE_INSTANCE_VIP_VIP);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<Integer> viewModelCoverVisibility = null;
                if (viewModel != null) {
                    viewModelCoverVisibility = viewModel.getShowAuthor();
                }
                updateRegistration(7, viewModelCoverVisibility);
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowAuthor = ViewDataBinding.safeUnbox(viewModelCoverVisibility != null ? viewModelCoverVisibility.get() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                android.arch.lifecycle.MutableLiveData<String> viewModelStatusText = null;
                if (viewModel != null) {
                    viewModelStatusText = viewModel.getBookReaded();
                }
                updateLiveDataRegistration(8, viewModelStatusText);
                if (viewModelStatusText != null) {
                    viewModelBookReadedGetValue = viewModelStatusText.getValue();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableField<String> viewModelAuthor = null;
                if (viewModel != null) {
                    viewModelAuthor = viewModel.getUpdateTime();
                }
                updateRegistration(9, viewModelAuthor);
                if (viewModelAuthor != null) {
                    viewModelUpdateTimeGet = viewModelAuthor.get();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField<Integer> viewModelBadgeVisibility = null;
                if (viewModel != null) {
                    viewModelBadgeVisibility = viewModel.getShowRecommend();
                }
                updateRegistration(10, viewModelBadgeVisibility);
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowRecommend = ViewDataBinding.safeUnbox(viewModelBadgeVisibility != null ? viewModelBadgeVisibility.get() : null);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getNewestChapter();
                }
                updateRegistration(11, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelNewestChapterGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField<Integer> viewModelStatusColor = null;
                if (viewModel != null) {
                    viewModelStatusColor = viewModel.getBookReadedColor();
                }
                updateRegistration(12, viewModelStatusColor);
                androidxDatabindingViewDataBindingSafeUnboxViewModelBookReadedColor = ViewDataBinding.safeUnbox(viewModelStatusColor != null ? viewModelStatusColor.get() : null);
            }
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                viewModelItemLongClickCommand = viewModel.getItemLongClickCommand();
            }
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.rootLayout, viewModelItemLongClickCommand);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelItemClickCommand, false, viewModelSelfViewGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.ivCover.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowAuthor);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivCover, viewModelBookBookCover, 0);
            TextViewBindingAdapter.setText(this.tvBookName, viewModelBookBookName);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivVip, VIP_FREE_IMAGE_INSTANCE);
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
            this.tvAuthorStatus.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelBookReadedColor);
        }
    }

    @NonNull
    public static BookrackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.it_bookrack_list, null, false), bindingComponent);
    }

    @NonNull
    public static BookrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BookrackItemBinding) DataBindingUtil.<BookrackItemBinding>inflate(inflater, R.layout.it_bookrack_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BookrackItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookrackItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/it_bookrack_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookrackItemBinding(bindingComponent, view);
    }
}
