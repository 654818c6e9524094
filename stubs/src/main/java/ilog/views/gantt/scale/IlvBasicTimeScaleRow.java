// Stand-in for ILOG JViews (not served by any registry): one row of a time scale: a tick and a formatted label per time step.
package ilog.views.gantt.scale;

import ilog.views.util.time.IlvTimeIncrementPolicy;
import java.awt.*;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.*;

public class IlvBasicTimeScaleRow {
    private IlvTimeIncrementPolicy policy;
    private String formatString = "d";
    private DateFormat dateFormat;
    private int textPosition, intervalMinWidth;
    private boolean overlappingLabelAllowed = true, visible = true;
    private final Map<Date, String> cache = new HashMap<>();
    private Color textColor;
    IlvTimeScale scale;

    public IlvTimeIncrementPolicy getTimeIncrementPolicy() { if (policy == null) policy = createTimeIncrementPolicy(); return policy; }
    protected IlvTimeIncrementPolicy createTimeIncrementPolicy() { return new IlvTimeIncrementPolicy.Day(); }
    public void setFormatString(String s) { formatString = s; dateFormat = null; invalidateDateTextCache(); }
    public DateFormat getDateFormat() { if (dateFormat == null && formatString != null) dateFormat = new SimpleDateFormat(formatString, scale == null ? Locale.getDefault() : scale.getLocale()); return dateFormat; }
    public void setTextPosition(int p) { textPosition = p; }
    public void setIntervalMinWidth(int w) { intervalMinWidth = w; }
    public void setOverlappingLabelAllowed(boolean b) { overlappingLabelAllowed = b; }
    public boolean isOverlappingLabelAllowed() { return overlappingLabelAllowed; }
    public boolean isVisible() { return visible; }
    void setVisible(boolean b) { visible = b; }
    public int getPreferredHeight() { return 18; }
    public Color getTextColor() { return textColor != null ? textColor : scale != null ? scale.getForeground() : Color.black; }
    public void setTextColor(Color c) { textColor = c; }
    protected String computeDateText(Date date) { DateFormat f = getDateFormat(); return f == null ? "" : f.format(date); }
    protected String getDateText(Date date) { return cache.computeIfAbsent(date, this::computeDateText); }
    protected void invalidateDateTextCache() { cache.clear(); }
    protected void paint(Graphics g, Rectangle drawRect, IlvTimeScale.PaintContext context) {
        FontMetrics fm = g.getFontMetrics();
        Calendar cal = Calendar.getInstance(scale == null ? Locale.getDefault() : scale.getLocale());
        cal.setTime(context.getStart());
        IlvTimeIncrementPolicy p = getTimeIncrementPolicy();
        p.floorTime(cal);
        int y = drawRect.y + (drawRect.height + fm.getAscent() - fm.getDescent()) / 2;
        for (int i = 0; i < 10000 && cal.getTime().before(context.getEnd()); i++) {
            Date d = cal.getTime();
            p.incrementTime(cal);
            Point a = new Point(context.getPosition(d), drawRect.y), b = new Point(context.getPosition(cal.getTime()), drawRect.y + drawRect.height);
            if (b.x - a.x < intervalMinWidth) continue;
            g.setColor(Color.gray); g.drawLine(a.x, drawRect.y, a.x, drawRect.y + drawRect.height);
            g.setColor(getTextColor());
            paintText(g, getDateText(d), a, b, drawRect, fm, y);
        }
        g.setColor(Color.gray); g.drawLine(drawRect.x, drawRect.y + drawRect.height - 1, drawRect.x + drawRect.width, drawRect.y + drawRect.height - 1);
    }
    protected void paintText(Graphics g, String text, Point start, Point end, Rectangle drawRect, FontMetrics fm, int y) {
        if (overlappingLabelAllowed || fm.stringWidth(text) <= end.x - start.x) paintText(g, start, end, text);
    }
    protected void paintText(Graphics g, Point start, Point end, String text) {
        FontMetrics fm = g.getFontMetrics();
        g.drawString(text, start.x + Math.max(1, (end.x - start.x - fm.stringWidth(text)) / 2), end.y - fm.getDescent() - Math.max(0, end.y - start.y - fm.getHeight()) / 2);
    }
}
