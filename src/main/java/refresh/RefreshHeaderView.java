package refresh;

import android.content.Context;

/**
 * Despite its name a load-more footer (it is set with setRefreshFooter); same as
 * {@link footer.FooterView}.
 */
public class RefreshHeaderView extends footer.FooterView {

    public RefreshHeaderView(Context context) {
        super(context);
    }
}
