package entity;

/** A comment as this package's callers name it; ic.MessageItem is the class that implements it. */
public interface MessageItem {
    String getCommentId();

    String getContent();

    String getNickname();

    String getUserName();
}
