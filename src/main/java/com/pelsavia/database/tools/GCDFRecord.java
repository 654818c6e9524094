/*
 * Plain holder for one GCDF column definition: its cdi name, table, type and length plus a
 * description, read and set through accessors without validation; fields stay null or zero until
 * set.
 */
package com.pelsavia.database.tools;

public class GCDFRecord
{
	private int m_cdiLength;
	private String m_cdiName;
	private String m_cdiTable;
	private String m_cdiType;
	private String m_description;
	
	public int getCdiLength()
	{
		return m_cdiLength;
	}
	public void setCdiLength(int cdiLength)
	{
		this.m_cdiLength = cdiLength;
	}
	public String getCdiName()
	{
		return m_cdiName;
	}
	public void setCdiName(String cdiName)
	{
		this.m_cdiName = cdiName;
	}
	public String getCdiTable()
	{
		return m_cdiTable;
	}
	public void setCdiTable(String cdiTable)
	{
		this.m_cdiTable = cdiTable;
	}
	public String getCdiType()
	{
		return m_cdiType;
	}
	public void setCdiType(String cdiType)
	{
		this.m_cdiType = cdiType;
	}
	public String getDescription()
	{
		return m_description;
	}
	public void setDescription(String description)
	{
		this.m_description = description;
	}
}
