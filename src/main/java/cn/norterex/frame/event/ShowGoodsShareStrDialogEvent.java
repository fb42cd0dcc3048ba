/*
 * Carries no data; the event's type alone is the message.
 */
package cn.norterex.frame.event;

public class ShowGoodsShareStrDialogEvent {
}
