/*
 * Binds a feed moment to a recycled row view. The constructor finds all views once; bind then sets
 * each one from the moment and replaces each click listener with one that captures this moment,
 * the contract and the position. The images go through a fresh pager adapter. The more button is
 * wired later, when the user controller answers the info request.
 */
package app.feed.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.live.widget.RoundImageView;
import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;
import com.product.show.widget_view.GenderView;
import com.product.show.R;

import app.market.MomentPage;
import app.pay.AndroidUtils;
import app.pay.StringUtils;
import app.push.Controllers;
import app.ui.ImagePagerAdapter;
import contract.MomentContract;
import productimage.ImageLoader;

/**
 * Binds one moment in the feed: author, images, topic tag, gender badge, counters and the action
 * buttons.
 */
public class MomentViewHolder extends BaseHolder {

  public RoundImageView avatarView;
  public TextView nameView;
  public TextView dateView;
  public TextView contentView;
  public TextView lookCountView;
  public TextView likeCountView;
  public ViewPager imagePager;
  public ImageView shareButton;
  public ImageView moreButton;
  public VariedTextView followButton;
  public ImageView likeButton;
  public VariedTextView tagView;
  public GenderView genderView;

  /**
   * Views are looked up once per holder and reused for every item bound to it. A missing id leaves
   * its field null, so bind would throw NullPointerException when it reaches that view.
   */
  public MomentViewHolder(View v) {
    super(v);

    avatarView = v.findViewById(R.id.avatar_view);
    nameView =  v.findViewById(R.id.name_view);
    dateView = v.findViewById(R.id.date_view);
    contentView =  v.findViewById(2131362940);
    lookCountView = v.findViewById(R.id.look_count);
    likeCountView = v.findViewById(R.id.like_count);
    tagView = v.findViewById(R.id.tag_view);
    imagePager = v.findViewById(R.id.image_pager);
    shareButton = v.findViewById(R.id.share_btn);
    moreButton  = v.findViewById(R.id.more_btn);
    followButton = v.findViewById(R.id.follow_btn);
    likeButton  = v.findViewById(R.id.like_btn);
    genderView = v.findViewById(R.id.gender_view);
  }

  @Override
  public void bind(Object data, Object logic, int pos) {
    // Both casts throw ClassCastException if the adapter passes another type.
    MomentPage.Moment feed = (MomentPage.Moment) data;
    MomentContract handler = (MomentContract) logic;

    nameView.setText(feed.getAuthor().getNickname());

    // 设置图片List
    ImagePagerAdapter imageAdapter = new ImagePagerAdapter(handler, pos);
    // A new adapter is built on every bind, so a recycled holder never keeps the previous moment's
    // images.
    imageAdapter.items = feed.getImages();

    // 设置标签
    if (feed.getTopic() == null) {
      tagView.setVisibility(View.GONE);
    }
    else
    {
      tagView.setVisibility(View.VISIBLE);
      String topicName = feed.getTopic().getName();
      // A topic with no name still shows the tag with empty text, which clears text left from a
      // recycled row.
      tagView.setText(
          topicName != null ? topicName : ""
      );
    }

    // 设置性别图标、背景色和文字
    int gender = feed.getAuthor().getGender();
    // The label shows the author's age as a string, whatever the gender; for example, age 23 gives
    // "23".
    String genderLabel = "" + feed.getAuthor().getAge();
    // Only gender 1 gets the blue background and the first icon. Every other value, including 0,
    // gets the pink style.
    if (gender == 1) {
      genderView.binding.iconView.setImageResource(2131231143);
      VariedConstraintLayout.Decoration decoration = genderView.binding.backgroundView.decoration;
      decoration.backgroundColor = Color.parseColor("#1C9FFF");
      // Refresh is called after the color changes so the layout redraws with it.
      decoration.target.refresh();
    } else {
      VariedConstraintLayout.Decoration decoration = genderView.binding.backgroundView.decoration;
      decoration.backgroundColor = Color.parseColor("#F63C7F");
      decoration.target.refresh();
      genderView.binding.iconView.setImageResource(2131231359);
    }
    genderView.binding.labelView.setText(genderLabel);

    // The adapter's items were assigned before it is set on the pager. Its click listener is
    // attached further down in this method.
    imagePager.setAdapter(imageAdapter);

    // Share and follow get separate listener classes, each built with the same holder, contract
    // and position.
    shareButton.setOnClickListener(new ItemOptionClickListener(this, handler, pos));

    followButton.setOnClickListener(new ItemOptionClickListener2(this, handler, pos));

    contentView.setText(feed.getContent());

    imageAdapter.itemClickListener = new ImageViewerCallback(this, feed);

    // 设置作者头像
    ImageLoader.Builder builder = ImageLoader.builder(avatarView);
    // getAvatar must return a value, or getUrl throws NullPointerException.
    builder.setUrl(feed.getAuthor().getAvatar().getUrl());
    builder.into(avatarView);

    // 作者头像和昵称的点击监听器
    ProfileLinkClickListener authorClickListener = new ProfileLinkClickListener(this, feed);
    avatarView.setOnClickListener(authorClickListener);
    nameView.setOnClickListener(authorClickListener);

    // 时间和位置格式化
    dateView.setText(
        String.format(dateView.getContext().getString(2131952375),
            feed.getPosition(),
            AndroidUtils.formatRelativeDate(feed.getCreatedAt() * 1000L))
    );
    // As the names stand, lookCountView shows the like count and likeCountView shows the comment
    // count; both values pass through formatCount.
    lookCountView.setText(""+ StringUtils.formatCount(feed.getLikeCount()));
    likeCountView.setText(""+ StringUtils.formatCount(feed.getCommentCount()));

    // Only the not-liked state gets a click listener on the like button; the liked state clears
    // the one a recycled holder may still carry.
    if (feed.getIsLike() == 1) {
      likeButton.setImageResource(2131231151);
      likeButton.setOnClickListener(null);
    }
    else
    {
      likeButton.setImageResource(2131231152);
      likeButton.setOnClickListener(new LikeClickListener(this, handler, pos));
    }

    // The more button's listener is set later, when user info arrives through ActionCallback. This
    // bind sets none directly.
    Controllers.getInstance().getUserController().requestUserInfo(new ActionCallback(this, feed, handler, pos));
  }
}
