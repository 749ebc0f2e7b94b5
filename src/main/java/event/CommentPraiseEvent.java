package event;

/**
 * A comment's praise was set or withdrawn on one screen; the other open screens that list the
 * comment update its praise count and icon from it.
 */
public class CommentPraiseEvent {

    private final String commentId;
    private final int praiseNum;
    private final boolean praise;

    public CommentPraiseEvent(String commentId, int praiseNum, boolean praise) {
        this.commentId = commentId;
        this.praiseNum = praiseNum;
        this.praise = praise;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public boolean isPraise() {
        return praise;
    }
}
