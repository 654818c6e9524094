/*
 * Writes the requested fields of a Risk as XML elements through FieldListExporter. writeBody casts
 * the object and tests thirty-four field names in a fixed order, writing each through writeValue
 * with the inherited formatter, so element order follows these statements rather than the
 * iteration order of f. Fields such as Cause, Name, Note and the IsBaseline and IsTemplate flags
 * are gated only by membership in f. The dates, object ids, Exposure, ResponseTotalCost, Score,
 * ScoreColor and the Status and Type enums must also pass isSet. getSupportedFields draws names
 * from Risk.getAllFields().
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Risk;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one Risk as XML: one element per requested field, in the order of Risk.getAllFields().
 */
public class RiskExporter extends FieldListExporter
{
    /**
     * Passes both arguments to the base constructor. The formatter used in writeBody is held by
     * the base class.
     */
    public RiskExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "Risk";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast throws ClassCastException for any business object that is not a Risk.
        Risk o = (Risk)bo;
        if (f.contains("Cause")) writeValue(out, p, "Cause", o.getCause(), formatter);
        if (isSet(out, p, f, o, "CreateDate")) writeValue(out, p, "CreateDate", formatDate(o.getCreateDate()), formatter);
        if (f.contains("CreateUser")) writeValue(out, p, "CreateUser", o.getCreateUser(), formatter);
        if (f.contains("Description")) writeValue(out, p, "Description", o.getDescription(), formatter);
        if (f.contains("Effect")) writeValue(out, p, "Effect", o.getEffect(), formatter);
        if (isSet(out, p, f, o, "Exposure")) writeValue(out, p, "Exposure", o.getExposure(), formatter);
        if (isSet(out, p, f, o, "ExposureFinishDate")) writeValue(out, p, "ExposureFinishDate", formatDate(o.getExposureFinishDate()), formatter);
        if (isSet(out, p, f, o, "ExposureStartDate")) writeValue(out, p, "ExposureStartDate", formatDate(o.getExposureStartDate()), formatter);
        // Id, IdentifiedByResourceId and IdentifiedByResourceName are written whenever requested.
        // Only the matching IdentifiedByResourceObjectId below goes through isSet.
        if (f.contains("Id")) writeValue(out, p, "Id", o.getId(), formatter);
        if (f.contains("IdentifiedByResourceId")) writeValue(out, p, "IdentifiedByResourceId", o.getIdentifiedByResourceId(), formatter);
        if (f.contains("IdentifiedByResourceName")) writeValue(out, p, "IdentifiedByResourceName", o.getIdentifiedByResourceName(), formatter);
        if (isSet(out, p, f, o, "IdentifiedByResourceObjectId")) writeValue(out, p, "IdentifiedByResourceObjectId", o.getIdentifiedByResourceObjectId(), formatter);
        if (isSet(out, p, f, o, "IdentifiedDate")) writeValue(out, p, "IdentifiedDate", formatDate(o.getIdentifiedDate()), formatter);
        // IsBaseline and IsTemplate are written on membership alone, handing writeValue whatever
        // their getters return.
        if (f.contains("IsBaseline")) writeValue(out, p, "IsBaseline", o.getIsBaseline(), formatter);
        if (f.contains("IsTemplate")) writeValue(out, p, "IsTemplate", o.getIsTemplate(), formatter);
        if (isSet(out, p, f, o, "LastUpdateDate")) writeValue(out, p, "LastUpdateDate", formatDate(o.getLastUpdateDate()), formatter);
        if (f.contains("LastUpdateUser")) writeValue(out, p, "LastUpdateUser", o.getLastUpdateUser(), formatter);
        if (f.contains("Name")) writeValue(out, p, "Name", o.getName(), formatter);
        if (f.contains("Note")) writeValue(out, p, "Note", o.getNote(), formatter);
        if (isSet(out, p, f, o, "ObjectId")) writeValue(out, p, "ObjectId", o.getObjectId(), formatter);
        if (f.contains("ProjectId")) writeValue(out, p, "ProjectId", o.getProjectId(), formatter);
        if (f.contains("ProjectName")) writeValue(out, p, "ProjectName", o.getProjectName(), formatter);
        if (isSet(out, p, f, o, "ProjectObjectId")) writeValue(out, p, "ProjectObjectId", o.getProjectObjectId(), formatter);
        if (f.contains("ResourceId")) writeValue(out, p, "ResourceId", o.getResourceId(), formatter);
        if (f.contains("ResourceName")) writeValue(out, p, "ResourceName", o.getResourceName(), formatter);
        if (isSet(out, p, f, o, "ResourceObjectId")) writeValue(out, p, "ResourceObjectId", o.getResourceObjectId(), formatter);
        // ResponseTotalCost, Score and ScoreColor go through isSet, but ScoreText, which follows
        // them, is written on membership alone.
        if (isSet(out, p, f, o, "ResponseTotalCost")) writeValue(out, p, "ResponseTotalCost", o.getResponseTotalCost(), formatter);
        if (f.contains("RiskCategoryName")) writeValue(out, p, "RiskCategoryName", o.getRiskCategoryName(), formatter);
        if (isSet(out, p, f, o, "RiskCategoryObjectId")) writeValue(out, p, "RiskCategoryObjectId", o.getRiskCategoryObjectId(), formatter);
        if (isSet(out, p, f, o, "Score")) writeValue(out, p, "Score", o.getScore(), formatter);
        if (isSet(out, p, f, o, "ScoreColor")) writeValue(out, p, "ScoreColor", o.getScoreColor(), formatter);
        if (f.contains("ScoreText")) writeValue(out, p, "ScoreText", o.getScoreText(), formatter);
        // Status and Type are written as their description text. Each enum getter is called only
        // after isSet returns true for that field.
        if (isSet(out, p, f, o, "Status")) writeValue(out, p, "Status", o.getStatus().getDescription(), formatter);
        if (isSet(out, p, f, o, "Type")) writeValue(out, p, "Type", o.getType().getDescription(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        // A name in f that writeBody never tests is skipped without output.
        return fieldSet(Risk.getAllFields());
    }
}
