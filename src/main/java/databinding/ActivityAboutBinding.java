/*
 * Holds the views of the about screen as final fields, set once in the constructor; getRoot
 * returns the ConstraintLayout the activity shows. The title and the three entry rows are included
 * layouts, so each is an ItemBinding rather than a plain view, and callers reach their inner views
 * through that binding.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;
import layoutbinding.ItemBinding;

/**
 * View binding of activity_about (AboutActivity): the title include, the user agreement,
 * instructions and privacy policy rows, the app icon and the version text.
 */
public final class ActivityAboutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ItemBinding header;
    public final ItemBinding userAgreementItem;
    public final ImageView iconView;
    public final ItemBinding instructionsItem;
    public final ItemBinding privacyPolicyItem;
    public final TextView versionText;

    /**
     * Arguments are stored as given with no null checks, so whoever builds the binding must pass
     * every view, in this parameter order.
     */
    public ActivityAboutBinding(ConstraintLayout root, ItemBinding header, ItemBinding userAgreementItem,
                                ImageView iconView, ItemBinding instructionsItem,
                                ItemBinding privacyPolicyItem, TextView versionText) {
        this.root = root;
        this.header = header;
        this.userAgreementItem = userAgreementItem;
        this.iconView = iconView;
        this.instructionsItem = instructionsItem;
        this.privacyPolicyItem = privacyPolicyItem;
        this.versionText = versionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
