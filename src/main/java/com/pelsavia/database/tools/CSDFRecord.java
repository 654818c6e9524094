/*
 * Plain holder for one CSDF column definition: column number, definition name, description, master
 * key, start column and width, each read and set without checks.
 */
package com.pelsavia.database.tools;

public class CSDFRecord
{
	private int m_columnNumber;
	private String m_definitionName;
	private String m_description;
	private String m_masterKey;
	private int m_startColumn;
	private int m_width;
	
	public int getColumnNumber()
	{
		return m_columnNumber;
	}
	public void setColumnNumber(int columnNumber)
	{
		this.m_columnNumber = columnNumber;
	}
	public String getDefinitionName()
	{
		return m_definitionName;
	}
	public void setDefinitionName(String definitionName)
	{
		this.m_definitionName = definitionName;
	}
	public String getDescription()
	{
		return m_description;
	}
	public void setDescription(String description)
	{
		this.m_description = description;
	}
	public String getMasterKey()
	{
		return m_masterKey;
	}
	public void setMasterKey(String masterKey)
	{
		this.m_masterKey = masterKey;
	}
	public int getStartColumn()
	{
		return m_startColumn;
	}
	public void setStartColumn(int startColumn)
	{
		this.m_startColumn = startColumn;
	}
	public int getWidth()
	{
		return m_width;
	}
	public void setWidth(int width)
	{
		this.m_width = width;
	}
	
    public String toString()
    {
        // Shows only name and description: name "A" and description "B" give "CSDF Column Record:
        // A (B)"; unset fields print as null.
        return "CSDF Column Record: " + m_definitionName + " (" + m_description + ")";
    }
}
