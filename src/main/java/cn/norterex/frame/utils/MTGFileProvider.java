/*
 * Subclasses the support library FileProvider without adding any behaviour.
 */
package cn.norterex.frame.utils;

import android.support.v4.content.FileProvider;

public class MTGFileProvider extends FileProvider {
}
