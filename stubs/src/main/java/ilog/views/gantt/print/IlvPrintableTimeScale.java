// Stand-in for ILOG JViews (not served by any registry): the part of a time scale from a start date over a duration, printed into an area.
package ilog.views.gantt.print;

import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.scale.IlvTimeScale;
import ilog.views.util.print.IlvPrintableComponent;
import ilog.views.util.print.IlvUnit;
import java.awt.*;
import java.util.Date;

public class IlvPrintableTimeScale extends IlvPrintableComponent {
    private final IlvTimeScale scale;
    private final Date start;
    private final IlvDuration duration;
    public IlvPrintableTimeScale(IlvTimeScale scale, IlvUnit.Rectangle area, Date start, IlvDuration duration) { super(area); this.scale = scale; this.start = start; this.duration = duration; }
    protected Component getComponent() { return scale; }
    protected Rectangle getSource() { return new Rectangle(0, 0, scale.getWidth(), scale.getHeight()); }
    @Override public void print(Graphics2D g) {
        Date t = scale.getVisibleTime(); IlvDuration d = scale.getVisibleDuration();
        scale.setVisibleDuration(duration); scale.setVisibleTime(start);
        try { super.print(g); } finally { scale.setVisibleDuration(d); scale.setVisibleTime(t); }
    }
}
