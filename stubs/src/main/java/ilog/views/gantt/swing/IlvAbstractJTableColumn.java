// Stand-in for ILOG JViews (not served by any registry): the base of table columns written by applications.
package ilog.views.gantt.swing;

import ilog.views.gantt.IlvHierarchyNode;

public abstract class IlvAbstractJTableColumn extends IlvJTableColumn {
    public IlvAbstractJTableColumn() { this(null, 75); }
    public IlvAbstractJTableColumn(Object headerValue) { this(headerValue, 75); }
    public IlvAbstractJTableColumn(Object headerValue, int width) { super(headerValue, width); }
    public String getValueAsText(IlvHierarchyNode node) { Object v = getValue(node); return v == null ? "" : v.toString(); }
}
