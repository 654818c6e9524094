// Stand-in for ILOG JViews (not served by any registry): draws an activity as a filled bar between its start and end, inside top and bottom margins of its row.
package ilog.views.gantt.graphic.renderer;

import ilog.views.*;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import java.awt.*;

public class IlvActivityBar extends IlvActivityRenderer {
    private float topMargin = .2f, bottomMargin = .2f;
    private Color background = new Color(0x6699CC);
    private Color foreground = Color.black;
    public float getTopMargin() { return topMargin; }
    public void setTopMargin(float f) { topMargin = f; }
    public float getBottomMargin() { return bottomMargin; }
    public void setBottomMargin(float f) { bottomMargin = f; }
    public Color getBackground() { return background; }
    public void setBackground(Color c) { background = c; }
    public Color getForeground() { return foreground; }
    public void setForeground(Color c) { foreground = c; }
    @Override public IlvRect getBounds(IlvActivityGraphic ag, IlvTransformer t) {
        IlvRect r = ag.getDefinitionRect();
        float h = r.height;
        r.y += h * topMargin; r.height = Math.max(1, h * (1 - topMargin - bottomMargin));
        if (t != null) t.apply(r);
        return r;
    }
    @Override public void draw(Graphics g, IlvActivityGraphic ag, IlvTransformer t) {
        Rectangle r = getBounds(ag, t).getBounds();
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setPaint(background); g2.fill(r);
        g2.setColor(foreground); g2.draw(r);
        g2.dispose();
    }
}
