/*
 * Shows five notification switches (likes, comments, follows, private messages, system) and keeps
 * them in step with PushController's shared notifyConfig. onCreate builds the rows, fills them
 * from the config already held, then asks the controller to fetch the config and fills them again
 * once the fetch succeeds. Turning any switch copies all five switch states back into the config
 * and has the controller save it. The switches are always set without firing their listeners, so
 * filling them never triggers a save.
 */
package com.product.show.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.product.show.R;

import app.fragment.FragmentStore;
import config.NotifyConfig;
import app.push.Controllers;
import app.push.PushController;
import base.BaseActivity;
import callback.ResultCallback;

/**
 * Notification settings (route action_notify_setting://): one switch row (FragmentStore kind 12)
 * per kind of notification. Shows the saved switches, then the server's; a change is saved to the
 * preferences and the server through PushController.
 */
public class NotifySettingActivity extends BaseActivity {
    /**
     * Owner of notifyConfig; read by showConfig and written by saveConfig.
     */
    public PushController pushController;
    public FragmentStore likeSwitch;
    public FragmentStore commentSwitch;
    public FragmentStore followSwitch;
    public FragmentStore messageSwitch;
    public FragmentStore systemSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_setting);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("通知设置");
        pushController = Controllers.getInstance().getPushController();
        likeSwitch = bindSwitch(R.id.like_push, "点赞通知");
        commentSwitch = bindSwitch(R.id.interactive_push, "评论通知");
        followSwitch = bindSwitch(R.id.attention_push, "关注通知");
        messageSwitch = bindSwitch(R.id.im_push, "私信通知");
        systemSwitch = bindSwitch(R.id.system_push, "系统通知");
        // Shows the values held locally straight away, so the rows are not blank while the fetch
        // runs.
        showConfig();
        pushController.fetchNotifyConfig(new ResultCallback<config.NotifyConfig>() {
            @Override
            public void onResult(int code, config.NotifyConfig... results) {
                // A non-zero code leaves the local values on screen; the finishing check keeps a
                // late reply from touching a screen that is closing.
                if (code == 0 && !isFinishing()) {
                    showConfig();
                }
            }
        });
    }

    /**
     * Every row's listener calls saveConfig, so turning one switch saves all five flags together,
     * not just the one that changed.
     */
    public FragmentStore bindSwitch(int rowId, String name) {
        FragmentStore row = FragmentStore.bindSwitchLayout(findViewById(rowId));
        ((TextView) row.secondary).setText(name);
        ((SwitchButton) row.active).setOnCheckedChangeListener((button, checked) -> saveConfig());
        return row;
    }

    /**
     * Uses the no-event setter, so filling the rows never calls saveConfig and never saves back
     * the value it has just loaded.
     */
    public void showConfig() {
        NotifyConfig config = pushController.notifyConfig;
        ((SwitchButton) likeSwitch.active).setCheckedImmediatelyNoEvent(config.likeEnabled);
        ((SwitchButton) commentSwitch.active).setCheckedImmediatelyNoEvent(config.commentEnabled);
        ((SwitchButton) followSwitch.active).setCheckedImmediatelyNoEvent(config.followEnabled);
        ((SwitchButton) messageSwitch.active).setCheckedImmediatelyNoEvent(config.messageEnabled);
        ((SwitchButton) systemSwitch.active).setCheckedImmediatelyNoEvent(config.systemEnabled);
    }

    /**
     * Writes into the controller's own config object, so the next showConfig, here or elsewhere,
     * sees the new values even before the save finishes.
     */
    public void saveConfig() {
        NotifyConfig config = pushController.notifyConfig;
        config.likeEnabled = ((SwitchButton) likeSwitch.active).isChecked();
        config.commentEnabled = ((SwitchButton) commentSwitch.active).isChecked();
        config.followEnabled = ((SwitchButton) followSwitch.active).isChecked();
        config.messageEnabled = ((SwitchButton) messageSwitch.active).isChecked();
        config.systemEnabled = ((SwitchButton) systemSwitch.active).isChecked();
        // The null callback means the result of the save is not reported on this screen.
        pushController.saveNotifyConfig(null);
    }
}
