package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.TimesheetDelegateDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.TimesheetDelegateExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A delegate record links an approving user to a delegate user who may
 * manage that user's timesheets.
 */
@SuppressWarnings("serial")
public class TimesheetDelegate extends BusinessObject
{
  /**
   * Constructs an empty <b>TimesheetDelegate</b> object.
   */
  public TimesheetDelegate(Session session)
  {
    // Creates an object with no fields loaded, tied to TIMESHEETDELEGATE_DEF for every index-based
    // getter.
    super(session, TimesheetDelegateDef.TIMESHEETDELEGATE_DEF);
  }

  /**
   * Creates a new <i>TimesheetDelegate</i> business object populated only with
   * the given object ID.
   */
  public TimesheetDelegate(Session session, ObjectId objectId) throws BusinessObjectException
  {
    super(session, TimesheetDelegateDef.TIMESHEETDELEGATE_DEF, objectId);
  }

  /**
   * Creates a new session bound <i>TimesheetDelegate</i> business object from a prm row set.
   */
  public TimesheetDelegate(Session session, PrmRowSet prmRowSet, int rowNo) throws BusinessObjectException
  {
    // rowNo selects which row of prmRowSet supplies this object's values.
    super(session, TimesheetDelegateDef.TIMESHEETDELEGATE_DEF, prmRowSet, rowNo);
  }

