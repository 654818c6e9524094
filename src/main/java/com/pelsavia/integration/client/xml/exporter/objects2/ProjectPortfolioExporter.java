/*
 * Writes a ProjectPortfolio business object as XML child elements, one for each requested field,
 * by overriding hooks of the same-named exporter in the objects package. writeBusinessObject
 * checks the fields in a fixed sequence that follows the static name table. Each field is written
 * as text, a boolean, an int or an ObjectId, and some fields are written as nil when unset.
 * getSupportedFields copies the table into a fresh set, and getIgnoredFields excludes nothing.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * This class represents the
 * ProjectPortfolioExporter including business object functionalities.
 * 
 */
public class ProjectPortfolioExporter extends com.pelsavia.integration.client.xml.exporter.objects.ProjectPortfolioExporter
{
    /**
     * Constructs a new ProjectPortfolioExporter
     * 
     * @param session - an instance of Session
     */
    public ProjectPortfolioExporter(Session session, SpacingCache spacingCache)
    {
        // Hands both collaborators to the superclass. This subclass holds only the static name
        // table.
        super(session, spacingCache);
    }

    @Override
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        // The cast throws ClassCastException if bo is not a ProjectPortfolio.
        return ((ProjectPortfolio)bo).getObjectId();
    }

    @Override
    protected String getElementName()
    {
        return "ProjectPortfolio";
    }

    @Override
    protected void writeBusinessObject(PrintStream out, BusinessObject bo,
        Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Output order comes from the order of the blocks below, not from fields. For example,
        // fields {"Type", "Name"} writes Name first and then Type, and an empty set writes
        // nothing.
        ProjectPortfolio obj = (ProjectPortfolio)bo;

        if (fields.contains("CreateDate"))
        {
            // Nullable fields are written as a nil element when isNull reports them unset, so a
            // requested field is never silently dropped. Dates are formatted by formatDateTime and
            // then written as strings.
            if (obj.isNull("CreateDate"))
                writeNilElement(out, strPadding, "CreateDate", lineSeparator);
            else    
                writeStringElement(out, strPadding, "CreateDate", formatDateTime(obj.getCreateDate()), lineSeparator);
        }

        if (fields.contains("CreateUser"))
        {
            if (obj.isNull("CreateUser"))
                writeNilElement(out, strPadding, "CreateUser", lineSeparator);
            else    
                writeStringElement(out, strPadding, "CreateUser", obj.getCreateUser(), lineSeparator);
        }

        if (fields.contains("Description"))
        {
            if (obj.isNull("Description"))
                writeNilElement(out, strPadding, "Description", lineSeparator);
            else    
                writeStringElement(out, strPadding, "Description", obj.getDescription(), lineSeparator);
        }

        if (fields.contains("IncludeClosedProjects"))
        {            
            // The two include flags, Name, ObjectId and Type have no nil branch. Their getter
            // results go straight to the writer.
            writeBooleanElement(out, strPadding, "IncludeClosedProjects", obj.getIncludeClosedProjects(), lineSeparator);
        }

        if (fields.contains("IncludeWhatIfProjects"))
        {            
            writeBooleanElement(out, strPadding, "IncludeWhatIfProjects", obj.getIncludeWhatIfProjects(), lineSeparator);
        }

        if (fields.contains("LastUpdateDate"))
        {
            if (obj.isNull("LastUpdateDate"))
                writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
            else    
                writeStringElement(out, strPadding, "LastUpdateDate", formatDateTime(obj.getLastUpdateDate()), lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
        {
            if (obj.isNull("LastUpdateUser"))
                writeNilElement(out, strPadding, "LastUpdateUser", lineSeparator);
            else    
                writeStringElement(out, strPadding, "LastUpdateUser", obj.getLastUpdateUser(), lineSeparator);
        }

        if (fields.contains("Name"))
        {            
            writeStringElement(out, strPadding, "Name", obj.getName(), lineSeparator);
        }

        if (fields.contains("ObjectId"))
        {            
            writeObjectIdElement(out, strPadding, "ObjectId", obj.getObjectId(), lineSeparator);
        }

        if (fields.contains("Type"))
        {            
            // Type is unboxed with intValue() and written as a plain int.
            writeIntElement(out, strPadding, "Type", obj.getType().intValue(), lineSeparator);
        }

        if (fields.contains("UserName"))
        {
            if (obj.isNull("UserName"))
                writeNilElement(out, strPadding, "UserName", lineSeparator);
            else    
                writeStringElement(out, strPadding, "UserName", obj.getUserName(), lineSeparator);
        }

        if (fields.contains("UserObjectId"))
        {
            // Unlike ObjectId, UserObjectId is checked with isNull first and falls back to a nil
            // element.
            if (obj.isNull("UserObjectId"))
                writeNilElement(out, strPadding, "UserObjectId", lineSeparator);
            else    
                writeObjectIdElement(out, strPadding, "UserObjectId", obj.getUserObjectId(), lineSeparator);
        }

    }

    /**
     * Twelve names, in the same order as the blocks in writeBusinessObject. Adding a field takes
     * both an entry here and a block there.
     */
    private static final String[] projectPortfolioFieldNames = new String[]
                    {
                        "CreateDate"  , 
                        "CreateUser"  , 
                        "Description"  , 
                        "IncludeClosedProjects", 
                        "IncludeWhatIfProjects", 
                        "LastUpdateDate"  , 
                        "LastUpdateUser"  , 
                        "Name"  , 
                        "ObjectId"  , 
                        "Type", 
                        "UserName"  , 
                        "UserObjectId"  
                    };

    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // A fresh HashSet on every call, so changing the returned set leaves the static table
        // untouched.
        Set<String> fieldNames = new HashSet<String>();
        
        for(int i = 0; i < projectPortfolioFieldNames.length; i++)
            fieldNames.add(projectPortfolioFieldNames[i]);
        
        return fieldNames;
    }
    
    @Override
    protected String[] getIgnoredFields()
    {
        // A new empty array each call, meaning no field is ignored.
        return new String[] {};
    }

}
