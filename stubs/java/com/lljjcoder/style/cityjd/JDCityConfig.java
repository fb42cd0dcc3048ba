/* Stand-in for citypicker's JDCityConfig (com.lljjcoder), which no registry serves: the picker's
 * levels; the only one used is province, city and district. */
package com.lljjcoder.style.cityjd;

public class JDCityConfig {

    public enum ShowType {
        PRO_CITY_DIS
    }

    /** Province, city and district is the picker's only mode. */
    public void setShowType(ShowType showType) {
    }

    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
