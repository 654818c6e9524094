/*
 * Writes UserFieldTitle business objects as XML elements. Unlike the other exporters in this
 * package, it extends AbstractXMLExporter directly and supplies every hook itself: the element
 * name, the id lookup, the per-field writer and the field lists. writeBusinessObject walks the
 * supported names in fixed order, writing an element only for those in the requested set. Nullable
 * values turn into nil elements and dates are formatted as text. getSupportedFields copies the
 * columns array, which lists the same nine names.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserFieldTitle;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UserFieldTitleExporter extends com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter
{
    public UserFieldTitleExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // The cast is unchecked, so a non-UserFieldTitle object throws ClassCastException here.
        return ((UserFieldTitle)bo).getObjectId();
    }
    
    @Override
    protected String getElementName()
    {
        return "UserFieldTitle";
    }
    
    @Override
    protected void writeBusinessObject(PrintStream ps, 
        BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        UserFieldTitle userfieldtitle =
            (UserFieldTitle)bo;

        // Fields are matched by exact, case-sensitive name, so "createdate" in the set writes
        // nothing.
        if (fields.contains("CreateDate")) 
        {
            if (userfieldtitle.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "CreateDate", formatDateTime(userfieldtitle.getCreateDate()), lineSeparator);
        }
        if (fields.contains("CreateUser")) 
        {
            if (userfieldtitle.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "CreateUser", userfieldtitle.getCreateUser(), lineSeparator);
        }
        if (fields.contains("DefaultTitle")) 
        {
            // DefaultTitle is written without a nil branch, so its getter's value reaches
            // writeStringElement directly. The same holds for ObjectId, UserDefinedTitle and
            // UserTableName.
            writeStringElement(ps, strPadding, 
                "DefaultTitle", userfieldtitle.getDefaultTitle(), lineSeparator);
        }
        if (fields.contains("LastUpdateDate")) 
        {
            if (userfieldtitle.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "LastUpdateDate", formatDateTime(userfieldtitle.getLastUpdateDate()), lineSeparator);
        }
        if (fields.contains("LastUpdateUser")) 
        {
            if (userfieldtitle.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "LastUpdateUser", userfieldtitle.getLastUpdateUser(), lineSeparator);
        }
        if (fields.contains("ObjectId")) 
        {
            writeObjectIdElement(ps, strPadding, 
                "ObjectId", userfieldtitle.getObjectId(), lineSeparator);
        }
        if (fields.contains("ObjectName")) 
        {
            // ObjectName is nil-checked, so a missing value still yields an element, marked nil.
            if (userfieldtitle.isNull("ObjectName"))
                writeNilElement(ps, strPadding, "ObjectName", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "ObjectName", userfieldtitle.getObjectName(), lineSeparator);
        }
        if (fields.contains("UserDefinedTitle")) 
        {
            writeStringElement(ps, strPadding, 
                "UserDefinedTitle", userfieldtitle.getUserDefinedTitle(), lineSeparator);
        }
        if (fields.contains("UserTableName")) 
        {
            writeStringElement(ps, strPadding, 
                "UserTableName", userfieldtitle.getUserTableName(), lineSeparator);
        }
    }
    
    /**
     * The nine names here follow the block order in writeBusinessObject. Each new field needs both
     * an entry here and a block there, or the two drift apart.
     */
    private static final String[] columns = 
    { 
        "CreateDate", 
        "CreateUser", 
        "DefaultTitle", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "ObjectId", 
        "ObjectName", 
        "UserDefinedTitle", 
        "UserTableName" 
    };
    
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        // A new HashSet per call, so changes a caller makes to it never reach columns.
        Set<String> hs = new HashSet<String>();
        
        for (int i = 0; i < columns.length; i++)
            hs.add(columns[i]);
        
        return hs;
    }
    
    @Override
    protected String[] getIgnoredFields()
    {
        // An empty array returned on each call means no field is excluded from this exporter.
        return new String[0];
    }
}
