/* Stand-in for JD Kepler (com.kepler.jd), which no registry serves: a plain stand-in for the JD
 * SDK and app, which can't run here. Extra parameters of a page
 * to open; the app sets none. */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
