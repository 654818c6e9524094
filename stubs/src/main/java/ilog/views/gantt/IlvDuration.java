// Stand-in for ILOG JViews (not served by any registry): a length of time in milliseconds.
package ilog.views.gantt;

import java.util.Date;

public final class IlvDuration implements Comparable<IlvDuration> {
    public static final IlvDuration ONE_SECOND = new IlvDuration(1000L), ONE_MINUTE = new IlvDuration(60000L), ONE_HOUR = new IlvDuration(3600000L),
        ONE_DAY = new IlvDuration(86400000L), ONE_WEEK = new IlvDuration(604800000L);
    private final long millis;
    public IlvDuration(long millis) { this.millis = millis; }
    public long getMillis() { return millis; }
    public Date add(Date d) { return new Date(d.getTime() + millis); }
    public Date subtract(Date d) { return new Date(d.getTime() - millis); }
    public IlvDuration add(IlvDuration d) { return new IlvDuration(millis + d.millis); }
    public IlvDuration multiply(double f) { return new IlvDuration((long) (millis * f)); }
    public IlvDuration divide(double f) { return new IlvDuration((long) (millis / f)); }
    public int compareTo(IlvDuration o) { return Long.compare(millis, o.millis); }
    @Override public boolean equals(Object o) { return o instanceof IlvDuration && ((IlvDuration) o).millis == millis; }
    @Override public int hashCode() { return Long.hashCode(millis); }
    @Override public String toString() { return millis + "ms"; }
}
