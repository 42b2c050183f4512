// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by Maven Central): the list popups'
// item-select listener. Only the members the app calls.
package com.lxj.xpopup.interfaces;

/** Told which list entry the user picked: its position and its text. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
