// Stand-in for ILOG JViews (not served by any registry): converts dates to horizontal units and back.
package ilog.views.gantt.graphic;

import java.util.Date;

public interface IlvTimeConverter {
    double getUnits(Date time);
    Date getTime(double units);
    boolean isLinear();
}
