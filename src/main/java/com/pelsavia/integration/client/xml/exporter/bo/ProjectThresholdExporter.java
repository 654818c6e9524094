/*
 * Writes a ProjectThreshold business object as XML-style elements, one per requested field, and
 * extends ProjectThresholdBaseExporter. exportFields checks 22 known field names in a fixed
 * alphabetical order. For each name present in the caller's set, it writes one of three things: a
 * value element, a nil element for a field that isNull reports as empty, or an enum element
 * carrying the integer code of the value. The static EXPORT_FIELDS list feeds getFields and
 * getFieldsSet, so that list and the blocks in exportFields must name the same fields. Instances
 * hold no state of their own beyond what the base exporter keeps.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectThresholdBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 *  Exporter class for the ProjectThreshold business object class
 *
 *
 *  @see         com.pelsavia.integration.client.bo.object.ProjectThreshold
 */


public class ProjectThresholdExporter extends ProjectThresholdBaseExporter
{

    /**
     * Name returned by getBOName, held as a constant so every instance and every call report the
     * same string.
     */
    private static final String  BONAME         = "ProjectThreshold";



    /**
     *  Constructor.
     *
     *  @param session  the session to be associated with this exporter
     */
    public ProjectThresholdExporter (Session session, SpacingCache sc)
    {
        // Session and spacing cache go straight to the base exporter; this class adds only static
        // tables.
        super(session, sc);
    }


    /**
     *  Derives the <code>ObjectId</code> value of the input business object
     *
     *  @param  bo   the business object
     *
     *  @return the ObjectId
     *
     *  @exception BusinessObjectException if an error occurs
     */
    protected ObjectId getObjectId (BusinessObject bo)
          throws BusinessObjectException
    {
        // The cast assumes the caller passes a ProjectThreshold; any other BusinessObject type
        // fails here with ClassCastException before the id is read.
        ProjectThreshold projectthreshold = (ProjectThreshold)bo;
        return projectthreshold.getObjectId();
    }


    /**
     *  Returns the business object name associated with this exporter
     *
     *  @return the business object name associated with this exporter
     */
    protected String getBOName ()
    {
        return BONAME;
    }


