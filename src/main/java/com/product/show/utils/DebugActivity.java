/*
 * Debug screen that passes typed text to Router to resolve and navigate. The submit button or the
 * keyboard's Go action sends the input. A popup anchored on the smartPinned view lists the names
 * of AppConstants' declared fields and fills the input with the chosen field's value. loadFields
 * must run before the popup is built, since it fills fieldNames as well as returning the
 * name-to-value map.
 */
package com.product.show.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.pay.AppHelper;
import app.pay.StringUtils;
import app.router.Router;

import base.BaseActivity;

import com.live.widget.VariedTextView;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.product.show.R;

import constants.AppConstants;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger2;

import com.lxj.xpopup.core.PopupInfo;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class DebugActivity extends BaseActivity {

    public EditText inputField;
    public Button submitButton;
    public VariedTextView resultView;
    /**
     * Maps each field name to its value. It is filled once in onCreate, and the popup looks up the
     * chosen name here.
     */
    public Map<String, String> fieldValues;
    /**
     * Names in the order getDeclaredFields returns them. The popup lists them in that order and
     * passes the picked one back as text.
     */
    public List<String> fieldNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);

        inputField = findViewById(R.id.input);
        submitButton = findViewById(R.id.submit);
        resultView = findViewById(R.id.resultView);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored here. The Go action below submits without this check.
                if (StringUtils.isEmpty(inputField.getText().toString()))
                    return;

                submit(DebugActivity.this);
            }
        });


        inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the Go action is handled. Returning false for other actions leaves them to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    submit(DebugActivity.this);
                    return true;
                }
                return false;
            }
        });

        resultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        try {
            fieldValues = loadFields();
            Logger2.d("ProductShow", "获取字典成功");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The names are copied once, so the popup's list does not change after onCreate.
        final String [] names = fieldNames.toArray(new String[0]);

        View pinned = findViewById(R.id.smartPinned);
        pinned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();

                PopupInfo options = new PopupInfo();
                options.anchorView = v;

                int[] selectedArr = {};

                OnSelectListener callback = new OnSelectListener() {
                    @Override
                    public void onSelect(int code, String message) {
                        AppHelper.showShortToastGlobal("click " + message);

                        // The popup reports the chosen item's text, which serves as the key into
                        // fieldValues to set the input.
                        inputField.setText(fieldValues.get(message));
                    }
                };

                AttachListPopupView atPop = new AttachListPopupView(context, 0,0);
                atPop.data = names;
                atPop.iconIds = selectedArr;
                atPop.contentGravity = Gravity.CENTER;
                atPop.selectListener = callback;
                atPop.popupInfo = options;
                atPop.show();
            }
        });
    }


    /**
     * Reads the input text at call time and hands it to Router to resolve and navigate.
     */
    public static void submit(DebugActivity activity) {

        Router.getInstance()
                .resolve(activity, activity.inputField.getText().toString()).navigate();
    }

    // Collects the names and values of the static string fields of AppConstants
    public final Map<String, String> loadFields() throws IllegalAccessException {
        Class cls = AppConstants.class;
        Field[] fields = cls.getDeclaredFields();
        HashMap<String, String> res = new HashMap();
        fieldNames = new ArrayList<>();
        for (int i = 0, len = fields.length; i < len; i++) {
            // For a static field, Field.get ignores the object it is given, and each value is cast
            // to String. The name is recorded in fieldNames in the same pass, so the list and map
            // keys stay in step.
            res.put(fields[i].getName(), (String) fields[i].get(fields[i].getName()));
            fieldNames.add(fields[i].getName());
        }
        return res;
    }
}
