/* Stand-in for RxHttp (per.goweii.rxhttp), which no registry serves: the serializable base of the
 * app's response beans. */
package per.goweii.rxhttp.request.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
