/*
 * Binds the at_user_prefs layout's views to a UserPrefsVM. The view model supplies click and
 * view-reply commands for the boy and girl rows, the boy title and the title bar, and its
 * isBoySelected flag decides which of the two check icons shows as selected. Pending work is kept
 * as bits in mDirtyFlags under the object lock: setViewModel sets 2, a change to the observed flag
 * sets 1 through onFieldChange, and invalidateAll sets 4, and each of these leads to a rebind.
 * executeBindings takes and clears the bits, then updates only the views whose bits are set. The
 * static inflate and bind methods build an instance, and bind checks the root view's tag first.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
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
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsVM;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class UserPrefsBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 17 of the array mapBindings returns. Slots 0 to 6 are not listed
     * here; those are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout checkLayout;
    @NonNull
    public final TextView tvBoyGif;
    @NonNull
    public final TextView tvGirlGif;
    @NonNull
    public final RelativeLayout gifLayout;
    @NonNull
    public final ImageView ivBoy;
    @NonNull
    public final ImageView ivGirl;
    /**
     * Pending-update bitmask, read and written only inside synchronized(this) blocks. The -1 start
     * value is replaced by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rlBoy;
    @NonNull
    public final ImageView ivGifImage;
    @NonNull
    public final RelativeLayout rlGirl;
    @NonNull
    public final TextView tvPrefsBoyTitle;
    @NonNull
    public final TextView tvPrefsSexDesc;
    @NonNull
    public final TextView tvPrefsGirlTitle;
    @NonNull
    private final RelativeLayout rlPrefsRoot;
    @NonNull
    private final ImageView ivBoyCheck;
    @NonNull
    private final ImageView ivGirlCheck;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvPrefsBoy;
    @NonNull
    public final TextView tvPrefsGirl;
    /**
     * Supplies the commands and the isBoySelected flag. It may be null, in which case every
     * command binds as null and the girl icon shows as selected.
     */
    @Nullable
    private UserPrefsVM viewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id checkLayout lands in bindings[9], which the constructor
        // casts to LinearLayout.
        sViewsWithIds.put(R.id.mSexSelectTitleView, 7);
        sViewsWithIds.put(R.id.mSexSelectDesc, 8);
        sViewsWithIds.put(R.id.checkLayout, 9);
        sViewsWithIds.put(R.id.iv_boy, 10);
        sViewsWithIds.put(R.id.tvPrefsBoy, 11);
        sViewsWithIds.put(R.id.iv_girl, 12);
        sViewsWithIds.put(R.id.tvPrefsGirl, 13);
        sViewsWithIds.put(R.id.gifLayout, 14);
        sViewsWithIds.put(com.zalratec.tomato.R.id.mGifImg, 15);
        sViewsWithIds.put(R.id.gifBoy, 16);
        sViewsWithIds.put(R.id.gifGirl, 17);
    }

    public UserPrefsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives the base class one observable slot, local id 0, which executeBindings uses
        // for isBoySelected.
        super(bindingComponent, root, 1);
        // 18 is the slot count, 0 to 17; slot 0 is the root RelativeLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.checkLayout = (LinearLayout) bindings[9];
        this.tvBoyGif = (TextView) bindings[16];
        this.tvGirlGif = (TextView) bindings[17];
        this.gifLayout = (RelativeLayout) bindings[14];
        this.ivBoy = (ImageView) bindings[10];
        this.ivGirl = (ImageView) bindings[12];
        this.rlBoy = (RelativeLayout) bindings[2];
        // Views driven by bindings have their lookup tag cleared once they are found. Views
        // fetched by id through sViewsWithIds keep their tags.
        this.rlBoy.setTag(null);
        this.ivGifImage = (ImageView) bindings[15];
        this.rlGirl = (RelativeLayout) bindings[4];
        this.rlGirl.setTag(null);
        this.tvPrefsBoyTitle = (TextView) bindings[6];
        this.tvPrefsBoyTitle.setTag(null);
        this.tvPrefsSexDesc = (TextView) bindings[8];
        this.tvPrefsGirlTitle = (TextView) bindings[7];
        this.rlPrefsRoot = (RelativeLayout) bindings[0];
        this.rlPrefsRoot.setTag(null);
        this.ivBoyCheck = (ImageView) bindings[3];
        this.ivBoyCheck.setTag(null);
        this.ivGirlCheck = (ImageView) bindings[5];
        this.ivGirlCheck.setTag(null);
        this.titleView = (TitleView) bindings[1];
        this.titleView.setTag(null);
        this.tvPrefsBoy = (TextView) bindings[11];
        this.tvPrefsGirl = (TextView) bindings[13];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all bound views, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing it in is enough, because bit 4 passes every mask test
            // in executeBindings: 7 & 4 and 6 & 4 are both non-zero.
            this.mDirtyFlags = 4L;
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
        boolean variableSet = true;
        // 2 is the id used for the viewModel variable, the same id passed to notifyPropertyChanged
        // below. Any other id returns false so the caller knows nothing was applied.
        if (2 == variableId) {
            setViewModel((UserPrefsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UserPrefsVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings re-read all five commands and the selection
            // flag from the new view model.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public UserPrefsVM getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the isBoySelected observable that executeBindings registers with
        // updateRegistration(0, ...).
        switch (localFieldId) {
            case 0:
                return onBooleanFieldChange((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onBooleanFieldChange(ObservableBoolean oIsBoySelected, int fieldId) {
        // Field id 0 means the whole observable changed, which is what an ObservableBoolean
        // reports on set(). Other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Returning true tells the base class to schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        // dirty bits: 1 = selection changed, 2 = view model replaced, 4 = full rebind
        long dirtyFlags;
        boolean isBoySelectedGet;
        BindingCommand commandGirl;
        BindingCommand commandSkip;
        BindingCommand viewSkip;
        BindingCommand viewTitleBar;
        BindingCommand commandBoy;
        Drawable boyCheckDrawable = null;
        Drawable girlCheckDrawable = null;
        synchronized (this) {
            // The bits are copied and cleared under the lock. A change that arrives during this
            // pass therefore sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserPrefsVM viewModel = this.viewModel;
        // Any of bits 1, 2 or 4 recomputes the check icons. Commands are read only when bit 2 or 4
        // is set, because a selection change alone leaves them the same.
        if ((7 & dirtyFlags) != 0) {
            if ((6 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewSkip = viewModel.getViewSkip();
                    commandGirl = viewModel.getCommandGirl();
                    viewTitleBar = viewModel.getViewTitleBar();
                    commandBoy = viewModel.getCommandBoy();
                    commandSkip = viewModel.getCommandSkip();
                } else {
                    viewSkip = null;
                    commandGirl = null;
                    viewTitleBar = null;
                    commandBoy = null;
                    commandSkip = null;
                }
            } else {
                viewSkip = null;
                commandSkip = null;
                commandGirl = null;
                viewTitleBar = null;
                commandBoy = null;
            }
            // Registering slot 0 again on each pass moves the listener to the current view model's
            // flag, or removes it when there is no flag.
            ObservableBoolean isBoySelected = viewModel != null ? viewModel.isBoySelected() : null;
            updateRegistration(0, isBoySelected);
            if (isBoySelected != null) {
                isBoySelectedGet = isBoySelected.get();
            } else {
                // With no view model or no flag, the boy option reads as unselected.
                isBoySelectedGet = false;
            }
            if ((7 & dirtyFlags) != 0) {
                if (isBoySelectedGet) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
            }
            // Example: true puts ic_pref_selected on the boy icon and ic_pref_normal on the girl
            // icon; false swaps the two.
            if (isBoySelectedGet) {
                boyCheckDrawable = getDrawableFromResource(this.ivBoyCheck, R.drawable.ic_pref_selected);
            } else {
                boyCheckDrawable = getDrawableFromResource(this.ivBoyCheck, R.drawable.ic_pref_normal);
            }
            if (isBoySelectedGet) {
                girlCheckDrawable = getDrawableFromResource(this.ivGirlCheck, R.drawable.ic_pref_normal);
            } else {
                girlCheckDrawable = getDrawableFromResource(this.ivGirlCheck, R.drawable.ic_pref_selected);
            }
        } else {
            viewSkip = null;
            commandSkip = null;
            commandGirl = null;
            viewTitleBar = null;
            commandBoy = null;
        }
        // Handlers are rebound only on view model replacement or a full rebind. Both the boy row
        // and the boy title fire commandBoy, and replyCurrentView passes the title and the title
        // bar views to viewSkip and viewTitleBar.
        if ((6 & dirtyFlags) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlBoy, commandBoy, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlGirl, commandGirl, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.tvPrefsBoyTitle, viewSkip);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPrefsBoyTitle, commandBoy, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.titleView, viewTitleBar);
        }
        // Any dirty bit reapplies both icons, so a selection change on its own still updates them.
        if ((7 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBoyCheck, boyCheckDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivGirlCheck, girlCheckDrawable);
        }
    }

    @NonNull
    public static UserPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UserPrefsBinding) DataBindingUtil.inflate(inflater, R.layout.at_user_prefs, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserPrefsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied before binding.
        return bind(inflater.inflate(R.layout.at_user_prefs, null, false), bindingComponent);
    }

    @NonNull
    public static UserPrefsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserPrefsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies this layout. Any other tag, null included, throws before views
        // are cast from the wrong slots.
        if ("layout/at_user_prefs_0".equals(view.getTag())) {
            return new UserPrefsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
