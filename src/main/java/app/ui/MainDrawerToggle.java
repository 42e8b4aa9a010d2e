/*
 * Drawer toggle that ties the main activity's toolbar to its drawer layout, using drawer_open and
 * drawer_close as accessibility descriptions. The open and close overrides only forward to the
 * base class, which keeps the toolbar icon in step with the drawer.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirocknettiradio.R;

public final class MainDrawerToggle extends ActionBarDrawerToggle {
    public MainDrawerToggle(MainActivity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }
}
