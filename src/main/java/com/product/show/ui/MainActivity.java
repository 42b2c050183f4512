/*
 * Hosts the tabbed main screen: a bottom navigation bar drives a NavController whose graph is set
 * in onCreate, after a custom TabNavigator is registered, and a destination-changed listener keeps
 * the bar's checked item in step with the current destination. Each tab selection passes through
 * NavItemSelectedListener. For two guarded items it sends a logged-out user to login, or starts
 * chat login when the chat session is down, and only then navigates with singleTop and
 * pop-to-start options. A publish button opens a two-entry bottom list whose choices are routed by
 * URI. A logout event, and onResume, move the bar back to a fixed item whenever the user is not
 * logged in.
 */
package com.product.show.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseActivity;

import callback.ResultCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.product.show.R;
import com.lxj.xpopup.impl.BottomListPopupView;

import app.push.Controllers;
import app.push.LocationController;
import app.push.LocationUpdateListener;
import app.push.UserController;

import event.EventCenter;

import java.lang.ref.WeakReference;

import log.Logger2;
import navigationui.BottomNavDestinationListener;
import navigationui.BottomNavItemSelectedListener;
import navigator.TabNavigator;
import com.lxj.xpopup.core.PopupInfo;
import app.router.Router;
import app.pay.AndroidUtils;
import app.pay.AppHelper;
import app.pay.StringUtils;

public class MainActivity extends BaseActivity {
    public static final int defaultTab = 0;

    /**
     * Set in onCreate and read by NavItemSelectedListener through its activity reference, so it
     * must be assigned before any tab can be selected.
     */
    public NavController navController;
    /**
     * Route URI from the launching intent. The "" initializer is replaced in onCreate by
     * getStringExtra, which yields null when the extra is absent; a non-empty value is resolved
     * once, at the end of onCreate.
     */
    public String action = "";
    public BottomNavigationView bottomNavigation;
    public ImageView publishButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back starts the home screen instead of finishing, so this activity stays in its task.
        // super is not called, so neither fragments nor the navigation back stack receive the back
        // press.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);//回到桌面，与按home键效果相同
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action = getIntent().getStringExtra("ACTION");
        setContentView(2131558472);

        bottomNavigation = findViewById(2131362576);
        publishButton = findViewById(2131362748);

        // nav host
        Fragment hostFragment = getSupportFragmentManager().findFragmentById(2131362574);
        // The host fragment's child fragment manager and id are passed to the TabNavigator below,
        // so the host must be found first.
        navController = NavHostFragment.findNavController(hostFragment);

        TabNavigator customNavigator = new TabNavigator(this, hostFragment.getChildFragmentManager(), hostFragment.getId());
        // The navigator is added to the provider before setGraph because graph inflation looks up
        // each destination's navigator by name. Any destination that names this navigator would
        // fail to resolve if the graph were set first.
        navController.getNavigatorProvider().addNavigator(customNavigator);
        navController.setGraph(2131755008, null);

