/*
 * Folder form of CRTO, adding a stored child count and a selectable flag; being a CRFolderTO makes
 * CRTO.compareTo sort it ahead of documents.
 */
package com.pelsavia.infr.srvcs.cr;

import java.io.Serializable;

/**
 * Represents a folder in a repository.
 */
public class CRFolderTO extends CRTO implements Serializable
{
    /**
     * Holds only the count passed to setLazyNumChildren; nothing in this class computes it.
     */
    private int lazyNumChildren;
    private boolean folderSelectable;
    public CRType getType() { return CRType.Folder; }
    public void setLazyNumChildren(int numChildren){ lazyNumChildren = numChildren; }
    public int getLazyNumChildren() { return lazyNumChildren; }
    public boolean isFolderSelectable()
    {
        return folderSelectable;
    }

    public void setFolderSelectable(boolean selectable)
    {
        this.folderSelectable = selectable;
    }
}
