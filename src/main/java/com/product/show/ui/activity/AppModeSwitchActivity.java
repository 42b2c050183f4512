/*
 * Shows three fixed mode rows, each filled by position from the parallel title and description
 * arrays, under a title bar whose back icon finishes the activity.
 */
package com.product.show.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;
import titlebar.TitleBar;

/*
 * app模式切换
 */
public class AppModeSwitchActivity extends BaseActivity {
    public String[] modeTitles = {"内容精品", "功能限制", "时间限制"};
    public String[] modeDescriptions = {"只呈现青少年精品内容", "无法使用搜索、私信、发帖等功能", "单日立即使用超过 20 小时，增加防沉迷提示"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558476);

        TitleBar titleBar = new TitleBar(this);
        titleBar.setBackIcon(2131230894);
        titleBar.attach(this);
        titleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppModeSwitchActivity.this.finish();
            }
        });

        bindModeItem(2131362375,0);
        bindModeItem(2131362376,1);
        bindModeItem(2131362377,2);
    }

    /**
     * position indexes both arrays, so it must be 0 to 2; any other value throws
     * ArrayIndexOutOfBoundsException. viewId must name a view in the current content, or the
     * findViewById calls on a null view throw.
     */
    public void bindModeItem(int viewId, int position) {
        View view = findViewById(viewId);
        TextView title = view.findViewById(2131362985);
        TextView desc = view.findViewById(2131362979);
        title.setText(modeTitles[position]);
        desc.setText(modeDescriptions[position]);
    }
}
