/*
 * Abstract BaseDelegate base that keeps the CommentContract presenter passed in, for subclasses to
 * use.
 */
package app.feed.adapter;

import contract.CommentContract;

import delegate.BaseDelegate;

public abstract class PresenterHolder extends BaseDelegate {

    public CommentContract presenter;

    public PresenterHolder(CommentContract presenter) {
        this.presenter = presenter;
    }
}
