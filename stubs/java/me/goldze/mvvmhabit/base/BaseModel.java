// Stand-in for MVVMHabit's BaseModel (not served): the base of the app's repositories.
package me.goldze.mvvmhabit.base;

public class BaseModel {
}
