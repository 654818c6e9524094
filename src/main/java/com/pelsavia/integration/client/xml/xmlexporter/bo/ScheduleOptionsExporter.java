/*
 * Writes a ScheduleOptions business object as XML child elements, one per requested field.
 * exportFields walks a fixed chain of checks against the caller's field set, so elements come out
 * in the order of that chain, not the set's order. Each field is written in one of four ways: a
 * nil element when isNull reports null, a date passed through processXMLDate, an enum's
 * description text, or the raw getter value. EXPORT_FIELDS holds the same 24 names as the chain,
 * and getFields and getFieldsSet give them out as a fresh array or a fresh set.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ScheduleOptions;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ScheduleOptionsBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Only the constructor, the field-writing logic and the field lists are defined here; the rest of
 * the export behaviour comes from ScheduleOptionsBaseExporter.
 */
public class ScheduleOptionsExporter extends ScheduleOptionsBaseExporter
{
    /**
     * Both arguments are handed to the base constructor unchanged, with no checks of its own.
     */
    public ScheduleOptionsExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    /**
     * Returns the constant "ScheduleOptions" held in BONAME.
     */
    protected String getBOName()
    {
        return BONAME;
    }
    /**
     * The cast throws ClassCastException if bo is not a ScheduleOptions. Any name in fields that
     * matches no check below is ignored, and an empty set writes nothing.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
    {

        //WHY:       This method is used to export all the fields
        //            for the ScheduleOptions business object in xml format


        ScheduleOptions scheduleoptions = (ScheduleOptions) bo;

        // isNull is asked before the getter, so a null value gives a nil element and the getter is
        // never called for it.
        if (fields.contains("CalculateFloatBasedOnFinishDate"))
        {
            if (scheduleoptions.isNull("CalculateFloatBasedOnFinishDate"))
                writeNilElement(ps, strPadding, "CalculateFloatBasedOnFinishDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CalculateFloatBasedOnFinishDate", scheduleoptions.getCalculateFloatBasedOnFinishDate(), m_sLineSeparator);
        }
        // Enum fields have no nil branch; the enum's getDescription text is what gets written,
        // through writeEnumElement rather than writeElement.
        if (fields.contains("ComputeTotalFloatType"))
        {
            writeEnumElement(ps, strPadding, "ComputeTotalFloatType", scheduleoptions.getComputeTotalFloatType().getDescription(), m_sLineSeparator);
        }
        // The date is passed through processXMLDate before it is written, unlike the non-date
        // values.
        if (fields.contains("CreateDate"))
        {
            if (scheduleoptions.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate(scheduleoptions.getCreateDate()), m_sLineSeparator);
        }
        // This user-name style field is written straight from its getter with no isNull check.
        if (fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", scheduleoptions.getCreateUser(), m_sLineSeparator);
        if (fields.contains("CriticalActivityFloatThreshold"))
        {
            if (scheduleoptions.isNull("CriticalActivityFloatThreshold"))
                writeNilElement(ps, strPadding, "CriticalActivityFloatThreshold", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CriticalActivityFloatThreshold", scheduleoptions.getCriticalActivityFloatThreshold(), m_sLineSeparator);
        }
        if (fields.contains("CriticalActivityPathType"))
        {
            writeEnumElement(ps, strPadding, "CriticalActivityPathType", scheduleoptions.getCriticalActivityPathType().getDescription(), m_sLineSeparator);
        }
        if (fields.contains("IgnoreOtherProjectRelationships"))
        {
            if (scheduleoptions.isNull("IgnoreOtherProjectRelationships"))
                writeNilElement(ps, strPadding, "IgnoreOtherProjectRelationships", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "IgnoreOtherProjectRelationships", scheduleoptions.getIgnoreOtherProjectRelationships(), m_sLineSeparator);
        }
        // Uses the same date handling as CreateDate: nil when null, otherwise processXMLDate.
        if (fields.contains("LastUpdateDate"))
        {
            if (scheduleoptions.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(scheduleoptions.getLastUpdateDate()), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", scheduleoptions.getLastUpdateUser(), m_sLineSeparator);
        if (fields.contains("LevelResourcesDuringScheduling"))
        {
            if (scheduleoptions.isNull("LevelResourcesDuringScheduling"))
                writeNilElement(ps, strPadding, "LevelResourcesDuringScheduling", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LevelResourcesDuringScheduling", scheduleoptions.getLevelResourcesDuringScheduling(), m_sLineSeparator);
        }
        if (fields.contains("MakeOpenEndedActivitiesCritical"))
        {
            if (scheduleoptions.isNull("MakeOpenEndedActivitiesCritical"))
                writeNilElement(ps, strPadding, "MakeOpenEndedActivitiesCritical", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "MakeOpenEndedActivitiesCritical", scheduleoptions.getMakeOpenEndedActivitiesCritical(), m_sLineSeparator);
        }
        if (fields.contains("MaximumMultipleFloatPaths"))
        {
            if (scheduleoptions.isNull("MaximumMultipleFloatPaths"))
                writeNilElement(ps, strPadding, "MaximumMultipleFloatPaths", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "MaximumMultipleFloatPaths", scheduleoptions.getMaximumMultipleFloatPaths(), m_sLineSeparator);
        }
        if (fields.contains("MultipleFloatPathsEnabled"))
        {
            if (scheduleoptions.isNull("MultipleFloatPathsEnabled"))
                writeNilElement(ps, strPadding, "MultipleFloatPathsEnabled", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "MultipleFloatPathsEnabled", scheduleoptions.getMultipleFloatPathsEnabled(), m_sLineSeparator);
        }
        if (fields.contains("MultipleFloatPathsEndingActivityObjectId"))
        {
            if (scheduleoptions.isNull("MultipleFloatPathsEndingActivityObjectId"))
                writeNilElement(ps, strPadding, "MultipleFloatPathsEndingActivityObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "MultipleFloatPathsEndingActivityObjectId", scheduleoptions.getMultipleFloatPathsEndingActivityObjectId(), m_sLineSeparator);
        }
        if (fields.contains("MultipleFloatPathsUseTotalFloat"))
        {
            if (scheduleoptions.isNull("MultipleFloatPathsUseTotalFloat"))
                writeNilElement(ps, strPadding, "MultipleFloatPathsUseTotalFloat", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "MultipleFloatPathsUseTotalFloat", scheduleoptions.getMultipleFloatPathsUseTotalFloat(), m_sLineSeparator);
        }
        // Another enum field written by its description, with no nil branch.
        if (fields.contains("OutOfSequenceScheduleType"))
        {
            writeEnumElement(ps, strPadding, "OutOfSequenceScheduleType", scheduleoptions.getOutOfSequenceScheduleType().getDescription(), m_sLineSeparator);
        }
        // ProjectId is written directly. ProjectObjectId below is checked with isNull first.
        if (fields.contains("ProjectId"))
            writeElement(ps, strPadding, "ProjectId", scheduleoptions.getProjectId(), m_sLineSeparator);
        if (fields.contains("ProjectObjectId"))
        {
            if (scheduleoptions.isNull("ProjectObjectId"))
                writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ProjectObjectId", scheduleoptions.getProjectObjectId(), m_sLineSeparator);
        }
        if (fields.contains("RecalculateResourceCosts"))
        {
            if (scheduleoptions.isNull("RecalculateResourceCosts"))
                writeNilElement(ps, strPadding, "RecalculateResourceCosts", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RecalculateResourceCosts", scheduleoptions.getRecalculateResourceCosts(), m_sLineSeparator);
        }
        // RelationshipLagCalendar is the last of the four enum fields written through
        // writeEnumElement.
        if (fields.contains("RelationshipLagCalendar"))
        {
            writeEnumElement(ps, strPadding, "RelationshipLagCalendar", scheduleoptions.getRelationshipLagCalendar().getDescription(), m_sLineSeparator);
        }
        // Despite its name, this field is not treated as an enum: it gets the isNull check and a
        // plain writeElement.
        if (fields.contains("StartToStartLagCalculationType"))
        {
            if (scheduleoptions.isNull("StartToStartLagCalculationType"))
                writeNilElement(ps, strPadding, "StartToStartLagCalculationType", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "StartToStartLagCalculationType", scheduleoptions.getStartToStartLagCalculationType(), m_sLineSeparator);
        }
        if (fields.contains("UseExpectedFinishDates"))
        {
            if (scheduleoptions.isNull("UseExpectedFinishDates"))
                writeNilElement(ps, strPadding, "UseExpectedFinishDates", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "UseExpectedFinishDates", scheduleoptions.getUseExpectedFinishDates(), m_sLineSeparator);
        }
        // UserName has no nil branch, while UserObjectId after it does.
        if (fields.contains("UserName"))
            writeElement(ps, strPadding, "UserName", scheduleoptions.getUserName(), m_sLineSeparator);
        if (fields.contains("UserObjectId"))
        {
            if (scheduleoptions.isNull("UserObjectId"))
                writeNilElement(ps, strPadding, "UserObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "UserObjectId", scheduleoptions.getUserObjectId(), m_sLineSeparator);
        }
    }
    /**
     * Lists all 24 names, in the same alphabetical order as the checks in exportFields. A new
     * field needs both an entry here and a branch there, or it is either never offered or never
     * written.
     */
    private static final String[] EXPORT_FIELDS =
    {
            "CalculateFloatBasedOnFinishDate",
            "ComputeTotalFloatType",
            "CreateDate",
            "CreateUser",
            "CriticalActivityFloatThreshold",
            "CriticalActivityPathType",
            "IgnoreOtherProjectRelationships",
            "LastUpdateDate",
            "LastUpdateUser",
            "LevelResourcesDuringScheduling",
            "MakeOpenEndedActivitiesCritical",
            "MaximumMultipleFloatPaths",
            "MultipleFloatPathsEnabled",
            "MultipleFloatPathsEndingActivityObjectId",
            "MultipleFloatPathsUseTotalFloat",
            "OutOfSequenceScheduleType",
            "ProjectId",
            "ProjectObjectId",
            "RecalculateResourceCosts",
            "RelationshipLagCalendar",
            "StartToStartLagCalculationType",
            "UseExpectedFinishDates",
            "UserName",
            "UserObjectId"
    };

