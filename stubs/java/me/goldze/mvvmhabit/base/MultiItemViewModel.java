// Stand-in for MVVMHabit's MultiItemViewModel (fork, not served): a list item's view model tagged with its item type.
package me.goldze.mvvmhabit.base;

public class MultiItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;
    private Object itemType;

    public MultiItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    public Object getItemType() {
        return itemType;
    }

    public void setItemType(Object itemType) {
        this.itemType = itemType;
    }

    public void multiItemType(Object itemType) {
        this.itemType = itemType;
    }
}
