/*
 * Shows each entry of items as a padded, centred TextView chip in a RecyclerView, and picks the
 * chip text from the entry's type when it is bound.
 */
package id;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The horizontal list of the praise row of the product detail list: one chip per entry, showing
 * its text (a label's name, or the entry itself).
 */
public class InnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so items may be set later.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView chip = new TextView(parent.getContext());
        // 8dp in pixels: with density 2 the chip gets 16px left and right and 8px top and bottom.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        chip.setPadding(padding, padding / 2, padding, padding / 2);
        chip.setGravity(Gravity.CENTER);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the chip.
        return new RecyclerView.ViewHolder(chip) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        String text;
        // Labels show their name, maps their "name" value, and anything else its String.valueOf
        // form, so a null entry shows "null".
        if (item instanceof app.market.Label) {
            text = ((app.market.Label) item).getName();
        } else if (item instanceof java.util.Map && ((java.util.Map) item).get("name") != null) {
            text = String.valueOf(((java.util.Map) item).get("name"));
        } else {
            text = String.valueOf(item);
        }
        ((TextView) holder.itemView).setText(text);
    }
}
