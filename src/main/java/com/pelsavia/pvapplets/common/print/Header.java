/*
 * Uses the inherited isHeader, which returns true, so print places this band above the document's
 * imageable bounds.
 */
package com.pelsavia.pvapplets.common.print;

public class Header extends HeaderFooter
{
    public Header(PrintSetupInfo.HeaderFooterInfo info)
    {
        super(info);
    }
}
