// Stand-in for MVVMHabit's SingleLiveEvent (not served): a MutableLiveData whose lifecycle observers get each value once.
package me.goldze.mvvmhabit.bus.event;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Unlike the library, this stub logs no warning when a second observer is added; only one
        // observer still gets each value.
        super.observe(owner, (Observer<T>) t -> {
            if (mPending.compareAndSet(true, false)) observer.onChanged(t);
        });
    }

    @Override
    public void setValue(T value) {
        mPending.set(true);
        super.setValue(value);
    }

    public void call() {
        setValue(null);
    }
}
