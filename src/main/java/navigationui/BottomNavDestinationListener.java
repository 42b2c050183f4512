/*
 * Ties a bottom bar to a NavController's destination changes. On each change it walks the bar's
 * menu and checks every item whose id matches the new destination or any graph that encloses it.
 * The bar is held weakly, so the controller's listener list does not keep it alive. The first
 * change that arrives after the bar is collected unregisters the listener.
 */
package navigationui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

/**
 * Keeps the bottom bar's checked item on the current destination, as
 * {@code NavigationUI.setupWithNavController} does: the item whose id is the destination or one of
 * its parent graphs is checked. Once the bar is gone the listener removes itself.
 */
public class BottomNavDestinationListener implements NavController.OnDestinationChangedListener {
    public WeakReference<BottomNavigationView> viewRef;
    public NavController navController;

    public BottomNavDestinationListener(WeakReference<BottomNavigationView> viewRef, NavController navController) {
        this.viewRef = viewRef;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        BottomNavigationView view = viewRef.get();
        // The listener stays registered until a destination change arrives after the bar is gone.
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0, size = menu.size(); i < size; i++) {
            MenuItem item = menu.getItem(i);
            if (matchDestination(destination, item.getItemId())) {
                // Items that don't match are not touched here.
                item.setChecked(true);
            }
        }
    }

    /** True when the destination or one of its parents has the given id. */
    public static boolean matchDestination(NavDestination destination, int destId) {
        NavDestination current = destination;
        // Walks up the parent chain until the id matches or the root graph, which has no parent,
        // is reached. For example, destination 5 inside graph 2 matches item ids 5 and 2 but not
        // 7.
        while (current.getId() != destId && current.getParent() != null) {
            current = current.getParent();
        }
        return current.getId() == destId;
    }
}
