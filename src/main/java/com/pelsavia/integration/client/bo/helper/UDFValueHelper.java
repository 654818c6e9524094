/*
 * Describes the UDFValue business object to the generic helper machinery. The constructor fills
 * reflective tables that map each field name to a getter or setter and a FieldTypes code. It also
 * records how id fields, load associations and driving references relate to other object types.
 * Readable and writable fields use two separate index spaces, so a field's getter index and setter
 * index can differ. The remaining methods forward either to static methods on UDFValue or to
 * BOHelperBase, passing UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF and the UDFValue field
 * lists. Loading by parent object dispatches on the parent's runtime type; the request-options
 * form also names the key pair that joins the parent to its values.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.UDFCode;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Typed as both BOHelperImpl and InternalBOHelper over UDFValue, so generic callers get UDFValue
 * instances and UDFValue arrays back without casts.
 */
public class UDFValueHelper
  extends BOHelperImpl<UDFValue> implements InternalBOHelper<UDFValue>
{

  /**
   * Package-private, so only code in this package can build the helper. If any getter or setter
   * looked up below is missing from UDFValue, construction fails with BusinessObjectException
   * instead of leaving a partly filled table.
   */
  UDFValueHelper()
    throws BusinessObjectException
  {
    // Passes the business object name; the meaning of the three boolean flags is defined by
    // BOHelperImpl.
    super("UDFValue", false, false, false);

    globalFlag = false;
    multiPartKey = true;
    pluralName = "UDFValues";
    loggingFieldName = "";  

    // Every getMethod lookup below runs against this class. Renaming a UDFValue accessor therefore
    // breaks this constructor at run time, not at compile time.
    Class valueClass = UDFValue.class;

    // initialize internal field arrays
    fieldIndexes = new HashMap<String, Integer>(25);
    // Size 25 matches the getter indexes 0 through 24 assigned below. Adding a readable field
    // means raising this size and the getterTypes size together, or the new index throws
    // ArrayIndexOutOfBoundsException. The 25 given to the map is only an initial capacity.
    getters = new Method[25];
    // getterTypes[i] holds the FieldTypes code for getters[i]. These two arrays and the index
    // stored in fieldIndexes must stay parallel.
    getterTypes = new int[25];

    // Setter tables have their own index space, 0 through 9, so only 10 of the 25 readable fields
    // can be written. The other 15, such as ProjectObjectId, CodeValue and ObjectId, have getters
    // only.
    writableFieldIndexes = new HashMap<String, Integer>(10);
    setters = new Method[10];
    setterTypes = new int[10];




    // Each entry names the class an id field points to. ForeignObjectId gets the label "Foreign"
    // rather than a single class, because the parent-based loads below join it to many owner types
    // such as Activity, WBS, Resource and Document.
    objectIdFieldClassNames.put("ForeignObjectId", "Foreign");
    objectIdFieldClassNames.put("ProjectObjectId", "Project");
    objectIdFieldClassNames.put("UDFCodeObjectId", "UDFCode");
    objectIdFieldClassNames.put("UDFTypeObjectId", "UDFType");

    // Association names are paired with method names given as strings, so a mismatch shows up only
    // when the association is loaded, never at compile time.
    addLoadAssociation("UDFType", "loadUDFType");
    addLoadAssociation("UDFCode", "loadUDFCode");
    // Three associations are registered, one for each id field that points at a UDFType, a UDFCode
    // or a Project.
    addLoadAssociation("Project", "loadProject");

    // Builds one group of driving references holding only UDFTypeObjectId; the outer array can
    // hold several groups, each an array of field names.
    String[][] drivingRefs = new String[1][];
    drivingRefs[0] = new String[]
    { 
      "UDFTypeObjectId"
    };
    drivingReferences = drivingRefs;
    // UDFTypeObjectId is also recorded as a reference to UDFType, matching its
    // objectIdFieldClassNames entry above.
    referencedObjects.put("UDFTypeObjectId", "UDFType");

    // Every getMethod call sits in this one block, so the first NoSuchMethodException aborts the
    // whole table build.
    try
    {

    // getters for all internal fields

      // UDFTypeObjectId field

      getters[0] =
        valueClass.getMethod("getUDFTypeObjectId",
                             (Class[])null);

      // Shows how the three tables line up: fieldIndexes maps "UDFTypeObjectId" to 0, getters[0]
      // is getUDFTypeObjectId and getterTypes[0] is TYPE_OBJECTID. A lookup by name therefore
      // yields both the method and how to treat its value.
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;

      // The boxed index is what a name lookup returns; it must equal the array slot filled just
      // above.
      fieldIndexes.put("UDFTypeObjectId", Integer.valueOf(0));

      // ForeignObjectId field

      getters[1] =
        valueClass.getMethod("getForeignObjectId",
                             (Class[])null);

      // ForeignObjectId is typed as a plain object id even though the class of its owner varies.
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;

      fieldIndexes.put("ForeignObjectId", Integer.valueOf(1));

      // ProjectObjectId field

      getters[2] =
        valueClass.getMethod("getProjectObjectId",
                             (Class[])null);

      // ProjectObjectId is readable but has no entry in the writable tables below.
      getterTypes[2] = FieldTypes.TYPE_OBJECTID;

      fieldIndexes.put("ProjectObjectId", Integer.valueOf(2));

      // Text field

      getters[3] =
        valueClass.getMethod("getText",
                             (Class[])null);

      // Text is getter slot 3 but setter slot 2, because the setter list skips ProjectObjectId.
      // Always find a setter through writableFieldIndexes, never through fieldIndexes.
      getterTypes[3] = FieldTypes.TYPE_STRING;

      fieldIndexes.put("Text", Integer.valueOf(3));

      // Indicator field

      getters[4] =
        valueClass.getMethod("getIndicator",
                             (Class[])null);

      // Indicator uses an enum type code; its setter below is looked up with UDFIndicator as the
      // parameter class.
      getterTypes[4] = FieldTypes.TYPE_ENUM_UDFINDICATOR;

      fieldIndexes.put("Indicator", Integer.valueOf(4));

      // Double field

      getters[5] =
        valueClass.getMethod("getDouble",
                             (Class[])null);

      // Double, Integer and Cost each get their own type code, and their setter codes below match.
      // For example, Double is getter 5 and setter 4, both TYPE_DOUBLE.
      getterTypes[5] = FieldTypes.TYPE_DOUBLE;

      fieldIndexes.put("Double", Integer.valueOf(5));

      // Integer field

      getters[6] =
        valueClass.getMethod("getInteger",
                             (Class[])null);

      getterTypes[6] = FieldTypes.TYPE_INT;

      fieldIndexes.put("Integer", Integer.valueOf(6));

      // Cost field

      getters[7] =
        valueClass.getMethod("getCost",
                             (Class[])null);

      // Cost has a code distinct from TYPE_DOUBLE, and its setter is looked up with costType.
      getterTypes[7] = FieldTypes.TYPE_COST;

      fieldIndexes.put("Cost", Integer.valueOf(7));

      // StartDate field

      getters[8] =
        valueClass.getMethod("getStartDate",
                             (Class[])null);

      // StartDate and FinishDate use different codes, and their setters take beginDateType and
      // endDateClass, so the start and end of a day are handled differently.
      getterTypes[8] = FieldTypes.TYPE_BEGINDATE;

      // StartDate and FinishDate sit at getter slots 8 and 9 but at setter slots 7 and 8.
      fieldIndexes.put("StartDate", Integer.valueOf(8));

      // FinishDate field

      getters[9] =
        valueClass.getMethod("getFinishDate",
                             (Class[])null);

      getterTypes[9] = FieldTypes.TYPE_ENDDATE;

      fieldIndexes.put("FinishDate", Integer.valueOf(9));

      // UDFTypeSubjectArea field

      getters[10] =
        valueClass.getMethod("getUDFTypeSubjectArea",
                             (Class[])null);

      // UDFTypeSubjectArea, UDFTypeTitle and UDFTypeDataType are read-only here; none of them has
      // a setter entry.
      getterTypes[10] = FieldTypes.TYPE_ENUM_UDFSUBJECTAREA;

      fieldIndexes.put("UDFTypeSubjectArea", Integer.valueOf(10));

      // UDFTypeTitle field

      getters[11] =
        valueClass.getMethod("getUDFTypeTitle",
                             (Class[])null);

      getterTypes[11] = FieldTypes.TYPE_STRING;

      fieldIndexes.put("UDFTypeTitle", Integer.valueOf(11));

      // UDFTypeDataType field

      getters[12] =
        valueClass.getMethod("getUDFTypeDataType",
                             (Class[])null);

      getterTypes[12] = FieldTypes.TYPE_ENUM_UDFDATATYPE;

      fieldIndexes.put("UDFTypeDataType", Integer.valueOf(12));

      // UDFCodeObjectId field

      getters[13] =
        valueClass.getMethod("getUDFCodeObjectId",
                             (Class[])null);

      // UDFCodeObjectId is getter slot 13 and also the last setter slot, 9.
      getterTypes[13] = FieldTypes.TYPE_OBJECTID;

      fieldIndexes.put("UDFCodeObjectId", Integer.valueOf(13));

      // CodeValue field

      getters[14] =
        valueClass.getMethod("getCodeValue",
                             (Class[])null);

      // CodeValue and Description have getters but no setters.
      getterTypes[14] = FieldTypes.TYPE_STRING;

      fieldIndexes.put("CodeValue", Integer.valueOf(14));

      // Description field

      getters[15] =
        valueClass.getMethod("getDescription",
                             (Class[])null);

      getterTypes[15] = FieldTypes.TYPE_STRING;

      fieldIndexes.put("Description", Integer.valueOf(15));

      // CreateDate field

      getters[16] =
        valueClass.getMethod("getCreateDate",
                             (Class[])null);

      // CreateDate and LastUpdateDate use the plain TYPE_DATE code, not the begin and end date
      // codes used for StartDate and FinishDate.
      getterTypes[16] = FieldTypes.TYPE_DATE;

      fieldIndexes.put("CreateDate", Integer.valueOf(16));

      // LastUpdateDate field

      getters[17] =
        valueClass.getMethod("getLastUpdateDate",
                             (Class[])null);

      getterTypes[17] = FieldTypes.TYPE_DATE;

      fieldIndexes.put("LastUpdateDate", Integer.valueOf(17));

      // CreateUser field

      getters[18] =
        valueClass.getMethod("getCreateUser",
                             (Class[])null);

      // CreateUser and LastUpdateUser are read-only string fields.
      getterTypes[18] = FieldTypes.TYPE_STRING;

      fieldIndexes.put("CreateUser", Integer.valueOf(18));

      // LastUpdateUser field

      getters[19] =
        valueClass.getMethod("getLastUpdateUser",
                             (Class[])null);

      getterTypes[19] = FieldTypes.TYPE_STRING;

      fieldIndexes.put("LastUpdateUser", Integer.valueOf(19));

      // IsBaseline field

      getters[20] =
        valueClass.getMethod("getIsBaseline",
                             (Class[])null);

      // The three flag fields from here through IsUDFTypeConditional are typed TYPE_BOOLEAN and
      // have no setters.
      getterTypes[20] = FieldTypes.TYPE_BOOLEAN;

      fieldIndexes.put("IsBaseline", Integer.valueOf(20));

      // IsUDFTypeCalculated field

      getters[21] =
        valueClass.getMethod("getIsUDFTypeCalculated",
                             (Class[])null);

      getterTypes[21] = FieldTypes.TYPE_BOOLEAN;

      fieldIndexes.put("IsUDFTypeCalculated", Integer.valueOf(21));

      // IsUDFTypeConditional field

      getters[22] =
        valueClass.getMethod("getIsUDFTypeConditional",
                             (Class[])null);

      getterTypes[22] = FieldTypes.TYPE_BOOLEAN;

      fieldIndexes.put("IsUDFTypeConditional", Integer.valueOf(22));

      // ConditionalIndicator field

      getters[23] =
        valueClass.getMethod("getConditionalIndicator",
                             (Class[])null);

      // ConditionalIndicator is typed TYPE_INT, not the enum code used for Indicator.
      getterTypes[23] = FieldTypes.TYPE_INT;

      fieldIndexes.put("ConditionalIndicator", Integer.valueOf(23));

      // ObjectId field

      getters[24] =
        valueClass.getMethod("getObjectId",
                             (Class[])null);

      // ObjectId takes the last slot, 24, which is why getters and getterTypes are sized 25.
      getterTypes[24] = FieldTypes.TYPE_OBJECTID;

      fieldIndexes.put("ObjectId", Integer.valueOf(24));

      // getMethod matches parameter types exactly, so setIndicator must be declared with a
      // UDFIndicator parameter for its lookup to succeed.
      Class enumValClass = UDFIndicator.class;

      // read-write setters

      setters[0] =
        valueClass.getMethod("setUDFTypeObjectId",
                             objectIdType);

      // Setter slot 0 mirrors getter slot 0; from setter slot 2 onward the two index spaces
      // diverge.
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;

      writableFieldIndexes.put("UDFTypeObjectId", Integer.valueOf(0));

      setters[1] =
        valueClass.getMethod("setForeignObjectId",
                             objectIdType);

      setterTypes[1] = FieldTypes.TYPE_OBJECTID;

      writableFieldIndexes.put("ForeignObjectId", Integer.valueOf(1));

      // The parameter-type fields objectIdType, stringType, doubleType, intType, costType,
      // beginDateType and endDateType are not declared in this class, so they come from its
      // supertypes. Each must equal the declared parameter class of the matching UDFValue setter.
      setters[2] =
        valueClass.getMethod("setText",
                             stringType);

      setterTypes[2] = FieldTypes.TYPE_STRING;

      writableFieldIndexes.put("Text", Integer.valueOf(2));

      setters[3] =
        valueClass.getMethod("setIndicator",
                             enumValClass);

      setterTypes[3] = FieldTypes.TYPE_ENUM_UDFINDICATOR;

      writableFieldIndexes.put("Indicator", Integer.valueOf(3));

      setters[4] =
        valueClass.getMethod("setDouble",
                             doubleType);

      setterTypes[4] = FieldTypes.TYPE_DOUBLE;

      writableFieldIndexes.put("Double", Integer.valueOf(4));

      setters[5] =
        valueClass.getMethod("setInteger",
                             intType);

      setterTypes[5] = FieldTypes.TYPE_INT;

      writableFieldIndexes.put("Integer", Integer.valueOf(5));

      setters[6] =
        valueClass.getMethod("setCost",
                             costType);

      setterTypes[6] = FieldTypes.TYPE_COST;

      writableFieldIndexes.put("Cost", Integer.valueOf(6));

      // StartDate's setter is looked up with beginDateType, and FinishDate's setter below with
      // endDateType.
      setters[7] =
        valueClass.getMethod("setStartDate",
                             beginDateType);

      setterTypes[7] = FieldTypes.TYPE_BEGINDATE;

      writableFieldIndexes.put("StartDate", Integer.valueOf(7));

      setters[8] =
        valueClass.getMethod("setFinishDate",
                             endDateType);

      setterTypes[8] = FieldTypes.TYPE_ENDDATE;

      writableFieldIndexes.put("FinishDate", Integer.valueOf(8));

      // Last setter slot, 9, which fills the 10-entry setters array exactly.
      setters[9] =
        valueClass.getMethod("setUDFCodeObjectId",
                             objectIdType);

      setterTypes[9] = FieldTypes.TYPE_OBJECTID;

      writableFieldIndexes.put("UDFCodeObjectId", Integer.valueOf(9));
    }
    catch (NoSuchMethodException exc)
    {
      // Wraps the NoSuchMethodException as the cause, so the missing accessor's name stays in the
      // stack trace.
      throw new BusinessObjectException("Unable to initialize UDFValueHelper object",
                                        exc);
    }

    // cache VarChar field lengths
    loadVarCharLengths();
  }

  /**
   * Field lists come straight from static methods on UDFValue; this helper keeps no copy of them.
   */
  @Override
  public String[] getRequiredCreateFields()
  {
    return UDFValue.getRequiredCreateFields();
  }

  @Override
  public String[] getAllFields()
  {
    return UDFValue.getAllFields();
  }

  @Override
  public String[] getFilterableFields()
  {
    return UDFValue.getFilterableFields();
  }

  @Override
  public String[] getWritableFields()
  {
    return UDFValue.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return UDFValue.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields()
  {
    return UDFValue.getMinimumXMLExportFields();
  }

  /**
   * Returns the full field list, from the same source as getAllFields, rather than a shorter
   * subset.
   */
  @Override
  public String[] getMainFields()
  {
    return UDFValue.getAllFields();
  }

  /**
   * The definition constant returned here is the same one passed to every
   * BOHelperBase.loadIterator call below.
   */
  @Override
  protected BusinessObjectDef loadBODef()
  {
    return UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF;
  }

  @Override
  public UDFValue newBusinessObject(Session session)
  {
    // Creates a UDFValue bound to the session without giving it an id.
    return new UDFValue(session);
  }

  /**
   * Builds an object for an existing id, handing the ObjectId to the UDFValue constructor.
   */
  @Override
  public UDFValue newBusinessObject(Session session,
                                                ObjectId uid)
    throws BusinessObjectException
  {
    return new UDFValue(session, uid);
  }

  @Override
  protected UDFValue createFromRowSet(Session session,
                                                       PrmRowSet rows,
                                                       int rowOffset)
    throws BusinessObjectException
  {
    // A null or empty row set yields null instead of an exception, so callers must check for null.
    // rowOffset is not range-checked here.
    if (rows == null || rows.getRecordCount() == 0)
      return null;
    // Builds the object from the row at rowOffset within the set.
    return new UDFValue(session, rows, rowOffset);
  }

  @Override
  public UDFValue[] createBusinessObjectArray(int size)
  {
    // Supplies a typed array where one is needed; for example, a size of 0 gives an empty UDFValue
    // array.
    return new UDFValue[size];
  }

  /**
   * Filter-based load without a parent, carrying request options and a transaction id.
   */
  public BOIterator<UDFValue> load(
                                           Session session,
                                           String[] requestedFields,
                                           String filter,
                                           String orderBy,
                                           PRequestOptions requestOptions,
                                           RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Passes the caller's requested fields together with the default load fields and the full
    // field set. How these combine, for instance when requestedFields is null, is decided inside
    // BOHelperBase.loadIterator.
    return BOHelperBase.loadIterator(session,
                                            UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                            requestedFields,
                                            UDFValue.getInternalDefaultLoadFields(),
                                            UDFValue.getInternalAllFieldsSet(),
                                            filter,
                                            orderBy,
                                            requestOptions,
                                            txId);
  }

  /**
   * Loads by an explicit array of ids instead of a filter; the other arguments are the same as in
   * the filter form.
   */
  public BOIterator<UDFValue> load(
                                           Session session,
                                           String[] requestedFields,
                                           ObjectId[] objectIds,
                                           PRequestOptions requestOptions,
                                           RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    return BOHelperBase.loadIterator(session,
                                          UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                          requestedFields,
                                          UDFValue.getInternalDefaultLoadFields(),
                                          UDFValue.getInternalAllFieldsSet(),
                                          objectIds,
                                          requestOptions,
                                          txId);
  }

  /**
   * The public create goes through UDFValue.create, while createInternal below calls
   * BOHelperBase.createObjects directly with options and a transaction id.
   */
  @Override
  public ObjectId[] create(
                                   Session session,
                                   List objects)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // objects is a raw List, so toArray into a UDFValue array throws ArrayStoreException if any
    // element is not a UDFValue, before anything is sent.
    return UDFValue.create(session, (UDFValue[])objects.toArray(new UDFValue[objects.size()]));
  }

  @Override
  protected ObjectId[] createInternal(
                                   Session session,
                                   List objects,
                                   PRequestOptions createOptions,
                                   RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Passes the required create field names along with the objects; an empty list becomes a
    // zero-length array.
    return BOHelperBase.createObjects(session,
                                      getRequiredCreateFields(),
                                      (UDFValue[])objects.toArray(new UDFValue[objects.size()]),
                                      createOptions,
                                      txId);
  }

  /**
   * Loads the values owned by parentObject by calling that parent's own loader, so the results
   * match what the parent returns by itself. This form takes no request options or transaction id.
   */
  @Override
  public BOIterator<UDFValue> load(
                                           Session session,
                                           BusinessObject parentObject,
                                           String[] requestedFields,
                                           String whereClause,
                                           String orderByClause)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Checks run top to bottom and the first matching type wins, so if one listed type extends
    // another, the subtype must stay above it. A null parent loads through the session's
    // enterprise load manager. BaselineProject and Project call loadAllUDFValues, while every
    // other listed parent calls loadUDFValues; any unlisted type throws BusinessObjectException.
    if (parentObject == null)
      return session.getEnterpriseLoadManager().loadUDFValues(requestedFields, whereClause, orderByClause);
    else if (parentObject instanceof Document)
      return ((Document)parentObject).loadUDFValues(requestedFields, whereClause, orderByClause);
    else if (parentObject instanceof UDFCode)
      return ((UDFCode)parentObject).loadUDFValues(requestedFields, whereClause, orderByClause);
    else if (parentObject instanceof ActivityExpense)
      return ((ActivityExpense)parentObject).loadUDFValues(requestedFields, whereClause, orderByClause);
    else if (parentObject instanceof WBS)
      return ((WBS)parentObject).loadUDFValues(requestedFields, whereClause, orderByClause);
    else if (parentObject instanceof ActivityStep)
      return ((ActivityStep)parentObject).loadUDFValues(requestedFields, whereClause, orderByClause);
    else if (parentObject instanceof BaselineProject)
      return ((BaselineProject)parentObject).loadAllUDFValues(requestedFields, whereClause, orderByClause);
    else if (parentObject instanceof UDFType)
      return ((UDFType)parentObject).loadUDFValues(requestedFields, whereClause, orderByClause);
    else if (parentObject instanceof Project)
      return ((Project)parentObject).loadAllUDFValues(requestedFields, whereClause, orderByClause);
    else if (parentObject instanceof EPS)
      return ((EPS)parentObject).loadUDFValues(requestedFields, whereClause, orderByClause);
    else if (parentObject instanceof Activity)
      return ((Activity)parentObject).loadUDFValues(requestedFields, whereClause, orderByClause);
    else if (parentObject instanceof ProjectIssue)
      return ((ProjectIssue)parentObject).loadUDFValues(requestedFields, whereClause, orderByClause);
    else if (parentObject instanceof Resource)
      return ((Resource)parentObject).loadUDFValues(requestedFields, whereClause, orderByClause);
    else if (parentObject instanceof ProjectRisk)
      return ((ProjectRisk)parentObject).loadUDFValues(requestedFields, whereClause, orderByClause);
    else if (parentObject instanceof ActivityStepTemplateItem)
      return ((ActivityStepTemplateItem)parentObject).loadUDFValues(requestedFields, whereClause, orderByClause);
    else if (parentObject instanceof ResourceAssignment)
      return ((ResourceAssignment)parentObject).loadUDFValues(requestedFields, whereClause, orderByClause);
    else
      throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Uses the same type dispatch as the five-argument load, but builds the query here through
   * BOHelperBase.loadIterator, with request options and a transaction id, instead of calling the
   * parent.
   */
  public BOIterator<UDFValue> load(
                                           Session session,
                                           BusinessObject parentObject,
                                           String[] requestedFields,
                                           String whereClause,
                                           String orderByClause,
                                           PRequestOptions requestOptions,
                                           RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Each branch passes two one-element arrays: a field on the parent and the UDFValue field that
    // must equal it. For an Activity parent, the parent's ObjectId is matched to ForeignObjectId.
    // UDFCode matches UDFCodeObjectId, UDFType matches UDFTypeObjectId, and Project and
    // BaselineProject match ProjectObjectId. EPS is the one branch that reads ProjectObjectId from
    // the parent and matches it to ForeignObjectId. A null parent falls back to the plain filter
    // load, and an unlisted type throws.
    if (parentObject == null)
      return BOHelperBase.loadIterator(session,
                                              UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                              requestedFields,
                                              UDFValue.getInternalDefaultLoadFields(),
                                              UDFValue.getInternalAllFieldsSet(),
                                              whereClause,
                                              orderByClause,
                                              requestOptions,
                                              txId);
    else if (parentObject instanceof Document)
      return BOHelperBase.loadIterator(parentObject,
                                       UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                       UDFValue.getInternalDefaultLoadFields(),
                                       requestedFields, whereClause, orderByClause,
                                       new String[] {"ObjectId"},
                                       new String[] {"ForeignObjectId"},
                                       UDFValue.getInternalAllFieldsSet(),
                                       requestOptions, txId);
    else if (parentObject instanceof UDFCode)
      return BOHelperBase.loadIterator(parentObject,
                                       UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                       UDFValue.getInternalDefaultLoadFields(),
                                       requestedFields, whereClause, orderByClause,
                                       new String[] {"ObjectId"},
                                       new String[] {"UDFCodeObjectId"},
                                       UDFValue.getInternalAllFieldsSet(),
                                       requestOptions, txId);
    else if (parentObject instanceof ActivityExpense)
      return BOHelperBase.loadIterator(parentObject,
                                       UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                       UDFValue.getInternalDefaultLoadFields(),
                                       requestedFields, whereClause, orderByClause,
                                       new String[] {"ObjectId"},
                                       new String[] {"ForeignObjectId"},
                                       UDFValue.getInternalAllFieldsSet(),
                                       requestOptions, txId);
    else if (parentObject instanceof WBS)
      return BOHelperBase.loadIterator(parentObject,
                                       UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                       UDFValue.getInternalDefaultLoadFields(),
                                       requestedFields, whereClause, orderByClause,
                                       new String[] {"ObjectId"},
                                       new String[] {"ForeignObjectId"},
                                       UDFValue.getInternalAllFieldsSet(),
                                       requestOptions, txId);
    else if (parentObject instanceof ActivityStep)
      return BOHelperBase.loadIterator(parentObject,
                                       UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                       UDFValue.getInternalDefaultLoadFields(),
                                       requestedFields, whereClause, orderByClause,
                                       new String[] {"ObjectId"},
                                       new String[] {"ForeignObjectId"},
                                       UDFValue.getInternalAllFieldsSet(),
                                       requestOptions, txId);
    else if (parentObject instanceof BaselineProject)
      return BOHelperBase.loadIterator(parentObject,
                                       UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                       UDFValue.getInternalDefaultLoadFields(),
                                       requestedFields, whereClause, orderByClause,
                                       new String[] {"ObjectId"},
                                       new String[] {"ProjectObjectId"},
                                       UDFValue.getInternalAllFieldsSet(),
                                       requestOptions, txId);
    else if (parentObject instanceof UDFType)
      return BOHelperBase.loadIterator(parentObject,
                                       UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                       UDFValue.getInternalDefaultLoadFields(),
                                       requestedFields, whereClause, orderByClause,
                                       new String[] {"ObjectId"},
                                       new String[] {"UDFTypeObjectId"},
                                       UDFValue.getInternalAllFieldsSet(),
                                       requestOptions, txId);
    else if (parentObject instanceof Project)
      return BOHelperBase.loadIterator(parentObject,
                                       UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                       UDFValue.getInternalDefaultLoadFields(),
                                       requestedFields, whereClause, orderByClause,
                                       new String[] {"ObjectId"},
                                       new String[] {"ProjectObjectId"},
                                       UDFValue.getInternalAllFieldsSet(),
                                       requestOptions, txId);
    else if (parentObject instanceof EPS)
      return BOHelperBase.loadIterator(parentObject,
                                       UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                       UDFValue.getInternalDefaultLoadFields(),
                                       requestedFields, whereClause, orderByClause,
                                       new String[] {"ProjectObjectId"},
                                       new String[] {"ForeignObjectId"},
                                       UDFValue.getInternalAllFieldsSet(),
                                       requestOptions, txId);
    else if (parentObject instanceof Activity)
      return BOHelperBase.loadIterator(parentObject,
                                       UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                       UDFValue.getInternalDefaultLoadFields(),
                                       requestedFields, whereClause, orderByClause,
                                       new String[] {"ObjectId"},
                                       new String[] {"ForeignObjectId"},
                                       UDFValue.getInternalAllFieldsSet(),
                                       requestOptions, txId);
    else if (parentObject instanceof ProjectIssue)
      return BOHelperBase.loadIterator(parentObject,
                                       UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                       UDFValue.getInternalDefaultLoadFields(),
                                       requestedFields, whereClause, orderByClause,
                                       new String[] {"ObjectId"},
                                       new String[] {"ForeignObjectId"},
                                       UDFValue.getInternalAllFieldsSet(),
                                       requestOptions, txId);
    else if (parentObject instanceof Resource)
      return BOHelperBase.loadIterator(parentObject,
                                       UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                       UDFValue.getInternalDefaultLoadFields(),
                                       requestedFields, whereClause, orderByClause,
                                       new String[] {"ObjectId"},
                                       new String[] {"ForeignObjectId"},
                                       UDFValue.getInternalAllFieldsSet(),
                                       requestOptions, txId);
    else if (parentObject instanceof ProjectRisk)
      return BOHelperBase.loadIterator(parentObject,
                                       UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                       UDFValue.getInternalDefaultLoadFields(),
                                       requestedFields, whereClause, orderByClause,
                                       new String[] {"ObjectId"},
                                       new String[] {"ForeignObjectId"},
                                       UDFValue.getInternalAllFieldsSet(),
                                       requestOptions, txId);
    else if (parentObject instanceof ActivityStepTemplateItem)
      return BOHelperBase.loadIterator(parentObject,
                                       UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                       UDFValue.getInternalDefaultLoadFields(),
                                       requestedFields, whereClause, orderByClause,
                                       new String[] {"ObjectId"},
                                       new String[] {"ForeignObjectId"},
                                       UDFValue.getInternalAllFieldsSet(),
                                       requestOptions, txId);
    else if (parentObject instanceof ResourceAssignment)
      return BOHelperBase.loadIterator(parentObject,
                                       UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                       UDFValue.getInternalDefaultLoadFields(),
                                       requestedFields, whereClause, orderByClause,
                                       new String[] {"ObjectId"},
                                       new String[] {"ForeignObjectId"},
                                       UDFValue.getInternalAllFieldsSet(),
                                       requestOptions, txId);
    else
      throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Id-array load without options, forwarded to UDFValue.load.
   */
  @Override
  public BOIterator<UDFValue> load(
                                           Session session,
                                           String[] requestedFields,
                                           ObjectId[] objectIds)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    return UDFValue.load(session, requestedFields, objectIds);
  }

  /**
   * Copies the raw list into a UDFValue array the same way create does, then forwards it to
   * UDFValue.update.
   */
  @Override
  public void update(
                     Session session,
                     List objects)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    UDFValue.update(session, (UDFValue[])objects.toArray(new UDFValue[objects.size()]));
  }

  /**
   * Update path that carries options and a transaction id through BOHelperBase.updateObjects.
   */
  @Override
  protected void updateInternal(
                     Session session,
                     List objects,
                     PRequestOptions updateOptions,
                     RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    BOHelperBase.updateObjects(session,
                               (UDFValue[])objects.toArray(new UDFValue[objects.size()]),
                               updateOptions,
                               txId);
  }

  /**
   * Forwards to UDFValue.delete; as in create, a list element that is not a UDFValue raises
   * ArrayStoreException during the copy.
   */
  @Override
  public void delete(
                     Session session,
                     List objects)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    UDFValue.delete(session, (UDFValue[])objects.toArray(new UDFValue[objects.size()]));
  }

  /**
   * Single-id load that returns one UDFValue rather than an iterator.
   */
  @Override
  public UDFValue load(Session session, String[] requestedFields, ObjectId objectId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return UDFValue.load(session, requestedFields, objectId);
  }

  /**
   * Always throws, whatever the list or replacementParent, so no objects are deleted on this path;
   * use the two-argument delete instead.
   */
  @Override
  public void delete(Session session, List objects, ObjectId replacementParent)
    throws ServerException, NetworkException, BusinessObjectException
  {
    throw new BusinessObjectException(
      "UDFValue objects may not be deleted with a replacement parent.");
  }

  /**
   * Unlike the three-argument delete, this path does not throw; it hands the array, options and
   * transaction id to BOHelperBase.deleteObjects.
   */
  @Override
  protected void deleteInternal(
                     Session session,
                     List objects,
                     PRequestOptions deleteOptions,
                     RemoteTXId txId)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    BOHelperBase.deleteObjects(session,
                               (UDFValue[])objects.toArray(new UDFValue[objects.size()]),
                               null,
                               deleteOptions,
                               txId);
  }
}
