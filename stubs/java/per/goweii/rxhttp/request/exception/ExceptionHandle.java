/* Stand-in for RxHttp (per.goweii.rxhttp), which no registry serves: the error type a failed
 * request hands to its listener. The app uses it as a parameter type only. */
package per.goweii.rxhttp.request.exception;

public class ExceptionHandle {
}
