package com.pelsavia.bo.base.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.common.util.XmlUtil;

import java.io.Serializable;
import java.util.StringTokenizer;

import org.w3c.dom.Element;

/**
 * Equality and hash use only the logical name.
 */
public class ColumnData implements Serializable
{
	static final long serialVersionUID = 4116027851020071417L;
	/**
	 * The logical name of the field.
	 */
	private String logicalName;
	/**
	 * The name which the field should be displayed with.
	 */
	private String displayName;

	/**
	 * The logical name of the table with which the field is associated.  Can be
	 * null.
	 */
	private String tableName;

	/**
	 * The width of the column, if set.
	 */
	private String width;

	/**
	 * Defines whether or not this column is marked as excluded.
	 */
	private boolean excluded;

	public ColumnData(String dispName, String lName, String tName, String colWidth)
	{
		displayName = dispName;
		logicalName = lName;
		tableName = tName;
		width = colWidth;
	}

	public ColumnData(String dispName, String lName, String tName, String colWidth, boolean exclude)
	{
		this(dispName, lName, tName, colWidth);
		excluded = exclude;
	}

	/**
	 * Constructs a ColumnData object from the element in the XML saved column
	 * configuration for a display.
	 * @param fieldName	The name of the field being configured.
	 */
	public ColumnData(Element col, String fieldName, PSessionCommands sessionCmds )
			throws PhoenixException
	{
		// The LogicalName attribute will be a partial field name when the column
		// is for an Issue Code or UDF.
		logicalName = col.getAttribute("LogicalName");
		// A DOM getAttribute returns an empty string for a missing attribute, so a missing
		// LogicalName also throws here.
		if (logicalName.length() < 1)
			throw new PhoenixException("Could not find logical name for column");
		
		int colon_at = logicalName.indexOf(':');
		// Needs a colon after at least one character. A name starting with a colon takes the
		// localized branch, unlike the string constructor.
		if (colon_at > 0)			
		{				
			displayName = col.getAttribute("DisplayName");						
			tableName = logicalName.substring(0, colon_at);
			logicalName = logicalName.substring(colon_at + 1);
			// The name is replaced only if every colon-separated token parses as an int. Otherwise
			// it stays as saved.
			if (logicalName.indexOf("UDFTypeId:") >= 0 ||
				logicalName.indexOf("IssueCodeTypeId:") >= 0)
			{
				StringTokenizer tkn = new StringTokenizer(logicalName, ":");
				StringBuilder sb = new StringBuilder(50);
				try
				{
					while (tkn.hasMoreTokens())
						sb.append((char)Integer.parseInt(tkn.nextToken()));

					logicalName = sb.toString();
				}
				catch (NumberFormatException e)
				{
					// Not made up of character codes; keep the logical name as saved
				}
			}
		}
		else
		{			
			// Look up the localized display name for the field
			String key = "fld." + fieldName + '.' + logicalName;
			// The key does not include a table, so only unqualified names are localized.
			displayName = sessionCmds.getStringLocalizer().getLocalString(key);
		}

		if (col.hasAttribute("Width"))
			width = col.getAttribute("Width");

		// Any value other than "true", ignoring case, gives false.
		if (col.hasAttribute("Exclude"))
			excluded = Boolean.parseBoolean(col.getAttribute("Exclude"));
	}

	/**
	 * @param	colData			The data about the column in the form
	 *			[tableName:]logicalName.
	 * @param  	fieldName		Name of the field that this column list is for.
	 */
	public ColumnData(String colData, String fieldName, PSessionCommands sessionCmds)
	{
		logicalName = colData;
		int colon_at = logicalName.indexOf(':');
		// Any colon counts here, so ":X" gives an empty table name.
		if (colon_at != -1)
		{
			tableName = logicalName.substring(0, colon_at);
			logicalName = logicalName.substring(colon_at + 1);
			// No lookup is done. The display name is just the logical name.
			displayName = logicalName;
		}
		else
		{
			String key = "fld." + fieldName + '.' + colData;
			displayName = sessionCmds.getStringLocalizer().getLocalString(key);
		}
	}
	
	public ColumnData copy()
	{
		// Every field, including width and excluded, is carried over.
		return(new ColumnData(displayName, logicalName, tableName, width, excluded));
	}
	
	/**
	 * Gets the FieldId or partial FieldId if for an Issue or UDF.
	 */
	public String getLogicalName()
	{
		return logicalName;
	}

	/**
	 * Gets the name that is suggested as the column heading when
	 * the column is displayed.
	 */
	public String getDisplayName()
	{
		return displayName;
	}

	/**
	 * Gets the table name for the field for the column.  This may be null.
	 */
	public String getTableName()
	{
		return tableName;
	}

	/**
	 * Gets the width of the column.
	 */
	public String getWidth()
	{
		return width;
	}

	/**
	 * Sets the FieldId or partial FieldId if for an Issue or UDF.
	 */
	public void setLogicalName(String logName)
	{
		logicalName = logName;
	}

	/**
	 * Sets the name that is suggested as the column heading when
	 * the column is displayed.
	 */
	public void setDisplayName(String dispName)
	{
		displayName = dispName;
	}

	/**
	 * Sets the table name for the field for the column.  This may be null.
	 */
	public void setTableName(String tName)
	{
		tableName = tName;
	}

	/**
	 * Sets the width of the column.
	 */
	public void setWidth(String value)
	{
		width = value;
	}

	/**
	 * Sets the excluded flag for the column.
	 */
	public void setExcluded(boolean value)
	{
		excluded = value;
	}

	/**
	 * Gets the excluded flag for the column.
	 */
	public boolean isExcluded()
	{
		return excluded;
	}

	public boolean isValid()
	{
		// Both the logical name and the display name must be non-empty
		return(logicalName != null && logicalName.length() > 0 &&
				displayName != null && displayName.length() > 0);
	}

	public String toString()
	{
		String desc = "LogicalName = " + logicalName + ", DisplayName = " + displayName + ", TableName = " + tableName;
		if (width != null)
			desc += ", Width = " + width;
		if (excluded)
			desc += ", Exclude = " + Boolean.toString(excluded);
		return(desc);
	}

	public String toXML()
	{
		StringBuilder buf = new StringBuilder(100);
		// DisplayName is written only for table-qualified columns. The XML constructor reads it
		// back only for those and localizes the rest.
		if (tableName == null)
			buf.append("<column LogicalName=\"").append(logicalName).append("\" ");
		else
		{
			buf.append("<column LogicalName=\"").append(tableName).append(':');
			buf.append(logicalName).append("\" ");
			buf.append("DisplayName=\"").append(XmlUtil.escape(displayName)).append("\" ");
		}
		if (width != null)
			buf.append("Width=\"").append(width).append("\" ");
		if (excluded)
			buf.append("Exclude=\"true\" ");
		buf.append(" />");

		return(buf.toString());
	}

	public boolean equals(Object obj)
	{
		if( this == obj )
			return true;
		if( obj == null || !(obj instanceof ColumnData) )
			return false;

		ColumnData compare = (ColumnData)obj;
		// Columns with the same logical name but different tables or display names are equal.
		if (!(this.logicalName != null ?
				this.logicalName.equals(compare.logicalName) : compare.logicalName == null))
			return false;

		return true;
	}

	public int hashCode()
	{
		return(logicalName != null ? logicalName.hashCode() : 0);
	}
}
