package com.zalratec.vmnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;

public class VipPayWayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final RelativeLayout payWayContainer;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView logoImage;
    @NonNull
    private final TextView payNameText;
    private long mDirtyFlags = -1;
    @Nullable
    private VipVM.PayWayVM viewModel;

    public VipPayWayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checkImage = ((ImageView) bindings[4]);
        this.checkImage.setTag(null);
        this.payWayContainer = ((RelativeLayout) bindings[1]);
        this.payWayContainer.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.logoImage = ((ImageView) bindings[2]);
        this.logoImage.setTag(null);
        this.payNameText = ((TextView) bindings[3]);
        this.payNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            setViewModel((com.zalratec.vmnovel.ui.activity.vip.VipVM.PayWayVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.vip.VipVM.PayWayVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public com.zalratec.vmnovel.ui.activity.vip.VipVM.PayWayVM getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPayMethodChanged((android.arch.lifecycle.MutableLiveData<com.zalratec.vmnovel.data.entity.VipAtResp.MethodBean>) object, fieldId);
            case 1:
                return onCheckedChanged((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onPayMethodChanged(android.arch.lifecycle.MutableLiveData<com.zalratec.vmnovel.data.entity.VipAtResp.MethodBean> PayMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCheckedChanged(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        java.lang.String viewModelPayMethodImg = null;
        java.lang.String viewModelPayMethodPay_name = null;
        android.graphics.drawable.Drawable checkImageViewVmChecked = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelOnClickCommand = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChecked = null;
        com.zalratec.vmnovel.ui.activity.vip.VipVM.PayWayVM viewModel = this.viewModel;
        com.zalratec.vmnovel.data.entity.VipAtResp.MethodBean viewModelPayMethodGet = null;
        android.arch.lifecycle.MutableLiveData<com.zalratec.vmnovel.data.entity.VipAtResp.MethodBean> viewModelPayMethod = null;
        boolean viewModelCheckedGetBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payMethod
                        viewModelPayMethod = viewModel.getMethodBean();
                    }
                    updateLiveDataRegistration(0, viewModelPayMethod);

                    if (viewModelPayMethod != null) {
                        // read viewModel.payMethod.get()
                        viewModelPayMethodGet = viewModelPayMethod.getValue();
                    }

                    if (viewModelPayMethodGet != null) {
                        // read viewModel.payMethod.get().img
                        viewModelPayMethodImg = viewModelPayMethodGet.getImg();
                        // read viewModel.payMethod.get().pay_name
                        viewModelPayMethodPay_name = viewModelPayMethodGet.getPay_name();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.isSelect();
                    }
                    updateLiveDataRegistration(1, viewModelChecked);

                    if (viewModelChecked != null) {
                        // read viewModel.checked.get(), a null value counts as false
                        viewModelCheckedGetBoolean = ViewDataBinding.safeUnbox(viewModelChecked.getValue());
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelCheckedGetBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    if (viewModelCheckedGetBoolean) {
                        checkImageViewVmChecked = getDrawableFromResource(checkImage, R.drawable.ic_vip_check_true);
                    } else {
                        checkImageViewVmChecked = getDrawableFromResource(checkImage, R.drawable.ic_vip_check_false);
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClickCommand
                        viewModelOnClickCommand = viewModel.getItemClick();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkImage, checkImageViewVmChecked);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.payWayContainer, viewModelOnClickCommand, false, (java.lang.String) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.logoImage, viewModelPayMethodImg, 0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payNameText, viewModelPayMethodPay_name);
        }
    }

    @NonNull
    public static VipPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<VipPayWayBinding>inflate(inflater, com.zalratec.vmnovel.R.layout.it_vipat_pay_way, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VipPayWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalratec.vmnovel.R.layout.it_vipat_pay_way, null, false), bindingComponent);
    }
    @NonNull
    public static VipPayWayBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipPayWayBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/it_vipat_pay_way_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipPayWayBinding(bindingComponent, view);
    }
}
