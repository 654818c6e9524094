package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceAssignmentPeriodActualExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An object containing the actual units and costs of a resource assignment
 * for a financial period.
 *
 * @see Session
 * @see BusinessObject
 */
public class ResourceAssignmentPeriodActual extends BusinessObject
{
  /**
   * Constructs a new instance of this business object.
   *
   * @param  session  A connected session.
   */
  public ResourceAssignmentPeriodActual(Session session)
  {
    super(session, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF);
  }


  /**
   * Constructs a new instance of this business object.
   *
   * <p>
   *   An ObjectId must be provided to identify an existing object.
   * </p>
   *
   * @param  session     A connected session.
   * @param  objId       The ObjectId to associate with the returned business
   *                     object.
   *
   * @exception  BusinessObjectException   Thrown if there is a problem in
                                           reading the ObjectId.
   */
  public ResourceAssignmentPeriodActual(Session   session,
                                        ObjectId  objId)
    throws BusinessObjectException
  {
    super(session, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, objId);
  }



  /**
   * Constructs a new instance of this business object keyed by its
   * financial period and resource assignment.
   *
   * @param session The connected session
   * @param financialPeriodObjectId  The ObjectId of the associated financial
   *        period
   * @param resourceAssignmentObjectId  The ObjectId of the associated
   *        resource assignment
   *
   * @exception  BusinessObjectException      Thrown if the keys cannot be
   *                                          set.
   */
  public ResourceAssignmentPeriodActual(Session session,
     ObjectId financialPeriodObjectId,
     ObjectId resourceAssignmentObjectId)
    throws BusinessObjectException
  {
    // The no-id base constructor is used here, and the two key ids are attached afterwards through
    // initKeys rather than passed as one multi-part ObjectId.
    super(session, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF);
    List<Object> keys = new ArrayList<Object>();
    keys.add(financialPeriodObjectId);
    keys.add(resourceAssignmentObjectId);
    // The key order must match createObjectId and the field positions the getters read: financial
    // period first (position 0), resource assignment second (position 1). Swapping these two adds
    // would store each id in the other's slot.
    initKeys(keys);
  }

  /**
   * Creates an ObjectId for a ResourceAssignmentPeriodActual using the
   * primary key values
   * as inputs.
   *
   */
  public static ObjectId createObjectId(ObjectId financialPeriodObjectId
,     ObjectId resourceAssignmentObjectId)
    throws InvalidValueException
  {


    // Both parts are required because the ObjectId is built from both primary key values. A null
    // input fails here with IllegalArgumentException, before any value is read from it.
    if (financialPeriodObjectId == null
      || resourceAssignmentObjectId == null) {
      throw new IllegalArgumentException("Unable to create ObjectId.  Input " +
                                         "parameters may not be null.");
    }

    try {
      // The parts go in the same order as in getObjectId, financial period then resource
      // assignment. An id built here can only match one read back from a loaded object if that
      // order is kept.
      return new ObjectId(new Object[] { financialPeriodObjectId.getPrimaryKeyValue()
        ,  resourceAssignmentObjectId.getPrimaryKeyValue()
      } );
    }
    catch (MultipartObjectIdException e) {
      // A MultipartObjectIdException from the ObjectId constructor is rethrown as
      // InvalidValueException, keeping the original as the cause.
      throw new InvalidValueException("Unable to create ObjectId.  At " +
                                      "least one input parameter is not " +
                                      "valid.", e);
    }

  }


