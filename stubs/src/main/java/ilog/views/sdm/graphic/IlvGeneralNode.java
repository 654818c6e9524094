// Stand-in for ILOG JViews (not served by any registry): a diagram node drawn as a labelled shape.
package ilog.views.sdm.graphic;

import ilog.views.*;
import java.awt.Graphics;

/**
 * Draws only rounded rectangles, ignoring shape type and label settings, unlike JViews, which
 * draws the chosen shape.
 */
public class IlvGeneralNode extends IlvGraphic {
    private int shapeType, labelMode, labelPosition;
    private boolean labelZoomable;
    private String label;
    public IlvGeneralNode() { bbox.setRect(0, 0, 40, 40); }
    public void setShapeType(int t) { shapeType = t; }
    public void setLabelMode(int m) { labelMode = m; }
    public void setLabelPosition(int p) { labelPosition = p; }
    public void setLabelZoomable(boolean b) { labelZoomable = b; }
    public void setShapeWidth(float w) { bbox.width = w; }
    public void setShapeHeight(float h) { bbox.height = h; }
    public String getLabel() { return label; }
    public void setLabel(String s) { label = s; }
    @Override public void draw(Graphics g, IlvTransformer t) {
        java.awt.Rectangle r = boundingBox(t).getBounds();
        g.setColor(getBackground()); g.fillRoundRect(r.x, r.y, r.width, r.height, 10, 10);
        g.setColor(getForeground()); g.drawRoundRect(r.x, r.y, r.width, r.height, 10, 10);
        if (label != null) g.drawString(label, r.x + 4, r.y + r.height / 2);
    }
}
