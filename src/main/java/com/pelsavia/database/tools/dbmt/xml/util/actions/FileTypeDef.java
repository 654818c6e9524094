package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.tools.dbmti.actions.InvalidValueString;
import com.pelsavia.database.tools.dbmti.actions.TypedTypeDef;

import java.io.File;
import java.io.IOException;

public class FileTypeDef extends TypedTypeDef<File>
{
    /**
     * Selection type.
     *   FILE - a file must be selected.
     *   DIRECTORY - a directory must be selected
     *   ANY - a directory or file, if it exists or does not
     */
    public static enum SelectableObject
    {
        FILE, DIRECTORY, ANY
    }

    public FileTypeDef(SelectableObject selection)
    {
        super(File.class);
        m_selectable = selection;
    }

    protected File readValue(String value) throws InvalidValueString
    {
        return new File(value);
    }

    /**
     * attempts to return a normalized path at the absolute path
     */
    public String getNomalizedString(String value)
    {
        if(value == null)
            return null;
        try
        {
            // Canonical form resolves "." and ".." and symbolic links; if that needs I/O and
            // fails, the absolute but unresolved path is returned.
            return new File(value).getCanonicalPath();
        }
        catch(IOException e)
        {
            return new File(value).getAbsolutePath();
        }
    }

    public final SelectableObject getSelectable()
    {
        return m_selectable;
    }

    private final SelectableObject m_selectable;
}
