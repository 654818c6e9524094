/*
 * Writes a ScheduleOptions business object as XML child elements, one for each requested field, by
 * overriding hooks of the same-named exporter in the objects package. writeBusinessObject walks 24
 * field blocks in a fixed order, so the order of the output never depends on the requested set.
 * Each block picks a writer by the value's kind (text, date, boolean, int, duration or ObjectId),
 * and most blocks write a nil element when the field is unset. getSupportedFields exposes the same
 * 24 names from a static table, and getIgnoredFields excludes none. Unlike the other exporters
 * shown, this class does not override getObjectId.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ScheduleOptions;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * This class represents the
 * ScheduleOptionsExporter including business object functionalities.
 * 
 */
public class ScheduleOptionsExporter extends com.pelsavia.integration.client.xml.exporter.objects.ScheduleOptionsExporter
{
    /**
     * Constructs a new ScheduleOptionsExporter
     * 
     * @param session - an instance of Session
     */
    public ScheduleOptionsExporter(Session session, SpacingCache spacingCache)
    {
        // Passes the session and spacing cache to the superclass unchanged. This class adds only
        // the static name table.
        super(session, spacingCache);
    }

    @Override
    protected String getElementName()
    {
        // The same constant name for every ScheduleOptions object.
        return "ScheduleOptions";
    }

