/*
 * Binds a product item view to a VipVM.ProductVM. The view is a LinearLayout root with name,
 * subhead and price TextViews. It keeps the root background, the click command, the three texts
 * and the subhead's visibility in step with four LiveData values. Setters and LiveData callbacks
 * record changes as bits in mDirtyFlags. executeBindings takes and clears the bits, re-registers
 * the LiveData whose bits are set, and writes only the views whose masks match. The static inflate
 * and bind methods create instances from the it_vipat_product3 layout, and bind checks the root
 * tag before constructing.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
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

public class VipAtProduct3Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null: no included layouts and no id-only views, so mapBindings returns only the
     * four tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView subheadText;

    @Nullable
    private VipVM.ProductVM mViewModel;
    /**
     * -1L marks everything pending until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public VipAtProduct3Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observer slots: 0 isShowSubHead, 1 isSelect, 2 price, 3 productBean.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        // The bindings array index follows tag order in the layout, so valueText is at index 3 and
        // subheadText at index 2.
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        this.subheadText = (TextView) bindings[2];
        this.subheadText.setTag(null);
        setRootTag(root);
        // Makes the first pass write every view, because 0x20 is in every view mask.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the invalidate bit. Assigning it alone suffices since the masks 0x31, 0x32,
            // 0x30, 0x34 and 0x38 all contain it.
            mDirtyFlags = 0x20L;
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
        // Only variable id 2 is accepted. Any other id reports false without changing state.
        if (2 == variableId) {
            setViewModel((VipVM.ProductVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is in every view mask, so a new or null model refreshes everything. With null, the
     * subhead visibility unboxes to 0, isSelect to false, and every text becomes null.
     */
    public void setViewModel(@Nullable VipVM.ProductVM ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Reports the view-model change under id 2 to observers of this binding.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public VipVM.ProductVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch value is the slot used in updateLiveDataRegistration. Returning true asks the
        // base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onShowSubHeadChanged((android.arch.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onSelectedChanged((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onPriceChanged((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onProductChanged((android.arch.lifecycle.MutableLiveData<VipAtResp.ProductBean>) object, fieldId);
        }
        return false;
    }
    private boolean onShowSubHeadChanged(android.arch.lifecycle.MutableLiveData<Integer> isShowSubHead, int fieldId) {
        // Bit 0x1 reruns only the subhead visibility block (mask 0x31).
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
    private boolean onSelectedChanged(android.arch.lifecycle.MutableLiveData<Boolean> isSelect, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x2 reruns only the background block (mask 0x32).
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPriceChanged(android.arch.lifecycle.MutableLiveData<String> price, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x4 reruns only the price block (mask 0x34).
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onProductChanged(android.arch.lifecycle.MutableLiveData<VipAtResp.ProductBean> productBean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x8 reruns the name and subhead text block (mask 0x38). Both texts
                        // come from the same ProductBean value.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together under the lock means a change made during binding
            // leaves new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productBeanNameStr = null;
        com.zalratec.vmnovel.data.entity.VipAtResp.ProductBean productBeanGetValue = null;
        int isShowSubHeadGetValue = 0;
        android.arch.lifecycle.MutableLiveData<Integer> isShowSubHead = null;
        java.lang.String priceGetValue = null;
        android.arch.lifecycle.MutableLiveData<Boolean> isSelect = null;
        boolean isSelectGetValue = false;
        java.lang.String productBeanSubheadStr = null;
        boolean isSelectGetValueJavaLangObjectNull = false;
        android.arch.lifecycle.MutableLiveData<VipAtResp.ProductBean> productBean = null;
        android.arch.lifecycle.MutableLiveData<String> price = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand itemClick = null;
        com.zalratec.vmnovel.ui.activity.vip.VipVM.ProductVM viewModel = mViewModel;

        // 0x3f covers flags 0 to 5. If none is set, no view-model value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowSubHead
                        isShowSubHead = viewModel.isShowSubHead();
                    }
                    // Points slot 0 at the current isShowSubHead LiveData, or drops it when the
                    // LiveData is null, so its changes arrive as id 0.
                    updateLiveDataRegistration(0, isShowSubHead);

                    // read viewModel.isShowSubHead.getValue(), used as the subhead visibility
                    isShowSubHeadGetValue = safeUnbox(isShowSubHead != null ? isShowSubHead.getValue() : null);
                }


                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSelect
                        isSelect = viewModel.isSelect();
                    }
                    // Slot 1 observes isSelect. safeUnbox turns a null Boolean into false, which
                    // picks the unselected drawable.
                    updateLiveDataRegistration(1, isSelect);

                    // read viewModel.isSelect.getValue()
                    isSelectGetValue = safeUnbox(isSelect != null ? isSelect.getValue() : null);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(isSelectGetValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.isSelect.getValue() ? sp_corner10_product3_check1 : sp_corner10_product3_check
                    isSelectGetValueJavaLangObjectNull = (isSelectGetValue) ? true : false;
                }


                // itemClick is not observed, so it is reread only on a model change or a full
                // invalidate (0x10 or 0x20).
                if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemClick
                        itemClick = viewModel.getItemClick();
                    }
                }


                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.price
                        price = viewModel.getPrice();
                    }
                    // Slot 2 observes price. A null LiveData or value leaves priceGetValue null,
                    // which clears valueText.
                    updateLiveDataRegistration(2, price);

                    if (price != null) {
                        // read viewModel.price.getValue()
                        priceGetValue = price.getValue();
                    }
                }


                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.productBean
                        productBean = viewModel.getProductBean();
                    }
                    // Slot 3 observes productBean. Name and subhead stay null unless both the
                    // LiveData and its value are non-null.
                    updateLiveDataRegistration(3, productBean);

                    if (productBean != null) {
                        // read viewModel.productBean.getValue()
                        productBeanGetValue = productBean.getValue();
                    }


                    if (productBeanGetValue != null) {
                        // read viewModel.productBean.getValue().name
                        productBeanNameStr = productBeanGetValue.getName();
                        // read viewModel.productBean.getValue().subhead
                        productBeanSubheadStr = productBeanGetValue.getSubhead();
                    }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The drawable is chosen here rather than in the read block: true gives
            // sp_corner10_product3_check1 and false gives sp_corner10_product3_check.
            ViewBindingAdapter.setBackground(this.mboundView0, ((isSelectGetValueJavaLangObjectNull) ? (getDrawableFromResource(this.mboundView0, R.drawable.sp_corner10_product3_check1)) : (getDrawableFromResource(this.mboundView0, R.drawable.sp_corner10_product3_check))));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Passes the click command to the library's onClickCommand adapter for the root view,
            // with fixed false and null arguments.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemClick, false, (java.lang.String) null);
        }
        // A productBean-only change (dirty 0x8) matches 0x38 but none of the other masks, so only
        // the name and subhead texts are rewritten.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, productBeanNameStr);
            TextViewBindingAdapter.setText(this.subheadText, productBeanSubheadStr);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, priceGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The unboxed Integer is passed straight to setVisibility, so the LiveData is read as
            // a visibility constant.
            this.subheadText.setVisibility(isShowSubHeadGetValue);
        }
    }
    public static VipAtProduct3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VipAtProduct3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, attaching to root when attachToRoot is true.
        return (VipAtProduct3Binding)DataBindingUtil.<VipAtProduct3Binding>inflate(inflater, R.layout.it_vipat_product3, root, attachToRoot, bindingComponent);
    }
    public static VipAtProduct3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VipAtProduct3Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.it_vipat_product3, null, false), bindingComponent);
    }
    public static VipAtProduct3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VipAtProduct3Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/it_vipat_product3_0" is accepted. Any other tag, or none,
        // throws a RuntimeException showing the tag found.
        if (!"layout/it_vipat_product3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipAtProduct3Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowSubHead
        flag 1 (0x2L): viewModel.isSelect
        flag 2 (0x4L): viewModel.price
        flag 3 (0x8L): viewModel.productBean
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): viewModel.isSelect.getValue() is false
        flag 7 (0x80L): viewModel.isSelect.getValue() is true
    flag mapping end*/
}
