/*
 * Abstract delegate that an activity forwards its lifecycle, content view, theme, title, action
 * bar and window feature calls to. The static activeDelegates set holds weak references to
 * delegates, and removeDelegate edits it under lock. Base defaults pass the base context through
 * unchanged and keep no local night mode.
 */
package app.compat;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.view.ActionMode;
import collection.PoolSet;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AppDelegate {
    /**
     * Monitor held by removeDelegate while it iterates and edits activeDelegates.
     */
    public static final Object lock = new Object();
    /**
     * Weak references let delegates be garbage collected without explicit removal; cleared entries
     * stay until the next removeDelegate sweep.
     */
    public static final PoolSet<WeakReference<AppDelegate>> activeDelegates = new PoolSet<>(0);

    public abstract <T extends View> T findViewById(int id);

    public abstract ActionBarHost getActionBarHost();

    public abstract ActionBar getActionBar();

    public abstract MenuInflater getMenuInflater();

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void onCreate(Bundle bundle);

    public abstract void onDestroy();

    public abstract void onPause();

    public abstract void onPostCreate(Bundle bundle);

    public abstract void onPostResume();

    public abstract void onResume();

    public abstract void onSaveInstanceState(Bundle bundle);

    public abstract void onStop();

    public abstract void setContentViewOnly(View view);

    public abstract void setContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void setSupportActionBar(Toolbar toolbar);

    public abstract void setTheme(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void onStart();

    public abstract ActionMode startSupportActionMode(ActionMode.Callback actionModeCallback);

    public abstract boolean requestWindowFeature(int featureId);

    public static void removeDelegate(AppDelegate appDelegate) {
        synchronized (lock) {
            Iterator<WeakReference<AppDelegate>> it = activeDelegates.iterator();
            while (it.hasNext()) {
                AppDelegate delegate = it.next().get();
                // Matches by identity rather than equals, and also drops cleared references; e.g.
                // with entries [A, cleared, B], removing A leaves [B].
                if (delegate == appDelegate || delegate == null) {
                    it.remove();
                }
            }
        }
    }

    public Context attachBaseContext(Context context) {
        return context;
    }

    public int getLocalNightMode() {
        // The base returns -100 and setLocalNightMode below stores nothing, so a subclass must
        // override both to keep a per-delegate mode.
        return -100;
    }

    public void setLocalNightMode(int mode) {

    }
}
