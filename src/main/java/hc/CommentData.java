package hc;

import app.market.UserInfo;

/** A moment comment as this package's callers name it; ic.MessageItem is the class that implements it. */
public interface CommentData {
    String getId();

    String getAuthor();

    String getContent();

    String getUserName();

    UserInfo getUser();

    long getCreatedAt();
}