  /**
   * Loads the object with the specified object identifier, using the specified fields.
   */
  public static TimesheetDelegate load(Session session, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
  {
    // The default load fields go alongside the caller's fields, with the full field set passed as
    // the supported names. The cast narrows loadObject's wider return type.
    return((TimesheetDelegate)BusinessObject.loadObject(session, TimesheetDelegateDef.TIMESHEETDELEGATE_DEF, TimesheetDelegate.getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null));
  }

  /**
   * Loads the specified fields of the objects corresponding to the specified object identifiers.
   */
  public static BOIterator<TimesheetDelegate> load(Session session, String fields[], ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException
  {
    return(BusinessObject.loadObjects(session, TimesheetDelegateDef.TIMESHEETDELEGATE_DEF, TimesheetDelegate.getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null));
  }

  /**
   * Loads the project related to this object through the ProjectObjectId field.
   * Returns null if none is found.
   */
  public Project loadProject(String[] fields) throws ServerException, NetworkException, BusinessObjectException
  {
    // Matches this object's ProjectObjectId against the project's ObjectId, with no filter or sort
    // order.
    BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, null, null, new String[]{"ProjectObjectId"}, new String[]{"ObjectId"}, Project.getInternalAllFieldsSet(), null, null);
    // At most one project is returned, namely the first one the iterator yields. A null iterator
    // or one with no rows gives null.
    if(boi != null && boi.hasNext())
      return(boi.next());

    return(null);
  }

  /**
   * Loads the user referenced by the ApproverUserObjectId field of this object.
   * Returns null if none is found.
   */
  public User loadApproverUser(String[] fields) throws ServerException, NetworkException, BusinessObjectException
  {
    BOIterator<User> boi = queryWithAddOns(UserDef.USER_DEF, User.getInternalDefaultLoadFields(), fields, null, null, new String[]{"ApproverUserObjectId"}, new String[]{"ObjectId"}, User.getInternalAllFieldsSet(), null, null);
    if(boi != null && boi.hasNext())
      return(boi.next());

    return(null);
  }

  /**
   * Loads the user referenced by the DelegateUserObjectId field of this object.
   * Returns null if none is found.
   */
  public User loadDelegateUser(String[] fields) throws ServerException, NetworkException, BusinessObjectException
  {
    BOIterator<User> boi = queryWithAddOns(UserDef.USER_DEF, User.getInternalDefaultLoadFields(), fields, null, null, new String[]{"DelegateUserObjectId"}, new String[]{"ObjectId"}, User.getInternalAllFieldsSet(), null, null);
    if(boi != null && boi.hasNext())
      return(boi.next());

    return(null);
  }

  /**
   * Gets the object ID for a row in the Timesheet Delegate table.
   */
  @Override
  public ObjectId getObjectId() throws BusinessObjectException
  {
    // Indexes follow the field order of TIMESHEETDELEGATE_DEF, not the alphabetical allFields
    // array, where ObjectId is at 10.
    return(getObjectId4(0));
  }

  /**
   * Gets the object ID for the Approver User.
   */
  public ObjectId getApproverUserObjectId() throws BusinessObjectException
  {
    return(getObjectId4(1));
  }

  /**
   * Gets the object ID of the Delegate User.
   */
  public ObjectId getDelegateUserObjectId() throws BusinessObjectException
  {
    return(getObjectId4(2));
  }

  /**
   * Gets the object ID for the project associated with the delegate.
   */
  public ObjectId getProjectObjectId() throws BusinessObjectException
  {
    return(getObjectId4(3));
  }

  /**
   * Determines whether the delegate record is active.
   */
  public boolean getActiveFlag() throws BusinessObjectException
  {
    // Returned as a primitive boolean read by getBooleanAt.
    return(getBoolean2(4));
  }

  /**
   * Gets the date and time that the delegate record was created.
   */
  public Date getCreateDate() throws BusinessObjectException
  {
    // This is a full date and time. Both the create date and the last update date are returned as
    // stored.
    return(getDate2(5));
  }

  /**
   * Gets the name of the user who created the delegate record.
   */
  public String getCreateUser() throws BusinessObjectException
  {
    return(getFieldStringValue(6));
  }

  /**
   * Gets the date and time of the most recent update to the delegate record.
   */
  public Date getLastUpdateDate() throws BusinessObjectException
  {
    return(getDate2(7));
  }

  /**
   * Gets the name of the user who last updated the delegate record.
   */
  public String getLastUpdateUser() throws BusinessObjectException
  {
    return(getFieldStringValue(8));
  }

  /**
   * Gets the name of the user assigned as the delegate.
   */
  public String getDelegateUserName() throws BusinessObjectException
  {
    return(getFieldStringValue(9));
  }

  /**
   * Gets the email address of the user assigned as the delegate.
   */
  public String getDelegateUserEmailAddress() throws BusinessObjectException
  {
    return(getFieldStringValue(10));
  }

  /**
   * Gets the name of the user doing the approving.
   */
  public String getApproverUserName() throws BusinessObjectException
  {
    return(getFieldStringValue(12));
  }

  /**
   * The list of filterable fields, sorted in alphabetical order.
   */
  private static final String[] filterableFields = {
      "ActiveFlag",
      "ApproverUserName",
      "ApproverUserObjectId",
      "CreateDate",
      "CreateUser",
      "DelegateUserEmailAddress",
      "DelegateUserName",
      "DelegateUserObjectId",
      "LastUpdateDate",
      "LastUpdateUser",
      "ObjectId",
      "ProjectObjectId"
  };

  /**
   * Determines the fields that can be used in queries.
   */
  public static String[] getFilterableFields()
  {
    int nSize = filterableFields.length;
    String filterableFieldsCopy[] = new String[nSize];
    System.arraycopy(filterableFields, 0, filterableFieldsCopy, 0, nSize);
    // Returns a copy so callers cannot change the private array that every caller shares.
    return filterableFieldsCopy;
  }

  /**
   * The list of fields returned by default when loading objects, sorted in alphabetical order.
   */
  private static final String[] internalDefaultLoadFields = {
      "ApproverUserObjectId",
      "DelegateUserObjectId",
      "ObjectId",
      "ProjectObjectId"
  };

  /**
   * Determines the field list that will be returned by default
   * when elements of this object are retrieved.
   */
  public static String[] getInternalDefaultLoadFields()
  {
    // Four ID fields are loaded by default, the same four names that minimumXmlExportFields lists.
    int nSize = internalDefaultLoadFields.length;
    String internalDefaultLoadFieldsCopy[] = new String[nSize];
    System.arraycopy(internalDefaultLoadFields, 0, internalDefaultLoadFieldsCopy, 0, nSize);
    return internalDefaultLoadFieldsCopy;
  }

  /**
   * The list of supported fields, sorted in alphabetical order.
   */
  private static final String[] allFields = {
      "ActiveFlag",
      "ApproverUserName",
      "ApproverUserObjectId",
      "CreateDate",
      "CreateUser",
      "DelegateUserEmailAddress",
      "DelegateUserName",
      "DelegateUserObjectId",
      "LastUpdateDate",
      "LastUpdateUser",
      "ObjectId",
      "ProjectObjectId"
  };

  /**
   * Determines all fields contained by this object.
   */
  public static String[] getAllFields()
  {
    int nSize = allFields.length;
    String allFieldsCopy[] = new String[nSize];
    System.arraycopy(allFields, 0, allFieldsCopy, 0, nSize);
    return allFieldsCopy;
  }

  private static final Set<String> allFieldsSet = new HashSet<String>();

  /**
   * allFields must stay declared above this block. Statics are initialized in textual order, and a
   * plain-name forward reference here does not compile.
   */
  static
  {
    for (int i = 0; i < allFields.length; i++)
    {
      allFieldsSet.add(allFields[i]);
    }
  }

  /**
   * The list of default fields returned by XMLExporters.
   */
  private static final String[] defaultXmlExportFields = {
      "ActiveFlag",
      "ApproverUserName",
      "ApproverUserObjectId",
      "CreateDate",
      "CreateUser",
      "DelegateUserEmailAddress",
      "DelegateUserName",
      "DelegateUserObjectId",
      "LastUpdateDate",
      "LastUpdateUser",
      "ObjectId",
      "ProjectObjectId"

  };

  /**
   * The list of the minimum fields required by XMLExporters for output.
   */
  private static final String[] minimumXmlExportFields = {
       "ApproverUserObjectId",
       "DelegateUserObjectId",
       "ObjectId",
       "ProjectObjectId"
  };

  /**
   * Returns the set of all supported field names.
   */
  protected static Set<String> getAllFieldsSet()
  {
    // Returns the shared set itself, not a copy, unlike the array getters.
    return(allFieldsSet);
  }

  /**
   * Returns the same list as {@link #getAllFields()}.
   */
  public static String[] getInternalAllFields()
  {
    return(TimesheetDelegate.getAllFields());
  }

  /**
   * Returns the same set as {@link #getAllFieldsSet()}.
   */
  public static Set<String> getInternalAllFieldsSet()
  {
    return(TimesheetDelegate.getAllFieldsSet());
  }

  /**
   * The list of fields which can be set by the client application. The array size is zero,
   * because a TimesheetDelegate object is read only.
   */
  public static String[] getWritableFields()
  {
    // Returns a new empty array on each call, which marks the object as read only for client
    // writes.
    return new String[0];
  }

  /**
   * Gets the list of default fields returned by XML Exporters.
   */
  public static String[] getDefaultXMLExportFields()
  {
    int nSize = defaultXmlExportFields.length;
    String fieldsCopy[] = new String[nSize];
    System.arraycopy(defaultXmlExportFields, 0, fieldsCopy, 0, nSize);
    return fieldsCopy;
  }

  /**
   * Gets the list of the minimum fields required by XML Exporters for output.
   */
  public static String[] getMinimumXMLExportFields()
  {
    int nSize = minimumXmlExportFields.length;
    String fieldsCopy[] = new String[nSize];
    System.arraycopy(minimumXmlExportFields, 0, fieldsCopy, 0, nSize);
    return fieldsCopy;
  }

  /**
   * Returns this object as an XML.
   * Includes only the fields that have been loaded.
   */
  @Override
  public String toString()
  {
    // The line separator comes from the running platform, so the line endings in the output differ
    // between systems.
    String eol = System.getProperty("line.separator");
    String spacing = "\t";
    String xmlEncoding = "UTF-8";

    StringWriter strWriter = new StringWriter();
    PrintWriter pw = new PrintWriter(strWriter);

    TimesheetDelegateExporter timesheetdelegateExporter= new TimesheetDelegateExporter(this.session, new XMLFormatter(spacing, eol, xmlEncoding));
    Set<String> hsFields = new HashSet<String>();
    // Only loaded fields are exported, and the set drops any duplicate names.
    String[] aFields = this.getLoadedFieldNames2();
    for (int i = 0; i < aFields.length; i++)
    {
        hsFields.add(aFields[i]);
    }

    try
    {
        // Any exception is swallowed so toString never throws. The result is whatever was written
        // before the failure, possibly empty.
        timesheetdelegateExporter.writeObject(pw, this, hsFields);
    }
    catch (Exception ex)
    {
      // ignore exception
    }

    // Flushes so all output reaches strWriter before it is read.
    pw.flush();

    return strWriter.toString();
  }
}
