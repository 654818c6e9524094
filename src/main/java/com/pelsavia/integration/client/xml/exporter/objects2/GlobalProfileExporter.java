/*
 * Writes GlobalProfile business objects as XML, overriding the hooks of the same-named exporter in
 * the objects package. writeBusinessObject emits one child element for each name found in the
 * requested field set, in fixed alphabetical order. Dates are formatted as text, the two flags use
 * the boolean writer, and nullable fields fall back to nil elements. getSupportedFields exposes a
 * copy of the columns array, which lists the same eight names.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.GlobalProfile;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class GlobalProfileExporter extends com.pelsavia.integration.client.xml.exporter.objects.GlobalProfileExporter
{
    public GlobalProfileExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // The unchecked cast throws ClassCastException for any object that is not a GlobalProfile.
        return ((GlobalProfile)bo).getObjectId();
    }
    
    @Override
    protected String getElementName()
    {
        return "GlobalProfile";
    }
    
    @Override
    protected void writeBusinessObject(PrintStream ps, 
        BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        GlobalProfile globalprofile =
            (GlobalProfile)bo;

        // Names in fields that no block tests are skipped silently. An empty set writes no child
        // elements at all.
        if (fields.contains("CreateDate")) 
        {
            if (globalprofile.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "CreateDate", formatDateTime(globalprofile.getCreateDate()), lineSeparator);
        }
        if (fields.contains("CreateUser")) 
        {
            if (globalprofile.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "CreateUser", globalprofile.getCreateUser(), lineSeparator);
        }
        if (fields.contains("IsDefault")) 
        {
            // IsDefault has no isNull branch, so its getter's value is always handed to
            // writeBooleanElement when requested.
            writeBooleanElement(ps, strPadding, 
                "IsDefault", globalprofile.getIsDefault(), lineSeparator);
        }
        if (fields.contains("IsSuperUser")) 
        {
            // Unlike IsDefault, IsSuperUser becomes a nil element when the object reports it null.
            if (globalprofile.isNull("IsSuperUser"))
                writeNilElement(ps, strPadding, "IsSuperUser", lineSeparator);
            else
                writeBooleanElement(ps, strPadding, 
                    "IsSuperUser", globalprofile.getIsSuperUser(), lineSeparator);
        }
        if (fields.contains("LastUpdateDate")) 
        {
            if (globalprofile.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "LastUpdateDate", formatDateTime(globalprofile.getLastUpdateDate()), lineSeparator);
        }
        if (fields.contains("LastUpdateUser")) 
        {
            if (globalprofile.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "LastUpdateUser", globalprofile.getLastUpdateUser(), lineSeparator);
        }
        if (fields.contains("Name")) 
        {
            // Name is written without a nil check, as is ObjectId below.
            writeStringElement(ps, strPadding, 
                "Name", globalprofile.getName(), lineSeparator);
        }
        if (fields.contains("ObjectId")) 
        {
            writeObjectIdElement(ps, strPadding, 
                "ObjectId", globalprofile.getObjectId(), lineSeparator);
        }
    }
    
    /**
     * The order here matches the order of the blocks in writeBusinessObject. Adding a field means
     * adding both an entry here and a matching block there.
     */
    private static final String[] columns = 
    { 
        "CreateDate", 
        "CreateUser", 
        "IsDefault", 
        "IsSuperUser", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "Name", 
        "ObjectId" 
    };
    
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        // Each call fills a new HashSet from columns, so callers may modify it freely.
        Set<String> hs = new HashSet<String>();
        
        for (int i = 0; i < columns.length; i++)
            hs.add(columns[i]);
        
        return hs;
    }
    
    @Override
    protected String[] getIgnoredFields()
    {
        // A fresh empty array means this exporter excludes nothing.
        return new String[0];
    }
}
