/*
 * Writes the requested fields of a JobService as XML elements through the FieldListExporter hooks.
 * writeBody tests six field names in a fixed order and writes each through writeValue with the
 * inherited formatter.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.JobService;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one JobService as XML: one element per requested field, in the order of JobService.getAllFields().
 */
public class JobServiceExporter extends FieldListExporter
{
    public JobServiceExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "JobService";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        JobService o = (JobService)bo;
        // ImportXMLByte and JobData are written whenever requested. writeValue receives whatever
        // their getters return, with no isSet filtering.
        if (f.contains("ImportXMLByte")) writeValue(out, p, "ImportXMLByte", o.getImportXMLByte(), formatter);
        if (f.contains("JobData")) writeValue(out, p, "JobData", o.getJobData(), formatter);
        // The enum's description text is written rather than the enum value itself. getJobType()
        // is only reached after isSet returns true.
        if (isSet(out, p, f, o, "JobType")) writeValue(out, p, "JobType", o.getJobType().getDescription(), formatter);
        if (f.contains("Name")) writeValue(out, p, "Name", o.getName(), formatter);
        if (isSet(out, p, f, o, "ObjectId")) writeValue(out, p, "ObjectId", o.getObjectId(), formatter);
        if (isSet(out, p, f, o, "UserId")) writeValue(out, p, "UserId", o.getUserId(), formatter);
    }

    @Override
    public Set<String> getSupportedFields()
    {
        return fieldSet(JobService.getAllFields());
    }
}
