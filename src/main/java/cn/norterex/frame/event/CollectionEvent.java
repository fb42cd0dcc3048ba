/*
 * Carries one article id, fixed at construction and read through getArticleId.
 */
package cn.norterex.frame.event;

public class CollectionEvent {
    private int articleId;

    public CollectionEvent(int articleId) {
        this.articleId = articleId;
    }

    public int getArticleId() {
        return articleId;
    }
}
