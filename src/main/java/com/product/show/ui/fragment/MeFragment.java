/*
 * Shows the current user's profile as a non-scrolling multi-type list and requests a data summary
 * each time the fragment resumes. onViewCreated builds the list items from cached user info when
 * it is present, and otherwise asks the user controller to fetch it with a callback that holds
 * this fragment. The adapter and item list stay in fields when the view is recreated, and the
 * RecyclerView reference is cleared in onDestroyView.
 */
package com.product.show.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.product.show.R;

import client.HttpClient;

import app.http.HttpRequestBuilder;

import model.MultiTypeGroup;

import app.market.UserInfo;

import java.util.List;

import app.push.Controllers;

import app.ui.MultiTypeListAdapter;

import util.StatusBarUtil;

import logging.Logger2;

import base.BaseFragment;

public class MeFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public MultiTypeListAdapter adapter;
    public List<MultiTypeGroup.MultiTypeItem> items;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(requireActivity(), R.color.bg_primary);
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        UserInfo userInfo = Controllers.getInstance().getUserController().getUserInfo();
        //---------------------------------------------------------------------- 个人信息布局
        recyclerView = view.findViewById(R.id.recyclerView);
        // Vertical scrolling is turned off on this layout manager, so the list never scrolls by
        // itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if (adapter == null) {
            adapter = new MultiTypeListAdapter();
        }
        // Items are built only once; when user info is not cached yet, items stay null here and
        // the adapter is bound with null items for now.
        if (items == null) {
            if (userInfo == null) {
                Controllers.getInstance().getUserController().fetchUserInfo(new UserInfoCallback(this));
            } else {
                items = MultiTypeGroup.create(userInfo);
            }
        }
        adapter.items = items;
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        //---------------------------------------------------------------------- 用户数据摘要
        HttpRequestBuilder request = HttpClient.request();
        request.url = "https://api.market.example/api/myData";
        // Runs on every resume, not only the first, so the summary is requested again each time
        // the user returns to this screen.
        request.build().enqueue(new UserDataCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.log("ProductShow", "MeFragment onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清除Adapter
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        // Dropping the reference lets the destroyed view be released while the adapter and items
        // stay in their fields.
        recyclerView = null;
    }

}
