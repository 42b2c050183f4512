/*
 * Binds one row of several user and notice lists that share one layout: avatar, name, a date line,
 * a content line and an action button. The constructor resolves every child view once into a
 * NoticeItemBinding. bind then chooses what to show from the contract's type string, reading a
 * transaction, a user or a notice out of the ValueHolder. Follow and unfollow listeners receive
 * this holder so they can relabel the action button after a server reply, and getDate formats the
 * second-based times of transaction and notice rows.
 */
package app.feed.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.market.NoticePage;
import app.market.TransactionPage;
import app.market.UserPage;
import app.market.ValueHolder;
import app.pay.StringUtils;
import app.pay.CollectionUtils;
import app.router.Router;
import com.live.widget.RoundImageView;
import com.live.widget.VariedTextView;
import com.product.show.R;
import contract.BaseListContract;
import databinding.NoticeItemBinding;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import productimage.ImageLoader;
import ui.ListView;
import util.DensityUtils;

/**
 * 通知项目类
 */
public class NoticeViewHolder extends BaseHolder {
    public NoticeItemBinding binding;

    public NoticeViewHolder(View itemView) {
        super(itemView);
        // 逐个查找子视图，缺少时按缺失视图的id抛出异常
        int id = R.id.action;
        VariedTextView actionView = (VariedTextView) CollectionUtils.findChildViewById(itemView, R.id.action);
        if (actionView != null) {
            id = R.id.avatar;
            RoundImageView avatarView = (RoundImageView) CollectionUtils.findChildViewById(itemView, R.id.avatar);
            if (avatarView != null) {
                id = R.id.name;
                TextView nameView = (TextView) CollectionUtils.findChildViewById(itemView, R.id.name);
                if (nameView != null) {
                    id = R.id.time;
                    TextView dateView = (TextView) CollectionUtils.findChildViewById(itemView, R.id.time);
                    if (dateView != null) {
                        id = R.id.content;
                        TextView contentView = (TextView) CollectionUtils.findChildViewById(itemView, R.id.content);
                        if (contentView != null) {
                            // The root must be a ConstraintLayout, or this cast fails even after
                            // all five children were found.
                            binding = new NoticeItemBinding((ConstraintLayout) itemView, actionView, avatarView, nameView, dateView, contentView);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bind(Object data, Object param, int position) {
        ValueHolder holder = (ValueHolder) data;
        BaseListContract contract = (BaseListContract) param;

        // equals is called on the type itself, so a null type throws here. A type that matches
        // none of the four branches leaves the row as the previous bind left it.
        if (contract.getType().equals("1")) {
            TransactionPage.Transaction item = (TransactionPage.Transaction) holder.value;
            TextView nameView = binding.nameView;
            nameView.setText(item.getUserInfo().getNickname());
            ImageLoader.Builder builder = ImageLoader.builder(binding.avatarView);
            builder.setUrl(item.getUserInfo().getAvatar().getUrl());
            builder.into(binding.avatarView);
            TextView dateView = binding.dateView;
            dateView.setText(getDate(item.getTime() * 1000L));
            binding.actionView.setText(item.getMoney());
            // Transaction rows show the money at size 18 and user rows set 14, so each branch sets
            // the size itself for a recycled view.
            binding.actionView.setTextSize(18);
            // An empty text hides the content line with GONE so it takes no space; the other
            // branch makes it visible again for a recycled view.
            if (!StringUtils.isEmpty(item.getText())) {
                binding.contentView.setVisibility(View.VISIBLE);
                binding.contentView.setText(item.getText());
            } else {
                binding.contentView.setVisibility(View.GONE);
            }
        } else if (contract.getType().equals("5")) {
            UserPage.User user = (UserPage.User) holder.value;
            TextView nameView = binding.nameView;
            nameView.setText(user.getNickname());
            ImageLoader.Builder builder = ImageLoader.builder(binding.avatarView);
            builder.setUrl(user.getAvatar().getUrl());
            builder.into(binding.avatarView);
            UserHomeClickListener listener=new UserHomeClickListener(this, user);
            itemView.setOnClickListener(listener);
            binding.dateView.setText(user.getSignature());

            // Both focus states set the same background and 17dp corner radius and differ only in
            // label and listener; owner.update() comes after both style fields are set.
            if (user.getFocus()==1){
                binding.actionView.setText("已关注");
                binding.actionView.setTextSize(14);
                VariedTextView.Style actionStyle = binding.actionView.style;
                actionStyle.backgroundColor = Color.parseColor("#DDF247");
                actionStyle.cornerRadius = DensityUtils.dpToPx(binding.actionView.getContext(), 17);
                actionStyle.owner.update();
                // The unfollow listener gets this holder so it can relabel actionView once the
                // server replies.
                binding.actionView.setOnClickListener(new UnfollowClickListener(this, user));
            }else {
                binding.actionView.setText(R.string.focus_user);
                binding.actionView.setTextSize(14);
                VariedTextView.Style actionStyle = binding.actionView.style;
                actionStyle.backgroundColor = Color.parseColor("#DDF247");
                actionStyle.cornerRadius = DensityUtils.dpToPx(binding.actionView.getContext(), 17);
                actionStyle.owner.update();
                binding.actionView.setOnClickListener(new FollowClickListener(this, user));
            }
        } else if (contract.getType().equals(ListView.TYPE_NOTICES)) {
            // Push-centre rows: who did what and when; the tap opens what the notice is about.
            final NoticePage.Notice notice = (NoticePage.Notice) holder.value;
            binding.nameView.setText(notice.getUser().getNickname());
            ImageLoader.Builder builder = ImageLoader.builder(binding.avatarView);
            builder.setUrl(notice.getUser().getAvatar().getUrl());
            builder.into(binding.avatarView);
            binding.dateView.setText(getDate(notice.getTime() * 1000L));
            // The content line is made visible again because a transaction row may have hidden it
            // before this view was recycled.
            binding.contentView.setVisibility(View.VISIBLE);
            binding.contentView.setText(notice.getContent());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The notice's action string is resolved by the Router against the tapped
                    // view's context only when the row is tapped.
                    Router.getInstance().resolve(v.getContext(), notice.getAction()).navigate();
                }
            });
        }else if (contract.getType().equals("6")){
            // Same layout as type "5", but with the FanHomeClickListener /
            // UnfollowFanClickListener / FollowFanClickListener set.
            UserPage.User user = (UserPage.User) holder.value;
            TextView nameView = binding.nameView;
            nameView.setText(user.getNickname());
            ImageLoader.Builder builder = ImageLoader.builder(binding.avatarView);
            builder.setUrl(user.getAvatar().getUrl());
            builder.into(binding.avatarView);
            FanHomeClickListener listener=new FanHomeClickListener(this, user);
            itemView.setOnClickListener(listener);
            binding.dateView.setText(user.getSignature());

            // A focus of 1 is the followed state; any other value shows the follow label and
            // attaches the follow listener.
            if (user.getFocus()==1){
                binding.actionView.setText("已关注");
                binding.actionView.setTextSize(14);
                VariedTextView.Style actionStyle = binding.actionView.style;
                actionStyle.backgroundColor = Color.parseColor("#DDF247");
                actionStyle.cornerRadius = DensityUtils.dpToPx(binding.actionView.getContext(), 17);
                actionStyle.owner.update();
                binding.actionView.setOnClickListener(new UnfollowFanClickListener(this, user));
            }else {
                binding.actionView.setText(R.string.focus_user);
                binding.actionView.setTextSize(14);
                VariedTextView.Style actionStyle = binding.actionView.style;
                actionStyle.backgroundColor = Color.parseColor("#DDF247");
                actionStyle.cornerRadius = DensityUtils.dpToPx(binding.actionView.getContext(), 17);
                actionStyle.owner.update();
                binding.actionView.setOnClickListener(new FollowFanClickListener(this, user));
            }

        }

    }

    /**
     * Formats a millisecond timestamp. The year is dropped for times on or after local midnight of
     * 1 January of the current year, and added for anything earlier.
     */
    private String getDate(long timestamp) {
        String result;

        Date date = new Date();
        Date pubDate = new Date(timestamp);

        // Date.getYear counts years since 1900, and this constructor takes the same base, so
        // yearFirst is the current year's first day at local midnight.
        Date yearFirst = new Date(date.getYear(), 0, 1);
        if (!pubDate.before(yearFirst)) {
            // A time from this year yields the MM月dd日 HH:mm pattern; a time from an earlier year
            // also gets the yyyy年 prefix.
            result = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())
                    .format(pubDate);
        } else {
            result = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())
                    .format(pubDate);
        }
        return result;
    }
}
