/* Stand-in for JD Kepler (com.kepler.jd), which no registry serves: a plain stand-in for the JD
 * SDK and app, which can't run here. Status of opening a page:
 * 0 opened, -1 nothing could open it. */
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
