package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCode;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectCodeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Subclass of {@link ProjectCodeBaseExporter} which is used to serialize
 * {@link ProjectCode} fields.
 *  @see com.pelsavia.integration.client.xml.exporter.base.ProjectCodeBaseExporter
 *  
 */
public class ProjectCodeExporter extends ProjectCodeBaseExporter
{	
	
	/**
	 * The name of this exporter's associated business object.
	 */
	private static final String BONAME = "ProjectCode";
	
	/**
	 * Constructor.
	 * 
	 * @param session <code>Session</code> in which the {@link ProjectCode}
	 * 			object is to be retrieved.
	 * @param sc <code>SpacingCache</code> which maintains the spacing for the
	 * 			exporter.
	 */
	public ProjectCodeExporter(Session                   session,
	                               SpacingCache              sc)
	{
	  super(session, sc);
	}
	
	/**
	 * Returns the ObjectId of the {@link ProjectCode} object.
	 *
	 * @param bo The {@link BusinessObject} from which the ObjectId is to be found.
	 * @return the ObjectId.
	 * @throws BusinessObjectException
	 */
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    return ((ProjectCode)bo).getObjectId();
  }
	

  /**
   * Returns the ParentObjectId of the {@link ProjectCode} object.
   *
   * @param bo The {@link BusinessObject} from which the ObjectId is to be found.
   * @return the ParentObjectId.
   * @throws BusinessObjectException
   */
  protected ObjectId getParentObjectId(BusinessObject bo) throws BusinessObjectException
  {
    // The parent id lets code entries be related to their parent code; it may be null, as the
    // ParentObjectId nil handling in exportFields shows.
    return ((ProjectCode)bo).getParentObjectId();
  }
  
  /**
   * Returns the name of the {@link ProjectCode} object.
   * @return the name of the object.
   */
  protected String getBOName()
  {
    return BONAME;
  }

	/**
	 * Exports the {@link ProjectCode} fields.
	 *
	 * @param ps the PrintStream to which the data should be written.
	 * @param bo the {@link BusinessObject} from which the data should be read.
	 * @param fields the field names to be written to the output stream.
	 * @param strPadding the indentation to be applied to the output stream.
	 *
	 * @throws ServerException
	 * @throws NetworkException
	 * @throws BusinessObjectException
	 */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast assumes the caller passes only ProjectCode objects; any other type fails here with
    // a ClassCastException.
    ProjectCode projectcode = (ProjectCode) bo;

    // Fields are written in this fixed order and only when requested, regardless of the order of
    // the set.
    if (fields.contains("CodeTypeName")) {
       if (projectcode.isNull("CodeTypeName"))
       {
         writeNilElement(ps, strPadding, "CodeTypeName", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "CodeTypeName",
          projectcode.getCodeTypeName(), m_sLineSeparator);
       }
    }

    // CodeTypeObjectId, CodeValue, ObjectId and SequenceNumber are written without a null check,
    // so their getter values go out as returned.
    if (fields.contains("CodeTypeObjectId")) {
       writeElement(ps, strPadding, "CodeTypeObjectId",
        projectcode.getCodeTypeObjectId(), m_sLineSeparator);
    }

    if (fields.contains("CodeValue")) {
       writeElement(ps, strPadding, "CodeValue",
        projectcode.getCodeValue(), m_sLineSeparator);
    }

    if (fields.contains("CreateDate")) {
       if (projectcode.isNull("CreateDate"))
       {
         writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "CreateDate",
          processXMLDate(projectcode.getCreateDate()), m_sLineSeparator);
       }
    }

    if (fields.contains("CreateUser")) {
       if (projectcode.isNull("CreateUser"))
       {
         writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "CreateUser",
          projectcode.getCreateUser(), m_sLineSeparator);
       }
    }

    if (fields.contains("Description")) {
       if (projectcode.isNull("Description"))
       {
         writeNilElement(ps, strPadding, "Description", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "Description",
          projectcode.getDescription(), m_sLineSeparator);
       }
    }

    if (fields.contains("LastUpdateDate")) {
       if (projectcode.isNull("LastUpdateDate"))
       {
         writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "LastUpdateDate",
          processXMLDate(projectcode.getLastUpdateDate()), m_sLineSeparator);
       }
    }

    if (fields.contains("LastUpdateUser")) {
       if (projectcode.isNull("LastUpdateUser"))
       {
         writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "LastUpdateUser",
          projectcode.getLastUpdateUser(), m_sLineSeparator);
       }
    }

    if (fields.contains("ObjectId")) {
       writeElement(ps, strPadding, "ObjectId",
        projectcode.getObjectId(), m_sLineSeparator);
    }

    // A code with no parent is written as a nil ParentObjectId element rather than being left out,
    // so the field still appears when requested.
    if (fields.contains("ParentObjectId")) {
       if (projectcode.isNull("ParentObjectId"))
       {
         writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "ParentObjectId",
          projectcode.getParentObjectId(), m_sLineSeparator);
       }
    }

    if (fields.contains("SequenceNumber")) {
       writeElement(ps, strPadding, "SequenceNumber",
        projectcode.getSequenceNumber(), m_sLineSeparator);
    }

    if (fields.contains("Weight")) {
       if (projectcode.isNull("Weight"))
       {
         writeNilElement(ps, strPadding, "Weight", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "Weight",
          projectcode.getWeight(), m_sLineSeparator);
       }
    }

  }
    
 
	/**
   * The list of fields which can be exported.
   */
  private static final String[] EXPORT_FIELDS = { 
    "CodeTypeName", 
    "CodeTypeObjectId", 
    "CodeValue", 
    "CreateDate", 
    "CreateUser", 
    "Description", 
    "LastUpdateDate", 
    "LastUpdateUser", 
    "ObjectId", 
    "ParentObjectId", 
    "SequenceNumber", 
    "Weight" 
  };
    
	

  /**
   * Returns a copy of the 12 field names so callers cannot change the static list.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * A new set on each call; its contents must match the names handled in exportFields.
   */
  public java.util.Set<String> getFieldsSet() throws BusinessObjectException
  {
    java.util.Set<String> hs = new java.util.HashSet<String>();
    for (int i = 0; i < EXPORT_FIELDS.length; i++) {
        hs.add(EXPORT_FIELDS[i]);
    }
    return hs;
  }
  
  /**
   * No fields are excluded for this object, so an empty array is returned rather than null.
   */
  protected String[] getIgnoredFields() {
    return new String[0] ;
  }
 
}
