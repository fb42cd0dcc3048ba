package cn.norterex.frame.http;

/**
 * Base of the request helpers (MainRequest, LoginRequest).
 */
public class BaseRequest {
}
