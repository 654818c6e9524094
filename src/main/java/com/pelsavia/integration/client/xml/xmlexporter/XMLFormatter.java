/*
 * Holds the indentation unit, line separator and encoding name used to format exported XML, and
 * builds indentation strings from that unit on demand.
 */
package com.pelsavia.integration.client.xml.xmlexporter;

import java.util.HashMap;
import java.util.Map;
    
public class XMLFormatter
{    
    public XMLFormatter(String spacing, String lineSeparator, String encoding)
    {
        this.spacing   = spacing;
        this.separator = lineSeparator;
        this.encoding  = encoding;
    }
    
    public String getSeparator()   { return separator; }
    public String getEncoding()    { return encoding;  }
    public String getSpacing()     { return spacing;   }
    // Returns the spacing repeated spacingMultiple times, cached per multiple.
    public String getIndent(int spacingMultiple)
    {
        Integer i = spacingMultiple;
        
        String indentString = spacingCache.get(i);
        
        if (indentString == null)
        {
            StringBuilder sb = new StringBuilder();
                    
            // With spacing of two spaces and a multiple of 3, the loop yields six spaces; a
            // multiple of zero or below yields an empty string.
            for (int idx = 0; idx < spacingMultiple; idx++)
            {
                sb.append(spacing); 
            }
            
            indentString = sb.toString();
            
            // Because of the cache, the string for each multiple is built only once per formatter.
            spacingCache.put(i, indentString);
        }   
        
        return indentString;
    }
        
    protected Map<Integer, String>  spacingCache = new HashMap<Integer, String>();
    
    protected String encoding;
    protected String spacing;
    protected String separator;
}
