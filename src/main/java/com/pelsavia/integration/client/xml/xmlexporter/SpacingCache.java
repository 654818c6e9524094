package com.pelsavia.integration.client.xml.xmlexporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Class used to track the in-use spacing strings and to get the spacing
 * string to utilize for the given level of nested spacing.
 */
public class SpacingCache
{
    /**
     * Constructor.
     *
     * @param spacing    The basic spacing string to use (via concatenated
     *                     repeat).
     * @param separator  The desired line separator.
     * @param encoding   Encoding to apply to the data.
     */
    public SpacingCache(String spacing, String separator, String encoding) {
        m_spacing = spacing;
        m_separator = separator;
        m_encoding = encoding;
    }
    
    /**
     * Get the line separator for this SpacingCache instance.
     */
    public String getLineSeparator() {
        return(m_separator);
    }
    
    /**
     * Get the encoding for this SpacingCache instance.
     */
    public String getEncoding() {
        return(m_encoding);
    }
    
    /**
     * Get the base spacing string (not repeated) for this SpacingCache instance.
     */
    public String getSpacing() {
        return(m_spacing);
    }
    
    /**
     * Get the spacing string for the given desired spacing level.
     *
     * @param spacingMultiple  The desired spacing level.
     */
    public String getSpacing(int spacingMultiple) {
        String          spacing = null;
        // Autoboxing to Integer gives the cache key. Results are memoised per level, so the repeat
        // is built only once per level.
        Integer         val = (spacingMultiple);
        
        spacing = m_spacingMap.get(val);
        // Level 0 or a negative level runs no loop and caches an empty string. For example, with a
        // base spacing of two spaces, level 3 gives six spaces.
        if (spacing == null) {
            StringBuilder     sb = new StringBuilder();
            
            for (int i = 0; i < spacingMultiple; i++) {
                sb.append(m_spacing);
            }
            spacing = sb.toString();
            // The map is unsynchronised, so a single instance should not be shared across threads.
            m_spacingMap.put(val, spacing);
        }
        return(spacing);
    }
    
    /**
     * Map of the spacing strings built so far. Keyed via the spacing multiple
     * (Integer itself) and the entry values are the associated spacing strings.
     */
    protected Map<Integer, String>  m_spacingMap = new HashMap<Integer, String>();
    
    /**
     * The line separator.
     */
    protected String                m_separator;
    
    /**
     * The 1st level spacing string.
     */
    protected String                m_spacing;
    
    /**
     * Encoding to apply to the data.
     */
    protected String                m_encoding;
}
