/*
 * Lays out several JTables side by side as one wide table for printing by treating their columns
 * as one joined index range. The constructor records each table's column count. getTable and
 * getComponentColumn walk those counts to find which table owns a given column, so the inherited
 * page layout can switch tables partway through a page. Bottom heights and bottom components are
 * also handled per table, with bottom component i belonging to table i.
 */
package com.pelsavia.pvapplets.common.print;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * This class allows multiple tables print.
 * You can assign a table group and a title to this class,
 * and the generated pages will be table group like pages. It
 * means that the table group may be divided into several parts (valid
 * header, data and bottom rectangles in every page).
 *
 */
public class PrintableJTableGroupDocument extends PrintableJTableDocument
{ 
    protected List<JComponent> m_bottomComponentList = new ArrayList<JComponent>();
    protected List<JTable> m_tableList = new ArrayList<JTable>();
    private int[] m_tableColumnCounts;
    private int m_totalTableColumnCount = 0;
    
    public PrintableJTableGroupDocument(JTable[] tables, String docName)
    {
        // The first table becomes the base class's single table, so an empty array fails here with
        // an index exception.
        super(tables[0], docName);
        m_tableList.addAll(Arrays.asList(tables));
        // Counts are taken once here, so columns added to a table later are not seen by getTable,
        // getComponentColumn or getToCol.
        m_tableColumnCounts = new int[tables.length];
        for (int i = 0; i < tables.length; i++)
        {
            m_tableColumnCounts[i] = tables[i].getColumnCount();
            m_totalTableColumnCount += m_tableColumnCounts[i];
        }
    }
    
    public void setBottomComponents(JComponent[] comps)
    {
        m_bottomComponentList.clear();
        m_bottomComponentList.addAll(Arrays.asList(comps));
        int tableCount = m_tableList.size();
        for (int i = 0; i < comps.length; i++)
        {
            // Only labels whose index matches a table are resized: to that table's width plus one,
            // keeping their current height or else their preferred height.
            if (i < tableCount && comps[i] instanceof JLabel) 
            {
                int height = comps[i].getHeight();
                if (height == 0)
                {
                    height = comps[i].getPreferredSize().height;
                }
                int tableWidth = PrintUtil.getTableWidth(m_tableList.get(i));
                comps[i].setSize(tableWidth + 1, height);
            }
        }
    }
    
    @Override
    protected JTable getTable(int fromCol)
    {
        // Example with column counts 3 and 4: column 5 fails 0+3>5, then 3+4>5 holds, giving the
        // second table; column 7 or higher returns null.
        int subCount = 0;
        for (int i = 0; i < m_tableColumnCounts.length; i++)
        {
            if (subCount + m_tableColumnCounts[i] > fromCol)
            {
                return m_tableList.get(i);
            }
            subCount += m_tableColumnCounts[i];
        }

        return null;
    }

    @Override
    protected int getTableColumnCount()
    {
        return m_totalTableColumnCount;
    }
    
    @Override
    protected int getTotalWidth()
    {
        int totalTableWidth = 0;
        for (JTable table : m_tableList)
        {
            totalTableWidth += PrintUtil.getTableWidth(table) + 1;
        }
        return totalTableWidth;
    }

    @Override
    protected JComponent getBottomComponent(int row, int col)
    {
        return m_bottomComponentList != null &&
               m_bottomComponentList.size() > col ?
               m_bottomComponentList.get(col) : null;
    }
    
    @Override
    protected int getComponentColumn(int tableCol)
    {
        int subCount = 0;
        for (int i = 0; i < m_tableColumnCounts.length; i++)
        {
            if (subCount + m_tableColumnCounts[i] > tableCol)
            {
                // The table index also serves as the bottom component index that the base addPage
                // passes to getBottomComponent.
                return i;
            }
            subCount += m_tableColumnCounts[i];
        }

        return 0;
    }
    
    @Override
    protected int getBottomHeight()
    {
        // Uses the tallest preferred height rather than the size set by setBottomComponents, so
        // the last-page fit check reserves room for the tallest bottom component.
        int height = 0;
        for (JComponent comp : m_bottomComponentList)
        {
            if (comp != null)
            {
                height = Math.max(height, comp.getPreferredSize().height);
            }
        }
        return height;
    }
    
}
