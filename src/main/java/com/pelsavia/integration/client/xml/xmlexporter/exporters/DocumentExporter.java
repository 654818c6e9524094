/*
 * Writes a Document business object as XML, one child element for each field name that appears in
 * the caller's set, in the fixed order coded in writeBody rather than the set's iteration order.
 * The element writers, formatDate and lineSeparator are inherited from the base exporter. This
 * subclass supplies the tag name, the element body, the list of supported fields and the one extra
 * name, UDFTypesAssigned. getSupportedFields and writeBody cover the same 28 names, so a field
 * added to one must also be added to the other. An optional constructor also hands the base a map
 * of UDF values keyed by object id.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The DocumentExporter class is responsible for exporting data from business
 * objects belonging to the Document class to an XML document.
 */
public class DocumentExporter  
		extends com.pelsavia.integration.client.xml.xmlexporter.objects.DocumentExporter  
{
	/**
	 * Passes the session and formatter straight to the base exporter and sets no UDF map itself;
	 * the three-argument constructor below builds on this one.
	 */
	public DocumentExporter(Session session, XMLFormatter formaterIn)
	{
		super(session, formaterIn);
	}
	
	/**
	 * Constructs a new DocumentExporter that also uses the given
	 * UDF values, keyed by object id.
	 */
	public DocumentExporter(
			Session session,
			XMLFormatter formatterIn,
			Map<ObjectId, List<UDFValue>> hmUDFValue)
	{
		// Chaining here runs the base construction first, so setUdfValues is called on a fully
		// built exporter. The map is passed on exactly as it was received.
		this(session, formatterIn);
		setUdfValues(hmUDFValue);
	}
	
    /**
     * Gets the name of the XML tag which represents the classes
     * that this exporter deals with.
     */
    @Override
    protected String getTagName()
    {
        // A constant, the same for every instance no matter which fields are requested.
        return "Document";
    }

    /**
     * Writes each requested field of the given Document as an XML element.
     */
    @Override
    protected void writeBody(
    	PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException 
    {

        // The cast throws ClassCastException for any other business object type, so only Document
        // instances may reach this method. Every getter and isNull call below reads from this one
        // reference.
        Document document = ((Document)bo);

    	// Process each field in the fields Set, writing a value in XML.
        // 
        // Author
        if (fields.contains("Author")) 
        {
        	// Each block runs only when its name is in fields. An empty set therefore writes
        	// nothing, and names not tested here are skipped. Author and the other plain string
        	// fields go to writeStringElement without an isNull test.
        	writeStringElement(ps, strPadding, "Author", document.getAuthor(), lineSeparator);
        }
        // CreateDate
        if (fields.contains("CreateDate"))
        {
           // The three date fields test isNull first. A null date produces a nil element.
           // Otherwise formatDate converts the value into the text written by writeStringElement.
           if (document.isNull("CreateDate"))
           {
               writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
           }
           else
           {   
                writeStringElement(ps, strPadding, "CreateDate",
                        formatDate(document.getCreateDate()), lineSeparator);
            }
        }

        // CreateUser
        if (fields.contains("CreateUser")) 
        {
        	writeStringElement(ps, strPadding, "CreateUser", document.getCreateUser(), lineSeparator);
        }
        // Deliverable
        if (fields.contains("Deliverable"))
        {
        	// Deliverable goes to writeBooleanElement with no isNull test, while IsBaseline
        	// further down is written as nil when it is null.
        	writeBooleanElement(ps, strPadding, "Deliverable", document.getDeliverable(), lineSeparator);
        }
        // Description
        if (fields.contains("Description")) 
        {
        	writeStringElement(ps, strPadding, "Description", document.getDescription(), lineSeparator);
        }
        // DocumentCategoryName
        if (fields.contains("DocumentCategoryName")) 
        {
            writeStringElement(ps, strPadding, "DocumentCategoryName", document.getDocumentCategoryName(), lineSeparator);
        }
        // DocumentCategoryObjectId
        if (fields.contains("DocumentCategoryObjectId")) 
        {
            // Reference ids that can be unset are tested with isNull and written as nil elements.
            // ObjectId itself is written later without that test.
            if (document.isNull("DocumentCategoryObjectId")) 
            {
                writeNilElement(ps, strPadding, "DocumentCategoryObjectId", lineSeparator);
            }
            else 
            {
            	writeObjectIdElement(ps, strPadding, "DocumentCategoryObjectId", document.getDocumentCategoryObjectId(), lineSeparator);
            }
        }
        // DocumentStatusCodeName
        if (fields.contains("DocumentStatusCodeName")) 
        {
            writeStringElement(ps, strPadding, "DocumentStatusCodeName", document.getDocumentStatusCodeName(), lineSeparator);
        }
        // DocumentStatusCodeObjectId
        if (fields.contains("DocumentStatusCodeObjectId")) 
        {
            if (document.isNull("DocumentStatusCodeObjectId")) 
            {
                writeNilElement(ps, strPadding, "DocumentStatusCodeObjectId", lineSeparator);
            }
            else 
            {
            	writeObjectIdElement(ps, strPadding, "DocumentStatusCodeObjectId", document.getDocumentStatusCodeObjectId(), lineSeparator);
            }
        }
        // DocumentType
        if (fields.contains("DocumentType")) 
        {
            // Only the getDescription text of the DocumentType value is written, and it goes
            // through writeOptionalElement rather than writeStringElement.
            writeOptionalElement(ps, strPadding, "DocumentType", document.getDocumentType().getDescription(), lineSeparator);
        }
        // GUID
        if (fields.contains("GUID")) 
        {
        	writeStringElement(ps, strPadding, "GUID", document.getGUID(), lineSeparator);
        }
        // IsBaseline
        if (fields.contains("IsBaseline")) 
        {
            if (document.isNull("IsBaseline")) 
            {
                writeNilElement(ps, strPadding, "IsBaseline", lineSeparator);
            }
            else 
            {
            	writeBooleanElement(ps, strPadding, "IsBaseline", document.getIsBaseline(), lineSeparator);
            }
        }
        // LastUpdateDate
        if (fields.contains("LastUpdateDate"))
        {
           if (document.isNull("LastUpdateDate"))
           {
               writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
           }
           else
           {   
                writeStringElement(ps, strPadding, "LastUpdateDate",
                        formatDate(document.getLastUpdateDate()), lineSeparator);
            }
        }
        // LastUpdateUser
        if (fields.contains("LastUpdateUser")) 
        {
        	writeStringElement(ps, strPadding, "LastUpdateUser", document.getLastUpdateUser(), lineSeparator);
        }
        // ObjectId
        if (fields.contains("ObjectId")) 
        {
        	// The object's own id is written with no isNull test, unlike the parent, project,
        	// category, status and resource ids.
        	writeObjectIdElement(ps, strPadding, "ObjectId", document.getObjectId(), lineSeparator);
        }
        // ParentObjectId
        if (fields.contains("ParentObjectId")) 
        {
            if (document.isNull("ParentObjectId")) 
            {
                writeNilElement(ps, strPadding, "ParentObjectId", lineSeparator);
            }
            else 
            {
            	writeObjectIdElement(ps, strPadding, "ParentObjectId", document.getParentObjectId(), lineSeparator);
            }
        }
        // PrivateLocation
        if (fields.contains("PrivateLocation")) 
        {
        	writeStringElement(ps, strPadding, "PrivateLocation", document.getPrivateLocation(), lineSeparator);
        }
        // ProjectId
        if (fields.contains("ProjectId"))
        {
        	writeStringElement(ps, strPadding, "ProjectId", document.getProjectId(), lineSeparator);
        }
        // ProjectObjectId
        if (fields.contains("ProjectObjectId"))
        {
            if (document.isNull("ProjectObjectId")) 
            {
                writeNilElement(ps, strPadding, "ProjectObjectId", lineSeparator);
            }
            else 
            {
            	writeObjectIdElement(ps, strPadding, "ProjectObjectId", document.getProjectObjectId(), lineSeparator);
            }
        }
        // PublicLocation
        if (fields.contains("PublicLocation")) 
        {
        	writeStringElement(ps, strPadding, "PublicLocation", document.getPublicLocation(), lineSeparator);
        }
        // ReferenceNumber
        if (fields.contains("ReferenceNumber")) 
        {
        	writeStringElement(ps, strPadding, "ReferenceNumber", document.getReferenceNumber(), lineSeparator);
        }
        // ResourceId
        if (fields.contains("ResourceId"))
        {
        	writeStringElement(ps, strPadding, "ResourceId", document.getResourceId(), lineSeparator);
        }
        // ResourceName
        if (fields.contains("ResourceName")) 
        {
        	writeStringElement(ps, strPadding, "ResourceName", document.getResourceName(), lineSeparator);
        }
        // ResourceObjectId
        if (fields.contains("ResourceObjectId"))
        {
            // The two literals are joined at compile time into the single constant
            // "ResourceObjectId", so this isNull key is identical to the element name used below.
            if (document.isNull("ResourceO"
                    + "bjectId")) 
            {
                writeNilElement(ps, strPadding, "ResourceObjectId", lineSeparator);
            }
            else {
            	writeObjectIdElement(ps, strPadding, "ResourceObjectId", document.getResourceObjectId(), lineSeparator);
            }
        }
        // RevisionDate
        if (fields.contains("RevisionDate"))
        {
           if (document.isNull("RevisionDate"))
           {
               writeNilElement(ps, strPadding, "RevisionDate", lineSeparator);
           }
           else
           {   
                writeStringElement(ps, strPadding, "RevisionDate",
                        formatDate(document.getRevisionDate()), lineSeparator);
            }
        }
        // SequenceNumber
        if (fields.contains("SequenceNumber"))
        {
            // SequenceNumber is written through writeIntElement with no isNull test.
            writeIntElement(ps, strPadding, "SequenceNumber", document.getSequenceNumber(), lineSeparator);
        }
        // Title
        if (fields.contains("Title")) 
        {
        	writeStringElement(ps, strPadding, "Title", document.getTitle(), lineSeparator);
        }
        // Version
        if (fields.contains("Version")) 
        {
        	writeStringElement(ps, strPadding, "Version", document.getVersion(), lineSeparator);
        }
    }

    /**
     * This static array is shared by every instance and backs getSupportedFields. Its 28 names
     * match the ones tested in writeBody one for one. A name listed here but not tested there
     * would be reported as supported yet never written.
     */
    private static final String[] fieldNames = 
    {
    	"Author",
    	"CreateDate",
    	"CreateUser",
    	"Deliverable",
    	"Description", 
    	"DocumentCategoryName",
    	"DocumentCategoryObjectId",
    	"DocumentStatusCodeName",
    	"DocumentStatusCodeObjectId",
    	"DocumentType",
    	"GUID",
    	"IsBaseline",
    	"LastUpdateDate",
    	"LastUpdateUser",
    	"ObjectId",
    	"ParentObjectId",
    	"PrivateLocation",
    	"ProjectId",
    	"ProjectObjectId",
    	"PublicLocation",
    	"ReferenceNumber",
    	"ResourceId",
    	"ResourceName",
    	"ResourceObjectId",
    	"RevisionDate",
    	"SequenceNumber",
    	"Title",
    	"Version"
    };
    
    /**
     * Gets the set of field names that may be exported from this class.
     * 
     * @return hs set of field names that may be exported from this class
     */
    @Override
    public Set<String> getSupportedFields()
        throws BusinessObjectException
    {
        // A new HashSet is built on each call, so a caller that adds or removes names changes only
        // its own set and never fieldNames. A duplicate in the array would collapse into a single
        // entry.
        Set<String> hs = new HashSet<String>();

        for ( int i=0; i< fieldNames.length; i++)
        {
            hs.add(fieldNames[i]);
        }
        return(hs);
    }

	/**
	 * This per-instance array holds the single name UDFTypesAssigned. It does not appear in
	 * fieldNames, and writeBody never writes an element for it.
	 */
	private final String[] extraFieldNames = 
	{
	    "UDFTypesAssigned"
	};
	
	/**
	 * Returns a copy of the extra field names used by this exporter.
	 */
	@Override
	protected String[] getIgnoredFields()
	{
	    // The array is copied rather than returned directly, so editing the result cannot change
	    // extraFieldNames. With one entry, the returned array always has length 1.
	    int iNumFields = extraFieldNames.length;
	    String[] fields = new String[iNumFields];
	    System.arraycopy(extraFieldNames, 0, fields, 0, iNumFields);
	    return fields;
	}
}
