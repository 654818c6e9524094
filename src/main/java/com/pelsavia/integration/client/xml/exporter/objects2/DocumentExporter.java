/*
 * Writes the fields of a Document business object as XML elements, one element per requested field
 * name, with a nil element in place of any field the object reports as null. The class extends the
 * same-named exporter from the objects package and supplies the Document-specific pieces: the
 * element name "Document", how to read the object's own id and its parent's id, the full set of 28
 * exportable field names, and the one name to ignore. The caller's field set only filters what is
 * written. Element order is fixed by the sequence of checks in writeBusinessObject, which follows
 * the alphabetical order of DEFAULT_FIELDS.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Every method that takes a BusinessObject casts it to Document, so passing any other object type
 * fails with a ClassCastException.
 */
public class DocumentExporter extends com.pelsavia.integration.client.xml.exporter.objects.DocumentExporter
{
	public DocumentExporter(Session session, SpacingCache sc)
		{ super(session, sc); }

	/**
	 * Returns the Document's own id, while getObjectId2 below returns its parent's id, so the two
	 * methods give both ids that locate a document.
	 */
	protected ObjectId getObjectId(BusinessObject bo)
		throws BusinessObjectException
		{ return ((Document)bo).getObjectId(); }

	/**
	 * Reads the same property that writeBusinessObject emits as the ParentObjectId element.
	 */
	protected ObjectId getObjectId2(BusinessObject bo)
		throws BusinessObjectException
		{ return ((Document)bo).getParentObjectId(); }

	/**
	 * Name of the XML element produced for each Document.
	 */
	protected String getElementName()
		{ return "Document"; }

