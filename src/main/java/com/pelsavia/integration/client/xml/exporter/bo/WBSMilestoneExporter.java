/*
 * Writes a WBSMilestone business object as XML child elements, emitting an element only for each
 * requested name that it recognises. The EXPORT_FIELDS table supplies both the array from
 * getFields and the set from getFieldsSet, and exportFields checks the same fifteen names one by
 * one. Because of this, a new field needs an entry in the table and a branch in exportFields.
 * Nullable values, including dates, text fields, WBSObjectId and Weight, become nil elements when
 * unset. Flags, names, sequence numbers and the other object ids are passed straight to the
 * inherited writers.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.WBSMilestoneBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Class to export the data of a WBSMilestone object.
 */
public class WBSMilestoneExporter extends WBSMilestoneBaseExporter
{
    /**
     * Constructor.
     */
    public WBSMilestoneExporter( Session session, 
                           SpacingCache sc)
    {
        // The constructor only hands the session and spacing cache to the base exporter, and no
        // fields of its own are set.
        super( session, sc);
    }

    @Override
    protected ObjectId getObjectId( BusinessObject bo)
        throws BusinessObjectException
    {
        // The cast requires a WBSMilestone; any other BusinessObject subtype throws
        // ClassCastException.
        return ((WBSMilestone) bo).getObjectId();
    }

    @Override
    protected String getBOName()
    {
        // Returns "WBSMilestone", the constant declared at the end of the class.
        return BONAME;
    }

    @Override
    protected void exportFields( PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast comes before any output, so a wrong object type fails before the first element
        // is written.
        WBSMilestone wbsmilestone = (WBSMilestone) bo;

        // The sequence of these checks fixes element order: with fields {"Weight", "CreateDate"},
        // CreateDate is written first and Weight last, whatever order the set iterates in.
        if (fields.contains("CreateDate"))
        {
            // processXMLDate is only reached when CreateDate is present, and otherwise a nil
            // element stands in its place.
            if (wbsmilestone.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate",
                    processXMLDate(wbsmilestone.getCreateDate()), m_sLineSeparator);
        }
        if (fields.contains("CreateUser"))
        {
            if (wbsmilestone.isNull("CreateUser"))
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateUser", wbsmilestone.getCreateUser(), m_sLineSeparator);
        }
        // IsBaseline and IsCompleted are written from their getters without an isNull check.
        if (fields.contains("IsBaseline"))
        {
            writeElement(ps, strPadding, "IsBaseline", wbsmilestone.getIsBaseline(), m_sLineSeparator);
        }
        if (fields.contains("IsCompleted"))
        {
            writeElement(ps, strPadding, "IsCompleted", wbsmilestone.getIsCompleted(), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (wbsmilestone.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate",
                    processXMLDate(wbsmilestone.getLastUpdateDate()), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateUser"))
        {
            if (wbsmilestone.isNull("LastUpdateUser"))
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateUser", wbsmilestone.getLastUpdateUser(), m_sLineSeparator);
        }
        // Name, ObjectId, ProjectObjectId and SequenceNumber are written without a nil check,
        // unlike the text and date fields around them.
        if (fields.contains("Name"))
        {
            writeElement(ps, strPadding, "Name", wbsmilestone.getName(), m_sLineSeparator);
        }
        if (fields.contains("ObjectId"))
        {
            writeElement(ps, strPadding, "ObjectId", wbsmilestone.getObjectId(), m_sLineSeparator);
        }
        // ProjectId checks isNull, but the related ProjectObjectId that follows does not.
        if (fields.contains("ProjectId"))
        {
            if (wbsmilestone.isNull("ProjectId"))
                writeNilElement(ps, strPadding, "ProjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ProjectId", wbsmilestone.getProjectId(), m_sLineSeparator);
        }
        if (fields.contains("ProjectObjectId"))
        {
            writeElement(ps, strPadding, "ProjectObjectId", wbsmilestone.getProjectObjectId(), m_sLineSeparator);
        }
        if (fields.contains("SequenceNumber"))
        {
            writeElement(ps, strPadding, "SequenceNumber", wbsmilestone.getSequenceNumber(), m_sLineSeparator);
        }
        if (fields.contains("WBSCode"))
        {
            if (wbsmilestone.isNull("WBSCode"))
                writeNilElement(ps, strPadding, "WBSCode", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "WBSCode", wbsmilestone.getWBSCode(), m_sLineSeparator);
        }
        if (fields.contains("WBSName"))
        {
            if (wbsmilestone.isNull("WBSName"))
                writeNilElement(ps, strPadding, "WBSName", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "WBSName", wbsmilestone.getWBSName(), m_sLineSeparator);
        }
        // WBSObjectId, unlike the other object-id fields in this method, writes a nil element when
        // unset.
        if (fields.contains("WBSObjectId"))
        {
            if (wbsmilestone.isNull("WBSObjectId"))
                writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "WBSObjectId", wbsmilestone.getWBSObjectId(), m_sLineSeparator);
        }
        // Weight is the last branch, so when requested it is always the final element written.
        if (fields.contains("Weight"))
        {
            if (wbsmilestone.isNull("Weight"))
                writeNilElement(ps, strPadding, "Weight", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "Weight", wbsmilestone.getWeight(), m_sLineSeparator);
        }
    }

    /**
     * The fifteen names here must match the strings tested in exportFields; a name listed only
     * here would be advertised to callers but would produce no output.
     */
    private static final String[] EXPORT_FIELDS = 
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
        "Weight",
    };

    /**
     * Returns the fields that can be exported for the WBSMilestone object.
     *
     * @return An array of Strings identifying the
     * fields that can be exported for the WBSMilestone object.
     */
    @Override
    public String[] getFields()
    {
        // The copy goes into a new array of the same length, so a caller that changes the result
        // cannot affect the static table or later calls.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
                
        return fields;
    }
    
    /**
     * Returns the fields that can be exported for the WBSMilestone object.
     *
     * @return A <code>Set</code> containing Strings identifying the
     *         fields that can be exported for the WBSMilestone object.
     * @exception BusinessObjectException
     */
    @Override
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        // Each call builds a new set from the table, so callers may add or remove names without
        // affecting other callers.
        Set<String> hs = new HashSet<String>();
        for (int i=0; i<EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }    
    
    /**
     * List of the fields that must be ignored upon export. This avoids
     * having to handle special processing cases within the main export 
     * routine.
     *
     * @return the fields to be ignored upon export.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // Returning an empty array excludes none of the exportable fields.
        return new String[] {};
    }    


    /**
     * Name returned by getBOName.
     */
    private static final String BONAME = "WBSMilestone";
}
