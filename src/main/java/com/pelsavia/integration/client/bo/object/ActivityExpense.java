package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ExpenseCategoryDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.AccrualType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.extensions.ResourceUdfOwner;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * The ActivityExpense class represents an ActivityExpense business object.
 *
 */
public class ActivityExpense extends ResourceUdfOwner
{
  /**
   *  Create a new object of this type using the specified Session.
   */
  public ActivityExpense(Session session)
  {
    super(session, ActivityExpenseDef.ACTIVITYEXPENSE_DEF);
  }
  
  /**
   *  Create a new object representing an object with the specified ObjectId.
   */
  public ActivityExpense(Session session, ObjectId objId)
         throws BusinessObjectException
  {
    super(session, ActivityExpenseDef.ACTIVITYEXPENSE_DEF, objId);
  }

  /**
   *  Create a new object of this type with data from the provided PrmRowSet.
   *  
   *  @param session  User session
   *  @param rowSet  PrmRowSet from which attributes are loaded
   *  @param iIndex  PrmRowSet row index and source of loaded attributes
   *  
   */
  public ActivityExpense(Session session, PrmRowSet rowSet, int iIndex)
         throws BusinessObjectException
  {
    super(session, ActivityExpenseDef.ACTIVITYEXPENSE_DEF, rowSet, iIndex);
  }
  
  /** 
   *  Creates this object in P6 Professional.
   *  
   *  @return the ObjectId of this object
   *  
   *  @throws ServerException
   *  @throws NetworkException
   *  @throws BusinessObjectException
   */
  public ObjectId create()
         throws ServerException, NetworkException, BusinessObjectException
  {
    return super.createObject(getRequiredCreateFields());
  }

  /** 
   *  Creates an array of ActivityExpenses in P6 Professional.
   *  
   *  @return an array of ObjectId objects identifying the newly created
   *     ActivityExpenses
   *     
   *  @throws ServerException
   *  @throws NetworkException
   *  @throws BusinessObjectException
   */
  public static ObjectId[] create(Session session,
         ActivityExpense[] arrActivityExpense)
         throws ServerException, NetworkException, BusinessObjectException
  {
    return BusinessObject.createObjects(
        session, getRequiredCreateFields(), arrActivityExpense);
  }
  
