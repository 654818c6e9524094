/*
 * Writes a document business object as a run of child XML elements, one for each requested field
 * name, using inherited writer helpers. The caller passes the set of wanted names to exportFields,
 * which works through a fixed chain of checks, so the output order comes from the code and not
 * from the set's iteration order. A name missing from the set produces no element at all, while a
 * requested field that the object reports as null produces a nil element. EXPORT_FIELDS lists
 * every name that chain handles, and getFields and getFieldsSet hand out copies of it.
 * getObjectId, getParentObjectId and getBOName give the base class the identity and type name of
 * each object.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.DocumentBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Any BusinessObject given to this exporter must be a Document, because every type-specific method
 * begins by casting; any other type throws ClassCastException.
 */
public class DocumentExporter
    extends DocumentBaseExporter
{
    /**
     * Type name returned by getBOName; it is the same string for every instance.
     */
    private static final String BONAME = "Document";

    /**
     * Builds an exporter with no UDF value map; the session and spacing cache go straight to the
     * base class.
     */
    public DocumentExporter(
        final Session session,
        final SpacingCache sc
    )
    {
        super(
            session,
            sc
        );
    }

    /**
     * Works like the two-argument constructor, then registers a map from object id to that
     * object's UDF values. Java requires the this(...) call to come first, so the map is set only
     * after base construction; a null map is passed to setUDFValueMap as it is.
     */
    public DocumentExporter(
        final Session session,
        final SpacingCache sc,
        final Map<ObjectId, List<UDFValue>> hmUDFValue
    )
    {
        this(
            session,
            sc
        );

        setUDFValueMap(hmUDFValue);
    }

    /**
     * Reads the id straight from the Document without a null check, so whatever getObjectId
     * returns reaches the caller.
     */
    @Override
    protected ObjectId getObjectId(
        final BusinessObject bo
    )
        throws
        BusinessObjectException
    {
        return ((Document) bo).getObjectId();
    }

    /**
     * Reads the parent id without consulting isNull, unlike the ParentObjectId field export below,
     * which writes a nil element when that field is null.
     */
    @Override
    protected ObjectId getParentObjectId(
        final BusinessObject bo
    )
        throws
        BusinessObjectException
    {
        return ((Document) bo).getParentObjectId();
    }

    @Override
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Writes up to 28 elements, one for each name in fields that also appears in EXPORT_FIELDS;
     * names outside that list are skipped without error. For most fields isNull is checked first,
     * then writeNilElement or writeElement is called with the getter's value; dates go through
     * processXMLDate before they are written. Every element uses the same strPadding and
     * m_sLineSeparator, so they all share one indent level. If a getter throws partway through,
     * the calls already made for earlier fields have already been issued against ps.
     */
    @Override
    protected void exportFields(
        final PrintStream ps,
        final BusinessObject bo,
        final Set<String> fields,
        final String strPadding
    )
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // The single cast up front lets every block below call Document getters; a bo that is not
        // a Document fails here, before any element is written.
        final Document document = (Document) bo;

        // Example: with fields {"Author", "Title"} and a null author, this block writes a nil
        // Author element, the Title block writes the title, and every other block is skipped.
        if (fields.contains("Author"))
        {
            if (document.isNull("Author"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "Author",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "Author",
                    document.getAuthor(),
                    m_sLineSeparator
                );
            }
        }
        // Date fields reach processXMLDate only on the non-null branch, so it never receives a
        // date the object reports as null.
        if (fields.contains("CreateDate"))
        {
            if (document.isNull("CreateDate"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "CreateDate",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "CreateDate",
                    processXMLDate(document.getCreateDate()),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("CreateUser"))
        {
            if (document.isNull("CreateUser"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "CreateUser",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "CreateUser",
                    document.getCreateUser(),
                    m_sLineSeparator
                );
            }
        }
        // Deliverable is written from its getter without an isNull check; DocumentType, ObjectId,
        // SequenceNumber, Title and Version are written the same way.
        if (fields.contains("Deliverable"))
        {
            writeElement(
                ps,
                strPadding,
                "Deliverable",
                document.getDeliverable(),
                m_sLineSeparator
            );
        }
        if (fields.contains("Description"))
        {
            if (document.isNull("Description"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "Description",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "Description",
                    document.getDescription(),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("DocumentCategoryName"))
        {
            if (document.isNull("DocumentCategoryName"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "DocumentCategoryName",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "DocumentCategoryName",
                    document.getDocumentCategoryName(),
                    m_sLineSeparator
                );
            }
        }
        // Category, status code, project and resource ids and names each get their own isNull
        // check. A document can therefore emit, say, a DocumentCategoryObjectId value next to a
        // nil DocumentCategoryName.
        if (fields.contains("DocumentCategoryObjectId"))
        {
            if (document.isNull("DocumentCategoryObjectId"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "DocumentCategoryObjectId",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "DocumentCategoryObjectId",
                    document.getDocumentCategoryObjectId(),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("DocumentStatusCodeName"))
        {
            if (document.isNull("DocumentStatusCodeName"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "DocumentStatusCodeName",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "DocumentStatusCodeName",
                    document.getDocumentStatusCodeName(),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("DocumentStatusCodeObjectId"))
        {
            if (document.isNull("DocumentStatusCodeObjectId"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "DocumentStatusCodeObjectId",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "DocumentStatusCodeObjectId",
                    document.getDocumentStatusCodeObjectId(),
                    m_sLineSeparator
                );
            }
        }
        // The enum value is converted with intValue() and passed to writeEnumElement as an int
        // instead of going through writeElement.
        if (fields.contains("DocumentType"))
        {
            writeEnumElement(
                ps,
                strPadding,
                "DocumentType",
                document.getDocumentType().intValue(),
                m_sLineSeparator
            );
        }
        // GUID is judged by the returned value and not by isNull, so both null and the empty
        // string lead to a nil element; for example, "" has length 0 and takes the nil branch.
        if (fields.contains("GUID"))
        {
            String sGUID = document.getGUID();

            if (sGUID == null || sGUID.length() == 0)
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "GUID",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "GUID",
                    document.getGUID(),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("IsBaseline"))
        {
            if (document.isNull("IsBaseline"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "IsBaseline",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "IsBaseline",
                    document.getIsBaseline(),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (document.isNull("LastUpdateDate"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "LastUpdateDate",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "LastUpdateDate",
                    processXMLDate(document.getLastUpdateDate()),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("LastUpdateUser"))
        {
            if (document.isNull("LastUpdateUser"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "LastUpdateUser",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "LastUpdateUser",
                    document.getLastUpdateUser(),
                    m_sLineSeparator
                );
            }
        }
        // ObjectId is written without a null check whenever it is requested, matching getObjectId
        // above, which also reads it directly.
        if (fields.contains("ObjectId"))
        {
            writeElement(
                ps,
                strPadding,
                "ObjectId",
                document.getObjectId(),
                m_sLineSeparator
            );
        }
        // Unlike the getParentObjectId override, this export checks isNull first and writes a nil
        // ParentObjectId element when the field is null.
        if (fields.contains("ParentObjectId"))
        {
            if (document.isNull("ParentObjectId"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "ParentObjectId",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "ParentObjectId",
                    document.getParentObjectId(),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("PrivateLocation"))
        {
            if (document.isNull("PrivateLocation"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "PrivateLocation",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "PrivateLocation",
                    document.getPrivateLocation(),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("ProjectId"))
        {
            if (document.isNull("ProjectId"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "ProjectId",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "ProjectId",
                    document.getProjectId(),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("ProjectObjectId"))
        {
            if (document.isNull("ProjectObjectId"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "ProjectObjectId",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "ProjectObjectId",
                    document.getProjectObjectId(),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("PublicLocation"))
        {
            if (document.isNull("PublicLocation"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "PublicLocation",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "PublicLocation",
                    document.getPublicLocation(),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("ReferenceNumber"))
        {
            if (document.isNull("ReferenceNumber"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "ReferenceNumber",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "ReferenceNumber",
                    document.getReferenceNumber(),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("ResourceId"))
        {
            if (document.isNull("ResourceId"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "ResourceId",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "ResourceId",
                    document.getResourceId(),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("ResourceName"))
        {
            if (document.isNull("ResourceName"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "ResourceName",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "ResourceName",
                    document.getResourceName(),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("ResourceObjectId"))
        {
            if (document.isNull("ResourceObjectId"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "ResourceObjectId",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "ResourceObjectId",
                    document.getResourceObjectId(),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("RevisionDate"))
        {
            if (document.isNull("RevisionDate"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "RevisionDate",
                    m_sLineSeparator
                );
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "RevisionDate",
                    processXMLDate(document.getRevisionDate()),
                    m_sLineSeparator
                );
            }
        }
        if (fields.contains("SequenceNumber"))
        {
            writeElement(
                ps,
                strPadding,
                "SequenceNumber",
                document.getSequenceNumber(),
                m_sLineSeparator
            );
        }
        if (fields.contains("Title"))
        {
            writeElement(
                ps,
                strPadding,
                "Title",
                document.getTitle(),
                m_sLineSeparator
            );
        }
        if (fields.contains("Version"))
        {
            writeElement(
                ps,
                strPadding,
                "Version",
                document.getVersion(),
                m_sLineSeparator
            );
        }
    }

    /**
     * Every field name this exporter handles, in the same alphabetical order as the blocks in
     * exportFields. Each entry needs a matching block there, or requesting it writes nothing. The
     * array is static and shared by all instances, so the methods below hand out copies and never
     * the array itself.
     */
    private static final String[] EXPORT_FIELDS =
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
     * Returns a new array holding the same 28 names in the same order, so a caller that edits it
     * cannot change EXPORT_FIELDS for other callers.
     */
    @Override
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;

        String[] fields = new String[iNumFields];

        System.arraycopy(
            EXPORT_FIELDS,
            0,
            fields,
            0,
            iNumFields
        );

        return fields;
    }

    @Override
    public Set<String> getFieldsSet()
        throws
        BusinessObjectException
    {
        // A new set is built on each call, so a caller may add or remove names freely. HashSet
        // carries no order; exportFields fixes the output order itself.
        Set<String> hs = new HashSet<String>();

        for (int i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }

        return(hs);
    }

    /**
     * Field names kept out of the export, currently one. Unlike EXPORT_FIELDS this array belongs
     * to each instance, and getIgnoredFields copies it the same way getFields copies the export
     * list.
     */
    private final String[] IGNORED_FIELDS =
    {
        "UDFTypesAssigned",
    };

    /**
     * Copying keeps IGNORED_FIELDS unchanged whatever the caller does with the returned array.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        int iNumFields = IGNORED_FIELDS.length;

        String[] fields = new String[iNumFields];

        System.arraycopy(
            IGNORED_FIELDS,
            0,
            fields,
            0,
            iNumFields
        );

        return fields;
    }
}
