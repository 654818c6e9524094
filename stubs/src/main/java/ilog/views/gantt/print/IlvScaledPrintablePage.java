// Stand-in for ILOG JViews (not served by any registry): a printed page whose objects are drawn scaled.
package ilog.views.gantt.print;

import ilog.views.util.print.IlvPage;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;

public class IlvScaledPrintablePage extends IlvPage {
    private final double sx, sy;
    public IlvScaledPrintablePage(double sx, double sy) { this.sx = sx; this.sy = sy; }
    @Override public int print(Graphics g, PageFormat pf, int index) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.scale(sx, sy); printObjects(g2); g2.dispose();
        return PAGE_EXISTS;
    }
}
