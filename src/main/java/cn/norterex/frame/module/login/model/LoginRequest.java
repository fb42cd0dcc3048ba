/*
 * Subclasses BaseRequest without adding any fields or methods.
 */
package cn.norterex.frame.module.login.model;

import cn.norterex.frame.http.BaseRequest;

public class LoginRequest extends BaseRequest {
}
