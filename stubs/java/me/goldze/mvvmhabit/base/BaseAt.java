// Stand-in for the MVVMHabit fork's BaseAt (not served): an activity that sets its data-binding layout, creates its
// view model (by the VM type argument, through its (Application) constructor), binds it and carries out its requests.
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.app.ProgressDialog;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelStoreOwner;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;

public abstract class BaseAt<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    public VM viewModel;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = attach(this, this, this, getApplication(), this);
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM attach(Object screen, ViewModelStoreOwner store, LifecycleOwner owner, Application app, BaseAt<?, ?> host) {
        Class<VM> type = (Class<VM>) ((ParameterizedType) screen.getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        VM vm = new ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(type);
        BaseViewModel<?> base = vm;
        owner.getLifecycle().addObserver(base);
        base.showDialogEvent.observe(owner, title -> host.showDialog(title));
        base.dismissDialogEvent.observe(owner, v -> host.dismissDialog());
        base.startActivityEvent.observe(owner, a -> {
            Intent intent = new Intent(host, (Class<?>) a[0]);
            if (a[1] != null) intent.putExtras((Bundle) a[1]);
            host.startActivity(intent);
        });
        base.finishEvent.observe(owner, v -> host.finish());
        return vm;
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public abstract String getPageName();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void showDialog() {
        showDialog(null);
    }

    public void showDialog(String title) {
        if (dialog == null) dialog = new ProgressDialog(this);
        dialog.setMessage(title);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public int getResColor(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }
}
