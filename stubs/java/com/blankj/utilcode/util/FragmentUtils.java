package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

// Stand-in for utilcode 1.x FragmentUtils (not served in this package): fragments added to one container, one shown.
public final class FragmentUtils {
    public static void add(FragmentManager fm, Fragment add, int containerId) {
        fm.beginTransaction().add(containerId, add).commitAllowingStateLoss();
    }

    public static void add(FragmentManager fm, List<Fragment> adds, int containerId, int showIndex) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < adds.size(); i++) {
            ft.add(containerId, adds.get(i));
            if (i != showIndex) ft.hide(adds.get(i));
        }
        ft.commitAllowingStateLoss();
    }

    public static void showHide(int showIndex, List<Fragment> fragments) {
        Fragment show = fragments.get(showIndex);
        FragmentTransaction ft = show.getFragmentManager().beginTransaction();
        for (Fragment f : fragments) {
            if (f == show) ft.show(f);
            else ft.hide(f);
        }
        ft.commitAllowingStateLoss();
    }
}
