/*
 * Thread that loads every tag in EmojiManager.emojiTags from the asset emoji/<tag>@2x.png into
 * EmojiManager's caches, then throws NullPointerException if TUIChatService.i() returns null.
 */
package app.emoji;

import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.util.Objects;

public class EmojiPreloader extends Thread {
    @Override
    public void run() {
        for (int i = 0; i < EmojiManager.emojiTags.length; i++) {
            String name = EmojiManager.emojiTags[i];
            String path = "emoji/" + EmojiManager.emojiTags[i] + "@2x.png";
            EmojiManager.loadEmoji(name, path, true);
        }

        Objects.requireNonNull(TUIChatService.i());
    }
}
