package com.pelsavia.guisupport.util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ColumnUtil
{

    /**
     * Reads persisted column widths from a single string. Each column will have
     * column name, a separator (|), and integer that represents the column width.
     * Each column width is then separated by the semi-colon.
     * @param widthsList		widths list, can be empty
     * @param widthsField		widths field string, can be empty
     * @param id				id of the view 
     */
    public static List<String> parseColumnWidths(List<String> widthsList, String widthsField, String id)
    {
		if(id != null)
		{
			if(widthsList == null)
			{
				widthsList = new ArrayList<String>();
			}
			
			// StringTokenizer treats "//" as the single delimiter "/", so views are split at each
			// slash.
			StringTokenizer viewIdWidths = new StringTokenizer(widthsField, "//");
			
			while(viewIdWidths.hasMoreTokens())
			{
				String viewWidths = viewIdWidths.nextToken();
				// Each view entry is "viewId|name|width;name|width;".
				int separatorIndex = viewWidths.indexOf("|");
				
				String viewId = "";				
				if(separatorIndex != -1)
				{
					viewId = viewWidths.substring(0, separatorIndex);
				}
				
				// Entries without "|" get an empty view id and are skipped unless id is empty.
				if(!id.equals(viewId))
				{
					continue;
				}
	
				String widths = viewWidths.substring(separatorIndex+1);
				
				// Parse columns and widths
				parseColumnWidths(widthsList, widths);
			}
		}
		
		return widthsList;
    }
    

    /**
     * Reads persisted column widths. This is used for column saved property.
     * Column name, a separator (|), and integer that represents the column width.
     * Each column width is then separated by the semi-colon.
     * @param widthsList		widths list, can be empty
     * @param widthField		widths field string, can be empty
     */
    public static void parseColumnWidths(List<String> widthsList, String widthField)
    {
	    if (widthField != null && widthField.length() > 0)
	    {
            // Parse columns and widths
		    String[] widthInfo = widthField.split(";");	
	            
		    for (int i = 0; i < widthInfo.length; i++)
		    {
	            // Each entry must contain "|"; otherwise substring throws.
	            String fieldName = 
	            	widthInfo[i].substring(0,widthInfo[i].indexOf("|"));                
            
	            // Only columns already in the list are replaced, in place, keeping their position;
	            // unknown columns are ignored.
	            int idx = widthsList.indexOf(normalizeColumnName(fieldName));
	            if (idx != -1)
	            {
	                widthsList.remove(idx);
	                widthsList.add(idx, widthInfo[i]);
	            }
		    }
	    }
    }

	/**
     * Builds persisted column widths. Column name, a separator (|), and 
     * integer that represents the column width.
     * Each column width is then separated by the semi-colon.
	 * @param columns			columns list
	 * @param widths			widths list
	 * @param viewId 			id of the view that the columns are associated to
     * @return String columnWidth string value
	 */
	public static String createColumnWidthsString(String viewId, List<String> columns, int[] widths)
	{
		return viewId + "|" + createColWidthsString(columns, widths);
	}

	/**
     * Builds persisted column widths. Column name, a separator (|), and 
     * integer that represents the column width.
     * Each column width is then separated by the semi-colon.
	 * @param columns			columns list
	 * @param widths			widths list
     * @return String columnWidth string value
	 */
	public static String createColWidthsString(List<String> columns, int[] widths)
	{
		StringBuilder colData = new StringBuilder(50);
		// widths must hold at least as many entries as columns, or this throws.
		for (int i = 0; i < columns.size(); i++)
		{
			String colName = columns.get(i);
			String colWidth = String.valueOf(widths[i]);

			colData.append(colName);
			colData.append("|");
			colData.append(colWidth);
			colData.append(";");
		}

		return colData.toString();
	}
	
	/**
	 * Maps UDFTypeId:id to UDF:id and ProjectCode:id to ProjectCodeId:id
	 * @param colName		column name
	 * @return column name normalized
	 */ 
	public static String normalizeColumnName(String colName)
	{
		if(colName == null)
		{
			return "";
		}
		
		// UDFTypeId:5 becomes UDF:5, and ProjectCode:5 becomes ProjectCodeId:5.
		if (colName.startsWith("UDFTypeId:"))
			return "UDF:" + colName.substring(colName.indexOf(':')+1);
		
		else if (colName.startsWith("ProjectCode:"))
			return "ProjectCodeId:" + colName.substring(colName.indexOf(':')+1);
		
		return colName;
	}
	
	/**
	 * Normalizes the columns list values
	 * @param colString		column CSV string 
	 * @return normalized column names CSV string
	 */
	public static String normalizeColumnString(String colString)
	{
		if(colString == null)
		{
			return "";
		}
		
		// Replaces anywhere in the string, not only at name starts; the patterns have no regex
		// specials.
		return colString.replaceAll("ProjectCode:", "ProjectCodeId:").replaceAll("UDFTypeId:", "UDF:");
	}
}
