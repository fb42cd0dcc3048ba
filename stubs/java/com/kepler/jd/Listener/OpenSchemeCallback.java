/* Stand-in for JD Kepler (com.kepler.jd), which no registry serves: a plain stand-in for the JD
 * SDK and app, which can't run here. Gets the url that was opened. */
package com.kepler.jd.Listener;

public interface OpenSchemeCallback {
    void callback(String scheme);
}
