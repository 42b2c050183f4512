package uc;

import com.product.show.ui.fragment.MeFragment;

import call.Call;
import callback.ResponseCallback;
import model.MultiTypeGroup;
import response.ApiResponse;

/**
 * Reply of /api/myData: puts the counters (collect, footprint, focus, fans) into the Me page's
 * counter row and redraws it. Rows not built yet (user info still loading) are left alone; the
 * next onResume asks again.
 */
public class UserDataCallback extends ResponseCallback {
    public final MeFragment fragment;

    public UserDataCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse response = (ApiResponse) data;
        if (response.getCode() != 0 || response.getData() == null) {
            return;
        }
        MultiTypeGroup.MultiTypeItem row = MultiTypeGroup.find(fragment.items, MultiTypeGroup.TYPE_USER_STATS);
        if (row == null) {
            return;
        }
        row.items = MultiTypeGroup.UserStats.from((app.market.UserStats) response.getData());
        if (fragment.adapter != null) {
            fragment.adapter.notifyItemChanged(fragment.items.indexOf(row));
        }
    }
}
