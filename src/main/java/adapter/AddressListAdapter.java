/*
 * Backs a RecyclerView with a list of Image items, inflating one row layout per item and handing
 * each row its item, the shared presenter and its position through AddressViewHolder.bind.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.product.show.R;

import app.market.Image;
import app.pay.CollectionUtils;
import holder.AddressViewHolder;
import contract.ReleasePresenter;

import java.util.List;

/**
 * items and presenter start null, so the list shows no rows until items is assigned.
 */
public class AddressListAdapter extends RecyclerView.Adapter {

    public List<Image> items = null;
    public ReleasePresenter presenter = null;

    @Override
    public int getItemCount() {
        // An unassigned or empty list reports zero rows, so onBindViewHolder is not asked to read
        // from items while it is null.
        if (CollectionUtils.isEmpty(items)) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AddressViewHolder) holder).bind(items.get(position), presenter, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_revision_click_countdown, parent, false);
        return new AddressViewHolder(view);
    }
}
