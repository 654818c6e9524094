// Stand-in for ILOG JViews (not served by any registry): a time interval from a start date to an end date.
package ilog.views.gantt;

import java.util.Date;

public class IlvTimeInterval {
    private Date start, end;
    public IlvTimeInterval(Date start, Date end) { this.start = start; this.end = end; }
    public IlvTimeInterval(Date start, IlvDuration duration) { this(start, duration.add(start)); }
    public Date getStart() { return start; }
    public void setStart(Date d) { start = d; }
    public Date getEnd() { return end; }
    public void setEnd(Date d) { end = d; }
    public IlvDuration getDuration() { return new IlvDuration(end.getTime() - start.getTime()); }
    public boolean contains(Date d) { return !d.before(start) && !d.after(end); }
    @Override public boolean equals(Object o) {
        return o instanceof IlvTimeInterval && java.util.Objects.equals(start, ((IlvTimeInterval) o).start) && java.util.Objects.equals(end, ((IlvTimeInterval) o).end);
    }
    @Override public int hashCode() { return java.util.Objects.hash(start, end); }
    @Override public String toString() { return "[" + start + " - " + end + "]"; }
}
