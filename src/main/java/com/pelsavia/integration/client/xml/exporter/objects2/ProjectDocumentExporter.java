/*
 * Writes the fields of one project-document business object as XML child elements, reusing the
 * parent exporter in the objects package through the constructor and overriding the hooks for
 * identity, element name, field writing, supported fields and ignored fields. writeBusinessObject
 * walks a fixed sequence of field checks and writes only the fields found in the requested set.
 * Fields that can be empty are tested with isNull first and written as nil elements.
 * getSupportedFields turns the static fieldNames array into a fresh set on each call.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports ProjectDocument business objects as XML elements.
 */
public class ProjectDocumentExporter extends com.pelsavia.integration.client.xml.exporter.objects.ProjectDocumentExporter {
    /**
     * Default constructor.
     * 
     * @param session Session used to query the server for additional information needed to properly export the data 
     * (such as non-ObjectId codes).
     * @param sc SpacingCache to be used with this exporter.
     */
    public ProjectDocumentExporter(Session session, SpacingCache sc)
    {
        // Hands the session and spacing cache to the parent class; this subclass keeps no state of
        // its own.
        super(session, sc);
    }

    /** 
     * Returns the ObjectId of the given BusinessObject.  This is to be used as a unique identifier 
     * for the data being exported.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        // The cast assumes the caller passes a ProjectDocument; any other BusinessObject type
        // makes it throw ClassCastException.
        return ((ProjectDocument) bo).getObjectId();
    }

    /**
     * Returns the name used to identify the root element describing the business object being exported.
     */
    @Override
    protected String getElementName()
    {
        // Returned as a literal, so the root element name stays the same whatever object is
        // passed.
        return "ProjectDocument";
    }

    /**
     * Exports the given bo to the given PrintStream.
     * @param ps PrintStream to write to.
     * @param bo BusinessObject to export.
     * @param fields Set of fields to export.
     * @param strPadding the whitespace used as a padding from the left.
     */
    @Override
    protected void writeBusinessObject(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException ,NetworkException ,BusinessObjectException {

        // Same cast rule as getObjectId: a BusinessObject of another type fails here before
        // anything is written to ps.
        ProjectDocument projectdocument=(ProjectDocument) bo;
        
        // Each block writes only when its name is in fields, and the blocks run in a fixed
        // sequence, so element order never depends on the set's iteration order. For example,
        // fields {"WBSName", "ActivityId"} produces ActivityId first, then WBSName. Names in
        // fields that match no block are skipped without error.
        if (fields.contains("ActivityId")) {
            // isNull is checked before the getter, so a missing value is written as a nil element
            // and no null reaches writeStringElement.
            if (projectdocument.isNull("ActivityId")) {
                writeNilElement(ps, strPadding, "ActivityId", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "ActivityId", projectdocument.getActivityId(), lineSeparator);
            }
        }
        
        if (fields.contains("ActivityName")) {
            if (projectdocument.isNull("ActivityName")) {
                writeNilElement(ps, strPadding, "ActivityName", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "ActivityName", projectdocument.getActivityName(), lineSeparator);
            }
        }
        
        if (fields.contains("ActivityObjectId")) {
            if (projectdocument.isNull("ActivityObjectId")) {
                writeNilElement(ps, strPadding, "ActivityObjectId", lineSeparator);
            } else {
                // Object-id references go through writeObjectIdElement rather than the string
                // writer; this block keeps the nil branch for an empty reference.
                writeObjectIdElement(ps, strPadding, "ActivityObjectId", projectdocument.getActivityObjectId(), lineSeparator);
            }
        }
        
        if (fields.contains("CreateDate")) {
            if (projectdocument.isNull("CreateDate")) {
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            } else {
                // Date values go through formatDateTime and are then written as plain strings, so
                // the text form of every date comes from that one formatter.
                writeStringElement(ps, strPadding, "CreateDate", formatDateTime(projectdocument.getCreateDate()), lineSeparator);
            }
        }
        
        if (fields.contains("CreateUser")) {
            if (projectdocument.isNull("CreateUser")) {
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "CreateUser", projectdocument.getCreateUser(), lineSeparator);
            }
        }
        
        if (fields.contains("DocumentObjectId")) {
            // Unlike the nullable blocks, this field is written straight from its getter with no
            // isNull test, so no nil element is produced for it.
            writeObjectIdElement(ps, strPadding, "DocumentObjectId", projectdocument.getDocumentObjectId(), lineSeparator);
        }
        
        if (fields.contains("DocumentTitle")) {
            if (projectdocument.isNull("DocumentTitle")) {
                writeNilElement(ps, strPadding, "DocumentTitle", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "DocumentTitle", projectdocument.getDocumentTitle(), lineSeparator);
            }
        }
        
        if (fields.contains("IsBaseline")) {
            // Boolean fields here are written straight from the getter with no nil branch; the
            // same holds for IsWorkProduct below.
            writeBooleanElement(ps, strPadding, "IsBaseline", projectdocument.getIsBaseline(), lineSeparator);
        }
        
        if (fields.contains("IsWorkProduct")) {
            writeBooleanElement(ps, strPadding, "IsWorkProduct", projectdocument.getIsWorkProduct(), lineSeparator);
        }
        
        if (fields.contains("LastUpdateDate")) {
            if (projectdocument.isNull("LastUpdateDate")) {
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(projectdocument.getLastUpdateDate()), lineSeparator);
            }
        }
        