  /**
   * Loads a specific ActivityExpense from P6 Professional according to the specified ObjectId.
   * The fields to load must also be specified; to specify all fields can get expensive
   * with respect to performance, use {@link #getAllFields()} to return an array of field names. 
   * If <code>null</code> (or an empty array) is passed in for the fields parameter, a default
   * list of fields, defined in {@link #getInternalDefaultLoadFields() getInternalDefaultLoadFields},
   * will be loaded. The default list of fields consists of the primary key fields and any
   * "hidden" fields that need to be present, for example, to be able to retrieve any sub-objects through the object model,
   * or that have to be present to allow for updating.
   * The state of the object in P6 Professional is NOT changed, so the object remains "not dirty".
   * 
   * @param session  a Session object representing a P6 Professional session
   * @param arrFields  fields to be loaded
   * @param objId  the ObjectId to load
   * @return a new ActivityExpense with the specified ObjectId and fields loaded
   * 
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public static ActivityExpense load(Session session, String[] arrFields, ObjectId objId)
         throws ServerException, NetworkException, BusinessObjectException
  {
    return (ActivityExpense) BusinessObject.loadObject(session,
         ActivityExpenseDef.ACTIVITYEXPENSE_DEF, getInternalDefaultLoadFields(), arrFields, objId, 
         getInternalAllFieldsSet(), null, null);
  }

  /**
   * Loads a specific set of ActivityExpense objects from P6 Professional according to the 
   * specified array of ObjectId's.
   * The fields to load must also be specified; to specify all fields can get expensive
   * with respect to performance, use {@link #getAllFields()} to return an array of field names. 
   * If <code>null</code> (or an empty array) is passed in for the fields parameter, a default
   * list of fields, defined in {@link #getInternalDefaultLoadFields() getInternalDefaultLoadFields},
   * will be loaded. The default list of fields consists of the primary key fields and any
   * "hidden" fields that need to be present, for example, to be able to retrieve any sub-objects through the object model,
   * or that have to be present to allow for updating.
   * The state of the object in P6 Professional is NOT changed, so the object remains "not dirty".
   * 
   * @param session  a Session object representing a P6 Professional session
   * @param arrFields  fields to be loaded
   * @param objIds  the array of ObjectId's to load
   * @return an Iterator of ActivityExpense objects for the ObjectId's loaded and fields given
   * 
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public static BOIterator<ActivityExpense> load(Session session, String[] arrFields, ObjectId[] objIds)
         throws ServerException, NetworkException, BusinessObjectException
  {
    return BusinessObject.loadObjects(session, ActivityExpenseDef.ACTIVITYEXPENSE_DEF, getInternalDefaultLoadFields(), arrFields, objIds, 
        getInternalAllFieldsSet(), null, null);
  }

  /**
   * Updates this object in P6 Professional.
   * 
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  @Override
  public void update()
         throws ServerException, NetworkException, BusinessObjectException
  {
    super.update();
  }

  /**
   * Updates an array of ActivityExpenses in P6 Professional.
   * 
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public static void update(Session session, ActivityExpense[] arrActivityExpense)
         throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.updateObjects(session, arrActivityExpense);
  }

  /**
   * Deletes this object from P6 Professional.
   * 
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  @Override
  public void delete()
         throws ServerException, NetworkException, BusinessObjectException
  {
    super.delete();
  }

  /**
   * Deletes an array of ActivityExpenses from P6 Professional.
   * 
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public static void delete(Session session, ActivityExpense[] arrActivityExpense)
         throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.deleteObjects(session, arrActivityExpense, null);
  }
  
  /**
   * Loads the Project object to which this object is related. Returns null
   * if there is no Project object related to this object.
   * 
   * @return the related Project object
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public Project loadProject(String[] arrProjectFields)
         throws ServerException, NetworkException, BusinessObjectException
  {
    // The related object is found by matching this object's ProjectObjectId to the target's
    // ObjectId; only the first match is returned and null when none is found. The other load
    // methods follow the same pattern.
    BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF,
        Project.getInternalDefaultLoadFields(),
        arrProjectFields,
        null,
        null,
        new String[] {"ProjectObjectId"},
        new String[] {"ObjectId"}, Project.getInternalAllFieldsSet(), null, null);

    if (boi!=null && boi.hasNext())
      return boi.next();
    else return null;
  }

  /**
   * Loads the ExpenseCategory object to which this object is related. Returns null
   * if there is no ExpenseCategory object related to this object.
   * 
   * @return the related ExpenseCategory object
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public ExpenseCategory loadExpenseCategory(String[] arrExpenseCategoryFields)
         throws ServerException, NetworkException, BusinessObjectException
  {
    BOIterator<ExpenseCategory> boi = queryWithAddOns(ExpenseCategoryDef.EXPENSECATEGORY_DEF,
        ExpenseCategory.getInternalDefaultLoadFields(),
        arrExpenseCategoryFields,
        null,
        null,
        new String[] {"ExpenseCategoryObjectId"},
        new String[] {"ObjectId"}, ExpenseCategory.getInternalAllFieldsSet(), null, null);

    if (boi!=null && boi.hasNext())
      return boi.next();
    else return null;
  }

  /**
   * Loads the Activity object to which this object is related. Returns null
   * if there is no Activity object related to this object.
   * 
   * @return the related Activity object
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public Activity loadActivity(String[] arrActivityFields)
         throws ServerException, NetworkException, BusinessObjectException
  {
    BOIterator<Activity> boi = queryWithAddOns(ActivityDef.ACTIVITY_DEF,
        Activity.getInternalDefaultLoadFields(),
        arrActivityFields,
        null,
        null,
        new String[] {"ActivityObjectId"},
        new String[] {"ObjectId"}, Activity.getInternalAllFieldsSet(), null, null);

    if (boi!=null && boi.hasNext())
      return boi.next();
    else return null;
  }

  /**
   * Loads the CostAccount object to which this object is related. Returns null
   * if there is no CostAccount object related to this object.
   * 
   * @return the related CostAccount
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public CostAccount loadCostAccount(String[] arrCostAccountFields)
         throws ServerException, NetworkException, BusinessObjectException
  {
    // Cost accounts are queried through the Account definition, matched on CostAccountObjectId.
    BOIterator<CostAccount> boi = queryWithAddOns(AccountDef.ACCOUNT_DEF,
        CostAccount.getInternalDefaultLoadFields(),
        arrCostAccountFields,
        null,
        null,
        new String[] {"CostAccountObjectId"},
        new String[] {"ObjectId"}, CostAccount.getInternalAllFieldsSet(), null, null);

    if (boi!=null && boi.hasNext())
      return boi.next();
    else return null;
  }
  
  /**
   *  Loads all User Defined Field values for this object into an iterator of UDFValue objects.
   *  
   * @param arrFields the relevant UDFValue fields
   * @param sWhereClause the clause to filter the udf values with (use the file
   *      {@link UDFValue#getFilterableFields()} for a list of filterable fields
   *      to be used in an expression)
   * @param sOrderBy the order by clause for the data
   * @return loaded values
   * 
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public BOIterator<UDFValue> loadUDFValues(String[] arrFields, String sWhereClause, String sOrderBy)
      throws ServerException, NetworkException, BusinessObjectException
  {
    // A null or empty where clause takes the unwrapped path; otherwise the caller's clause is
    // parenthesised and ANDed with the subject-area filter.
    if ((null == sWhereClause) || (sWhereClause.length() <= 0))
    {
      // UDF values are matched by this object's ObjectId against ForeignObjectId and limited to
      // the PROJCOST subject area, so values from other subject areas that share the same foreign
      // id are excluded.
      return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
          UDFValue.getInternalDefaultLoadFields(), arrFields,
          "UDFTypeSubjectArea='PROJCOST'", sOrderBy, new String[]
          { "ObjectId" },
          new String[]
          { "ForeignObjectId" }, UDFValue.getInternalAllFieldsSet(), null, null);
    }
    else
    {
      // The caller's clause is wrapped in parentheses so an OR inside it cannot escape the
      // subject-area restriction; for example "a=1 or b=2" becomes "(a=1 or b=2) and
      // (UDFTypeSubjectArea='PROJCOST')".
      StringBuilder extendedWhereClause = new StringBuilder("(");
      extendedWhereClause.append(sWhereClause);
      extendedWhereClause.append(") and (");
      extendedWhereClause.append("UDFTypeSubjectArea='PROJCOST'");
      extendedWhereClause.append(")");

      return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
          UDFValue.getInternalDefaultLoadFields(), arrFields, extendedWhereClause.toString(),
          sOrderBy, new String[]
          { "ObjectId" },
          new String[]
          { "ForeignObjectId" }, UDFValue.getInternalAllFieldsSet(), null, null);
    }
  }

  @Override
  @Deprecated
  public ObjectId[] getUDFTypesAssigned()
         throws BusinessObjectException
  {
    return super.getUDFTypesAssigned();
  }

  /**
   * Gets the value of the ObjectId field or association.
   */
  @Override
  public ObjectId getObjectId()
         throws BusinessObjectException
  {
    // Field indexes are positions in the ActivityExpense definition; some indexes are not used by
    // any accessor here (13, 22, 32), so they cannot be taken from the order of the getters.
    return getObjectId4(0);
  }

