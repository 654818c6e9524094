/*
 * Contract for Gantt columns bound to one named business-object field: get or change the field,
 * and render a node's value as text.
 */
package com.pelsavia.pvapplets.gantt.columns;

import ilog.views.gantt.IlvHierarchyNode;

public interface BOFieldCustomColumn
{
    public String getFieldName();
    
    public void setFieldName(String newFieldName);
    
    public String getValueAsText(IlvHierarchyNode node);
}
