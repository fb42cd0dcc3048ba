/* Stand-in for the GDT ad SDK (com.qq.e.ads), which no registry serves: a plain stand-in for an
 * ad service that can't run here. The app only declares a field of this type and never loads a
 * GDT splash ad, so an empty class is all it needs. */
package com.qq.e.ads.splash;

public class SplashAD {
}
