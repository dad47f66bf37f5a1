/*
 * Binds one VIP product row to a VipVM.ProductVM. The product name, price, old price and daily
 * price fill four TextViews, the selected state picks the row background, and the row's click and
 * current-view commands come from the view model. Setting vm marks bit 5 and requests a rebind.
 * Each of five MutableLiveData values is registered in its own slot 0–4, and a change to one sets
 * that slot's bit through onFieldChange. executeBindings snapshots and clears the flags, then
 * re-reads and re-registers only the LiveData whose bit, or the vm or full-rebind bit, is set, and
 * writes only the views those bits cover.
 */
package com.zalratec.vmnovel.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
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

public class VipProductItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @Nullable
    private VipVM.ProductVM vm;
    // Bits 0-4: observed LiveData fields, bit 5: the vm variable, bit 6: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public VipProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, matching localFieldId cases 0–4 in onFieldChange.
        super(bindingComponent, root, 5);
        // Index 0 is the root row, 1 tvName, 2 tvPrice, 3 tvMonth and 4 tvDesc.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrice = (TextView) bindings[2];
        this.tvPrice.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvMonth = (TextView) bindings[3];
        this.tvMonth.setTag(null);
        this.tvDesc = (TextView) bindings[4];
        this.tvDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is bit 6, which every mask in executeBindings includes, so all views are
            // rewritten.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; a value that is not a ProductVM makes the cast throw,
        // and other ids return false.
        if (2 == variableId) {
            setVm((VipVM.ProductVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable VipVM.ProductVM vm) {
        this.vm = vm;
        synchronized (this) {
            // 0x20 is bit 5, which every read mask in executeBindings includes, so a new vm
            // re-reads every LiveData and moves each slot's registration to the new view model's
            // instances.
            this.mDirtyFlags |= 0x20;
        }
        // Tells property listeners on this binding that variable id 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public VipVM.ProductVM getVm() {
        return this.vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers must match those passed to updateLiveDataRegistration in
        // executeBindings: 0 select, 1 old price, 2 price, 3 daily price, 4 product.
        switch (localFieldId) {
            case 0:
                return onSelectChange((MutableLiveData) object, fieldId);
            case 1:
                return onOldPriceChange((MutableLiveData) object, fieldId);
            case 2:
                return onPriceChange((MutableLiveData) object, fieldId);
            case 3:
                return onDailyPriceChange((MutableLiveData) object, fieldId);
            case 4:
                return onProductChange((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onSelectChange(MutableLiveData<Boolean> observable, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id returns false, so the base class
        // requests no rebind for it.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onOldPriceChange(MutableLiveData<String> observable, int fieldId) {
        // Bit 1 (2) makes executeBindings re-read the old price into tvMonth.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onPriceChange(MutableLiveData<String> observable, int fieldId) {
        // Bit 2 (4) drives tvPrice.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onDailyPriceChange(MutableLiveData<String> observable, int fieldId) {
        // Bit 3 (8) drives tvDesc.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onProductChange(MutableLiveData<VipAtResp.ProductBean> observable, int fieldId) {
        // Bit 4 (16) drives tvName.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> click;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> currentView;
        Drawable mboundView0androidBackgroundDrawableSelectedMbo;
        String priceText;
        String oldPrice;
        long currentDirtyFlags;
        String productName;
        String dailyPrice;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a change that arrives during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            currentDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VipVM.ProductVM vm2 = this.vm;
        // 127 covers bits 0–6. When none is set, every local becomes null and every later write
        // check also fails, so no view is touched.
        if ((127 & currentDirtyFlags) != 0) {
            // 97 is 64|32|1: a full rebind, a new vm or a select change. With only a price change,
            // the flags are 4 and 4 & 97 is 0, so the background is left alone.
            if ((currentDirtyFlags & 97) != 0) {
                MutableLiveData<Boolean> selectedData = vm2 != null ? vm2.isSelect() : null;
                updateLiveDataRegistration(0, selectedData);
                // safeUnbox turns a missing LiveData or null value into false, so such a row gets
                // the unselected drawable.
                boolean selected = ViewDataBinding.safeUnbox(selectedData != null ? selectedData.getValue() : null);
                if ((currentDirtyFlags & 97) != 0) {
                    if (selected) {
                        currentDirtyFlags |= 256;
                    } else {
                        currentDirtyFlags |= 128;
                    }
                }
                if (selected) {
                    mboundView0androidBackgroundDrawableSelectedMbo = getDrawableFromResource(this.mboundView0, R.drawable.ic_pay_month);
                } else {
                    mboundView0androidBackgroundDrawableSelectedMbo = getDrawableFromResource(this.mboundView0, R.drawable.sp_stroke_divider);
                }
            } else {
                mboundView0androidBackgroundDrawableSelectedMbo = null;
            }
            // 96 is 64|32. The commands come from plain getters with no observed slot, so they are
            // read only on a full rebind or a vm change, and a null vm yields null for both.
            if ((currentDirtyFlags & 96) == 0 || vm2 == null) {
                currentView = null;
                click = null;
            } else {
                currentView = vm2.getCurrentView();
                click = vm2.getItemClick();
            }
            // 98 is 64|32|2, covering the old price slot.
            if ((currentDirtyFlags & 98) != 0) {
                MutableLiveData<String> oldPriceData = vm2 != null ? vm2.getOld_price() : null;
                updateLiveDataRegistration(1, oldPriceData);
                if (oldPriceData != null) {
                    oldPrice = oldPriceData.getValue();
                } else {
                    oldPrice = null;
                }
            } else {
                oldPrice = null;
            }
            // 100 is 64|32|4, covering the price slot.
            if ((currentDirtyFlags & 100) != 0) {
                MutableLiveData<String> priceData = vm2 != null ? vm2.getPrice() : null;
                updateLiveDataRegistration(2, priceData);
                if (priceData != null) {
                    priceText = priceData.getValue();
                } else {
                    priceText = null;
                }
            } else {
                priceText = null;
            }
            // 104 is 64|32|8, covering the daily price slot.
            if ((currentDirtyFlags & 104) != 0) {
                MutableLiveData<String> dailyPriceData = vm2 != null ? vm2.getDailyPrice() : null;
                updateLiveDataRegistration(3, dailyPriceData);
                if (dailyPriceData != null) {
                    dailyPrice = dailyPriceData.getValue();
                } else {
                    dailyPrice = null;
                }
            } else {
                dailyPrice = null;
            }
            // 112 is 64|32|16, covering the product slot.
            if ((currentDirtyFlags & 112) != 0) {
                MutableLiveData<VipAtResp.ProductBean> productData = vm2 != null ? vm2.getProductBean() : null;
                updateLiveDataRegistration(4, productData);
                VipAtResp.ProductBean product = productData != null ? productData.getValue() : null;
                // A missing LiveData, value or vm all lead to a null name, which is written to
                // tvName as null text.
                productName = product != null ? product.getName() : null;
            } else {
                productName = null;
            }
        } else {
            oldPrice = null;
            priceText = null;
            productName = null;
            dailyPrice = null;
            mboundView0androidBackgroundDrawableSelectedMbo = null;
            click = null;
            currentView = null;
        }
        // Each write uses the same mask as its read, so a view is written only when its value was
        // recomputed. With flags 8, only tvDesc is written.
        if ((100 & currentDirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
        }
        if ((97 & currentDirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0androidBackgroundDrawableSelectedMbo);
        }
        if ((96 & currentDirtyFlags) != 0) {
            // The row root receives the click command and tvMonth receives the current-view
            // command; both are passed as null when the vm is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, click, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.tvMonth, currentView);
        }
        if ((currentDirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.tvName, productName);
        }
        if ((currentDirtyFlags & 98) != 0) {
            // tvMonth shows the old_price value, not a month count.
            TextViewBindingAdapter.setText(this.tvMonth, oldPrice);
        }
        if ((currentDirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.tvDesc, dailyPrice);
        }
    }

    @NonNull
    public static VipProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding registered for it_vipat_product, cast to this class.
        return (VipProductItemBinding) DataBindingUtil.inflate(inflater, R.layout.it_vipat_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VipProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.it_vipat_product, null, false), bindingComponent);
    }

    @NonNull
    public static VipProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipProductItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException rather than binding a view from
        // another layout.
        if ("layout/it_vipat_product_0".equals(view.getTag())) {
            return new VipProductItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
