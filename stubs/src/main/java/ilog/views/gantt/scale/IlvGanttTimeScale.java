// Stand-in for ILOG JViews (not served by any registry): the time scale of a Gantt chart, with rows 0 and 1 year, 2 quarter, 3 month, 4 week, 5 day, 6 hour, 7 spare (month and day shown).
package ilog.views.gantt.scale;

import ilog.views.util.time.IlvTimeIncrementPolicy;

public class IlvGanttTimeScale extends IlvTimeScale {
    public IlvGanttTimeScale() {
        setRow(0, row(new IlvTimeIncrementPolicy.Year(), "yyyy"));
        setRow(1, row(new IlvTimeIncrementPolicy.Year(), "yyyy"));
        setRow(2, new IlvQuarterTimeScaleRow());
        setRow(3, new IlvMonthTimeScaleRow());
        setRow(4, row(new IlvTimeIncrementPolicy.Week(), "d MMM"));
        setRow(5, new IlvDayTimeScaleRow());
        setRow(6, row(new IlvTimeIncrementPolicy.Hour(), "H"));
        setRow(7, row(new IlvTimeIncrementPolicy.Month(), "MMM"));
        for (int i = 0; i < getTotalRowSize(); i++) if (i != 3 && i != 5) hideRow(getRow(i));
    }
    private static IlvBasicTimeScaleRow row(IlvTimeIncrementPolicy p, String format) {
        IlvBasicTimeScaleRow r = new IlvBasicTimeScaleRow() { @Override protected IlvTimeIncrementPolicy createTimeIncrementPolicy() { return p; } };
        r.setFormatString(format);
        return r;
    }
}
