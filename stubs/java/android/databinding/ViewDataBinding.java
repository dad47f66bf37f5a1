// Stand-in for the data-binding 3.x runtime's ViewDataBinding (1.3.1's copy is left out): maps the tagged views,
// observes Observable*/LiveData fields of the bound variables and re-runs executeBindings on the main looper.
package android.databinding;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ViewDataBinding extends BaseObservable {
    private final View mRoot;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Object[] mObserved;
    private final Object[] mListeners;
    private final Runnable mRebind = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };
    private boolean mPendingRebind;
    private boolean mExecuting;
    private boolean mInLiveDataRegister;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private GenericLifecycleObserver mOnStart;
    private List<OnRebindCallback> mRebindCallbacks;

    /**
     * The bindingComponent argument is dropped in this stub, while the library keeps it for the
     * binding adapters it passes to generated code.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mObserved = new Object[localFieldCount];
        mListeners = new Object[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    protected void setRootTag(View view) {
        view.setTag(com.android.databinding.library.R.id.dataBinding, this);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(com.android.databinding.library.R.id.dataBinding);
    }

    public void addOnRebindCallback(OnRebindCallback callback) {
        if (mRebindCallbacks == null) mRebindCallbacks = new ArrayList<>();
        mRebindCallbacks.add(callback);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) binding.mContainingBinding = this;
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        mHandler.post(mRebind);
    }

    @SuppressWarnings("unchecked")
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        if (mExecuting) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mExecuting = true;
        boolean go = true;
        if (mRebindCallbacks != null) for (OnRebindCallback c : mRebindCallbacks) go &= c.onPreBind(this);
        if (go) executeBindings();
        if (mRebindCallbacks != null) for (OnRebindCallback c : mRebindCallbacks) {
            if (go) c.onBound(this); else c.onCanceled(this);
        }
        mExecuting = false;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) other.executeBindings();
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) return;
        if (mLifecycleOwner != null) mLifecycleOwner.getLifecycle().removeObserver(mOnStart);
        mLifecycleOwner = owner;
        if (owner != null) {
            if (mOnStart == null) mOnStart = (source, event) -> {
                if (event == Lifecycle.Event.ON_START) executePendingBindings();
            };
            owner.getLifecycle().addObserver(mOnStart);
        }
        for (int i = 0; i < mObserved.length; i++) {
            if (mObserved[i] instanceof LiveData) observeLiveData(i);
        }
    }

    @SuppressWarnings("unchecked")
    private void observeLiveData(int id) {
        LiveData<Object> data = (LiveData<Object>) mObserved[id];
        Observer<Object> observer = (Observer<Object>) mListeners[id];
        data.removeObserver(observer);
        if (mLifecycleOwner != null) data.observe(mLifecycleOwner, observer);
    }

    private void handleFieldChange(int id, Object sender, int fieldId) {
        if (!mInLiveDataRegister && onFieldChange(id, sender, fieldId)) requestRebind();
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return register(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return register(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, ObservableMap observable) {
        return register(localFieldId, observable);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegister = true;
        try {
            return register(localFieldId, observable);
        } finally {
            mInLiveDataRegister = false;
        }
    }

    /**
     * The listeners made here are held strongly by the observed objects, whereas the library wraps
     * each one in a weak reference so that an unreachable binding can still be collected.
     */
    @SuppressWarnings("unchecked")
    private boolean register(int id, Object target) {
        Object old = mObserved[id];
        if (old == target) return false;
        if (old instanceof Observable) ((Observable) old).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) mListeners[id]);
        else if (old instanceof ObservableList) ((ObservableList) old).removeOnListChangedCallback((ObservableList.OnListChangedCallback) mListeners[id]);
        else if (old instanceof ObservableMap) ((ObservableMap) old).removeOnMapChangedCallback((ObservableMap.OnMapChangedCallback) mListeners[id]);
        else if (old instanceof LiveData) ((LiveData<Object>) old).removeObserver((Observer<Object>) mListeners[id]);
        mObserved[id] = target;
        mListeners[id] = null;
        if (target == null) return true;
        if (target instanceof Observable) {
            Observable.OnPropertyChangedCallback l = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    handleFieldChange(id, sender, propertyId);
                }
            };
            mListeners[id] = l;
            ((Observable) target).addOnPropertyChangedCallback(l);
        } else if (target instanceof ObservableList) {
            ObservableList.OnListChangedCallback l = new ListListener(id);
            mListeners[id] = l;
            ((ObservableList) target).addOnListChangedCallback(l);
        } else if (target instanceof ObservableMap) {
            ObservableMap.OnMapChangedCallback l = new ObservableMap.OnMapChangedCallback() {
                @Override
                public void onMapChanged(ObservableMap sender, Object key) {
                    handleFieldChange(id, sender, 0);
                }
            };
            mListeners[id] = l;
            ((ObservableMap) target).addOnMapChangedCallback(l);
        } else {
            mListeners[id] = (Observer<Object>) value -> handleFieldChange(id, target, 0);
            observeLiveData(id);
        }
        return true;
    }

    private class ListListener extends ObservableList.OnListChangedCallback<ObservableList> {
        private final int id;

        ListListener(int id) {
            this.id = id;
        }

        @Override
        public void onChanged(ObservableList sender) {
            handleFieldChange(id, sender, 0);
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int start, int count) {
            onChanged(sender);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int start, int count) {
            onChanged(sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
            onChanged(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int start, int count) {
            onChanged(sender);
        }
    }

    public static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * This calls Context.getColor directly, which exists only from API 23, whereas the library
     * falls back to Resources.getColor on older versions.
     */
    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    /**
     * This calls Context.getDrawable directly, which exists only from API 21, whereas the library
     * falls back to Resources.getDrawable on older versions.
     */
    protected static android.graphics.drawable.Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    protected static <T> T getFromList(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static float safeUnbox(Float boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        Object tag = view.getTag();
        String t = tag instanceof String ? (String) tag : "";
        int index = -1;
        if (isRoot && t.startsWith("layout")) index = Integer.parseInt(t.substring(t.lastIndexOf('_') + 1));
        else if (t.startsWith("binding_")) index = Integer.parseInt(t.substring(8));
        if (index >= 0) {
            if (bindings[index] == null) bindings[index] = view;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int k = viewsWithIds.get(view.getId(), -1);
            if (k >= 0 && bindings[k] == null) bindings[k] = view;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        String[] layouts = includes != null && index >= 0 ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object ct = child.getTag();
            int k = -1;
            if (layouts != null && ct instanceof String && ((String) ct).startsWith("layout/") && ((String) ct).endsWith("_0")) {
                String name = ((String) ct).substring(7, ((String) ct).length() - 2);
                k = Arrays.asList(layouts).indexOf(name);
            }
            if (k >= 0) {
                bindings[includes.indexes[index][k]] = DataBindingUtil.bind(component, child, includes.layoutIds[index][k]);
            } else {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
