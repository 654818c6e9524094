package com.pelsavia.common.msptemplate;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.blobutils.BlobPropertyList;

/**
 * What the MS Project templates share.
 */
public final class MSPTemplateCommon
{
    /**
     * The nodes are created in the order of this array.
     */
    private static final String[] SECTIONS = {"GENERAL", "ACTIVITY", "WBS", "RESOURCE", "NOTEBOOKS", "CUSTOM"};

    private MSPTemplateCommon()
    {
    }

    /** The settings document of a new template: its sections, empty, under an unnamed root ("//GENERAL"). */
    public static String getDefaultBlob() throws PhoenixException
    {
        BlobPropertyList doc = new BlobPropertyList();
        // Each section is created even though it stays empty, so the encoded document always lists
        // all six.
        for (String section : SECTIONS)
            doc.getOrCreateNode("//" + section);
        return doc.getEncodedString();
    }
}
