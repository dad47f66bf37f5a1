/*
 * Binds one layout to a DetailViewModel.DetailViewModel2, filling a title, three book slots (name
 * text, cover image, free/VIP tag icon and a click area) and a change-data click area. Each of the
 * model's seven ObservableFields is registered under a local id from 0 to 6. A change reported
 * through onFieldChange sets that field's bit in mDirtyFlags, while setDetailModel and
 * invalidateAll set the high bits 0x80 and 0x100. executeBindings then takes and clears those bits
 * under the object lock, reads only the model parts whose masks match and writes the results into
 * the views. Instances come from the static inflate and bind factories, and bind checks the root
 * view's tag first.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * Holds final references to the views of one inflated layout and keeps them in step with a single
 * nullable model; every read and write of the dirty bits happens inside synchronized (this).
 */
public class ItDetailLikeBinding extends ViewDataBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found by resource id rather than by binding tag; each value is that view's slot
     * in the array returned by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvChangeData, 15);
        sViewsWithIds.put(R.id.ivChangeData, 16);
    }

    // views
    @NonNull
    public final ImageView changeDataIcon;

    @NonNull
    public final TextView changeDataText;

    @NonNull
    public final ImageView firstTagIcon;

    @NonNull
    public final ImageView thirdTagIcon;

    @NonNull
    public final ImageView secondTagIcon;

    @NonNull
    public final TextView likeText;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    public final View tagLayoutD;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final ImageView mboundView8;
    // variables
    @Nullable
    private DetailViewModel.DetailViewModel2 mDetailModel;

    @NonNull
    private final TextView mboundView6;

    @NonNull
    private final TextView mboundView14;

    /**
     * Pending-work bit set: 0x1 to 0x40 are the seven observable fields in local-id order
     * (secondFree, firstBook, title, secondBook, thirdFree, thirdBook, firstFree), 0x80 is a new
     * model and 0x100 a full refresh. It starts with all bits set, but the constructor's
     * invalidateAll overwrites it with 0x100.
     */
    private long mDirtyFlags = -1L;

    public ItDetailLikeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of local observable ids, which must match cases 0 to 6 in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 7);

        // Walks the view tree into a 17-slot array indexed 0 to 16; tagged views land at their
        // tag's index and the two id-only views at 15 and 16.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);

        // This view and the next are found by id, so their tags are left as they are.
        changeDataIcon = (ImageView) bindings[16];

        changeDataText = (TextView) bindings[15];

        firstTagIcon = (ImageView) bindings[5];
        // Each tagged view has its tag cleared once it has been captured.
        this.firstTagIcon.setTag(null);

        likeText = (TextView) bindings[1];
        this.likeText.setTag(null);

        mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);

        mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);

        mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);

        mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);

        mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);

        mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);

        mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);

        mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);

        mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);

        thirdTagIcon = (ImageView) bindings[9];
        this.thirdTagIcon.setTag(null);

        secondTagIcon = (ImageView) bindings[13];
        this.secondTagIcon.setTag(null);

        tagLayoutD = (View) bindings[2];
        this.tagLayoutD.setTag(null);

        // Attaches this binding to the root view.
        setRootTag(root);
        // Schedules the first full bind, so no view shows model data until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x100 rather than ORing it in; every mask in executeBindings includes 0x100,
            // so this bit alone makes every view refresh.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change and the executeBindings pass that
     * consumes it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted, and it is routed to setDetailModel; for any other id nothing
     * changes and false tells the caller this binding does not know the variable. A non-model
     * object passed with id 2 fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setDetailModel((DetailViewModel.DetailViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetailModel(@Nullable DetailViewModel.DetailViewModel2 DetailModel) {
        // The field is written before the dirty bit is set, so the rebind sees the new model. A
        // null model is accepted and gives null texts, VIP tag drawables and null click commands.
        this.mDetailModel = DetailModel;
        synchronized (this) {
            // 0x80 lies in every mask, so a new model makes the next pass re-read all seven fields
            // and re-register their listeners, replacing those of the previous model.
            mDirtyFlags |= 0x80L;
        }
        // Notifies this binding's observers under the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public DetailViewModel.DetailViewModel2 getDetailModel() {
        return mDetailModel;
    }

    /**
     * Routes a change from a registered observable to the handler for its local id; the order of
     * these cases must match the ids used with updateRegistration, or the wrong bit gets set. A
     * true result means a bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSecondFreeChange((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onFirstBookChange((ObservableField<Books.Book>) object, fieldId);
            case 2:
                return onTitleChange((ObservableField<String>) object, fieldId);
            case 3:
                return onSecondBookChange((ObservableField<Books.Book>) object, fieldId);
            case 4:
                return onThirdFreeChange((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onThirdBookChange((ObservableField<Books.Book>) object, fieldId);
            case 6:
                return onFirstFreeChange((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below works the same way: only fieldId 0 marks the field's bit and returns
     * true, and any other id is ignored. This one sets 0x1.
     */
    private boolean onSecondFreeChange(ObservableField<Boolean> detailModelSecondFree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2 for the first book.
     */
    private boolean onFirstBookChange(ObservableField<Books.Book> DetailModelFirstBook, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4 for the title. For example, a new title gives 0x4; 0x4 & 0x184 is nonzero, so
     * likeText is rewritten, while 0x4 & 0x181 is 0, so the tag icons are skipped.
     */
    private boolean onTitleChange(ObservableField<String> DetailModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8 for the second book.
     */
    private boolean onSecondBookChange(ObservableField<Books.Book> DetailModelSecondBook, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x10 for the third free flag.
     */
    private boolean onThirdFreeChange(ObservableField<Boolean> detailModelThirdFree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x20 for the third book.
     */
    private boolean onThirdBookChange(ObservableField<Books.Book> DetailModelThirdBook, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x40 for the first free flag.
     */
    private boolean onFirstFreeChange(ObservableField<Boolean> detailModelFirstFree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads model values into locals for each matching mask, then it
     * writes views under the same masks, so a view is only touched when one of its inputs or a
     * high bit changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a field change that arrives
            // mid-pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that the whole pass works against one model reference.
        DetailViewModel.DetailViewModel2 detailModel = mDetailModel;

        // These locals stay null unless their mask matches; a null is only written to views whose
        // own mask also matched, so other views keep their old values.
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> firstBookClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> secondBookClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> thirdBookClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> changeDataClick = null;
        Drawable secondFreeDrawable = null;
        Drawable thirdFreeDrawable = null;
        Drawable firstFreeDrawable = null;
        String detailModelTitleGet = null;
        String detailModelFirstBookBook_name = null;
        String detailModelFirstBookBook_cover = null;
        String detailModelSecondBookBook_name = null;
        String detailModelSecondBookBook_cover = null;
        String detailModelThirdBookBook_name = null;
        String detailModelThirdBookBook_cover = null;

        // 0x1ff covers all nine bits, so this holds whenever anything is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 means full refresh, new model or a secondFree change.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<Boolean> detailModelSecondFree = null;
                if (detailModel != null) {
                    detailModelSecondFree = detailModel.getSecondFree();
                }
                // Registers local id 0 on this field, replacing any earlier registration; with a
                // null field, id 0 is left unregistered.
                updateRegistration(0, detailModelSecondFree);

                // safeUnbox turns a null Boolean, or the null from a missing field, into false, so
                // an unset flag selects the VIP drawable.
                boolean secondFree = ViewDataBinding.safeUnbox(detailModelSecondFree != null ? detailModelSecondFree.get() : null);

                if ((dirtyFlags & 0x181L) != 0) {
                    if (secondFree) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // Both candidate drawables are loaded through firstTagIcon, and the chosen one is
                // what firstTagIcon shows in the write phase.
                secondFreeDrawable = secondFree
                        ? getDrawableFromResource(firstTagIcon, R.drawable.ic_tag_free)
                        : getDrawableFromResource(firstTagIcon, R.drawable.ic_tag_vip);
            }

            // Click commands are plain getters, not observables, so they are re-read only on a new
            // model or a full refresh (0x180).
            if ((dirtyFlags & 0x180L) != 0) {

                if (detailModel != null) {
                    thirdBookClick = detailModel.getThirdBookClick();
                    changeDataClick = detailModel.getChangeDataClick();
                    firstBookClick = detailModel.getFirstBookClick();
                    secondBookClick = detailModel.getSecondBookClick();
                }
            }

            // Same pattern for the first book under id 1 and bit 0x2; a null field or null book
            // leaves both name and cover null.
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<Books.Book> DetailModelFirstBook = null;
                if (detailModel != null) {
                    DetailModelFirstBook = detailModel.getFirstBook();
                }
                updateRegistration(1, DetailModelFirstBook);

                Books.Book firstBook = DetailModelFirstBook != null ? DetailModelFirstBook.get() : null;
                if (firstBook != null) {
                    detailModelFirstBookBook_name = firstBook.book_name;
                    detailModelFirstBookBook_cover = firstBook.book_cover;
                }
            }

            // The title uses id 2 and bit 0x4; a null field leaves the text null.
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<String> DetailModelTitle = null;
                if (detailModel != null) {
                    DetailModelTitle = detailModel.getTitle();
                }
                updateRegistration(2, DetailModelTitle);

                if (DetailModelTitle != null) {
                    detailModelTitleGet = DetailModelTitle.get();
                }
            }

            // The second book uses id 3 and bit 0x8.
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<Books.Book> DetailModelSecondBook = null;
                if (detailModel != null) {
                    DetailModelSecondBook = detailModel.getSecondBook();
                }
                updateRegistration(3, DetailModelSecondBook);

                Books.Book secondBook = DetailModelSecondBook != null ? DetailModelSecondBook.get() : null;
                if (secondBook != null) {
                    detailModelSecondBookBook_name = secondBook.book_name;
                    detailModelSecondBookBook_cover = secondBook.book_cover;
                }
            }

            // The third free flag uses id 4 and bit 0x10, and its drawable is shown on
            // secondTagIcon.
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<Boolean> detailModelThirdFree = null;
                if (detailModel != null) {
                    detailModelThirdFree = detailModel.getThirdFree();
                }
                updateRegistration(4, detailModelThirdFree);

                boolean thirdFree = ViewDataBinding.safeUnbox(detailModelThirdFree != null ? detailModelThirdFree.get() : null);

                if ((dirtyFlags & 0x190L) != 0) {
                    if (thirdFree) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                thirdFreeDrawable = thirdFree
                        ? getDrawableFromResource(secondTagIcon, R.drawable.ic_tag_free)
                        : getDrawableFromResource(secondTagIcon, R.drawable.ic_tag_vip);
            }

            // The third book uses id 5 and bit 0x20.
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<Books.Book> DetailModelThirdBook = null;
                if (detailModel != null) {
                    DetailModelThirdBook = detailModel.getThirdBook();
                }
                updateRegistration(5, DetailModelThirdBook);

                Books.Book thirdBook = DetailModelThirdBook != null ? DetailModelThirdBook.get() : null;
                if (thirdBook != null) {
                    detailModelThirdBookBook_name = thirdBook.book_name;
                    detailModelThirdBookBook_cover = thirdBook.book_cover;
                }
            }

            // The first free flag uses id 6 and bit 0x40, and its drawable is shown on
            // thirdTagIcon.
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<Boolean> detailModelFirstFree = null;
                if (detailModel != null) {
                    detailModelFirstFree = detailModel.getFirstFree();
                }
                updateRegistration(6, detailModelFirstFree);

                boolean firstFree = ViewDataBinding.safeUnbox(detailModelFirstFree != null ? detailModelFirstFree.get() : null);

                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (firstFree) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                firstFreeDrawable = firstFree
                        ? getDrawableFromResource(thirdTagIcon, R.drawable.ic_tag_free)
                        : getDrawableFromResource(thirdTagIcon, R.drawable.ic_tag_vip);
            }
        }

        // The write phase starts here and relies on the locals filled above under identical masks.
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.likeText, detailModelTitleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.firstTagIcon, secondFreeDrawable);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.thirdTagIcon, firstFreeDrawable);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.secondTagIcon, thirdFreeDrawable);
        }
        // The first book's name goes to mboundView10 and its cover string, which may be null, goes
        // to mboundView8 along with the bg_book_normal resource.
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, detailModelFirstBookBook_name);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView8, detailModelFirstBookBook_cover, R.drawable.bg_book_normal);
        }
        // The four click areas are rebound together, each receiving its command as read above, or
        // null when there is no model.
        if ((dirtyFlags & 0x180L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, thirdBookClick, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, secondBookClick, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, firstBookClick, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tagLayoutD, changeDataClick, false, (String) null);
        }
        // The third book's name and cover go to mboundView14 and mboundView12.
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, detailModelThirdBookBook_name);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView12, detailModelThirdBookBook_cover, R.drawable.bg_book_normal);
        }
        // The second book's name and cover go to mboundView6 and mboundView4.
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, detailModelSecondBookBook_name);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView4, detailModelSecondBookBook_cover, R.drawable.bg_book_normal);
        }
    }
    /**
     * Uses the default binding component.
     */
    @NonNull
    public static ItDetailLikeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItDetailLikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.it_detail_like, null, false), bindingComponent);
    }
    /**
     * Uses the default binding component with the given parent and attach flag.
     */
    @NonNull
    public static ItDetailLikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItDetailLikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns the binding for
        // it.
        return android.databinding.DataBindingUtil.<ItDetailLikeBinding>inflate(inflater, R.layout.it_detail_like, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default binding component.
     */
    @NonNull
    public static ItDetailLikeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItDetailLikeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; a view with any other tag, or with none,
        // fails here with a RuntimeException.
        if (!"layout/it_detail_like_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, which schedules its own full bind.
        return new ItDetailLikeBinding(bindingComponent, view);
    }
}
