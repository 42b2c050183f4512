/*
 * On a click, reads the old, new and repeated passwords from the screen's three inputs. It passes
 * each through StringUtils.encode and posts all three in one update request, whose reply goes to
 * EditPasswordCallback.
 */
package app.show.callbacks;

import android.view.View;
import android.widget.EditText;

import client.HttpClient;
import app.http.HttpRequestBuilder;
import app.pay.StringUtils;
import com.product.show.ui.activity.EditPasswordActivity;

public class EditPasswordClickListener implements View.OnClickListener {

    public final EditPasswordActivity activity;

    public EditPasswordClickListener(EditPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HttpRequestBuilder builder = HttpClient.newRequest();
        builder.url = "https://api.market.example/api/updatePassword";
        builder.addParam("original_pwd", StringUtils.encode(((EditText) this.activity.binding.oldPasswordInput).getText().toString()));
        builder.addParam("new_pwd", StringUtils.encode(((EditText) this.activity.binding.newPasswordInput).getText().toString()));
        // All three values are sent as typed, with no local check here that the new and repeated
        // passwords match or are non-empty.
        builder.addParam("again_pwd", StringUtils.encode(((EditText) this.activity.binding.againPasswordInput).getText().toString()));
        builder.build().enqueue(new EditPasswordCallback(this.activity));
    }
}
