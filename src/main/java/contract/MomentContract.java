/*
 * The long-named methods hold the work. onOptionClick, delete and report are defaults that forward
 * to showCommentDialog, confirmDeleteMoment and reportMoment, so a row listener's call reaches the
 * presenter's method. getMoments and loadMoments cover the paged data.
 */
package contract;

import app.market.MomentPage;

/**
 * Presenter of a moment list. The row listeners call it under their own names (onOptionClick,
 * delete, report); the presenter implements the long ones.
 */
public interface MomentContract {
    void likeMoment(int position);

    void onMomentClick(int position);

    void showCommentDialog(int position);

    void confirmDeleteMoment(int position);

    /**
     * Deletes without asking; delete goes through confirmDeleteMoment first.
     */
    void deleteMoment(int position);

    /** Opens the report screen for the moment at position. */
    void reportMoment(int position);

    MomentPage getMoments();

    void loadMoments(String type, boolean loadMore);

    /** The comment buttons of a row open its comment sheet. */
    default void onOptionClick(int position) {
        showCommentDialog(position);
    }

    /** The "删除" entry of an own moment's menu asks for confirmation first. */
    default void delete(int position) {
        confirmDeleteMoment(position);
    }

    /** The "举报" entry of another user's moment. */
    default void report(int position) {
        reportMoment(position);
    }
}
