/*
 * Exports UserFieldTitle business objects as XML by subclassing the same-named exporter in the
 * objects2 package and supplying its type name, column list, id lookup and per-field writing. The
 * caller passes writeFields a set of requested field names. It writes one element for each
 * requested column, in the fixed order of columnNames. The five audit and name fields are checked
 * with isNull and written as null elements when empty. Output goes to the given PrintStream at the
 * given indent, using the inherited writeOptions.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserFieldTitle;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UserFieldTitleExporter extends com.pelsavia.integration.client.xml.exporter.objects2.UserFieldTitleExporter
{
    /**
     * Class constructor.
     *
     * @param session  The <code>Session</code> the BusinessObjects are a part of.
     * @param context  The <code>ExportContext</code> used to export the BusinessObjects.
     */
    public UserFieldTitleExporter(Session session, ExportContext context)
    {
        super(session, context);
    }

    @Override
    protected String getTypeName()
    {
        return typeName;
    }

    @Override
    protected String[] getChildTags()
    {
        // UserFieldTitle has no nested child elements, so a new zero-length array is returned on
        // each call.
        return new String[0];
    }

    @Override
    protected ObjectId toObjectId(BusinessObject obj) throws BusinessObjectException
    {
        // The cast throws ClassCastException for any other BusinessObject type, so only
        // UserFieldTitle objects may be passed in.
        return ((UserFieldTitle)obj).getObjectId();
    }

    @Override
    public Set<String> getColumnSet() throws BusinessObjectException
    {
        // Each call builds a new mutable set of all nine column names, so callers can remove
        // entries to narrow an export without touching the static array.
        Set set = new HashSet();
        for (int i = 0; i < columnNames.length; i++)
        {
            set.add(columnNames[i]);
        }
        return set;
    }

    @Override
    public String[] getColumnNames()
    {
        // Returns a copy so callers cannot reorder or overwrite the shared static columnNames
        // array.
        int length = columnNames.length;
        String[] names = new String[length];
        System.arraycopy(columnNames, 0, names, 0, length);
        return names;
    }

    @Override
    protected void writeFields(PrintStream out, BusinessObject obj, Set<String> fieldSet, String ind)
         throws ServerException, NetworkException, BusinessObjectException
    {
        UserFieldTitle title = (UserFieldTitle)obj;
        // Names in fieldSet that match no column here are ignored, and columns missing from
        // fieldSet are skipped without output.
        if (fieldSet.contains("CreateDate"))
        {
            // formatDate is called only after isNull has ruled out an empty date.
            if (title.isNull("CreateDate"))
                writeNullElement(out, ind, "CreateDate", writeOptions);
            else
                writeElement(out, ind, "CreateDate", formatDate((title.getCreateDate())), writeOptions);
        }
        if (fieldSet.contains("CreateUser"))
        {
            if (title.isNull("CreateUser"))
                writeNullElement(out, ind, "CreateUser", writeOptions);
            else
                writeElement(out, ind, "CreateUser", (title.getCreateUser()), writeOptions);
        }
        // DefaultTitle, ObjectId, UserDefinedTitle and UserTableName are written without an isNull
        // check, unlike the audit fields.
        if (fieldSet.contains("DefaultTitle"))
            writeElement(out, ind, "DefaultTitle", (title.getDefaultTitle()), writeOptions);
        if (fieldSet.contains("LastUpdateDate"))
        {
            if (title.isNull("LastUpdateDate"))
                writeNullElement(out, ind, "LastUpdateDate", writeOptions);
            else
                writeElement(out, ind, "LastUpdateDate", formatDate((title.getLastUpdateDate())), writeOptions);
        }
        if (fieldSet.contains("LastUpdateUser"))
        {
            if (title.isNull("LastUpdateUser"))
                writeNullElement(out, ind, "LastUpdateUser", writeOptions);
            else
                writeElement(out, ind, "LastUpdateUser", (title.getLastUpdateUser()), writeOptions);
        }
        if (fieldSet.contains("ObjectId"))
            writeElement(out, ind, "ObjectId", (title.getObjectId()), writeOptions);
        if (fieldSet.contains("ObjectName"))
        {
            if (title.isNull("ObjectName"))
                writeNullElement(out, ind, "ObjectName", writeOptions);
            else
                writeElement(out, ind, "ObjectName", (title.getObjectName()), writeOptions);
        }
        if (fieldSet.contains("UserDefinedTitle"))
            writeElement(out, ind, "UserDefinedTitle", (title.getUserDefinedTitle()), writeOptions);
        if (fieldSet.contains("UserTableName"))
            writeElement(out, ind, "UserTableName", (title.getUserTableName()), writeOptions);
    }

    private final static String typeName = "UserFieldTitle";
    /**
     * The order of this array sets the order returned by getColumnNames. The trailing comma is
     * legal in a Java array initializer.
     */
    private final static String[] columnNames = new String[] {
        "CreateDate",
        "CreateUser",
        "DefaultTitle",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "ObjectName",
        "UserDefinedTitle",
        "UserTableName",
    };
}
