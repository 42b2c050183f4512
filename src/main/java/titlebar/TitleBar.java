/*
 * Gives an activity a title bar made of a back button and a title. attach either binds the include
 * already in the layout or builds one above the page, then hides the support action bar and wires
 * the back button. Settings made before attach (back icon, back listener) are stored in fields and
 * applied or read later, so they may come before or after attach. The back button reads the
 * listener at click time and otherwise finishes the activity given to the constructor.
 */
package titlebar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.product.show.R;

import titlebinding.TitleLayoutBinding;

/**
 * The bar at the top of a screen: a back button and the title. attach() takes the title include
 * (actionRootView) of the activity's layout; a layout without one gets the bar put above its
 * content. The back button finishes the activity unless a listener is set.
 */
public class TitleBar {
    public final Activity activity;
    public TitleLayoutBinding binding;
    /** Icon given to setBackIcon; 0 keeps the layout's own. */
    public int backIcon;
    /** Replaces the default finish() when set. */
    public View.OnClickListener onBackClickListener;

    public TitleBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * Binds the bar of activity's content view (adding one when there is none). Call after
     * setContentView.
     */
    public void attach(Activity activity) {
        // Looks the include up by id in the whole window, so it is found at any depth of the
        // layout; null means the layout has none.
        View rootView = activity.findViewById(R.id.actionRootView);
        if (rootView != null) {
            binding = TitleLayoutBinding.bind(rootView);
        } else {
            binding = addBar(activity);
        }
        // The bar takes the place of the window's action bar.
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        // Needed because a setBackIcon call before attach had no binding to update.
        if (backIcon != 0) {
            binding.back.setImageResource(backIcon);
        }
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackClickListener != null) {
                    onBackClickListener.onClick(v);
                } else {
                    // Finishes the constructor's activity, which is not necessarily the one passed
                    // to attach.
                    TitleBar.this.activity.finish();
                }
            }
        });
    }

    /**
     * Same as attach: binds the bar and wires its back button.
     */
    public void initBack(Activity activity) {
        attach(activity);
    }

    /**
     * Null before attach.
     */
    public TextView getTitleView() {
        return binding == null ? null : binding.actionTitle;
    }

    public void setBackIcon(int drawableRes) {
        backIcon = drawableRes;
        if (binding != null) {
            binding.back.setImageResource(drawableRes);
        }
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        onBackClickListener = listener;
    }

    /**
     * Puts a new bar above the page in a vertical column, the page taking the rest of the height.
     */
    private static TitleLayoutBinding addBar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Inflated with content as parent only to get fitting layout params; it is added below by
        // hand.
        TitleLayoutBinding bar = TitleLayoutBinding.inflate(activity.getLayoutInflater(), content, false);
        View page = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        if (page == null) {
            content.addView(bar.getRoot());
            return bar;
        }
        // A view can have only one parent, so the page must leave content before it joins the
        // column.
        content.removeView(page);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(bar.getRoot());
        // Height 0 with weight 1 makes the page fill whatever height the bar leaves.
        column.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        content.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return bar;
    }
}
