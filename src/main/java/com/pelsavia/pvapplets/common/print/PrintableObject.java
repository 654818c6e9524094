/*
 * Base for anything drawn on a PrintablePage, holding the page that contains it, which that page
 * sets.
 */
package com.pelsavia.pvapplets.common.print;

import java.awt.print.Printable;

public abstract class PrintableObject
    implements Printable
{
    protected PrintablePage m_page;

    public PrintablePage getPage()
    {
        return m_page;
    }

    public void setPage(PrintablePage page)
    {
        m_page = page;
    }
}
