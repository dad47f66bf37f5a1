/*
 * Binds the at_user_prefs_2 layout to the same UserPrefsVM, with fewer views. Here the two check
 * icons are themselves the boy and girl buttons, and the name text is wired to the skip commands.
 * Updates follow the same scheme: setViewModel, a change to the isBoySelected observable, and
 * invalidateAll set bits 2, 1 and 4 in mDirtyFlags under the object lock. executeBindings clears
 * those bits and reapplies only the affected views. The static inflate and bind methods create
 * instances after checking the root tag.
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

public class UserPrefsSexBinding extends ViewDataBinding {
    /**
     * The layout has no includes, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives id-only views slots 5, 6 and 7. Slots 0 to 4 are the tagged views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout checkLayout;
    @NonNull
    public final TextView tvSexSelectDesc;
    @NonNull
    public final TextView tvSexSelectTitle;
    @NonNull
    private final RelativeLayout rlSexRoot;
    /**
     * Guarded by synchronized(this) wherever it is touched after construction. The constructor's
     * invalidateAll call replaces the -1 with 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ImageView ivBoyCheck;
    @NonNull
    private final ImageView ivGirlCheck;
    @NonNull
    private final TextView tvSexName;
    @NonNull
    public final TitleView titleView;
    /**
     * May be null, in which case commands bind as null and the girl icon takes its selected image.
     */
    @Nullable
    private UserPrefsVM viewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the title view id maps to slot 5, which the constructor reads as
        // tvSexSelectTitle.
        sViewsWithIds.put(R.id.mSexSelectTitleView, 5);
        sViewsWithIds.put(R.id.mSexSelectDesc, 6);
        sViewsWithIds.put(R.id.checkLayout, 7);
    }

    public UserPrefsSexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local id 0, is reserved for the isBoySelected flag.
        super(bindingComponent, root, 1);
        // 8 slots, 0 to 7; slot 0 is the root RelativeLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.checkLayout = (LinearLayout) bindings[7];
        this.tvSexSelectDesc = (TextView) bindings[6];
        this.tvSexSelectTitle = (TextView) bindings[5];
        this.rlSexRoot = (RelativeLayout) bindings[0];
        this.rlSexRoot.setTag(null);
        this.ivBoyCheck = (ImageView) bindings[2];
        // The tag is cleared once the view has been located by it; id-mapped views keep their
        // tags.
        this.ivBoyCheck.setTag(null);
        this.ivGirlCheck = (ImageView) bindings[3];
        this.ivGirlCheck.setTag(null);
        this.tvSexName = (TextView) bindings[4];
        this.tvSexName.setTag(null);
        this.titleView = (TitleView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Queues a first full pass so the icons get images before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies both the 7 and 6 masks in executeBindings, so nothing else has
            // to be OR-ed in.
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
        // Only id 2, the view model, is accepted; anything else returns false.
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
            // Bit 2 forces the commands and the flag to be re-read from the new object on the next
            // pass.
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
        // Id 0 is the slot that executeBindings fills with the view model's isBoySelected
        // observable.
        switch (localFieldId) {
            case 0:
                return onBooleanFieldChange((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onBooleanFieldChange(ObservableBoolean oIsBoySelected, int fieldId) {
        // An ObservableBoolean set() notifies with field id 0; other ids leave the state
        // untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // True makes the base class request another executeBindings pass.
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
        Drawable girlCheckDrawable = null;
        Drawable boyCheckDrawable = null;
        synchronized (this) {
            // The swap happens under the lock so that bits set by a concurrent change survive for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserPrefsVM viewModel = this.viewModel;
        if ((7 & dirtyFlags) != 0) {
            // Commands are fetched only for bit 2 or 4, since a flag change alone does not replace
            // them.
            if ((6 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewSkip = viewModel.getViewSkip();
                    commandGirl = viewModel.getCommandGirl();
                    viewTitleBar = viewModel.getViewTitleBar();
                    commandBoy = viewModel.getCommandBoy();
                    commandSkip = viewModel.getCommandSkip();
                } else {
                    commandSkip = null;
                    viewSkip = null;
                    commandGirl = null;
                    viewTitleBar = null;
                    commandBoy = null;
                }
            } else {
                viewSkip = null;
                commandSkip = null;
                commandGirl = null;
                viewTitleBar = null;
                commandBoy = null;
            }
            ObservableBoolean isBoySelected = viewModel != null ? viewModel.isBoySelected() : null;
            // The listener follows the current flag object, and passing null removes any earlier
            // registration.
            updateRegistration(0, isBoySelected);
            if (isBoySelected != null) {
                isBoySelectedGet = isBoySelected.get();
            } else {
                // A missing flag counts as false, which selects the girl images.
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
            // Example: true shows ic_pref_boy_check_true and ic_pref_girl_check_false; false shows
            // ic_pref_boy_check_false and ic_pref_girl_check_true.
            if (isBoySelectedGet) {
                boyCheckDrawable = getDrawableFromResource(this.ivBoyCheck, R.drawable.ic_pref_boy_check_true);
            } else {
                boyCheckDrawable = getDrawableFromResource(this.ivBoyCheck, R.drawable.ic_pref_boy_check_false);
            }
            if (isBoySelectedGet) {
                girlCheckDrawable = getDrawableFromResource(this.ivGirlCheck, R.drawable.ic_pref_girl_check_false);
            } else {
                girlCheckDrawable = getDrawableFromResource(this.ivGirlCheck, R.drawable.ic_pref_girl_check_true);
            }
        } else {
            viewSkip = null;
            commandSkip = null;
            commandGirl = null;
            viewTitleBar = null;
            commandBoy = null;
        }
        // Icons are refreshed for any of the three bits.
        if ((7 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBoyCheck, boyCheckDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivGirlCheck, girlCheckDrawable);
        }
        // Unlike the other layout, the icons themselves take the boy and girl commands. tvSexName
        // both passes itself to viewSkip and fires commandSkip on click.
        if ((6 & dirtyFlags) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBoyCheck, commandBoy, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivGirlCheck, commandGirl, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.tvSexName, viewSkip);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSexName, commandSkip, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.titleView, viewTitleBar);
        }
    }

    @NonNull
    public static UserPrefsSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserPrefsSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates at_user_prefs_2, attaching to root only when attachToRoot is true.
        return (UserPrefsSexBinding) DataBindingUtil.inflate(inflater, R.layout.at_user_prefs_2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserPrefsSexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserPrefsSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then handed to bind.
        return bind(inflater.inflate(R.layout.at_user_prefs_2, null, false), bindingComponent);
    }

    @NonNull
    public static UserPrefsSexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserPrefsSexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the layout/at_user_prefs_2_0 tag is accepted; a null or different tag raises a
        // RuntimeException naming the tag.
        if ("layout/at_user_prefs_2_0".equals(view.getTag())) {
            return new UserPrefsSexBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
