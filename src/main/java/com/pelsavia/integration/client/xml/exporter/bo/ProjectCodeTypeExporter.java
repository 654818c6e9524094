/*
 * Writes a ProjectCodeType business object as XML, one element per requested field name.
 * exportFields casts the object once, then runs a fixed sequence of field checks: for each name
 * found in the caller's set it writes either the value or a nil element, through writeElement,
 * writeNilElement and m_sLineSeparator inherited from the base exporter. EXPORT_FIELDS holds the
 * same eleven names, and getFields and getFieldsSet give callers fresh copies of it, so a caller
 * can choose a subset and pass it back as the fields argument.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeType;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectCodeTypeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * ProjectCodeType XML exporter.
 */
public class ProjectCodeTypeExporter extends
    ProjectCodeTypeBaseExporter
{
    /**
     * Creates an <code>ProjectCodeTypeExporter</code> for the
     * specified <code>Session</code> and <code>SpacingCache</code>
     * @param session .. <code>Session</code>.
     * @param sc .. <code>SpacingCache</code>.
     */
    public ProjectCodeTypeExporter(Session session,
                               SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Gets the <code>ObjectId</code> of the <code>BusinessObject</code>.
     * @param bo the <code>BusinessObject</code>.
     * @return the <code>ObjectId</code> of the <code>BusinessObject</code>.
     * @throws BusinessObjectException
     */
    protected ObjectId getObjectId(
        BusinessObject bo)
        throws BusinessObjectException
    {
            // The cast throws ClassCastException when a different business object type is passed;
            // nothing checks the type first.
            return ((ProjectCodeType) bo).getObjectId();
    }

    /**
     * Returns the name of the BO that this exporter exports.
     * @return the name of the BO.
     */
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Exports to XML the specified fields of the specified
     * BO via the <code>PrintStream</code>.
     * @param ps the <code>PrintStream</code>.
     * @param bo the BO.
     * @param strPadding string padding for XML alignment.
     * @param fields set of field names to export.
     */
    protected void exportFields(
        PrintStream      ps,
        BusinessObject   bo,
        Set<String> fields,
        String strPadding)
        throws ServerException, NetworkException,
               BusinessObjectException
    {
        // The single downcast lets every check below use the typed getters, and a wrong object
        // type fails here, before anything reaches the stream.
        ProjectCodeType projectcodetype =
            (ProjectCodeType) bo;

        // Elements come out in the order of these checks, not the set's order: for fields {"Name",
        // "CreateDate"} CreateDate is written first and Name second. Names that match no check are
        // skipped without error, and an empty set writes nothing.
        if(fields.contains(CREATEDATE))
        {
              // A field the object reports as null becomes a nil element and its getter is not
              // called, so a missing date never reaches processXMLDate.
              if(projectcodetype.isNull(CREATEDATE))
                  writeNilElement(ps,strPadding,CREATEDATE,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,CREATEDATE,processXMLDate(projectcodetype.getCreateDate()),m_sLineSeparator);
        }
        if(fields.contains(CREATEUSER))
        {
              if(projectcodetype.isNull(CREATEUSER))
                  writeNilElement(ps,strPadding,CREATEUSER,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,CREATEUSER,projectcodetype.getCreateUser(),m_sLineSeparator);
        }
        // IsSecureCode, Length, Name, ObjectId and SequenceNumber have no isNull check; the
        // getter's value is written directly and never as a nil element.
        if(fields.contains(ISSECURECODE))
        {
              writeElement(ps,strPadding,ISSECURECODE,projectcodetype.getIsSecureCode(),m_sLineSeparator);
        }
        if(fields.contains(LASTUPDATEDATE))
        {
              if(projectcodetype.isNull(LASTUPDATEDATE))
                  writeNilElement(ps,strPadding,LASTUPDATEDATE,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,LASTUPDATEDATE,processXMLDate(projectcodetype.getLastUpdateDate()),m_sLineSeparator);
        }
        if(fields.contains(LASTUPDATEUSER))
        {
              if(projectcodetype.isNull(LASTUPDATEUSER))
                  writeNilElement(ps,strPadding,LASTUPDATEUSER,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,LASTUPDATEUSER,projectcodetype.getLastUpdateUser(),m_sLineSeparator);
        }
        if(fields.contains(LENGTH))
        {
              writeElement(ps,strPadding,LENGTH,projectcodetype.getLength(),m_sLineSeparator);
        }
        if(fields.contains(MAXCODEVALUEWEIGHT))
        {
              if(projectcodetype.isNull(MAXCODEVALUEWEIGHT))
                  writeNilElement(ps,strPadding,MAXCODEVALUEWEIGHT,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,MAXCODEVALUEWEIGHT,projectcodetype.getMaxCodeValueWeight(),m_sLineSeparator);
        }
        if(fields.contains(NAME))
        {
              writeElement(ps,strPadding,NAME,projectcodetype.getName(),m_sLineSeparator);
        }
        if(fields.contains(OBJECTID))
        {
              writeElement(ps,strPadding,OBJECTID,projectcodetype.getObjectId(),m_sLineSeparator);
        }
        if(fields.contains(SEQUENCENUMBER))
        {
              writeElement(ps,strPadding,SEQUENCENUMBER,projectcodetype.getSequenceNumber(),m_sLineSeparator);
        }
        if(fields.contains(WEIGHT))
        {
              if(projectcodetype.isNull(WEIGHT))
                  writeNilElement(ps,strPadding,WEIGHT,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,WEIGHT,projectcodetype.getWeight(),m_sLineSeparator);
        }
    }

    /**
     * Each constant serves both as the key looked up in the fields set and as the element name
     * written, so changing a string changes the XML and the names callers must request.
     */
    private static final String CREATEDATE = "CreateDate";
    private static final String CREATEUSER = "CreateUser";
    private static final String ISSECURECODE = "IsSecureCode";
    private static final String LASTUPDATEDATE = "LastUpdateDate";
    private static final String LASTUPDATEUSER = "LastUpdateUser";
    private static final String LENGTH = "Length";
    private static final String MAXCODEVALUEWEIGHT = "MaxCodeValueWeight";
    private static final String NAME = "Name";
    private static final String OBJECTID = "ObjectId";
    private static final String SEQUENCENUMBER = "SequenceNumber";
    private static final String WEIGHT = "Weight";
    private static final String BONAME = "ProjectCodeType";

    /**
     * Lists the exportable names in the order exportFields writes them; a new field needs an entry
     * here and a matching check in exportFields, or it is either never offered or never written.
     */
    private static final String[] EXPORT_FIELDS = {
    CREATEDATE,
    CREATEUSER,
    ISSECURECODE,
    LASTUPDATEDATE,
    LASTUPDATEUSER,
    LENGTH,
    MAXCODEVALUEWEIGHT,
    NAME,
    OBJECTID,
    SEQUENCENUMBER,
    WEIGHT,
};
    /**
     * Return the names of the fields to export
     * @return Array of Strings of the names of the fields to export.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[ iNumFields ];
        // Copies into a new array so a caller editing the result cannot change EXPORT_FIELDS,
        // which every instance shares.
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * Return the names of the fields to export
     * @return Set of field names
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // Each call builds a new HashSet that callers may edit freely; its lack of iteration order
        // does not matter because exportFields sets the output order itself.
        Set<String> hs = new HashSet<String>();
        for (int i = 0;i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return (hs);
    }

    protected String[] getIgnoredFields()
    {
        // No field is ignored for this type; an empty array is returned, not null.
        return new String[0];
    }
}
