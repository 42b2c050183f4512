package com.product.show.ui.activity;

import base.BaseActivity;

/**
 * The settings hub (route action_setting://). Only its request code is used so far (by the Me
 * page's settings button); its content belongs to the settings screens.
 */
public class SettingActivity extends BaseActivity {
    public static int requestCode = 0;
}
