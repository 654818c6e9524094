// Stand-in for ILOG JViews (not served by any registry): a time scale row with one step per day.
package ilog.views.gantt.scale;

import ilog.views.util.time.IlvTimeIncrementPolicy;

public class IlvDayTimeScaleRow extends IlvBasicTimeScaleRow {
    public IlvDayTimeScaleRow() { setFormatString("d"); }
    @Override protected IlvTimeIncrementPolicy createTimeIncrementPolicy() { return new IlvTimeIncrementPolicy.Day(); }
}
