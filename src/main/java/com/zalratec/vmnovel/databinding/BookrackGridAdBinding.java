/*
 * Binds an ad item view model to a bookrack grid cell. The constructor maps the inflated view tree
 * into five view fields. executeBindings then copies the feed ad's title and first image URL into
 * the title and cover views, and passes the root layout to the view model's current-view command.
 * Changes arrive in two ways: replacing the view model sets bit 0x2, and a change to the observed
 * ad field sets bit 0x1 through onFieldChange. invalidateAll sets 0x4 to force a full pass. Each
 * change requests a rebind, and executeBindings takes and clears the flags under the object lock
 * before reading the model. The static inflate and bind factories build instances, and bind
 * rejects views whose tag does not match the layout.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.ads.FeedAdItemVM;

import java.util.List;

public class BookrackGridAdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have ids but no binding expression take slots 3 and 4, after the root (0) and
        // the two bound views (1, 2), so mapBindings is asked for five entries.
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.ivRecommend, 4);
    }
    // views
    private long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView recommendView;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView titleView;
    // variables
    @Nullable
    private FeedAdItemVM mViewModel;

    public BookrackGridAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable registration slot, which slot 0 uses for the view model's
        // ad field.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[3];
        this.recommendView = (ImageView) bindings[4];
        this.coverView = (ImageView) bindings[1];
        this.coverView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already matches both the 0x7 and 0x6
                // masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted here; any other id returns false so the caller
        // knows nothing was set.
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
            // Bit 0x2 reruns both the ad reads and the current-view reply.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public FeedAdItemVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ad ObservableField registered in executeBindings; changes from any
                // other slot are ignored.
                return onChangeViewModelAd((ObservableField<TTFeedAd>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAd(ObservableField<TTFeedAd> ViewModelAd, int fieldId) {
        // Only fieldId 0 marks the ad dirty. Bit 0x1 refreshes the cover and title but skips the
        // current-view reply, because 0x1 & 0x6 is 0.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change flagged while this method runs
        // schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAdGetImageList1ImageUrl = null;
        android.databinding.ObservableField<com.bytedance.sdk.openadsdk.TTFeedAd> viewModelAd = null;
        java.lang.String viewModelAdGetTitle = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelCurrentView = null;
        List<TTImage> viewModelAdGetImageList = null;
        TTImage viewModelAdGetImageList0 = null;
        com.zalratec.vmnovel.ui.ads.FeedAdItemVM viewModel = mViewModel;
        com.bytedance.sdk.openadsdk.TTFeedAd viewModelAdGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ttFeedAd
                    viewModelAd = viewModel.getTtFeedAd();
                }


                // This runs even when viewModelAd is null, so switching or removing the view model
                // moves the listener off the old field.
                updateRegistration(0, viewModelAd);


                if (viewModelAd != null) {
                    // read viewModel.ttFeedAd.get()
                    viewModelAdGet = viewModelAd.get();
                }


                if (viewModelAdGet != null) {
                    // read viewModel.ttFeedAd.get().getTitle()
                    viewModelAdGetTitle = viewModelAdGet.getTitle();
                    // read viewModel.ttFeedAd.get().getImageList()
                    viewModelAdGetImageList = viewModelAdGet.getImageList();
                }


                if (viewModelAdGetImageList != null) {
                    // read viewModel.ttFeedAd.get().getImageList()[0]
                    viewModelAdGetImageList0 = getFromList(viewModelAdGetImageList, 0);
                }


                if (viewModelAdGetImageList0 != null) {
                    viewModelAdGetImageList1ImageUrl = viewModelAdGetImageList0.getImageUrl();
                }
            // Nested inside the 0x7 branch, the current-view command is read only for flags 0x2 or
            // 0x4. A pass with only 0x1 leaves viewModelCurrentView null and also skips the reply
            // below.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.currentView
                        viewModelCurrentView = viewModel.getCurrentView();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.rootLayout, viewModelCurrentView);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null anywhere in the chain, whether model, field, ad, list or image, reaches both
            // adapters as a null URL or title.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.coverView, viewModelAdGetImageList1ImageUrl, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.titleView, viewModelAdGetTitle);
        }
    }
    @NonNull
    public static BookrackGridAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookrackGridAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BookrackGridAdBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.it_bookrack_grid_ad, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BookrackGridAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookrackGridAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent and attachToRoot false returns the layout's own root, which
        // bind then checks.
        return bind(inflater.inflate(R.layout.it_bookrack_grid_ad, null, false), bindingComponent);
    }
    @NonNull
    public static BookrackGridAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookrackGridAdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged for it_bookrack_grid_ad is accepted; any other tag, including
        // null, throws with the tag found.
        if (!"layout/it_bookrack_grid_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookrackGridAdBinding(bindingComponent, view);
    }
}
