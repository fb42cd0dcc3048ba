/*
 * Carries one key string, fixed at construction and read through getKey.
 */
package cn.norterex.frame.event;

public class SearchInfoGoodsEvent {
    private String key;

    public SearchInfoGoodsEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
