/*
 * Writes chosen fields of an ActivityStep business object as XML child elements, on top of a base
 * exporter built from a Session and a SpacingCache. exportFields casts the object and writes, in a
 * fixed order, each listed field the caller's set names. Nullable fields become nil elements, and
 * dates pass through processXMLDate. EXPORT_FIELDS supplies both getFields and getFieldsSet, while
 * getIgnoredFields reports UDFTypesAssigned. The second constructor also hands over a map from
 * object id to that object's UDF values.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ActivityStepBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityStepExporter extends ActivityStepBaseExporter
{
    /**
     * Name returned by getBOName, matching the business object class this exporter casts to.
     */
    private static final String BONAME = "ActivityStep";

    public ActivityStepExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * The map is keyed by ObjectId, and each value is the list of UDFValue entries for that
     * object.
     */
    public ActivityStepExporter(Session session,
                                SpacingCache sc,
                                Map<ObjectId, List<UDFValue>> hmUDFValue)
    {
        // Delegate to the two-argument constructor
        this(session, sc);
        
        /*
         * In order to use the UDFValueMap, we must do this.
         */
        setUDFValueMap(hmUDFValue);
    }
    
    /**
     * Throws ClassCastException for any business object that is not an ActivityStep.
     */
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        ActivityStep activitystep = (ActivityStep)bo;
        return activitystep.getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Elements come out in branch order whatever the set's iteration order. For example, fields
     * {"Weight", "Name"} with a null Weight writes Name and then a nil Weight element; unknown
     * names and an empty set write nothing.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding) throws ServerException,
                                                          NetworkException,
                                                          BusinessObjectException
    {
        // Add each field to XML document if it is necessary
        ActivityStep activitystep = (ActivityStep)bo;

        // ActivityId and ActivityName have no isNull check, so the getter's value is written as
        // returned.
        if (fields.contains("ActivityId"))
        {
            writeElement(ps, strPadding, "ActivityId", activitystep.getActivityId(), m_sLineSeparator);
        }
        if (fields.contains("ActivityName"))
        {
            writeElement(ps, strPadding, "ActivityName", activitystep.getActivityName(), m_sLineSeparator);
        }
        if (fields.contains("ActivityObjectId"))
        {
            writeElement(ps, strPadding, "ActivityObjectId", activitystep.getActivityObjectId(), m_sLineSeparator);
        }
        // Only a set date reaches processXMLDate; a null one takes the nil branch.
        if (fields.contains("CreateDate"))
        {
            if (activitystep.isNull("CreateDate"))
            {
                 writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(activitystep.getCreateDate()), m_sLineSeparator);
            }
        }
        if (fields.contains("CreateUser"))
        {
            writeElement(ps, strPadding, "CreateUser", activitystep.getCreateUser(), m_sLineSeparator);
        }
        if (fields.contains("Description"))
        {
            writeElement(ps, strPadding, "Description", activitystep.getDescription(), m_sLineSeparator);
        }
        if (fields.contains("IsBaseline"))
        {
            writeElement(ps, strPadding, "IsBaseline", activitystep.getIsBaseline(), m_sLineSeparator);
        }
        if (fields.contains("IsCompleted"))
        {
            writeElement(ps, strPadding, "IsCompleted", activitystep.getIsCompleted(), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (activitystep.isNull("LastUpdateDate"))
            {
                 writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(activitystep.getLastUpdateDate()), m_sLineSeparator);
            }
        }
        if (fields.contains("LastUpdateUser"))
        {
            writeElement(ps, strPadding, "LastUpdateUser", activitystep.getLastUpdateUser(), m_sLineSeparator);
        }
        if (fields.contains("Name"))
        {
            writeElement(ps, strPadding, "Name", activitystep.getName(), m_sLineSeparator);
        }
        // Unlike the other exporters' key-only use, ObjectId is also an exportable field here and
        // is written like any plain value.
        if (fields.contains("ObjectId"))
        {
            writeElement(ps, strPadding, "ObjectId", activitystep.getObjectId(), m_sLineSeparator);
        }
        // PercentComplete, Weight and WeightPercent can each be null and then produce nil elements
        // instead of values.
        if (fields.contains("PercentComplete"))
        {
            if (activitystep.isNull("PercentComplete"))
            {
                 writeNilElement(ps, strPadding, "PercentComplete", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "PercentComplete", activitystep.getPercentComplete(), m_sLineSeparator);
            }
        }
        if (fields.contains("ProjectId"))
        {
            writeElement(ps, strPadding, "ProjectId", activitystep.getProjectId(), m_sLineSeparator);
        }
        if (fields.contains("ProjectObjectId"))
        {
            writeElement(ps, strPadding, "ProjectObjectId", activitystep.getProjectObjectId(), m_sLineSeparator);
        }
        if (fields.contains("SequenceNumber"))
        {
            writeElement(ps, strPadding, "SequenceNumber", activitystep.getSequenceNumber(), m_sLineSeparator);
        }
        // The isNull key and the element name must match exactly, or the wrong field would decide
        // between nil and value.
        if (fields.contains("WBSObjectId"))
        {
            if (activitystep.isNull("WBSObjectId"))
            {
                 writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "WBSObjectId", activitystep.getWBSObjectId(), m_sLineSeparator);
            }
        }
        if (fields.contains("Weight"))
        {
            if (activitystep.isNull("Weight"))
            {
                 writeNilElement(ps, strPadding, "Weight", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "Weight", activitystep.getWeight(), m_sLineSeparator);
            }
        }
        if (fields.contains("WeightPercent"))
        {
            if (activitystep.isNull("WeightPercent"))
            {
                 writeNilElement(ps, strPadding, "WeightPercent", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "WeightPercent", activitystep.getWeightPercent(), m_sLineSeparator);
            }
        }
    }

    /**
     * Nineteen names in the same order as the branches above; a new field needs both an entry here
     * and a branch in exportFields.
     */
    private static final String EXPORT_FIELDS[] =
    {
        "ActivityId",   "ActivityName",   "ActivityObjectId",   "CreateDate",   "CreateUser",   "Description",   "IsBaseline",   "IsCompleted",   "LastUpdateDate",   "LastUpdateUser",   "Name",   "ObjectId",   "PercentComplete",   "ProjectId",   "ProjectObjectId",   "SequenceNumber",   "WBSObjectId",   "Weight",   "WeightPercent"
    };

    /**
     * Copies the static list so callers cannot change it through the returned array.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * A new set on each call; passing it to exportFields writes every listed field.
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
     * An instance field, unlike EXPORT_FIELDS, so each exporter holds its own one-element array.
     */
    private final String IGNORED_FIELDS[] =
    {
        "UDFTypesAssigned"
    };

    protected String[] getIgnoredFields()
    {
        /* UDFTypesAssigned is initialized when UDF is accessed. This
         * is fine in an interactive mode but in non-interactive mode
         * or unattended we would want to ignore this field. 
         */
        
        int iNumFields = IGNORED_FIELDS.length;
        // Returning a copy keeps callers from altering this exporter's ignored list.
        String[] fields = new String[iNumFields];
        System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);
        return fields;

    }
    
}
