/*
 * Sets up a user's home screen. It binds the views, hides the follow button on my own page and
 * connects the ViewPager2 to the tab layout through UserTabAdapter and a TabLayoutMediator. Then
 * it requests the user's home data. loadUserInfo is public and can run again, e.g.
 * FollowClickListener calls it after a follow succeeds. Each call sends a new request whose reply
 * MeHomeInfoCallback applies. The static pageType and tabMode are shared by all instances, so
 * setting them affects every page created afterwards.
 */
package com.product.show.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.live.widget.RoundImageView;
import com.live.widget.VariedTextView;
import com.product.show.R;
import com.youth.banner.Banner;

import app.http.HttpRequestBuilder;
import app.market.LoginSession;
import app.push.Controllers;
import app.show.callbacks.MeHomeInfoCallback;
import app.show.callbacks.MeHomePageChangeCallback;
import app.show.callbacks.MeHomeTabConfigurator;
import app.show.callbacks.MeHomeTabSelectedListener;
import app.ui.UserTabAdapter;
import base.BaseActivity;
import client.HttpClient;

/**
 * A user's home page (route action_me_home://, extra "uid"): photo wall, avatar, nickname,
 * signature, an info line (city, online state, fans, likes), the follow button, and tabs with the
 * user's products, moments and received appraisals. On my own page the follow button is hidden.
 */
public class MeHomeActivity extends BaseActivity {
    /** 0 hides the tab indicator; otherwise it shows under the first page only. */
    public static int pageType = 0;
    /** 0: three tabs (tabTitles); otherwise two (altTabTitles, no products tab). */
    public static int tabMode = 0;

    /**
     * Only the lengths of these arrays are read here, to size the adapter.
     */
    public String[] tabTitles = new String[]{"商品", "动态", "评价"};
    public String[] altTabTitles = new String[]{"动态", "评价"};

    /** The views of activity_me_home. */
    public static class Binding {
        /**
         * Several views are held as Object and cast where used, e.g. tabLayout to TabLayout for
         * the listener and the mediator.
         */
        public Object banner;
        public RoundImageView avatarImage;
        public TextView nicknameText;
        public TextView signatureText;
        public TextView infoText;
        public Object onlineBadge;
        public TextView followButton;
        public Object tabLayout;
        public View indicator;
        public ViewPager2 viewPager;
    }

    public Binding binding = new Binding();
    /**
     * Null when the intent has no "uid". The own-page check then never matches, and the request
     * sends an empty uid.
     */
    public String uid;
    public UserTabAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_home);
        initDefaultTitleBar();
        binding.banner = (Banner) findViewById(R.id.banner);
        binding.avatarImage = findViewById(R.id.avatar);
        binding.nicknameText = findViewById(R.id.nickname);
        binding.signatureText = findViewById(R.id.sign);
        binding.infoText = findViewById(R.id.info);
        binding.onlineBadge = (VariedTextView) findViewById(R.id.online);
        binding.followButton = findViewById(R.id.follow);
        binding.tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        binding.indicator = findViewById(R.id.indicator);
        binding.viewPager = findViewById(R.id.viewPager);

        uid = getIntent().getStringExtra("uid");
        LoginSession session = Controllers.getInstance().getUserController().session;
        // Without a session or a session uid, the button stays visible.
        if (session != null && session.getUid() != null && session.getUid().equals(uid)) {
            // Nobody follows themself.
            binding.followButton.setVisibility(View.GONE);
        }

        adapter = new UserTabAdapter(this);
        adapter.userId = uid;
        // tabMode 0 gives 3 pages and any other value gives 2; it is read only here, so a later
        // change to tabMode does not resize this adapter.
        adapter.tabCount = tabMode == 0 ? tabTitles.length : altTabTitles.length;
        binding.viewPager.setAdapter(adapter);
        // Page changes and tab selections each get their own callback, and both callbacks receive
        // this activity.
        binding.viewPager.registerOnPageChangeCallback(new MeHomePageChangeCallback(this));
        ((TabLayout) binding.tabLayout).addOnTabSelectedListener(new MeHomeTabSelectedListener(this));
        // attach comes after setAdapter because TabLayoutMediator needs the pager's adapter when
        // it attaches.
        new TabLayoutMediator((TabLayout) binding.tabLayout, binding.viewPager, new MeHomeTabConfigurator(this)).attach();

        // Loaded last, once the views and tabs are ready for the callback to fill.
        loadUserInfo();
    }

    /** Asks for the user's home data; MeHomeInfoCallback fills the page (again after a follow change). */
    public void loadUserInfo() {
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.market.example/api/userHome";
        // A missing uid is sent as an empty string.
        request.addParam("uid", uid == null ? "" : uid);
        request.build().enqueue(new MeHomeInfoCallback(this));
    }
}
