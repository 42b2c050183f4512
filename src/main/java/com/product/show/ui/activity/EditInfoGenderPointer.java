/*
 * Gives the gender row's arrow a listener type of its own while reusing the parent's onClick
 * unchanged, so the arrow and the row open the same picker for the same owner.
 */
package com.product.show.ui.activity;

import app.show.callbacks.EditInfoDataCallback;

/**
 * The arrow of the gender row: opens the same gender picker as the row.
 */
public class EditInfoGenderPointer extends EditInfoGenderClickListener {
    public EditInfoGenderPointer(EditInfoDataCallback owner) {
        super(owner);
    }
}
