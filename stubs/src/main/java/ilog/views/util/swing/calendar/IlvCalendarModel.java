// Stand-in for ILOG JViews (not served by any registry): IlvCalendarModel.
package ilog.views.util.swing.calendar;

public class IlvCalendarModel {
}