  /**
   * Gets the multi-part ObjectId built from the FinancialPeriodObjectId and
   * the ResourceAssignmentObjectId of this object.
   *
   * @return The multi-part ObjectId.
   *
   * @exception BusinessObjectException Thrown if there is a problem in
   * determining the ObjectId.
   */
  @Override
  public ObjectId getObjectId() throws BusinessObjectException {
    try {
      // This object has no single ObjectId field of its own; its identity is rebuilt on every call
      // from the two key fields at positions 0 and 1.
      return new ObjectId(new Object[] {
          getFinancialPeriodObjectId().getPrimaryKeyValue()

            , getResourceAssignmentObjectId().getPrimaryKeyValue()

        }
      );
    }
    catch (MultipartObjectIdException moie) {
      // A failure to build the id is reported as BusinessObjectException, so callers of
      // getObjectId see the same exception type as the other field getters.
      throw new BusinessObjectException("Unable to get ObjectId.  Field is " +
                                        "invalid.", moie);
    }
  }

  /**
   * Constructs a new instance of this business object populated with values
   * derived
   * from the specified <code>PrmRowSet</code>.
   *
   * @param  session  A connected session.
   * @param  rs       The row set that contains a row for each object to be
   *                  instantiated and a column for each field loaded.
   * @param  ix       The index of the row from which to obtain the data
   *                  for this instantiation.
   *
   * @exception  BusinessObjectException  Thrown if there is a problem in
   *                                      creating an object using this
   *                                      constructor.
   */
  public ResourceAssignmentPeriodActual(Session    session,
                                        PrmRowSet  rs,
                                        int        ix)
    throws BusinessObjectException
  {
    super(session, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, rs, ix);
  }


