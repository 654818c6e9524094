package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.network.NetworkException;

/***************************************************************************
 * This class provides access to ProjectSpendingPlan objects. ProjectSpendingPlan 
 * objects represent the planned spending of each project over time.
 * The following is a list of the fields that users can view and update in the database. 
 * Please refer to the methods of this class for a list of fields that users can view only.
 * <ul>
 * <li>BenefitPlan -- The project's planned benefits. 
 * <li>Date -- The planned date when the project will either spend money or realize
 *     benefits.
 * <li>SpendingPlan -- The project's planned spending.
 * </ul>
 *
 ***************************************************************************/
public class ProjectSpendingPlan
  extends com.pelsavia.integration.client.bo.BusinessObject 
{
  /**
   * Constructs an object that uses the <code>Session</code> to 
   * connect to a server.
   *
   * @param session valid <code>Session</code> instance
   */
  public ProjectSpendingPlan(
    com.pelsavia.integration.client.Session session)
  {
    // Every constructor binds this object to WbsBudgetDef.WBSBUDGET_DEF, so the field slots used
    // by the accessors refer to that definition.
    super(session, com.pelsavia.bo.schema.def.WbsBudgetDef.WBSBUDGET_DEF);
  }
  
  /**
   * Constructs an object that uses the <code>Session</code> to 
   * connect to a server. Sets this object's objectId (unique identifier 
   * of the ProjectSpendingPlan object in the database).
   *
   * @param session valid <code>Session</code> instance
   * @param objId valid objectId
   *
   * @exception BusinessObjectException
   */
  public ProjectSpendingPlan(
    com.pelsavia.integration.client.Session session,
    com.pelsavia.common.value.ObjectId objId)
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    super(session, com.pelsavia.bo.schema.def.WbsBudgetDef.WBSBUDGET_DEF, objId);
  }
  
  /**
   * Constructs an object that uses the <code>Session</code> to 
   * connect to a server.
   *
   * @param session valid <code>Session</code> instance
   * @param rowSet valid rowSet
   * @param iIndex 0 based index pointing to the correct row to extract data from
   *
   * @exception BusinessObjectException
   */
  public ProjectSpendingPlan(
    com.pelsavia.integration.client.Session session,
    com.pelsavia.infr.db.PrmRowSet rowSet,
    int iIndex)
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // iIndex is 0-based and picks which row of rowSet fills this object.
    super(session, com.pelsavia.bo.schema.def.WbsBudgetDef.WBSBUDGET_DEF, 
      rowSet, iIndex);
  }
  
  /**
   * Creates a new instance of this object using the 
   * pre-set field values.
   *
   * @return  the object ID of the newly created object.
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  public com.pelsavia.common.value.ObjectId create()
    throws com.pelsavia.ServerException,
           com.pelsavia.integration.network.NetworkException, 
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // The required-field list is passed so the base class can check it before creating; a missing
    // Date, or neither ProjectObjectId nor WBSObjectId, is reported through the base class rather
    // than here.
    return super.createObject(getRequiredCreateFields());
  }
  
  /**
   * Creates the given array of objects of this type in 
   * the database. The objects in the array must all be of 
   * same type.
   * 
   * @param session valid Session object
   * @param objs the array of ProjectSpendingPlan objects to be created
   *
   * @return the array of object IDs of the newly created objects in the same order 
   * as the input array
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  public static com.pelsavia.common.value.ObjectId[] create(
    com.pelsavia.integration.client.Session session,
    ProjectSpendingPlan[] objs)
    throws com.pelsavia.ServerException,
           com.pelsavia.integration.network.NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // All objects in the array are created in one call against the same required-field list, and
    // the returned IDs follow the input order.
    return com.pelsavia.integration.client.bo.BusinessObject.createObjects(session, 
      getRequiredCreateFields(), objs);
  }
  
  /**
   * Static load to efficiently load an object.
   *
   * @param session valid Session object
   * @param fields the fields to load
   * @param objId the ObjectId to be loaded
   *
   * @return the loaded ProjectSpendingPlan object
   *
   * @exception ServerException
   * @exception NetworkException 
   * @exception BusinessObjectException
   */
  public static ProjectSpendingPlan load(
    com.pelsavia.integration.client.Session session,
    String[] fields,
    com.pelsavia.common.value.ObjectId objId)
    throws com.pelsavia.ServerException,               
       com.pelsavia.integration.network.NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException 
  {
    // The default load fields ObjectId, ProjectObjectId and WBSObjectId are loaded along with the
    // requested fields. The full field set is passed so the requested names can be checked against
    // it.
    return (ProjectSpendingPlan) 
      com.pelsavia.integration.client.bo.BusinessObject.loadObject(session, 
      com.pelsavia.bo.schema.def.WbsBudgetDef.WBSBUDGET_DEF,
      getInternalDefaultLoadFields(), fields, objId, 
        getInternalAllFieldsSet(), null, null);
  }
  
  /**
   * Static load of multiple objects.
   *
   * @param session valid Session object
   * @param fields the fields to load
   * @param objIds an array of ObjectId objects to be loaded
   *
   * @return the <code>BOIterator</code> of ProjectSpendingPlan objects loaded.
   *
   * @exception BusinessObjectException
   * @exception ServerException
   * @exception NetworkException
   */
  public static com.pelsavia.integration.client.bo.BOIterator<ProjectSpendingPlan> load(
    com.pelsavia.integration.client.Session session,
    String[] fields,
    com.pelsavia.common.value.ObjectId[] objIds)
    throws com.pelsavia.integration.client.bo.BusinessObjectException,
           com.pelsavia.ServerException,
           com.pelsavia.integration.network.NetworkException
  {
    // Loads many objects in one call with the same default fields and field set as the
    // single-object load, and returns an iterator over the results.
    return com.pelsavia.integration.client.bo.BusinessObject.loadObjects(
      session, com.pelsavia.bo.schema.def.WbsBudgetDef.WBSBUDGET_DEF, getInternalDefaultLoadFields(),
      fields, objIds, getInternalAllFieldsSet(), null, null);
  }
  
  /**
   * Updates this objects in the database with currently 
   * set values.
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  @Override
  public void update()
    throws com.pelsavia.ServerException,
           com.pelsavia.integration.network.NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    super.update();
  }
  
  /**
   * Updates the given array of objects of this type in 
   * the database with currently set values. The objects 
   * in the array must all be of same type. 
   * 
   * @param session valid Session object
   * @param objs the array of ProjectSpendingPlan objects to be updated
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  public static void update(
    com.pelsavia.integration.client.Session session,
    ProjectSpendingPlan[] objs)
    throws com.pelsavia.ServerException,
           com.pelsavia.integration.network.NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    com.pelsavia.integration.client.bo.BusinessObject.updateObjects(
      session, objs);
  }
  
  /**
   * Deletes this object in the database.
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  @Override
  public void delete()
    throws com.pelsavia.ServerException,
           com.pelsavia.integration.network.NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    super.delete();
  }
  
  /**
   * Deletes the given array of objects in the database. The objects 
   * in the array must all be of same type.
   * 
   * @param session valid Session object
   * @param objs the array of ProjectSpendingPlan objects to be deleted
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  public static void delete(
    com.pelsavia.integration.client.Session session,
    ProjectSpendingPlan[] objs)
    throws com.pelsavia.ServerException,
           com.pelsavia.integration.network.NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // The null third argument passes no extra delete options to the base class.
    com.pelsavia.integration.client.bo.BusinessObject.deleteObjects(
      session, objs, null);
  }
  
  /**
   * Loads the Project object specific to this object. 
   * <p>
   * 
   * @param fields the fields to be loaded from the Project
   *
   * @return the loaded Project object
   *
   * @exception ServerException
   * @exception NetworkException 
   * @exception BusinessObjectException
   */
  public com.pelsavia.integration.client.bo.object.Project loadProject(
    String[] fields)
    throws com.pelsavia.ServerException,                
     com.pelsavia.integration.network.NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // The project is found by matching this object's ProjectObjectId to the Project's ObjectId.
    // Only the first match is returned, and null is returned when nothing matches or the query
    // returns null.
    com.pelsavia.integration.client.bo.BOIterator<com.pelsavia.integration.client.bo.object.Project> boi = 
      queryWithAddOns(
      com.pelsavia.bo.schema.def.ProjectDef.PROJECT_DEF,
      com.pelsavia.integration.client.bo.object.Project.getInternalDefaultLoadFields(), 
      fields, null, null,
      new String[] { "ProjectObjectId" }, 
      new String[] { "ObjectId" },
      com.pelsavia.integration.client.bo.object.Project.getInternalAllFieldsSet(),
      null, null);
    // queryWithAddOns may return null, so it is checked before hasNext() to avoid a
    // NullPointerException.
    if (boi != null)
    {
      if (boi.hasNext())
      {
        return boi.next();
      }
    }
    
    return null;
  }
  
  
  /**
   * Loads the WBS object specific to this object. 
   * <p>
   * 
   * @param fields the fields to be loaded from the WBS
   *
   * @return the loaded WBS object
   *
   * @exception ServerException
   * @exception NetworkException 
   * @exception BusinessObjectException
   */
  public com.pelsavia.integration.client.bo.object.WBS loadWBS(
    String[] fields)
    throws com.pelsavia.ServerException,            
       com.pelsavia.integration.network.NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // The WBS is found by matching this object's WBSObjectId to the WBS ObjectId. Only the first
    // match is returned, and null is returned when there is no match.
    com.pelsavia.integration.client.bo.BOIterator<com.pelsavia.integration.client.bo.object.WBS> boi = 
      queryWithAddOns(
      com.pelsavia.bo.schema.def.WBSDef.WBS_DEF,
        com.pelsavia.integration.client.bo.object.WBS.getInternalDefaultLoadFields(), 
      fields, null, null,
      new String[] { "WBSObjectId" }, 
      new String[] { "ObjectId" },
      com.pelsavia.integration.client.bo.object.WBS.getInternalAllFieldsSet(),
      null, null);
    if (boi != null)
    {
      if (boi.hasNext())
      {
        return boi.next();
      }
    }
    
    return null;
  }
  
  /**
   * Gets the value of the ObjectId field from this object.
   * <p>
   * The ObjectId field is the unique identifier for the ProjectSpendingPlan 
   * in the database.
   * <p>
   *
   * @exception BusinessObjectException
   */
  @Override
  public com.pelsavia.common.value.ObjectId getObjectId()
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // The numbers passed to getObjectId4, setObjectIdField, getDate2, getCost2,
    // getFieldStringValue and getYesNo are field slots in this object's definition. ObjectId is
    // slot 1, and the other accessors use slots 2 to 14, so the numbers must stay in step with the
    // definition passed to the constructors.
    return getObjectId4(1);
  }
  

  /**
   * Sets the value for the ObjectId field 
   * of this object.
   * <p>
   * The ObjectId field is the unique identifier for the ProjectSpendingPlan 
   * in the database.
   * <p>
   *
   * @param o the valid ObjectId to set
   *
   * @exception BusinessObjectException
   */
  @Override
  public void setObjectId(com.pelsavia.common.value.ObjectId o)
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // ObjectId identifies the row, so null is refused here before the field is set.
    if (o == null) {
      throw new com.pelsavia.integration.client.bo.InvalidValueException(
        "Field \"ObjectId\" in ProjectSpendingPlan may not be set to null.");
    }
    setObjectIdField(1, o);
  }
  

  
  /**
   * Gets the value of the ProjectObjectId field from this object.
   * <p>
   * The ProjectObjectId field is the unique identifier of the project object 
   * in the database, that the ProjectSpendingPlan 
   * is associated with.<p>
   * <b>BusinessObjectQuery Filter Usage:</b><br>
   *   Allowed.<br>
   * 
   *
   * @exception BusinessObjectException
   */
  public com.pelsavia.common.value.ObjectId getProjectObjectId()
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    return getObjectId4(2);
  }
  

  
  /**
   * Sets the value for the ProjectObjectId field of this object.
   * <p>
   * The ProjectObjectId field is the unique identifier of the project object 
   * in the database, that the ProjectSpendingPlan 
   * is associated with.<p>
   * <b>BusinessObjectQuery Filter Usage:</b><br>
   *   Allowed.<br>
   * 
   *
   * @param o the valid ProjectObjectId to set
   *
   * @exception BusinessObjectException
   */
  public void setProjectObjectId(com.pelsavia.common.value.ObjectId o)
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // No null check is made, so ProjectObjectId can be cleared. Create still needs ProjectObjectId
    // or WBSObjectId to be set.
    setObjectIdField(2, o);
  }
  

  
  /**
   * Gets the value of the WBSObjectId field from this object.
   * <p>
   * The WBSObjectId field is the unique identifier of the WBS object 
   * in the database, that the ProjectSpendingPlan 
   * is associated with.<p>
   * <b>BusinessObjectQuery Filter Usage:</b><br>
   *   Allowed.<br>
   * 
   *
   * @exception BusinessObjectException
   */
  public com.pelsavia.common.value.ObjectId getWBSObjectId()
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    return getObjectId4(3);
  }
  

  
  /**
   * Sets the value for the WBSObjectId field of this object.
   * <p>
   * The WBSObjectId field is the unique identifier of the WBS object 
   * in the database, that the ProjectSpendingPlan 
   * is associated with.<p>
   * <b>BusinessObjectQuery Filter Usage:</b><br>
   *   Allowed.<br>
   * 
   *
   * @param o the valid WBSObjectId to set
   *
   * @exception BusinessObjectException
   */
  public void setWBSObjectId(com.pelsavia.common.value.ObjectId o)
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // No null check is made, so WBSObjectId can be cleared. Create still needs WBSObjectId or
    // ProjectObjectId to be set.
    setObjectIdField(3, o);
  }
  

  
  /**
   * Gets the value of the Date field from this object.
   * <p>
   * The Date field is the planned date when the project will either spend money or realize
   * benefits.<p>
   *
   * @exception BusinessObjectException
   */
  public java.util.Date getDate()
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    return getDate2(4);
  }
  

  
  /**
   * Sets the value for the Date field 
   * of this object.
   * <p>
   * The Date field is the planned date when the project will either spend money or realize
   * benefits.<p>
   *
   * @param d the valid Date to set
   *
   * @exception BusinessObjectException
   */
  public void setDate(java.util.Date d)
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // Date is part of the required create fields, so null is rejected here and never reaches
    // setDateField.
    if (d == null) {
      throw new com.pelsavia.integration.client.bo.InvalidValueException(
        "Field \"Date\" in ProjectSpendingPlan may not be set to null.");
    }
    setDateField(4, d);
  }
  

  
  /**
   * Gets the value of the SpendingPlan field from this object.
   * <p>
   * The SpendingPlan field displays the project's planned spending.<p>
   *
   * @exception BusinessObjectException
   */
  public com.pelsavia.common.value.Cost getSpendingPlan()
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    return getCost2(5);
  }
  

  
  /**
   * Sets the value for the SpendingPlan field 
   * of this object.
   * <p>
   * The SpendingPlan field displays the project's planned spending.<p>
   *
   * @param c the valid SpendingPlan to set
   *
   * @exception BusinessObjectException
   */
  public void setSpendingPlan(com.pelsavia.common.value.Cost c)
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // A null Cost skips both range checks and is passed on to setCostField, so SpendingPlan can be
    // cleared, unlike Date and ObjectId, which reject null.
    if (c != null) {
      // SpendingPlan is limited to the closed range -99999999999999.0 to 99999999999999.0, which
      // is 14 nines on each side; for example 1.0E14 is rejected and 99999999999999.0 is accepted.
      // The check goes through doubleValue(), so it compares the value after conversion to double.
      if (c.doubleValue() < -99999999999999.0) {
        throw new com.pelsavia.integration.client.bo.InvalidValueException(
          "Value for field \"SpendingPlan\" in ProjectSpendingPlan may not be set to less than -9.9999999999999E13."); 
      }
    }
    if (c != null) {
      if (c.doubleValue() > 99999999999999.0) {
        throw new com.pelsavia.integration.client.bo.InvalidValueException(
          "Value for field \"SpendingPlan\" in ProjectSpendingPlan may not be set to greater than 9.9999999999999E13."); 
      }
    }
    setCostField(5, c);
  }
  

  
  /**
   * Gets the value of the BenefitPlan field from this object.
   * <p>
   * The BenefitPlan field displays the project's planned benefits.<p>
   *
   * @exception BusinessObjectException
   */
  public com.pelsavia.common.value.Cost getBenefitPlan()
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    return getCost2(6);
  }
  

  
  /**
   * Sets the value for the BenefitPlan field 
   * of this object.
   * <p>
   * The BenefitPlan field displays the project's planned benefits.<p>
   *
   * @param c the valid BenefitPlan to set
   *
   * @exception BusinessObjectException
   */
  public void setBenefitPlan(com.pelsavia.common.value.Cost c)
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // A null Cost skips both range checks and is stored as is, so BenefitPlan may be cleared.
    if (c != null) {
      // BenefitPlan uses the same bounds as SpendingPlan, ±99999999999999.0 inclusive; -1.0E14 is
      // rejected here.
      if (c.doubleValue() < -99999999999999.0) {
        throw new com.pelsavia.integration.client.bo.InvalidValueException(
          "Value for field \"BenefitPlan\" in ProjectSpendingPlan may not be set to less than -9.9999999999999E13."); 
      }
    }
    if (c != null) {
      if (c.doubleValue() > 99999999999999.0) {
        throw new com.pelsavia.integration.client.bo.InvalidValueException(
          "Value for field \"BenefitPlan\" in ProjectSpendingPlan may not be set to greater than 9.9999999999999E13."); 
      }
    }
    setCostField(6, c);
  }
  

  
  /**
   * Gets the value of the WBSCode field from this object.
   * <p>
   * The WBSCode field is the hierarchical WBS code.<p>
   * <b>Field Usage in Create Method:</b><br> Read-only.<p>
   * <b>Field Usage in Update Method:</b><br> Read-only.<p>
   * <b>BusinessObjectQuery Filter Usage:</b><br>
   *   Allowed.<br>
   * 
   *
   * @exception BusinessObjectException
   */
  public String getWBSCode()
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    return getFieldStringValue(7);
  }
  

  
  /**
   * Gets the value of the WBSName field from this object.
   * <p>
   * The WBSName field is the WBS element name.<p>
   * <b>Field Usage in Create Method:</b><br> Read-only.<p>
   * <b>Field Usage in Update Method:</b><br> Read-only.<p>
   * <b>BusinessObjectQuery Filter Usage:</b><br>
   *   Allowed.<br>
   * 
   *
   * @exception BusinessObjectException
   */
  public String getWBSName()
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    return getFieldStringValue(8);
  }
  

  
  /**
   * Gets the value of the ProjectId field from this object.
   * <p>
   * The ProjectId field is the identifier of the project.<p>
   * <b>Field Usage in Create Method:</b><br> Read-only.<p>
   * <b>Field Usage in Update Method:</b><br> Read-only.<p>
   * <b>BusinessObjectQuery Filter Usage:</b><br>
   *   Allowed.<br>
   * 
   *
   * @exception BusinessObjectException
   */
  public String getProjectId()
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    return getFieldStringValue(9);
  }
  

  
  /**
   * Gets the value of the CreateDate field from this object.
   * <p>
   * The CreateDate field displays the date and time when the ProjectSpendingPlan object 
   * was added to the database.<p>
   * <b>Field Usage in Create Method:</b><br> Read-only.<p>
   * <b>Field Usage in Update Method:</b><br> Read-only.<p>
   * <b>BusinessObjectQuery Filter Usage:</b><br>
   *   Allowed.<br>
   * 
   *
   * @exception BusinessObjectException
   */
  public java.util.Date getCreateDate()
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    return getDate2(10);
  }
  

  
  /**
   * Gets the value of the LastUpdateDate field from this object.
   * <p>
   * The LastUpdateDate field displays the date and time when information for the 
   * ProjectSpendingPlan object was last updated.<p>
   * <b>Field Usage in Create Method:</b><br> Read-only.<p>
   * <b>Field Usage in Update Method:</b><br> Read-only.<p>
   * <b>BusinessObjectQuery Filter Usage:</b><br>
   *   Allowed.<br>
   * 
   *
   * @exception BusinessObjectException
   */
  public java.util.Date getLastUpdateDate()
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    return getDate2(11);
  }
  

  
  /**
   * Gets the value of the CreateUser field from this object.
   * <p>
   * The CreateUser field displays the user login ID of the user who added the 
   * ProjectSpendingPlan object to the database.<p>
   * <b>Field Usage in Create Method:</b><br> Read-only.<p>
   * <b>Field Usage in Update Method:</b><br> Read-only.<p>
   * <b>BusinessObjectQuery Filter Usage:</b><br>
   *   Allowed.<br>
   * 
   *
   * @exception BusinessObjectException
   */
  public String getCreateUser()
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    return getFieldStringValue(12);
  }
  

  
  /**
   * Gets the value of the LastUpdateUser field from this object.
   * <p>
   * The LastUpdateUser field displays the user login ID of the user who last 
   * modified information for the ProjectSpendingPlan object.<p>
   * <b>Field Usage in Create Method:</b><br> Read-only.<p>
   * <b>Field Usage in Update Method:</b><br> Read-only.<p>
   * <b>BusinessObjectQuery Filter Usage:</b><br>
   *   Allowed.<br>
   * 
   *
   * @exception BusinessObjectException
   */
  public String getLastUpdateUser()
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    return getFieldStringValue(13);
  }
  

  
  /**
   * Gets the value of the IsBaseline field from this object.
   * <p>
   * The IsBaseline field indicates whether the <code>ProjectSpendingPlan</code> object
   * is a project spending plan in a baseline. Returns false if the value is not set.<br>
   * <b>Field Usage in Create Method:</b><br> Read-only.<p>
   * <b>Field Usage in Update Method:</b><br> Read-only.<p>
   * <b>BusinessObjectQuery Filter Usage:</b><br>
   *   Allowed.<br>
   * 
   *
   * @exception BusinessObjectException
   */
  public boolean getIsBaseline()
    throws com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // An unset IsBaseline yields a null Boolean, which is mapped to false so the primitive return
    // never unboxes null.
    java.lang.Boolean b = getYesNo(14).getBoolean();
    if (b == null) {
      return false;
    } else { 
    return b.booleanValue();
    }
  }
  

  

  
  /**
   * Each entry names a field that must be set before create(). An entry with "|" such as
   * "ProjectObjectId|WBSObjectId" lists alternatives, so setting either one meets that entry.
   */
  private final static String[] requiredCreateFields = 
  {
    "Date",
    "ProjectObjectId|WBSObjectId",
  };
  
  
  
  
  /**
   * Gets the required create fields for this object.
   * <p> 
   * Required create fields are fields that must have values set 
   * in order to create objects in the database. Before attempting 
   * to create an object in the database, use this method to 
   * determine which fields are required, and use setXXXX 
   * method to set the fields' values. Use {@link #create() create()} method to create the object.
   *
   */
  public static String[] getRequiredCreateFields()
  {
    // Each getter returns a fresh copy, so callers can change the returned array without touching
    // the shared static list.
    int iNumFields = requiredCreateFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, 
      fields, 0, iNumFields);
    return fields;
  }
  
  
  private final static String[] filterableFields = 
  {
    "BenefitPlan",
    "CreateDate",
    "CreateUser",
    "Date",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "ProjectId",
    "ProjectObjectId",
    "SpendingPlan",
    "WBSCode",
    "WBSName",
    "WBSObjectId",
  };
  
  /**
   * Gets all the filterable fields for this object.
   * <p>
   *
   * @return the array of filterable fields
   */
  public static String[] getFilterableFields()
  {
    int iNumFields = filterableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFields, 0, 
      fields, 0, iNumFields);
    return fields;
  }
  
  
  
  /**
   * These identifiers are always loaded in addition to any requested fields, so loadProject and
   * loadWBS have the keys they join on.
   */
  private final static String[] internalDefaultLoadFields = 
  {
    "ObjectId",
    "ProjectObjectId",
    "WBSObjectId",
  };
  
  
  
  
  public static String[] getInternalDefaultLoadFields()
  {
    int iNumFields = internalDefaultLoadFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(internalDefaultLoadFields, 0, 
      fields, 0, iNumFields);
    return fields;
  }
  
  
  private final static String[] allFields = 
  {
    "BenefitPlan",
    "CreateDate",
    "CreateUser",
    "Date",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "ProjectId",
    "ProjectObjectId",
    "SpendingPlan",
    "WBSCode",
    "WBSName",
    "WBSObjectId",
  };
  
  
  
  
  public static String[] getAllFields()
  {
    int iNumFields = allFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFields, 0, 
      fields, 0, iNumFields);
    return fields;
  }
  
  
  
  
  /**
   * Built once in the static initializer from allFields and never changed after that, so lookups
   * by field name use the same names as getAllFields().
   */
  private static final java.util.Set<String> allFieldsSet = new java.util.HashSet<String>();
  
  
  static
  {
    for (int i = 0; i < allFields.length; i++)
    {
      allFieldsSet.add(allFields[i]);
    }
  }
  
  
  /**
   * Returns the shared set itself rather than a copy, so callers must not change it.
   */
  protected static java.util.Set<String> getAllFieldsSet()
  {
    return allFieldsSet;
  }
  
  
  public static String[] getInternalAllFields()
  {
    return getAllFields();
  }
  
  
  public static java.util.Set<String> getInternalAllFieldsSet()
  {
    return getAllFieldsSet();
  }
  
  
  
  
  /**
   * Only these six fields can be set. WBSCode, WBSName, ProjectId, CreateDate, CreateUser,
   * LastUpdateDate, LastUpdateUser and IsBaseline are read-only.
   */
  private final static String[] writableFields = 
  {
    "BenefitPlan",
    "Date",
    "ObjectId",
    "ProjectObjectId",
    "SpendingPlan",
    "WBSObjectId",
  };
  
  
  
  
  public static String[] getWritableFields()
  {
    int iNumFields = writableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(writableFields, 0, 
      fields, 0, iNumFields);
    return fields;
  }
  
  
  
  
  private final static String[] defaultXMLExportFields = 
  {
    "BenefitPlan",
    "CreateDate",
    "CreateUser",
    "Date",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "ProjectId",
    "ProjectObjectId",
    "SpendingPlan",
    "WBSCode",
    "WBSName",
    "WBSObjectId",
  };
  
  
  
  /**
   * Gets the string array of default fields that will be exported
   * to XML.
   */
  public static String[] getDefaultXMLExportFields()
  {
    int iNumFields = defaultXMLExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultXMLExportFields, 0, 
      fields, 0, iNumFields);
    return fields;
  }
  
  
  
  
  /**
   * Date plus the three identifier fields, so an export at this level still has the data needed to
   * create the object again.
   */
  private final static String[] minimumXMLExportFields = 
  {
    "Date",
    "ObjectId",
    "ProjectObjectId",
    "WBSObjectId",
  };
  
  
  
  /**
   * Gets the array of minimum fields that will be exported
   * to XML. The minimum 
   * fields are fields that are required to be specified in the create
   * method ({@link #getRequiredCreateFields() getRequiredCreateFields()}) 
   * and the ObjectId field.
   */
  public static String[] getMinimumXMLExportFields()
  {
    int iNumFields = minimumXMLExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(minimumXMLExportFields, 0, 
      fields, 0, iNumFields);
    return fields;
  }
  
  
  @Override
  public String toString()
  {
    String separator = System.getProperty("line.separator");
    String spacing = "\t";
    String encoding = "UTF-8";

// Use a StringWriter and PrintWriter to write the xml

    java.io.StringWriter sw = new java.io.StringWriter();
    java.io.PrintWriter pw = new java.io.PrintWriter(sw);

    com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectSpendingPlanExporter projectspendingplanExporter = 
      new com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectSpendingPlanExporter(
      this.session, 
      new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter(spacing, separator, encoding));
    java.util.Set<String> hsFields = new java.util.HashSet<String>();
    // Only fields currently held by this object are exported, so the XML reflects what was loaded
    // or set, not the full field list.
    String[] fields = getLoadedFieldNames2();
    for (int i = 0; i < fields.length; i++)
    {
      hsFields.add(fields[i]);
    }
    
    // Any exception from the export is caught and dropped, so toString() never throws; on failure
    // it returns whatever XML was written before the error, possibly an empty string.
    try
    {
      projectspendingplanExporter.writeObject(pw, this, hsFields);
    }
    catch (Exception e)
    {
    }

    // The PrintWriter buffers, so it must be flushed before the StringWriter is read or trailing
    // output can be missing.
    pw.flush();
    String xml = sw.toString();
    return xml;
  }
  
}
