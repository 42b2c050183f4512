/*
 * Carries data from LayoutListener to KeyboardShifter through a static keyboard height. It also
 * collects a popup's text fields by walking its view tree.
 */
package app.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * What LayoutListener hands KeyboardShifter: the last keyboard height, and the popup's fields.
 */
public final class PopupState {
    /** Set by LayoutListener before it posts a KeyboardShifter. */
    public static int lastKeyboardHeight;

    private PopupState() {
    }

    /** Adds every EditText under group, depth first, in child order. */
    public static void findEditTexts(ArrayList<EditText> edits, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The walk does not descend into an EditText, only into other groups. The list is
            // appended to and never cleared, so a reused list gains duplicates.
            if (child instanceof EditText) {
                edits.add((EditText) child);
            } else if (child instanceof ViewGroup) {
                findEditTexts(edits, (ViewGroup) child);
            }
        }
    }
}
