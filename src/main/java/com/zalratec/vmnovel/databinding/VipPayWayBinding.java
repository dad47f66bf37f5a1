/*
 * Binds the it_vipat_pay_way row to a VipVM.PayWayVM whose methodBean and select values are
 * LiveData. The method's image and name fill a logo ImageView and a TextView, the select flag
 * picks one of two check drawables, and the model's itemClick command is attached to the
 * RelativeLayout. Changes set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings takes and clears the bits, re-reads only the affected groups and pushes the
 * results to the views. The static inflate and bind methods build the instance, and the
 * constructor marks everything dirty so the first pass is complete.
 */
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
    /**
     * Bit layout: 0x1 methodBean changed, 0x2 select changed, 0x4 model replaced, 0x8 full
     * refresh. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private VipVM.PayWayVM viewModel;

    public VipPayWayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for methodBean and 1 for select. The mapBindings call below
        // instead counts the five tagged views.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // View indices come from the layout tags: 0 root, 1 click container, 2 logo, 3 name, 4
        // check image. Each view has its tag cleared once captured.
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
            // Assigns the full-refresh bit 0x8, which is part of every group mask (0xd, 0xe, 0xc),
            // so the next pass updates all five views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters write under; any nonzero bit, including the initial
        // full refresh, counts as pending.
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
        // Only variable id 2, the pay-way model, is accepted; other ids return false.
        if (2 == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.vip.VipVM.PayWayVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x4, which is in all three masks. A null model therefore yields a null logo and
     * name, the unchecked drawable and a null click command on the next pass.
     */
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
                // LiveData slots are filled by updateLiveDataRegistration. A change is reported
                // with field id 0, which the handlers below turn into dirty bits.
                return onMethodBeanChanged((android.arch.lifecycle.MutableLiveData<com.zalratec.vmnovel.data.entity.VipAtResp.MethodBean>) object, fieldId);
            case 1:
                return onSelectChanged((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onMethodBeanChanged(android.arch.lifecycle.MutableLiveData<com.zalratec.vmnovel.data.entity.VipAtResp.MethodBean> viewModelMethodBean, int fieldId) {
        // Only field id 0 marks methodBean dirty; returning true asks the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectChanged(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSelect, int fieldId) {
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
            // Snapshot and reset happen together under the lock, so an update that arrives during
            // the pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMethodBeanImg = null;
        java.lang.String viewModelMethodBeanPay_name = null;
        android.graphics.drawable.Drawable checkImageViewVmChecked = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelItemClick = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSelect = null;
        com.zalratec.vmnovel.ui.activity.vip.VipVM.PayWayVM viewModel = this.viewModel;
        com.zalratec.vmnovel.data.entity.VipAtResp.MethodBean viewModelMethodBeanGet = null;
        android.arch.lifecycle.MutableLiveData<com.zalratec.vmnovel.data.entity.VipAtResp.MethodBean> viewModelMethodBean = null;
        boolean viewModelSelectGetBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is full refresh, model and methodBean. A select change alone (0x2) gives 0x2 &
            // 0xd = 0, 0x2 & 0xe = 2 and 0x2 & 0xc = 0, so only the check image is redrawn.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.methodBean
                        viewModelMethodBean = viewModel.getMethodBean();
                    }
                    // Moves slot 0's observer to the current LiveData; null just drops the old
                    // observer, so the previous model's updates no longer reach this row.
                    updateLiveDataRegistration(0, viewModelMethodBean);

                    if (viewModelMethodBean != null) {
                        // read viewModel.methodBean.get()
                        viewModelMethodBeanGet = viewModelMethodBean.getValue();
                    }

                    // With a null model, LiveData or value, both image and name stay null and are
                    // still applied to the views.
                    if (viewModelMethodBeanGet != null) {
                        // read viewModel.methodBean.get().img
                        viewModelMethodBeanImg = viewModelMethodBeanGet.getImg();
                        // read viewModel.methodBean.get().pay_name
                        viewModelMethodBeanPay_name = viewModelMethodBeanGet.getPay_name();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.select
                        viewModelSelect = viewModel.isSelect();
                    }
                    updateLiveDataRegistration(1, viewModelSelect);

                    if (viewModelSelect != null) {
                        // read viewModel.select.get(), a null value counts as false
                        viewModelSelectGetBoolean = ViewDataBinding.safeUnbox(viewModelSelect.getValue());
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSelectGetBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // True picks ic_vip_check_true; false, or a null select value unboxed to
                    // false, picks ic_vip_check_false. The drawable is resolved through
                    // checkImage's resources.
                    if (viewModelSelectGetBoolean) {
                        checkImageViewVmChecked = getDrawableFromResource(checkImage, R.drawable.ic_vip_check_true);
                    } else {
                        checkImageViewVmChecked = getDrawableFromResource(checkImage, R.drawable.ic_vip_check_false);
                    }
            }
            // 0xc holds only full refresh and model, because itemClick is read directly rather
            // than observed; only a model change or invalidateAll rebinds the click.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.getItemClick();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkImage, checkImageViewVmChecked);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.payWayContainer, viewModelItemClick, false, (java.lang.String) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Logo and name both come from the same methodBean value, so they are refreshed
            // together under mask 0xd.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.logoImage, viewModelMethodBeanImg, 0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payNameText, viewModelMethodBeanPay_name);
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
        // Only a root inflated from it_vipat_pay_way carries this tag; any other view throws
        // instead of being cast to the wrong views.
        if (!"layout/it_vipat_pay_way_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipPayWayBinding(bindingComponent, view);
    }
}
