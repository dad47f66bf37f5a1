/*
 * Binds a product item view, made of a LinearLayout root and two TextViews, to a VipVM.ProductVM.
 * It keeps the root's background, its click command, the name text and the price text in step with
 * the view model's LiveData. Each change is recorded as a bit in mDirtyFlags: setViewModel,
 * invalidateAll and the three onXChanged callbacks set bits. executeBindings takes and clears
 * those bits under the lock, then reads and re-registers only the LiveData whose bits are set, and
 * writes only the views those bits affect. The static inflate and bind methods build instances
 * from the it_vipat_product2 layout, and bind first checks the root view's tag.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.VipAtResp;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;

public class VipAtProduct2Binding extends ViewDataBinding {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings collects just the three tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;

    @Nullable
    private VipVM.ProductVM mViewModel;
    /**
     * Starting at -1L sets every bit, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public VipAtProduct2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of LiveData observer slots, 0 to 2, that updateLiveDataRegistration
        // and onFieldChange use for isSelect, price and productBean.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag only served to locate the view during mapBindings, so it is cleared once the
        // field holds it.
        this.mboundView0.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write every view, because the invalidate bit is part
        // of every mask tested there.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 alone is enough because each view mask (0x19, 0x18,
            // 0x1a, 0x1c) contains it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is known to this layout. Any other id returns false so the caller can
        // tell the variable was not applied.
        if (2 == variableId) {
            setViewModel((VipVM.ProductVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x8, which is in every view mask, so all values are reread from the new model. With
     * a null model every read is skipped: both texts become null, no click command is set, and
     * safeUnbox(null) gives false, so the unselected drawable is shown.
     */
    public void setViewModel(@Nullable VipVM.ProductVM ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Reports the view-model change under id 2 to anyone observing this binding.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public VipVM.ProductVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // Returning true tells the base class the binding needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onPriceChanged((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onProductChanged((android.arch.lifecycle.MutableLiveData<VipAtResp.ProductBean>) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(android.arch.lifecycle.MutableLiveData<Boolean> IsSelect, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Bit 0x1 makes only the background
        // block (mask 0x19) run again.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPriceChanged(android.arch.lifecycle.MutableLiveData<String> Price, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x2 reruns only the price read and the valueText write (mask 0x1a).
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onProductChanged(android.arch.lifecycle.MutableLiveData<VipAtResp.ProductBean> product, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x4 reruns only the productBean read and the nameText write (mask
                        // 0x1c).
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable viewModelDrawable = null;
        android.arch.lifecycle.MutableLiveData<Boolean> viewModelIsSelect = null;
        boolean viewModelIsSelectGetValue = false;
        com.zalratec.vmnovel.data.entity.VipAtResp.ProductBean viewModelProductBeanGetValue = null;
        android.arch.lifecycle.MutableLiveData<VipAtResp.ProductBean> viewModelProductBean = null;
        boolean viewModelIsSelectGetValueJavaLangObjectNull = false;
        java.lang.String viewModelPriceGetValue = null;
        android.arch.lifecycle.MutableLiveData<String> viewModelPrice = null;
        java.lang.String viewModelProductBeanNameStr = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        com.zalratec.vmnovel.ui.activity.vip.VipVM.ProductVM viewModel = mViewModel;

        // 0x1f is the union of flags 0 to 4. When none of them is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is isSelect (0x1) plus viewModel (0x8) plus invalidateAll (0x10).
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSelect
                        viewModelIsSelect = viewModel.isSelect();
                    }
                    // Points slot 0 at the current isSelect LiveData, or at nothing when it is
                    // null, so later value changes arrive in onFieldChange as id 0.
                    updateLiveDataRegistration(0, viewModelIsSelect);

                    // read viewModel.isSelect.getValue()
                    viewModelIsSelectGetValue = safeUnbox(viewModelIsSelect != null ? viewModelIsSelect.getValue() : null);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelIsSelectGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read viewModel.isSelect.getValue() ? sp_corner10_product_check1 : sp_corner10_product_check
                    viewModelIsSelectGetValueJavaLangObjectNull = (viewModelIsSelectGetValue) ? true : false;
                    // true selects sp_corner10_product_check1 and false selects
                    // sp_corner10_product_check. Both are loaded through the root view's
                    // resources.
                    viewModelDrawable = ((viewModelIsSelectGetValueJavaLangObjectNull) ? (getDrawableFromResource(this.mboundView0, R.drawable.sp_corner10_product_check1)) : (getDrawableFromResource(this.mboundView0, R.drawable.sp_corner10_product_check)));
                }


                // itemClick has no observer slot, so it is reread only when the model is replaced
                // or everything is invalidated (0x8 or 0x10).
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.getItemClick();
                    }
                }


                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                    // Registers price in slot 1. If the LiveData or its value is null, valueText
                    // is later set to null.
                    updateLiveDataRegistration(1, viewModelPrice);

                    if (viewModelPrice != null) {
                        // read viewModel.price.getValue()
                        viewModelPriceGetValue = viewModelPrice.getValue();
                    }
                }


                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.productBean
                        viewModelProductBean = viewModel.getProductBean();
                    }
                    // Registers productBean in slot 2. The name is read only when both the
                    // LiveData and its value are non-null, otherwise nameText gets null.
                    updateLiveDataRegistration(2, viewModelProductBean);

                    if (viewModelProductBean != null) {
                        // read viewModel.productBean.getValue()
                        viewModelProductBeanGetValue = viewModelProductBean.getValue();
                    }


                    if (viewModelProductBeanGetValue != null) {
                        // read viewModel.productBean.getValue().name
                        viewModelProductBeanNameStr = viewModelProductBeanGetValue.getName();
                    }
                }
        }
        // Each write is guarded by the same mask as its read, so a price-only change (dirty 0x2)
        // matches only 0x1a and touches valueText alone.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, viewModelDrawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Hands the item-click command to the library's onClickCommand adapter for the root
            // view, with the same fixed false and null arguments on every pass.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelProductBeanNameStr);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelPriceGetValue);
        }
    }
    public static VipAtProduct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VipAtProduct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which can attach the view to root when attachToRoot is
        // true.
        return (VipAtProduct2Binding)DataBindingUtil.<VipAtProduct2Binding>inflate(inflater, R.layout.it_vipat_product2, root, attachToRoot, bindingComponent);
    }
    public static VipAtProduct2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VipAtProduct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.it_vipat_product2, null, false), bindingComponent);
    }
    public static VipAtProduct2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VipAtProduct2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/it_vipat_product2_0". Any other view, or one with no
        // tag, raises a RuntimeException naming the tag it found.
        if (!"layout/it_vipat_product2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipAtProduct2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelect
        flag 1 (0x2L): viewModel.price
        flag 2 (0x4L): viewModel.productBean
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): viewModel.isSelect.getValue() is false
        flag 6 (0x40L): viewModel.isSelect.getValue() is true
    flag mapping end*/
}