	/**
	 * Emits one line for each field name that is both in fields and handled here, indented with
	 * strPadding and ended with the inherited lineSeparator. Names outside the 28 handled here are
	 * skipped, and an empty set writes nothing. For example, fields {"Title", "Author"} writes the
	 * Author element first and then Title, because output follows the order of these checks rather
	 * than the set.
	 */
	protected void writeBusinessObject(PrintStream printstream,
		BusinessObject bo, Set<String> fields, String strPadding)
		throws ServerException, NetworkException, BusinessObjectException
	{
		Document document = (Document)bo;

		// Nullable fields follow one pattern: isNull selects a nil element, otherwise the typed
		// value is written, so a requested field is always emitted in one of the two forms.
		if (fields.contains("Author")) {
			if (document.isNull("Author"))
				writeNilElement(printstream, strPadding, "Author", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "Author", document.getAuthor(), lineSeparator);
		}

		// The date is passed through formatDateTime and then written as text, and LastUpdateDate
		// and RevisionDate below are handled the same way.
		if (fields.contains("CreateDate")) {
			if (document.isNull("CreateDate"))
				writeNilElement(printstream, strPadding, "CreateDate", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "CreateDate", formatDateTime(document.getCreateDate()), lineSeparator);
		}

		if (fields.contains("CreateUser")) {
			if (document.isNull("CreateUser"))
				writeNilElement(printstream, strPadding, "CreateUser", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "CreateUser", document.getCreateUser(), lineSeparator);
		}

		// Deliverable has no isNull branch, so when it is requested its boolean value is always
		// written and never a nil element. DocumentType, ObjectId, SequenceNumber, Title and
		// Version are handled the same way.
		if (fields.contains("Deliverable"))
			writeBooleanElement(printstream, strPadding, "Deliverable", document.getDeliverable(), lineSeparator);

		if (fields.contains("Description")) {
			if (document.isNull("Description"))
				writeNilElement(printstream, strPadding, "Description", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "Description", document.getDescription(), lineSeparator);
		}

		if (fields.contains("DocumentCategoryName")) {
			if (document.isNull("DocumentCategoryName"))
				writeNilElement(printstream, strPadding, "DocumentCategoryName", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "DocumentCategoryName", document.getDocumentCategoryName(), lineSeparator);
		}

		// Id-valued fields go through writeObjectIdElement rather than the string writer, and the
		// same applies to the status code, parent, project and resource ids.
		if (fields.contains("DocumentCategoryObjectId")) {
			if (document.isNull("DocumentCategoryObjectId"))
				writeNilElement(printstream, strPadding, "DocumentCategoryObjectId", lineSeparator);
			else
				writeObjectIdElement(printstream, strPadding, "DocumentCategoryObjectId", document.getDocumentCategoryObjectId(), lineSeparator);
		}

		if (fields.contains("DocumentStatusCodeName")) {
			if (document.isNull("DocumentStatusCodeName"))
				writeNilElement(printstream, strPadding, "DocumentStatusCodeName", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "DocumentStatusCodeName", document.getDocumentStatusCodeName(), lineSeparator);
		}

		if (fields.contains("DocumentStatusCodeObjectId")) {
			if (document.isNull("DocumentStatusCodeObjectId"))
				writeNilElement(printstream, strPadding, "DocumentStatusCodeObjectId", lineSeparator);
			else
				writeObjectIdElement(printstream, strPadding, "DocumentStatusCodeObjectId", document.getDocumentStatusCodeObjectId(), lineSeparator);
		}

		// The document type is written as its int value.
		if (fields.contains("DocumentType"))
			writeIntElement(printstream, strPadding, "DocumentType", document.getDocumentType().intValue(), lineSeparator);

		if (fields.contains("GUID")) {
			// The GUID can be set to blank
			String sGUID = document.getGUID();
			// Unlike the other nullable fields, this tests the value itself rather than calling
			// isNull, so both null and "" produce a nil element and any non-empty GUID is written
			// as text.
			if (sGUID == null || sGUID.length() == 0)
				writeNilElement(printstream, strPadding, "GUID", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "GUID", document.getGUID(), lineSeparator);
		}

		if (fields.contains("IsBaseline")) {
			if (document.isNull("IsBaseline"))
				writeNilElement(printstream, strPadding, "IsBaseline", lineSeparator);
			else
				writeBooleanElement(printstream, strPadding, "IsBaseline", document.getIsBaseline(), lineSeparator);
		}

		if (fields.contains("LastUpdateDate")) {
			if (document.isNull("LastUpdateDate"))
				writeNilElement(printstream, strPadding, "LastUpdateDate", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "LastUpdateDate", formatDateTime(document.getLastUpdateDate()), lineSeparator);
		}

		if (fields.contains("LastUpdateUser")) {
			if (document.isNull("LastUpdateUser"))
				writeNilElement(printstream, strPadding, "LastUpdateUser", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "LastUpdateUser", document.getLastUpdateUser(), lineSeparator);
		}

		if (fields.contains("ObjectId"))
			writeObjectIdElement(printstream, strPadding, "ObjectId", document.getObjectId(), lineSeparator);

		if (fields.contains("ParentObjectId")) {
			if (document.isNull("ParentObjectId"))
				writeNilElement(printstream, strPadding, "ParentObjectId", lineSeparator);
			else
				writeObjectIdElement(printstream, strPadding, "ParentObjectId", document.getParentObjectId(), lineSeparator);
		}

		if (fields.contains("PrivateLocation")) {
			if (document.isNull("PrivateLocation"))
				writeNilElement(printstream, strPadding, "PrivateLocation", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "PrivateLocation", document.getPrivateLocation(), lineSeparator);
		}

		if (fields.contains("ProjectId")) {
			if (document.isNull("ProjectId"))
				writeNilElement(printstream, strPadding, "ProjectId", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "ProjectId", document.getProjectId(), lineSeparator);
		}

		if (fields.contains("ProjectObjectId")) {
			if (document.isNull("ProjectObjectId"))
				writeNilElement(printstream, strPadding, "ProjectObjectId", lineSeparator);
			else
				writeObjectIdElement(printstream, strPadding, "ProjectObjectId", document.getProjectObjectId(), lineSeparator);
		}

		if (fields.contains("PublicLocation")) {
			if (document.isNull("PublicLocation"))
				writeNilElement(printstream, strPadding, "PublicLocation", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "PublicLocation", document.getPublicLocation(), lineSeparator);
		}

		if (fields.contains("ReferenceNumber")) {
			if (document.isNull("ReferenceNumber"))
				writeNilElement(printstream, strPadding, "ReferenceNumber", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "ReferenceNumber", document.getReferenceNumber(), lineSeparator);
		}

		if (fields.contains("ResourceId")) {
			if (document.isNull("ResourceId"))
				writeNilElement(printstream, strPadding, "ResourceId", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "ResourceId", document.getResourceId(), lineSeparator);
		}

		if (fields.contains("ResourceName")) {
			if (document.isNull("ResourceName"))
				writeNilElement(printstream, strPadding, "ResourceName", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "ResourceName", document.getResourceName(), lineSeparator);
		}

		if (fields.contains("ResourceObjectId")) {
			if (document.isNull("ResourceObjectId"))
				writeNilElement(printstream, strPadding, "ResourceObjectId", lineSeparator);
			else
				writeObjectIdElement(printstream, strPadding, "ResourceObjectId", document.getResourceObjectId(), lineSeparator);
		}

		if (fields.contains("RevisionDate")) {
			if (document.isNull("RevisionDate"))
				writeNilElement(printstream, strPadding, "RevisionDate", lineSeparator);
			else
				writeStringElement(printstream, strPadding, "RevisionDate", formatDateTime(document.getRevisionDate()), lineSeparator);
		}

		// SequenceNumber is written through writeIntElement2, a different writer from the one
		// DocumentType uses.
		if (fields.contains("SequenceNumber"))
			writeIntElement2(printstream, strPadding, "SequenceNumber", document.getSequenceNumber(), lineSeparator);

		if (fields.contains("Title"))
			writeStringElement(printstream, strPadding, "Title", document.getTitle(), lineSeparator);

		if (fields.contains("Version"))
			writeStringElement(printstream, strPadding, "Version", document.getVersion(), lineSeparator);
	}

	/**
	 * Lists every field writeBusinessObject knows how to write, in the same order. A field added
	 * in one place must be added in the other, or it will either never be offered or be offered
	 * but never written.
	 */
	private final static String[] DEFAULT_FIELDS =
	{
		// Document does not support the UDFTypesAssigned element, so it
		// is not one of the default fields.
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
	 * Builds a fresh HashSet from DEFAULT_FIELDS on each call, so a caller may add or remove names
	 * without changing what later calls return. The set carries no order.
	 */
	public Set<String> getSupportedFields()
		throws BusinessObjectException
	{
		Set<String> hs = new HashSet<String>();

		for(int i=0; i<DEFAULT_FIELDS.length; i++)
			hs.add(DEFAULT_FIELDS[i]);

		return hs;
	}

	// Fields not supported by Documents
	private final String[] udfFields =
	{
		"UDFTypesAssigned"
	};


	/**
	 * Returns a copy of udfFields, which holds only UDFTypesAssigned, so a caller that changes the
	 * returned array leaves the field untouched.
	 */
	protected String[] getIgnoredFields()
	{
		int iNumFields = udfFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(udfFields, 0, fields, 0, iNumFields);
		return fields;
	}

}
