/*
 * Marks a header-footer band as a footer by returning false from isHeader, so print places it
 * below the document's imageable bounds.
 */
package com.pelsavia.pvapplets.common.print;

public class Footer extends HeaderFooter
{
    public Footer(PrintSetupInfo.HeaderFooterInfo info)
    {
        super(info);
    }

    protected boolean isHeader()
    {
        return false;
    }
}
