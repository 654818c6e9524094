// Stand-in for ILOG JViews (not served by any registry): date arithmetic with durations.
package ilog.views.gantt;

import java.util.Date;

public final class IlvTimeUtil {
    private IlvTimeUtil() {}
    public static Date add(Date d, IlvDuration duration) { return duration.add(d); }
    public static Date subtract(Date d, IlvDuration duration) { return duration.subtract(d); }
    public static IlvDuration subtract(Date end, Date start) { return new IlvDuration(end.getTime() - start.getTime()); }
}
