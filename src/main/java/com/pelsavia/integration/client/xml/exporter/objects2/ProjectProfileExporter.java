/*
 * Writes a ProjectProfile business object as XML child elements by overriding the hooks of the
 * exporter with the same name in the objects package. writeBusinessObject checks eight field names
 * against the requested set and writes each matching one in a fixed order, as a nil element when
 * the object reports it null. getSupportedFields offers the same eight names from fieldNames.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectProfile;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectProfileExporter extends com.pelsavia.integration.client.xml.exporter.objects.ProjectProfileExporter
{
    /**
     * Forwards both arguments to the parent constructor; no state is added here.
     */
    public ProjectProfileExporter (Session session, SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }


    /**
     * The cast limits this hook to ProjectProfile objects; any other business object throws
     * ClassCastException.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ProjectProfile)bo).getObjectId();
    }


    @Override
    protected String getElementName()
    {
        return "ProjectProfile";
    }


    /**
     * Element order follows these blocks, not the iteration order of fields, so requesting
     * ObjectId and CreateDate writes CreateDate first. Requested names with no block here are
     * skipped.
     */
    @Override
    protected void writeBusinessObject(
                                        PrintStream out,
                                        BusinessObject bo,
                                        Set<String> fields,
                                        String padding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Reads the inherited lineSeparator once into a local, and every element in this call uses
        // that value.
        final String lineSep = lineSeparator;
        final ProjectProfile pp = (ProjectProfile)bo;

        if( fields.contains("CreateDate") )
        {
            if( pp.isNull("CreateDate") )
                writeNilElement(out, padding, "CreateDate", lineSep);
            else
                writeStringElement(out, padding, "CreateDate", formatDateTime(pp.getCreateDate()), lineSep);
        }

        if( fields.contains("CreateUser") )
        {
            if( pp.isNull("CreateUser") )
                writeNilElement(out, padding, "CreateUser", lineSep);
            else
                writeStringElement(out, padding, "CreateUser", pp.getCreateUser(), lineSep);
        }

        // IsDefault has no nil branch, so the boolean from getIsDefault is written whenever the
        // field is requested.
        if( fields.contains("IsDefault") )
        {
            boolean isDefault = pp.getIsDefault();
            writeBooleanElement(out, padding, "IsDefault", isDefault, lineSep);
        }

        // Unlike IsDefault, IsSuperUser is nil-checked first, so a null value becomes a nil
        // element instead of a boolean.
        if( fields.contains("IsSuperUser") )
        {
            if( pp.isNull("IsSuperUser"))
                writeNilElement(out, padding, "IsSuperUser", lineSep);
            else
            {
                boolean b = pp.getIsSuperUser();
                writeBooleanElement(out, padding, "IsSuperUser", b, lineSep);
            }
        }

        if( fields.contains("LastUpdateDate") )
        {
            if( pp.isNull("LastUpdateDate") )
                writeNilElement(out, padding, "LastUpdateDate", lineSep);
            else
                writeStringElement(out, padding, "LastUpdateDate", formatDateTime(pp.getLastUpdateDate()), lineSep);
        }

        if( fields.contains("LastUpdateUser") )
        {
            if( pp.isNull("LastUpdateUser") )
                writeNilElement(out, padding, "LastUpdateUser", lineSep);
            else
                writeStringElement(out, padding, "LastUpdateUser", pp.getLastUpdateUser(), lineSep);
        }

        // Name and ObjectId are written directly, with no nil branch.
        if( fields.contains("Name") )
            writeStringElement(out, padding, "Name", pp.getName(), lineSep);

        if( fields.contains("ObjectId") )
            writeObjectIdElement(out, padding, "ObjectId", pp.getObjectId(), lineSep);
    }


    /**
     * These eight names match the blocks in writeBusinessObject; a name added to only one place is
     * either offered but never written, or written but never offered.
     */
    private static final String[] fieldNames = 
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


    /**
     * Each call fills a fresh HashSet from fieldNames, so a caller changing the returned set
     * cannot alter later results.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        HashSet<String> fieldSet = new HashSet<String>();
        int i;

        for (i=0; i<fieldNames.length; i++)
            fieldSet.add(fieldNames[i]);

        return fieldSet;
    }


    /**
     * An empty array means no supported field is left out.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        return new String[] {};
    }

}
