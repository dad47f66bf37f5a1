/*
 * Binds the views of one classify list item to a ClassifyViewModel.ClassifyItemViewModel. The
 * constructor looks up the item's views through mapBindings, stores them in fields and calls
 * invalidateAll so that a first bind is scheduled. setViewModel, or setVariable with id 2, stores
 * the model and sets a dirty bit. executeBindings later reads and clears the dirty flags under the
 * lock, then pushes the click command, the name and intro texts and three cover image URIs into
 * the views. The static inflate and bind factories create instances, and bind first checks the
 * root view's layout tag.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.BlockBean;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;

public class ClassifyItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    @Nullable
    private ClassifyViewModel.ClassifyItemViewModel viewModel;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation. Every read and write of this
     * field happens inside synchronized(this).
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout classifyLayout;
    @NonNull
    private final LinearLayout tagsLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView introText;
    @NonNull
    private final ImageView cover1Image;
    @NonNull
    private final ImageView cover2Image;
    @NonNull
    private final ImageView cover3Image;
    @NonNull
    public final CardView cardView;

    static {
        // Puts R.id.llClassify at slot 7 of the bindings array, which is where the constructor
        // reads classifyLayout from.
        VIEW_ID_MAP.put(R.id.llClassify, 7);
    }

    public ClassifyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 8 slots, indexes 0 to 7, and each is cast below to a fixed view type. If a
        // view moves to another slot in the layout, these casts fail.
        Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP);
        this.classifyLayout = (LinearLayout) bindings[7];
        this.tagsLayout = (LinearLayout) bindings[1];
        this.tagsLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.introText = (TextView) bindings[3];
        this.introText.setTag(null);
        this.cover1Image = (ImageView) bindings[4];
        this.cover1Image.setTag(null);
        this.cover2Image = (ImageView) bindings[5];
        this.cover2Image.setTag(null);
        this.cover3Image = (ImageView) bindings[6];
        this.cover3Image.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with 2 and requests a rebind. The views are
        // therefore filled once even if no view model is ever set, and they then get null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so a pending view-model bit is overwritten.
            // Bit 2 still passes the mask 3 in executeBindings, so nothing is skipped.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted. Any other id returns false, which tells the caller that
        // this binding has no such variable.
        if (2 != variableId) {
            return false;
        }
        setViewModel((ClassifyViewModel.ClassifyItemViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable ClassifyViewModel.ClassifyItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // For example, the flags are 2 after construction, and setting a model ORs in 1,
            // giving 3.
            this.dirtyFlags |= 1L;
        }
        // Notifies listeners of property id 2, the same id that setVariable routes here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ClassifyViewModel.ClassifyItemViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A model set while binding runs
            // therefore sets fresh bits for another pass instead of being cleared by this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ClassifyViewModel.ClassifyItemViewModel viewModel = this.viewModel;
        String viewModelCover1 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<me.goldze.mvvmhabit.binding.command.BindingAction> viewModelItemClick = null;
        BlockBean viewModelBookItem = null;
        String viewModelCover3 = null;
        String viewModelCover2 = null;
        String viewModelBookItemBlockIntro = null;
        String viewModelBookItemBlockName = null;
        // Flags of 1, 2 or 3 pass this mask, and 0 skips all view updates. With a null model every
        // local value stays null, and the views receive those nulls.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewModelCover1 = viewModel.getCover1();
                viewModelItemClick = viewModel.getItemClick();
                viewModelBookItem = viewModel.getBookItem();
                viewModelCover3 = viewModel.getCover3();
                viewModelCover2 = viewModel.getCover2();
            }
            // The book name and intro are read only when getBookItem returned an object; otherwise
            // both stay null.
            if (viewModelBookItem != null) {
                viewModelBookItemBlockIntro = viewModelBookItem.getBlock_intro();
                viewModelBookItemBlockName = viewModelBookItem.getBlock_name();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The click command is attached to tagsLayout, not to the card root.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tagsLayout, viewModelItemClick, false, (String) null);
            TextViewBindingAdapter.setText(this.nameText, viewModelBookItemBlockName);
            TextViewBindingAdapter.setText(this.introText, viewModelBookItemBlockIntro);
            // Each cover passes bg_book_normal as the placeholder resource together with its URI.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.cover1Image, viewModelCover1, R.drawable.bg_book_normal);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.cover2Image, viewModelCover2, R.drawable.bg_book_normal);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.cover3Image, viewModelCover3, R.drawable.bg_book_normal);
        }
    }

    @NonNull
    public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ClassifyItemBinding) DataBindingUtil.inflate(inflater, R.layout.it_classify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and without attaching it, then passes it through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.it_classify, null, false), bindingComponent);
    }

    @NonNull
    public static ClassifyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/it_classify_0". Any other view, including one with
        // no tag, makes this throw a RuntimeException.
        if ("layout/it_classify_0".equals(view.getTag())) {
            return new ClassifyItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
