// Stand-in for ILOG JViews (not served by any registry): converts dates to view positions through a time converter and a transformer.
package ilog.views.gantt;

import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;
import ilog.views.gantt.graphic.IlvTimeConverter;
import java.util.Date;

public final class IlvTimeScrollUtil {
    private IlvTimeScrollUtil() {}
    public static int getPosition(Date time, IlvTimeConverter converter, IlvTransformer t) {
        IlvPoint p = new IlvPoint((float) converter.getUnits(time), 0);
        if (t != null) t.apply(p);
        return Math.round(p.x);
    }
    public static Date getTime(int position, IlvTimeConverter converter, IlvTransformer t) {
        IlvPoint p = new IlvPoint(position, 0);
        if (t != null) t.inverse(p);
        return converter.getTime(p.x);
    }
}
