// Stand-in for the MVVMHabit fork's DrawerLayout ViewAdapter (not served): tells the command when the drawer opens or closes.
package me.goldze.mvvmhabit.binding.viewadapter.drawerlayout;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    public static void onDrawerOpenCommand(DrawerLayout drawerLayout, BindingCommand<Boolean> openCommand) {
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                if (openCommand != null) openCommand.execute(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (openCommand != null) openCommand.execute(false);
            }
        });
    }
}
