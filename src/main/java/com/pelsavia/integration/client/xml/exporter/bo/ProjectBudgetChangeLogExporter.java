/*
 * Writes the fields of a ProjectBudgetChangeLog business object to a PrintStream as named
 * elements, one for each requested field name. The constructor hands the session and spacing cache
 * to the base exporter, and exportFields relies on that exporter's writeElement, writeNilElement,
 * writeEnumElement, processXMLDate and m_sLineSeparator. exportFields writes fields in the fixed
 * order of EXPORT_FIELDS, whatever the iteration order of the requested set, and a requested name
 * outside that list produces no output. getFields and getFieldsSet give callers fresh copies of
 * that list, so the static array itself is never handed out.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectBudgetChangeLogBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Subclass of {@link ProjectBudgetChangeLogBaseExporter} which is used to serialize
 * {@link ProjectBudgetChangeLog} fields.
 *  @see com.pelsavia.integration.client.xml.exporter.base.ProjectBudgetChangeLogBaseExporter
 *  
 */
public class ProjectBudgetChangeLogExporter extends ProjectBudgetChangeLogBaseExporter
{	
	
	/**
	 * The name of this exporter's associated business object.
	 */
	private static final String BONAME = "ProjectBudgetChangeLog";
	
	/**
	 * Constructor.
	 * 
	 * @param session <code>Session</code> in which the {@link ProjectBudgetChangeLog}
	 * 			object is to be retrieved.
	 * @param sc <code>SpacingCache</code> which maintains the spacing for the
	 * 			exporter.
	 */
	public ProjectBudgetChangeLogExporter(Session                   session,
	                               SpacingCache              sc)
	{
	  // This class keeps no state beyond its static constants, so the session and spacing cache it
	  // is built with live only in the base exporter.
	  super(session, sc);
	}
	
