/*
 * Sets up the change-password form. It finds the three password inputs and hands the whole
 * activity to EditPasswordClickListener, which can reach the inputs through the public binding.
 */
package com.product.show.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.product.show.R;

import app.show.callbacks.EditPasswordClickListener;
import base.BaseActivity;

/**
 * Change password (route action_edit_password://, from Settings): the old and the new password
 * and the new one again, sent by EditPasswordClickListener; EditPasswordCallback closes the
 * screen once the server took them, or shows its message.
 */
public class EditPasswordActivity extends BaseActivity {

    /** The views of activity_edit_password. */
    public static class Binding {
        /**
         * Held as plain Views, so reading their text requires a cast to the concrete input type.
         */
        public View oldPasswordInput;
        public View newPasswordInput;
        public View againPasswordInput;
    }

    public Binding binding = new Binding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("修改密码");
        binding.oldPasswordInput = findViewById(R.id.old_password);
        binding.newPasswordInput = findViewById(R.id.new_password);
        binding.againPasswordInput = findViewById(R.id.again_password);
        // Attached last, after all three inputs are stored in binding, so a click always finds
        // them set.
        findViewById(R.id.confirm).setOnClickListener(new EditPasswordClickListener(this));
    }
}
