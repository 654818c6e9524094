/*
 * Field node for a file or directory path: the "select" attribute picks a
 * FileTypeDef.SelectableObject, matched regardless of case, and getTypeDef builds a new
 * FileTypeDef with that choice on every call.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmti.actions.TypeDef;

import org.xml.sax.Attributes;

public class FileNode extends FieldNodeHandler
{
    /**
     * 
     * @param parent
     * @param atrs - the "select" attribute gives the selection type, ANY by default
     */
    public FileNode(AbstractFieldHolderNode parent, Attributes atrs)
    {
        super(parent, "file", atrs);
        String selection = atrs.getValue("select");
        FileTypeDef.SelectableObject selectionType = FileTypeDef.SelectableObject.ANY;

        if(selection != null)
        {
            try
            {
                // For example, "directory" becomes DIRECTORY; an unknown value such as "folder"
                // throws, the error is logged as a warning, and ANY stays selected.
                selectionType = FileTypeDef.SelectableObject.valueOf(selection.toUpperCase());
            }
            catch(Throwable e)
            {
                DBMTLogger.warn(Channel.DEV, "The value (" + selection + ") is " +
                                             "invalid for a file selection type");
            }
        }

        m_selectionType = selectionType;
    }

    public TypeDef getTypeDef() {
       return new FileTypeDef(m_selectionType);
    }

    public final FileTypeDef.SelectableObject m_selectionType;
}
