/*
 * Carries no data; receivers act on the event's type alone.
 */
package cn.norterex.frame.event;

public class HomeItemGoodsTopEvent {
}
