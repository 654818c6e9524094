// Stand-in for ILOG JViews (not served by any registry): the selected date of a calendar view.
package ilog.views.util.swing.calendar;

import java.util.Date;

public class IlvCalendarModel {
    private Date date = new Date();
    public Date getDate() { return date; }
    public void setDate(Date d) { date = d; }
}
