/*
 * Common RecyclerView view holder that implements Binder; bind does nothing here, so subclasses
 * override it to fill their views.
 */
package app.feed.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binder.Binder;

public class BaseHolder<D, A> extends RecyclerView.ViewHolder implements Binder<D, A> {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(D data, A param, int position) {

    }
}
