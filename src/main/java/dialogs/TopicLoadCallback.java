/*
 * Loads the topic choices for a TopicPickView held in the store's secondary field: a reply with
 * code 0 replaces its topics with the returned list, while any other code or a failure leaves them
 * unchanged and only a non-null error is printed.
 */
package dialogs;

import app.fragment.FragmentStore;

import com.product.show.widget_view.TopicPickView;

import call.Call;

import response.ResponseCallback;

import response.ApiResponse;

import java.util.List;

public class TopicLoadCallback extends ResponseCallback {
    public final FragmentStore holder;

    public TopicLoadCallback(FragmentStore store) {
        holder = store;
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (apiResponse.getCode() == 0) {
            ((TopicPickView) holder.secondary).setTopicModel((List) apiResponse.getData());
        }
    }

    @Override
    public void onFailure(Call call, Exception error) {
        if (error != null) {
            error.printStackTrace();
        }
    }
}
