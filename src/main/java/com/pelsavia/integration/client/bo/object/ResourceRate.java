package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.bo.schema.def.ShiftPeriodDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceRateExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**************************************************************************
 * Back-end implementation of ResourceRate business object.
 *************************************************************************
 */
public class ResourceRate extends BusinessObject 
{
  /**************************************************************************
   * Constructor.
   * @param session the session on which to operate.
   *************************************************************************
   */
  public ResourceRate(Session session)
  {
    super(session, ResourceRateDef.RESOURCERATE_DEF);
  }
  
  /**************************************************************************
   * Constructor.
   * @param session to which this object belongs.
   * @param objId object id.
   * @throws BusinessObjectException
   *************************************************************************
   */
  public ResourceRate(Session session, ObjectId objId)
    throws BusinessObjectException 
  {
    super(session, ResourceRateDef.RESOURCERATE_DEF, objId);
  }
  
  /**************************************************************************
   * Constructor.
   * @param session the session on which to operate.
   * @param rowSet rowset.
   * @param iIndex index.
   * @throws BusinessObjectException
   *************************************************************************
   */
  public ResourceRate(Session session, PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
  {
    super(session, ResourceRateDef.RESOURCERATE_DEF, rowSet, iIndex);
  }

  /**************************************************************************
   * Create a ResourceRate.
   * @return the ObjectId of this new resource rate.
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   *************************************************************************
   */
  public ObjectId create()
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The names EffectiveDate and ResourceObjectId go with the create request, so both must be set
    // on this object before calling; the single and batch create paths use the same list.
    return super.createObject(getRequiredCreateFields());
  }
  
