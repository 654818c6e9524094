/*
 * A tree-table node that also carries a grouping's field, raw value, label and color.
 */
package com.pelsavia.pvapplets.common.widgets.treetable;

import java.awt.Color;

public interface BOGroupTreeTableNode extends BOTreeTableNode
{
    public String getGroupFieldName();

    public String getGroupDisplayValue();
    
    public Object getGroupValue();
    
    public Color getGroupColor();
}
