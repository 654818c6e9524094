/*
 * Writes WBSMilestone business objects as XML, overriding the hooks of the same-named exporter in
 * the objects package. writeBusinessObject casts the object once, then for each of the fifteen
 * supported names in fixed alphabetical order writes an element only if the caller requested that
 * name. Value types choose the writer: booleans, an int through writeIntElement2, a double for
 * Weight, object ids, and strings, with dates first formatted by formatDateTime. Nullable fields
 * become nil elements, and getSupportedFields returns a copy of the columns array that names the
 * same fifteen fields.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class WBSMilestoneExporter extends com.pelsavia.integration.client.xml.exporter.objects.WBSMilestoneExporter
{
    public WBSMilestoneExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // An object that is not a WBSMilestone makes this unchecked cast throw ClassCastException.
        return ((WBSMilestone)bo).getObjectId();
    }
    
    @Override
    protected String getElementName()
    {
        return "WBSMilestone";
    }
    
    @Override
    protected void writeBusinessObject(PrintStream ps, 
        BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The single cast here is shared by all the field blocks below.
        WBSMilestone wbsmilestone =
            (WBSMilestone)bo;

        // Output order is fixed by the order of the blocks. For example, fields {"Weight", "Name",
        // "IsBaseline"} writes IsBaseline, then Name, then Weight. An empty set writes no child
        // elements.
        if (fields.contains("CreateDate")) 
        {
            if (wbsmilestone.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "CreateDate", formatDateTime(wbsmilestone.getCreateDate()), lineSeparator);
        }
        if (fields.contains("CreateUser")) 
        {
            if (wbsmilestone.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "CreateUser", wbsmilestone.getCreateUser(), lineSeparator);
        }
        if (fields.contains("IsBaseline")) 
        {
            // IsBaseline and IsCompleted have no isNull branch, so their getters' values go
            // straight to writeBooleanElement.
            writeBooleanElement(ps, strPadding, 
                "IsBaseline", wbsmilestone.getIsBaseline(), lineSeparator);
        }
        if (fields.contains("IsCompleted")) 
        {
            writeBooleanElement(ps, strPadding, 
                "IsCompleted", wbsmilestone.getIsCompleted(), lineSeparator);
        }
        if (fields.contains("LastUpdateDate")) 
        {
            if (wbsmilestone.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "LastUpdateDate", formatDateTime(wbsmilestone.getLastUpdateDate()), lineSeparator);
        }
        if (fields.contains("LastUpdateUser")) 
        {
            if (wbsmilestone.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "LastUpdateUser", wbsmilestone.getLastUpdateUser(), lineSeparator);
        }
        if (fields.contains("Name")) 
        {
            writeStringElement(ps, strPadding, 
                "Name", wbsmilestone.getName(), lineSeparator);
        }
        if (fields.contains("ObjectId")) 
        {
            writeObjectIdElement(ps, strPadding, 
                "ObjectId", wbsmilestone.getObjectId(), lineSeparator);
        }
        if (fields.contains("ProjectId")) 
        {
            // ProjectId can be nil, while ProjectObjectId below is written without a null check.
            if (wbsmilestone.isNull("ProjectId"))
                writeNilElement(ps, strPadding, "ProjectId", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "ProjectId", wbsmilestone.getProjectId(), lineSeparator);
        }
        if (fields.contains("ProjectObjectId")) 
        {
            writeObjectIdElement(ps, strPadding, 
                "ProjectObjectId", wbsmilestone.getProjectObjectId(), lineSeparator);
        }
        if (fields.contains("SequenceNumber")) 
        {
            // SequenceNumber goes through writeIntElement2 with no isNull branch.
            writeIntElement2(ps, strPadding, 
                "SequenceNumber", wbsmilestone.getSequenceNumber(), lineSeparator);
        }
        if (fields.contains("WBSCode")) 
        {
            if (wbsmilestone.isNull("WBSCode"))
                writeNilElement(ps, strPadding, "WBSCode", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "WBSCode", wbsmilestone.getWBSCode(), lineSeparator);
        }
        if (fields.contains("WBSName")) 
        {
            if (wbsmilestone.isNull("WBSName"))
                writeNilElement(ps, strPadding, "WBSName", lineSeparator);
            else
                writeStringElement(ps, strPadding, 
                    "WBSName", wbsmilestone.getWBSName(), lineSeparator);
        }
        if (fields.contains("WBSObjectId")) 
        {
            // WBSObjectId is nil-checked, unlike ObjectId and ProjectObjectId, so a null link
            // still produces a nil element.
            if (wbsmilestone.isNull("WBSObjectId"))
                writeNilElement(ps, strPadding, "WBSObjectId", lineSeparator);
            else
                writeObjectIdElement(ps, strPadding, 
                    "WBSObjectId", wbsmilestone.getWBSObjectId(), lineSeparator);
        }
        if (fields.contains("Weight")) 
        {
            // A null Weight becomes a nil element. Otherwise the double writer formats it.
            if (wbsmilestone.isNull("Weight"))
                writeNilElement(ps, strPadding, "Weight", lineSeparator);
            else
                writeDoubleElement(ps, strPadding, 
                    "Weight", wbsmilestone.getWeight(), lineSeparator);
        }
    }
    
    /**
     * These fifteen names mirror the blocks in writeBusinessObject in the same order. A name
     * present in only one of the two places is either reported but never written, or written but
     * never reported.
     */
    private static final String[] columns = 
    { 
        "CreateDate", 
        "CreateUser", 
        "IsBaseline", 
        "IsCompleted", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "Name", 
        "ObjectId", 
        "ProjectId", 
        "ProjectObjectId", 
        "SequenceNumber", 
        "WBSCode", 
        "WBSName", 
        "WBSObjectId", 
        "Weight" 
    };
    
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        // A new set on every call, so callers cannot change columns through it.
        Set<String> hs = new HashSet<String>();
        
        for (int i = 0; i < columns.length; i++)
            hs.add(columns[i]);
        
        return hs;
    }
    
    @Override
    protected String[] getIgnoredFields()
    {
        // No field is ignored. Each call returns a new empty array.
        return new String[0];
    }
}
