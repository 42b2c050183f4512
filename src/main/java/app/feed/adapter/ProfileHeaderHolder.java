/*
 * Profile header row. The constructor wires the settings button to the settings route, and bind
 * shows the avatar and nickname from the item's UserInfo. When a user is logged in, bind also
 * registers a ProfileDataCallback with the user controller. That callback later shows the group
 * and makes the avatar and name tappable.
 */
package app.feed.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.market.UserInfo;

import app.push.Controllers;

import app.router.Router;

import com.live.widget.RoundImageView;
import com.product.show.ui.activity.SettingActivity;

import model.MultiTypeGroup.MultiTypeItem;

import productimage.ImageLoader;

public class ProfileHeaderHolder extends BaseHolder{

    public RoundImageView avatar;
    public TextView nameView;
    public ImageView settingButton;

    public Group group;

    public ProfileHeaderHolder(View itemView) {
        super(itemView);

        avatar = itemView.findViewById(2131361921);
        avatar.setBackgroundResource(2131230819);

        nameView = itemView.findViewById(2131362570);

        settingButton = itemView.findViewById(2131362835);

        group = itemView.findViewById(2131362572);

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                int requestCode = SettingActivity.requestCode;
                Router.getInstance()
                        .resolve(context, "action_setting://")
                        .open();
            }
        });
    }

    @Override
    public void bind(Object data, Object param, int payload) {
        // Here the item's items field holds a single UserInfo; a null one leaves the header as it
        // is.
        UserInfo userInfo = (UserInfo) ((MultiTypeItem) data).items;
        if (userInfo != null) {
            String url = userInfo.getAvatar().getUrl();
            ImageLoader.Builder builder = ImageLoader.create(avatar);
            builder.load(url);
            builder.useLowResolution();
            builder.into(avatar);
            nameView.setText(userInfo.getNickname());
            // A new callback is registered on every bind while a user is logged in.
            if (Controllers.getInstance().getUserController().isLogin()) {
                Controllers.getInstance().getUserController().addListener(new ProfileDataCallback(this));
            }
        }
    }
}
