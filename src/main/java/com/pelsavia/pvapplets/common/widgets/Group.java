/*
 * Holds six string settings for one grouping level: field name, level, background color, text
 * color, sort order and interval. It has plain getters and setters with no checks. toString joins
 * the values with commas in a fixed order, and clone returns a field-by-field copy.
 */
package com.pelsavia.pvapplets.common.widgets;

/**
 * Really just a POD.
 */
public class Group
    implements Cloneable {

    public Group() {

    }

    public Group(String fieldName, String toLevel, String bgColor,
                 String textColor, String sortOrder, String groupInterval) {

        // The values are stored exactly as given, nulls included.
        m_fieldName     = fieldName;
        m_toLevel       = toLevel;
        m_bgColor       = bgColor;
        m_textColor     = textColor;
        m_sortOrder     = sortOrder;
        m_groupInterval = groupInterval;
    }

    /**
     * Should return the name of the grouping field (e.g.,
     *  "Responsible Manager").
     *
     * @return a String
     */
    public String getFieldName() {
        
        return m_fieldName;
    }


    /**
     * Sets the field name by which this group definition
     *  should be grouped.
     *
     * @param fieldName
     */
    public void setFieldName(String fieldName) {
        
        m_fieldName = fieldName;
    }

    public String getToLevel() {
        return m_toLevel;
    }


    public void setToLevel(String toLevel) {
        m_toLevel = toLevel;
    }


    public String getBgColor() {
        return m_bgColor;
    }


    public void setBgColor(String bgColor) {
        m_bgColor = bgColor;
    }

    public String getTextColor() {
        return m_textColor;
    }

    public void setTextColor(String color) {
        m_textColor = color;
    }

    public String getSortOrder() {
        return m_sortOrder;
    }


    public void setSortOrder(String sortOrder) {
        m_sortOrder = sortOrder;
    }


    public String getGroupInterval() {
        return m_groupInterval;
    }


    public void setGroupInterval(String groupInterval) {
        m_groupInterval = groupInterval;
    }

    public String toString() {

        StringBuilder temp = new StringBuilder();

        // The order is field name, background color, sort order, text color, level, interval,
        // which is not the constructor's parameter order; a null field is written as "null".
        // Example: new Group("f", "l", "bg", "tc", "so", "gi") gives "f,bg,so,tc,l,gi".
        temp.append(m_fieldName)
            .append(',').append(m_bgColor)
            .append(',').append(m_sortOrder)
            .append(',').append(m_textColor)
            .append(',').append(m_toLevel)
            .append(',').append(m_groupInterval);

        return temp.toString();
    }


    public Object clone()
        throws CloneNotSupportedException {

        // Because the class implements Cloneable, Object.clone succeeds and makes a shallow copy;
        // every field is an immutable String, so the copy shares no mutable state with the
        // original.
        Object obj = super.clone();

        return obj;
    }


    // instance variables

    private String m_fieldName;
    private String m_toLevel;
    private String m_bgColor;
    private String m_textColor;
    private String m_sortOrder;
    private String m_groupInterval;
}
