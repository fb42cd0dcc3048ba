/* Stand-in for the support library's android.support.v4.content.FileProvider, which the build does not carry: AndroidX's FileProvider under the old name. */
package android.support.v4.content;

public class FileProvider extends androidx.core.content.FileProvider {
}
