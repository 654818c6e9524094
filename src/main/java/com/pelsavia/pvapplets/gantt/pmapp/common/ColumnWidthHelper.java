/*
 * Works out table column widths. A width stored on a column is used when it parses as an integer;
 * otherwise a default chosen by the field's type applies. The sum over all columns is cached after
 * it is first computed. As a column-model listener it only records that a margin change happened,
 * in a flag the caller reads and resets.
 */
package com.pelsavia.pvapplets.gantt.pmapp.common;

import com.pelsavia.bo.base.util.ColumnData;
import com.pelsavia.bo.base.util.ColumnList;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.bo.FieldType;
import java.util.HashMap;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

public class ColumnWidthHelper implements TableColumnModelListener
{
    public static final int DEFAULT_COL_WIDTH = 90;
    /**
     * Widths are kept as strings and parsed on each lookup; types not listed fall back to
     * DEFAULT_COL_WIDTH.
     */
    private static final Map<Integer, String> s_defaultTypeColWidths =
        new HashMap<Integer, String>(19);

    // default column widths keyed by field type code
    static
    {
        s_defaultTypeColWidths.put(FieldType.ENUM, "110");
        s_defaultTypeColWidths.put(FieldType.BOOLEAN, "110");
        s_defaultTypeColWidths.put(FieldType.YESNO, "110");

        s_defaultTypeColWidths.put(FieldType.BEGINDATE, "120");
        s_defaultTypeColWidths.put(FieldType.DATE, "120");
        s_defaultTypeColWidths.put(FieldType.ENDDATE, "120");
        s_defaultTypeColWidths.put(FieldType.INT, "120");
        s_defaultTypeColWidths.put(FieldType.LONG, "120");

        s_defaultTypeColWidths.put(FieldType.COST, "125");
        s_defaultTypeColWidths.put(FieldType.DOUBLE, "125");
        s_defaultTypeColWidths.put(FieldType.FORMATTEDDOUBLE, "125");
        s_defaultTypeColWidths.put(FieldType.UNIT, "125");

        s_defaultTypeColWidths.put(FieldType.DURATION, "90");
        s_defaultTypeColWidths.put(FieldType.STRCOSTPERUNIT, "90");
        s_defaultTypeColWidths.put(FieldType.UNITSPERTIME, "90");

        s_defaultTypeColWidths.put(FieldType.PERCENT, "95");

        s_defaultTypeColWidths.put(FieldType.LONGSTRING, "200");
        s_defaultTypeColWidths.put(FieldType.STRING, "200");
        s_defaultTypeColWidths.put(FieldType.OBJECTID, "200");
    }

    private BusinessObjectDef m_boDef;

    private ColumnList m_columnList;

    private boolean m_tableResized;

    /**
     * -1 means not yet computed; once computed, the total is never recalculated in this class, so
     * later width or column changes are not reflected.
     */
    private int m_totalColumnWidth = -1;


    public ColumnWidthHelper(BusinessObjectDef boDef, ColumnList columnList)
    {
        m_boDef = boDef;
        m_columnList = columnList;
    }

    /**
     * Sums getWidth over every column on the first call. Example: a DATE column with no stored
     * width plus a column stored as "150" give 270.
     */
    public int getTotalColumnWidth()
    {
        if (m_totalColumnWidth != -1)
        {
            return m_totalColumnWidth;
        }

        m_totalColumnWidth = 0;

        for (int i = 0; i < m_columnList.size(); i++)
        {
            m_totalColumnWidth += getWidth(i);
        }

        return m_totalColumnWidth;
    }

    public int getWidthForField(String fieldName)
    {
        return getWidthForType(m_boDef.safeGetFieldType(fieldName));
    }

    /**
     * An index out of range gets the width for type UNKNOWN, which is not in the table, so it returns
     * the default of 90.
     */
    public int getWidth(int fieldIndex)
    {
        if (fieldIndex < 0 || fieldIndex >= m_columnList.size())
        {
            return getWidthForType(FieldType.UNKNOWN);
        }
        else
        {
            ColumnData columnData = m_columnList.getAt(fieldIndex);
            String width = columnData.getWidth();

            // Null, empty or the literal "null" all mean no stored width, so the field type
            // decides; colons in the logical name become underscores to match field names.
            if (width == null || "".equals(width) || "null".equals(width))
            {
                return getWidthForField(columnData.getLogicalName()
                        .replace(':', '_'));
            }
            else
            {
                try
                {
                    return Integer.parseInt(width);
                }
                catch (NumberFormatException nfe)
                {
                    // A width such as "abc" is reported on stderr and then falls back to the type
                    // width, for example 125 for a COST field.
                    System.err
                        .println("Unable to parse column width for column: " +
                                 columnData.toString());
                    return getWidthForField(columnData.getLogicalName()
                        .replace(':', '_'));
                }
            }
        }
    }

    public int getWidthForType(int fieldType)
    {
        String typeWidth = s_defaultTypeColWidths.get(fieldType);

        if (typeWidth == null)
        {
            return DEFAULT_COL_WIDTH;
        }
        else
        {
            return Integer.parseInt(typeWidth);
        }
    }

    /**
     * True once any column margin change has been seen, until setResizeOccurred(false) is called.
     */
    public boolean resizeOccurred()
    {
        return m_tableResized;
    }

    public void setResizeOccurred(boolean resized)
    {
        m_tableResized = resized;
    }

    public void columnAdded(TableColumnModelEvent e)
    {
    }

    /**
     * Swing reports column width changes as margin changes, so this is the only event that sets
     * the flag; the other events are ignored.
     */
    public void columnMarginChanged(ChangeEvent e)
    {
        m_tableResized = true;
    }

    public void columnMoved(TableColumnModelEvent e)
    {
    }

    public void columnRemoved(TableColumnModelEvent e)
    {
    }

    public void columnSelectionChanged(ListSelectionEvent e)
    {
    }
}