  /**
   * Sets the value of the ObjectId field or association.
   */
  @Override
  public void setObjectId(ObjectId o)
         throws BusinessObjectException
  {
    if (o==null)
      throw new InvalidValueException(
        "Field \"ObjectId\" in ActivityExpense may not be set to null.");
    setObjectIdField(0, o);
  }

  /**
   * Gets the value of the ActivityObjectId field or association.
   */
  public ObjectId getActivityObjectId()
         throws BusinessObjectException
  {
    return getObjectId4(1);
  }

  /**
   * Sets the value of the ActivityObjectId field or association.
   */
  public void setActivityObjectId(ObjectId o)
         throws BusinessObjectException
  {
    // ActivityObjectId is a required create field and identifies the parent activity, so it may
    // not be cleared.
    if (o==null)
      throw new InvalidValueException(
        "Field \"ActivityObjectId\" in ActivityExpense may not be set to null.");
    setObjectIdField(1, o);
  }

  /**
   * Gets the value of the ActivityId field or association.
   * (Read-only)
   */
  public String getActivityId()
         throws BusinessObjectException
  {
    return getFieldStringValue(2);
  }

  /**
   * Gets the value of the ProjectObjectId field or association.
   * (Read-only)
   */
  public ObjectId getProjectObjectId()
         throws BusinessObjectException
  {
    return getObjectId4(3);
  }

  /**
   * Gets the value of the ProjectId field or association.
   * (Read-only)
   */
  public String getProjectId()
         throws BusinessObjectException
  {
    return getFieldStringValue(4);
  }

  /**
   * Gets the value of the ExpenseCategoryObjectId field or association.
   */
  public ObjectId getExpenseCategoryObjectId()
         throws BusinessObjectException
  {
    return getObjectId4(5);
  }

  /**
   * Sets the value of the ExpenseCategoryObjectId field or association.
   */
  public void setExpenseCategoryObjectId(ObjectId o)
         throws BusinessObjectException
  {
    // ExpenseCategoryObjectId and CostAccountObjectId accept null, which clears the association.
    setObjectIdField(5, o);
  }

  /**
   * Gets the value of the CostAccountObjectId field or association.
   */
  public ObjectId getCostAccountObjectId()
         throws BusinessObjectException
  {
    return getObjectId4(6);
  }

  /**
   * Sets the value of the CostAccountObjectId field or association.
   */
  public void setCostAccountObjectId(ObjectId o)
         throws BusinessObjectException
  {
    setObjectIdField(6, o);
  }

  /**
   * Gets the value of the WBSObjectId field or association.
   * (Read-only)
   */
  public ObjectId getWBSObjectId()
         throws BusinessObjectException
  {
    return getObjectId4(7);
  }

