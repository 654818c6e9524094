// Stands in for the JIDE grid components that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.grid;

import java.util.List;

/** A table row that may have child rows shown below it when expanded. */
public interface ExpandableRow {
    Object getValueAt(int column);
    void setValueAt(Object value, int column);
    boolean isCellEditable(int column);
    List<?> getChildren();
    void setChildren(List<?> children);
    boolean hasChildren();
    int getChildrenCount();
    boolean isExpanded();
    void setExpanded(boolean expanded);
    ExpandableRow getParent();
    void setParent(ExpandableRow parent);
}