    @Override
    protected void writeBusinessObject(PrintStream out, BusinessObject bo,
        Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // bo must be a ScheduleOptions, or the cast throws ClassCastException. Only names present
        // in fields produce output, and always in the order of the blocks below. For example,
        // fields {"MaximumMultipleFloatPaths", "ComputeTotalFloatType"} writes
        // ComputeTotalFloatType first and then MaximumMultipleFloatPaths, either as its value or
        // as nil if unset.
        ScheduleOptions obj = (ScheduleOptions)bo;

        if (fields.contains("CalculateFloatBasedOnFinishDate"))
        {
            // Boolean options use the same pattern throughout: a nil element when isNull reports
            // the field unset, otherwise writeBooleanElement with the getter's value.
            if (obj.isNull("CalculateFloatBasedOnFinishDate"))
                writeNilElement(out, strPadding, "CalculateFloatBasedOnFinishDate", lineSeparator);
            else    
                writeBooleanElement(out, strPadding, "CalculateFloatBasedOnFinishDate", obj.getCalculateFloatBasedOnFinishDate(), lineSeparator);
        }

        if (fields.contains("ComputeTotalFloatType"))
        {            
            // ComputeTotalFloatType has no nil branch. The getter's result is unboxed with
            // intValue() and written as an int.
            writeIntElement(out, strPadding, "ComputeTotalFloatType", obj.getComputeTotalFloatType().intValue(), lineSeparator);
        }

        if (fields.contains("CreateDate"))
        {
            // Dates are turned into text by formatDateTime before being written, and an unset date
            // becomes a nil element.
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

        if (fields.contains("CriticalActivityFloatThreshold"))
        {
            // The threshold goes through writeDurationElement, the only duration-typed field in
            // this exporter.
            if (obj.isNull("CriticalActivityFloatThreshold"))
                writeNilElement(out, strPadding, "CriticalActivityFloatThreshold", lineSeparator);
            else    
                writeDurationElement(out, strPadding, "CriticalActivityFloatThreshold", obj.getCriticalActivityFloatThreshold(), lineSeparator);
        }

        if (fields.contains("CriticalActivityPathType"))
        {            
            // CriticalActivityPathType, like ComputeTotalFloatType, has no nil branch and is
            // unboxed with intValue().
            writeIntElement(out, strPadding, "CriticalActivityPathType", obj.getCriticalActivityPathType().intValue(), lineSeparator);
        }

        if (fields.contains("IgnoreOtherProjectRelationships"))
        {
            if (obj.isNull("IgnoreOtherProjectRelationships"))
                writeNilElement(out, strPadding, "IgnoreOtherProjectRelationships", lineSeparator);
            else    
                writeBooleanElement(out, strPadding, "IgnoreOtherProjectRelationships", obj.getIgnoreOtherProjectRelationships(), lineSeparator);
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

        if (fields.contains("LevelResourcesDuringScheduling"))
        {
            if (obj.isNull("LevelResourcesDuringScheduling"))
                writeNilElement(out, strPadding, "LevelResourcesDuringScheduling", lineSeparator);
            else    
                writeBooleanElement(out, strPadding, "LevelResourcesDuringScheduling", obj.getLevelResourcesDuringScheduling(), lineSeparator);
        }

        if (fields.contains("MakeOpenEndedActivitiesCritical"))
        {
            if (obj.isNull("MakeOpenEndedActivitiesCritical"))
                writeNilElement(out, strPadding, "MakeOpenEndedActivitiesCritical", lineSeparator);
            else    
                writeBooleanElement(out, strPadding, "MakeOpenEndedActivitiesCritical", obj.getMakeOpenEndedActivitiesCritical(), lineSeparator);
        }

        if (fields.contains("MaximumMultipleFloatPaths"))
        {
            // This field uses writeIntElement2 and passes the getter's result as it is, without
            // the intValue() call used for the other int fields.
            if (obj.isNull("MaximumMultipleFloatPaths"))
                writeNilElement(out, strPadding, "MaximumMultipleFloatPaths", lineSeparator);
            else    
                writeIntElement2(out, strPadding, "MaximumMultipleFloatPaths", obj.getMaximumMultipleFloatPaths(), lineSeparator);
        }

        if (fields.contains("MultipleFloatPathsEnabled"))
        {
            if (obj.isNull("MultipleFloatPathsEnabled"))
                writeNilElement(out, strPadding, "MultipleFloatPathsEnabled", lineSeparator);
            else    
                writeBooleanElement(out, strPadding, "MultipleFloatPathsEnabled", obj.getMultipleFloatPathsEnabled(), lineSeparator);
        }

        if (fields.contains("MultipleFloatPathsEndingActivityObjectId"))
        {
            // An ObjectId field that does get a nil check here, unlike ObjectId fields that are
            // written unconditionally.
            if (obj.isNull("MultipleFloatPathsEndingActivityObjectId"))
                writeNilElement(out, strPadding, "MultipleFloatPathsEndingActivityObjectId", lineSeparator);
            else    
                writeObjectIdElement(out, strPadding, "MultipleFloatPathsEndingActivityObjectId", obj.getMultipleFloatPathsEndingActivityObjectId(), lineSeparator);
        }

        if (fields.contains("MultipleFloatPathsUseTotalFloat"))
        {
            if (obj.isNull("MultipleFloatPathsUseTotalFloat"))
                writeNilElement(out, strPadding, "MultipleFloatPathsUseTotalFloat", lineSeparator);
            else    
                writeBooleanElement(out, strPadding, "MultipleFloatPathsUseTotalFloat", obj.getMultipleFloatPathsUseTotalFloat(), lineSeparator);
        }

        if (fields.contains("OutOfSequenceScheduleType"))
        {
            // The isNull check comes first, so intValue() is called only on the branch where the
            // field is set.
            if (obj.isNull("OutOfSequenceScheduleType"))
                writeNilElement(out, strPadding, "OutOfSequenceScheduleType", lineSeparator);
            else    
                writeIntElement(out, strPadding, "OutOfSequenceScheduleType", obj.getOutOfSequenceScheduleType().intValue(), lineSeparator);
        }

        if (fields.contains("ProjectId"))
        {
            // The project reference is written both as its id text here and as ProjectObjectId
            // below, and each is emitted only if requested.
            if (obj.isNull("ProjectId"))
                writeNilElement(out, strPadding, "ProjectId", lineSeparator);
            else    
                writeStringElement(out, strPadding, "ProjectId", obj.getProjectId(), lineSeparator);
        }

        if (fields.contains("ProjectObjectId"))
        {
            if (obj.isNull("ProjectObjectId"))
                writeNilElement(out, strPadding, "ProjectObjectId", lineSeparator);
            else    
                writeObjectIdElement(out, strPadding, "ProjectObjectId", obj.getProjectObjectId(), lineSeparator);
        }

        if (fields.contains("RecalculateResourceCosts"))
        {
            if (obj.isNull("RecalculateResourceCosts"))
                writeNilElement(out, strPadding, "RecalculateResourceCosts", lineSeparator);
            else    
                writeBooleanElement(out, strPadding, "RecalculateResourceCosts", obj.getRecalculateResourceCosts(), lineSeparator);
        }

        if (fields.contains("RelationshipLagCalendar"))
        {            
            // RelationshipLagCalendar has no nil branch. Its value is unboxed with intValue()
            // whenever the field is requested.
            writeIntElement(out, strPadding, "RelationshipLagCalendar", obj.getRelationshipLagCalendar().intValue(), lineSeparator);
        }
        if (fields.contains("StartToStartLagCalculationType"))
        {   
            // Although its name ends in Type, this field is written with writeBooleanElement, so
            // it appears as a boolean and not as an int like the other Type fields.
            if (obj.isNull("StartToStartLagCalculationType"))
                writeNilElement(out, strPadding, "StartToStartLagCalculationType", lineSeparator);
            else
                writeBooleanElement(out, strPadding, "StartToStartLagCalculationType", obj.getStartToStartLagCalculationType(), lineSeparator);
        }

        if (fields.contains("UseExpectedFinishDates"))
        {
            if (obj.isNull("UseExpectedFinishDates"))
                writeNilElement(out, strPadding, "UseExpectedFinishDates", lineSeparator);
            else    
                writeBooleanElement(out, strPadding, "UseExpectedFinishDates", obj.getUseExpectedFinishDates(), lineSeparator);
        }

        if (fields.contains("UserName"))
        {
            // The user fields at the end follow the nil-or-value pattern, with UserObjectId going
            // through writeObjectIdElement.
            if (obj.isNull("UserName"))
                writeNilElement(out, strPadding, "UserName", lineSeparator);
            else    
                writeStringElement(out, strPadding, "UserName", obj.getUserName(), lineSeparator);
        }

        if (fields.contains("UserObjectId"))
        {
            if (obj.isNull("UserObjectId"))
                writeNilElement(out, strPadding, "UserObjectId", lineSeparator);
            else    
                writeObjectIdElement(out, strPadding, "UserObjectId", obj.getUserObjectId(), lineSeparator);
        }

    }

    /**
     * Twenty-four names in the same order as the blocks in writeBusinessObject. Adding a field
     * needs both an entry here and a matching block there. A name listed here without a block
     * would be reported as supported but never written.
     */
    private static final String[] scheduleOptionFieldNames = new String[]
                    {
                        "CalculateFloatBasedOnFinishDate", 
                        "ComputeTotalFloatType", 
                        "CreateDate"  , 
                        "CreateUser"  , 
                        "CriticalActivityFloatThreshold", 
                        "CriticalActivityPathType", 
                        "IgnoreOtherProjectRelationships", 
                        "LastUpdateDate"  , 
                        "LastUpdateUser"  , 
                        "LevelResourcesDuringScheduling", 
                        "MakeOpenEndedActivitiesCritical", 
                        "MaximumMultipleFloatPaths", 
                        "MultipleFloatPathsEnabled", 
                        "MultipleFloatPathsEndingActivityObjectId", 
                        "MultipleFloatPathsUseTotalFloat", 
                        "OutOfSequenceScheduleType", 
                        "ProjectId"  , 
                        "ProjectObjectId"  , 
                        "RecalculateResourceCosts", 
                        "RelationshipLagCalendar", 
                        "StartToStartLagCalculationType", 
                        "UseExpectedFinishDates", 
                        "UserName"  , 
                        "UserObjectId"
                    };

    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // A new HashSet on every call, so callers cannot change the static table or affect one
        // another through the returned set.
        Set<String> fieldNames = new HashSet<String>();
        
        for(int i = 0; i < scheduleOptionFieldNames.length; i++)
            fieldNames.add(scheduleOptionFieldNames[i]);
        
        return fieldNames;
    }
    
    @Override
    protected String[] getIgnoredFields()
    {
        // A new empty array each time, so nothing is excluded for this type.
        return new String[] {};
    }

}