  /**
   * Gets the value of the ExpenseItem field or association.
   */
  public String getExpenseItem()
         throws BusinessObjectException
  {
    return getFieldStringValue(8);
  }

  /**
   * Sets the value of the ExpenseItem field or association.
   */
  public void setExpenseItem(String s)
         throws BusinessObjectException
  {
    // ExpenseItem is a required create field, so null is rejected here and the length limit is 120
    // characters; a 121-character string throws.
    if (s==null)
      throw new InvalidValueException(
        "Field \"ExpenseItem\" in ActivityExpense may not be set to null.");
    if (s.length() > 120)
      throw new InvalidValueException(
        "Field \"ExpenseItem\" in ActivityExpense may not contain more than 120 characters.");
    setStringField(8, s);
  }

  /**
   * Gets the value of the ExpenseCategoryName field or association.
   * (Read-only)
   */
  public String getExpenseCategoryName()
         throws BusinessObjectException
  {
    return getFieldStringValue(9);
  }

  /**
   * Gets the value of the CostAccountName field or association.
   * (Read-only)
   */
  public String getCostAccountName()
         throws BusinessObjectException
  {
    return getFieldStringValue(10);
  }

  /**
   * Gets the value of the CostAccountId field or association.
   * (Read-only)
   */
  public String getCostAccountId()
         throws BusinessObjectException
  {
    return getFieldStringValue(11);
  }

  /**
   * Gets the value of the ActivityName field or association.
   * (Read-only)
   */
  public String getActivityName()
         throws BusinessObjectException
  {
    return getFieldStringValue(12);
  }

  /**
   * Gets the value of the Vendor field or association.
   */
  public String getVendor()
         throws BusinessObjectException
  {
    return getFieldStringValue(14);
  }

  /**
   * Sets the value of the Vendor field or association.
   */
  public void setVendor(String s)
         throws BusinessObjectException
  {
    // Vendor may be cleared with null; only non-null values are length-checked against 100
    // characters.
    if (s != null && s.length() > 100)
      throw new InvalidValueException(
        "Field \"Vendor\" in ActivityExpense may not contain more than 100 characters.");
    setStringField(14, s);
  }

  /**
   * Gets the value of the AccrualType field or association.
   */
  public AccrualType getAccrualType()
         throws BusinessObjectException
  {
    // A stored value that maps to no AccrualType, or maps to NULL, is read back as "CL_Uniform",
    // so this getter does not return NULL for an unset field.
    String sType = getFieldStringValue(15);
    AccrualType type = AccrualType.getAccrualType(sType);
    if ((type==null) || type.equals(AccrualType.NULL))
      type = AccrualType.getAccrualType("CL_Uniform");
    return type;
  }

  /**
   * Sets the value of the AccrualType field or association.
   */
  public void setAccrualType(AccrualType enm)
         throws BusinessObjectException
  {
    // AccrualType.NULL is rejected as well as a Java null, because the getter would turn a stored
    // NULL back into the uniform default and the value written would not match the value read.
    if (enm==null || enm == AccrualType.NULL)
      throw new InvalidValueException(
        "Field \"AccrualType\" in ActivityExpense may not be set to null.");
    setStringField(15, enm.getValue());
  }

  /**
   * Gets the value of the DocumentNumber field or association.
   */
  public String getDocumentNumber()
         throws BusinessObjectException
  {
    return getFieldStringValue(16);
  }

  /**
   * Sets the value of the DocumentNumber field or association.
   */
  public void setDocumentNumber(String s)
         throws BusinessObjectException
  {
    // DocumentNumber may be null; non-null values are limited to 32 characters.
    if (s != null && s.length() > 32)
      throw new InvalidValueException(
        "Field \"DocumentNumber\" in ActivityExpense may not contain more than 32 characters.");
    setStringField(16, s);
  }

  /**
   * Gets the value of the UnitOfMeasure field or association.
   */
  public String getUnitOfMeasure()
         throws BusinessObjectException
  {
    return getFieldStringValue(17);
  }

  /**
   * Sets the value of the UnitOfMeasure field or association.
   */
  public void setUnitOfMeasure(String s)
         throws BusinessObjectException
  {
    // UnitOfMeasure may be null; non-null values are limited to 30 characters.
    if (s != null && s.length() > 30)
      throw new InvalidValueException(
        "Field \"UnitOfMeasure\" in ActivityExpense may not contain more than 30 characters.");
    setStringField(17, s);
  }

  /**
   * Gets the value of the AutoComputeActuals field or association.
   */
  public boolean getAutoComputeActuals()
         throws BusinessObjectException
  {
    return getBoolean2(18);
  }

  /**
   * Sets the value of the AutoComputeActuals field or association.
   */
  public void setAutoComputeActuals(boolean b)
         throws BusinessObjectException
  {
    setBooleanField(18, b);
  }

