/*
 * Collects a reason for reporting the item named by the launching intent and posts it, with the
 * intent's type and id, to the report endpoint. onCreate reads the extras and wires the submit
 * view. submit checks the text, builds the request and reacts to the server's code, and it closes
 * the screen only when the code is 0.
 */
package com.product.show.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.product.show.R;

import app.http.HttpRequestBuilder;
import app.pay.AppHelper;
import app.pay.StringUtils;
import base.BaseActivity;
import call.Call;
import callback.ResponseCallback;
import client.HttpClient;
import response.ApiResponse;

/**
 * Reports content (route action_report://, extra "type": 1 = a moment; extra "id": what is
 * reported). The user writes the reason and 提交 sends it; the screen closes once it is stored.
 */
public class ReportActivity extends BaseActivity {
    public String type;
    public String targetId;
    public EditText reasonEdit;
    public TextView submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("举报");
        // Both extras may be absent; submit sends an empty string in their place rather than null.
        type = getIntent().getStringExtra("type");
        targetId = getIntent().getStringExtra("id");
        reasonEdit = findViewById(R.id.et_input);
        submitButton = findViewById(R.id.report);
        submitButton.setOnClickListener(v -> submit());
    }

    /** Sends the report; an empty reason only shows a toast. */
    public void submit() {
        // The text is trimmed so a reason made only of spaces counts as empty and never reaches
        // the server.
        String reason = reasonEdit.getText().toString().trim();
        if (StringUtils.isEmpty(reason)) {
            AppHelper.showToast(this, "请填写举报原因");
            return;
        }
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.app.example/api/report";
        request.addParam("type", type == null ? "" : type);
        request.addParam("id", targetId == null ? "" : targetId);
        request.addParam("content", reason);
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                AppHelper.showToast(ReportActivity.this, "举报失败，请重试");
            }

            @Override
            public void onSuccess(Object value) {
                // Only code 0 counts as stored; any other code leaves the screen open with the
                // typed reason, so the user can send it again.
                if (((ApiResponse) value).getCode() == 0) {
                    AppHelper.showToast(ReportActivity.this, "举报成功");
                    finish();
                } else {
                    AppHelper.showToast(ReportActivity.this, "举报失败，请重试");
                }
            }
        });
    }
}
