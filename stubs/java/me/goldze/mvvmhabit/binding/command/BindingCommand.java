// Stand-in for MVVMHabit's BindingCommand (not served): runs its action, or hands a value to its consumer.
package me.goldze.mvvmhabit.binding.command;

/**
 * There is no canExecute guard here; MVVMHabit's BindingCommand also takes one and skips the call
 * when it returns false.
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute() {
        if (execute != null) execute.call();
    }

    public void execute(T parameter) {
        if (consumer != null) consumer.call(parameter);
    }
}