  /**
   * Gets the value of the PlannedCost field or association.
   */
  public Cost getPlannedCost()
         throws BusinessObjectException
  {
    return getCost2(19);
  }

  /**
   * Sets the value of the PlannedCost field or association.
   */
  public void setPlannedCost(Cost c)
         throws BusinessObjectException
  {
    setCostField(19, c);
  }

  /**
   * Gets the value of the ActualCost field or association.
   */
  public Cost getActualCost()
         throws BusinessObjectException
  {
    return getCost2(20);
  }

  /**
   * Sets the value of the ActualCost field or association.
   */
  public void setActualCost(Cost c)
         throws BusinessObjectException
  {
    setCostField(20, c);
  }

  /**
   * Gets the value of the RemainingCost field or association.
   */
  public Cost getRemainingCost()
         throws BusinessObjectException
  {
    return getCost2(21);
  }

  /**
   * Sets the value of the RemainingCost field or association.
   */
  public void setRemainingCost(Cost c)
         throws BusinessObjectException
  {
    setCostField(21, c);
  }

  /**
   * Gets the value of the PricePerUnit field or association.
   */
  public Cost getPricePerUnit()
         throws BusinessObjectException
  {
    return getCost2(23);
  }

  /**
   * Sets the value of the PricePerUnit field or association.
   */
  public void setPricePerUnit(Cost c)
         throws BusinessObjectException
  {
    // PricePerUnit may not be null, while the planned, actual and remaining cost setters accept
    // null.
    if (c==null)
      throw new InvalidValueException(
        "Field \"PricePerUnit\" in ActivityExpense may not be set to null.");
    setCostField(23, c);
  }

  /**
   * Gets the value of the PlannedUnits field or association.
   */
  public double getPlannedUnits()
         throws BusinessObjectException
  {
    // An unset units field reads as 0.0, so a caller cannot tell an empty field from an explicit
    // zero.
    FormattedDouble fd = getFormattedDouble(24);
    return (fd==null) ? 0.0 : fd.doubleValue();
  }

  /**
   * Sets the value of the PlannedUnits field or association.
   */
  public void setPlannedUnits(double d)
         throws BusinessObjectException
  {
    setFormattedDoubleField(24, new FormattedDouble(d));
  }

  /**
   * Gets the value of the ActualUnits field or association.
   */
  public double getActualUnits()
         throws BusinessObjectException
  {
    FormattedDouble fd = getFormattedDouble(25);
    return (fd==null) ? 0.0 : fd.doubleValue();
  }

  /**
   * Sets the value of the ActualUnits field or association.
   */
  public void setActualUnits(double d)
         throws BusinessObjectException
  {
    setFormattedDoubleField(25, new FormattedDouble(d));
  }

  /**
   * Gets the value of the RemainingUnits field or association.
   */
  public double getRemainingUnits()
         throws BusinessObjectException
  {
    FormattedDouble fd = getFormattedDouble(26);
    return (fd==null) ? 0.0 : fd.doubleValue();
  }

  /**
   * Sets the value of the RemainingUnits field or association.
   */
  public void setRemainingUnits(double d)
         throws BusinessObjectException
  {
    setFormattedDoubleField(26, new FormattedDouble(d));
  }

  /**
   * Gets the value of the ExpenseDescription field or association.
   */
  public String getExpenseDescription()
         throws BusinessObjectException
  {
    LongString ls = getLongString(27);
    return (ls==null) ? null : ls.toString();
  }

  /**
   * Sets the value of the ExpenseDescription field or association.
   */
  public void setExpenseDescription(String s)
         throws BusinessObjectException
  {
    // A null description is still wrapped in a LongString rather than being rejected, unlike
    // ExpenseItem.
    setLongStringField(27, new LongString(s));
  }

  /**
   * Gets the value of the AtCompletionUnits field or association.
   * (Read-only)
   */
  public double getAtCompletionUnits()
         throws BusinessObjectException
  {
    FormattedDouble fd = getFormattedDouble(28);
    return (fd==null) ? 0.0 : fd.doubleValue();
  }

  /**
   * Gets the value of the AtCompletionCost field or association.
   * (Read-only)
   */
  public double getAtCompletionCost()
         throws BusinessObjectException
  {
    FormattedDouble fd = getFormattedDouble(29);
    return (fd==null) ? 0.0 : fd.doubleValue();
  }

  /**
   * Gets the value of the ExpensePercentComplete field or association.
   */
  public Percent getExpensePercentComplete()
         throws BusinessObjectException
  {
    return getPercent(30);
  }

