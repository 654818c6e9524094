package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectCodeUserDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectCodeUserExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

  /**
   *  The <b>ProjectCodeUser</b> class contains methods and data specific to the ProjectCodeUser Business Object.
   *  It gives you the codes and/or code values a given user is authorized to access.
   *  @extends BusinessObject
   */
public class ProjectCodeUser extends BusinessObject 
{

  /**
    *  ProjectCodeUser Default Constructor
    *  @param session the Session object to associate with the new instance
    */
  public ProjectCodeUser(Session session) 
  {
    super(session, ProjectCodeUserDef.PROJECTCODEUSER_DEF);
  }

  /**
    *  ProjectCodeUser Constructor
    *  @param session the Session object to associate with the new instance
    */
  public ProjectCodeUser(Session session, ObjectId objId)
    throws BusinessObjectException
  {
    super(session, ProjectCodeUserDef.PROJECTCODEUSER_DEF, objId);
  }


  /**
    *  ProjectCodeUser Abridged Constructor
    *  @param session - The Session object used to build this object
    *  @param rs - A row set containing current data for this object
    *  @param i  - The index of the row containing current data for this object
    *  @throws BusinessObjectException 
    */
  public ProjectCodeUser(Session session, PrmRowSet rs, int i)
    throws BusinessObjectException 
  {
    super(session, ProjectCodeUserDef.PROJECTCODEUSER_DEF, rs, i);
  }

  /**
   * Loads an instance of ProjectCodeUser
   * @param session The Session object used to load the data
   * @param fields  The fields to load
   * @param objId The ObjectId of the instance being loaded
   * @return The ProjectCodeUser instance
   * @throws ServerException if an error occurs on the server
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public static ProjectCodeUser load(Session session, String[] fields, ObjectId objId)
     throws ServerException,
            NetworkException,
            BusinessObjectException
  {
    return (ProjectCodeUser)BusinessObject.loadObject(session, ProjectCodeUserDef.PROJECTCODEUSER_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
  }

  /**
   * Loads an BOIterator of instances of ProjectCodeUser
   * @param session The Session object used to load the data
   * @param fields  The fields to load
   * @param objIds The ObjectIds of the instances being loaded
   * @return The BOIterator containing the specified instances.
   * @throws ServerException if an error occurs on the server
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public static BOIterator<ProjectCodeUser> load(Session session, String[] fields, ObjectId[] objIds)
    throws ServerException,
                   NetworkException,
                   BusinessObjectException
  {
    return BusinessObject.loadObjects(session, ProjectCodeUserDef.PROJECTCODEUSER_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
  }

  /**
   * Loads the specified instance of ProjectCode.
   * @param fields  The fields to load.
   * @return The loaded ProjectCode object.
   * @throws ServerException if an error occurs on the server.
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public ProjectCode loadProjectCode(String[] fields)
              throws ServerException, NetworkException, BusinessObjectException
  {
    // Links this object's CodeObjectId to the code's ObjectId. No where or order clause is passed,
    // so the link alone selects the code.
    BOIterator<ProjectCode> boi = super.queryWithAddOns(ProjectCodeDef.PROJECTCODE_DEF,
                    ProjectCode.getInternalDefaultLoadFields(),
                    fields,
                    null,
                    null,
                    new String[] {"CodeObjectId"},
                    new String[] {"ObjectId"},
                    ProjectCode.getInternalAllFieldsSet(),
                    null,
                    null);

    // Only the first match is returned. The result is null when the iterator is null or empty, so
    // a missing code is not reported as an error here.
    return ((boi != null) && boi.hasNext()) ? boi.next() : null;
  }

  /**
   * Loads the specified instance of User.
   * @param fields  The fields to load.
   * @return The loaded User object.
   * @throws ServerException if an error occurs on the server.
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public User loadUser(String[] fields)
              throws ServerException, NetworkException, BusinessObjectException
  {
    // Same pattern as loadProjectCode, linking UserObjectId to the user's ObjectId.
    BOIterator<User> boi = super.queryWithAddOns(UserDef.USER_DEF,
                    User.getInternalDefaultLoadFields(),
                    fields,
                    null,
                    null,
                    new String[] {"UserObjectId"},
                    new String[] {"ObjectId"},
                    User.getInternalAllFieldsSet(),
                    null,
                    null);

    // The result is null when no user matches, and any extra matches are ignored.
    return ((boi != null) && boi.hasNext()) ? boi.next() : null;
  }

  /**
   * Get the value of the CodeObjectId
   * @return <b>ObjectId</b> the value   
   * @throws BusinessObjectException
   */
  public ObjectId getCodeObjectId()
    throws BusinessObjectException
  {
    // The getters use indices 0, 1, 2, 4, 5 and 7 through 10. Indices 3 and 6 have no accessor
    // here, so do not treat them as free when adding one.
    return getObjectId4(0);
  }

