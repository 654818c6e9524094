/*
 * Writes Document business objects as XML, one element per requested field, through writer helpers
 * inherited from DocumentBaseExporter. Callers learn the supported names from getFields or
 * getFieldsSet, which both read EXPORT_FIELDS, and pass a chosen subset to exportFields, which
 * casts the object once and writes each selected field in a fixed order. getIgnoredFields reports
 * "UDFTypesAssigned" as the one name to skip. The second constructor also hands a map of UDF
 * values, keyed by ObjectId, to the base class through setUDFValueMap.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.DocumentBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Exporter for the Document business object.
 */
public class DocumentExporter extends DocumentBaseExporter
{
    /**
     * Constructor.
     *
     * @param session <code>Session</code>
     * @param sc <code>SpacingCache</code>
     */
    public DocumentExporter(Session session, SpacingCache sc)
    {
        // Session and spacing cache go straight to the base class; this exporter keeps no state of
        // its own beyond the static field lists and IGNORED_FIELDS.
        super(session, sc);
    }
    
    /**
     * Overload for callers that already hold UDF values; each map entry pairs an object's ObjectId
     * with the list of UDFValue objects for it.
     */
    public DocumentExporter(Session session, SpacingCache sc, Map<ObjectId, List<UDFValue>> hmUDFValue)
    {
        // Delegating to the two-argument constructor first means the base class is fully set up
        // before the UDF map is stored on it.
        this(session, sc);

        // The map is passed on as given; this class does not read or change it.
        setUDFValueMap(hmUDFValue);
    }

    /**
     * Get the ObjectId for a Document result object.
     *
     * @param bo Result object.
     * @return ObjectId for the result.
     * @throws BusinessObjectException
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
                                        throws BusinessObjectException
    {
        // The cast throws ClassCastException if bo is not a Document, so callers must route only
        // Document results to this exporter.
        return ((Document)bo).getObjectId();
    }

    /**
     * Get the Parent ObjectId for a Document result object.
     *
     * @param bo Result object.
     * @return Parent ObjectId for the result.
     * @throws BusinessObjectException
     */
    @Override
    protected ObjectId getParentObjectId(BusinessObject bo)
                                        throws BusinessObjectException
    {
        // Same cast rule as getObjectId; this returns the parent's ObjectId rather than the
        // document's own.
        return ((Document)bo).getParentObjectId();
    }
    
    private static final String BONAME = "Document";

    /**
     * Get the name that identifies the result type for this exporter.
     *
     * @return Result name.
     */
    @Override
    protected String getBOName()
    {
        // The returned name comes from the shared constant, so it always equals "Document".
        return BONAME;
    }

