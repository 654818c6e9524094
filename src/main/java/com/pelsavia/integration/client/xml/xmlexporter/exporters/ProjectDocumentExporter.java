/*
 * Writes one ProjectDocument object as XML elements, one per requested field name, through write
 * helpers and formatDate inherited from the base exporter. writeBody casts the object and runs a
 * fixed sequence of checks against the requested names. Element order comes from that sequence,
 * while the set only selects which elements appear. getSupportedFields reports the seventeen names
 * handled there, and getIgnoredFields reports none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectDocumentExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectDocumentExporter {
    // The line separator set by the base class, under the name this class writes with.
    private final String elementFormat = lineSeparator;

    public ProjectDocumentExporter(Session session, XMLFormatter formatter) {
        super(session, formatter);
    } 
    
    protected String getTagName() {
        return "ProjectDocument";
    }
    
    /**
     * Each element is written only if its name is in fields; unknown names are skipped, and an
     * empty set writes nothing. Order follows the checks below, so fields {"WBSName",
     * "ActivityId"} writes ActivityId before WBSName.
     */
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> fields, String indent) 
                               throws ServerException, NetworkException, BusinessObjectException {
        // Throws ClassCastException before any output if bo is not a ProjectDocument.
        ProjectDocument obj = (ProjectDocument) bo;
        
        if (fields.contains("ActivityId"))
            writeStringElement(out, indent, "ActivityId", obj.getActivityId(), elementFormat);
        if (fields.contains("ActivityName"))
            writeStringElement(out, indent, "ActivityName", obj.getActivityName(), elementFormat);
        // ActivityObjectId and WBSObjectId get an isNull test before the object id helper.
        // DocumentObjectId, ObjectId and ProjectObjectId have their getters called directly.
        if (fields.contains("ActivityObjectId")) {
            if (obj.isNull("ActivityObjectId"))
                writeNilElement(out, indent, "ActivityObjectId", elementFormat);
            else
                writeObjectIdElement(out, indent, "ActivityObjectId", obj.getActivityObjectId(), elementFormat);
        }
        // When isNull reports the date unset, the nil helper runs. Otherwise the element text is
        // what formatDate returns for the value.
        if (fields.contains("CreateDate")) {
            if (obj.isNull("CreateDate"))
                writeNilElement(out, indent, "CreateDate", elementFormat);
            else
                writeStringElement(out, indent, "CreateDate", formatDate(obj.getCreateDate()), elementFormat);
        }
        if (fields.contains("CreateUser"))
            writeStringElement(out, indent, "CreateUser", obj.getCreateUser(), elementFormat);
        if (fields.contains("DocumentObjectId"))
            writeObjectIdElement(out, indent, "DocumentObjectId", obj.getDocumentObjectId(), elementFormat);
        if (fields.contains("DocumentTitle"))
            writeStringElement(out, indent, "DocumentTitle", obj.getDocumentTitle(), elementFormat);
        // Both boolean fields go to writeBooleanElement without an isNull test.
        if (fields.contains("IsBaseline"))
            writeBooleanElement(out, indent, "IsBaseline", obj.getIsBaseline(), elementFormat);
        if (fields.contains("IsWorkProduct"))
            writeBooleanElement(out, indent, "IsWorkProduct", obj.getIsWorkProduct(), elementFormat);
        if (fields.contains("LastUpdateDate")) {
            if (obj.isNull("LastUpdateDate"))
                writeNilElement(out, indent, "LastUpdateDate", elementFormat);
            else
                writeStringElement(out, indent, "LastUpdateDate", formatDate(obj.getLastUpdateDate()), elementFormat);
        }
        if (fields.contains("LastUpdateUser"))
            writeStringElement(out, indent, "LastUpdateUser", obj.getLastUpdateUser(), elementFormat);
        if (fields.contains("ObjectId"))
            writeObjectIdElement(out, indent, "ObjectId", obj.getObjectId(), elementFormat);
        if (fields.contains("ProjectId"))
            writeStringElement(out, indent, "ProjectId", obj.getProjectId(), elementFormat);
        if (fields.contains("ProjectObjectId"))
            writeObjectIdElement(out, indent, "ProjectObjectId", obj.getProjectObjectId(), elementFormat);
        if (fields.contains("WBSCode"))
            writeStringElement(out, indent, "WBSCode", obj.getWBSCode(), elementFormat);
        if (fields.contains("WBSName"))
            writeStringElement(out, indent, "WBSName", obj.getWBSName(), elementFormat);
        if (fields.contains("WBSObjectId")) {
            if (obj.isNull("WBSObjectId"))
                writeNilElement(out, indent, "WBSObjectId", elementFormat);
            else
                writeObjectIdElement(out, indent, "WBSObjectId", obj.getWBSObjectId(), elementFormat);
        }
    } 

    /**
     * Seventeen names matching the checks in writeBody one for one and in the same order. The set
     * built from it is what getSupportedFields reports.
     */
    private static final String[] fieldNames = {"ActivityId", "ActivityName", "ActivityObjectId", "CreateDate", "CreateUser", "DocumentObjectId", "DocumentTitle", "IsBaseline", "IsWorkProduct", "LastUpdateDate", "LastUpdateUser", "ObjectId", "ProjectId", "ProjectObjectId", "WBSCode", "WBSName", "WBSObjectId"};
    
    public Set<String> getSupportedFields() throws BusinessObjectException {
        // A new set is built on each call, so callers may change the returned set without touching
        // fieldNames or later results.
        Set<String> supportedFields = new HashSet<String>();
        for (int i=0; i<fieldNames.length; i++)
            supportedFields.add(fieldNames[i]);
        return supportedFields;
    }
    
    protected String[] getIgnoredFields() {
        // A new empty array on each call, so no field of this type is listed as ignored.
        return new String[]{};
    }
}
