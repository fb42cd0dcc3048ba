/*
 * Generic single-method callback where E is the result type; callers that use Void pass null.
 */
package cn.norterex.basic.utils.listener;

/**
 * A one-method callback carrying a result.
 */
public interface SimpleCallback<E> {
    void onResult(E data);
}
