/*
 * Builds the About screen. It inflates the layout, then binds the header, three setting rows, an
 * icon and a version text into ActivityAboutBinding by looking each view up in turn. Each lookup
 * is nested inside the previous one, so the first view not found stops the chain and falls through
 * to the exception at the end. After binding, it shows the app's version name and fills two
 * agreement rows, each of which opens a web page with a title when tapped.
 */
package com.product.show.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;
import databinding.ActivityAboutBinding;
import layoutbinding.ItemBinding;
import titlebar.TitleBar;
import util.ViewUtils;
import util.WebPageHelper;

public class AboutActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    /**
     * Index 0 fills the user agreement row's extra text and index 1 the privacy row's.
     */
    public final String[] agreementTitles = {"示例用户协议","示例隐私政策协议"};
    public TitleBar titleBar;
    public ActivityAboutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        String versionName = null;
        // Inflated with no parent and without attaching; the root is later cast to
        // ConstraintLayout, so the layout's root must be of that type.
        View rootView = layoutInflater.inflate(2131558447, null, false);
        // 当前查找的视图 ID，缺失时用于报错
        int missingId = 2131361856;
        View header = ViewUtils.findChildViewById(rootView, 2131361856);
        if (header != null) {
            ItemBinding headerBinding = ItemBinding.bindHeader(header);
            missingId = 2131362078;
            View firstItem = ViewUtils.findChildViewById(rootView, 2131362078);
            if (firstItem != null) {
                ItemBinding firstItemBinding = ItemBinding.bindSettingItem(firstItem);
                missingId = 2131362353;
                ImageView iconView = (ImageView) ViewUtils.findChildViewById(rootView, 2131362353);
                if (iconView != null) {
                    missingId = 2131362392;
                    View secondItem = ViewUtils.findChildViewById(rootView, 2131362392);
                    if (secondItem != null) {
                        ItemBinding secondItemBinding = ItemBinding.bindSettingItem(secondItem);
                        missingId = 2131362690;
                        View thirdItem = ViewUtils.findChildViewById(rootView, 2131362690);
                        if (thirdItem != null) {
                            ItemBinding thirdItemBinding = ItemBinding.bindSettingItem(thirdItem);
                            missingId = 2131363084;
                            TextView versionView = (TextView) ViewUtils.findChildViewById(rootView, 2131363084);
                            if (versionView != null) {
                                // The views are passed in lookup order; every one of them is
                                // non-null at this point.
                                binding = new ActivityAboutBinding((ConstraintLayout) rootView, headerBinding,
                                        firstItemBinding, iconView, secondItemBinding, thirdItemBinding, versionView);
                                setContentView(binding.getRoot());

                                titleBar = new TitleBar(this);
                                titleBar.attach(this);
                                titleBar.getTitleView().setText("关于我们");

                                TextView versionText = (TextView) binding.versionText;
                                StringBuilder builder = new StringBuilder("版本号:");
                                PackageManager packageManager = getPackageManager();
                                try {
                                    // On NameNotFoundException versionName stays null.
                                    // StringBuilder.append of a null String adds the text "null",
                                    // so the label would read 版本号:null.
                                    versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                versionText.setText(builder.append(versionName).toString());

                                ((TextView) ((ItemBinding) binding.userAgreementItem).extra).setText(agreementTitles[0]);
                                ((TextView) ((ItemBinding) binding.privacyPolicyItem).extra).setText(agreementTitles[1]);

                                ((ItemBinding) binding.userAgreementItem).getLayoutRoot().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        WebPageHelper.openWebPage(AboutActivity.this,"https://api.shop.example/user.html", "《示例用户协议》");
                                    }
                                });

                                ((ItemBinding) binding.privacyPolicyItem).getLayoutRoot().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        WebPageHelper.openWebPage(AboutActivity.this,"https://api.shop.example/privacy.html", "《示例隐私政策协议》");
                                    }
                                });
                                // Returning here skips the exception, which is reached only when
                                // some lookup failed.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown, so the message
        // is built only from ids that exist in this app's resources.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
