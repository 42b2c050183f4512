/*
 * Holds one page of emojis with its row and column counts, index and cover bitmap.
 */
package app.emoji;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class EmojiPage {
    public ArrayList<Emoji> emojis;
    public int rows;
    public int columns;
    public int index;
    public Bitmap cover;
}
