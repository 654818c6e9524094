/*
 * A page that holds an optional header and footer as printable objects; PrintablePage.print draws
 * the document's template page before each content page.
 */
package com.pelsavia.pvapplets.common.print;

/**
 * This class add footer and header capability for a document
 *
 */
public class PrintableTemplatePage extends PrintablePage
{
    protected Footer m_footer;
    protected Header m_header;

    public PrintableTemplatePage(PrintableDocument doc)
    {
        super(doc);
    }

    public Footer getFooter()
    {
        return m_footer;
    }

    public void setFooter(Footer footer)
    {
        m_footer = footer;
        // The footer is appended to the page's object list, so objects print in the order their
        // setters were called.
        if (m_footer != null)
        {
            addPrintableObject(m_footer);
        }
    }

    public Header getHeader()
    {
        return m_header;
    }

    public void setHeader(Header header)
    {
        m_header = header;
        if (m_header != null)
        {
            addPrintableObject(m_header);
        }
    }
}
