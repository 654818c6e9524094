// Stand-in for ILOG JViews (not served by any registry): the header of a chart table; its height can be set to match the time scale.
package ilog.views.gantt.swing;

import ilog.views.gantt.IlvHierarchyChart;
import java.awt.Dimension;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class IlvJTableHeader extends JTableHeader {
    private int preferredHeight = -1;
    public IlvJTableHeader(TableColumnModel model) { super(model); }
    public int getPreferredHeight() { return getPreferredSize().height; }
    public void setPreferredHeight(int h) { preferredHeight = h; revalidate(); }
    public int computePreferredHeight(IlvHierarchyChart chart) {
        int h = super.getPreferredSize().height;
        return chart.getTimeScale() == null ? h : Math.max(h, chart.getTimeScale().getPreferredSize().height);
    }
    @Override public Dimension getPreferredSize() { Dimension d = super.getPreferredSize(); if (preferredHeight >= 0) d.height = preferredHeight; return d; }
}
