/*
 * Shows a single privacy consent switch and the notice text, with the policy title as a tappable
 * span. The switch starts from PrivacyController's privacyAllowed flag and writes every change
 * back through setPrivacyAllowed.
 */
package com.product.show.ui.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.product.show.R;

import app.fragment.FragmentStore;
import app.push.Controllers;
import app.push.PrivacyController;
import base.BaseActivity;
import dialogs.PrivacyPolicySpan;

/**
 * Privacy setting (route action_privacy_setting://): a switch row (FragmentStore kind 12) showing
 * and setting PrivacyController's consent, and the notice with the privacy policy link. Turning it
 * on posts EVENT_PRIVACY_CHANGED, which starts the SDKs and the location report.
 */
public class PrivacySettingActivity extends BaseActivity {
    public FragmentStore privacySwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("隐私设置");
        final PrivacyController privacy = Controllers.getInstance().getPrivacyController();
        privacySwitch = FragmentStore.bindSwitchLayout(findViewById(R.id.privacy));
        ((TextView) privacySwitch.secondary).setText("同意隐私政策");
        SwitchButton button = (SwitchButton) privacySwitch.active;
        // Setting the state without an event, and before the listener is attached, keeps the first
        // display from calling setPrivacyAllowed.
        button.setCheckedImmediatelyNoEvent(privacy.privacyAllowed);
        button.setOnCheckedChangeListener((view, checked) -> privacy.setPrivacyAllowed(checked));

        String policy = "《示例隐私政策协议》";
        SpannableString notice = new SpannableString("同意" + policy + "后，定位、推送、消息等服务才会开启。");
        // "同意" is 2 characters and the title is 10, so the span covers characters 2 to 12, exactly
        // the bracketed title.
        notice.setSpan(new PrivacyPolicySpan(this), 2, 2 + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView content = findViewById(R.id.privacy_content);
        content.setText(notice);
        // LinkMovementMethod routes taps on the text to its clickable spans; without it, tapping
        // the title does nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