    /**
     * Export the requested Document fields.
     *
     * @param ps Print stream to write the data to.
     * @param bo Result object (Document object)
     * @param fields <code>Set</code> of fields
     * @param strPadding Padding for each of the fields.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        // A single cast up front lets every field block below use typed getters without recasting.
        Document document = (Document) bo; 
        
        // Each block runs only when its name is in fields, so the output order follows the order
        // of these blocks, not the set's iteration order; for example, the set {"Title", "Author"}
        // writes Author first and Title last.
        if (fields.contains("Author"))
        {
            writeElement(ps, strPadding, "Author", document.getAuthor(), m_sLineSeparator);
        }
        if (fields.contains("CreateDate"))
        {
            // Nullable fields are checked with isNull first, so a missing value becomes a nil
            // element and processXMLDate is only reached for a date that is present.
            if(document.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate( document.getCreateDate()), m_sLineSeparator);
        }
        if (fields.contains("CreateUser"))
        {
            writeElement(ps, strPadding, "CreateUser", document.getCreateUser(), m_sLineSeparator);
        }
        if (fields.contains("Deliverable"))
        {
            writeElement(ps, strPadding, "Deliverable", document.getDeliverable(), m_sLineSeparator);
        }
        if (fields.contains("Description"))
        {
            writeElement(ps, strPadding, "Description", document.getDescription(), m_sLineSeparator);
        }
        if (fields.contains("DocumentCategoryName"))
        {
            writeElement(ps, strPadding, "DocumentCategoryName", document.getDocumentCategoryName(), m_sLineSeparator);
        }
        if (fields.contains("DocumentCategoryObjectId"))
        {
            // Reference ObjectIds follow the same rule: a nil element when unset, otherwise the id
            // value.
            if(document.isNull("DocumentCategoryObjectId"))
                writeNilElement(ps, strPadding, "DocumentCategoryObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "DocumentCategoryObjectId", document.getDocumentCategoryObjectId(), m_sLineSeparator);
        }
        if (fields.contains("DocumentStatusCodeName"))
        {
            writeElement(ps, strPadding, "DocumentStatusCodeName", document.getDocumentStatusCodeName(), m_sLineSeparator);
        }
        if (fields.contains("DocumentStatusCodeObjectId"))
        {
            if(document.isNull("DocumentStatusCodeObjectId"))
                writeNilElement(ps, strPadding, "DocumentStatusCodeObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "DocumentStatusCodeObjectId", document.getDocumentStatusCodeObjectId(), m_sLineSeparator);
        }
        if (fields.contains("DocumentType"))
        {
            // For the enum field the description text is written, through writeEnumElement rather
            // than writeElement.
            writeEnumElement(ps, strPadding, "DocumentType", document.getDocumentType().getDescription(), m_sLineSeparator);
        }
        if (fields.contains("GUID"))
        {
            writeElement(ps, strPadding, "GUID", document.getGUID(), m_sLineSeparator);
        }
        if (fields.contains("IsBaseline"))
        {
            // The boolean is guarded too, so an unset flag is written as nil rather than as a
            // value.
            if(document.isNull("IsBaseline"))
                writeNilElement(ps, strPadding, "IsBaseline", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "IsBaseline", document.getIsBaseline(), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if(document.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate( document.getLastUpdateDate()), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateUser"))
        {
            writeElement(ps, strPadding, "LastUpdateUser", document.getLastUpdateUser(), m_sLineSeparator);
        }
        if (fields.contains("ObjectId"))
        {
            writeElement(ps, strPadding, "ObjectId", document.getObjectId(), m_sLineSeparator);
        }
        if (fields.contains("ParentObjectId"))
        {
            // The parent id is written as nil when isNull reports it unset.
            if(document.isNull("ParentObjectId"))
                writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ParentObjectId", document.getParentObjectId(), m_sLineSeparator);
        }
        if (fields.contains("PrivateLocation"))
        {
            writeElement(ps, strPadding, "PrivateLocation", document.getPrivateLocation(), m_sLineSeparator);
        }
        if (fields.contains("ProjectId"))
        {
            writeElement(ps, strPadding, "ProjectId", document.getProjectId(), m_sLineSeparator);
        }
        if (fields.contains("ProjectObjectId"))
        {
            if(document.isNull("ProjectObjectId"))
                writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ProjectObjectId", document.getProjectObjectId(), m_sLineSeparator);
        }
        if (fields.contains("PublicLocation"))
        {
            writeElement(ps, strPadding, "PublicLocation", document.getPublicLocation(), m_sLineSeparator);
        }
        if (fields.contains("ReferenceNumber"))
        {
            writeElement(ps, strPadding, "ReferenceNumber", document.getReferenceNumber(), m_sLineSeparator);
        }
        if (fields.contains("ResourceId"))
        {
            writeElement(ps, strPadding, "ResourceId", document.getResourceId(), m_sLineSeparator);
        }
        if (fields.contains("ResourceName"))
        {
            writeElement(ps, strPadding, "ResourceName", document.getResourceName(), m_sLineSeparator);
        }
        if (fields.contains("ResourceObjectId"))
        {
            if(document.isNull("ResourceObjectId"))
                writeNilElement(ps, strPadding, "ResourceObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ResourceObjectId", document.getResourceObjectId(), m_sLineSeparator);
        }
        // RevisionDate gets the same nil-or-formatted-date handling as the create and update
        // dates.
        if (fields.contains("RevisionDate"))
        {
            if(document.isNull("RevisionDate"))
                writeNilElement(ps, strPadding, "RevisionDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RevisionDate", processXMLDate( document.getRevisionDate()), m_sLineSeparator);
        }
        if (fields.contains("SequenceNumber"))
        {
            writeElement(ps, strPadding, "SequenceNumber", document.getSequenceNumber(), m_sLineSeparator);
        }
        if (fields.contains("Title"))
        {
            writeElement(ps, strPadding, "Title", document.getTitle(), m_sLineSeparator);
        }
        if (fields.contains("Version"))
        {
            writeElement(ps, strPadding, "Version", document.getVersion(), m_sLineSeparator);
        }
    }
    
    /**
     * Lists the 28 field names exportFields knows how to write, in the same order as its blocks; a
     * name added here needs a matching block there, or it is advertised but never written. Java
     * accepts the trailing comma after the last entry.
     */
    private static final String[] EXPORT_FIELDS = new String[]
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
        "Version",
    };
    
	/**
	 * Get fields for this exporter.
	 * 
	 * @return Array of fields.
	 */
	@Override
	public String[] getFields()
    {
		// The length is read once and used both to size the new array and to bound the copy.
		int iNumFields = EXPORT_FIELDS.length;

		String[] fields = new String[iNumFields];

		// Callers get a fresh copy, so changing the returned array cannot alter the shared static
		// list.
		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

		return fields;
    }
	
    /**
     * Builds the same names as a set for fast membership checks, such as the contains calls in
     * exportFields.
     */
    @Override
    public Set<String> getFieldsSet() throws BusinessObjectException
    {    	
    	// A new HashSet is built on every call; since the 28 names are distinct, the set has 28
    	// entries.
    	Set<String> hs = new HashSet<String>();
        for(int i = 0; i < EXPORT_FIELDS.length; i ++)
        	hs.add(EXPORT_FIELDS[i]);
                
    	return hs;
    }
    
    /**
     * Get a list of all the fields that should be ignored by this exporter.
     *
     * @return A copy of the fields that should be ignored.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // Uses the same copy pattern as getFields, so the returned array can be changed without
        // touching IGNORED_FIELDS.
        int iNumFields = IGNORED_FIELDS.length;

		String[] fields = new String[iNumFields];

		// Copies the single entry into the new array, giving callers an array of length one.
		System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);

		return fields;
    }
    
    /**
     * Unlike EXPORT_FIELDS this array is an instance field, so each exporter gets its own copy of
     * the one ignored name.
     */
    private final String[] IGNORED_FIELDS = new String[]
    {
        "UDFTypesAssigned"
    };
}
