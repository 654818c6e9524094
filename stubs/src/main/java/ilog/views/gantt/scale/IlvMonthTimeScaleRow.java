// Stand-in for ILOG JViews (not served by any registry): a time scale row with one step per month.
package ilog.views.gantt.scale;

import ilog.views.util.time.IlvTimeIncrementPolicy;

public class IlvMonthTimeScaleRow extends IlvBasicTimeScaleRow {
    public IlvMonthTimeScaleRow() { setFormatString("MMM yyyy"); }
    @Override protected IlvTimeIncrementPolicy createTimeIncrementPolicy() { return new IlvTimeIncrementPolicy.Month(); }
}
