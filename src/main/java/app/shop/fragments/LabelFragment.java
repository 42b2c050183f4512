/*
 * Shows the user's labels as tabs over a pager of per-label pages, with an edit button that only
 * VIP users see. onViewCreated binds the views and wires the tab layout and the pager so each one
 * selects the other. On the first view it then fetches labels from the server; on a later view
 * (loaded already set) it rebuilds tabs from the kept list. loadLabels stores the response in
 * labels and in the adapter's items, then refreshVipIcon and setupTabs update the UI if a view
 * still exists. User state or info events, and any return from the edit screen, start a fresh
 * load; the event listeners are added in onViewCreated and removed in onDestroy.
 */
package app.shop.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import base.BaseFragment;
import app.databinding.LabelFragmentBinding;
import event.EventCenter;
import logging.Logger2;
import app.market.Label;
import call.Call;
import callback.ResponseCallback;
import client.HttpClient;
import app.http.HttpRequestBuilder;
import app.net.response.ApiResponse;
import app.pay.CollectionUtils;
import app.push.Controllers;
import app.ui.LabelPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.live.widget.NestedScrollableHost;
import com.live.widget.VariedTextView;
import com.live.widget.ViewPagerNoPreLoad;
import com.product.show.R;
import com.product.show.ui.activity.EditLabelActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LabelFragment extends BaseFragment implements EventCenter.EventListener
{

    /**
     * Labels from the last successful load; they outlive the view and are passed whole to the edit
     * screen.
     */
    public ArrayList<Label> labels;
    /**
     * Non-null only between onViewCreated and onDestroyView, so callbacks that may run late check
     * it before touching views.
     */
    public LabelFragmentBinding binding=null;
    /**
     * Created once and reused, so its pages and items survive when the view is recreated; each
     * load replaces items.
     */
    public LabelPagerAdapter adapter=null;
    /**
     * Set at the end of the first onViewCreated; later views rebuild tabs from labels instead of
     * fetching again.
     */
    public boolean loaded=false;

    /**
     * Shows the edit button only for VIP users. It posts to the UI thread because loadLabels also
     * calls it from the network callback, and requireActivity throws if the fragment is detached.
     */
    public final void refreshVipIcon()
    {
        requireActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The view may be destroyed between posting and running.
                if (binding!=null)
                {

                    if (Controllers.getInstance().getUserController().isVip())
                    {
                        ((ImageView) binding.editLabel).setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        ((ImageView) binding.editLabel).setVisibility(View.GONE);
                    }
                }
            }
        });
    }
    /**
     * Rebuilds one tab per label in list order and sets the edit button's click handler. When
     * CollectionUtils.isEmpty(labels) holds it returns early and leaves the existing tabs and
     * handler as they are.
     */
    public final void setupTabs()
    {

        if(CollectionUtils.isEmpty(labels))
        {
            return;
        }
        // Cleared first so repeated calls do not append duplicate tabs.
        binding.tabLayout.removeAllTabs();
        for (int i = 0, c = labels.size(); i < c; i++)
        {
            // The tab layout is passed only for layout params; false keeps the item unattached so
            // the tab can adopt it through setCustomView.
            View itemView = getLayoutInflater().inflate(R.layout.text_tab_item, binding.tabLayout, false);
            Objects.requireNonNull(itemView, "rootView");
            // The item layout's root must itself be a VariedTextView, because the tab listeners
            // cast the custom view back to recolor it.
            VariedTextView textView = (VariedTextView) itemView;
            textView.setText(labels.get(i).getName());
            TabLayout.Tab tabItem = binding.tabLayout.newTab();
            tabItem.setCustomView(textView);
            binding.tabLayout.addTab(tabItem);
        }

        binding.editLabel.setOnClickListener(new View.OnClickListener()
                                              {
                                                  @Override
                                                  public void onClick(View v)
                                                  {
                                                      Bundle bundle = new Bundle();
                                                      // The whole current list goes under "data" in a
                                                      // bundle, which is itself put under the extra
                                                      // "data".
                                                      bundle.putParcelableArrayList("data", labels);
                                                      Intent intent = new Intent();
                                                      intent.setClass(requireContext(), EditLabelActivity.class);
                                                      intent.putExtra("data", bundle);

                                                      // The result comes back to onActivityResult under
                                                      // this same request code, and that triggers a
                                                      // reload.
                                                      startActivityForResult(intent, 101010);
                                                  }
                                              });

    }

    /**
     * Fetches the user's labels and treats response code 0 as success. A failure is only printed,
     * so the current labels and tabs stay in place.
     */
    public void loadLabels()
    {
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.mall.example/api/myLabel";
        request.build().execute(new ResponseCallback()
        {
            @Override
            public void onFailure(Call call, Exception e)
            {
                if (e != null)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object obj)
            {
                ApiResponse response = (ApiResponse) obj;
                if (response.getCode() == 0)
                {
                    // Both fields get the same data object; the cast expects the response body to
                    // already be a list of Label.
                    labels = (ArrayList<Label>) response.getData();
                    adapter.items = (List) response.getData();
                    adapter.notifyDataSetChanged();
                    // The fetch can finish after onDestroyView. The data is still stored, so the
                    // next onViewCreated can build tabs from it.
                    if (binding != null)
                    {
                        refreshVipIcon();
                        setupTabs();
                    }
                }
            }
        });
    }


    /**
     * Both user events take the same path. Labels are reloaded and the edit button is updated at
     * once, before the new list arrives.
     */
    @Override
    public void onEvent(int mode, int requestCode, Object... args)
    {
        if (mode == EventCenter.USER_STATE_CHANGED)
        {
            loadLabels();
            refreshVipIcon();
        }
        else if (mode == EventCenter.USER_INFO_UPDATED)
        {
            loadLabels();
            refreshVipIcon();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        super.onActivityResult(requestCode,resultCode,data);

        // Any result code for this request, including a cancel, starts a reload.
        if (requestCode == 101010)
        {
            if (binding!=null)
            {
                // Tabs are cleared at once so stale names do not show during the reload; if the
                // load fails, they stay empty.
                binding.tabLayout.removeAllTabs();
            }
            loadLabels();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.label_fragment, container, false);
    }
    @Override
    public void onDestroy()
    {

        super.onDestroy();
        // These two removals match the two event types added in onViewCreated. They happen when
        // the fragment is destroyed, not when its view is.
        EventCenter.getInstance().removeListener(this, EventCenter.USER_STATE_CHANGED);
        EventCenter.getInstance().removeListener(this, EventCenter.USER_INFO_UPDATED);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Bind the layout's views; the id of the first missing one is reported
        LabelFragmentBinding viewBinding = null;
        // Holds the id being looked up, and each successful lookup advances it. Because the
        // lookups are nested, binding is built only when all four views exist.
        int missingId = 2131362172;
        ImageView editLabel = (ImageView) CollectionUtils.findChildViewById(view, 2131362172);
        if (editLabel != null)
        {
            missingId = 2131362585;
            NestedScrollableHost host = (NestedScrollableHost) CollectionUtils.findChildViewById(view, 2131362585);
            if (host != null)
            {
                missingId = 2131362915;
                TabLayout tabLayout = (TabLayout) CollectionUtils.findChildViewById(view, 2131362915);
                if (tabLayout != null)
                {
                    missingId = 2131363109;
                    ViewPagerNoPreLoad viewPager = (ViewPagerNoPreLoad) CollectionUtils.findChildViewById(view, 2131363109);
                    if (viewPager != null)
                    {
                        // The root is cast to ConstraintLayout, so the layout's root must be one.
                        viewBinding = new LabelFragmentBinding((ConstraintLayout) view, editLabel, host, tabLayout, viewPager);
                    }
                }
            }
        }
        if (viewBinding == null)
        {
            String resourceName = view.getResources().getResourceName(missingId);
            // Fails fast, because the rest of the method dereferences every bound view.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;

        if(adapter==null)
        {
            // getChildFragmentManager ties the pager's pages to this fragment.
            adapter=new LabelPagerAdapter(getChildFragmentManager());

        }
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {

                // A selected tab's text becomes #ffffff and an unselected one goes back to
                // #101010, using the custom view set in setupTabs.
                VariedTextView varied=(VariedTextView)tab.getCustomView();
                if (varied!=null)
                {
                    varied.setTextColor(Color.parseColor("#ffffff"));
                }
                // Syncs tab to pager; the page listener below syncs the other way. Selecting a tab
                // that is already selected reaches the empty onTabReselected, which stops a loop.
                binding.viewPager.setCurrentItem(tab.getPosition(), true);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                VariedTextView varied=(VariedTextView)tab.getCustomView();
                if (varied!=null)
                {
                    varied.setTextColor(Color.parseColor("#101010"));
                }
            }
        });
        binding.viewPager.setOffscreenPageLimit(0);
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrollStateChanged(int state)
            {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {

                // Null when tabs are not built yet, for example before the first load finishes.
                TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
                if (tab != null)
                {
                    tab.select();
                }

            }
        });
        // Moves the tab indicator to the pager's current page.
        binding.tabLayout.setScrollPosition(binding.viewPager.getCurrentItem(), 0, true, true);
        // The first view fetches from the server; later views reuse the labels field.
        if (!loaded)
        {
            loadLabels();
        }
        else
        {
            setupTabs();
        }
        registerForActivityResult(new ActivityResultContract<Object,Object>(){
            @Override
            public Intent createIntent(Context context, Object input)
            {
                Logger2.log("ProductShow","test");
                return null;
            }

            @Override
            public Object parseResult(int resultCode, Intent intent)
            {
                Logger2.log("ProductShow","test");
                return null;
            }
        }, new ActivityResultCallback<Object>(){
            @Override
            public void onActivityResult(Object result)
            {
                Logger2.log("ProductShow","test");
            }
        });
        // Set only after a load has been started or tabs rebuilt, so the first view always
        // fetches.
        loaded = true;
        EventCenter.getInstance().addListener(this, EventCenter.USER_STATE_CHANGED);
        EventCenter.getInstance().addListener(this, EventCenter.USER_INFO_UPDATED);
        // Sets the edit button from the current VIP state without waiting for the load.
        refreshVipIcon();
    }

    @Override
    public void onDestroyView() {
        // Releases the view: tabs are removed, the adapter is detached from the pager, and binding
        // is nulled so late callbacks skip UI work. adapter and labels are kept for the next view.
        super.onDestroyView();

        if (binding != null){
            binding.tabLayout.removeAllTabs();
            binding.viewPager.setAdapter(null);
            binding = null;
        }
        Logger2.log("ProductShow","销毁的w索引：");
    }
}
