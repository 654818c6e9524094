/*
 * A Swing chooser filter that shows directories and files whose extension is in a given set, with
 * a fixed description for the chooser's filter list.
 */
package com.pelsavia.pvapplets.gantt.widgets.dialogs;

import java.io.File;
import java.util.Set;

import javax.swing.filechooser.FileFilter;

public class CustomFileFilter extends FileFilter
{
    private Set<String> m_fileFormats;
    private String m_fileDescription;
    
    public CustomFileFilter(Set<String> fileFormats, String fileDescription)
    {
        m_fileFormats = fileFormats;
        m_fileDescription = fileDescription;
    }

    @Override
    public boolean accept(File pathname)
    {
        String extension = getExtension(pathname.getPath());
        if(pathname.isDirectory() || m_fileFormats.contains(extension))
            return true;
        
        return false;
    }
    
    private String getExtension(String filePath)
    {
        String extension = ""; //$NON-NLS-1$
        int index = filePath.lastIndexOf("."); //$NON-NLS-1$
        // Takes the text after the last dot and lowercases it, so set entries must be lowercase to
        // match; a path ending in a dot gives an empty extension.
        if(index < filePath.length() - 1)
        {
            extension = filePath.substring(index+1).toLowerCase();
        }
        return extension;
    }


    @Override
    public String getDescription()
    {
        return m_fileDescription;
    }

}
