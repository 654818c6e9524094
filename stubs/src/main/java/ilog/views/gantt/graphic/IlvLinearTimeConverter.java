// Stand-in for ILOG JViews (not served by any registry): converts dates to units linearly (one unit per hour from a reference date).
package ilog.views.gantt.graphic;

import java.util.Date;

public class IlvLinearTimeConverter implements IlvTimeConverter {
    private static final double MILLIS_PER_UNIT = 3600000d;
    private long reference;
    public IlvLinearTimeConverter() {}
    public IlvLinearTimeConverter(Date reference) { this.reference = reference.getTime(); }
    public double getUnits(Date time) { return (time.getTime() - reference) / MILLIS_PER_UNIT; }
    public Date getTime(double units) { return new Date(reference + Math.round(units * MILLIS_PER_UNIT)); }
    public boolean isLinear() { return true; }
}