  /**
   * Get the value of the CodeTypeObjectId
   * @return <b>ObjectId</b> the value   
   * @throws BusinessObjectException
   */
  public ObjectId getCodeTypeObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(1);
  }

  /**
   * Get the value of the UserObjectId
   * @return <b>ObjectId</b> the value   
   * @throws BusinessObjectException
   */
  public ObjectId getUserObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(2);
  }

  /**
   * Get the value of the CodeValue
   * @return <b>String</b> the value   
   * @throws BusinessObjectException
   */
  public String getCodeValue()
    throws BusinessObjectException
  {
    return getFieldStringValue(4);
  }

  /**
   * Get the value of the UserName
   * @return <b>String</b> the value   
   * @throws BusinessObjectException
   */
  public String getUserName()
    throws BusinessObjectException
  {
    return getFieldStringValue(5);
  }

  /**
   * Get the value of the CreateDate
   * @return <b>Date</b> the value
   * @throws BusinessObjectException
   */
  public Date getCreateDate()
    throws BusinessObjectException
  {
    return getDate2(7);
  }

  /**
   * Get the value of the LastUpdateDate
   * @return <b>Date</b> the value
   * @throws BusinessObjectException
   */
  public Date getLastUpdateDate()
    throws BusinessObjectException
  {
    return getDate2(8);
  }

  /**
   * Get the value of the CreateUser
   * @return <b>String</b> the value
   * @throws BusinessObjectException
   */
  public String getCreateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(9);
  }

  /**
   * Get the value of the LastUpdateUser
   * @return <b>String</b> the value
   * @throws BusinessObjectException
   */
  public String getLastUpdateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(10);
  }

  /**
   * Every field in allFields is filterable here, including the text fields CodeValue and UserName.
   */
  private static final String[] filterableFields = new String[] 
                                            {
                                                  "CodeObjectId",
                                                  "CodeTypeObjectId",
                                                  "CodeValue",
                                                  "CreateDate",
                                                  "CreateUser",
                                                  "LastUpdateDate",
                                                  "LastUpdateUser",
                                                  "UserName",
                                                  "UserObjectId"
                                            };
  /**
   * Returns a list of fields that are filterable on the server.
   * Client applications may query load a ProjectCodeUser object filtered by these fields.
   */
  public static String[] getFilterableFields()
  {
    int iNumFields = filterableFields.length;
    String[] saReturnedFields = new String[iNumFields];
    System.arraycopy(filterableFields, 0, saReturnedFields, 0, iNumFields);
    return saReturnedFields;
  }

  /**
   * This class has no ObjectId accessor, so these three identifiers are what every default load
   * brings back.
   */
  private static final String[] internalDefaultLoadFields = new String[] {
                                            "CodeObjectId",
                                            "CodeTypeObjectId",
                                            "UserObjectId"
                                          };
  /**
   * Returns the subset of fields that would be loaded if the caller requested the core fields of the ProjectCodeUser.
   */
  public static String[] getInternalDefaultLoadFields()
  {
    int iNumFields = internalDefaultLoadFields.length;
    String[] saReturnedFields = new String[iNumFields];
    System.arraycopy(internalDefaultLoadFields, 0, saReturnedFields, 0, iNumFields);
    return saReturnedFields;
  }

  private static final String[] allFields = new String[] 
                                            {
                                                  "CodeObjectId",
                                                  "CodeTypeObjectId",
                                                  "CodeValue",
                                                  "CreateDate",
                                                  "CreateUser",
                                                  "LastUpdateDate",
                                                  "LastUpdateUser",
                                                  "UserName",
                                                  "UserObjectId"
                                            };
  // Return all ProjectCodeUser fields.
  private static final Set<String> allFieldsSet = new HashSet<String>();
  /**
   * Runs after allFields and allFieldsSet are initialized, because static initializers execute in
   * textual order.
   */
  static
  {
    for (int i = 0; i < allFields.length; i++)
      allFieldsSet.add(allFields[i]);
  }
  public static String[] getAllFields()
  {
    int iNumFields = allFields.length;
    String[] saReturnedFields = new String[iNumFields];
    System.arraycopy(allFields, 0, saReturnedFields, 0, iNumFields);
    return saReturnedFields;
  }
  /**
   * Returns the shared set, not a copy. load passes it on every call, so it must not be modified.
   */
  protected static Set<String> getAllFieldsSet()
  {
    return allFieldsSet;
  }
  public static String[] getInternalAllFields()
  {
    return getAllFields();
  }
  public static Set<String> getInternalAllFieldsSet()
  {
    return getAllFieldsSet();
  }

  /**
   * Returns a list of fields that are updatable on the server; this object has none.
   */
  public static String[] getWritableFields()
  {
    // No field is writable, and this class offers no create, update or delete. A new empty array
    // is returned on each call.
    return new String[0];
  }

  private static final String[] defaultXmlExportFields = new String[] {
                                            "CodeObjectId",
                                            "CodeTypeObjectId",
                                            "CodeValue",
                                            "CreateDate",
                                            "CreateUser",
                                            "LastUpdateDate",
                                            "LastUpdateUser",
                                            "UserName",
                                            "UserObjectId"
                                          };

  /**
   * Returns a list of ProjectCodeUser fields that are exported to the xml file by default.
   */
  public static String[] getDefaultXMLExportFields()
  {
    int iNumFields = defaultXmlExportFields.length;
    String[] saReturnedFields = new String[iNumFields];
    System.arraycopy(defaultXmlExportFields, 0, saReturnedFields, 0, iNumFields);
    return saReturnedFields;
  }

  /**
   * The minimum export holds the same three identifiers as the default load fields.
   */
  private static final String[] minimumXmlExportFields = new String[] {
                                            "CodeObjectId",
                                            "CodeTypeObjectId",
                                            "UserObjectId"
                                          };
  /**
   * Returns the minimum set of ProjectCodeUser fields that are exported to the xml file.
   */
  public static String[] getMinimumXMLExportFields()
  {
    int iNumFields = minimumXmlExportFields.length;
    String[] saReturnedFields = new String[iNumFields];
    System.arraycopy(minimumXmlExportFields, 0, saReturnedFields, 0, iNumFields);
    return saReturnedFields;
  }
  @Override
  public String toString() {
	    String sep = System.getProperty("line.separator");
	    String spacing = "\t";
	    String encodingType = "UTF-8";
	    StringWriter sw = new StringWriter();
	    PrintWriter pw = new PrintWriter(sw);
	     // Uses the same formatter settings as ProjectCodeType: tabs, the platform line separator
	     // and a UTF-8 label. Only the loaded fields are exported.
	     ProjectCodeUserExporter projectcodeuserExporter = new ProjectCodeUserExporter(session,new XMLFormatter(spacing, sep, encodingType));
	     Set<String> hsFields = new HashSet<String>();
	     String []fields = getLoadedFieldNames2();
	     for(int i=0;i<fields.length;i++)
	       hsFields.add(fields[i]);
	    try
	    {
	    	// Unlike ProjectCodeType.toString, this calls writeFields rather than writeBody.
	    	// Exceptions are discarded, so the result may be partial or empty.
	    	projectcodeuserExporter.writeObject(pw, this,hsFields);
	    }catch (Exception e)
	    {	//ignore exception 
	    }
	    pw.flush();
	    return sw.toString();
  }
}
