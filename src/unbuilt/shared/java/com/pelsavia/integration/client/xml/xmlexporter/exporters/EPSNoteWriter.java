/*
 * Writes the requested properties of an EPSNote business object using the writeProperty and
 * writeNullProperty helpers inherited from EPSNoteExporter, passing the inherited writeOptions on
 * every call. The static columns list of twelve names drives everything. writeProperties tests
 * each name against the caller's set in that fixed order, getPropertyNames returns a copy of the
 * list, and getPropertyNameSet returns a new set built from it. getObjectTypeName and readObjectId
 * give the inherited export code the type name and the note's id, and no extra property names are
 * declared.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSNote;
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class EPSNoteWriter extends com.pelsavia.integration.client.xml.xmlexporter.objects.EPSNoteExporter
{
    /**
     * The type name of the object that this class writes
     */
    private static final String typeName = "EPSNote";

    /**
     * Column names.
     */
    private static final String[] columns =
    {
        "CreateDate",
        "CreateUser",
        "EPSId",
        "EPSName",
        "EPSObjectId",
        "LastUpdateDate",
        "LastUpdateUser",
        "Note",
        "NotebookTopicName",
        "NotebookTopicObjectId",
        "ObjectId",
        "RawTextNote"
    };
    

    public EPSNoteWriter(Session session, ExportContext exportContext)
    {
        super(session, exportContext);
    }

    
    /**
     * The cast has no type check, so passing any object that is not an EPSNote raises
     * ClassCastException.
     */
    @Override
    protected ObjectId readObjectId(BusinessObject bo)
      throws BusinessObjectException
    {
        EPSNote obj = (EPSNote)bo;
        return obj.getObjectId();
    }


    /**
     * Always returns the EPSNote typeName constant.
     */
    @Override
    protected String getObjectTypeName()
    {
        return typeName;
    }
    

    /**
     * Writes a property only if propertyNames contains its name, and always in the order of
     * columns, whatever order the set iterates in. Only the two date properties are null-checked.
     * A null date goes through writeNullProperty without calling formatDate, while every other
     * getter value, including the id-valued ones, is passed to writeProperty as returned. For
     * example, {"Note", "CreateUser"} writes CreateUser first, then Note.
     */
    @Override
    protected void writeProperties(PrintStream  ps,
                                   BusinessObject bo,
                                   Set<String>     propertyNames,
                                   String         prefix)
        throws ServerException, NetworkException, BusinessObjectException
    {
        EPSNote obj = (EPSNote)bo;

        // The date getter is called only after isNull reports a value, so formatDate never
        // receives a missing date.
        if (propertyNames.contains("CreateDate"))
        {
            if (obj.isNull("CreateDate"))
            {
                writeNullProperty(ps, prefix, "CreateDate", writeOptions);
            }
            else
            {
                writeProperty(ps, prefix, "CreateDate",
              formatDate(obj.getCreateDate()), writeOptions);
            }
        }
        
        if (propertyNames.contains("CreateUser"))
        {
            writeProperty(ps, prefix, "CreateUser", obj.getCreateUser(), writeOptions);
        }
        
        if (propertyNames.contains("EPSId"))
        {
            writeProperty(ps, prefix, "EPSId", obj.getEPSId(), writeOptions);
        }
        
        if (propertyNames.contains("EPSName"))
        {
            writeProperty(ps, prefix, "EPSName", obj.getEPSName(), writeOptions);
        }
        
        if (propertyNames.contains("EPSObjectId"))
        {
            writeProperty(ps, prefix, "EPSObjectId", obj.getEPSObjectId(), writeOptions);
        }
        
        if (propertyNames.contains("LastUpdateDate"))
        {
            if (obj.isNull("LastUpdateDate"))
            {
                writeNullProperty(ps, prefix, "LastUpdateDate", writeOptions);
            }
            else
            {
                writeProperty(ps, prefix, "LastUpdateDate",
              formatDate(obj.getLastUpdateDate()), writeOptions);
            }
        }
        
        if (propertyNames.contains("LastUpdateUser"))
        {
            writeProperty(ps, prefix, "LastUpdateUser", obj.getLastUpdateUser(), writeOptions);
        }
        
        // When both are requested, Note and RawTextNote are each written from their own getter as
        // separate properties.
        if (propertyNames.contains("Note"))
        {
            writeProperty(ps, prefix, "Note", obj.getNote(), writeOptions);
        }
        
        if (propertyNames.contains("NotebookTopicName"))
        {
            writeProperty(ps, prefix, "NotebookTopicName", obj.getNotebookTopicName(), writeOptions);
        }
        
        if (propertyNames.contains("NotebookTopicObjectId"))
        {
            writeProperty(ps, prefix, "NotebookTopicObjectId", obj.getNotebookTopicObjectId(), writeOptions);
        }
        
        if (propertyNames.contains("ObjectId"))
        {
            writeProperty(ps, prefix, "ObjectId", obj.getObjectId(), writeOptions);
        }
        
        if (propertyNames.contains("RawTextNote"))
        {
            writeProperty(ps, prefix, "RawTextNote", obj.getRawTextNote(), writeOptions);
        }

    } // writeProperties()


    /**
     * Returns a fresh copy on every call, so callers cannot change the shared static columns array
     * through it.
     */
    @Override
    public String[] getPropertyNames()
    {
        int    numColumns    = columns.length;
        String tempColumns[] = new String[numColumns];
        System.arraycopy(columns, 0, tempColumns, 0, numColumns);
        return tempColumns;
    }

    
    /**
     * Builds a new mutable set on each call, holding the same twelve names as columns but in no
     * fixed order.
     */
    @Override
    public Set<String> getPropertyNameSet()
      throws BusinessObjectException
    {
        Set propertySet = new HashSet();
        for (int i = 0; i < columns.length; i++)
        {
            propertySet.add(columns[i]);
        }
        return propertySet;
    }

    
    @Override
    protected String[] getExtraPropertyNames()
    {
        // There are no Extra Columns for this object type.
        return new String[0];
    }

}