  /**
   * Creates a resourceassignmentperiodactual in the database with values
   * for the fields
   * previously set with calls to methods that set fields.
   *
   * <p>
   *   Before calling this method, all the <i>required</i> fields must be set.
   *   Call {@link #getRequiredCreateFields()} to get the list of required
   *   fields.
   * </p>
   *
   *
   * @exception  ServerException           Thrown if a server exception occurs.
   * @exception  NetworkException          Thrown if a network exception occurs.
   * @exception  BusinessObjectException   Thrown if there is a problem with
   *                                       this
   *                                       business object.
   */
  public ObjectId create()
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The required list comes from getRequiredCreateFields, so each call gets its own copy. Its
    // first entry is one string joining two field names with "|", so the list holds three entries,
    // not four.
    return super.createObject(ResourceAssignmentPeriodActual.getRequiredCreateFields());
  }


  /**
   * Creates resourceassignmentperiodactuals in the database with values
   * for the
   * fields previously set with calls to methods that set fields of the
   * specified <code>ResourceAssignmentPeriodActual</code> objects.
   *
   * <p>
   *   Before calling this method, all the <i>required</i> fields must be set.
   *   Call {@link #getRequiredCreateFields()} to get the list of required
   *   fields.
   * </p>
   *
   *
   * @exception  ServerException           Thrown if a server exception occurs.
   * @exception  NetworkException          Thrown if a network exception occurs.
   * @exception  BusinessObjectException   Thrown if there are problems with any
   *                                       of the objects being created.
   */
  public static ObjectId[] create(
    Session                       session,
    ResourceAssignmentPeriodActual  resourceassignmentperiodactuals[])
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Batch create checks the same required-field list as the single-object create.
    return BusinessObject.createObjects(session, ResourceAssignmentPeriodActual.getRequiredCreateFields(), 
             resourceassignmentperiodactuals);
  }


  /**
   * Loads a resourceassignmentperiodactual from the database with values for
   * the fields
   * that are retrieved from the database.
   *
   * <p>
   *   See {@link #getInternalDefaultLoadFields()} for the
   *   fields loaded by default.
   *   To load all the fields use
   *   {@link #getAllFields()}.
   * </p>
   *
   * @param session              The connected session.
   * @param fields               The fields to load.
   * @param objId                The ObjectId of the
   *                             ResourceAssignmentPeriodActual
   *                             object to load.
   *
   * @return The loaded ResourceAssignmentPeriodActual object.
   *
   * @exception  ServerException           Thrown if a server exception occurs.
   * @exception  NetworkException          Thrown if a network exception occurs.
   * @exception  BusinessObjectException   Thrown if the object cannot be
   *                                       loaded.
   */
  public static ResourceAssignmentPeriodActual load(
    Session            session,
    String             fields[],
    ObjectId           objId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The default load fields and the full field set are passed next to the caller's fields. The
    // loader is given both the fields the caller asked for and the set of names this object
    // accepts.
    return (ResourceAssignmentPeriodActual)BusinessObject.loadObject(session, 
      AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, 
      ResourceAssignmentPeriodActual.getInternalDefaultLoadFields(), 
      fields, objId, ResourceAssignmentPeriodActual.getInternalAllFieldsSet(), 
      null, null);
  }


  /**
   * Loads multiple resourceassignmentperiodactuals from the database with
   * values
   * for the fields that are retrieved from the database.
   *
   * <p>
   *   See {@link #getInternalDefaultLoadFields()} for the
   *   fields loaded by default.
   *   To load all the fields use
   *   {@link #getAllFields()}.
   * </p>
   *
   * @param session              The connected session.
   * @param fields               The fields to load.
   * @param objs                 The ObjectIds of the objects to load.
   *
   * @return An iterator containing the loaded objects.
   *
   * @exception  ServerException           Thrown if a server exception occurs.
   * @exception  NetworkException          Thrown if a network exception occurs.
   * @exception  BusinessObjectException   Thrown if there are problems with any
   *                                       of the objects being loaded.
   */
  public static BOIterator<ResourceAssignmentPeriodActual> load(
    Session            session,
    String             fields[],
    ObjectId           objs[])
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BusinessObject.loadObjects(session, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, 
      ResourceAssignmentPeriodActual.getInternalDefaultLoadFields(), 
      fields, objs, ResourceAssignmentPeriodActual.getInternalAllFieldsSet(), 
      null, null);
  }


  /**
   * Updates the resourceassignmentperiodactual in the database with values
   * for the
   * fields previously set with calls to methods that set writable fields.
   *
   */
  @Override
  public void update()
    throws ServerException, NetworkException, BusinessObjectException
  {
    super.update();
  }


  /**
   * Updates the specified resourceassignmentperiodactuals in the database with
   * values for the fields previously set with calls to methods that set
   * writable fields.
   *
   * @param session                   The connected session.
   * @param resourceassignmentperiodactuals  The ResourceAssignmentPeriodActual
   *                                  objects to update.
   *
   * @exception  ServerException           Thrown if a server exception occurs.
   * @exception  NetworkException          Thrown if a network exception occurs.
   * @exception  BusinessObjectException   Thrown if there are problems with any
   *                                       of the objects being updated.
   */
  public static void update(
    Session                       session,
    ResourceAssignmentPeriodActual  resourceassignmentperiodactuals[])
    throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.updateObjects(session, resourceassignmentperiodactuals);
  }


  /**
   * Deletes the resourceassignmentperiodactual from the database.
   *
   * @exception  ServerException           Thrown if a server exception occurs.
   * @exception  NetworkException          Thrown if a network exception occurs.
   * @exception  BusinessObjectException   Thrown if the object cannot be
   *                                       deleted.
   */
  @Override
  public void delete()
    throws ServerException, NetworkException, BusinessObjectException
  {
    super.delete();
  }


  /**
   * Deletes the specified resourceassignmentperiodactuals from the database.
   *
   * @param session                   The connected session.
   * @param resourceassignmentperiodactuals  The
   * ResourceAssignmentPeriodActual objects to delete.
   *
   * @exception  ServerException           Thrown if a server exception occurs.
   * @exception  NetworkException          Thrown if a network exception occurs.
   * @exception  BusinessObjectException   Thrown if there are problems with any
   *                                       of the objects being deleted.
   */
  public static void delete(
    Session                       session,
    ResourceAssignmentPeriodActual  resourceassignmentperiodactuals[])
    throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.deleteObjects(session, resourceassignmentperiodactuals, null);
  }


  /**
   * Loads the FinancialPeriod object of the current ResourceAssignmentPeriodActual.
   *
   * @param fields              The FinancialPeriod fields to load.
   *
   * @return The FinancialPeriod object, or <code>null</code> if it does not exist.
   *
   * @exception  ServerException           Thrown if a server exception occurs.
   * @exception  NetworkException          Thrown if a network exception occurs.
   * @exception  BusinessObjectException   Thrown if load does not succeed.
   */
  public FinancialPeriod loadFinancialPeriod(String fields[])
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The relation links this object's FinancialPeriodObjectId to the financial period's ObjectId.
    BOIterator<FinancialPeriod> boi = queryWithAddOns(FinancialPeriodDef.FINANCIALPERIOD_DEF
, FinancialPeriod.getInternalDefaultLoadFields(), fields, null,
                            null,
                            new String[] {"FinancialPeriodObjectId"},
                            new String[] { "ObjectId" },
                            FinancialPeriod.getInternalAllFieldsSet(), null, null);

    // Only the first match is returned and any further matches are ignored. A null iterator and an
    // empty one both give null.
    if ((boi != null) && (boi.hasNext())) {
      return boi.next();
    }
    else {
      return null;
    }
  }
  /**
   * Loads the ResourceAssignment object of the current ResourceAssignmentPeriodActual.
   *
   * @param fields              The ResourceAssignment fields to load.
   *
   * @return The ResourceAssignment object, or <code>null</code> if it does not exist.
   *
   * @exception  ServerException           Thrown if a server exception occurs.
   * @exception  NetworkException          Thrown if a network exception occurs.
   * @exception  BusinessObjectException   Thrown if load does not succeed.
   */
  public ResourceAssignment loadResourceAssignment(String fields[])
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The relation links this object's ResourceAssignmentObjectId to the assignment's ObjectId.
    BOIterator<ResourceAssignment> boi = queryWithAddOns(AssignmentDef.ASSIGNMENT_DEF
, ResourceAssignment.getInternalDefaultLoadFields(), fields, null,
                            null,
                            new String[] {"ResourceAssignmentObjectId"},
                            new String[] { "ObjectId" },
                            ResourceAssignment.getInternalAllFieldsSet(), null, null);

    if ((boi != null) && (boi.hasNext())) {
      return boi.next();
    }
    else {
      return null;
    }
  }
  /**
   * Loads the Activity object of the current ResourceAssignmentPeriodActual.
   *
   * @param fields              The Activity fields to load.
   *
   * @return The Activity object, or <code>null</code> if it does not exist.
   *
   * @exception  ServerException           Thrown if a server exception occurs.
   * @exception  NetworkException          Thrown if a network exception occurs.
   * @exception  BusinessObjectException   Thrown if load does not succeed.
   */
  public Activity loadActivity(String fields[])
    throws ServerException, NetworkException, BusinessObjectException
  {
    // ActivityObjectId is not in writableFields and has no setter, so the activity reached here
    // cannot be changed through this object.
    BOIterator<Activity> boi = queryWithAddOns(ActivityDef.ACTIVITY_DEF
, Activity.getInternalDefaultLoadFields(), fields, null,
                            null,
                            new String[] {"ActivityObjectId"},
                            new String[] { "ObjectId" },
                            Activity.getInternalAllFieldsSet(), null, null);

    if ((boi != null) && (boi.hasNext())) {
      return boi.next();
    }
    else {
      return null;
    }
  }
  /**
   * Loads the Project object of the current ResourceAssignmentPeriodActual.
   *
   * @param fields              The Project fields to load.
   *
   * @return The Project object, or <code>null</code> if it does not exist.
   *
   * @exception  ServerException           Thrown if a server exception occurs.
   * @exception  NetworkException          Thrown if a network exception occurs.
   * @exception  BusinessObjectException   Thrown if load does not succeed.
   */
  public Project loadProject(String fields[])
    throws ServerException, NetworkException, BusinessObjectException
  {
    // ProjectObjectId is read-only here as well, like ActivityObjectId and WBSObjectId.
    BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF
, Project.getInternalDefaultLoadFields(), fields, null,
                            null,
                            new String[] {"ProjectObjectId"},
                            new String[] { "ObjectId" },
                            Project.getInternalAllFieldsSet(), null, null);

    if ((boi != null) && (boi.hasNext())) {
      return boi.next();
    }
    else {
      return null;
    }
  }
  /**
   * Gets the FinancialPeriodObjectId for this
   * ResourceAssignmentPeriodActual.
   *
   * @return  The FinancialPeriodObjectId.
   *
   * @exception  BusinessObjectException  Thrown if the field cannot be read.
   */
  public ObjectId getFinancialPeriodObjectId()
    throws BusinessObjectException
  {
    // The numbers passed to the base accessors are field positions, 0 to 12. They run in a
    // different order from the alphabetical allFields array, so an index must never be taken from
    // a position in that array. For example, ActualCost is position 7 here but entry 1 in
    // allFields.
    return getObjectId4(0);
  }
  /**
    * Sets the FinancialPeriodObjectId.
    *
    * @param   value                    The value to set.
    *
    * @exception  InvalidValueException     Thrown if the value is null.
    * @exception  BusinessObjectException   Thrown if this field is not set
    *                                       successfully.
    */
  public void setFinancialPeriodObjectId(ObjectId value)
    throws BusinessObjectException
  {
    // The key fields refuse null here rather than leaving the check to the base class. A null key
    // would also make getObjectId fail.
    if (value == null) {
      throw new InvalidValueException("Field \"FinancialPeriodObjectId\" in ResourceAssignmentPeriodActual may not be set to null."); 
    }
    // Position 0 must stay the financial period key to agree with the key order used in the keyed
    // constructor and in getObjectId.
    setObjectIdField(0, value);
  }
  /**
   * Gets the ResourceAssignmentObjectId for this
   * ResourceAssignmentPeriodActual.
   *
   * @return  The ResourceAssignmentObjectId.
   *
   * @exception  BusinessObjectException  Thrown if the field cannot be read.
   */
  public ObjectId getResourceAssignmentObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(1);
  }
  /**
    * Sets the ResourceAssignmentObjectId.
    *
    * @param   value                    The value to set.
    *
    * @exception  InvalidValueException     Thrown if the value is null.
    * @exception  BusinessObjectException   Thrown if this field is not set
    *                                       successfully.
    */
  public void setResourceAssignmentObjectId(ObjectId value)
    throws BusinessObjectException
  {
    if (value == null) {
      throw new InvalidValueException("Field \"ResourceAssignmentObjectId\" in ResourceAssignmentPeriodActual may not be set to null."); 
    }
    // Position 1 must stay the resource assignment key, for the same reason as position 0.
    setObjectIdField(1, value);
  }

  /**
   * Gets the ActivityObjectId of this
   * ResourceAssignmentPeriodActual.
   *
   * @return  The object's ActivityObjectId.
   *
   * @exception  BusinessObjectException  Thrown if the field cannot be read.
   */
  public ObjectId getActivityObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(2);
  }

  /**
   * Gets the ProjectObjectId of this
   * ResourceAssignmentPeriodActual.
   *
   * @return  The object's ProjectObjectId.
   *
   * @exception  BusinessObjectException  Thrown if the field cannot be read.
   */
  public ObjectId getProjectObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(3);
  }

  /**
   * Gets the WBSObjectId of this
   * ResourceAssignmentPeriodActual.
   *
   * @return  The object's WBSObjectId.
   *
   * @exception  BusinessObjectException  Thrown if the field cannot be read.
   */
  public ObjectId getWBSObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(4);
  }

  /**
   * Gets the ResourceType for this
   * ResourceAssignmentPeriodActual.
   *
   * @return  The ResourceType.
   *
   * @exception  BusinessObjectException  Thrown if the field cannot be read.
   */
  public ResourceType getResourceType()
    throws BusinessObjectException
  {
    // The resource type is stored as a string at position 5 and turned into the enum on every
    // read.
    String sType = getFieldStringValue(5);
    ResourceType type = ResourceType.getResourceType(sType);
    return type;
  }
  /**
   * Gets the ActualUnits for this
   * ResourceAssignmentPeriodActual.
   *
   * @return  The ActualUnits.
   *
   * @exception  BusinessObjectException  Thrown if the field cannot be read.
   */
  public Unit getActualUnits()
    throws BusinessObjectException
  {
    return getUnit(6);
  }

  /**
   * Sets the ActualUnits.
   *
   * @param   units                    The value to set.
   *
   * @exception  BusinessObjectException   Thrown if this field is not set
   *                                       successfully.
   */
  public void setActualUnits(Unit units)
    throws BusinessObjectException
  {
    // Unlike the key setters, no null check is made before the value is passed to the base class.
    setUnitField(6, units);
  }
  /**
   * Gets the ActualCost for this
   * ResourceAssignmentPeriodActual.
   *
   * @return  The ActualCost.
   *
   * @exception  BusinessObjectException  Thrown if the field cannot be read.
   */
  public Cost getActualCost()
    throws BusinessObjectException
  {
    // ActualCost sits at position 7, right after ActualUnits at 6. The create check treats these
    // two together in one joined entry.
    return getCost2(7);
  }

  /**
   * Sets the ActualCost.
   *
   * @param   cost                      The value to set.
   *
   * @exception  BusinessObjectException   Thrown if this field is not set
   *                                       successfully.
   */
  public void setActualCost(Cost cost)
    throws BusinessObjectException
  {
    setCostField(7, cost);
  }
  /**
   * Gets the CreateDate for this
   * ResourceAssignmentPeriodActual.
   *
   * @return  The CreateDate.
   *
   * @exception  BusinessObjectException  Thrown if the field cannot be read.
   */
  public Date getCreateDate()
    throws BusinessObjectException
  {
    return getDate2(8);
  }

  /**
   * Gets the LastUpdateDate for this
   * ResourceAssignmentPeriodActual.
   *
   * @return  The LastUpdateDate.
   *
   * @exception  BusinessObjectException  Thrown if the field cannot be read.
   */
  public Date getLastUpdateDate()
    throws BusinessObjectException
  {
    return getDate2(9);
  }

  /**
   * Gets the CreateUser for this
   * ResourceAssignmentPeriodActual.
   *
   * @return  The CreateUser.
   *
   * @exception  BusinessObjectException  Thrown if the field cannot be read.
   */
  public String getCreateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(10);
  }

  /**
   * Gets the LastUpdateUser for this
   * ResourceAssignmentPeriodActual.
   *
   * @return  The LastUpdateUser.
   *
   * @exception  BusinessObjectException  Thrown if the field cannot be read.
   */
  public String getLastUpdateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(11);
  }


  /**
   * Gets the IsBaseline flag for this
   * ResourceAssignmentPeriodActual; an unset value counts as false.
   *
   * @return  The IsBaseline.
   *
   * @exception  BusinessObjectException  Thrown if the field cannot be read.
   */
  public boolean getIsBaseline()
    throws BusinessObjectException
  {
    // A null Boolean, meaning the flag was never set, is reported as false. Callers therefore
    // cannot tell an unset flag from one stored as false.
    Boolean b = getYesNo(12).getBoolean();
    if (b == null)
      return false;
    else
      return b.booleanValue();
  }

  /**
   * An array of all fields that are required to be specified
   * in order to create a ResourceAssignmentPeriodActual.
   */
  private static final String requiredCreateFields[] = { 

                                                          "ActualUnits"
                                                          +
                                                          "|"
                                                          +
                                                          "ActualCost"
                                                         , "FinancialPeriodObjectId"
                                                         , "ResourceAssignmentObjectId"
                                                       };
  /**
   * Gets the array of fields required to create a
   * ResourceAssignmentPeriodActual object.
   *
   * @return The list of required fields for creating a
   * ResourceAssignmentPeriodActual.
   */
  public static String[] getRequiredCreateFields()
  {
    // A fresh copy is returned each time, so a caller that changes the array cannot alter the
    // shared static list. The other String[] getters below follow the same pattern.
    int iNumFields = requiredCreateFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * An array of fields on which ResourceAssignmentPeriodActual objects
   * can be filtered.
   */
  private static final String filterableFields[] = {
                                                      "ActivityObjectId"         ,"ActualCost"               ,"ActualUnits"
                                                      ,"CreateDate"              ,"CreateUser"               ,"FinancialPeriodObjectId"
                                                      ,"IsBaseline"              ,"LastUpdateDate"           ,"LastUpdateUser"
                                                      ,"ProjectObjectId"         ,"ResourceAssignmentObjectId"
                                                      ,"ResourceType"            ,"WBSObjectId"
                                                   };

  /**
   * Returns the list of fields on which ResourceAssignmentPeriodActual
   * objects can be filtered.
   *
   * @return the list of filterable fields.
   */
  public static String[] getFilterableFields()
  {
    // The filterable list holds all thirteen field names, including the read-only ones, so
    // filtering is not limited to the writable fields.
    int iNumFields = filterableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
    return fields;
  }



  /**
   * An array of all default load fields
   * for initializing a ResourceAssignmentPeriodActual.
   */
  private static final String internalDefaultLoadFields[] = {
                                                               "ActivityObjectId", "FinancialPeriodObjectId", "ProjectObjectId"
                                                               , "ResourceAssignmentObjectId", "WBSObjectId"
                                                            };


  /**
   *  Gets a copy of the fields that are loaded by default when
   *  loading a ResourceAssignmentPeriodActual object.
   */
  public static String[] getInternalDefaultLoadFields()
  {
    // The default load list holds only the five object id fields. ActualUnits, ActualCost, the
    // dates, the users, ResourceType and IsBaseline are not among them, so they must be named in
    // the fields argument to be loaded.
    int iNumFields = internalDefaultLoadFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * An array of all fields
   * of a ResourceAssignmentPeriodActual.
   */
  private static final String allFields[] = { "ActivityObjectId"
, "ActualCost"
, "ActualUnits"
, "CreateDate"
, "CreateUser"
, "FinancialPeriodObjectId"
, "IsBaseline"
, "LastUpdateDate"
, "LastUpdateUser"
, "ProjectObjectId"
, "ResourceAssignmentObjectId"
, "ResourceType"
, "WBSObjectId"

  };

  /**
   *  Gets the array of all fields.
   *
   * @return The list of all fields that are available on this business object.
   */
  public static String[] getAllFields()
  {
    // allFields is kept in alphabetical order and has the same thirteen names as filterableFields
    // and defaultXmlExportFields. Adding a field means updating each of these arrays and
    // allFieldsSet's source.
    int iNumFields = allFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * A Set of all field labels, derived from <code>allFields</code>.
   */
  private static final Set<String> allFieldsSet = new HashSet<String>();

  /**
   * An array of all writable fields
   * of a ResourceAssignmentPeriodActual.
   */
  private static final String writableFields[] = {
                                                    "ActualCost"
                                                    ,"ActualUnits"
                                                    ,"FinancialPeriodObjectId"
                                                    ,"ResourceAssignmentObjectId"
                                                 };

  /**
   * An array of fields that are exported to XML by default.
   */
  private static final String defaultXmlExportFields[] = {
                                                            "ActivityObjectId","ActualCost","ActualUnits"
                                                            ,"CreateDate","CreateUser","FinancialPeriodObjectId"
                                                            ,"IsBaseline","LastUpdateDate","LastUpdateUser"
                                                            ,"ProjectObjectId","ResourceAssignmentObjectId"
                                                            ,"ResourceType","WBSObjectId"
                                                         };

  /**
   * An array of the minimum fields that are exported to XML.
   */
  private static final String minimumXmlExportFields[] = {
                                                            "ActivityObjectId","ActualCost"
                                                            ,"ActualUnits","FinancialPeriodObjectId"
                                                            ,"ProjectObjectId"
                                                            ,"ResourceAssignmentObjectId","WBSObjectId"
                                                         };


  static {
    // This block has to stay below the declarations of allFields and allFieldsSet. Static
    // initializers run in the order they appear in the source, and reading either field by its
    // simple name before its declaration will not compile.
    for (int index=0; index<allFields.length; index++) {
      allFieldsSet.add(allFields[index]);
    }
  }


  /**
   * A Set of all field labels, derived from <code>allFields</code>.
   *
   * @return  A Set of all field labels, derived from <code>allFields</code>.
   */
  protected static Set<String> getAllFieldsSet()
  {
    // Unlike the array getters, this returns the shared set itself, not a copy. A change made
    // through the returned set is seen by every later caller, including the load methods that pass
    // getInternalAllFieldsSet.
    return allFieldsSet;
  }

  /**
   * Gets a copy of all fields.
   */
  public static String[] getInternalAllFields()
  {
    // This delegates to getAllFields, so it also returns a new array on each call.
    return getAllFields();
  }

  /**
   * Gets the Set of all field labels.
   */
  public static Set<String> getInternalAllFieldsSet()
  {
    // This returns the same shared set as getAllFieldsSet, not a copy.
    return getAllFieldsSet();
  }

  /**
   * Gets the array of fields writable to the database for a
   * ResourceAssignmentPeriodActual object.
   *
   * @return The list of writable fields to the database for a
   * ResourceAssignmentPeriodActual.
   */
  public static String[] getWritableFields()
  {
    // Only the two keys and the units and cost are writable, which matches the setters defined
    // above. Every other field is read-only through this class.
    int iNumFields = writableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(writableFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Gets a copy of the fields exported to XML by default.
   */
  public static String[] getDefaultXMLExportFields()
  {
    int iNumFields = defaultXmlExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Gets a copy of the minimum fields exported to XML.
   */
  public static String[] getMinimumXMLExportFields()
  {
    // The minimum export keeps the five id fields plus units and cost. The dates, users,
    // ResourceType and IsBaseline are the fields that are dropped.
    int iNumFields = minimumXmlExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Format the business object based on the exporter.
   */
  @Override
  public String toString() {
    // The output uses the platform line separator, so the same object can give different text on
    // different systems.
    String separator = System.getProperty("line.separator");
    String spacing = "\t";
    String encoding = "UTF-8";

    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);

    // A new exporter and formatter are built on every call, using a tab for indentation and UTF-8
    // as the stated encoding.
    ResourceAssignmentPeriodActualExporter resourceassignmentperiodactualExporter = new ResourceAssignmentPeriodActualExporter(this.session, new XMLFormatter(spacing, separator, encoding));
    Set<String> hsFields = new HashSet<String>();

    // Only fields that have actually been loaded or set on this object are exported. The text
    // therefore depends on which fields were requested at load time, not on the full field list.
    String[] fields = getLoadedFieldNames2();
    for (int i=0; i < fields.length; i++) {
      hsFields.add(fields[i]);
    }
    try {
      // Any exception from the exporter is swallowed, so toString never throws. In that case it
      // returns whatever XML had been written before the failure, which may be empty.
      resourceassignmentperiodactualExporter.writeObject(pw, this, hsFields);
    }
    catch (Exception e) {
      // export errors leave whatever was written so far
    }

    // This flushes the PrintWriter so everything written reaches the StringWriter before its
    // contents are read.
    pw.flush();
    return sw.toString();

  }


}
