/*
 * Writes chosen fields of an ActivityPeriodActual business object as XML child elements, on top of
 * a base exporter built from a Session and a SpacingCache. exportFields casts the object, then
 * checks a fixed list of field names in one set order and writes an element for each name the
 * caller's set contains. Names outside that list are passed over without error. Fields the object
 * can mark null get a nil element in place of a value, and both date fields go through
 * processXMLDate first. EXPORT_FIELDS feeds both getFields and getFieldsSet, so passing
 * getFieldsSet to exportFields writes all nineteen fields.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityPeriodActual;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ActivityPeriodActualBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityPeriodActualExporter extends ActivityPeriodActualBaseExporter
{
    /**
     * Name returned by getBOName; it matches the simple name of the business object class this
     * exporter casts to.
     */
    private static final String BONAME = "ActivityPeriodActual";

    /**
     * Adds no state of its own; the session and spacing cache go straight to the base exporter.
     */
    public ActivityPeriodActualExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * The cast throws ClassCastException if a different business object type is passed, so callers
     * must hand this exporter only ActivityPeriodActual instances.
     */
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        ActivityPeriodActual activityperiodactual = (ActivityPeriodActual)bo;
        return activityperiodactual.getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Output order is fixed by the order of the branches below, not by how the fields set
     * iterates. For example, fields {"WBSObjectId", "CreateUser"} with a null WBSObjectId writes a
     * CreateUser element, then a nil WBSObjectId element, and nothing else. An empty set writes
     * nothing.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding) throws ServerException,
                                                          NetworkException,
                                                          BusinessObjectException
    {
        // Add each field to XML document if it is necessary
        ActivityPeriodActual activityperiodactual = (ActivityPeriodActual)bo;

        // Written without an isNull check, so the getter's value goes to writeElement as returned.
        if (fields.contains("ActivityObjectId"))
        {
            writeElement(ps, strPadding, "ActivityObjectId", activityperiodactual.getActivityObjectId(), m_sLineSeparator);
        }
        if (fields.contains("ActualExpenseCost"))
        {
            // The isNull key must be spelled exactly like the element name; a mismatch would test
            // a different field than the one being written.
            if (activityperiodactual.isNull("ActualExpenseCost"))
            {
                 writeNilElement(ps, strPadding, "ActualExpenseCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "ActualExpenseCost", activityperiodactual.getActualExpenseCost(), m_sLineSeparator);
            }
        }
        if (fields.contains("ActualLaborCost"))
        {
            if (activityperiodactual.isNull("ActualLaborCost"))
            {
                 writeNilElement(ps, strPadding, "ActualLaborCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "ActualLaborCost", activityperiodactual.getActualLaborCost(), m_sLineSeparator);
            }
        }
        if (fields.contains("ActualLaborUnits"))
        {
            if (activityperiodactual.isNull("ActualLaborUnits"))
            {
                 writeNilElement(ps, strPadding, "ActualLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "ActualLaborUnits", activityperiodactual.getActualLaborUnits(), m_sLineSeparator);
            }
        }
        if (fields.contains("ActualMaterialCost"))
        {
            if (activityperiodactual.isNull("ActualMaterialCost"))
            {
                 writeNilElement(ps, strPadding, "ActualMaterialCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "ActualMaterialCost", activityperiodactual.getActualMaterialCost(), m_sLineSeparator);
            }
        }
        if (fields.contains("ActualNonLaborCost"))
        {
            if (activityperiodactual.isNull("ActualNonLaborCost"))
            {
                 writeNilElement(ps, strPadding, "ActualNonLaborCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "ActualNonLaborCost", activityperiodactual.getActualNonLaborCost(), m_sLineSeparator);
            }
        }
        if (fields.contains("ActualNonLaborUnits"))
        {
            if (activityperiodactual.isNull("ActualNonLaborUnits"))
            {
                 writeNilElement(ps, strPadding, "ActualNonLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "ActualNonLaborUnits", activityperiodactual.getActualNonLaborUnits(), m_sLineSeparator);
            }
        }
        // A null date takes the nil branch, so processXMLDate only ever receives a date the object
        // reports as set.
        if (fields.contains("CreateDate"))
        {
            if (activityperiodactual.isNull("CreateDate"))
            {
                 writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(activityperiodactual.getCreateDate()), m_sLineSeparator);
            }
        }
        // User names, like the object ids and IsBaseline, have no isNull check here, so these
        // elements are always written when requested.
        if (fields.contains("CreateUser"))
        {
            writeElement(ps, strPadding, "CreateUser", activityperiodactual.getCreateUser(), m_sLineSeparator);
        }
        if (fields.contains("EarnedValueCost"))
        {
            if (activityperiodactual.isNull("EarnedValueCost"))
            {
                 writeNilElement(ps, strPadding, "EarnedValueCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "EarnedValueCost", activityperiodactual.getEarnedValueCost(), m_sLineSeparator);
            }
        }
        if (fields.contains("EarnedValueLaborUnits"))
        {
            if (activityperiodactual.isNull("EarnedValueLaborUnits"))
            {
                 writeNilElement(ps, strPadding, "EarnedValueLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "EarnedValueLaborUnits", activityperiodactual.getEarnedValueLaborUnits(), m_sLineSeparator);
            }
        }
        // FinancialPeriodObjectId is written directly, unlike WBSObjectId below, which can come
        // out as a nil element.
        if (fields.contains("FinancialPeriodObjectId"))
        {
            writeElement(ps, strPadding, "FinancialPeriodObjectId", activityperiodactual.getFinancialPeriodObjectId(), m_sLineSeparator);
        }
        if (fields.contains("IsBaseline"))
        {
            writeElement(ps, strPadding, "IsBaseline", activityperiodactual.getIsBaseline(), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (activityperiodactual.isNull("LastUpdateDate"))
            {
                 writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(activityperiodactual.getLastUpdateDate()), m_sLineSeparator);
            }
        }
        if (fields.contains("LastUpdateUser"))
        {
            writeElement(ps, strPadding, "LastUpdateUser", activityperiodactual.getLastUpdateUser(), m_sLineSeparator);
        }
        if (fields.contains("PlannedValueCost"))
        {
            if (activityperiodactual.isNull("PlannedValueCost"))
            {
                 writeNilElement(ps, strPadding, "PlannedValueCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "PlannedValueCost", activityperiodactual.getPlannedValueCost(), m_sLineSeparator);
            }
        }
        if (fields.contains("PlannedValueLaborUnits"))
        {
            if (activityperiodactual.isNull("PlannedValueLaborUnits"))
            {
                 writeNilElement(ps, strPadding, "PlannedValueLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "PlannedValueLaborUnits", activityperiodactual.getPlannedValueLaborUnits(), m_sLineSeparator);
            }
        }
        if (fields.contains("ProjectObjectId"))
        {
            writeElement(ps, strPadding, "ProjectObjectId", activityperiodactual.getProjectObjectId(), m_sLineSeparator);
        }
        // The last branch; a requested name that has no branch anywhere above is silently skipped.
        if (fields.contains("WBSObjectId"))
        {
            if (activityperiodactual.isNull("WBSObjectId"))
            {
                 writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "WBSObjectId", activityperiodactual.getWBSObjectId(), m_sLineSeparator);
            }
        }
    }

    /**
     * Holds the nineteen names in the same order as the branches in exportFields. Adding a field
     * needs both an entry here and a branch there, or it is either never offered or never written.
     */
    private static final String EXPORT_FIELDS[] =
    {
        "ActivityObjectId",   "ActualExpenseCost",   "ActualLaborCost",   "ActualLaborUnits",   "ActualMaterialCost",   "ActualNonLaborCost",   "ActualNonLaborUnits",   "CreateDate",   "CreateUser",   "EarnedValueCost",   "EarnedValueLaborUnits",   "FinancialPeriodObjectId",   "IsBaseline",   "LastUpdateDate",   "LastUpdateUser",   "PlannedValueCost",   "PlannedValueLaborUnits",   "ProjectObjectId",   "WBSObjectId"
    };

    /**
     * Returns a fresh copy, so a caller that edits the returned array cannot change the shared
     * static list.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a new HashSet on each call; this set handed to exportFields selects every field, and
     * callers may modify it freely.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for(int i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }

    /**
     * Returns a new empty array, meaning nothing is excluded for this type.
     */
    protected String[] getIgnoredFields() 
    { 
        // No fields are ignored for this business object
        return new String[] { };    
    }    

}
