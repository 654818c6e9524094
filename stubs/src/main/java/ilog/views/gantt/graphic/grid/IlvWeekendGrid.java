// Stand-in for ILOG JViews (not served by any registry): a vertical grid that can shade weekends.
package ilog.views.gantt.graphic.grid;

public class IlvWeekendGrid extends IlvVerticalGanttGrid {
    private boolean weekendDisplayed = true;
    /**
     * The stub stores this flag but never reads it, so no weekend is shaded whatever it is set to,
     * unlike JViews, which shades weekends when it is on.
     */
    public void setWeekendDisplayed(boolean b) { weekendDisplayed = b; }
}
