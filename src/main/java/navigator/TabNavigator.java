/*
 * A fragment navigator for tab destinations that keeps one fragment per tab alive, tagged "tab:"
 * plus the destination id. It switches between tabs with hide and show inside a single
 * transaction. navigate and popBackStack both keep backStack, a deque of destination ids, in step
 * with what is shown. onSaveState and onRestoreState carry that deque across recreation as an int
 * array. Both transactions are skipped once the FragmentManager has saved its state, because
 * committing then would throw.
 */
package navigator;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import java.util.ArrayDeque;

/**
 * The navigator of the bottom tabs (the graph's {@code <tab>} destinations). Unlike
 * FragmentNavigator it never replaces: the tab being left is hidden and the tab being opened is
 * shown (added the first time), so every tab fragment keeps its state. Popping a tab hides it and
 * shows the one below.
 */
@Navigator.Name("tab")
public class TabNavigator extends FragmentNavigator {
    /**
     * The key under which the back stack ids are saved and restored; both methods must use the
     * same key.
     */
    private static final String KEY_BACK_STACK_IDS = "tabNavigator:backStackIds";

    public Context context;
    public FragmentManager fragmentManager;
    public int containerId;
    /** Destination ids of the tabs on the back stack, the top last. */
    public ArrayDeque<Integer> backStack = new ArrayDeque<>();

    public TabNavigator(Context context, FragmentManager fragmentManager, int containerId) {
        super(context, fragmentManager, containerId);
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public NavDestination navigate(Destination destination, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
        // Returning null tells the NavController that nothing was navigated, so it adds no back
        // stack entry.
        if (fragmentManager.isStateSaved()) {
            return null;
        }
        int id = destination.getId();
        // A single-top navigation to the tab already on top still re-shows that tab. It returns
        // null, so the controller adds no second entry and backStack stays unchanged.
        boolean singleTopReplacement = navOptions != null && navOptions.shouldLaunchSingleTop()
                && !backStack.isEmpty() && backStack.peekLast() == id;

        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (navOptions != null) {
            // anim turns -1 into 0 before each value reaches setCustomAnimations.
            ft.setCustomAnimations(anim(navOptions.getEnterAnim()), anim(navOptions.getExitAnim()),
                    anim(navOptions.getPopEnterAnim()), anim(navOptions.getPopExitAnim()));
        }
        String tag = tagOf(id);
        // Every other fragment in the manager is hidden, not only the tabs, so afterwards only the
        // target is visible.
        for (Fragment other : fragmentManager.getFragments()) {
            if (!tag.equals(other.getTag())) {
                ft.hide(other);
            }
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // On the first visit the fragment is built from the destination's class name with the
        // current args. Later visits reuse the existing instance and ignore any new args.
        if (fragment == null) {
            fragment = fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(), destination.getClassName());
            fragment.setArguments(args);
            ft.add(containerId, fragment, tag);
        } else {
            ft.show(fragment);
        }
        // Making the chosen tab primary lets nested navigation inside it receive the system back
        // press first.
        ft.setPrimaryNavigationFragment(fragment);
        // commit is asynchronous, so the fragment changes apply later while backStack changes at
        // once.
        ft.commit();

        if (singleTopReplacement) {
            return null;
        }
        backStack.add(id);
        return destination;
    }

    @Override
    public boolean popBackStack() {
        if (backStack.isEmpty() || fragmentManager.isStateSaved()) {
            return false;
        }
        // Pops the top id, then looks up the tab now on top. When the stack becomes empty, below
        // is null and no fragment is shown.
        Fragment top = fragmentManager.findFragmentByTag(tagOf(backStack.removeLast()));
        Fragment below = backStack.isEmpty() ? null : fragmentManager.findFragmentByTag(tagOf(backStack.peekLast()));
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (top != null) {
            ft.hide(top);
        }
        if (below != null) {
            ft.show(below);
        }
        // When below is null, this clears the primary navigation fragment.
        ft.setPrimaryNavigationFragment(below);
        ft.commit();
        // Returns true even when a tag finds no fragment, since backStack itself has shrunk.
        return true;
    }

    @Override
    public Bundle onSaveState() {
        Bundle state = new Bundle();
        // Iterates the deque from head to tail, so the array keeps bottom-first order. For
        // example, tabs 3 then 7 are saved as {3, 7}.
        int[] ids = new int[backStack.size()];
        int i = 0;
        for (Integer id : backStack) {
            ids[i++] = id;
        }
        state.putIntArray(KEY_BACK_STACK_IDS, ids);
        return state;
    }

    @Override
    public void onRestoreState(Bundle savedState) {
        // A missing bundle or key leaves backStack as it is. Otherwise backStack is replaced
        // entirely, in the saved order.
        int[] ids = savedState == null ? null : savedState.getIntArray(KEY_BACK_STACK_IDS);
        if (ids != null) {
            backStack.clear();
            for (int id : ids) {
                backStack.add(id);
            }
        }
    }

    private static String tagOf(int destinationId) {
        // navigate and popBackStack use this same tag, which is how a destination finds its
        // fragment again.
        return "tab:" + destinationId;
    }

    private static int anim(int res) {
        return res != -1 ? res : 0;
    }
}
