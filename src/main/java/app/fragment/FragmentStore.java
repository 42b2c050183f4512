/*
 * Keeps a root view and three child views of an inflated layout, or, when built with an integer
 * kind, a set of collections used for fragment bookkeeping, selected by the kind tag. The four
 * Object fields are reinterpreted per kind, and every method casts them to the types it expects. A
 * method must therefore only be called on an instance whose fields hold those types, or the cast
 * throws ClassCastException. Static bind methods look up required children and pick the matching
 * view constructor. The fragment methods track active states by who, an added list, saved states,
 * retained fragments and a dependency ordering.
 */
package app.fragment;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.RetainedFragments;
import androidx.fragment.app.SavedFragmentState;
import androidx.fragment.app.ActiveFragmentState;
import androidx.fragment.app.FragmentLogging;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.pay.CollectionUtils;
import binding.ViewBinding;
import com.github.iielse.imageviewer.widgets.BackgroundView;
import com.github.iielse.imageviewer.widgets.InterceptLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.live.widget.RoundImageView;
import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;
import com.product.show.widget_view.LabelPickView;
import com.product.show.widget_view.TopicPickView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.R;

import androidx.collection.SimpleArrayMap;
import androidx.collection.ArrayMap;
import collection.PoolSet;
import pool.RetainedList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class FragmentStore implements ViewBinding {
    /**
     * Tag chosen by the constructor and read by getRoot and its helpers to decide how primary
     * should be cast; collection kinds are 0 to 3, view kinds 4 to 13.
     */
    public final int kind;

    /**
     * Root view for view kinds; for collection kinds, the first container built by the integer
     * constructor.
     */
    public Object primary;
    public Object active;
    public Object secondary;
    public Object extra;

    public FragmentStore(int kind) {
        this.kind = kind;
        // The default label sits before case 0 and falls into it, so any kind other than 1, 2 or 3
        // gets the kind 0 pools.
        switch (kind) {
            default:
            case 0:
                primary = new ObjectPool<>(256, 0);
                active = new ObjectPool<>(256, 0);
                secondary = new ObjectPool<>(256, 0);
                // A fixed array of 32 slots, unlike the three growable pools above it.
                extra = new PoolEntry[32];
                break;
            case 1:
                primary = new ObjectPool<>(10, 1);
                active = new SimpleArrayMap<>();
                secondary = new ArrayList<>();
                extra = new HashSet<>();
                break;
            // Kind 2 builds the list, and two maps that the added, active and saved-state methods
            // cast to; extra stays null here.
            case 2:
                primary = new ArrayList<>();
                active = new HashMap<>();
                secondary = new HashMap<>();
                break;
            case 3:
                primary = new ArrayMap<>();
                active = new SparseArray<>();
                secondary = new PoolSet<>();
                extra = new ArrayMap<>();
                break;

        }
    }

    /**
     * Kind 5 binding; bindTitleLabel reaches this overload because its second argument is a
     * TextView and third an ImageView.
     */
    public FragmentStore(ConstraintLayout rootView, TextView titleView, ImageView iconView, VariedTextView labelView) {
        kind = 5;
        this.primary = rootView;
        this.active = titleView;
        this.secondary = iconView;
        this.extra = labelView;
    }

    public FragmentStore(VariedConstraintLayout rootView, RoundImageView ivToday, TextView tvToday, TextView tvTodayNumber) {
        kind = 13;
        this.primary = rootView;
        this.active = ivToday;
        this.secondary = tvToday;
        this.extra = tvTodayNumber;
    }

    /**
     * Looks up each required child in order and stops at the first miss. Because id always holds
     * the last attempted ID, the exception names exactly the view that was not found. The root
     * itself is cast to ConstraintLayout, so a root of another type throws ClassCastException
     * instead.
     */
    public static FragmentStore bindTitleLabel(View rootView) {
        int id = 2131361857;
        TextView title = (TextView) CollectionUtils.findChildViewById(rootView, id);
        if (title != null) {
            id = 2131361922;
            ImageView icon = (ImageView) CollectionUtils.findChildViewById(rootView, id);
            if (icon != null) {
                id = 2131362764;
                VariedTextView label = (VariedTextView) CollectionUtils.findChildViewById(rootView, id);
                if (label != null) {
                    return new FragmentStore((ConstraintLayout) rootView, title, icon, label);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same lookup chain as bindTitleLabel; the ImageView, TextView, ImageView argument types
     * resolve to the kind 7 constructor.
     */
    public static FragmentStore bindIconTitle(View rootView) {
        int id = R.id.icon;
        ImageView iconView = (ImageView) CollectionUtils.findChildViewById(rootView, id);
        if (iconView != null) {
            id = 2131362570;
            TextView titleView = (TextView) CollectionUtils.findChildViewById(rootView, id);
            if (titleView != null) {
                id = 2131362825;
                ImageView downStateView = (ImageView) CollectionUtils.findChildViewById(rootView, id);
                if (downStateView != null) {
                    return new FragmentStore((ConstraintLayout) rootView, iconView, titleView, downStateView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * ImageView, TextView, TextView arguments resolve to the kind 9 constructor, the one whose
     * last parameter is a TextView.
     */
    public static FragmentStore bindIconTitles(View rootView) {
        int id = R.id.icon;
        ImageView iconView = (ImageView) CollectionUtils.findChildViewById(rootView, id);
        if (iconView != null) {
            id = 2131362978;
            TextView titleView = (TextView) CollectionUtils.findChildViewById(rootView, id);
            if (titleView != null) {
                id = R.id.title;
                TextView titleView2 = (TextView) CollectionUtils.findChildViewById(rootView, id);
                if (titleView2 != null) {
                    return new FragmentStore((ConstraintLayout) rootView, iconView, titleView, titleView2);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * SwitchButton, TextView, VariedConstraintLayout arguments resolve to the kind 12 constructor.
     */
    public static FragmentStore bindSwitchLayout(View rootView) {
        int id = 2131362909;
        SwitchButton swb = (SwitchButton) CollectionUtils.findChildViewById(rootView, id);
        if (swb != null) {
            id = 2131362911;
            TextView tv = (TextView) CollectionUtils.findChildViewById(rootView, id);
            if (tv != null) {
                id = 2131362912;
                VariedConstraintLayout vcl = (VariedConstraintLayout) CollectionUtils.findChildViewById(rootView, id);
                if (vcl != null) {
                    return new FragmentStore((ConstraintLayout) rootView, swb, tv, vcl);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public FragmentStore(VariedConstraintLayout rootView, VariedTextView titleView, LabelPickView sexPicView, VariedConstraintLayout birthdayView) {
        kind = 10;
        this.primary = rootView;
        this.active = titleView;
        this.secondary = sexPicView;
        this.extra = birthdayView;
    }

    public FragmentStore(VariedConstraintLayout rootView, VariedTextView titleView, TopicPickView typePickView, VariedConstraintLayout priceView) {
        kind = 11;
        this.primary = rootView;
        this.active = titleView;
        this.secondary = typePickView;
        this.extra = priceView;
    }

    public FragmentStore(ConstraintLayout rootView, ImageView ivDown, TextView tvDownTips, ImageView ivUp) {
        kind = 7;
        this.primary = rootView;
        this.active = ivDown;
        this.secondary = tvDownTips;
        this.extra = ivUp;
    }

    public FragmentStore(ConstraintLayout rootView, ImageView ivDown, TextView tvDownTips, TextView ivUp) {
        kind = 9;
        this.primary = rootView;
        this.active = ivDown;
        this.secondary = tvDownTips;
        this.extra = ivUp;
    }

    /**
     * Nested binding: active holds another FragmentStore for an included layout, not a plain view.
     */
    public FragmentStore(ConstraintLayout rootView, FragmentStore selectors, LabelPickView sort, LabelPickView category) {
        kind = 8;
        this.primary = rootView;
        this.active = selectors;
        this.secondary = sort;
        this.extra = category;
    }

    /**
     * The root and extra may be the same SmartRefreshLayout when the layout's root is the refresh
     * view itself.
     */
    public FragmentStore(SmartRefreshLayout rootView, FragmentStore statusContainer, RecyclerView pastList, SmartRefreshLayout smartRefreshLayout) {
        kind = 6;
        this.primary = rootView;
        this.active = statusContainer;
        this.secondary = pastList;
        this.extra = smartRefreshLayout;
    }

    public FragmentStore(InterceptLayout rootView, BackgroundView backgroundView, ConstraintLayout top, ViewPager2 viewPager) {
        kind = 4;
        this.primary = rootView;
        this.active = backgroundView;
        this.secondary = top;
        this.extra = viewPager;
    }

    public FragmentStore(ConstraintLayout rootView, SwitchButton switchButton, TextView tipsView, VariedConstraintLayout switchLayout) {
        kind = 12;
        this.primary = rootView;
        this.active = switchButton;
        this.secondary = tipsView;
        this.extra = switchLayout;
    }

    /**
     * Kinds 4 and 6 cast primary to their own root types, 5, 7, 8, 9 and 12 go through
     * getLayoutRoot, and 10, 11, 13 and any other kind fall to getVariedLayoutRoot. For collection
     * kinds primary is not a view, so this cast throws.
     */
    @Override
    public View getRoot() {
        switch (kind) {
            case 4:
                return (InterceptLayout) primary;
            case 5:
                return getLayoutRoot();
            case 6:
                return (SmartRefreshLayout) primary;
            case 7:
                return getLayoutRoot();
            case 8:
                return getLayoutRoot();
            case 9:
                return getLayoutRoot();
            case 10:
                return getVariedLayoutRoot();
            case 11:
                return getVariedLayoutRoot();
            case 12:
                return getLayoutRoot();
            default:
                return getVariedLayoutRoot();
        }
    }

    /**
     * Every branch performs the same cast, so the result depends only on what primary holds, not
     * on kind.
     */
    public ConstraintLayout getLayoutRoot() {
        switch (kind) {
            case 5:
                return (ConstraintLayout) primary;
            case 7:
                return (ConstraintLayout) primary;
            case 8:
                return (ConstraintLayout) primary;
            case 9:
                return (ConstraintLayout) primary;
        }
        return (ConstraintLayout) primary;
    }

    public VariedConstraintLayout getVariedLayoutRoot() {
        switch (kind) {
            case 10:
                return (VariedConstraintLayout) primary;
            case 11:
                return (VariedConstraintLayout) primary;
        }
        return (VariedConstraintLayout) primary;
    }

    /**
     * Indexes the state by the fragment's who. A who already mapped to a non-null state is left
     * unchanged; a who left mapped to null by removeActive counts as absent and is overwritten.
     */
    public void addActive(ActiveFragmentState fragmentState) {
        final Fragment f = fragmentState.fragment;
        final String who = ActiveFragmentState.who(f);
        if (getFragmentState(who) != null) {
            // We already have this fragment, so we don't need to add another element to our buffer
            return;
        }

        // Fill in a spot in our active list.
        ((HashMap<String, ActiveFragmentState>) active).put(ActiveFragmentState.who(f), fragmentState);

        // When the retain flag changed while the fragment was inactive, the retained set is
        // brought in line with the current flag, and the change flag is reset so the next add does
        // not apply it again.
        if (ActiveFragmentState.retainInstanceChangedWhileDetached(f)) {
            // The retain flag changed while the fragment was not active; apply it now.
            if (ActiveFragmentState.retainInstance(f)) {
                ((RetainedFragments) extra).add(f);
            } else {
                ((RetainedFragments) extra).remove(f);
            }
            ActiveFragmentState.setRetainInstanceChangedWhileDetached(f, false);
        }
        if (FragmentLogging.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set " + f);
        }
    }

    /**
     * Drops a retaining fragment from the retained set, then maps its who to null instead of
     * deleting the key.
     */
    public void removeActive(ActiveFragmentState fragmentState) {
        Fragment f = fragmentState.fragment;
        if (ActiveFragmentState.retainInstance(f)) {
            ((RetainedFragments) extra).remove(f);
        }
        // put returns the previous value; null means nothing was active under this who, so the
        // method returns without logging. The key now maps to null either way until
        // clearNullActive purges it.
        if (((HashMap<String, ActiveFragmentState>) active).put(ActiveFragmentState.who(f), null) == null) {
            return;
        }
        if (FragmentLogging.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set " + f);
        }
    }

    /**
     * Reuses a list from the pool in primary when one is available and allocates a new list when
     * acquire yields null.
     */
    public ArrayList getRetainedStates() {
        ArrayList list = (ArrayList) ((RetainedList) primary).acquire();
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Empties the caller's list and hands it back to the pool in primary, so getRetainedStates can
     * return it later; the caller must not keep using it afterwards.
     */
    public void copyAddedInto(ArrayList dest) {
        dest.clear();
        ((RetainedList) primary).release(dest);
    }

    /**
     * A duplicate throws before anything changes; the list is then mutated under its own monitor,
     * the same lock getAddedFragments and removeAdded take, and finally the fragment's added flag
     * is set.
     */
    public void addAdded(Fragment f) {
        if (((ArrayList<Fragment>)primary).contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        synchronized (((ArrayList<Fragment>)primary)) {
            ((ArrayList<Fragment>)primary).add(f);
        }
        ActiveFragmentState.setAdded(f, true);
    }

    /**
     * Removing a fragment that is not in the list leaves the list unchanged but still clears its
     * added flag.
     */
    public void removeAdded(Fragment fragment) {
        synchronized (((ArrayList<Fragment>)primary)) {
            ((ArrayList<Fragment>)primary).remove(fragment);
        }
        ActiveFragmentState.setAdded(fragment, false);
    }

    /**
     * Skips the null placeholders removeActive leaves behind, so the result holds only live
     * states.
     */
    public List<ActiveFragmentState> getActiveStates() {
        ArrayList<ActiveFragmentState> allStates = new ArrayList<>();
        for (ActiveFragmentState fragmentState : ((HashMap<String, ActiveFragmentState>) active).values()) {
            if (fragmentState != null) {
                allStates.add(fragmentState);
            }
        }
        return allStates;
    }

    /**
     * Unlike getActiveStates, keeps the null placeholders as null entries, so the size equals the
     * number of keys in the map.
     */
    public List<Fragment> getActiveFragments() {
        ArrayList<Fragment> activeFragments = new ArrayList<>();
        for (ActiveFragmentState fragmentState : ((HashMap<String, ActiveFragmentState>) active).values()) {
            activeFragments.add((fragmentState != null) ? fragmentState.fragment : null);
        }
        return activeFragments;
    }

    /**
     * Registers the command as a node with a null dependency list only if absent; an existing key
     * keeps its list. sortDependencies treats a null list as no dependencies.
     */
    public void addKey(Object command) {
        boolean present = true;
        if (((SimpleArrayMap<Object, ArrayList<Object>>)active).indexOfKey(command) < 0) {
            present = false;
        }

        if (!present) {
            ((SimpleArrayMap<Object, ArrayList<Object>>)active).put(command, null);
        }
    }

    /**
     * Removes every entry whose value is null, i.e. the who keys left by removeActive.
     */
    public void clearNullActive() {
        ((HashMap<String, ActiveFragmentState>) active).values().removeAll(Collections.singleton(null));
    }

    public ActiveFragmentState getFragmentState(String who) {
        return ((HashMap<String, ActiveFragmentState>) active).get(who);
    }

    public Fragment getFragment(String who) {
        ActiveFragmentState fragmentState = getFragmentState(who);
        if (fragmentState != null) {
            return fragmentState.fragment;
        }
        return null;
    }

    /**
     * Asks each live fragment, through findByWho, whether it or something it holds matches who,
     * and returns the first hit. HashMap iteration order is unspecified, so if several match,
     * which one wins is not fixed.
     */
    public Fragment findFragmentByWho(String who) {
        for (ActiveFragmentState fragmentState : ((HashMap<String, ActiveFragmentState>) active).values()) {
            if (fragmentState != null) {
                Fragment fragment = ActiveFragmentState.findByWho(fragmentState.fragment, who);
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * The empty case returns the shared immutable empty list; otherwise a copy is taken under the
     * list's lock, so callers may iterate it while others add or remove.
     */
    public List<Fragment> getAddedFragments() {
        if (((ArrayList<Fragment>) primary).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized (((ArrayList<Fragment>) primary)) {
            return new ArrayList(((ArrayList<Fragment>) primary));
        }
    }

    /**
     * Depth-first topological sort over the dependency map in active: every dependency is appended
     * to result before the node that needs it. Example: A needs B and B needs C; calling on A
     * pushes A, then B, then C onto the guard and yields result C, B, A. If C also needed A, A
     * would still be in the guard and the call throws.
     */
    public void sortDependencies(Object what, ArrayList result, HashSet cycleGuard) {
        // Nodes finished in an earlier call are skipped, so shared dependencies appear only once.
        if (result.contains(what)) {
            // already processed
            return;
        }
        if (cycleGuard.contains(what)) {
            // Node is already on the current path: the graph has a cycle
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        // The guard holds only the nodes on the current recursion path; it is cleared again below,
        // so a node reached twice through different paths is not mistaken for a cycle.
        cycleGuard.add(what);
        ArrayList deps = (ArrayList) ((SimpleArrayMap) active).getOrDefault(what, null);
        if (deps != null) {
            final int N = deps.size();
            for (int i = 0; i < N; i++) {
                sortDependencies(deps.get(i), result, cycleGuard);
            }
        }
        cycleGuard.remove(what);
        // Appended after all its dependencies, which gives the dependency-first order.
        result.add(what);
    }

    /**
     * Stores or, for a null state, deletes the saved state under who; either way the previous
     * state for that who is returned, or null if there was none.
     */
    public SavedFragmentState putSavedState(String who, SavedFragmentState state) {
        if (state != null) {
            return (SavedFragmentState) ((HashMap) secondary).put(who, state);
        } else {
            return (SavedFragmentState) ((HashMap) secondary).remove(who);
        }
    }
}
