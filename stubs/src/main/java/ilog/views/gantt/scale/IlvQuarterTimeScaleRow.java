// Stand-in for ILOG JViews (not served by any registry): a time scale row with one step per quarter ("Q1", or "Q1 2024" in year mode).
package ilog.views.gantt.scale;

import ilog.views.util.time.IlvTimeIncrementPolicy;
import java.util.Calendar;
import java.util.Date;

public class IlvQuarterTimeScaleRow extends IlvBasicTimeScaleRow {
    private boolean yearMode;
    private String quarterShortString = "Q";
    public IlvQuarterTimeScaleRow() { setFormatString(null); }
    @Override protected IlvTimeIncrementPolicy createTimeIncrementPolicy() { return new IlvTimeIncrementPolicy.Quarter(); }
    public void setYearMode(boolean b) { yearMode = b; invalidateDateTextCache(); }
    public boolean isYearMode() { return yearMode; }
    public void setQuarterShortString(String s) { quarterShortString = s; invalidateDateTextCache(); }
    @Override protected String computeDateText(Date date) {
        Calendar c = Calendar.getInstance(); c.setTime(date);
        String q = quarterShortString + (c.get(Calendar.MONTH) / 3 + 1);
        return yearMode ? q + " " + c.get(Calendar.YEAR) : q;
    }
}
