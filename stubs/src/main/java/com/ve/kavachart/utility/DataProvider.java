// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.utility;

import java.util.Enumeration;

/** Supplies a chart applet with its datasets. */
public interface DataProvider {
    Enumeration getDatasets();

    String getUniqueIdentifier();
}
