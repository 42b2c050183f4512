package dialogs;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.pay.LogConfig;

/**
 * A clickable text span that opens the privacy policy page with its title when tapped, drawn in a
 * resource colour without underline or shadow instead of the default link styling.
 */
public class PrivacyPolicySpan extends ClickableSpan {
    public final Context context;

    public PrivacyPolicySpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        LogConfig.openWebPage(this.context, "https://api.store.example/privacy.html", "《示例隐私政策协议》");
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(this.context.getResources().getColor(2131100587));
        textPaint.setUnderlineText(false);
        textPaint.clearShadowLayer();
    }
}
