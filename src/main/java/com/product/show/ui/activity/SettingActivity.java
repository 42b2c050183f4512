/*
 * Hosts the settings rows, the image-cache size and the sign-out action. openOnClick binds each
 * plain row to a router route. The cache row shows the size of the Glide photo cache directory,
 * summed by the recursive sizeOf, and clearCache empties that cache on a worker thread and then
 * shows the size again. Sign-out calls the user controller's logout and closes the screen.
 */
package com.product.show.ui.activity;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.product.show.R;

import java.io.File;

import app.push.ClearGlideCacheTask;
import app.push.Controllers;
import app.push.DeviceController;
import app.router.Router;
import base.BaseActivity;
import callback.ResultCallback;

/**
 * The settings hub (route action_setting://, the Me page's settings button): a row for each
 * settings screen (opened by its route), clear cache (the image cache's size shown before and
 * after) and log out (the session ends, LOGOUT is posted, and the screen closes; MainActivity
 * falls back to the Home tab on that event).
 */
public class SettingActivity extends BaseActivity {
    public static int requestCode = 0;

    public TextView cacheSizeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("设置");
        openOnClick(R.id.edit_info, "action_edit_info://");
        openOnClick(R.id.edit_background, "action_edit_background://");
        openOnClick(R.id.edit_password, "action_edit_password://");
        openOnClick(R.id.notify_setting, "action_notify_setting://");
        openOnClick(R.id.privacy, "action_privacy_setting://");
        openOnClick(R.id.bindingAccount, "action_wx_aliy_account_binding://");
        openOnClick(R.id.switch_func, "action_switch_mode://");
        openOnClick(R.id.helpe, "action_feedback://");
        openOnClick(R.id.about, "action_about://");

        cacheSizeText = findViewById(R.id.cache_measures);
        showCacheSize();
        findViewById(R.id.clear_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCache();
            }
        });
        findViewById(R.id.signOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Controllers.getInstance().getUserController().logout();
                finish();
            }
        });
    }

    /**
     * The route is captured as final, so each listener opens its own screen when tapped, resolved
     * against this activity.
     */
    private void openOnClick(int rowId, final String route) {
        findViewById(rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().resolve(SettingActivity.this, route).open();
            }
        });
    }

    /** Shows the size of the image loader's disk cache. */
    public void showCacheSize() {
        // The size is read on the calling thread by walking the directory, and formatShortFileSize
        // turns the byte count into a short readable size.
        cacheSizeText.setText(Formatter.formatShortFileSize(this, sizeOf(Glide.getPhotoCacheDir(this))));
    }

    /** Empties the image disk cache off the main thread, then shows the size again. */
    public void clearCache() {
        // The clearing task gets the device controller and a callback. The callback skips the
        // refresh once the screen is finishing, so no view of a closing activity is updated.
        new Thread(new ClearGlideCacheTask(DeviceController.instance, new ResultCallback<Boolean>() {
            @Override
            public void onResult(int code, Boolean... results) {
                if (!isFinishing()) {
                    showCacheSize();
                }
            }
        })).start();
    }

    /**
     * Sums the file lengths below file. A null or absent path counts 0, a file counts its length,
     * and a directory counts the sum of its children; a directory that listFiles cannot read
     * counts 0. For a folder holding a 2048-byte file and a subfolder with a 1024-byte file, the
     * result is 3072.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
