/*
 * Row with two tappable areas, address and wallet, and each tap opens its own screen through the
 * Router. Listeners are attached once in the constructor and bind is the inherited no-op, so the
 * row shows no bound data.
 */
package app.feed.adapter;

import android.view.View;

import app.router.Router;

import com.live.widget.VariedConstraintLayout;

public class AddressWalletHolder extends BaseHolder{

    public VariedConstraintLayout addressLayout;
    public VariedConstraintLayout walletLayout;

    public AddressWalletHolder(View itemView) {
        super(itemView);

        addressLayout = itemView.findViewById(2131362841);
        walletLayout = itemView.findViewById(2131363127);

        // Each tap resolves a fixed route against the tapped view's context and opens it.
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance()
                        .resolve(v.getContext(), "action_address_list://")
                        .open();
            }
        });
        walletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance()
                        .resolve(v.getContext(), "action_wallet://")
                        .open();
            }
        });
    }
}
