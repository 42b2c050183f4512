/*
 * Binds one negotiation post into a row. The views are looked up once in the constructor, and bind
 * fills them from the post's author and content.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.feed.adapter.BaseHolder;
import app.market.PostPage;

import com.product.show.R;

import productimage.ImageLoader;

/**
 * One negotiation-history entry: the poster's avatar and nickname and what was said.
 */
public class SectionViewHolder extends BaseHolder<PostPage.Post, Object> {
    public ImageView avatar;
    public TextView nickname;
    public TextView content;

    public SectionViewHolder(View itemView) {
        super(itemView);
        avatar = itemView.findViewById(R.id.avatar);
        nickname = itemView.findViewById(R.id.nickname);
        content = itemView.findViewById(R.id.content);
    }

    @Override
    public void bind(PostPage.Post post, Object param, int position) {
        PostPage.Post.PostAuthor author = post.getUserInfo();
        // A missing author leaves the nickname empty instead of throwing.
        nickname.setText(author == null ? "" : author.getNickname());
        if (author != null && author.getAvatar() != null) {
            // ImageLoader is built for the avatar view and given the avatar URL. With no author or
            // no avatar, this load step is skipped entirely.
            ImageLoader.Builder builder = ImageLoader.create(avatar);
            builder.setUrl(author.getAvatar().getUrl());
            builder.into(avatar);
        }
        content.setText(post.getContent());
    }
}
