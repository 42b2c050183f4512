/*
 * Hosts the product favorites list: it sets a layout, titles the default title bar, and places a
 * new CollectProductFragment in the container by replace on each onCreate.
 */
package com.product.show.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import base.BaseActivity;
import collect.CollectProductFragment;

/*
 * 商品收藏
 */
public class CollectProductActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558468);

        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("收藏");

        //加载Fragment
        FragmentManager manager = getSupportFragmentManager();
        // replace removes whatever fragment is in the container before adding the new one.
        manager.beginTransaction().replace(2131362301, new CollectProductFragment()).commit();
    }
}
