/*
 * Writes a RiskMatrixScore as XML elements. It picks fields from the requested set f in a fixed
 * statement order and emits each through the inherited writeValue with prefix p and formatter.
 * Ids, dates and the nine Severity values are gated by isSet. User names, the matrix name and the
 * Severity labels use plain contains. The constructor only forwards session and formatter to
 * FieldListExporter, and writeBody reads that inherited formatter field.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RiskMatrixScore;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.FieldListExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Writes one RiskMatrixScore as XML: one element per requested field, in the order of RiskMatrixScore.getAllFields().
 */
public class RiskMatrixScoreExporter extends FieldListExporter
{
    public RiskMatrixScoreExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    /**
     * Returns a literal that does not depend on the object passed to writeBody, so every
     * RiskMatrixScore exporter reports the same tag.
     */
    @Override
    protected String getTagName()
    {
        return "RiskMatrixScore";
    }

    /**
     * The cast requires a RiskMatrixScore; any other subtype raises ClassCastException before
     * anything is written to out. With an empty f no contains branch fires, so only the isSet
     * checks can lead to output.
     */
    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> f, String p)
        throws ServerException, NetworkException, BusinessObjectException
    {
        RiskMatrixScore o = (RiskMatrixScore)bo;
        if (isSet(out, p, f, o, "CreateDate")) writeValue(out, p, "CreateDate", formatDate(o.getCreateDate()), formatter);
        if (f.contains("CreateUser")) writeValue(out, p, "CreateUser", o.getCreateUser(), formatter);
        if (isSet(out, p, f, o, "LastUpdateDate")) writeValue(out, p, "LastUpdateDate", formatDate(o.getLastUpdateDate()), formatter);
        if (f.contains("LastUpdateUser")) writeValue(out, p, "LastUpdateUser", o.getLastUpdateUser(), formatter);
        if (isSet(out, p, f, o, "ObjectId")) writeValue(out, p, "ObjectId", o.getObjectId(), formatter);
        if (isSet(out, p, f, o, "ProbabilityThresholdLevel")) writeValue(out, p, "ProbabilityThresholdLevel", o.getProbabilityThresholdLevel(), formatter);
        // RiskMatrixName is tested with contains while RiskMatrixObjectId on the next line goes
        // through isSet, so the two references to the matrix are gated differently.
        if (f.contains("RiskMatrixName")) writeValue(out, p, "RiskMatrixName", o.getRiskMatrixName(), formatter);
        if (isSet(out, p, f, o, "RiskMatrixObjectId")) writeValue(out, p, "RiskMatrixObjectId", o.getRiskMatrixObjectId(), formatter);
        // Each Severity value is followed directly by its label, so the output interleaves them.
        // For f = {"Severity2Label", "Severity1"}, Severity1 is written first, then
        // Severity2Label. Values go through isSet, labels through contains.
        if (isSet(out, p, f, o, "Severity1")) writeValue(out, p, "Severity1", o.getSeverity1(), formatter);
        if (f.contains("Severity1Label")) writeValue(out, p, "Severity1Label", o.getSeverity1Label(), formatter);
        if (isSet(out, p, f, o, "Severity2")) writeValue(out, p, "Severity2", o.getSeverity2(), formatter);
        if (f.contains("Severity2Label")) writeValue(out, p, "Severity2Label", o.getSeverity2Label(), formatter);
        if (isSet(out, p, f, o, "Severity3")) writeValue(out, p, "Severity3", o.getSeverity3(), formatter);
        if (f.contains("Severity3Label")) writeValue(out, p, "Severity3Label", o.getSeverity3Label(), formatter);
        if (isSet(out, p, f, o, "Severity4")) writeValue(out, p, "Severity4", o.getSeverity4(), formatter);
        if (f.contains("Severity4Label")) writeValue(out, p, "Severity4Label", o.getSeverity4Label(), formatter);
        if (isSet(out, p, f, o, "Severity5")) writeValue(out, p, "Severity5", o.getSeverity5(), formatter);
        if (f.contains("Severity5Label")) writeValue(out, p, "Severity5Label", o.getSeverity5Label(), formatter);
        if (isSet(out, p, f, o, "Severity6")) writeValue(out, p, "Severity6", o.getSeverity6(), formatter);
        if (f.contains("Severity6Label")) writeValue(out, p, "Severity6Label", o.getSeverity6Label(), formatter);
        if (isSet(out, p, f, o, "Severity7")) writeValue(out, p, "Severity7", o.getSeverity7(), formatter);
        if (f.contains("Severity7Label")) writeValue(out, p, "Severity7Label", o.getSeverity7Label(), formatter);
        if (isSet(out, p, f, o, "Severity8")) writeValue(out, p, "Severity8", o.getSeverity8(), formatter);
        if (f.contains("Severity8Label")) writeValue(out, p, "Severity8Label", o.getSeverity8Label(), formatter);
        if (isSet(out, p, f, o, "Severity9")) writeValue(out, p, "Severity9", o.getSeverity9(), formatter);
        if (f.contains("Severity9Label")) writeValue(out, p, "Severity9Label", o.getSeverity9Label(), formatter);
    }

    /**
     * Advertises all RiskMatrixScore fields through fieldSet. A name in f that matches none of the
     * literals in writeBody produces no element.
     */
    @Override
    public Set<String> getSupportedFields()
    {
        return fieldSet(RiskMatrixScore.getAllFields());
    }
}
