package cn.norterex.basic.core.event;

/**
 * EventBus event: the app is exiting, so the screens that listen close themselves.
 */
public class ExitAppEvent {
}