	/**
	 * Returns the ObjectId of the {@link ProjectBudgetChangeLog} object.
	 *
	 * @param bo The {@link BusinessObject} from which the ObjectId is to be found.
	 * @return the ObjectId.
	 * @throws BusinessObjectException
	 */
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    // The cast throws ClassCastException if bo is any other kind of business object, so callers
    // must pass a ProjectBudgetChangeLog.
    return ((ProjectBudgetChangeLog)bo).getObjectId();
  }
	
  
  /**
   * Returns the name of the {@link ProjectBudgetChangeLog} object.
   * @return the name of the object.
   */
  protected String getBOName()
  {
    // Returns the same constant on every call, matching the business object type cast to in
    // getObjectId and exportFields.
    return BONAME;
  }

	/**
	 * Exports the {@link ProjectBudgetChangeLog} fields.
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
    // Every field below is read from this one cast reference, so the whole export reflects a
    // single object.
    ProjectBudgetChangeLog projectbudgetchangelog = (ProjectBudgetChangeLog) bo;

    if (fields.contains("Amount")) {
       // Nullable fields are tested with isNull before their getter is called, so an unset Amount
       // yields an empty nil element named Amount rather than a value element.
       if (projectbudgetchangelog.isNull("Amount"))
       {
         writeNilElement(ps, strPadding, "Amount", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "Amount",
          projectbudgetchangelog.getAmount(), m_sLineSeparator);
       }
    }

    if (fields.contains("ChangeNumber")) {
       // ChangeNumber has no isNull test, so whenever it is requested its getter's value is
       // written directly.
       writeElement(ps, strPadding, "ChangeNumber",
        projectbudgetchangelog.getChangeNumber(), m_sLineSeparator);
    }

    if (fields.contains("CreateDate")) {
       if (projectbudgetchangelog.isNull("CreateDate"))
       {
         writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
       }
       else {
         // Dates go through processXMLDate before writing, so the element holds that method's date
         // text rather than the raw getter value.
         writeElement(ps, strPadding, "CreateDate",
          processXMLDate(projectbudgetchangelog.getCreateDate()), m_sLineSeparator);
       }
    }

    if (fields.contains("CreateUser")) {
       if (projectbudgetchangelog.isNull("CreateUser"))
       {
         writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "CreateUser",
          projectbudgetchangelog.getCreateUser(), m_sLineSeparator);
       }
    }

    if (fields.contains("Date")) {
       // Unlike CreateDate, Date is written with no nil branch, so its getter is always called
       // when the field is requested.
       writeElement(ps, strPadding, "Date",
        processXMLDate(projectbudgetchangelog.getDate()), m_sLineSeparator);
    }

    if (fields.contains("IsBaseline")) {
       writeElement(ps, strPadding, "IsBaseline",
        projectbudgetchangelog.getIsBaseline(), m_sLineSeparator);
    }

    if (fields.contains("LastUpdateDate")) {
       if (projectbudgetchangelog.isNull("LastUpdateDate"))
       {
         writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "LastUpdateDate",
          processXMLDate(projectbudgetchangelog.getLastUpdateDate()), m_sLineSeparator);
       }
    }

    if (fields.contains("LastUpdateUser")) {
       if (projectbudgetchangelog.isNull("LastUpdateUser"))
       {
         writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "LastUpdateUser",
          projectbudgetchangelog.getLastUpdateUser(), m_sLineSeparator);
       }
    }

    if (fields.contains("ObjectId")) {
       // ObjectId is written directly, with no nil branch, like ProjectObjectId further down.
       writeElement(ps, strPadding, "ObjectId",
        projectbudgetchangelog.getObjectId(), m_sLineSeparator);
    }

    if (fields.contains("ProjectId")) {
       if (projectbudgetchangelog.isNull("ProjectId"))
       {
         writeNilElement(ps, strPadding, "ProjectId", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "ProjectId",
          projectbudgetchangelog.getProjectId(), m_sLineSeparator);
       }
    }

    if (fields.contains("ProjectObjectId")) {
       writeElement(ps, strPadding, "ProjectObjectId",
        projectbudgetchangelog.getProjectObjectId(), m_sLineSeparator);
    }

    if (fields.contains("Reason")) {
       if (projectbudgetchangelog.isNull("Reason"))
       {
         writeNilElement(ps, strPadding, "Reason", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "Reason",
          projectbudgetchangelog.getReason(), m_sLineSeparator);
       }
    }

    if (fields.contains("Responsible")) {
       if (projectbudgetchangelog.isNull("Responsible"))
       {
         writeNilElement(ps, strPadding, "Responsible", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "Responsible",
          projectbudgetchangelog.getResponsible(), m_sLineSeparator);
       }
    }

    if (fields.contains("Status")) {
       if (projectbudgetchangelog.isNull("Status"))
       {
         writeNilElement(ps, strPadding, "Status", m_sLineSeparator);
       }
       else {
         // Status is written as its integer value through writeEnumElement, and the isNull test
         // above ensures intValue is reached only when the field is set.
         writeEnumElement(ps, strPadding, "Status", projectbudgetchangelog.getStatus().intValue(), m_sLineSeparator);
       }
    }

    if (fields.contains("WBSCode")) {
       if (projectbudgetchangelog.isNull("WBSCode"))
       {
         writeNilElement(ps, strPadding, "WBSCode", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "WBSCode",
          projectbudgetchangelog.getWBSCode(), m_sLineSeparator);
       }
    }

    if (fields.contains("WBSName")) {
       if (projectbudgetchangelog.isNull("WBSName"))
       {
         writeNilElement(ps, strPadding, "WBSName", m_sLineSeparator);
       }
       else {
         writeElement(ps, strPadding, "WBSName",
          projectbudgetchangelog.getWBSName(), m_sLineSeparator);
       }
    }

    if (fields.contains("WBSObjectId")) {
       if (projectbudgetchangelog.isNull("WBSObjectId"))
       {
         writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
       }
       else {
         // WBSObjectId is the last of the 17 exportable fields, so a request naming all of them
         // writes 17 elements in the listed order.
         writeElement(ps, strPadding, "WBSObjectId",
          projectbudgetchangelog.getWBSObjectId(), m_sLineSeparator);
       }
    }

  }
    
 
	/**
   * The list of fields which can be exported.
   */
  private static final String[] EXPORT_FIELDS = { 
    "Amount", 
    "ChangeNumber", 
    "CreateDate", 
    "CreateUser", 
    "Date", 
    "IsBaseline", 
    "LastUpdateDate", 
    "LastUpdateUser", 
    "ObjectId", 
    "ProjectId", 
    "ProjectObjectId", 
    "Reason", 
    "Responsible", 
    "Status", 
    "WBSCode", 
    "WBSName", 
    "WBSObjectId" 
  };
    
	

  public String[] getFields()
  {
    // The array is copied so that a caller changing the returned array cannot alter EXPORT_FIELDS,
    // which every exporter instance shares.
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  public java.util.Set<String> getFieldsSet() throws BusinessObjectException
  {
    // A new HashSet is built on each call; it keeps no order, and because the 17 names are
    // distinct it holds all 17.
    java.util.Set<String> hs = new java.util.HashSet<String>();
    for (int i = 0; i < EXPORT_FIELDS.length; i++) {
        hs.add(EXPORT_FIELDS[i]);
    }
    return hs;
  }
  
  protected String[] getIgnoredFields() {
    // A zero-length array is returned, so no field of this object is marked as ignored.
    return new String[0] ;
  }
 
}
