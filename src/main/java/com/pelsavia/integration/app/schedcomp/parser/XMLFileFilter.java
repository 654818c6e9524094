package com.pelsavia.integration.app.schedcomp.parser;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the plain files whose name ends in ".xml", in any letter case.
 */
public class XMLFileFilter implements FileFilter
{
    public boolean accept(File file)
    {
        return file.isFile() && file.getName().toLowerCase().endsWith(".xml");
    }
}