  /**
   * Sets the value of the ExpensePercentComplete field or association.
   */
  public void setExpensePercentComplete(Percent p)
         throws BusinessObjectException
  {
    if (p==null)
      throw new InvalidValueException(
        "Field \"ExpensePercentComplete\" in ActivityExpense may not be set to null.");
    // Only the upper bound is checked here, through DoubleType.GT against Percent.HUNDRED_PERCENT;
    // a value equal to HUNDRED_PERCENT is accepted.
    if (DoubleType.GT(p.doubleValue(), Percent.HUNDRED_PERCENT))
      throw new InvalidValueException(
        "Percent value " + p + " is out of range.  The maximum allowed value is "
            + Percent.HUNDRED_PERCENT + ", which represents 100%." );      
    setPercentField(30, p);
  }

  /**
   * Gets the value of the OverBudget field or association.
   * (Read-only)
   */
  public boolean getOverBudget()
         throws BusinessObjectException
  {
    // IsBaseline and OverBudget read a YesNo field; an unset value (null Boolean) is reported as
    // false.
    Boolean b = getYesNo(31).getBoolean();
    return (b==null) ? false : b.booleanValue();
  }

  /**
   * Gets the value of the CreateDate field or association.
   * (Read-only)
   */
  public Date getCreateDate()
         throws BusinessObjectException
  {
    return getDate2(33);
  }

  /**
   * Gets the value of the LastUpdateDate field or association.
   * (Read-only)
   */
  public Date getLastUpdateDate()
         throws BusinessObjectException
  {
    return getDate2(34);
  }

  /**
   * Gets the value of the CreateUser field or association.
   * (Read-only)
   */
  public String getCreateUser()
         throws BusinessObjectException
  {
    return getFieldStringValue(35);
  }

  /**
   * Gets the value of the LastUpdateUser field or association.
   * (Read-only)
   */
  public String getLastUpdateUser()
         throws BusinessObjectException
  {
    return getFieldStringValue(36);
  }

  /**
   * Gets the value of the IsBaseline field or association.
   * (Read-only)
   */
  public boolean getIsBaseline()
         throws BusinessObjectException
  {
    Boolean b = getYesNo(37).getBoolean();
    return (b==null) ? false : b.booleanValue();
  }

  @Deprecated
  public Cost getUDFCost(ObjectId oType)
         throws BusinessObjectException
  {
    return getUDFCost2(oType);
  }

  @Deprecated
  public void setUDFCost(ObjectId oType, Cost value)
         throws BusinessObjectException
  {
    setUDFCost2(oType, value);
  }

  @Deprecated
  public Double getUDFDouble(ObjectId oType)
         throws BusinessObjectException
  {
    return getUDFNumber(oType);
  }

  @Deprecated
  public void setUDFDouble(ObjectId oType, Double value)
         throws BusinessObjectException
  {
    setUDFNumber(oType, value);
  }

  @Deprecated
  public EndDate getUDFFinishDate(ObjectId oType)
         throws BusinessObjectException
  {
    return getUDFEndDate(oType);
  }

  @Deprecated
  public void setUDFFinishDate(ObjectId oType, EndDate value)
         throws BusinessObjectException
  {
    setUDFEndDate(oType, value);
  }

  @Deprecated
  public UDFIndicator getUDFIndicator(ObjectId oType)
         throws BusinessObjectException
  {
    return getUDFIndicator2(oType);
  }

  @Deprecated
  public void setUDFIndicator(ObjectId oType, UDFIndicator value)
         throws BusinessObjectException
  {
    setUDFIndicator2(oType, value);
  }

  @Deprecated
  public Integer getUDFInteger(ObjectId oType)
         throws BusinessObjectException
  {
    return getUDFInteger2(oType);
  }

  @Deprecated
  public void setUDFInteger(ObjectId oType, Integer value)
         throws BusinessObjectException
  {
    setUDFInteger2(oType, value);
  }

  @Deprecated
  public BeginDate getUDFStartDate(ObjectId oType)
         throws BusinessObjectException
  {
    return getUDFStartDate2(oType);
  }

  @Deprecated
  public void setUDFStartDate(ObjectId oType, BeginDate value)
         throws BusinessObjectException
  {
    setUDFStartDate2(oType, value);
  }

  @Deprecated
  public String getUDFText(ObjectId oType)
         throws BusinessObjectException
  {
    return getUDFText2(oType);
  }

  @Deprecated
  public void setUDFText(ObjectId oType, String value)
         throws BusinessObjectException
  {
    // Text UDF values longer than 255 characters are rejected before they reach the field; null
    // passes through.
    if (value != null && value.length() > 255)
      throw new InvalidValueException(
        "Text user defined fields may not contain more than 255 characters.");
    setUDFText2(oType, value);
  }

