// Stand-in for ILOG JViews (not served by any registry): the graphic of a constraint: a line from one activity graphic to another.
package ilog.views.gantt.graphic;

import ilog.views.*;
import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.IlvConstraintType;
import ilog.views.gantt.swing.IlvPopupMenuConstraintContext;
import ilog.views.swing.IlvPopupMenuManager;
import java.awt.*;
import javax.swing.JPopupMenu;

public class IlvConstraintGraphic extends IlvGraphic {
    private IlvGraphic from, to;
    private IlvConstraint constraint;
    private float[] lineStyle;
    private float lineWidth = 1;
    private String popupMenuName;
    public IlvConstraintGraphic() {}
    public IlvConstraintGraphic(IlvActivityGraphic from, IlvActivityGraphic to, IlvConstraint constraint) { this.from = from; this.to = to; this.constraint = constraint; }
    public IlvGraphic getFrom() { return from; }
    public void setFrom(IlvGraphic g) { from = g; }
    public IlvGraphic getTo() { return to; }
    public void setTo(IlvGraphic g) { to = g; }
    public IlvConstraint getConstraint() { return constraint; }
    public void setLineStyle(float[] s) { lineStyle = s; }
    public void setLineWidth(float w) { lineWidth = w; }
    public String getPopupMenuName() { return popupMenuName; }
    public void setPopupMenuName(String s) { popupMenuName = s; }
    public String getToolTipText(IlvPoint p, IlvTransformer t) { return getToolTipText(); }
    public void getConnectionPoints(IlvPoint fromPt, IlvPoint toPt, IlvTransformer t) {
        IlvRect a = from.boundingBox(t), b = to.boundingBox(t);
        IlvConstraintType type = constraint == null ? IlvConstraintType.END_START : constraint.getType();
        boolean fromStart = type == IlvConstraintType.START_START || type == IlvConstraintType.START_END;
        boolean toEnd = type == IlvConstraintType.END_END || type == IlvConstraintType.START_END;
        fromPt.setLocation(fromStart ? a.x : a.x + a.width, a.y + a.height / 2);
        toPt.setLocation(toEnd ? b.x + b.width : b.x, b.y + b.height / 2);
    }
    @Override public IlvRect boundingBox(IlvTransformer t) {
        if (from == null || to == null) return new IlvRect();
        IlvPoint a = new IlvPoint(), b = new IlvPoint();
        getConnectionPoints(a, b, t);
        IlvRect r = new IlvRect(); r.setFrameFromDiagonal(a, b); r.add(new IlvRect(r.x - 3, r.y - 3, r.width + 6, r.height + 6)); return r;
    }
    @Override public void draw(Graphics g, IlvTransformer t) {
        if (from == null || to == null) return;
        IlvPoint a = new IlvPoint(), b = new IlvPoint();
        getConnectionPoints(a, b, t);
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(getForeground());
        g2.setStroke(lineStyle == null ? new BasicStroke(lineWidth) : new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, lineStyle, 0));
        int mx = Math.round(a.x + 5);
        g2.drawPolyline(new int[] {Math.round(a.x), mx, mx, Math.round(b.x)}, new int[] {Math.round(a.y), Math.round(a.y), Math.round(b.y), Math.round(b.y)}, 4);
        g2.dispose();
    }
    public JPopupMenu getPopupMenu(IlvPoint p, IlvTransformer t, IlvManagerView view, IlvPopupMenuManager manager) {
        JPopupMenu menu = IlvPopupMenuManager.getRegisteredMenu(popupMenuName);
        if (menu != null) menu.putClientProperty(IlvPopupMenuManager.CONTEXT_KEY, new IlvPopupMenuConstraintContext(view, this, constraint));
        return menu;
    }
}
