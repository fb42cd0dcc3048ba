/*
 * A single no-argument callback that code holding this type invokes on its implementers.
 */
package cn.norterex.frame.common;

public interface ScrollTop {
    void scrollTop();
}