  /**
   * create() passes a copy of these names to the base class, so an ActivityExpense can only be
   * created with ActivityObjectId and ExpenseItem set.
   */
  private static final String[] requiredCreateFields =
  { 
    "ActivityObjectId",
    "ExpenseItem"
  };

  /**
   * Returns the names of the required fields
   * for creating an object of this type in P6 Professional.
   */
  public static String[] getRequiredCreateFields()
  {
    // Each getter returns a fresh copy so callers cannot alter the shared static arrays; the same
    // holds for the other field-name getters below.
    int iNumFields = requiredCreateFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
    return fields;
  }

  private static final String[] filterableFields =
  { 
    "AccrualType",
    "ActivityId",
    "ActivityName",
    "ActivityObjectId",
    "ActualCost",
    "AutoComputeActuals",
    "CostAccountId",
    "CostAccountName",
    "CostAccountObjectId",
    "CreateDate",
    "CreateUser",
    "DocumentNumber",
    "ExpenseCategoryName",
    "ExpenseCategoryObjectId",
    "ExpenseItem",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "PlannedCost",
    "PlannedUnits",
    "PricePerUnit",
    "ProjectId",
    "ProjectObjectId",
    "RemainingCost",
    "UnitOfMeasure",
    "Vendor",
    "WBSObjectId"
  };

  /**
   *  Returns the names of all fields that can be filtered on in queries.
   */
  public static String[] getFilterableFields()
  {
    int iNumFields = filterableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * These ids are always loaded, even when the caller passes null or an empty field list, so the
   * related-object loaders above have the keys they match on.
   */
  private static final String[] defaultLoadFields =
  { 
    "ActivityObjectId",
    "CostAccountObjectId",
    "ExpenseCategoryObjectId",
    "ObjectId",
    "ProjectObjectId",
    "WBSObjectId"
  };

  /**
   *  Returns the names of the default list of fields which are loaded on every object.
   */
  public static String[] getInternalDefaultLoadFields()
  {
    int iNumFields = defaultLoadFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultLoadFields, 0, fields, 0, iNumFields);
    return fields;
  }

  private static final String[] allFields =
  { 
    "AccrualType",
    "ActivityId",
    "ActivityName",
    "ActivityObjectId",
    "ActualCost",
    "ActualUnits",
    "AtCompletionCost",
    "AtCompletionUnits",
    "AutoComputeActuals",
    "CostAccountId",
    "CostAccountName",
    "CostAccountObjectId",
    "CreateDate",
    "CreateUser",
    "DocumentNumber",
    "ExpenseCategoryName",
    "ExpenseCategoryObjectId",
    "ExpenseDescription",
    "ExpenseItem",
    "ExpensePercentComplete",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "OverBudget",
    "PlannedCost",
    "PlannedUnits",
    "PricePerUnit",
    "ProjectId",
    "ProjectObjectId",
    "RemainingCost",
    "RemainingUnits",
    "UnitOfMeasure",
    "Vendor",
    "WBSObjectId"
  };

