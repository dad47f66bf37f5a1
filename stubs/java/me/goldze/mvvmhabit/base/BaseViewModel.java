// Stand-in for MVVMHabit's BaseViewModel (fork, not served): asks its screen for the loading dialog, navigation and
// finish, keeps Rx subscriptions until it is cleared, and gets the screen's create/resume/stop.
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements GenericLifecycleObserver {
    final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Object[]> startActivityEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BaseViewModel(Application application) {
        super(application);
    }

    public void showDialog() {
        showDialogEvent.setValue("请稍后...");
    }

    public void dismissDialog() {
        dismissDialogEvent.call();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        startActivityEvent.setValue(new Object[]{clz, bundle});
    }

    public void finish() {
        finishEvent.call();
    }

    public void addSubscribe(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) onCreate();
        else if (event == Lifecycle.Event.ON_RESUME) onResume();
        else if (event == Lifecycle.Event.ON_STOP) onStop();
    }

    @Override
    protected void onCleared() {
        mDisposables.clear();
    }
}
