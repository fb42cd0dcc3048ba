/*
 * Carries an AddressInfo in a public field, so a receiver gets the same object the sender passed.
 */
package cn.norterex.frame.event;

import cn.norterex.frame.module.home.bean.AddressInfo;

public class SelectAdddressEvent {
    public AddressInfo info;

    public SelectAdddressEvent(AddressInfo info) {
        this.info = info;
    }
}
