/*
 * Holds one sort request: a column, given by index or by name, and a direction, where DESCENDING
 * is -1, NOT_SORTED is 0 and ASCENDING is +1.
 */
package com.pelsavia.pvapplets.common.pmapp;

public class Directive 
{
    public final static int DESCENDING = -1;
    public final static int NOT_SORTED  = 0;
    public final static int ASCENDING = +1;
	
    /**
     * Stays -1 when the name constructor is used, so then only m_columnName identifies the column.
     */
    public int m_column=-1;
    public int m_direction;
	
    public String m_columnName;
	
    public Directive(int column, int direction)
    {
	m_column = column;
	m_direction = direction;
    }
    
    public Directive(String column, int direction)
    {
	m_columnName = column;
	m_direction = direction;
    }
	
    public int getColumn() { return m_column; }
    public String getColumnName() { return m_columnName; }
    public int getDirection() { return m_direction; }

    public void setColumn(int newCol) { m_column = newCol; }
    public void setColumnName(String sColumnName) { m_columnName = sColumnName; }
}
