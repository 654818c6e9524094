/*
 * Writes a ProjectSpendingPlan business object as XML-style elements, one per requested field, and
 * extends ProjectSpendingPlanBaseExporter. exportFields checks fourteen known field names in a
 * fixed alphabetical order. For each name present in the caller's set, it writes either a value
 * element or, for a field that isNull reports as empty, a nil element. The static EXPORT_FIELDS
 * list feeds getFields and getFieldsSet, so that list and the blocks in exportFields must name the
 * same fields. Instances hold no state of their own; everything else comes from the base exporter.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectSpendingPlanBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 *  Exporter class for the ProjectSpendingPlan business object class
 *
 *
 *  @see         com.pelsavia.integration.client.bo.object.ProjectSpendingPlan
 */


public class ProjectSpendingPlanExporter extends ProjectSpendingPlanBaseExporter
{

    /**
     * Name returned by getBOName, held as a constant so every instance and every call report the
     * same string.
     */
    private static final String  BONAME         = "ProjectSpendingPlan";



    /**
     *  Constructor.
     *
     *  @param session  the session to be associated with this exporter
     */
    public ProjectSpendingPlanExporter (Session session, SpacingCache sc)
    {
        // Session and spacing cache go straight to the base exporter; this class adds only static
        // tables, so constructing many instances costs nothing extra here.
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
        // The cast assumes the caller passes a ProjectSpendingPlan; any other BusinessObject type
        // fails here with ClassCastException before the id is read.
        ProjectSpendingPlan projectspendingplan = (ProjectSpendingPlan)bo;
        return projectspendingplan.getObjectId();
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
        ProjectSpendingPlan projectspendingplan = (ProjectSpendingPlan)boInput;

                // Each block runs only when its name is in fields, and the blocks run in this
                // fixed order, so fields = {WBSName, CreateDate} writes CreateDate first and
                // WBSName second whatever order the set iterates in; names in fields that match no
                // block are skipped without output.
                if (fields.contains("BenefitPlan")){
        // The string given to isNull must match the element name; when it reports null a nil
        // element is written and the getter is not called at all.
        if (projectspendingplan.isNull("BenefitPlan"))
            writeNilElement(ps, strPadding, "BenefitPlan", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "BenefitPlan", projectspendingplan.getBenefitPlan(), m_sLineSeparator);
        }
                if (fields.contains("CreateDate")){
        // Date values pass through processXMLDate before writing, and that conversion is only
        // reached after isNull has reported the field as set.
        if (projectspendingplan.isNull("CreateDate"))
            writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
        else 
        writeElement(ps, strPadding, "CreateDate", processXMLDate(projectspendingplan.getCreateDate()), m_sLineSeparator);
        }
                if (fields.contains("CreateUser")){
        if (projectspendingplan.isNull("CreateUser"))
            writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "CreateUser", projectspendingplan.getCreateUser(), m_sLineSeparator);
        }
                // Date, IsBaseline and ObjectId have no isNull branch, so when requested they are
                // always written through writeElement, Date after processXMLDate.
                if (fields.contains("Date"))
        writeElement(ps, strPadding, "Date", processXMLDate(projectspendingplan.getDate()), m_sLineSeparator);
                if (fields.contains("IsBaseline"))
        writeElement(ps, strPadding, "IsBaseline", projectspendingplan.getIsBaseline(), m_sLineSeparator);
                if (fields.contains("LastUpdateDate")){
        if (projectspendingplan.isNull("LastUpdateDate"))
            writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
        else 
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(projectspendingplan.getLastUpdateDate()), m_sLineSeparator);
        }
                if (fields.contains("LastUpdateUser")){
        if (projectspendingplan.isNull("LastUpdateUser"))
            writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "LastUpdateUser", projectspendingplan.getLastUpdateUser(), m_sLineSeparator);
        }
                if (fields.contains("ObjectId"))
        writeElement(ps, strPadding, "ObjectId", projectspendingplan.getObjectId(), m_sLineSeparator);
                if (fields.contains("ProjectId")){
        if (projectspendingplan.isNull("ProjectId"))
            writeNilElement(ps, strPadding, "ProjectId", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "ProjectId", projectspendingplan.getProjectId(), m_sLineSeparator);
        }
                if (fields.contains("ProjectObjectId")){
        if (projectspendingplan.isNull("ProjectObjectId"))
            writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "ProjectObjectId", projectspendingplan.getProjectObjectId(), m_sLineSeparator);
        }
                if (fields.contains("SpendingPlan")){
        if (projectspendingplan.isNull("SpendingPlan"))
            writeNilElement(ps, strPadding, "SpendingPlan", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "SpendingPlan", projectspendingplan.getSpendingPlan(), m_sLineSeparator);
        }
                if (fields.contains("WBSCode")){
        if (projectspendingplan.isNull("WBSCode"))
            writeNilElement(ps, strPadding, "WBSCode", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "WBSCode", projectspendingplan.getWBSCode(), m_sLineSeparator);
        }
                if (fields.contains("WBSName")){
        if (projectspendingplan.isNull("WBSName"))
            writeNilElement(ps, strPadding, "WBSName", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "WBSName", projectspendingplan.getWBSName(), m_sLineSeparator);
        }
                if (fields.contains("WBSObjectId")){
        if (projectspendingplan.isNull("WBSObjectId"))
            writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
        else 
            writeElement(ps, strPadding, "WBSObjectId", projectspendingplan.getWBSObjectId(), m_sLineSeparator);
        }
     }


    /**
     * Default field list, holding the same 14 names as the blocks in exportFields and in the same
     * order; a name added here without a matching block produces no output, and a block whose name
     * is missing here runs only when a caller asks for it explicitly.
     */
    private static final String[] EXPORT_FIELDS =
        {
"BenefitPlan",
"CreateDate",
"CreateUser",
"Date",
"IsBaseline",
"LastUpdateDate",
"LastUpdateUser",
"ObjectId",
"ProjectId",
"ProjectObjectId",
"SpendingPlan",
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
        // Returns a fresh copy of the 14-element array so a caller that edits the result cannot
        // change the static list shared by every instance.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    public java.util.Set<String> getFieldsSet ()
        throws BusinessObjectException
    {
        // Builds a new HashSet on each call with the same names; the set has no defined iteration
        // order, which does not affect the element order exportFields writes.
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
