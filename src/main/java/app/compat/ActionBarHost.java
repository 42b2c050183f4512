package app.compat;

import androidx.appcompat.app.ActionBarDrawerToggle;

/**
 * What AppDelegate hands a drawer toggle to drive the action bar: AppCompat's
 * ActionBarDrawerToggle.Delegate.
 */
public interface ActionBarHost extends ActionBarDrawerToggle.Delegate {
}
