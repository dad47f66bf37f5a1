/*
 * Connects the views of the fg_mine layout to a MineViewModel. The constructor looks up the views
 * once. The view model variable and eight of its observable fields each own one bit in dirtyFlags,
 * and executeBindings pushes only the dirty parts into the views. A change flows from a field
 * listener through onFieldChange, which sets that field's bit and lets the base class schedule a
 * rebind. setViewModel and invalidateAll set wider bits that force every section to refresh. Click
 * handling comes from commands the view model hands out, attached through the mvvmhabit
 * ViewAdapter.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.utils.CircleView;

public class FragmentMineBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings has nothing of that kind to resolve.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Views that carry no binding expression are found by resource id and given fixed slots 20 to
     * 25 in the bindings array, after slots 0 to 19 used by the bound views.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.headLayout, 20);
        viewIdMap.put(R.id.rl_userInfo, 21);
        viewIdMap.put(R.id.rl_img, 22);
        viewIdMap.put(R.id.iv_icon, 23);
        viewIdMap.put(R.id.divider_top, 24);
        viewIdMap.put(R.id.vw_grade, 25);
    }

    @NonNull
    public final CircleView avatar;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final RelativeLayout headLayout;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final RelativeLayout rlUserInfo;
    @NonNull
    private final ImageView ivArrow;
    @NonNull
    private final RelativeLayout layoutNotify;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    private final TextView tvLevel;
    /**
     * Bits: 0x1 vip expiry, 0x2 selfView, 0x4 vip, 0x8 userId, 0x10 logined, 0x20 mineCoin, 0x40
     * userAccount, 0x80 unlogin, 0x100 the view model variable, 0x200 a full invalidation. Each
     * refresh mask in executeBindings is one field bit plus 0x300, so a new model or invalidateAll
     * refreshes everything. The field starts as -1 until the constructor's invalidateAll replaces
     * it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final TextView tvVipStatus;
    @NonNull
    public final MineItemView gradeView;
    @NonNull
    private final TextView tvSignature;
    @NonNull
    public final MineItemView itemBrowse;
    @NonNull
    public final MineItemView itemAbout;
    @NonNull
    public final MineItemView itemCollect;
    @NonNull
    public final LinearLayout vipLayout;
    @NonNull
    public final MineItemView itemSetting;
    @NonNull
    private final MineItemView itemSecond;
    @NonNull
    private final TextView tvNickname;
    @NonNull
    private final View itemDivider;
    @NonNull
    public final MineItemView itemShare;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final MineItemView itemLogout;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final MineItemView itemFirst;
    /**
     * When null, every value in executeBindings falls back to its default: null strings and
     * commands, 0 for visibilities, false for vip.
     */
    @Nullable
    private MineViewModel viewModel;

    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable slots, matching local field ids 0 to 7 in
        // onFieldChange.
        super(bindingComponent, root, 8);
        // 26 is the size of the bindings array, one entry per mapped view index.
        Object[] bindings = mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap);
        this.avatar = (CircleView) bindings[22];
        this.dividerTop = (View) bindings[24];
        this.gradeView = (MineItemView) bindings[25];
        this.headLayout = (RelativeLayout) bindings[20];
        this.itemAbout = (MineItemView) bindings[18];
        // Clears the tag that mapBindings used to locate each bound view; views taken through
        // viewIdMap were found by id and keep their tags.
        this.itemAbout.setTag(null);
        this.itemBrowse = (MineItemView) bindings[13];
        this.itemBrowse.setTag(null);
        this.itemCollect = (MineItemView) bindings[17];
        this.itemCollect.setTag(null);
        this.itemLogout = (MineItemView) bindings[15];
        this.itemLogout.setTag(null);
        this.itemSecond = (MineItemView) bindings[16];
        this.itemSecond.setTag(null);
        this.itemSetting = (MineItemView) bindings[14];
        this.itemSetting.setTag(null);
        this.itemShare = (MineItemView) bindings[12];
        this.itemShare.setTag(null);
        this.ivArrow = (ImageView) bindings[19];
        this.ivArrow.setTag(null);
        this.ivIcon = (ImageView) bindings[23];
        this.layoutContent = (LinearLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.layoutNotify = (RelativeLayout) bindings[9];
        this.layoutNotify.setTag(null);
        this.rlUserInfo = (RelativeLayout) bindings[21];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.itemFirst = (MineItemView) bindings[11];
        this.itemFirst.setTag(null);
        this.itemDivider = (View) bindings[6];
        this.itemDivider.setTag(null);
        this.tvCoin = (TextView) bindings[10];
        this.tvCoin.setTag(null);
        this.tvNickname = (TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.tvSignature = (TextView) bindings[8];
        this.tvSignature.setTag(null);
        this.tvLevel = (TextView) bindings[5];
        this.tvLevel.setTag(null);
        this.tvVipStatus = (TextView) bindings[4];
        this.tvVipStatus.setTag(null);
        this.vipIcon = (ImageView) bindings[7];
        this.vipIcon.setTag(null);
        this.vipLayout = (LinearLayout) bindings[3];
        this.vipLayout.setTag(null);
        // Stores this binding on the root view, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        // Uses the application's default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root whose tag equals layout/fg_mine_0 is accepted. A view from another layout,
        // or one whose tag is null or was replaced, ends in a RuntimeException naming the tag
        // found.
        if (!"layout/fg_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(component, view);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return bind(inflater.inflate(R.layout.fg_mine, null, false), component);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null clears all views to their defaults on the next pass.
     */
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every mask, so the next pass re-reads every field and command and
            // moves each listener onto the new model's fields.
            dirtyFlags |= 0x100L;
        }
        // Tells outside observers the variable changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public MineViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVipExpireChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSelfViewChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onVipChanged((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onUserIdChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onLoginedChanged((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onMineCoinChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onUserAccountChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onUnloginChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observable's whole value changed; only then is bit 0x1 set and true
     * returned. The handlers below follow the same pattern, each with its own bit from 0x2 to
     * 0x80.
     */
    private boolean onVipExpireChanged(ObservableField<String> vipExpireField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelfViewChanged(ObservableField<String> selfViewField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVipChanged(ObservableField<Boolean> vip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserIdChanged(ObservableField<String> userIdField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoginedChanged(ObservableField<Integer> loginedField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onMineCoinChanged(ObservableField<String> mineCoinField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserAccountChanged(ObservableField<String> userAccountField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onUnloginChanged(ObservableField<Integer> unloginField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a field that changes while views
        // are being updated sets its bit again and gets a later pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int logined = 0;
        String userId = null;
        boolean vip = false;
        // Read once into a local so the whole pass works with a single model, even if setViewModel
        // is called meanwhile.
        MineViewModel viewModel = this.viewModel;
        ObservableField<Integer> loginedField = null;
        String vipExpire = null;
        String mineCoin = null;
        ObservableField<String> selfViewField = null;
        ObservableField<String> userIdField = null;
        ObservableField<String> vipExpireField = null;
        int unlogin = 0;
        ObservableField<Boolean> vipField = null;
        ObservableField<Integer> unloginField = null;
        ObservableField<String> mineCoinField = null;
        ObservableField<String> userAccountField = null;
        Drawable vipIconAndroidDrawable = null;
        String userAccount = null;
        String selfView = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewOrder = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> commandPraiseDg = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> commandVip = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> commandSet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewCode = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> commandFeedback = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> commandOrder = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewCache = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> commandPrefs = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> commandLogin = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewCoin = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewVip = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> commandHistory = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> onClearCatchClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> commandCodeDg = null;

        // 0x3ff spans bits 0x1 through 0x200; values are read only when at least one of them is
        // set.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // commands only change together with the view model itself
            if ((dirtyFlags & 0x300L) != 0) {
                // With no model, every command stays null and the views below receive null
                // commands.
                if (viewModel != null) {
                    viewOrder = viewModel.getViewOrder();
                    commandPraiseDg = viewModel.getCommandPraiseDg();
                    commandVip = viewModel.getCommandVip();
                    commandSet = viewModel.getCommandSet();
                    viewCode = viewModel.getViewCode();
                    commandFeedback = viewModel.getCommandFeedback();
                    commandOrder = viewModel.getCommandOrder();
                    viewCache = viewModel.getViewCache();
                    commandPrefs = viewModel.getCommandPrefs();
                    commandLogin = viewModel.getCommandLogin();
                    viewCoin = viewModel.getViewCoin();
                    viewVip = viewModel.getViewVip();
                    commandHistory = viewModel.getCommandHistory();
                }
            }
            // Runs when selfView changed or the model was replaced.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        onClearCatchClickCommand = viewModel.getOnClearCatchClickCommand();
                        commandPraiseDg = viewModel.getCommandPraiseDg();
                        selfViewField = viewModel.getSelfView();
                        commandCodeDg = viewModel.getCommandCodeDg();
                    }
                    // Moves listener slot 1 onto the current field, or drops it when the field is
                    // null, so later changes reach onSelfViewChanged.
                    updateRegistration(1, selfViewField);


                if (selfViewField != null) {
                    selfView = selfViewField.get();
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        vipExpireField = viewModel.getVip_expire();
                    }
                    updateRegistration(0, vipExpireField);


                if (vipExpireField != null) {
                    vipExpire = vipExpireField.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        vipField = viewModel.isVip();
                    }
                    updateRegistration(2, vipField);


                // safeUnbox turns a null field or null value into false. For example, true selects
                // ic_mine_vip1, while false or null selects ic_mine_vip.
                vip = ViewDataBinding.safeUnbox(vipField != null ? vipField.get() : null);
                if((dirtyFlags & 0x304L) != 0) {
                    if(vip) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                vipIconAndroidDrawable = getDrawableFromResource(vipIcon, vip ? R.drawable.ic_mine_vip1 : R.drawable.ic_mine_vip);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        userIdField = viewModel.getUserId();
                    }
                    updateRegistration(3, userIdField);


                if (userIdField != null) {
                    userId = userIdField.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        loginedField = viewModel.getLogined();
                    }
                    updateRegistration(4, loginedField);


                // A null field or value unboxes to 0, which equals View.VISIBLE when used as a
                // visibility below.
                logined = ViewDataBinding.safeUnbox(loginedField != null ? loginedField.get() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        mineCoinField = viewModel.getMineCoin();
                    }
                    updateRegistration(5, mineCoinField);


                if (mineCoinField != null) {
                    mineCoin = mineCoinField.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        userAccountField = viewModel.getUserAccount();
                    }
                    updateRegistration(6, userAccountField);


                if (userAccountField != null) {
                    userAccount = userAccountField.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        unloginField = viewModel.getUnlogin();
                    }
                    updateRegistration(7, unloginField);


                // Same rule as logined: a missing unlogin value becomes 0, so layoutContent stays
                // visible.
                unlogin = ViewDataBinding.safeUnbox(unloginField != null ? unloginField.get() : null);
            }
        }
        // Command wiring depends only on the model, so it is redone only when bit 0x100 or 0x200
        // is set. A field change alone leaves click handlers as they are.
        if ((dirtyFlags & 0x300L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.vipIcon, viewVip);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.vipIcon, commandVip, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.itemFirst, viewOrder);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemFirst, commandOrder, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.itemSecond, viewCache);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivArrow, commandFeedback, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemDivider, commandLogin, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.tvSignature, viewVip);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.layoutNotify, viewCoin);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutNotify, commandVip, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemCollect, commandFeedback, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemShare, commandHistory, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemSetting, commandPrefs, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemAbout, commandSet, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.itemLogout, viewCode);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Applies the icon chosen above from the vip value.
            ImageViewBindingAdapter.setImageDrawable(this.vipIcon, vipIconAndroidDrawable);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // logined is passed straight to setVisibility, so the field must hold View.VISIBLE,
            // INVISIBLE or GONE; for example, GONE hides vipLayout.
            this.vipLayout.setVisibility(logined);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // These three click bindings take selfView as their last argument, so they are redone
            // when selfView changes as well as when a new model is set.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemSecond, onClearCatchClickCommand, false, selfView);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemBrowse, commandPraiseDg, false, selfView);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemLogout, commandCodeDg, false, selfView);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Both tvNickname and tvLevel receive the userId value.
            TextViewBindingAdapter.setText(this.tvNickname, userId);
            TextViewBindingAdapter.setText(this.tvLevel, userId);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // tvVipStatus shows userAccount; null clears the text.
            TextViewBindingAdapter.setText(this.tvVipStatus, userAccount);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // tvSignature shows the vip expiry string.
            TextViewBindingAdapter.setText(this.tvSignature, vipExpire);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // tvCoin is refreshed only when mineCoin changes or on a full refresh.
            TextViewBindingAdapter.setText(this.tvCoin, mineCoin);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // unlogin goes straight to setVisibility and follows the same value rules as logined.
            this.layoutContent.setVisibility(unlogin);
        }
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fg_mine, root, attachToRoot, component);
    }
}
