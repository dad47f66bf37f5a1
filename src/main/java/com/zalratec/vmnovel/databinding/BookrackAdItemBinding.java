/*
 * Binds a list-row layout for a feed ad to a FeedAdItemVM. The view model exposes an observable ad
 * (title, description, image list), an observable logo bitmap and a current-view command. Calls to
 * setViewModel and changes to the two observed fields only set dirty bits and ask for a rebind.
 * The next executeBindings pass reads the snapshot of those bits and touches just the views whose
 * inputs changed. Instances come from the static inflate and bind factories, which check the
 * layout tag before constructing.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.ads.FeedAdItemVM;

import java.util.List;

public class BookrackAdItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.tvAdTag, 6);
        sViewsWithIds.put(R.id.vBottomLine, 7);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivAdImage;
    @NonNull
    public final RelativeLayout cardView;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.TextView tvAdTag;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final View vBottomLine;
    // variables
    @Nullable
    private FeedAdItemVM mViewModel;
    // bits 0-1: observed fields, bit 2: view model, bit 3: rebind everything
    private long mDirtyFlags = -1L;

    public BookrackAdItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots this binding can watch: local id 0 for the ad
        // field and 1 for the logo field, matching the updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 2);
        // mapBindings fills an 8-entry array by walking the view tree, so every index used below
        // must be under 8.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the layout marker tags leaves the tag free for other uses; the id-only views at
        // 5, 6 and 7 carry no marker, so they are not cleared.
        this.rootLayout.setTag(null);
        this.ivAdImage = (android.widget.ImageView) bindings[4];
        this.ivAdImage.setTag(null);
        this.cardView = (RelativeLayout) bindings[5];
        this.ivCover = (android.widget.ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.tvAdTag = (android.widget.TextView) bindings[6];
        this.tvDescription = (android.widget.TextView) bindings[3];
        this.tvDescription.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.vBottomLine = (View) bindings[7];
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the initial -1 with only the "rebind everything" bit and schedules the first
        // pass, so each view is set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because bit 3 is in every mask tested in
                // executeBindings and already forces all branches.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added after the last pass began, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only one accepted and is routed to setViewModel; for any other id nothing is
        // stored and false is returned.
        if (2 == variableId) {
            setViewModel((FeedAdItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FeedAdItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in masks 0xd, 0xc and 0xe, so a new view model, or null, re-reads all three
            // inputs.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding itself that id 2 changed, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public FeedAdItemVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, so case 0 is the ad field and
        // case 1 the logo field.
        switch (localFieldId) {
            case 0 :
                return onAdChanged((ObservableField<TTFeedAd>) object, fieldId);
            case 1 :
                return onImageChanged((ObservableField<Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onAdChanged(ObservableField<TTFeedAd> Ad, int fieldId) {
        // Field id 0 is the whole-object change sent by ObservableField.set; other ids return
        // false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChanged(ObservableField<Bitmap> Image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives during this pass sets fresh
            // bits and is handled by a later pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAdGetImageList3Null0ImageUrl = null;
        com.zalratec.vmnovel.ui.ads.FeedAdItemVM viewModel = mViewModel;
        java.lang.String viewModelAdGetTitle = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCurrentView = null;
        android.graphics.Bitmap viewModelImageGet = null;
        List<TTImage> viewModelAdGetImageList3 = null;
        com.bytedance.sdk.openadsdk.TTFeedAd viewModelAdGet = null;
        com.bytedance.sdk.openadsdk.TTImage viewModelAdGetImageList3Null0 = null;
        java.lang.String viewModelAdGetDescription = null;

        // 0xf covers all four bits; if nothing is dirty the reads are skipped and each view branch
        // below fails too.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the ad bit, the view model bit and the all bit. Example: only the logo
            // changes, flags are 0x2, this block is skipped and title, description and cover keep
            // their values.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<TTFeedAd> viewModelAd = null;

                    if (viewModel != null) {
                        // read viewModel.ttFeedAd
                        viewModelAd = viewModel.getTtFeedAd();
                    }
                // Re-registers slot 0 on the field now returned, dropping the listener on any
                // earlier field object; passing null just stops watching.
                updateRegistration(0, viewModelAd);


                    if (viewModelAd != null) {
                        viewModelAdGet = viewModelAd.get();
                    }
                if (viewModelAdGet != null) {
                    // read viewModel.ttFeedAd.title
                    viewModelAdGetTitle = viewModelAdGet.getTitle();
                    // read viewModel.ttFeedAd.description
                    viewModelAdGetDescription = viewModelAdGet.getDescription();
                    // read viewModel.ttFeedAd.imageList
                    viewModelAdGetImageList3 = viewModelAdGet.getImageList();
                }


                // getFromList returns null when index 0 is out of range, so an empty image list
                // and a null ad both leave the cover URL null.
                if (viewModelAdGetImageList3 != null) {


                    // read viewModel.ttFeedAd.imageList[0]
                    viewModelAdGetImageList3Null0 = getFromList(viewModelAdGetImageList3, 0);
                }
                if (viewModelAdGetImageList3Null0 != null) {
                    viewModelAdGetImageList3Null0ImageUrl = viewModelAdGetImageList3Null0.getImageUrl();
                }
            }
            // The current-view command is not observable, so it is only re-read when the view
            // model is replaced or on a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentView
                        viewModelCurrentView = viewModel.getCurrentView();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Bitmap> viewModelAdLogo = null;

                    if (viewModel != null) {
                        // read viewModel.adLogo
                        viewModelAdLogo = viewModel.getAdLogo();
                    }
                // Slot 1 tracks the logo field, so setting it later marks bit 1 and reaches only
                // the 0xe branches.
                updateRegistration(1, viewModelAdLogo);
                if (viewModelAdLogo != null) {
                    viewModelImageGet = viewModelAdLogo.get();
                }
            }
        }
        // Each view is written only when its own mask matches, using the values computed above;
        // values from skipped reads stay null and are not applied.
        if ((dirtyFlags & 0xcL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.rootLayout, viewModelCurrentView);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageBitmap(this.ivAdImage, viewModelImageGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null URL is passed through together with the bg_book_normal drawable id as the
            // third argument.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivCover, viewModelAdGetImageList3Null0ImageUrl, com.zalratec.vmnovel.R.drawable.bg_book_normal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelAdGetDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelAdGetTitle);
        }
    }

    @NonNull
    public static BookrackAdItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookrackAdItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which builds the binding for this layout and can attach
        // the view to root.
        return (BookrackAdItemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.zalratec.vmnovel.R.layout.it_bookrack_list_ad, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BookrackAdItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookrackAdItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks the tag in bind.
        return bind(inflater.inflate(com.zalratec.vmnovel.R.layout.it_bookrack_list_ad, null, false), bindingComponent);
    }
    @NonNull
    public static BookrackAdItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookrackAdItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag; any other view is rejected with a
        // RuntimeException rather than mis-cast.
        if (!"layout/it_bookrack_list_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookrackAdItemBinding(bindingComponent, view);
    }
}
