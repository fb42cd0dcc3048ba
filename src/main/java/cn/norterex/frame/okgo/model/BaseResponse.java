/*
 * Gson fills these public fields by their JSON names; data takes the caller's type argument.
 */
package cn.norterex.frame.okgo.model;

import java.io.Serializable;

/**
 * The envelope of every answer: {"code":1,"msg":"…","data":…}.
 */
public class BaseResponse<T> implements Serializable {
    public int code;
    public String msg;
    public T data;
}
