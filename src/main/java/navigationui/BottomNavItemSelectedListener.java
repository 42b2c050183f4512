/*
 * Hands each tapped bottom-bar item to NavigationUI.onNavDestinationSelected, which navigates the
 * given controller to the destination whose id equals the item's id.
 */
package navigationui;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The bottom bar's default item listener, as {@code NavigationUI.setupWithNavController} installs
 * it: a tapped item navigates to the destination with the item's id.
 */
public class BottomNavItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public NavController navController;

    public BottomNavItemSelectedListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The returned boolean tells the bar whether to show the tapped item as selected.
        return NavigationUI.onNavDestinationSelected(item, navController);
    }
}