    /**
     *  Exports properties of the input business object
     *
     *  @param    ps               the print stream for output
     *  @param    boInput          the business object
     *  @param    fields           the fields to be exported
     *  @param    strPadding       the white space padding for the fields
     *
     *  @exception ServerException
     *  @exception NetworkException
     *  @exception BusinessObjectException
     */
    protected void exportFields (PrintStream ps, BusinessObject boInput,
                                 Set<String> fields, String strPadding)
          throws ServerException, NetworkException, BusinessObjectException
    {
        // The same cast rule applies as in getObjectId; after it, every write call gets the
        // caller's ps and strPadding plus the inherited m_sLineSeparator, so all elements share
        // one indentation and line ending.
        ProjectThreshold projectthreshold = (ProjectThreshold)boInput;

                // Blocks run in this fixed order and each runs only when its name is in fields, so
                // fields = {UpperThreshold, DetailToMonitor, FromDate} writes DetailToMonitor,
                // then FromDate, then UpperThreshold; names that match no block are skipped
                // without output.
                if (fields.contains("CreateDate")){
        // The string given to isNull must match the element name; when it reports null a nil
        // element is written and the getter is not called.
        if (projectthreshold.isNull("CreateDate"))
            writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
        else 
        writeElement(ps, strPadding, "CreateDate", processXMLDate(projectthreshold.getCreateDate()), m_sLineSeparator);
        }
                if (fields.contains("CreateUser")){
        if (projectthreshold.isNull("CreateUser"))
            writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "CreateUser", projectthreshold.getCreateUser(), m_sLineSeparator);
        }
                // DetailToMonitor, IssuePriority and Status are enum-valued: writeEnumElement
                // receives the integer from intValue() on the getter's result. These three have no
                // isNull branch, so they are written whenever requested.
                if (fields.contains("DetailToMonitor"))
        writeEnumElement(ps, strPadding, "DetailToMonitor", projectthreshold.getDetailToMonitor().intValue(), m_sLineSeparator);
                if (fields.contains("FromDate")){
        // FromDate, like CreateDate, LastUpdateDate and ToDate, passes through processXMLDate
        // before writing, and that conversion is only reached after isNull has reported the field
        // as set.
        if (projectthreshold.isNull("FromDate"))
            writeNilElement(ps, strPadding, "FromDate", m_sLineSeparator);
        else 
        writeElement(ps, strPadding, "FromDate", processXMLDate(projectthreshold.getFromDate()), m_sLineSeparator);
        }
                // FromDateExpression is tested and written apart from FromDate, so one can appear
                // as a value while the other appears as nil; the same holds for ToDate and
                // ToDateExpression.
                if (fields.contains("FromDateExpression")){
        if (projectthreshold.isNull("FromDateExpression"))
            writeNilElement(ps, strPadding, "FromDateExpression", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "FromDateExpression", projectthreshold.getFromDateExpression(), m_sLineSeparator);
        }
                // IsBaseline, OBSObjectId, ObjectId, ProjectObjectId and
                // ThresholdParameterObjectId also have no isNull branch and always go through
                // writeElement when requested.
                if (fields.contains("IsBaseline"))
        writeElement(ps, strPadding, "IsBaseline", projectthreshold.getIsBaseline(), m_sLineSeparator);
                if (fields.contains("IssuePriority"))
        writeEnumElement(ps, strPadding, "IssuePriority", projectthreshold.getIssuePriority().intValue(), m_sLineSeparator);
                if (fields.contains("LastUpdateDate")){
        if (projectthreshold.isNull("LastUpdateDate"))
            writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
        else 
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(projectthreshold.getLastUpdateDate()), m_sLineSeparator);
        }
                if (fields.contains("LastUpdateUser")){
        if (projectthreshold.isNull("LastUpdateUser"))
            writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "LastUpdateUser", projectthreshold.getLastUpdateUser(), m_sLineSeparator);
        }
                // LowerThreshold and UpperThreshold are checked and written independently; nothing
                // here compares them or requires both to be present.
                if (fields.contains("LowerThreshold")){
        if (projectthreshold.isNull("LowerThreshold"))
            writeNilElement(ps, strPadding, "LowerThreshold", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "LowerThreshold", projectthreshold.getLowerThreshold(), m_sLineSeparator);
        }
                if (fields.contains("OBSObjectId"))
        writeElement(ps, strPadding, "OBSObjectId", projectthreshold.getOBSObjectId(), m_sLineSeparator);
                if (fields.contains("ObjectId"))
        writeElement(ps, strPadding, "ObjectId", projectthreshold.getObjectId(), m_sLineSeparator);
                // ProjectId can come out as a nil element while ProjectObjectId, which has no
                // isNull branch, is written directly whenever it is requested.
                if (fields.contains("ProjectId")){
        if (projectthreshold.isNull("ProjectId"))
            writeNilElement(ps, strPadding, "ProjectId", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "ProjectId", projectthreshold.getProjectId(), m_sLineSeparator);
        }
                if (fields.contains("ProjectObjectId"))
        writeElement(ps, strPadding, "ProjectObjectId", projectthreshold.getProjectObjectId(), m_sLineSeparator);
                if (fields.contains("Status"))
        writeEnumElement(ps, strPadding, "Status", projectthreshold.getStatus().intValue(), m_sLineSeparator);
                if (fields.contains("ThresholdParameterObjectId"))
        writeElement(ps, strPadding, "ThresholdParameterObjectId", projectthreshold.getThresholdParameterObjectId(), m_sLineSeparator);
                if (fields.contains("ToDate")){
        if (projectthreshold.isNull("ToDate"))
            writeNilElement(ps, strPadding, "ToDate", m_sLineSeparator);
        else 
        writeElement(ps, strPadding, "ToDate", processXMLDate(projectthreshold.getToDate()), m_sLineSeparator);
        }
                if (fields.contains("ToDateExpression")){
        if (projectthreshold.isNull("ToDateExpression"))
            writeNilElement(ps, strPadding, "ToDateExpression", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "ToDateExpression", projectthreshold.getToDateExpression(), m_sLineSeparator);
        }
                if (fields.contains("UpperThreshold")){
        if (projectthreshold.isNull("UpperThreshold"))
            writeNilElement(ps, strPadding, "UpperThreshold", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "UpperThreshold", projectthreshold.getUpperThreshold(), m_sLineSeparator);
        }
                if (fields.contains("WBSCode")){
        if (projectthreshold.isNull("WBSCode"))
            writeNilElement(ps, strPadding, "WBSCode", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "WBSCode", projectthreshold.getWBSCode(), m_sLineSeparator);
        }
                if (fields.contains("WBSName")){
        if (projectthreshold.isNull("WBSName"))
            writeNilElement(ps, strPadding, "WBSName", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "WBSName", projectthreshold.getWBSName(), m_sLineSeparator);
        }
                if (fields.contains("WBSObjectId")){
        if (projectthreshold.isNull("WBSObjectId"))
            writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "WBSObjectId", projectthreshold.getWBSObjectId(), m_sLineSeparator);
        }
     }


    /**
     * Default field list, holding the same 22 names as the blocks in exportFields and in the same
     * order; a name added here without a matching block produces no output, and a block whose name
     * is missing here runs only when a caller asks for it explicitly.
     */
    private static final String[] EXPORT_FIELDS =
        {
"CreateDate",
"CreateUser",
"DetailToMonitor",
"FromDate",
"FromDateExpression",
"IsBaseline",
"IssuePriority",
"LastUpdateDate",
"LastUpdateUser",
"LowerThreshold",
"OBSObjectId",
"ObjectId",
"ProjectId",
"ProjectObjectId",
"Status",
"ThresholdParameterObjectId",
"ToDate",
"ToDateExpression",
"UpperThreshold",
"WBSCode",
"WBSName",
"WBSObjectId"
        };


    /**
     *  Returns the fields exported by default by this exporter
     *
     *  @return the fields exported for this exporter
     */
    public String[] getFields ()
    {
        // Returns a fresh copy of the 22-element array so a caller that edits the result cannot
        // change the static list shared by every instance.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    public java.util.Set<String> getFieldsSet ()
        throws BusinessObjectException
    {
        // Builds a new HashSet on each call with the same 22 names; the set has no defined
        // iteration order, which does not affect the element order exportFields writes.
        java.util.Set <String> hs = new java.util.HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++) hs.add(EXPORT_FIELDS[i]);
        return hs;
    }


    protected String[] getIgnoredFields()
    {
        // Always the same static zero-length array, so no field is excluded; sharing it is
        // harmless because an empty array has no elements to change.
        return IGNORED_FIELDS;
    }

    private static final String[] IGNORED_FIELDS = {};

}
