/*
 * Gives screens shared helpers: a default title bar created on request, a status bar colour
 * setter, and a single loading dialog. The dialog is made lazily, shared by showLoading and
 * hideLoading, and dismissed in onDestroy.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;

import dialog.LoadingDialog;
import titlebar.TitleBar;
import util.StatusBarUtil;

/**
 * Base of the app's screens: status bar colour, the default title bar and a loading dialog.
 */
public class BaseActivity extends AppCompatActivity {
    /** Set by initDefaultTitleBar(); null until then. */
    public TitleBar defaultTitleBar;
    /** Created on the first showLoading() and reused afterwards. */
    public LoadingDialog loadingDialog;

    /**
     * Attaches a title bar whose back button finishes the screen. Call after setContentView.
     */
    public void initDefaultTitleBar() {
        defaultTitleBar = new TitleBar(this);
        defaultTitleBar.attach(this);
    }

    public void setStatusBarColor(int colorRes) {
        // colorRes is passed to StatusBarUtil unchanged, together with this activity.
        StatusBarUtil.setStatusBarColor(this, colorRes);
    }

    public void showLoading() {
        // No dialog is shown for an activity that is finishing, since its window is about to go
        // away.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when showLoading never created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak the window of a destroyed activity.
        hideLoading();
        super.onDestroy();
    }
}