  /**
   *  Returns the names of all fields that can be included in the fields parameter when loading objects.
   */
  public static String[] getAllFields()
  {
    int iNumFields = allFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFields, 0, fields, 0, iNumFields);
    return fields;
  }

  // The following static variables are not part of the public API. --------
  private static final Set<String> allFieldNameSet;
  /**
   * The set is built once when the class loads and is returned by getFieldNameSet without copying,
   * so callers of that method share it.
   */
  static
  {
    allFieldNameSet = new HashSet<String>();
    for (int i = 0; i < allFields.length; i++)
      allFieldNameSet.add( allFields[i] );
  }

  protected static Set<String> getFieldNameSet()
  {
    return allFieldNameSet;
  }

  /**
   *  Returns the names of all fields that can be included in the fields parameter when loading 
   *  objects of this type, as well as "UDFTypesAssigned".
   */
  public static String[] getInternalAllFields()
  {
    // A copy is made before adding "UDFTypesAssigned", so the shared set keeps only the plain
    // field names; HashSet order means the returned array has no fixed order.
    Set<String> allFields = new HashSet<String>( getFieldNameSet() );
    allFields.add( "UDFTypesAssigned" );
    return allFields.toArray( new String[ allFields.size() ] );
  }
  
  /**
   *  Returns the set of names of all fields that can be included in the fields parameter when loading 
   *  objects of this type, as well as "UDFTypesAssigned".
   */
  public static Set<String> getInternalAllFieldsSet()
  {
    Set<String> allFields = new HashSet<String>( getFieldNameSet() );
    allFields.add( "UDFTypesAssigned" );
    return allFields;
  }

  private static final String[] mainFields =
  { 
    "AccrualType",
    "ActivityId",
    "ActivityName",
    "ActivityObjectId",
    "ActualCost",
    "ActualUnits",
    "AtCompletionCost",
    "AtCompletionUnits",
    "AutoComputeActuals",
    "CostAccountId",
    "CostAccountName",
    "CostAccountObjectId",
    "CreateDate",
    "CreateUser",
    "DocumentNumber",
    "ExpenseCategoryName",
    "ExpenseCategoryObjectId",
    "ExpenseDescription",
    "ExpenseItem",
    "ExpensePercentComplete",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "OverBudget",
    "PlannedCost",
    "PlannedUnits",
    "PricePerUnit",
    "ProjectId",
    "ProjectObjectId",
    "RemainingCost",
    "RemainingUnits",
    "UnitOfMeasure",
    "Vendor",
    "WBSObjectId"
  };

  /**
   * Read-only fields such as ActivityId, ProjectObjectId and WBSObjectId are left out here, and
   * none of them has a setter in this class.
   */
  private static final String[] writableFields =
  { 
    "AccrualType",
    "ActivityObjectId",
    "ActualCost",
    "ActualUnits",
    "AutoComputeActuals",
    "CostAccountObjectId",
    "DocumentNumber",
    "ExpenseCategoryObjectId",
    "ExpenseDescription",
    "ExpenseItem",
    "ExpensePercentComplete",
    "ObjectId",
    "PlannedCost",
    "PlannedUnits",
    "PricePerUnit",
    "RemainingCost",
    "RemainingUnits",
    "UnitOfMeasure",
    "Vendor"
  };

  private static final String[] defaultXMLExportFields =
  { 
    "AccrualType",
    "ActivityId",
    "ActivityName",
    "ActivityObjectId",
    "ActualCost",
    "ActualUnits",
    "AtCompletionCost",
    "AtCompletionUnits",
    "AutoComputeActuals",
    "CostAccountId",
    "CostAccountName",
    "CostAccountObjectId",
    "CreateDate",
    "CreateUser",
    "DocumentNumber",
    "ExpenseCategoryName",
    "ExpenseCategoryObjectId",
    "ExpenseDescription",
    "ExpenseItem",
    "ExpensePercentComplete",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "OverBudget",
    "PlannedCost",
    "PlannedUnits",
    "PricePerUnit",
    "ProjectId",
    "ProjectObjectId",
    "RemainingCost",
    "RemainingUnits",
    "UnitOfMeasure",
    "Vendor",
    "WBSObjectId"
  };

  private static final String[] minimumXMLExportFields =
  { 
    "ActivityObjectId",
    "CostAccountObjectId",
    "ExpenseCategoryObjectId",
    "ExpenseItem",
    "ObjectId",
    "ProjectObjectId",
    "WBSObjectId"
  };

  /**
   *  Returns the names of the most relevant fields.
   */
  public static String[] getMainFields()
  {
    int iNumFields = mainFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(mainFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   *  Returns the names of all fields that are writable.
   */
  public static String[] getWritableFields()
  {
    int iNumFields = writableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(writableFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   *  Returns the names of all fields that will be exported by the default exporter.
   */
  public static String[] getDefaultXMLExportFields()
  {
    int iNumFields = defaultXMLExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   *  Returns the names of all fields that will be exported by the minimum export
   *  options.
   */
  public static String[] getMinimumXMLExportFields()
  {
    int iNumFields = minimumXMLExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
    return fields;
  }
    
  /**
   * Provides means for outputting describable internals of the ActivityExpense object, convenient
   * for debugging an instance of ActivityExpense.
   */
  @Override
  public String toString()
  {
    // Builds the debug text by running the XML exporter over this instance with tab indentation,
    // the platform line separator and UTF-8, so the output matches what an export of the same
    // fields would produce.
    String separator = System.getProperty("line.separator");
    String spacing = "\t";
    String encoding = "UTF-8"; 
    // export the loaded ActivityExpense and use exporter-specific formatting properties
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityExpenseExporter activityexpenseExporter =
      new com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityExpenseExporter(this.session, 
      new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter(spacing, separator, encoding));
    // Export filter is the same as the set of field names loaded on this object instance.
    Set<String> hsFields = new HashSet<String>();
    // Only fields already loaded on this instance are exported, so toString never triggers a
    // server round trip; an object loaded with the default fields shows just those ObjectId
    // fields.
    String[] fields = getLoadedFieldNames2();
    for (int i = 0; i < fields.length; i++)
    {
      hsFields.add(fields[i]);
    }
    // Any export failure is swallowed and whatever was written before the failure is returned, so
    // toString never throws, but its output can be cut off partway through.
    try
    {
      activityexpenseExporter.writeObject(pw, this, hsFields);
    } catch(Exception e){/* return the accumulated string */}
    // The PrintWriter must be flushed before reading the StringWriter, or text still buffered in
    // the writer would be missing from the result.
    pw.flush();
    return sw.toString();
  }
}
