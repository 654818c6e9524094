package com.pelsavia.pvapplets.common.columnTypes;

/**
 *  Provide a class to represent a "hyperlink".
 */
public class Link
{
    /**
     * Set only by the constructor, so a Link's text never changes after construction.
     */
    private String m_text;

    /**
     * Constructor (hyperlink text)
     *
     * @param text    hyperlink text
     */
    public Link( String text )
    {
        m_text = text;
    }

    /**
     * Get hyperlink text
     *
     * @return hyperlink text
     */
    public String getText()
    {
        return m_text;
    }

    /**
     * Convert hyperlink to string
     */
    public String toString()
    {
        // Returns the raw text, so a Link built with null prints as null rather than an empty
        // string.
        return m_text;
    }
}
