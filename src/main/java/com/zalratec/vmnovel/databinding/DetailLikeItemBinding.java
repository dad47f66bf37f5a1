/*
 * Binds a row of three liked books to a DetailViewModel.DetailViewModel2: a title, three covers
 * with names, three tag images that switch between a free and a vip drawable, and four click
 * targets. Setting the item, or a change in any of its seven observable fields, sets one bit in a
 * shared dirty mask and requests a rebind. executeBindings then takes and clears that mask,
 * rereads only the fields whose bits are set, moves its listeners onto them, and writes the new
 * values into the matching views. Every read and write of the mask happens under the same lock, so
 * a change that arrives during a bind is handled in the next pass. Instances come from the static
 * inflate and bind methods, and bind requires a root view tagged for layout it_detail_like_3.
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

/**
 * Views are wired to the item by position, not by the numbers in their names: nameViewOne shows
 * the third book and nameViewThree the first, so check executeBindings before moving a field.
 */
public class DetailLikeItemBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is mapped by id alone; all fifteen views come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Shows item.title.
     */
    @NonNull
    public final TextView titleView;
    /**
     * Shows the free or vip tag for item.secondFree.
     */
    @NonNull
    public final ImageView freeTagView;
    /**
     * Shows the free or vip tag for item.firstFree.
     */
    @NonNull
    public final ImageView tagViewTwo;
    /**
     * Shows the free or vip tag for item.thirdFree.
     */
    @NonNull
    public final ImageView tagViewThree;
    /**
     * Index 0 in the mapped array; no value is bound to it.
     */
    @NonNull
    private final LinearLayout layoutOne;
    /**
     * A click runs the item's third book command.
     */
    @NonNull
    private final LinearLayout likeLayout;
    /**
     * Shows the third book's cover.
     */
    @NonNull
    private final ImageView coverViewOne;
    /**
     * Shows the third book's name.
     */
    @NonNull
    private final TextView nameViewOne;
    /**
     * A click runs the item's second book command.
     */
    @NonNull
    private final LinearLayout layoutTwo;
    @NonNull
    private final ImageView coverViewTwo;
    @NonNull
    private final TextView nameViewTwo;
    /**
     * A click runs the item's first book command.
     */
    @NonNull
    private final LinearLayout layoutThree;
    /**
     * Shows the first book's cover.
     */
    @NonNull
    private final ImageView coverViewThree;
    /**
     * Shows the first book's name.
     */
    @NonNull
    private final TextView nameViewThree;
    /**
     * A click runs the item's change data command.
     */
    @NonNull
    public final TextView descView;
    /**
     * When null, the title, names and covers get null values and every tag shows the vip drawable,
     * because each unboxed flag becomes false.
     */
    @Nullable
    private DetailViewModel.DetailViewModel2 item;

    public DetailLikeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of observable slots, the same as the localFieldId values 0 to 6 in
        // onFieldChange and the slots passed to updateRegistration.
        super(bindingComponent, root, 7);
        // 15 is the number of mapped views; each index stands for one view in the layout, so the
        // casts below must follow that index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[1];
        // Clears the marker tag the layout put on each bound view once the view has been mapped;
        // the same step repeats for every view below.
        this.titleView.setTag(null);
        this.freeTagView = (ImageView) bindings[4];
        this.freeTagView.setTag(null);
        this.tagViewTwo = (ImageView) bindings[8];
        this.tagViewTwo.setTag(null);
        this.tagViewThree = (ImageView) bindings[12];
        this.tagViewThree.setTag(null);
        this.layoutOne = (LinearLayout) bindings[0];
        this.layoutOne.setTag(null);
        this.likeLayout = (LinearLayout) bindings[10];
        this.likeLayout.setTag(null);
        this.coverViewOne = (ImageView) bindings[11];
        this.coverViewOne.setTag(null);
        this.nameViewOne = (TextView) bindings[13];
        this.nameViewOne.setTag(null);
        this.layoutTwo = (LinearLayout) bindings[2];
        this.layoutTwo.setTag(null);
        this.coverViewTwo = (ImageView) bindings[3];
        this.coverViewTwo.setTag(null);
        this.nameViewTwo = (TextView) bindings[5];
        this.nameViewTwo.setTag(null);
        this.layoutThree = (LinearLayout) bindings[6];
        this.layoutThree.setTag(null);
        this.coverViewThree = (ImageView) bindings[7];
        this.coverViewThree.setTag(null);
        this.nameViewThree = (TextView) bindings[9];
        this.nameViewThree.setTag(null);
        this.descView = (TextView) bindings[14];
        this.descView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Forces a first full bind. It also replaces the all-ones starting mask with 0x100,
        // because field initializers run before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x100 alone is enough: every block mask in
                // executeBindings includes it, so every value is reread.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings zeroes the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the item, the same id setItem sends to notifyPropertyChanged.
        if (2 == variableId) {
            setItem((DetailViewModel.DetailViewModel2) variable);
        }
        else {
            // Any other id returns false, so the caller learns that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable DetailViewModel.DetailViewModel2 item) {
        // Bit 0x80 is in every block mask, so a new item refreshes every view and moves all seven
        // listeners to its fields.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners of this binding that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public DetailViewModel.DetailViewModel2 getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, for example
        // slot 3 for secondBook; returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onSecondFreeChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onFirstBookChanged((ObservableField<Books.Book>) object, fieldId);
            case 2 :
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSecondBookChanged((ObservableField<Books.Book>) object, fieldId);
            case 4 :
                return onThirdFreeChanged((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onThirdBookChanged((ObservableField<Books.Book>) object, fieldId);
            case 6 :
                return onFirstFreeChanged((ObservableField<Boolean>) object, fieldId);
        }
        // An unknown slot means no change and no rebind.
        return false;
    }
    /**
     * fieldId 0 means the whole field value changed, which is what ObservableField.set reports;
     * other ids are ignored. Bit 0x1 reruns only the block that updates freeTagView.
     */
    private boolean onSecondFreeChanged(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the first book block, which writes nameViewThree and coverViewThree.
     */
    private boolean onFirstBookChanged(ObservableField<Books.Book> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the title block.
     */
    private boolean onTitleChanged(ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns only the second book block, which writes coverViewTwo and nameViewTwo.
     */
    private boolean onSecondBookChanged(ObservableField<Books.Book> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns only the block that updates tagViewThree.
     */
    private boolean onThirdFreeChanged(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns only the third book block, which writes coverViewOne and nameViewOne.
     */
    private boolean onThirdBookChanged(ObservableField<Books.Book> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns only the block that updates tagViewTwo.
     */
    private boolean onFirstFreeChanged(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change made while the views update
        // sets a new bit and a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the item, a field or a book is null, and that null is what gets
        // written to the view.
        Drawable itemSecondFreeDrawable = null;
        Drawable itemFirstFreeDrawable = null;
        Drawable itemThirdFreeDrawable = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> itemThirdBookClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> itemChangeDataClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> itemFirstBookClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> itemSecondBookClick = null;
        java.lang.String itemTitleGet = null;
        java.lang.String itemFirstBookGetBookName = null;
        java.lang.String itemFirstBookGetBookCover = null;
        java.lang.String itemSecondBookGetBookName = null;
        java.lang.String itemSecondBookGetBookCover = null;
        java.lang.String itemThirdBookGetBookName = null;
        java.lang.String itemThirdBookGetBookCover = null;
        // Reads the field once so the whole pass uses one item even if setItem runs meanwhile.
        DetailViewModel.DetailViewModel2 item = this.item;

        // 0x1ff covers bits 0 to 8; if none is set, nothing is read or written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: after setItem only 0x80 is set, and 0x80 & 0x181 = 0x80, so this block
            // runs. After a title change, 0x4 & 0x181 = 0, so it is skipped.
            if (((dirtyFlags & 0x181L) != 0)) {
                ObservableField<Boolean> itemSecondFree = null;
                    if (item != null) {
                        // read item.secondFree
                        itemSecondFree = item.getSecondFree();
                    }
                // Moves slot 0's listener to the current item's field; a null drops it, so the
                // previous item's field no longer starts rebinds.
                updateRegistration(0, itemSecondFree);

                    // A null field or a null value unboxes to false, which selects the vip
                    // drawable.
                    boolean itemSecondFreeGet = ViewDataBinding.safeUnbox(itemSecondFree != null ? itemSecondFree.get() : null);

                // Bits 0x400 and 0x200 record the chosen branch only in the local copy; they are
                // never written back to mDirtyFlags.
                if (((dirtyFlags & 0x181L) != 0)) {
                    if(itemSecondFreeGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // a free book shows the free tag, any other the vip tag
                    itemSecondFreeDrawable = ((itemSecondFreeGet) ? (getDrawableFromResource(freeTagView, R.drawable.ic_tag_free)) : (getDrawableFromResource(freeTagView, R.drawable.ic_tag_vip)));
            }
            // The four click commands are read once per item and have no listener, so only a new
            // item or a full invalidate refreshes them.
            if (((dirtyFlags & 0x180L) != 0)) {

                    if (item != null) {
                        itemThirdBookClick = item.getThirdBookClick();
                        itemChangeDataClick = item.getChangeDataClick();
                        itemFirstBookClick = item.getFirstBookClick();
                        itemSecondBookClick = item.getSecondBookClick();
                    }
            }
            if (((dirtyFlags & 0x182L) != 0)) {
                ObservableField<Books.Book> itemFirstBook = null;
                Books.Book itemFirstBookGet = null;

                    if (item != null) {
                        // read item.firstBook
                        itemFirstBook = item.getFirstBook();
                    }
                // Slot 1 must match case 1 in onFieldChange, which handles firstBook.
                updateRegistration(1, itemFirstBook);

                    if (itemFirstBook != null) {
                        itemFirstBookGet = itemFirstBook.get();
                    }
                    // A null book leaves both name and cover null.
                    if (itemFirstBookGet != null) {
                        itemFirstBookGetBookName = itemFirstBookGet.book_name;
                        itemFirstBookGetBookCover = itemFirstBookGet.book_cover;
                    }
            }
            if (((dirtyFlags & 0x184L) != 0)) {
                ObservableField<java.lang.String> itemTitle = null;

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                // Slot 2 must match case 2, the title handler.
                updateRegistration(2, itemTitle);

                    if (itemTitle != null) {
                        itemTitleGet = itemTitle.get();
                    }
            }
            if (((dirtyFlags & 0x188L) != 0)) {
                ObservableField<Books.Book> itemSecondBook = null;
                Books.Book itemSecondBookGet = null;

                    if (item != null) {
                        // read item.secondBook
                        itemSecondBook = item.getSecondBook();
                    }
                // Slot 3 must match case 3, the second book handler.
                updateRegistration(3, itemSecondBook);

                    if (itemSecondBook != null) {
                        itemSecondBookGet = itemSecondBook.get();
                    }
                    if (itemSecondBookGet != null) {
                        itemSecondBookGetBookName = itemSecondBookGet.book_name;
                        itemSecondBookGetBookCover = itemSecondBookGet.book_cover;
                    }
            }
            if (((dirtyFlags & 0x190L) != 0)) {
                ObservableField<Boolean> itemThirdFree = null;

                    if (item != null) {
                        // read item.thirdFree
                        itemThirdFree = item.getThirdFree();
                    }
                // Slot 4 must match case 4, the thirdFree handler.
                updateRegistration(4, itemThirdFree);

                    boolean itemThirdFreeGet = ViewDataBinding.safeUnbox(itemThirdFree != null ? itemThirdFree.get() : null);

                if (((dirtyFlags & 0x190L) != 0)) {
                    if(itemThirdFreeGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // Loads the drawable through tagViewThree, the view that will show it.
                    itemThirdFreeDrawable = ((itemThirdFreeGet) ? (getDrawableFromResource(tagViewThree, R.drawable.ic_tag_free)) : (getDrawableFromResource(tagViewThree, R.drawable.ic_tag_vip)));
            }
            if (((dirtyFlags & 0x1a0L) != 0)) {
                ObservableField<Books.Book> itemThirdBook = null;
                Books.Book itemThirdBookGet = null;

                    if (item != null) {
                        // read item.thirdBook
                        itemThirdBook = item.getThirdBook();
                    }
                // Slot 5 must match case 5, the third book handler.
                updateRegistration(5, itemThirdBook);

                    if (itemThirdBook != null) {
                        itemThirdBookGet = itemThirdBook.get();
                    }
                    if (itemThirdBookGet != null) {
                        itemThirdBookGetBookName = itemThirdBookGet.book_name;
                        itemThirdBookGetBookCover = itemThirdBookGet.book_cover;
                    }
            }
            if (((dirtyFlags & 0x1c0L) != 0)) {
                ObservableField<Boolean> itemFirstFree = null;

                    if (item != null) {
                        // read item.firstFree
                        itemFirstFree = item.getFirstFree();
                    }
                // Slot 6 must match case 6, the firstFree handler.
                updateRegistration(6, itemFirstFree);

                    boolean itemFirstFreeGet = ViewDataBinding.safeUnbox(itemFirstFree != null ? itemFirstFree.get() : null);

                if (((dirtyFlags & 0x1c0L) != 0)) {
                    if(itemFirstFreeGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // Although firstFree is read here, the drawable goes to tagViewTwo, not
                    // freeTagView.
                    itemFirstFreeDrawable = ((itemFirstFreeGet) ? (getDrawableFromResource(tagViewTwo, R.drawable.ic_tag_free)) : (getDrawableFromResource(tagViewTwo, R.drawable.ic_tag_vip)));
            }
        }

        // Each write uses the same mask as the block that computed its value, so a view changes
        // only when its source changed; flag 0x4 alone rewrites titleView and no other view.
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.freeTagView, itemSecondFreeDrawable);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.tagViewTwo, itemFirstFreeDrawable);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.tagViewThree, itemThirdFreeDrawable);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // likeLayout runs the third book's command, layoutTwo the second's, layoutThree the
            // first's, and descView the change data command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.likeLayout, itemThirdBookClick, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutTwo, itemSecondBookClick, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutThree, itemFirstBookClick, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.descView, itemChangeDataClick, false, (String) null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The third book's cover url and name go to the views numbered One, with
            // bg_book_normal passed along with the url.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.coverViewOne, itemThirdBookGetBookCover, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.nameViewOne, itemThirdBookGetBookName);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.coverViewTwo, itemSecondBookGetBookCover, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.nameViewTwo, itemSecondBookGetBookName);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.coverViewThree, itemFirstBookGetBookCover, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.nameViewThree, itemFirstBookGetBookName);
        }
    }

    @NonNull
    public static DetailLikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailLikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout it_detail_like_3 and returns its binding, which is cast
        // to this class.
        return (DetailLikeItemBinding) DataBindingUtil.inflate(inflater, R.layout.it_detail_like_3, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DetailLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailLikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a parent, then binds it.
        return bind(inflater.inflate(R.layout.it_detail_like_3, null, false), bindingComponent);
    }

    @NonNull
    public static DetailLikeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailLikeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other root tag, including null, throws a RuntimeException whose message shows that
        // tag.
        if (!"layout/it_detail_like_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailLikeItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.secondFree
        flag 1 (0x2L): item.firstBook
        flag 2 (0x4L): item.title
        flag 3 (0x8L): item.secondBook
        flag 4 (0x10L): item.thirdFree
        flag 5 (0x20L): item.thirdBook
        flag 6 (0x40L): item.firstFree
        flag 7 (0x80L): item
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): item.secondFree false
        flag 10 (0x400L): item.secondFree true
        flag 11 (0x800L): item.firstFree false
        flag 12 (0x1000L): item.firstFree true
        flag 13 (0x2000L): item.thirdFree false
        flag 14 (0x4000L): item.thirdFree true
    flag mapping end*/
}
