package com.pelsavia.pvapplets.hogs;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The DataField class is the data portion of a row in a spreadsheet or tree. The
 * DataField scheme is flexible enough to allow for trees of varying depth and complexity.<br>
 * DataFields also support filtering, whereby a parent's row-visible status determines
 * the visible status of all children. (Filtering is not implemented)
 * @see SpreadData
 */
public class DataField
{
    protected DataField m_parent;
    protected String m_name;
    protected Vector<DataField> m_children;
    /**
     * One count per column; getTotalValue sums these across the subtree, so every node should be
     * built with the same dataCount.
     */
    protected int[] m_iData;
    protected boolean m_bRowShow; //used for filtering

    public DataField(String name, int dataCount)
    {
        m_name = name;
        m_iData = new int[dataCount];
        // Rows start hidden, so a new tree counts 0 rows until something shows it.
        m_bRowShow = false;
    }

    //get child data
    public DataField getChildAt(int i)
    {
        // A negative index is not caught here and fails in the Vector.
        if(m_children == null || i >= m_children.size())
            return null;
        return m_children.get(i);
    }

    //number of children (unfiltered)
    public int getChildCount()
    {
        if(m_children == null)
            return 0;
        return m_children.size();
    }

    //enumeration of child data
    public Enumeration<DataField> getChildElements()
    {
        // An empty enumeration lets callers loop without a null check.
        if(m_children == null)
            return new Vector<DataField>().elements();
        return m_children.elements();
    }

    //expand all children (unfiltered)
    public void setExpanded(boolean b)
    {
        // Touches direct children only; grandchildren keep their own flag.
        Enumeration<DataField> e = getChildElements();
        while(e.hasMoreElements())
            e.nextElement().setRowShow(b);
    }

    //set parent
    public void setParent(DataField sire)
    {
        m_parent = sire;
    }

    //used for filters
    public void setRowShow(boolean b)
    {
        m_bRowShow = b;
    }

    public boolean isRowShow()
    {
        return m_bRowShow;
    }

    //get the total (unfiltered) number of items in the branch from the field[index] column
    public int getTotalValue(int index)
    {
        // Throws if index is outside this node's data array or any descendant's.
        int iReturn = m_iData[index];
        Enumeration<DataField> e = getChildElements();
        while(e.hasMoreElements())
            iReturn += e.nextElement().getTotalValue(index);
        return iReturn;
    }

    //add a child to the DataField's subtree
    public void addChild(DataField data)
    {
        if(m_children == null)
            m_children = new Vector<DataField>();
        m_children.add(data);
        // Links the parent pointer so the child knows its place in the tree.
        data.setParent(this);
    }

    //used for filters
    public boolean hasChildren()
    {
        // True when there are no children, despite the name; callers rely on the boolean as
        // returned.
        return m_children == null || m_children.isEmpty();
    }

    //used for filters - hide all children
    public void hideChildren()
    {
        Enumeration<DataField> e = getChildElements();
        while(e.hasMoreElements())
        {
            e.nextElement().setRowShow(false);
        }
    }

    //return the number of rows in the DataField's subtree - filtered
    public int howManyRows()
    {
        int iRowCnt = 0;
        // A hidden node contributes nothing and its children are skipped even if they are marked
        // shown.
        if(isRowShow())
        {
            iRowCnt++;
            Enumeration<DataField> e = getChildElements();
            while(e.hasMoreElements())
                iRowCnt += e.nextElement().howManyRows();
        }
        return iRowCnt;
    }

    //return the DataField name
    public String toString()
    {
        return m_name;
    }

    //return the DataField in the tree at the index
    public DataField treeChildAt(int index)
    {
        // Index 0 is this node, and each shown child's subtree takes howManyRows slots in order.
        // E.g. shown children with 2 and 3 rows map index 1-2 to the first and 3-5 to the second.
        int childCount = 0;
        if(index == 0)
            return this;
        index--;
        Enumeration<DataField> e = getChildElements();
        while(e.hasMoreElements())
        {
            DataField child = e.nextElement();
            // Hidden children take no slots and are skipped.
            if(child.isRowShow())
            {
                childCount = child.howManyRows();
                if(index < childCount)
                    return child.treeChildAt(index);
                index -= childCount;
            }
        }
        // Past the last visible row the result is null.
        return null;
    }
}