  /**************************************************************************
   * Create resource rates.
   * @param session the session on which to operate.
   * @param resourcerates resource rates.
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   *************************************************************************
   */
  public static ObjectId[] create(Session session,
    ResourceRate[] resourcerates)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // All rates in the array are created in one batch with the same required field list as the
    // single create.
    return BusinessObject.createObjects(
      session, 
      getRequiredCreateFields(), 
      resourcerates);
  }
  
  /**************************************************************************
   * Load info for one resource rate.
   * @param session session.
   * @param fields the desired fields.
   * @param objId the objectId for the requested business object.
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   *************************************************************************
   */
  public static ResourceRate load(Session session, String[] fields, 
    ObjectId objId)
    throws ServerException, NetworkException, 
    BusinessObjectException
  {
    // The default load fields (ObjectId, ResourceObjectId, ShiftPeriodObjectId) are passed
    // alongside the requested fields, and the all-fields set gives the names this object
    // recognises.
    return (ResourceRate)BusinessObject.loadObject(session, 
      ResourceRateDef.RESOURCERATE_DEF, getInternalDefaultLoadFields(), 
      fields, objId, getInternalAllFieldsSet(), null, null);
  }

  
  /**************************************************************************
   * Load info for resource rates.
   * @param session session.
   * @param fields the desired fields.
   * @param objIds business object ids of the desired resource rates.
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   *************************************************************************
   */
  public static BOIterator<ResourceRate> load(Session session, 
    String[] fields, ObjectId[] objIds)
    throws ServerException, NetworkException, 
    BusinessObjectException
  {
    return BusinessObject.loadObjects(session, 
      ResourceRateDef.RESOURCERATE_DEF, getInternalDefaultLoadFields(),
      fields, objIds, getInternalAllFieldsSet(), null, null);
  }

  
  /**************************************************************************
   * Update resource rate.
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   *************************************************************************
   */
  @Override
  public void update()
    throws ServerException, NetworkException, BusinessObjectException
  {
    // This override only delegates, so a single update behaves the same as the inherited one.
    super.update();
  }
  
  /**************************************************************************
   * Update resource rates.
   * @param session session.
   * @param resourcerates the resource rates.
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   *************************************************************************
   */
  public static void update(Session session, 
    ResourceRate[] resourcerates)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // All given rates are updated in one batch call.
    BusinessObject.updateObjects(session, resourcerates);
  }
  
  /**************************************************************************
   * Delete resource rate.
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   *************************************************************************
   */
  @Override
  public void delete()
    throws ServerException, NetworkException, BusinessObjectException
  {
    super.delete();
  }

  
  /**************************************************************************
   * Delete resource rates.
   * @param session session.
   * @param resourcerates the resource rates.
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   *************************************************************************
   */
  public static void delete(Session session, 
    ResourceRate[] resourcerates)
    throws ServerException, NetworkException, 
    BusinessObjectException
  {
    // All given rates are deleted in one batch call.
    BusinessObject.deleteObjects(session, resourcerates, null);
  }


  /**************************************************************************
   * Load Resource for this ResourceRate.
   * @param fields the desired fields.
   * @return the associated Resource object, null if none.
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   *************************************************************************
   */
  public Resource loadResource(String[] fields)
    throws ServerException, NetworkException,
    BusinessObjectException
  {
    // The join matches this rate's ResourceObjectId to the Resource's ObjectId. At most one
    // Resource is returned; if the iterator yields more, only the first is used.
    BOIterator<Resource> boi = queryWithAddOns(
      ResourceDef.RESOURCE_DEF,
      Resource.getInternalDefaultLoadFields(),
      fields,
      null,
      null,
      new String [] { "ResourceObjectId"},
      new String [] { "ObjectId"},
      Resource.getInternalAllFieldsSet(),
      null,
      null);
    
    // Both a null iterator and an empty one lead to a null result, so callers must handle null
    // rather than expect an exception.
    if ((boi != null) && boi.hasNext())
    {
      return boi.next();
    }
    
    return null;
  }

  /**************************************************************************
   * Load ShiftPeriod for this ResourceRate.
   * @param fields the desired fields.
   * @return the associated ShiftPeriod object, null if none.
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   *************************************************************************
   */
  public ShiftPeriod loadShiftPeriod(String[] fields)
    throws ServerException, NetworkException,
    BusinessObjectException
  {
    // The join matches ShiftPeriodObjectId to the ShiftPeriod's ObjectId. Because that field may
    // be null, a rate without a shift period takes the null-return path below.
    BOIterator<ShiftPeriod> boi = queryWithAddOns(
      ShiftPeriodDef.SHIFTPERIOD_DEF,
      ShiftPeriod.getInternalDefaultLoadFields(),
      fields,
      null,
      null,
      new String [] { "ShiftPeriodObjectId"},
      new String [] { "ObjectId"},
      ShiftPeriod.getInternalAllFieldsSet(),
      null,
      null);
    
    if ((boi != null) && boi.hasNext())
    {
      return boi.next();
    }
    
    return null;
  }

   /****************************************************************
    * Accessors.
    ****************************************************************
    */
  /**
   * Get object id.
   * @see #setObjectId setObjectId
   * @return the field "ObjectId" in this record.
   * @throws BusinessObjectException 
   */
  @Override
  public ObjectId getObjectId()
    throws BusinessObjectException
  {
    // Getters return whatever the record holds at that position; null validation is applied only
    // on the set side.
    return getObjectId4(0);
  }

  /**
   * Set object id.
   * @param o ObjectId.
   * @see #getObjectId getObjectId
   * @throws BusinessObjectException 
   */
  @Override
  public void setObjectId(ObjectId o)
    throws BusinessObjectException
  {
    if (o == null)
    {
      throw new InvalidValueException("Field \"ObjectId\" in "+
        "ResourceRate may not be set to null.");
    }
    // Position 0 is ObjectId. Every accessor in this class addresses its field by a fixed position
    // in ResourceRateDef, so these numbers must stay in step with that definition's field order;
    // reordering the definition without updating them would make each getter and setter read or
    // write a different field.
    setObjectIdField(0, o);
  }


  /**
   * Get the related resource object id.
   * @return the field "ResourceObjectId" in this record.
   * @throws BusinessObjectException 
   * @see #setResourceObjectId setResourceObjectId
   */
  public ObjectId getResourceObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(1);
  }

  /**
   * Set the related resource object id.
   * @param o Related resource object id.
   * @see #getResourceObjectId getResourceObjectId
   * @throws BusinessObjectException 
   */
  public void setResourceObjectId(ObjectId o)
    throws BusinessObjectException
  {
    if (o == null)
    {
      throw new InvalidValueException("Field \"ResourceObjectId\" in "+
        "ResourceRate may not be set to null.");
    }
    // Null is rejected because ResourceObjectId is one of the two fields create() always sends.
    setObjectIdField(1, o);
  }


  /**
   * Get the Object Id of the ShiftPeriod.
   * @see #setShiftPeriodObjectId setShiftPeriodObjectId
   * @return the field "ShiftPeriodObjectId" in this record.
   * @throws BusinessObjectException 
   */
  public ObjectId getShiftPeriodObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(2);
  }

  /**
   * Set the Object Id of the ShiftPeriod.
   * @param o Related shift period object id.
   * @see #getShiftPeriodObjectId getShiftPeriodObjectId
   * @throws BusinessObjectException 
   */
  public void setShiftPeriodObjectId(ObjectId o)
    throws BusinessObjectException
  {
    // Unlike ResourceObjectId, null is accepted here, and ShiftPeriodObjectId is not among the
    // required create fields, so a rate can exist without a shift period.
    setObjectIdField(2, o);
  }


  /**
   * Get effective date.
   * @see #setEffectiveDate setEffectiveDate
   * @return the field "EffectiveDate" in this record.
   * @throws BusinessObjectException 
   */
  public BeginDate getEffectiveDate()
    throws BusinessObjectException
  {
    return getBeginDate(3);
  }

  /**
   * Set effective date.
   * @param d Effective date.
   * @see #getEffectiveDate getEffectiveDate
   * @throws BusinessObjectException 
   */
  public void setEffectiveDate(BeginDate d)
    throws BusinessObjectException
  {
    if (d == null)
    {
      throw new InvalidValueException("Field \"EffectiveDate\" in "+
        "ResourceRate may not be set to null.");
    }
    // EffectiveDate is the other required create field, so null is rejected just as for
    // ResourceObjectId.
    setBeginDateField(3, d);
  }


  /**
   * Get max units per time.
   * @see #setMaxUnitsPerTime setMaxUnitsPerTime
   * @return the field "MaxUnitsPerTime" in this record.
   * @throws BusinessObjectException 
   */
  public UnitsPerTime getMaxUnitsPerTime()
    throws BusinessObjectException
  {
    return getUnitsPerTime(4);
  }

  /**
   * Set max units per time.
   * @param d Max units per time.
   * @see #getMaxUnitsPerTime getMaxUnitsPerTime
   * @throws BusinessObjectException 
   */
  public void setMaxUnitsPerTime(UnitsPerTime d)
    throws BusinessObjectException
  {
    // Only the lower bound is enforced here: null clears the value, zero is allowed, and there is
    // no upper limit, unlike the price fields.
    if ((d != null) && (d.doubleValue() < 0))
    {
      throw new InvalidValueException("Value for field \"MaxUnitsPerTime\" "+
        "in ResourceRate may not be set to less than 0.");
    }
    setUnitsPerTimeField(4, d);
  }


  /**
   * Get the price per unit.
   * @see #setPricePerUnit setPricePerUnit
   * @return the field "PricePerUnit" in this record.
   * @throws BusinessObjectException 
   */
  public Cost getPricePerUnit()
    throws BusinessObjectException
  {
    return getCost2(5);
  }

  /**
   * Set the price per unit.
   * @param c Price per unit.
   * @see #getPricePerUnit getPricePerUnit
   * @throws BusinessObjectException 
   */
  public void setPricePerUnit(Cost c)
    throws BusinessObjectException
  {
    // The price setters all allow the closed range 0 to 9.99999999999999E12, and null clears the
    // value. For example, 0 and 9999999999999.99 are accepted, while -0.01 and 1.0E13 are
    // rejected. The comparison is made on doubleValue(), so the bounds are tested as doubles.
    if ((c != null) && (c.doubleValue() < 0))
    {
      throw new InvalidValueException("Value for field \"PricePerUnit\" "+
        "in ResourceRate may not be set to less than 0.");
    }
    if ((c != null) && (c.doubleValue() > 9.99999999999999e12))
    {
      throw new InvalidValueException("Value for field \"PricePerUnit\" "+
        "in ResourceRate may not be set to greater than 9.99999999999999E12.");
    }
    setCostField(5, c);
  }


  /**
   * Get the price per unit 2.
   * @see #setPricePerUnit2 setPricePerUnit2
   * @return the field "PricePerUnit2" in this record.
   * @throws BusinessObjectException 
   */
  public Cost getPricePerUnit2()
    throws BusinessObjectException
  {
    return getCost2(6);
  }

  /**
   * Set the price per unit 2.
   * @param c Price per unit 2.
   * @see #getPricePerUnit2 getPricePerUnit2
   * @throws BusinessObjectException 
   */
  public void setPricePerUnit2(Cost c)
    throws BusinessObjectException
  {
    // Same range and null rule as PricePerUnit, checked in the same order, so a negative value
    // always produces the "less than 0" message.
    if ((c != null) && (c.doubleValue() < 0))
    {
      throw new InvalidValueException("Value for field \"PricePerUnit2\" "+
        "in ResourceRate may not be set to less than 0.");
    }
    if ((c != null) && (c.doubleValue() > 9.99999999999999e12))
    {
      throw new InvalidValueException("Value for field \"PricePerUnit2\" "+
        "in ResourceRate may not be set to greater than 9.99999999999999E12.");
    }
    setCostField(6, c);
  }


  /**
   * Get the price per unit 3.
   * @see #setPricePerUnit3 setPricePerUnit3
   * @return the field "PricePerUnit3" in this record.
   * @throws BusinessObjectException 
   */
  public Cost getPricePerUnit3()
    throws BusinessObjectException
  {
    return getCost2(7);
  }

  /**
   * Set the price per unit 3.
   * @param c Price per unit 3.
   * @see #getPricePerUnit3 getPricePerUnit3
   * @throws BusinessObjectException 
   */
  public void setPricePerUnit3(Cost c)
    throws BusinessObjectException
  {
    if ((c != null) && (c.doubleValue() < 0))
    {
      throw new InvalidValueException("Value for field \"PricePerUnit3\" "+
        "in ResourceRate may not be set to less than 0.");
    }
    if ((c != null) && (c.doubleValue() > 9.99999999999999e12))
    {
      throw new InvalidValueException("Value for field \"PricePerUnit3\" "+
        "in ResourceRate may not be set to greater than 9.99999999999999E12.");
    }
    setCostField(7, c);
  }


  /**
   * Get the price per unit 4.
   * @see #setPricePerUnit4 setPricePerUnit4
   * @return the field "PricePerUnit4" in this record.
   * @throws BusinessObjectException 
   */
  public Cost getPricePerUnit4()
    throws BusinessObjectException
  {
    return getCost2(8);
  }

  /**
   * Set the price per unit 4.
   * @param c Price per unit 4.
   * @see #getPricePerUnit4 getPricePerUnit4
   * @throws BusinessObjectException 
   */
  public void setPricePerUnit4(Cost c)
    throws BusinessObjectException
  {
    if ((c != null) && (c.doubleValue() < 0))
    {
      throw new InvalidValueException("Value for field \"PricePerUnit4\" "+
        "in ResourceRate may not be set to less than 0.");
    }
    if ((c != null) && (c.doubleValue() > 9.99999999999999e12))
    {
      throw new InvalidValueException("Value for field \"PricePerUnit4\" "+
        "in ResourceRate may not be set to greater than 9.99999999999999E12.");
    }
    setCostField(8, c);
  }


  /**
   * Get the price per unit 5.
   * @see #setPricePerUnit5 setPricePerUnit5
   * @return the field "PricePerUnit5" in this record.
   * @throws BusinessObjectException 
   */
  public Cost getPricePerUnit5()
    throws BusinessObjectException
  {
    return getCost2(9);
  }

  /**
   * Set the price per unit 5.
   * @param c Price per unit 5.
   * @see #getPricePerUnit5 getPricePerUnit5
   * @throws BusinessObjectException 
   */
  public void setPricePerUnit5(Cost c)
    throws BusinessObjectException
  {
    if ((c != null) && (c.doubleValue() < 0))
    {
      throw new InvalidValueException("Value for field \"PricePerUnit5\" "+
        "in ResourceRate may not be set to less than 0.");
    }
    if ((c != null) && (c.doubleValue() > 9.99999999999999e12))
    {
      throw new InvalidValueException("Value for field \"PricePerUnit5\" "+
        "in ResourceRate may not be set to greater than 9.99999999999999E12.");
    }
    setCostField(9, c);
  }

  
  /**
   * Get resource id.
   * @return the field "ResourceId" in this record.
   * @throws BusinessObjectException 
   */
  public String getResourceId()
    throws BusinessObjectException
  {
    // Positions 16, 17 and 22 to 25 only have getters. They match the names left out of
    // writableFields, so these values are filled in by loading and cannot be set through this
    // class.
    return getFieldStringValue(16);
  }

  /**
   * Get resource name.
   * @return the field "ResourceName" in this record.
   * @throws BusinessObjectException 
   */
  public String getResourceName()
    throws BusinessObjectException
  {
    return getFieldStringValue(17);
  }


  /**
   * Get create date.
   * @return the field "CreateDate" in this record.
   * @throws BusinessObjectException 
   */
  public Date getCreateDate()
    throws BusinessObjectException
  {
    return getDate2(22);
  }


  /**
   * Get date of last update.
   * @return the field "LastUpdateDate" in this record.
   * @throws BusinessObjectException 
   */
  public Date getLastUpdateDate()
    throws BusinessObjectException
  {
    return getDate2(23);
  }

  /**
   * Get the user who created this record.
   * @return the field "CreateUser" in this record.
   * @throws BusinessObjectException 
   */
  public String getCreateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(24);
  }


  /**
   * Get the user who last updated this record.
   * @return the field "LastUpdateUser" in this record.
   * @throws BusinessObjectException 
   */
  public String getLastUpdateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(25);
  }


  /**
   * Required fields for creating a ResourceRate.
   */
  private static final String[] requiredCreateFields = new String[]
  {
    "EffectiveDate",
    "ResourceObjectId"};
  
  /**************************************************************************
   * Get required create fields.
   * @return the required create fields.
   *************************************************************************
   */
  public static String[] getRequiredCreateFields()
  {
    // Each getter returns a fresh copy of its private static array, so a caller changing the
    // returned array cannot alter the shared lists that the load, create and filter methods depend
    // on.
    int iNumFields = requiredCreateFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Fields that can be used in filters.
   */
  private static final String[] filterableFields = new String[]
  {
    "CreateDate",
    "CreateUser",
    "EffectiveDate",
    "LastUpdateDate",
    "LastUpdateUser",
    "MaxUnitsPerTime",
    "ObjectId",
    "PricePerUnit",
    "PricePerUnit2",
    "PricePerUnit3",
    "PricePerUnit4",
    "PricePerUnit5",
    "ResourceId",
    "ResourceName",
    "ResourceObjectId",
    "ShiftPeriodObjectId"};
  
  /**************************************************************************
   * Get the filterable fields.
   *  @return field names that can be used in filters.
   *************************************************************************
   */
  public static String[] getFilterableFields()
  {
    // The filterable list holds the same sixteen names as allFields, so every field of a
    // ResourceRate, including the read-only ones, can appear in a filter.
    int iNumFields = filterableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Default load fields.
   */
  private static final String[] defaultLoadFields = new String[]
  {
    "ObjectId",
    "ResourceObjectId",
    "ShiftPeriodObjectId"};
  
  /**************************************************************************
   * Get the default load fields for this object.
   * 
   * @return fields to load.
   *************************************************************************
   */
  public static String[] getInternalDefaultLoadFields()
  {
    // Only the three ObjectId fields load by default; every other field has to be named explicitly
    // to be read.
    int iNumFields = defaultLoadFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultLoadFields, 0, fields, 0, iNumFields);
    return fields;
  }
  
  /**
   * List of the name of all fields contained by this record.
   */
  private static final String[] allFields = new String[]
    {
      "CreateDate",
      "CreateUser",
      "EffectiveDate",
      "LastUpdateDate",
      "LastUpdateUser",
      "MaxUnitsPerTime",
      "ObjectId",
      "PricePerUnit",
      "PricePerUnit2",
      "PricePerUnit3",
      "PricePerUnit4",
      "PricePerUnit5",
      "ResourceId",
      "ResourceName",
      "ResourceObjectId",
      "ShiftPeriodObjectId"
    };

  /**************************************************************************
   * Get all fields contained in a ResourceRate object.
   * @return all fields in this object.
   *************************************************************************
   */
  public static String[] getAllFields()
  {
    // allFields is also the source of allFieldsSet, so a name added here becomes loadable and
    // recognised through the set.
    int iNumFields = allFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**************************************************************************
   * Set of all fields.
   */
  private static final Set<String> allFieldsSet = new HashSet<String>();
  
  /**
   * Static block executed during class initialization.
   */
  static
  {
    // Java runs static initializers in textual order, so allFields must stay declared above this
    // block and allFieldsSet above it as well; moving either below would leave an array or set
    // still null when the loop runs. The set is built once here and holds the same sixteen names
    // as allFields.
    for (int index=0; index<allFields.length; index++)
    {
      allFieldsSet.add(allFields[index]);
    }
  }

  /**************************************************************************
   * Fetches a set of all fields as strings.
   * @return a set of all fields.
   *************************************************************************
   */
  protected static Set<String> getAllFieldsSet()
  {
    // Every caller gets this same shared set instance rather than a copy, so the set must not be
    // modified by anyone receiving it; the load methods pass it on as the full list of field names
    // for this object.
    return allFieldsSet;
  }

  /**************************************************************************
   * Get all fields contained in a ResourceRate object.
   * @return all fields in this object.
   *************************************************************************
   */
  public static String[] getInternalAllFields()
  {
    // Both internal variants simply delegate, so they return exactly what the public methods
    // return: a copy of the array here, and the shared set below.
    return getAllFields();
  }

    /**************************************************************************
     * Fetches a set of all fields as strings.
     * @return a set of all fields.
     *************************************************************************
     */
  public static Set<String> getInternalAllFieldsSet()
  {
    return getAllFieldsSet();
  }

  /**
   * List of the names of writable fields contained by this record.
   * This is allFields without the computed fields.
   */
  private static final String[] writableFields = new String[]
    {
      "EffectiveDate",
      "MaxUnitsPerTime",
      "ObjectId",
      "PricePerUnit",
      "PricePerUnit2",
      "PricePerUnit3",
      "PricePerUnit4",
      "PricePerUnit5",
      "ResourceObjectId",
      "ShiftPeriodObjectId"
    };

  /**************************************************************************
   * Get writable fields contained in a ResourceRate object.
   * @return writable fields in this object.
   *************************************************************************   */
  public static String[] getWritableFields()
  {
    // writableFields is allFields without ResourceId, ResourceName and the four create/update
    // audit fields, which matches the fields that have setters.
    int iNumFields = writableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(writableFields, 0, fields, 0, iNumFields);
    return fields;
  }


  /**
   * List of the names of fields that are exported by default when this
   * business object is written out to XML format.
   */
  private static final String[] defaultXMLExportFields = new String[]
    {
      "CreateDate",
      "CreateUser",
      "EffectiveDate",
      "LastUpdateDate",
      "LastUpdateUser",
      "MaxUnitsPerTime",
      "ObjectId",
      "PricePerUnit",
      "PricePerUnit2",
      "PricePerUnit3",
      "PricePerUnit4",
      "PricePerUnit5",
      "ResourceId",
      "ResourceName",
      "ResourceObjectId",
      "ShiftPeriodObjectId"
    };


  /**
   * List of the names of fields that are exported at minimum when this
   * business object instance is written out (in XML format).
   */
  private static final String[] minimumXMLExportFields = new String[]
    {
      "EffectiveDate",
      "ObjectId",
      "ResourceObjectId",
      "ShiftPeriodObjectId"
    };


  /**************************************************************************
   * Fetches the default set of fields that are written when the business
   * object is exported in XML format.
   * @return the default set of fields.
   *************************************************************************
   */
  public static String[] getDefaultXMLExportFields()
  {
    // The default XML export list equals allFields, so a full export writes every field that has
    // been loaded.
    int iNumFields = defaultXMLExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**************************************************************************
   * Fetches the minimum set of fields that are written when this business
   * object is exported in XML format.
   * @return the minimum set of fields.
   *************************************************************************
   */
  public static String[] getMinimumXMLExportFields()
  {
    // The minimum export keeps the identity, resource link, shift period link and effective date,
    // enough to tie an exported rate back to its resource.
    int iNumFields = minimumXMLExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
    return fields;
  }


    /**************************************************************************
     * Returns a string representation of this object, written in XML format.
     *
     * @return a string representation of this object.
     *************************************************************************
     */
    @Override
    public String toString()
    {
        // The platform line separator and a tab indent are used for the XML layout. "UTF-8" is
        // passed only to the formatter; the result is still a Java String.
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";

        // The output is collected in memory so the exporter, which writes to a PrintWriter, can be
        // reused to produce a String.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        ResourceRateExporter resourcerateExporter = new ResourceRateExporter(session, new XMLFormatter(spacing, separator, encoding));

        // Only fields already loaded on this instance are exported, so toString never triggers a
        // load and its output varies with what was requested at load time.
        Set<String> hsFields = new HashSet<String>();
        String fields[] = getLoadedFieldNames2();
        for (int index = 0; index < fields.length; index++)
        {
            hsFields.add(fields[index]);
        }
        try
        {
            // Any exception from the exporter is discarded, so toString never throws. On failure
            // it returns whatever had been written before the error, possibly an empty string.
            resourcerateExporter.writeObject(pw, this, hsFields);
        }
        catch (Exception e)
        {
            /* swallowed */
        }
        // The PrintWriter must be flushed before reading the StringWriter, or buffered output
        // could be missing from the result.
        pw.flush();
        return sw.toString();
    }

}
