/*
 * Binds a row of three recommended books to a DetailViewModel2: a title, each book's name and
 * cover, a free-or-VIP tag icon per book, and click commands for the books and a change-data
 * action. The static inflate and bind methods create the binding. The constructor pulls seventeen
 * views out of the layout and then calls invalidateAll. Changes arrive through setViewModel or
 * through listeners on the view model's seven ObservableFields, and each one sets a bit in
 * dirtyFlags under the object lock. executeBindings then takes and clears those bits and refreshes
 * only the views whose bit masks they hit.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public class DetailLikeBinding extends ViewDataBinding {
    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to binding slots for the views that mapBindings finds by id rather than by
     * binding tag; the static block below fills it.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    @Nullable
    private DetailViewModel.DetailViewModel2 viewModel;
    /**
     * Bit layout: 0x1 secondFree, 0x2 first book, 0x4 title, 0x8 second book, 0x10 thirdFree, 0x20
     * third book, 0x40 firstFree, 0x80 view model, 0x100 full invalidate. It starts at -1 so that
     * every bit reads as pending until the constructor's invalidateAll sets it to 0x100.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView changeDataIcon;
    @NonNull
    public final ImageView firstTagIcon;
    @NonNull
    public final ImageView secondTagIcon;
    @NonNull
    public final ImageView thirdTagIcon;
    /**
     * The private views are written only by executeBindings; no caller reaches them.
     */
    @NonNull
    private final LinearLayout itemLayout;
    @NonNull
    private final TextView bookNameText1;
    @NonNull
    private final LinearLayout tagLayout1;
    @NonNull
    private final ImageView coverImage1;
    @NonNull
    private final TextView bookNameText2;
    @NonNull
    private final LinearLayout tagLayout2;
    @NonNull
    private final ImageView coverImage2;
    @NonNull
    private final TextView bookNameText3;
    @NonNull
    private final LinearLayout tagLayout3;
    @NonNull
    private final ImageView coverImage3;
    @NonNull
    public final TextView changeDataText;
    @NonNull
    public final View divider;

    static {
        // Slots 15 and 16 are located by id, which is why the constructor does not clear their
        // tags as it does for the other views.
        VIEW_ID_MAP.put(R.id.tvChangeData, 15);
        VIEW_ID_MAP.put(R.id.ivChangeData, 16);
    }

    public DetailLikeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable slots, matching the localFieldId cases 0 to 6 handled
        // in onFieldChange.
        super(bindingComponent, root, 7);
        // The array has 17 slots, indexes 0 to 16, and each cast below must match the view type at
        // that slot in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_ID_MAP);
        this.titleText = (TextView) bindings[1];
        // The binding tags only served to locate views during mapBindings, so they are cleared
        // once each view is captured.
        this.titleText.setTag(null);
        this.changeDataIcon = (ImageView) bindings[16];
        this.firstTagIcon = (ImageView) bindings[5];
        this.firstTagIcon.setTag(null);
        this.secondTagIcon = (ImageView) bindings[9];
        this.secondTagIcon.setTag(null);
        this.thirdTagIcon = (ImageView) bindings[13];
        this.thirdTagIcon.setTag(null);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.bookNameText1 = (TextView) bindings[10];
        this.bookNameText1.setTag(null);
        this.tagLayout1 = (LinearLayout) bindings[11];
        this.tagLayout1.setTag(null);
        this.coverImage1 = (ImageView) bindings[12];
        this.coverImage1.setTag(null);
        this.bookNameText2 = (TextView) bindings[14];
        this.bookNameText2.setTag(null);
        this.tagLayout2 = (LinearLayout) bindings[3];
        this.tagLayout2.setTag(null);
        this.coverImage2 = (ImageView) bindings[4];
        this.coverImage2.setTag(null);
        this.bookNameText3 = (TextView) bindings[6];
        this.bookNameText3.setTag(null);
        this.tagLayout3 = (LinearLayout) bindings[7];
        this.tagLayout3.setTag(null);
        this.coverImage3 = (ImageView) bindings[8];
        this.coverImage3.setTag(null);
        this.changeDataText = (TextView) bindings[15];
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any field bits. 0x100 lies inside every mask
            // tested in executeBindings, so the next pass refreshes every view anyway.
            this.dirtyFlags = 256L;
        }
        // Schedules executeBindings; it does not bind synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read happens under the same lock that every writer of dirtyFlags uses.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2, the view model, is accepted. Any other id returns false without
        // touching state, and the variable is cast without a type check.
        if (2 != variableId) {
            return false;
        }
        setViewModel((DetailViewModel.DetailViewModel2) variable);
        return true;
    }

    /**
     * A null view model is allowed. The next pass then skips every getter, unregisters all seven
     * field listeners and hands null values and commands to the views.
     */
    public void setViewModel(@Nullable DetailViewModel.DetailViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80 lies in every mask, so swapping the view model refreshes all views and
            // re-registers the listeners for the new view model's fields.
            this.dirtyFlags |= 128L;
        }
        // Id 2 is the same id that setVariable accepts; this notifies observers of this binding
        // that the variable changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public DetailViewModel.DetailViewModel2 getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSecondFreeChanged((ObservableField) object, fieldId);
            case 1:
                return onBookOneChanged((ObservableField) object, fieldId);
            case 2:
                return onTitleChanged((ObservableField) object, fieldId);
            case 3:
                return onBookTwoChanged((ObservableField) object, fieldId);
            case 4:
                return onThirdFreeChanged((ObservableField) object, fieldId);
            case 5:
                return onBookThreeChanged((ObservableField) object, fieldId);
            case 6:
                return onFirstFreeChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is what an ObservableField reports when its value is set; any other id is ignored
     * and returns false. The six handlers below follow the same pattern, each with its own bit.
     */
    private boolean onSecondFreeChanged(ObservableField<Boolean> viewModelSecondFree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onBookOneChanged(ObservableField<Books.Book> viewModelBookOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onBookTwoChanged(ObservableField<Books.Book> viewModelBookTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdFreeChanged(ObservableField<Boolean> viewModelThirdFree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onBookThreeChanged(ObservableField<Books.Book> viewModelBookThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstFreeChanged(ObservableField<Boolean> viewModelFirstFree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DetailViewModel.DetailViewModel2 viewModel = this.viewModel;
        Drawable viewModelSecondTagTagDraw;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelSecondBookClick;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelFirstBookClick;
        Drawable viewModelFirstTagTagDraw;
        String viewModelBookOneBookName;
        String viewModelBookOneBookCover;
        String viewModelTitle;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelThirdBookClick;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelChangeDataClick;
        Drawable viewModelThirdTagTagDraw;
        String viewModelBookTwoBookCover;
        String viewModelBookTwoBookName;
        String viewModelBookThreeBookName;
        String viewModelBookThreeBookCover;
        // bits 0..6 mark the observable fields, 0x80 the view model itself
        if ((0x1ffL & dirtyFlags) != 0L) {
            // 0x181 is 0x100, 0x80 and the secondFree bit 0x1. For example, if only the first book
            // changed (0x2), this mask gives 0 and firstTagIcon is left alone.
            long secondFreeDirty = dirtyFlags & 0x181L;
            if (secondFreeDirty != 0L) {
                ObservableField<Boolean> viewModelSecondFree;
                if (viewModel != null) {
                    viewModelSecondFree = viewModel.getSecondFree();
                } else {
                    viewModelSecondFree = null;
                }
                // Re-registers slot 0 to the field just read. A null drops the listener on the
                // previous view model's field, so stale objects stop triggering rebinds.
                updateRegistration(0, viewModelSecondFree);
                // safeUnbox turns a null field or a null value into false, so a missing flag shows
                // the VIP drawable.
                boolean viewModelSecondFreeGet = ViewDataBinding.safeUnbox(viewModelSecondFree != null ? viewModelSecondFree.get() : null);
                if (secondFreeDirty != 0L) {
                    if (viewModelSecondFreeGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // The secondFree value chooses the drawable for firstTagIcon: true gives
                // ic_tag_free and false gives ic_tag_vip.
                viewModelFirstTagTagDraw = viewModelSecondFreeGet ? getDrawableFromResource(this.firstTagIcon, R.drawable.ic_tag_free)
                        : getDrawableFromResource(this.firstTagIcon, R.drawable.ic_tag_vip);
            } else {
                viewModelFirstTagTagDraw = null;
            }
            // The four commands come straight from the view model, not from an observable field,
            // so they are only refetched when the view model itself is replaced or everything is
            // invalidated (0x180).
            if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
                viewModelThirdBookClick = viewModel.getThirdBookClick();
                viewModelChangeDataClick = viewModel.getChangeDataClick();
                viewModelFirstBookClick = viewModel.getFirstBookClick();
                viewModelSecondBookClick = viewModel.getSecondBookClick();
            } else {
                viewModelThirdBookClick = null;
                viewModelChangeDataClick = null;
                viewModelFirstBookClick = null;
                viewModelSecondBookClick = null;
            }
            // 0x182 covers the first-book field bit 0x2 plus a view model swap or full invalidate.
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableField<Books.Book> viewModelBookOne;
                if (viewModel != null) {
                    viewModelBookOne = viewModel.getFirstBook();
                } else {
                    viewModelBookOne = null;
                }
                updateRegistration(1, viewModelBookOne);
                Books.Book viewModelBookOneGet;
                if (viewModelBookOne != null) {
                    viewModelBookOneGet = viewModelBookOne.get();
                } else {
                    viewModelBookOneGet = null;
                }
                // Both a null field and a null book give null name and cover, which are passed on
                // to the setters below.
                if (viewModelBookOneGet != null) {
                    viewModelBookOneBookName = viewModelBookOneGet.book_name;
                    viewModelBookOneBookCover = viewModelBookOneGet.book_cover;
                } else {
                    viewModelBookOneBookName = null;
                    viewModelBookOneBookCover = null;
                }
            } else {
                viewModelBookOneBookName = null;
                viewModelBookOneBookCover = null;
            }
            // 0x184 covers the title field bit 0x4; the String value is used directly with no
            // unboxing.
            if ((dirtyFlags & 0x184L) != 0L) {
                ObservableField<String> viewModelTitle2;
                if (viewModel != null) {
                    viewModelTitle2 = viewModel.getTitle();
                } else {
                    viewModelTitle2 = null;
                }
                updateRegistration(2, viewModelTitle2);
                if (viewModelTitle2 != null) {
                    viewModelTitle = viewModelTitle2.get();
                } else {
                    viewModelTitle = null;
                }
            } else {
                viewModelTitle = null;
            }
            // 0x188 covers the second-book field bit 0x8.
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableField<Books.Book> viewModelBookTwo;
                if (viewModel != null) {
                    viewModelBookTwo = viewModel.getSecondBook();
                } else {
                    viewModelBookTwo = null;
                }
                updateRegistration(3, viewModelBookTwo);
                Books.Book viewModelBookTwoGet;
                if (viewModelBookTwo != null) {
                    viewModelBookTwoGet = viewModelBookTwo.get();
                } else {
                    viewModelBookTwoGet = null;
                }
                if (viewModelBookTwoGet != null) {
                    viewModelBookTwoBookName = viewModelBookTwoGet.book_name;
                    viewModelBookTwoBookCover = viewModelBookTwoGet.book_cover;
                } else {
                    viewModelBookTwoBookCover = null;
                    viewModelBookTwoBookName = null;
                }
            } else {
                viewModelBookTwoBookCover = null;
                viewModelBookTwoBookName = null;
            }
            // 0x190 covers thirdFree bit 0x10; as with secondFree, a null value counts as false
            // and gives the VIP drawable.
            long thirdFreeDirty = dirtyFlags & 0x190L;
            if (thirdFreeDirty != 0L) {
                ObservableField<Boolean> viewModelThirdFree;
                if (viewModel != null) {
                    viewModelThirdFree = viewModel.getThirdFree();
                } else {
                    viewModelThirdFree = null;
                }
                updateRegistration(4, viewModelThirdFree);
                boolean viewModelThirdFreeGet = ViewDataBinding.safeUnbox(viewModelThirdFree != null ? viewModelThirdFree.get() : null);
                if (thirdFreeDirty != 0L) {
                    if (viewModelThirdFreeGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                int tagResId;
                if (viewModelThirdFreeGet) {
                    tagResId = R.drawable.ic_tag_free;
                } else {
                    tagResId = R.drawable.ic_tag_vip;
                }
                // The drawable is resolved from thirdTagIcon's own resources, and the same icon
                // receives it below.
                viewModelThirdTagTagDraw = getDrawableFromResource(this.thirdTagIcon, tagResId);
            } else {
                viewModelThirdTagTagDraw = null;
            }
            // 0x1a0 covers the third-book field bit 0x20.
            if ((dirtyFlags & 0x1a0L) != 0L) {
                ObservableField<Books.Book> viewModelBookThree;
                if (viewModel != null) {
                    viewModelBookThree = viewModel.getThirdBook();
                } else {
                    viewModelBookThree = null;
                }
                updateRegistration(5, viewModelBookThree);
                Books.Book viewModelBookThreeGet;
                if (viewModelBookThree != null) {
                    viewModelBookThreeGet = viewModelBookThree.get();
                } else {
                    viewModelBookThreeGet = null;
                }
                if (viewModelBookThreeGet != null) {
                    viewModelBookThreeBookName = viewModelBookThreeGet.book_name;
                    viewModelBookThreeBookCover = viewModelBookThreeGet.book_cover;
                } else {
                    viewModelBookThreeBookCover = null;
                    viewModelBookThreeBookName = null;
                }
            } else {
                viewModelBookThreeBookCover = null;
                viewModelBookThreeBookName = null;
            }
            // 0x1c0 covers firstFree bit 0x40. Its drawable is built against secondTagIcon and set
            // on that view below.
            long firstFreeDirty = dirtyFlags & 0x1c0L;
            if (firstFreeDirty != 0L) {
                ObservableField<Boolean> viewModelFirstFree;
                if (viewModel != null) {
                    viewModelFirstFree = viewModel.getFirstFree();
                } else {
                    viewModelFirstFree = null;
                }
                updateRegistration(6, viewModelFirstFree);
                boolean viewModelFirstFreeGet = ViewDataBinding.safeUnbox(viewModelFirstFree != null ? viewModelFirstFree.get() : null);
                if (firstFreeDirty != 0L) {
                    if (viewModelFirstFreeGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                int tagResId;
                if (viewModelFirstFreeGet) {
                    tagResId = R.drawable.ic_tag_free;
                } else {
                    tagResId = R.drawable.ic_tag_vip;
                }
                viewModelSecondTagTagDraw = getDrawableFromResource(this.secondTagIcon, tagResId);
            } else {
                viewModelSecondTagTagDraw = null;
            }
        } else {
            viewModelSecondTagTagDraw = null;
            viewModelSecondBookClick = null;
            viewModelFirstBookClick = null;
            viewModelFirstTagTagDraw = null;
            viewModelBookOneBookName = null;
            viewModelBookOneBookCover = null;
            viewModelTitle = null;
            viewModelThirdBookClick = null;
            viewModelChangeDataClick = null;
            viewModelBookThreeBookCover = null;
            viewModelThirdTagTagDraw = null;
            viewModelBookThreeBookName = null;
            viewModelBookTwoBookCover = null;
            viewModelBookTwoBookName = null;
        }
        // Each setter repeats the mask used when its value was read. For example, a title change
        // sets 0x4, only 0x184 matches it, and only titleText is rewritten.
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.firstTagIcon, viewModelFirstTagTagDraw);
        }
        if ((0x1c0L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.secondTagIcon, viewModelSecondTagTagDraw);
        }
        if ((0x190L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.thirdTagIcon, viewModelThirdTagTagDraw);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            // The first book's name goes to bookNameText1, and its cover goes to coverImage3 with
            // bg_book_normal passed as the drawable resource.
            TextViewBindingAdapter.setText(this.bookNameText1, viewModelBookOneBookName);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.coverImage3, viewModelBookOneBookCover, R.drawable.bg_book_normal);
        }
        // The click handlers are rebound only on a view model swap or full invalidate. Null
        // commands are passed through as they are when the view model is null.
        if ((dirtyFlags & 0x180L) != 0L) {
            // tagLayout1 gets the third-book command, tagLayout3 the first-book command, and
            // divider the change-data command, as listed here.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tagLayout1, viewModelThirdBookClick, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tagLayout2, viewModelSecondBookClick, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tagLayout3, viewModelFirstBookClick, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.divider, viewModelChangeDataClick, false, (String) null);
        }
        if ((0x1a0L & dirtyFlags) != 0L) {
            // The third book's cover goes to coverImage1 and its name to bookNameText2.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.coverImage1, viewModelBookThreeBookCover, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.bookNameText2, viewModelBookThreeBookName);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // The second book's cover goes to coverImage2 and its name to bookNameText3.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.coverImage2, viewModelBookTwoBookCover, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.bookNameText3, viewModelBookTwoBookName);
        }
    }

    @NonNull
    public static DetailLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates it_detail_like_2 and returns the binding made for that layout,
        // cast here to this class.
        return (DetailLikeBinding) DataBindingUtil.inflate(inflater, R.layout.it_detail_like_2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DetailLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // This form takes no parent, so the root is inflated detached and gets no layout params
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and binds the new root directly through bind.
        return bind(inflater.inflate(R.layout.it_detail_like_2, null, false), bindingComponent);
    }

    @NonNull
    public static DetailLikeBinding bind(@NonNull View view) {
        // Binds an already-inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailLikeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag that marks it as inflated from it_detail_like_2. Any
        // other tag, including null, fails the equals check and throws a RuntimeException naming
        // the tag found.
        if ("layout/it_detail_like_2_0".equals(view.getTag())) {
            return new DetailLikeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