    /**
     * Hands back a copy, so a caller changing the result cannot alter the shared static array.
     */
    public String[] getFields()
    {

        //WHY:       This method will give us the list of
        //            fields needed to be exported for the ScheduleOptions
        //            business object in xml format

        int iNumFields = EXPORT_FIELDS.length;
        // Sized from EXPORT_FIELDS.length, so the copy always has 24 slots, all filled by the copy
        // below.
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
    /**
     * Builds a new HashSet on every call. Passing the result to exportFields writes all 24
     * elements, since every name matches a check there.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {

        //WHY:       This method will give us the list of
        //            fields needed to be exported for the ScheduleOptions
        //            business object in xml format

            Set<String> hs = new HashSet<String>();

            // Adds each name once; the names are distinct, so the set ends with 24 entries.
            for(int i=0; i< EXPORT_FIELDS.length; i++)
            {
                 hs.add(EXPORT_FIELDS[i]);
            }
            return hs;
    }
    /**
     * No field is excluded for this object; a new empty array is returned on each call.
     */
    protected String[] getIgnoredFields()
    {

        //WHY:       This method will give us the list of
        //            fields of the business object that we
        //            might ignore while exporting the data in
        //            xml format

        String[] ignoredFields = {};
        return ignoredFields;
    }
    /**
     * The object name returned by getBOName.
     */
    private static final String BONAME = "ScheduleOptions";
}
