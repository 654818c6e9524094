/*
 * Holds the data of a group node: the field name, group value, display label and an optional
 * color, on top of the ordinary node behaviour it inherits. Values are stored exactly as passed,
 * with no null checks. A group built with the three-argument constructor therefore has a null
 * color.
 */
package com.pelsavia.pvapplets.common.widgets.treetable;

import java.awt.Color;

public class BOGroupTreeTableNodeImpl extends BOTreeTableNodeImpl implements
    BOGroupTreeTableNode
{
    public BOGroupTreeTableNodeImpl(String groupFieldName, Object groupValue,
        String groupDisplayValue)
    {
        m_groupFieldName = groupFieldName;
        m_groupValue = groupValue;
        m_groupDisplayValue = groupDisplayValue;
    }

    public BOGroupTreeTableNodeImpl(String groupFieldName, Object groupValue,
        String groupDisplayValue, Color groupColor)
    {
        this(groupFieldName, groupValue, groupDisplayValue);
        m_groupColor = groupColor;
    }

    @Override
    public final String getGroupFieldName()
    {
        return m_groupFieldName;
    }

    public final void setGroupFieldName(String groupFieldName)
    {
        m_groupFieldName = groupFieldName;
    }

    @Override
    public final Object getGroupValue()
    {
        return m_groupValue;
    }

    /**
     * This setter takes a String although the field and its getter are Object, so only string
     * values can be set through it.
     */
    public final void setGroupValue(String groupValue)
    {
        m_groupValue = groupValue;
    }

    @Override
    public final String getGroupDisplayValue()
    {
        return m_groupDisplayValue;
    }

    public final void setGroupDisplayValue(String groupDisplayValue)
    {
        m_groupDisplayValue = groupDisplayValue;
    }

    @Override
    public final Color getGroupColor()
    {
        return m_groupColor;
    }

    public final void setGroupColor(Color groupColor)
    {
        m_groupColor = groupColor;
    }

    private String m_groupFieldName;

    private Object m_groupValue;

    private String m_groupDisplayValue;

    private Color m_groupColor;
}
