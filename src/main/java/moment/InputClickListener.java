/*
 * Click handler for the input field that only writes a log line; the owner passed in is not kept.
 */
package moment;

import android.view.View;

import logging.Logger2;

public class InputClickListener implements View.OnClickListener {
    public InputClickListener(CommentDialog owner) {
    }

    @Override
    public void onClick(View v) {
        // 点击输入框
        Logger2.info("ProductShow", "点击了输入框");
    }
}
