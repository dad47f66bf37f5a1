// Stand-in for MVVMHabit's BindingAction (not served).
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
