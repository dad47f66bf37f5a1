/*
 * Binds the banner header layout it_book_rack3_header to a BannerItemVM, whose only bound value is
 * the getViewBanner command, handed with the XBanner to replyCurrentView. No observable fields are
 * registered, so a rebind comes only from setViewModel or invalidateAll, each of which sets a
 * dirty bit and requests a rebind. executeBindings then consumes the bits and pushes the command.
 * The static inflate and bind factories create instances and verify the root tag first.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.ads.BannerItemVM;
import com.stx.xhb.xbanner.XBanner;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class BookRack3HeaderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * -1 marks everything pending until the constructor's invalidateAll sets 2. Bit 1 means a new
     * view model and bit 2 means full invalidation, and executeBindings tests both with mask 3.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private BannerItemVM mViewModel;
    @NonNull
    public final XBanner banner;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * The base class was given 0 observable slots, so no field listener exists and no change can
     * require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public BookRack3HeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the two tagged views, root at index 0 and banner at index 1. viewsWithIds is
        // null because no view is looked up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.banner = (XBanner) bindings[1];
        this.banner.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        setViewModel((BannerItemVM) variable);
        return true;
    }

    public void setViewModel(@Nullable BannerItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 falls within mask 3, so the next pass re-reads the banner command from the new
            // model.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public BannerItemVM getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BannerItemVM viewModel = this.mViewModel;
        BindingCommand<View> viewModelViewBanner = null;
        // With no view model the command stays null, and that null is still passed to
        // replyCurrentView.
        if ((3 & dirtyFlags) != 0 && viewModel != null) {
            viewModelViewBanner = viewModel.getViewBanner();
        }
        if ((3 & dirtyFlags) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.banner, viewModelViewBanner);
        }
    }

    @NonNull
    public static BookRack3HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookRack3HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BookRack3HeaderBinding) DataBindingUtil.inflate(inflater, R.layout.it_book_rack3_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BookRack3HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookRack3HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.it_book_rack3_header, null, false), bindingComponent);
    }

    @NonNull
    public static BookRack3HeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookRack3HeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from it_book_rack3_header carries this tag. Any other view throws
        // rather than binding the wrong layout.
        if ("layout/it_book_rack3_header_0".equals(view.getTag())) {
            return new BookRack3HeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
