package com.pelsavia.integration.app.updatebaseline.util;

import java.util.logging.Handler;
import java.util.logging.XMLFormatter;

public class XslLogFormatter extends XMLFormatter 
{
		
	private String stylesheet;
	
	/**
	 * Creates an instance of XslLogFormatter.
	 *
	 * @param logType Type of log.
	 */
	public XslLogFormatter(String logType) 
	{					
    	// Any other log type leaves the stylesheet null, and the header then names "null" as the
    	// href.
    	if (logType.equalsIgnoreCase("application"))
    		stylesheet = "ApplicationLog.xsl";
    	else if (logType.equalsIgnoreCase("updatebaseline"))
    		stylesheet = "UpdateBaselineLog.xsl";        		    		
	}
	
	/*
	 * Overrides parent function: inserts a stylesheet reference and drops the DTD line.
	 */
	public String getHead(Handler handler) 
	{			
		String header = super.getHead(handler);
		StringBuffer newHeader = new StringBuffer();
		int ndxCRLF = header.indexOf("\n");
		// With no newline, or one at index 0, the parent header is returned unchanged.
		if (ndxCRLF > 0)
		{						
			newHeader.append(header.substring(0, ndxCRLF));
			// The stylesheet instruction goes right after the first line, the XML declaration, so
			// a browser applies it when opening the log.
			newHeader.append(
				"\n<?xml-stylesheet type=\"text/xsl\" " +
				"href=\"" + getStylesheet() + "\"?>\n");
			
			if (ndxCRLF < header.length())
			{
				String docType;
				int ndxCRLF2 = header.indexOf("\n", ndxCRLF + 1);
				while (ndxCRLF2 > 0)
				{
					docType = header.substring(ndxCRLF + 1, ndxCRLF2);					
					// Lines naming a ".dtd" are dropped, since the DTD file is usually absent
					// beside the log.
					if (docType != null &&
						docType.indexOf(".dtd".toLowerCase()) < 0)
						newHeader.append(header.substring(ndxCRLF + 1));
					
					ndxCRLF = ndxCRLF2;
					ndxCRLF2 = header.indexOf("\n", ndxCRLF + 1);						
					if (ndxCRLF >= header.length())
						break;						
				}	   
			}
			
			return newHeader.toString();	
		}
		else
		{			
			return header;
		}		
	}
	
	/**
	 * Return the name of the log report stylesheet.
	 */
	public static String getStylesheetName()
	{
		return "UpdateBaselineLog.xsl";
	}	
	
	/**
	 * Return the name of the log report stylesheet.
	 */
	public String getStylesheet()
	{
		return stylesheet;
	}
}