        if (fields.contains("LastUpdateUser")) {
            if (projectdocument.isNull("LastUpdateUser")) {
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "LastUpdateUser", projectdocument.getLastUpdateUser(), lineSeparator);
            }
        }
        
        if (fields.contains("ObjectId")) {
            // ObjectId is written directly, matching the value getObjectId returns as this
            // object's unique identifier.
            writeObjectIdElement(ps, strPadding, "ObjectId", projectdocument.getObjectId(), lineSeparator);
        }
        
        if (fields.contains("ProjectId")) {
            if (projectdocument.isNull("ProjectId")) {
                writeNilElement(ps, strPadding, "ProjectId", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "ProjectId", projectdocument.getProjectId(), lineSeparator);
            }
        }
        
        if (fields.contains("ProjectObjectId")) {
            // ProjectObjectId is written without an isNull test, unlike ActivityObjectId and
            // WBSObjectId.
            writeObjectIdElement(ps, strPadding, "ProjectObjectId", projectdocument.getProjectObjectId(), lineSeparator);
        }
        
        if (fields.contains("WBSCode")) {
            if (projectdocument.isNull("WBSCode")) {
                writeNilElement(ps, strPadding, "WBSCode", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "WBSCode", projectdocument.getWBSCode(), lineSeparator);
            }
        }
        
        if (fields.contains("WBSName")) {
            if (projectdocument.isNull("WBSName")) {
                writeNilElement(ps, strPadding, "WBSName", lineSeparator);
            } else {
                writeStringElement(ps, strPadding, "WBSName", projectdocument.getWBSName(), lineSeparator);
            }
        }
        
        if (fields.contains("WBSObjectId")) {
            if (projectdocument.isNull("WBSObjectId")) {
                writeNilElement(ps, strPadding, "WBSObjectId", lineSeparator);
            } else {
                writeObjectIdElement(ps, strPadding, "WBSObjectId", projectdocument.getWBSObjectId(), lineSeparator);
            }
        }
    }

    /**
     * An array of the fields supported by this exporter.
     */
    private static final String[] fieldNames = new String[] { 
        "ActivityId", 
        "ActivityName", 
        "ActivityObjectId", 
        "CreateDate", 
        "CreateUser", 
        "DocumentObjectId", 
        "DocumentTitle", 
        "IsBaseline", 
        "IsWorkProduct", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "ObjectId", 
        "ProjectId", 
        "ProjectObjectId", 
        "WBSCode", 
        "WBSName", 
        "WBSObjectId", 
    };

    /**
     * Returns the set of fields supported by this exporter.
     */
    @Override
    public Set<String> getSupportedFields()  throws BusinessObjectException {
        // A new HashSet is built on every call, so a caller that changes the returned set cannot
        // change fieldNames or later results. The 17 array entries are distinct, so the set has 17
        // members.
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < fieldNames.length; ++i) {
            hs.add(fieldNames[i]);
        }
        return hs;
    }
    /**
     * Returns the fields to be ignored by this exporter; there are none.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // Returns a new empty array on each call, so no field of this exporter is listed as
        // ignored.
        return new String[] {};
    }
    
    
}