        // A null tint list lets item icons draw in their own colors instead of being recolored by
        // the checked state.
        bottomNavigation.setItemIconTintList(null);
        // The bar holds one selected-item listener, so this default is overwritten by
        // NavItemSelectedListener later in onCreate. The destination listener added in between is
        // registered on navController and stays in place.
        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavItemSelectedListener(navController)
        );    // 设置默认监听

        // 让底部导航的选中项跟随当前目的地
        WeakReference<BottomNavigationView> weakReference = new WeakReference<>(bottomNavigation);
        // The bar is held through a WeakReference, so this listener, which lives on navController,
        // does not keep the view reachable.
        BottomNavDestinationListener navigationListener = new BottomNavDestinationListener(weakReference, navController);
        navController.addOnDestinationChangedListener(navigationListener);

        //替换默认监听，选中前先做登录检查
        bottomNavigation.setOnNavigationItemSelectedListener(new NavItemSelectedListener(this));

        setStatusBarColor(2131100562);

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();

                // The positions of these entries are the pos values the callback below switches
                // on.
                String[] items = {"发布宝贝", "发布帖子"};
                int[] icons = {};
                ResultCallback callback = new ResultCallback() {
                    @Override
                    public void report(int pos, String data) {
                        // Position 0 routes to product release and 1 to moment release; any other
                        // position does nothing.
                        if (pos == 0) {
                            Router.getInstance().resolve(MainActivity.this, "action_product_release://").start();
                        } else if (pos == 1) {
                            Router.getInstance().resolve(MainActivity.this,"action_moment_release://").start();
                        }
                    }
                };
                PopupInfo config = new PopupInfo();
                // The popup is anchored to the clicked publish button.
                config.anchorView = view;

                BottomListPopupView popupView = new BottomListPopupView(context, 0, 0);
                popupView.A = "";
                popupView.B = items;
                popupView.C = icons;
                popupView.E = -1;
                popupView.D = callback;
                popupView.b = config;
                popupView.o();
            }
        });

        //注册登录事件
        Controllers.getInstance().getUserController().registerListener(loginListener);

        LocationController locationController = Controllers.getInstance().getLocationController();
        // The controller is passed to its own update listener, which receives the result of this
        // request.
        locationController.requestLocation(new LocationUpdateListener(locationController));
        // Routing the intent's action comes last, after the views, navigation and listeners are
        // ready.
        if (!StringUtils.isEmpty(action)) {
            Router.getInstance().resolve(MainActivity.this, action).start();
        }
    }

    @Override
    public void onDestroy() {
        // The selected-item listener is cleared before teardown, so no tab callback can reach this
        // activity while it is being destroyed.
        bottomNavigation.setOnNavigationItemSelectedListener(null);
        AndroidUtils.fixInputMethodLeak(this);
        super.onDestroy();

        UserController userController = Controllers.getInstance().getUserController();
        // Both unregister calls run under the user controller's monitor, so they cannot interleave
        // with other code that locks the same object.
        synchronized (userController) {
            EventCenter.getInstance().unregister(loginListener, EventCenter.EVENT_LOGIN);
            EventCenter.getInstance().unregister(loginListener, EventCenter.EVENT_LOGOUT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //未登录时不停留在需要登录的页签
        if (!Controllers.getInstance().getUserController().isLoggedIn()) {
            // If the user is logged out while the bar sits on either guarded item, it is moved to
            // a fixed item. setSelectedItemId goes through NavItemSelectedListener, and that item
            // is not one of the guarded ids, so the login checks do not block it.
            if (bottomNavigation.getSelectedItemId() == 2131362511 || bottomNavigation.getSelectedItemId() == 2131362496) {
                bottomNavigation.setSelectedItemId(2131362331);
            }
        }
    }

    /**
     * Static with a WeakReference, so the bar's listener does not keep the activity alive. It
     * returns true only after a successful navigate; on every false return the bar keeps its
     * current selection.
     */
    public static class NavItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        public WeakReference<MainActivity> activityRef = null;

        public NavItemSelectedListener(MainActivity activity) {
            this.activityRef = new WeakReference<MainActivity>(activity);
        }

        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            MainActivity activity = activityRef.get();
            if (activity != null) {
                int tab = MainActivity.defaultTab;
                // An item with an empty title is refused before any other check.
                if (StringUtils.isEmpty(menuItem.getTitle().toString())) {
                    return false;
                }
                // For the two guarded items, a logged-out user is routed to login. A logged-in
                // user whose chat session is not logged in triggers chat login and a toast, and
                // the tab must be tapped again once chat login completes.
                if (menuItem.getItemId() == 2131362511 || menuItem.getItemId() == 2131362496) {
                    if (!Controllers.getInstance().getUserController().isLoggedIn()) {
                        Router.getInstance().resolve(activity, "actionlogin://").start();
                        return false;
                    }
                    menuItem.getItemId();
                    if (!Controllers.getInstance().getImSession().loggedIn) {
                        Controllers.getInstance().getImSession().loginChat();
                        AppHelper.showStyledToastGlobal("正在登录聊天...");
                        return false;
                    }
                }

                boolean flag = activity.navController.getCurrentDestination().getParent().findNode(menuItem.getItemId()) instanceof ActivityNavigator.Destination;
                int defaultPopUpId = -1;
                // Menu.CATEGORY_SECONDARY is a bit in the order value. Items without it pop back
                // to the graph's start destination. Items with it keep defaultPopUpId at -1, which
                // the NavOptions builder treats as no pop.
                if ((menuItem.getOrder() & Menu.CATEGORY_SECONDARY) == 0) {
                    // 回退到导航图的起始目的地
                    NavDestination startDestination = activity.navController.getGraph();
                    if (startDestination == null) {
                        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                    }
                    // A start destination can itself be a nested graph, so the loop descends until
                    // it reaches a non-graph node. For example, a root whose start is a nested
                    // graph whose start is a fragment yields that fragment's id.
                    while (startDestination instanceof NavGraph) {
                        NavGraph graph = (NavGraph) startDestination;
                        startDestination = graph.findNode(graph.getStartDestination());
                    }
                    defaultPopUpId = startDestination.getId();
                }
                // Options are singleTop, popUpTo, inclusive, and then four animations. With
                // singleTop, reselecting the current tab does not stack a second copy.
                NavOptions localAnim = new NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(defaultPopUpId, false)
                        .setEnterAnim(R.anim.nav_default_enter_anim)
                        .setExitAnim(R.anim.nav_default_exit_anim)
                        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                        .build();
                // navigate throws IllegalArgumentException when the id cannot be reached from the
                // current graph. It is caught here, and the method falls through to false, so the
                // tab is not shown as selected.
                try {
                    activity.navController.navigate(menuItem.getItemId(), null, localAnim);
                    return true;
                } catch (IllegalArgumentException ignored) {
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Initialized with the instance, so it already exists when onCreate registers it. A login
     * event is only logged. On a logout event, a still-logged-out user's bar is moved to the same
     * fixed item that onResume uses.
     */
    public EventCenter.EventListener loginListener = new EventCenter.EventListener() {
        @Override
        public void onEvent(int action, int reason, Object... params) {
            if (action == EventCenter.EVENT_LOGIN) {
                Logger2.log("ProductShow", "监听到登录事件");
            } else if (action == EventCenter.EVENT_LOGOUT) {
                Logger2.log("ProductShow", "监听到退出事件");
                if (!Controllers.getInstance().getUserController().isLoggedIn()) {
                    bottomNavigation.setSelectedItemId(2131362331);
                }
            }
        }
    };
}
