/*
 * Loads the label choices for a LabelPickView held in the store's secondary field: a reply with
 * code 0 replaces its labels with the returned list, while any other code or a failure leaves them
 * unchanged and only a non-null error is printed.
 */
package dialogs;

import app.fragment.FragmentStore;

import com.product.show.widget_view.LabelPickView;

import call.Call;

import response.ResponseCallback;

import response.ApiResponse;

import java.util.List;

public class LabelLoadCallback extends ResponseCallback {
    public final FragmentStore holder;

    public LabelLoadCallback(FragmentStore store) {
        this.holder = store;
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (apiResponse.getCode() == 0) {
            ((LabelPickView) this.holder.secondary).setLabelModels((List) apiResponse.getData());
        }
    }

    @Override
    public void onFailure(Call call, Exception error) {
        if (error != null) {
            error.printStackTrace();
        }
    }
}
