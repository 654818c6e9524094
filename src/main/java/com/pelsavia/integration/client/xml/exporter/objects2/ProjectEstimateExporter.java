/*
 * Writes a ProjectEstimate business object as XML child elements by overriding the hooks of the
 * exporter with the same name in the objects package. writeBusinessObject goes through
 * twenty-eight field names in a fixed order and writes only those in the requested set. Each one
 * becomes a unit, int, double, boolean, string, formatted date or object id element, or a nil
 * element when the object reports the field as null. getSupportedFields offers exactly the names
 * in fieldNames, and getIgnoredFields excludes none of them.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectEstimate;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectEstimateExporter extends com.pelsavia.integration.client.xml.exporter.objects.ProjectEstimateExporter
{
    /**
     * Passes both arguments straight to the parent constructor; this class adds no instance
     * fields.
     */
    public ProjectEstimateExporter(Session session, SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }


    /**
     * Casting to ProjectEstimate ties this hook to that type; any other business object throws
     * ClassCastException here.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ProjectEstimate)bo).getObjectId();
    }
    
    
    
    /**
     * The returned string is the element name for each estimate in the output, so it must stay in
     * step with the object type handled.
     */
    @Override
    protected String getElementName()
    {
        return "ProjectEstimate";
    }


    /**
     * Blocks run in the same order as fieldNames, and that order, not the iteration order of
     * fields, sets the element order in the output. For example, fields holding Units and
     * AdjustedUnits writes AdjustedUnits first and Units last. Requested names that match no block
     * are ignored, and an empty set writes nothing.
     */
    @Override
    protected void writeBusinessObject(PrintStream out, BusinessObject bo, Set<String> fields, String padding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ProjectEstimate projectEstimate = (ProjectEstimate)bo;
        // AdjustedUnits and Units both go through writeUnitElement, and only after isNull rules
        // out the nil case.
        if( fields.contains("AdjustedUnits") )
        {
            if( projectEstimate.isNull("AdjustedUnits") )
                writeNilElement(out, padding, "AdjustedUnits", lineSeparator);
            else
                writeUnitElement(out, padding, "AdjustedUnits", projectEstimate.getAdjustedUnits(), lineSeparator);
        }

        // AdjustmentFactor is nil-checked and then written with writeIntElement, unlike the counts
        // further down, which use writeIntElement2.
        if( fields.contains("AdjustmentFactor") )
        {
            if( projectEstimate.isNull("AdjustmentFactor") )
                writeNilElement(out, padding, "AdjustmentFactor", lineSeparator);
            else
                writeIntElement(out, padding, "AdjustmentFactor", projectEstimate.getAdjustmentFactor(), lineSeparator);
        }

        // Applied has no isNull check, so the boolean from getApplied is always written when
        // requested.
        if( fields.contains("Applied") )
            writeBooleanElement(out, padding, "Applied", projectEstimate.getApplied(), lineSeparator);

        // AverageProductivity is the only field here written as a double; a null value still
        // yields a nil element, not a number.
        if( fields.contains("AverageProductivity") )
        {
            if( projectEstimate.isNull("AverageProductivity") )
                writeNilElement(out, padding, "AverageProductivity", lineSeparator);
            else
                writeDoubleElement(out, padding, "AverageProductivity", projectEstimate.getAverageProductivity(), lineSeparator);
        }

        if( fields.contains("CreateDate") )
        {
            if( projectEstimate.isNull("CreateDate") )
                writeNilElement(out, padding, "CreateDate", lineSeparator);
            else
                writeStringElement(out, padding, "CreateDate", formatDateTime(projectEstimate.getCreateDate()), lineSeparator);
        }

        if( fields.contains("CreateUser") )
        {
            if( projectEstimate.isNull("CreateUser") )
                writeNilElement(out, padding, "CreateUser", lineSeparator);
            else
                writeStringElement(out, padding, "CreateUser", projectEstimate.getCreateUser(), lineSeparator);
        }

        // Date follows the same pattern as CreateDate and LastUpdateDate: null gives a nil
        // element, otherwise formatDateTime turns the value into the string that is written.
        if( fields.contains("Date") )
        {
            if( projectEstimate.isNull("Date") )
                writeNilElement(out, padding, "Date", lineSeparator);
            else
                writeStringElement(out, padding, "Date", formatDateTime(projectEstimate.getDate()), lineSeparator);
        }

        // FunctionPointCount, TotalActivities, TotalDegreeOfInfluence and
        // UnadjustedFunctionPointCount all take the nil check and then writeIntElement2.
        if( fields.contains("FunctionPointCount") )
        {
            if( projectEstimate.isNull("FunctionPointCount") )
                writeNilElement(out, padding, "FunctionPointCount", lineSeparator);
            else
                writeIntElement2(out, padding, "FunctionPointCount", projectEstimate.getFunctionPointCount(), lineSeparator);
        }

        // IsBaseline, like Applied, is written straight from its getter with no nil branch.
        if( fields.contains("IsBaseline") )
            writeBooleanElement(out, padding, "IsBaseline", projectEstimate.getIsBaseline(), lineSeparator);

        if( fields.contains("LastUpdateDate") )
        {
            if( projectEstimate.isNull("LastUpdateDate") )
                writeNilElement(out, padding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(out, padding, "LastUpdateDate", formatDateTime(projectEstimate.getLastUpdateDate()), lineSeparator);
        }

        if( fields.contains("LastUpdateUser") )
        {
            if( projectEstimate.isNull("LastUpdateUser") )
                writeNilElement(out, padding, "LastUpdateUser", lineSeparator);
            else
                writeStringElement(out, padding, "LastUpdateUser", projectEstimate.getLastUpdateUser(), lineSeparator);
        }

        // Method is reduced with intValue() and has no nil branch, so the object getMethod returns
        // must be non-null or this line throws.
        if( fields.contains("Method") )
            writeIntElement(out, padding, "Method", projectEstimate.getMethod().intValue(), lineSeparator);

        // Name and ObjectId are written without a nil check, so their getters' values go straight
        // into the output whenever requested.
        if( fields.contains("Name") )
            writeStringElement(out, padding, "Name", projectEstimate.getName(), lineSeparator);

        if( fields.contains("Notes") )
        {
            if( projectEstimate.isNull("Notes") )
                writeNilElement(out, padding, "Notes", lineSeparator);
            else
                writeStringElement(out, padding, "Notes", projectEstimate.getNotes(), lineSeparator);
        }

        if( fields.contains("ObjectId") )
            writeObjectIdElement(out, padding, "ObjectId", projectEstimate.getObjectId(), lineSeparator);

        // ProjectId is nil-checked as a string, while ProjectObjectId below is written as an
        // object id with no nil branch.
        if( fields.contains("ProjectId") )
        {
            if( projectEstimate.isNull("ProjectId") )
                writeNilElement(out, padding, "ProjectId", lineSeparator);
            else
                writeStringElement(out, padding, "ProjectId", projectEstimate.getProjectId(), lineSeparator);
        }

        if( fields.contains("ProjectObjectId") )
            writeObjectIdElement(out, padding, "ProjectObjectId", projectEstimate.getProjectObjectId(), lineSeparator);

        // The three resource fields are each nil-checked separately, so an estimate can export a
        // resource id with a nil name, or the reverse.
        if( fields.contains("ResourceId") )
        {
            if( projectEstimate.isNull("ResourceId") )
                writeNilElement(out, padding, "ResourceId", lineSeparator);
            else
                writeStringElement(out, padding, "ResourceId", projectEstimate.getResourceId(), lineSeparator);
        }

        if( fields.contains("ResourceName") )
        {
            if( projectEstimate.isNull("ResourceName") )
                writeNilElement(out, padding, "ResourceName", lineSeparator);
            else
                writeStringElement(out, padding, "ResourceName", projectEstimate.getResourceName(), lineSeparator);
        }

        if( fields.contains("ResourceObjectId") )
        {
            if( projectEstimate.isNull("ResourceObjectId") )
                writeNilElement(out, padding, "ResourceObjectId", lineSeparator);
            else
                writeObjectIdElement(out, padding, "ResourceObjectId", projectEstimate.getResourceObjectId(), lineSeparator);
        }

        // ResourceType, like Method, is converted with intValue() and written as an int without a
        // nil branch.
        if( fields.contains("ResourceType") )
            writeIntElement(out, padding, "ResourceType", projectEstimate.getResourceType().intValue(), lineSeparator);

        if( fields.contains("TotalActivities") )
        {
            if( projectEstimate.isNull("TotalActivities") )
                writeNilElement(out, padding, "TotalActivities", lineSeparator);
            else
                writeIntElement2(out, padding, "TotalActivities", projectEstimate.getTotalActivities(), lineSeparator);
        }

        if( fields.contains("TotalDegreeOfInfluence") )
        {
            if( projectEstimate.isNull("TotalDegreeOfInfluence") )
                writeNilElement(out, padding, "TotalDegreeOfInfluence", lineSeparator);
            else
                writeIntElement2(out, padding, "TotalDegreeOfInfluence", projectEstimate.getTotalDegreeOfInfluence(), lineSeparator);
        }

        if( fields.contains("UnadjustedFunctionPointCount") )
        {
            if( projectEstimate.isNull("UnadjustedFunctionPointCount") )
                writeNilElement(out, padding, "UnadjustedFunctionPointCount", lineSeparator);
            else
                writeIntElement2(out, padding, "UnadjustedFunctionPointCount", projectEstimate.getUnadjustedFunctionPointCount(), lineSeparator);
        }

        if( fields.contains("Units") )
        {
            if( projectEstimate.isNull("Units") )
                writeNilElement(out, padding, "Units", lineSeparator);
            else
                writeUnitElement(out, padding, "Units", projectEstimate.getUnits(), lineSeparator);
        }

        // Each of the three WBS fields is checked for null on its own, and WBSObjectId is written
        // as an object id rather than a string.
        if( fields.contains("WBSCode") )
        {
            if( projectEstimate.isNull("WBSCode") )
                writeNilElement(out, padding, "WBSCode", lineSeparator);
            else
                writeStringElement(out, padding, "WBSCode", projectEstimate.getWBSCode(), lineSeparator);
        }

        if( fields.contains("WBSName") )
        {
            if( projectEstimate.isNull("WBSName") )
                writeNilElement(out, padding, "WBSName", lineSeparator);
            else
                writeStringElement(out, padding, "WBSName", projectEstimate.getWBSName(), lineSeparator);
        }

        if( fields.contains("WBSObjectId") )
        {
            if( projectEstimate.isNull("WBSObjectId") )
                writeNilElement(out, padding, "WBSObjectId", lineSeparator);
            else
                writeObjectIdElement(out, padding, "WBSObjectId", projectEstimate.getWBSObjectId(), lineSeparator);
        }

    }


    /**
     * There are twenty-eight entries, in the same order as the blocks in writeBusinessObject. A
     * field added to only one of the two places is either offered but never written, or written
     * but never offered.
     */
    private static final String[] fieldNames = {
                                                   "AdjustedUnits",
                                                   "AdjustmentFactor",
                                                   "Applied",
                                                   "AverageProductivity",
                                                   "CreateDate",
                                                   "CreateUser",
                                                   "Date",
                                                   "FunctionPointCount",
                                                   "IsBaseline",
                                                   "LastUpdateDate",
                                                   "LastUpdateUser",
                                                   "Method",
                                                   "Name",
                                                   "Notes",
                                                   "ObjectId",
                                                   "ProjectId",
                                                   "ProjectObjectId",
                                                   "ResourceId",
                                                   "ResourceName",
                                                   "ResourceObjectId",
                                                   "ResourceType",
                                                   "TotalActivities",
                                                   "TotalDegreeOfInfluence",
                                                   "UnadjustedFunctionPointCount",
                                                   "Units",
                                                   "WBSCode",
                                                   "WBSName",
                                                   "WBSObjectId"
                                               };

    /**
     * Copies fieldNames into a new HashSet on each call, so changing the returned set has no
     * effect on the array or on later results.
     */
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        HashSet<String> fieldSet = new HashSet<String>();
        int i;

        for (i=0; i<fieldNames.length; i++)
        {
            fieldSet.add(fieldNames[i]);
        }

        return fieldSet;
    }


    /**
     * Returns a new, empty array, so every supported field stays eligible for export.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        return new String[] {};
    }

}
