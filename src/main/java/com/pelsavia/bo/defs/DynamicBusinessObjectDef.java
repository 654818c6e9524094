package com.pelsavia.bo.defs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.common.bo.DBType;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.indicators.UDFIndicatorExpression;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>Description: This BusinessObjectDef class will add dynamic fields and joins to any
 *    BODef. It wraps the decorated BODef and delegates to it for all static fields.</p>
 * @see BusinessObjectDef
 */
public class DynamicBusinessObjectDef extends BusinessObjectDef {

  private final BusinessObjectDef originalBODef;
  private List<FieldDef> dynamicFields = new ArrayList<FieldDef>();
  private final List<JoinedObjectDef> joinedObjectDefs = new ArrayList<JoinedObjectDef>();
  private final Map<String, String> valueJoinValuesByTable = new HashMap<String, String>();
  private final int staticFieldCount;
  
  public static final String UDF_PREFIX = "UDF";
  public static final String UDF_CODE_NAME_PREFIX = "CODENAME";
  public static final String UDF_CODE_DESC_PREFIX = "CODEDESC";
  
  /**
   * Constructs a new <code>DynamicBusinessObjectDef</code>.
   * @param decoratedBODef the BusinessObjectDef to add the dynamic field to.
   */
  public DynamicBusinessObjectDef(BusinessObjectDef decoratedBODef) {
    this.originalBODef = decoratedBODef;
    // The static field count is taken once, at construction. Every id mapping in this class
    // depends on the decorated def not gaining fields later.
    this.staticFieldCount = originalBODef.getFieldDef().length;
  }

  /**
   * Returns the business object name known to the integration adaptor.
   * @return the business object name.
   */
  @Override
  public String getIntegrationBOName() {
    return originalBODef.getIntegrationBOName();
  }
  
  /**
   * Returns the table name this business object maps to.
   * @return the table name this business object maps to.
   */
  @Override
  public String getTableName() {
    return originalBODef.getTableName();
  }

  
  /**
   * @return the source database of the decorated business object.
   */
  @Override
  public String getSourceDB() {
    return originalBODef.getSourceDB();
  }
  
  /**
   * Checks if this bus obj supports UDF
   * @return always true
   */
  @Override
  public boolean getCanHaveUDF() {
    return true;
  }
  
  /**
   * Returns whether this business object supports events or not.
   * @return true if this business object supports events and false if not.
   */
  @Override
  public boolean getSupportsEvents() {
    return originalBODef.getSupportsEvents();
  }


  /**
   * Returns whether a this business objects requires calendar when adding/updating objects.
   * @return true if this business object requires a calendar and false if not.
   */
  @Override
  public boolean getRequiresCalendar() {
    return originalBODef.getRequiresCalendar();
  } 
  
  /**
   * Returns the array of key field ids for this business object.
   * @return the array of key field ids for this business object.
   */
  @Override
  public int[] getKeyFieldIds() {
    return originalBODef.getKeyFieldIds();
  }
  
  /**
    * Return list of fields required for create
    * @return list of field names that are required
    */
   @Override
   public String[] getRequiredForCreate() {
   	return originalBODef.getRequiredForCreate();
   }
  
  /**
   * Returns the global filter for the business object
   * @return the global filter
   */
  @Override
  public String getBOFilter() {
    return originalBODef.getBOFilter();
  }

  /**
   * Returns the array of key field names for this business object.
   * @return the array of key field names for this business object.
   */
  @Override
  public String[] getKeyFieldNames() {
    return originalBODef.getKeyFieldNames();
  }


  /**
   * Returns the array of physical key field names for this business
   * object.
   * @return the array of physical key field names for this business
   *  object.
   */
  @Override
  public String[] getKeyPhysicalFieldNames() {
    return originalBODef.getKeyPhysicalFieldNames();
  }
  
  /**
   * Returns the name of this business object.
   * @return the name of this business object.
   */
  @Override
  public String getBOName() {
    return originalBODef.getBOName();
  }

  
  /**
   * Returns the server name of this business object.
   *
   * @return the server name of this business object.
   */
  @Override
  public String getServerBOName() {
    return originalBODef.getServerBOName();
  }
  
  /**
   * Checks if a given field is part of this business object's 
   * key field.
   * @param fieldName the field name to check.
   * @return true if the given field is a key field on this
   *   business object and false if not.
   */
  @Override
  public boolean isKeyFieldName(String fieldName) {
    return originalBODef.isKeyFieldName(fieldName);
  }


  /**
   * Checks if a given physical field name is part of this business 
   * object's physical key field names.
   * @param physicalFieldName the physical field name to check.
   * @return true if the given physical field name is the name of
   *   a key field on this business object and false if not.
   */
  @Override
  public boolean isKeyPhysicalFieldName(String physicalFieldName) {
    return originalBODef.isKeyPhysicalFieldName(physicalFieldName);
  }


  @Override
  public boolean isHierarchical() {
    return originalBODef.isHierarchical();
  }
  
  
  /**
   * Returns the array of parent key field ids for this business object.
   * @return the array of parent key field ids for this business object.
   */
  @Override
  public int[] getParentKeyFieldIds() {
    return originalBODef.getParentKeyFieldIds();
  }
  
  /**
    * Return the parent key field names for this business object.
    * @return the array of parent key field names.
    */
   @Override
   public String[] getParentKeyFieldNames () {
   	return originalBODef.getParentKeyFieldNames();
   }
   
  /** 
   * Returns the query fields of the decorated business object followed
   * by the dynamic fields, comma-separated.
   * @return list of comma-separated field names
   */
  @Override
  public String getQueryFields() {
    StringBuilder sbuf = new StringBuilder(originalBODef.getQueryFields());
    Object[] dynamicFields = this.dynamicFields.toArray();
    for (int i = 0; i < dynamicFields.length; i++) {
      sbuf.append(',').append(dynamicFields[i]);
    }
    return sbuf.toString();
  }

  /** Similar to getQueryFields, but passes the excluded fields on to the
   * decorated business object; the dynamic fields are always appended.
   */
  @Override
  public String getAllFieldsExcept(String sExcludeFields)
  {
    StringBuilder sbuf =
      new StringBuilder(originalBODef.getAllFieldsExcept(sExcludeFields));
    Object[] dynamicFields = this.dynamicFields.toArray();
    for (int i = 0; i < dynamicFields.length; i++) {
      sbuf.append(',').append(dynamicFields[i]);
    }
    return sbuf.toString();
  }
    
  /** 
   * Similar to getQueryFields, except that it returns the (physical)
   * names of the fields in the underlying databases.
   * @return list of comma-separated physical field names
   */
  @Override
  public String getAllPhysicalFields() {
    return originalBODef.getAllPhysicalFields();
  };
   	
  /**
   * Finds the name of a field based on the field id.
   * @param fieldId the id of the field to lookup.
   * @return the name of the field based on the id.
   */
  @Override
  public String getFieldName(int fieldId) {
    // Field ids below staticFieldCount belong to the decorated def; ids from staticFieldCount up
    // index dynamicFields by offset. Example: with 40 static fields, id 42 is
    // dynamicFields.get(2). An id past the last dynamic field throws IndexOutOfBoundsException
    // here.
    if (fieldId < staticFieldCount) {
      return originalBODef.getFieldName(fieldId);
    }else{
      return this.dynamicFields.get(fieldId - staticFieldCount).getName();
    }
  }

  
  /**
   * Returns the physical name of the field in the 
   * underlying database of a field based on the field id.
   * @param fieldId the id of the field to lookup.
   * @return the physical name of the database field on the id.
   * @see #getAllPhysicalFields()
   */
  @Override
  public String getPhysicalFieldName(int fieldId) {
    if (fieldId < staticFieldCount){
      return originalBODef.getPhysicalFieldName(fieldId);
    }else{
      return this.dynamicFields.get(fieldId - staticFieldCount).getPhysicalName();
    }
  }
  
  /**
   * Finds the integration field name based on the field id.
   * @param fieldId the id of the field to lookup.
   * @return the name of the integration field on the id.
   */
  @Override
  public String getIntegrationFieldName(int fieldId) {
    return originalBODef.getIntegrationFieldName(fieldId);
  }
  
  /**
   * Returns the type of the field with the given id.
   * @param fieldId the id of the field to lookup.
   * @return the field type of the field with the given id.
   */
   @Override
   public int getFieldType(int fieldId) {
    if (fieldId < staticFieldCount) {
      return originalBODef.getFieldType(fieldId);
    }else{
      // Only this lookup turns an id past the end of the dynamic list into UNKNOWN rather than
      // throwing. The sibling id lookups still throw for such an id.
      try{
        return this.dynamicFields.get(fieldId - staticFieldCount).getLogicalType();
      }catch(IndexOutOfBoundsException ex){
        return FieldType.UNKNOWN;
      }
    }
  }

  /**
   * Returns the SQL type of the field with the given id.
   * @param fieldId the id of the field to lookup.
   * @return the SQL type of the field with the given id.
   */
   @Override
   public int getFieldSQLType(int fieldId) {
    if (fieldId < staticFieldCount) {
      return originalBODef.getFieldSQLType(fieldId);
    }else{
      return this.dynamicFields.get(fieldId - staticFieldCount).getSQLType();
    }
  }

  /**
   * Returns an array of fieldDefs defined in this business object.
   * @see FieldDef
   * @return an array of fieldDefs defined in this business object.
   */
  @Override
  public FieldDef[] getFieldDef() {
    FieldDef[] staticFieldDefs = originalBODef.getFieldDef();
    int dynamicListSize = this.dynamicFields.size();
    // With no dynamic fields the decorated array is returned as is. Otherwise a new array holds
    // the static defs followed by the dynamic ones, in list order, so array index equals field id.
    if (dynamicListSize == 0)
      return staticFieldDefs;
    FieldDef[] allFieldDefs = new FieldDef[this.staticFieldCount + dynamicListSize];
    System.arraycopy(staticFieldDefs, 0, allFieldDefs, 0, this.staticFieldCount);
    System.arraycopy(this.dynamicFields.toArray(new FieldDef[dynamicListSize]), 0, allFieldDefs, this.staticFieldCount, dynamicListSize);
    return allFieldDefs;
  }

  /**
   * Returns the array of joined objects for this business object,
   * including the dynamically added ones.
   * @return the array of joined objects for this business object.
   */
  @Override
  public JoinedObjectDef[] getJoinedObjectDef() {
    // The decorated joins come first and the dynamic joins follow in insertion order, so dynamic
    // joins are appended after the static ones.
    if(joinedObjectDefs.isEmpty()){
      return originalBODef.getJoinedObjectDef();
    }else{
      List<JoinedObjectDef> fdList = new ArrayList<JoinedObjectDef>(Arrays.asList(originalBODef.getJoinedObjectDef()));
      JoinedObjectDef[] fdArray = joinedObjectDefs.toArray(new JoinedObjectDef[joinedObjectDefs.size()]);

      for (int i=0; i<fdArray.length; i++) 
        fdList.add(fdArray[i]);

      return fdList.toArray(new JoinedObjectDef[fdList.size()]);
    }
  }

  /**
   * Returns the joined object for the give joined object name.
   * @param sJoinName the name of the joined object.
   * @return the joined object for the give joined object name.
   */
  @Override
  public JoinedObjectDef getJoinedObjectDef(String sJoinName) {
    // Lookup by name covers only the decorated def's joins. Dynamically added joins are reachable
    // through findJoin or findJoinDef.
    return originalBODef.getJoinedObjectDef(sJoinName);
  }
  
  /** 
   * Retrieve the id of a particular field
   * @param fieldName the name of the logical field to lookup
   * @return the integer id which refers to the field which was passed in.
   */
  @Override
  public int getFieldId(String fieldName) {
    // Colons are rewritten to underscores before any lookup, so "UDF:12" finds "UDF_12".
    // safeGetFieldId does not rewrite them.
    fieldName = fieldName.replace(':','_');
    int idx = originalBODef.safeGetFieldId(fieldName);

    if (idx < 0) {
      idx = this.findDynamicFieldIndex(fieldName);
      // When neither the static nor the dynamic fields match, the decorated def's getFieldId
      // decides what an unknown name produces.
      if (idx < 0)
        return originalBODef.getFieldId(fieldName);
      else
        return idx + staticFieldCount;
    }else
      return idx;
  }
  
  /** Similar to getFieldId, but returns a negative value
   * if the field is not found.
   * @param fieldName the field for which to get the id
   * @return the field's id or a negative value if the field does not exist.
   */
  @Override
  public int safeGetFieldId(String fieldName) {
    int idx = originalBODef.safeGetFieldId(fieldName);
    if (idx >= 0)
      return idx;
    
    idx = this.findDynamicFieldIndex(fieldName);
    if (idx < 0) 
         return idx;
    else
      return staticFieldCount + idx;
  }
  
  /**
   * Retrieve the id of a given integration field.
   * @param integrationFieldName the name of the integration field 
   *   to lookup.
   * @return the integer id which refers to the integration field 
   *   which was passed in.
   */
  @Override
  public int getIntegrationFieldId(String integrationFieldName) {
    return originalBODef.getIntegrationFieldId(integrationFieldName);
  }
  
  /** 
   * Retrieve the type of a particular field
   * @param fieldName the name of the field
   * @return the data type of the field
   */
  @Override
  public int getFieldType(String fieldName) {
    // Any name containing "-IND" is reported as type INT without a lookup, even when no such
    // field exists.
    if(fieldName.lastIndexOf("-IND")>-1){
      return FieldType.INT;
    }
    int idx = getFieldId(fieldName);
    return getFieldType(idx);
  }

  /**
   * @param fieldName
   * @return the data type of the field or UNKNOWN if field does not exist
   */
  @Override
  public int safeGetFieldType(String fieldName) {
    // Unlike getFieldId, this path does not rewrite ':' to '_'. A colon-form UDF name therefore
    // yields UNKNOWN here.
    int idx = safeGetFieldId(fieldName); // This will take care of UDF vs non-UDF
    if (idx < 0)
      return FieldType.UNKNOWN;
    else
      return getFieldType(idx);
  }
  
  /**
   * Returns the SQL type of the field with the given name.
   * @param fieldName the name of the field to lookup.
   * @return the SQL type of the field with the given name.
   */
  @Override
  public int getFieldSQLType(String fieldName) {
    return getFieldSQLType(getFieldId(fieldName));
  }
  
   
  /** 
   * Retrieve the physical name of a particular field.
   * @param fieldName the logical name to lookup
   * @return the physical name which refers to the logical field which was passed in.
   */
  @Override
  public String getPhysicalFieldName(String fieldName) {
    return getPhysicalFieldName(getFieldId(fieldName));
  }
  
  /**
   * Returns a field def for a given name, looking first in the decorated
   * business object and then in the dynamic fields.
   * @param name the name of a field
   * @return field def of the given field or null if no field has
   *  the given name.
   * @see #findField(int)
   * @see #findUDFField(String)
   */
  @Override
  public FieldDef findField(String name) {
    // Static fields take precedence, so a dynamic field whose name shadows a static one is never
    // returned here.
    FieldDef fdef = originalBODef.findField(name);
    if(fdef != null) return fdef;
    return findUDFField(name);
  }
  
  /**
   * Returns a dynamic field def for a given name (logical). If
   * the name cannot match any field null is returned.
   * @param udfName the logical name of a dynamic field
   * @return field def of the given dynamic field or null if no field has
   *  the given name.
   * @see #findField(String)
   */
  @Override
  public FieldDef findUDFField(String udfName) {
  	udfName = udfName.replace(':','_');
    for(FieldDef fdef: this.dynamicFields){
      if(udfName.equals(fdef.getName())){
        return fdef;
      }
    }
    
    return null;
  }
  
  /**
   * Returns a field def for a given field id.
   * @param fieldId of the field
   * @return field def of the given field.
   * @see #findField(String)
   */
  @Override
  public FieldDef findField(int fieldId) {
    if (fieldId < staticFieldCount) {
      return originalBODef.findField(fieldId);
    }else{
      return this.dynamicFields.get(fieldId - staticFieldCount);
    }
  }
  
  /**
   * Returns a join clause for the given table name. 
   * @param foreignTable name of the joined table.
   * @return join clause used by the given table or null if the table
   *   is not joined to this business object's table.
   * @see #findField(String)
   * @see #findField(int)
   */
  @Override
  public String findJoin(String foreignTable) {
    String join = originalBODef.findJoin(foreignTable);
    if(join != null) return join;
    for(JoinedObjectDef joDef: this.joinedObjectDefs){
      if(foreignTable.equals(joDef.getTargetTableName())){
        return joDef.getJoinClause();
      }
    }
    return null;
  }
  
  /**
   * Returns a string representation of this object.
   * @return a string representation of this object.
   */ 
  @Override
  public String toString() {
    return originalBODef.toString();
  }
  
  /* Misc functions used by phoenix --------------------------- */
  
  /**
   * Converts an <code>ObjectId</code> into an integration string.
   * @param objectId the <code>ObjectId</code> to convert.
   * @return the converted string.
   */
  @Override
  public String objectIdToIntegrationString(ObjectId objectId)  throws PhoenixException {
    return originalBODef.objectIdToIntegrationString(objectId);
  }

  
  /**
   * Converts an <code>ObjectId</code> into an SQL string.
   * @param objectId the <code>ObjectId</code> from which to 
   *   create an SQL string.
   * @param bindParams the bind parameters
   * @return the SQL string.
   */
  @Override
  public String objectIdToString(ObjectId objectId, List<PrmBindParam> bindParams)  throws PhoenixException {
    return originalBODef.objectIdToString(objectId, bindParams);
  }
  
  /** Converts a list of object ids into a string
   * @param objectIds the list of object ids to convert to string
   * @return the list of object ids converted
   */
  @Override
  public String objectIdsToString(ObjectId[] objectIds)  throws PhoenixException {
    return originalBODef.objectIdsToString(objectIds);
  }

  /**
   * Converts an <code>ObjectId</code> into an SQL string.
   * @param sJoinName the name of the <code>JoinedObjectDef</code> 
   *   used to convert the ObjectId.
   * @param objectId the <code>ObjectId</code> from which to 
   *   create an SQL string.
   * @return the SQL string.
   */
  @Override
  public String objectIdToString(String sJoinName, ObjectId objectId)  throws PhoenixException {
    return originalBODef.objectIdToString(sJoinName,objectId);
  }
  
  /** Converts a single object id to string. If the target is this object,
   * the decorated business object is used as target.
   * @param targetBODef the business object definition for the target object id
   * @param objectId the object whose id to convert to string
   * @param dbType the database type
   * @return the converted string
   * @throws PhoenixException
   */
  @Override
  public String objectIdToString(BusinessObjectDef targetBODef,ObjectId objectId, int dbType)  throws PhoenixException {
    // When the target is this wrapper, the decorated def is passed in its place, so the conversion
    // sees the def it knows.
    if(this.equals(targetBODef))
      return originalBODef.objectIdToString(originalBODef, objectId, dbType);
    return originalBODef.objectIdToString(targetBODef, objectId, dbType);
  }
  
  /** Converts a single object id to string using the original definition of the target.
   * @param targetBODef the business object to filter on
   * @param objectId the id to use to build the filter clause
   * @return the string
   */
  @Override
  public String objectIdToString(BusinessObjectDef targetBODef,ObjectId objectId) throws PhoenixException{
    // The target is always unwrapped through getOriginalBODef before the conversion.
    return originalBODef.objectIdToString(targetBODef.getOriginalBODef(), objectId);
  } 
  
  /**
   * Returns the SQL required to join the base table with its
   * <b>id</b> column.
   * @return SQL to join the base table.
   */
  @Override
  public String getProjIdCols() {
    return originalBODef.getProjIdCols();
  }

  /**
   * Defines the definition of a Unique Key constraint on a table
   * @return the unique constraints
   */
  @Override
  public UniqueConstraintDef[] getUniqueConstraints() {
    return originalBODef.getUniqueConstraints();
  }
  
  /**
   * Defines the definition of a Sequence Number reference
   * @return the sequence number definition
   */
  @Override
  public SequenceNumberDef getSequenceNumber() {
    return originalBODef.getSequenceNumber();
  }
  
  /**
   * Returns true if can call Add method on this object.
   * @return true if objects can be created
   */
  @Override
  public boolean canCreate() {
    return originalBODef.canCreate();
  }
  
  /**
   * Returns all possible intermediate tables that one must join to
   * be able to join tableName to the main table.
   * @param tableName name of the table to join
   * @return comma-separated list of tables needed to accomplish the join.
   */
  @Override
  public String getRequiredTables(String tableName) {
    return originalBODef.getRequiredTables(tableName);
  }
  
  /**
   * Returns a the field using physical name, as is on the server side with no client-side translation
   * @param clientServerPhysicalFieldName the server physical name of the field to find
   * @return the field def
   */
  @Override
  public FieldDef findClientServerPhysicalField(String clientServerPhysicalFieldName){
    return originalBODef.findClientServerPhysicalField(clientServerPhysicalFieldName);
  }
  
  /***************************************************************
   *****  UDF FIELDS RELATED FUNCTIONS  ***************************
   ***************************************************************/
  
  /**
   * called externally to setup a joinclause for child udf calculations
   * @param joinedObjectDef
   */
  public void addUDFJoinedObjectDef(JoinedObjectDef joinedObjectDef) {
    this.joinedObjectDefs.add(joinedObjectDef);
    String valueJoinValue = joinedObjectDef.getValueJoinValue();
    // Only joins that carry a value join value are indexed by target table. A later join to the
    // same table overwrites the earlier entry in the map, but both stay in joinedObjectDefs.
    if(valueJoinValue != null ){
      this.valueJoinValuesByTable.put(joinedObjectDef.getTargetTableName(), joinedObjectDef.getValueJoinValue());
    }
    
  }
  
  /**
   * Adds a dynamic field unless a field with the same name already exists
   * @param udfFieldDef
   */
  public void addDynamicFieldDef(FieldDef udfFieldDef) {
    String dynFieldName = udfFieldDef.getName();
    // Names are unique within the dynamic list. The first def added under a name wins, and later
    // ones are dropped silently, even if they differ in type or mapping.
    if (this.findDynamicFieldIndex(dynFieldName) > -1){
      // already added
      return;
    }else{
        this.dynamicFields.add(udfFieldDef);
    }
  }
  
  /**
   * Exports a transferable object containing all the UDF FieldDefs of this object
   * @return transferable object containing all the UDF FieldDefs of this object
   */
  @Override
  public UDFFieldDefs exportUDFFieldDefs(){
    return new UDFFieldDefs(dynamicFields);
  }
  
  /**
   * Returns a list of all dynamic fields in this dynamicBODef.
   * @return the dynamic fields
   */
  @Override
  public List<FieldDef> getDynamicFieldList(){
    // This returns the live list, so callers that modify it change this def's field ids directly.
    return dynamicFields;
  }
  
  /**
   * Imports all the UDF FieldDefs, removing all old ones from this object
   * @param udfFieldList transferable object which contains a list of UDF FieldDefs
   */
  @Override
  public void importUDFFieldDefs(UDFFieldDefs udfFieldList){
    if (udfFieldList == null)
      return;
    
    // The fields are replaced wholesale and copied into a new list. Joins and the value-join map
    // stay untouched.
    this.dynamicFields = new ArrayList<FieldDef>(Arrays.asList(udfFieldList.getFieldDefs()));
    
  }
   
  /**
   * internal method used to search the dynamic fields for a field with the given name
   * @param fieldName
   * @return integer range 0 to udfSize indicating position within list, or -1 to indicate not found
   */
  private int findDynamicFieldIndex(String fieldName){
    int udfSize = this.dynamicFields.size();
    
    for (int i=0; i < udfSize; i++)
      if (fieldName.equals(this.dynamicFields.get(i).getName()))
        return i;
    
    return -1;
  }
  
  /**
   * Check whether the specified field is part of the UDF list
   * @param fieldId Id of field to check
   * @return true if it is a UDF, false otherwise
   */
  @Override
  public boolean isFieldUDF(int fieldId){
    // Both conditions are required: the id must be dynamic and the name must start with "UDF".
    // Dynamic non-UDF fields, such as code fields, return false.
    return fieldId >= this.staticFieldCount && this.dynamicFields.get(fieldId - staticFieldCount).getName().startsWith(UDF_PREFIX);
  }
  
  /** 
   * Similar as isFieldUDF(int fieldId) above, but takes a field name instead of a field ID
   * @param fieldName name of field to check
   * @return true if it is a UDF, false otherwise
   */
  @Override
  public boolean isFieldUDF(String fieldName){
    FieldDef fdef = this.findUDFField(fieldName);
    if (fdef != null){
        return fdef.getName().startsWith(UDF_PREFIX);
    }
    
    return false;
  }
  /**
   * Is the field dynamic
   * @param fieldName
   * @return true if the fieldID is >= staticFieldCount
   */
  @Override
  public boolean isFieldDynamic(String fieldName){
    // getFieldId is used here, not safeGetFieldId, so an unknown name follows getFieldId's
    // not-found behavior.
    return getFieldId(fieldName) >= staticFieldCount;
  }
  
  /**
   * Process one udfType of UDFs.  In this case, udfType = one of the UDF TYPES: FT_*
   *
   * @param staticFieldCount value which the FieldID should be changed (to support the dynamic fields)
   * @param udfId UDF id whose associated values to find internally
   * @param fieldNames Set of field name prefixes; for code UDFs the code name/description prefixes are handled separately
   * @param udfType Logical type name of the UDF's
   * @param dbType Database Type - DBTYPE_ORACLE or DBTYPE_SQLSERVER
   * @throws PhoenixException if the UDF type or database type is invalid
   */
  public void processUDFInfo(int udfNumber, int staticFieldCount, String udfId, Set<String> fieldNames, String udfType, 
							 String udfTable, String physicalKeyField, Set<String> whereClauseSet, int dbType, 
							 List<UDFIndicatorExpression> indicatorExpressions, List<UDFIndicatorExpression> summaryIndicatorExpressions,
							 String showIndicator, String showValue, String udfFormula, String summaryMethod) throws PhoenixException{
    // Code UDFs (OBJECTID) split their prefixes. A prefix of exactly "UDF" stays a value field, and
    // every other prefix goes to the code-field path. Other types keep all prefixes.
    int typeId = getUDFDataType(udfType);

    // determine text/code UDF
    Set<String> codeFieldNames, udfFieldNames;
    if(typeId == FieldType.OBJECTID){
      codeFieldNames = new HashSet<String>();
      udfFieldNames = new HashSet<String>();
      Iterator<String> iter = fieldNames.iterator();
      while(iter.hasNext()){
        String fieldNamePrefix = iter.next();
        if(UDF_PREFIX.equals(fieldNamePrefix))
          udfFieldNames.add(fieldNamePrefix);
        else  
          codeFieldNames.add(fieldNamePrefix);
      }            
      if(codeFieldNames.size() > 0)
        processUDFCodeInfo(udfNumber, staticFieldCount, udfId, codeFieldNames, udfTable, physicalKeyField,whereClauseSet, dbType);
    }else
      udfFieldNames = fieldNames; // udf's(non-textCode)

    // Any udf's left?
    if (udfFieldNames.isEmpty())
      return;
    
    // otherwise fill udf info
    String physicalUdfTable = "uv"+udfId;
    String physicalUdfField;
    // Each logical type selects which column of the value row the field reads. Unmapped types,
    // including UNKNOWN from an unknown type name, are rejected.
    switch(typeId) {
      case FieldType.COST:
      case FieldType.INT:
      case FieldType.FORMATTEDDOUBLE:
        physicalUdfField = "udf_number";
        break;
      case FieldType.OBJECTID:
        physicalUdfField = "udf_code_id"; 
        break;
      case FieldType.STRING:
      case FieldType.ENUM:
      case FieldType.RAG:
        physicalUdfField = "udf_text";
        break;
      case FieldType.BEGINDATE:
      case FieldType.ENDDATE:
        physicalUdfField = "udf_date";
        break;
      default:
        throw new PhoenixException("Invalid UDF type");
    }

    // Join the udfTable to our value table and add the correct udf table
    String joinClause;
    // Oracle uses the "*=" outer-join operator inside a where-style clause. SQL Server builds ANSI
    // LEFT OUTER JOINs over an alias of the UDF table, and a where clause ties that alias back to
    // the main table.
    switch(dbType){
      case DBType.DBTYPE_ORACLE:
        joinClause = udfTable+'.'+physicalKeyField 
                     +"*="+physicalUdfTable+'.'+"fk_id"
                     +" AND "
                     +udfId +"*="+ physicalUdfTable+'.'+"udf_type_id";
        break;
      case DBType.DBTYPE_SQLSERVER:
        String udfTableAlias = "uf"+udfId;
        joinClause = udfTable+" "+udfTableAlias
                     +" LEFT OUTER JOIN udfvalue "+physicalUdfTable+" ON "+"("+udfTableAlias+'.'+physicalKeyField+"="+physicalUdfTable+".fk_id "
                     +"AND "+physicalUdfTable+".udf_type_id="+udfId+")";
        whereClauseSet.add(udfTableAlias+'.'+physicalKeyField+"="+udfTable+'.'+physicalKeyField);
        break;
      default:
        // This branch is reached by an unknown dbType, although the message names the UDF type.
        throw new PhoenixException("Invalid UDF type");
    }
    
    JoinedObjectDef joinedObject = new UDFJoinedObjectDef(joinClause, physicalUdfTable);
    // Recording the udf id lets hasJoinedUdf and processUDFCodeInfo detect that this UDF's value
    // table is already joined.
    joinedObject.setValueJoinValue(udfId);
    this.addUDFJoinedObjectDef(joinedObject);

    Set<String> joinedTables = new HashSet<String>();
    joinedTables.add(physicalUdfTable);

    // Add fieldDefs:
    Iterator<String> it = udfFieldNames.iterator();
    while(it.hasNext()) {
      String fieldPrefix = it.next();
      FieldDef def;
      if(typeId == FieldType.ENUM) {
        // Each new def's id is staticFieldCount + udfNumber, so ids come from the caller's
        // numbering, not from the list position that getFieldName uses.
        def = new RagFieldDef(staticFieldCount+udfNumber, fieldPrefix+"_"+udfId, 
                           "="+physicalUdfTable+'.'+physicalUdfField, typeId);
        setDefaultRollupType(def, typeId);
        
      } else {
        def = new FieldDef(staticFieldCount+udfNumber, fieldPrefix+"_"+udfId,
                           "="+physicalUdfTable+'.'+physicalUdfField, typeId, 
                           indicatorExpressions, summaryIndicatorExpressions, showIndicator, showValue);
        // A non-blank formula marks the field as calculated. A non-blank summary method overrides
        // the type-based default rollup.
        if(udfFormula != null && udfFormula.trim().length() > 0){
          def.calculated = true;
          def.setFormula(udfFormula);
        }
        if(summaryMethod != null && summaryMethod.trim().length() > 0){
          def.setFieldRollupType(FieldRollupType.getFieldRollupType(summaryMethod));
        }else{
          setDefaultRollupType(def, typeId);
        }
      }
      def.setJoinedTables(joinedTables);
      this.addDynamicFieldDef(def);
    }
  }
    
  public boolean hasJoinedUdf(String udfId){
      return this.valueJoinValuesByTable.containsValue(udfId);
  }

  /**
   * Removes a dynamically added join.
   * @param joinDef the join to remove
   */
  public void removeDyanamicJoin(JoinedObjectDef joinDef){
    this.joinedObjectDefs.remove(joinDef);
  }
  
  public void addJoinedObjectDef(JoinedObjectDef joinDef){
    this.joinedObjectDefs.add(joinDef);
  }

  /**
    * Adds a dynamic join.
    * <p>
    * To avoid double-adding the same join, any previously-added join for the
    * given target table is removed before the new one is added
    * @param srcTableName
    * @param tgtTableName
    * @param join
    * @param srcBOName
    * @param srcIds
    * @param tgtBOName
    * @param tgtIds
    */
   public void addDynamicJoin(String srcTableName, String tgtTableName, String join, String srcBOName, int[] srcIds, String tgtBOName, int[] tgtIds){
     // remove existing def (if it exists) before adding so
     // multiple joins to the same destination table are not
     // included in the resulting sql 
     JoinedObjectDef joinDef = this.findJoinDef(tgtTableName);
     if (joinDef != null){
       this.removeDyanamicJoin(joinDef);  
     }
     
     joinDef = new DynamicJoinedObjectDef(srcTableName, tgtTableName, join, srcBOName, srcIds, tgtBOName, tgtIds);
     this.joinedObjectDefs.add(joinDef);
   }
   
   
   
  /**
   * Process one UDF Only
   *
   * @param staticFieldCount value which the FieldID should be changed (to support the dynamic fields)
   * @param udfId UDF id whose associated values to find internally
   * @param typeId logical type of the UDF
   */
  public void processUDFClientInfo(int udfNumber, int staticFieldCount, String udfId, int typeId){
    FieldDef fieldDef = new FieldDef(staticFieldCount+udfNumber,
                                     UDF_PREFIX+"_"+udfId, "", typeId);
    setDefaultRollupType(fieldDef, typeId);
    this.addDynamicFieldDef(fieldDef);
  }

  /**
   * Add a dynamic field
   *
   * @param fieldName name of non-UDF field
   * @param mapTo physical field or field expression
   * @param fType field type
   * @param tableName table name of field
   */
  public FieldDef addDynamicField(String fieldName, String mapTo,
                                  int fType, String tableName) {
    // The id is the next free position. Example: with 40 static fields and 2 dynamic
    // fields, the new field gets id 42 and sits at index 2, where getFieldName resolves id
    // 42.
    FieldDef def = new FieldDef(getNextFieldId(), fieldName,
                                   mapTo, fType);
    Set<String> joinedTables = new HashSet<String>();
    joinedTables.add(tableName);
    def.setJoinedTables(joinedTables);
    addDynamicFieldDef(def);
    return def;
  }

  private int getNextFieldId () {
    return staticFieldCount+dynamicFields.size();
  }

  /**
   * Anything up to the first '.' is dropped. Example: "admuser.task" becomes "task", and "a.b.c"
   * becomes "b.c". Null, empty, or dot-free names are returned unchanged.
   */
  private String stripTableOwner (String tableName) {
    if (tableName == null ||
        tableName.length() == 0 ||
        tableName.indexOf('.') == -1) return tableName;
    return tableName.substring(tableName.indexOf('.')+1);
  }
  
  /**
   * Handle indirect (joined) code fields.
   * The suffix is used to avoid ambiguous table aliases.
   * @param codeTypeId id that contains the typeId of the code
   * @param fieldPrefixes code field name prefixes; if null the code BO's field name is used
   * @param codeBOName business object name of the code field's table
   * @param joinedBOName the business obj name of the lookup value
   * @param sourceFieldId id that joins codeBOName to bo
   * @param codeFieldId id that joins codeBOName to joinedBOName
   * @param codeNameFieldId id of the field that represents the name of 
   *  the code
   * @param joinedFieldId id that joins joinedBOName to codeBOName
   * @param codeTypeFieldId id that represents the codeTypeId of the field that is joined in joinedBOName
   * @param dbType database type (DBTYPE_ORACLE or DBTYPE_SQLSERVER)
   * @param suffix optional suffix to apply to the physical table names
   * @param additionalFilter optional string to include in the join
   */
  public void processCodeFieldInfo (String codeTypeId,
                                    Set<String> fieldPrefixes,
                                    String codeBOName,
                                    String joinedBOName,
                                    int sourceFieldId,
                                    int codeFieldId,
                                    int codeNameFieldId,
                                    int joinedFieldId,
                                    int codeTypeFieldId,
                                    Set<String> whereClauseSet,
                                    int dbType,
                                    String suffix,
                                    String additionalFilter) throws PhoenixException {

    if (suffix == null) suffix = "";
    BusinessObjectDef codeBODef = BODefFactory.getBODef(codeBOName);
    BusinessObjectDef joinedBODef = BODefFactory.getBODef(joinedBOName);
    String sourceField = stripTableOwner(getPhysicalFieldName(sourceFieldId));    
    String codeField = stripTableOwner(codeBODef.getPhysicalFieldName(codeFieldId));
    String codeNameField = stripTableOwner(codeBODef.getPhysicalFieldName(codeNameFieldId));
    int codeNameFieldType = codeBODef.getFieldType(codeNameFieldId);
    String joinedField = stripTableOwner(joinedBODef.getPhysicalFieldName(joinedFieldId));
    String codeTypeField = stripTableOwner(joinedBODef.getPhysicalFieldName(codeTypeFieldId));
    String codeTable = codeBODef.getTableName();
    String joinedTable = joinedBODef.getTableName();

    StringBuilder joinClause = new StringBuilder(50);
    StringBuilder codeJoinClause = null;
    String sourceTable;
    // projwbs on Oracle is used directly, otherwise the source table gets an alias
    if ("projwbs".equalsIgnoreCase(getTableName()) && dbType == DBType.DBTYPE_ORACLE) {
      sourceTable = getTableName();
    }
    else {
      sourceTable = getTableName() + codeTypeId + suffix;
    }
    String physicalCodeTable = codeTable + codeTypeId + suffix;
    String physicalJoinedTable = joinedTable + codeTypeId + suffix;
    switch (dbType) {
      case DBType.DBTYPE_ORACLE:
              // On Oracle an aliased source table needs an extra equality back to the base table.
              // projwbs is skipped because it is the base table itself.
              if (!"projwbs".equalsIgnoreCase(sourceTable)) {
                joinClause.append(getTableName()).append('.').append(sourceField).
                           append('=').
                           append(sourceTable).append('.').append(sourceField).
                           append(" AND ");
              }
              joinClause.append(sourceTable).append('.').append(sourceField).
                         append("*=").
                         append(physicalJoinedTable).append('.').append(sourceField).
                         append(" AND ").
                         append(codeTypeId).
                         append("*=").
                         append(physicalJoinedTable).append('.').append(codeTypeField);
              codeJoinClause = new StringBuilder(physicalJoinedTable).append('.').append(joinedField).
                                  append("*=").
                                  append(physicalCodeTable).append('.').append(codeField);
              if (additionalFilter != null && additionalFilter.length() > 0) {
                codeJoinClause.append(" AND ").append(additionalFilter);
              }
              break;

      case DBType.DBTYPE_SQLSERVER: joinClause.append(getTableName()).append(' ').append(sourceTable).
                  append(" LEFT OUTER JOIN ").
                  append(joinedTable).append(' ').append(physicalJoinedTable).
                  append(" ON ").
                  append(sourceTable).append('.').append(sourceField).
                  append('=').
                  append(physicalJoinedTable).append('.').append(sourceField).
                  append(" AND ").
                  append(physicalJoinedTable).append('.').append(codeTypeField).
                  append('=').
                  append(codeTypeId).
                  append(" LEFT OUTER JOIN ").
                  append(codeTable).append(' ').append(physicalCodeTable).
                  append(" ON ").
                  append(physicalJoinedTable).append('.').append(joinedField).
                  append("=").
                  append(physicalCodeTable).append('.').append(codeField);

              if (additionalFilter != null && additionalFilter.length() > 0) {
                joinClause.append(" AND ").append(additionalFilter);
              }
              whereClauseSet.add(getTableName() + '.' +
                                 sourceField + '=' + sourceTable + '.' +
                                 sourceField);

              if ("projwbs".equalsIgnoreCase(getTableName()))
                whereClauseSet.add("projwbs.wbs_id" + '=' + sourceTable +
                                   ".wbs_id");
              break;

      default:
              throw new PhoenixException("Unkown Database Type: " + dbType);
    }

    // Oracle registers two joins, source to joined table and joined table to code table. SQL Server
    // packs both outer joins into one clause targeting the code table.
    if(dbType==DBType.DBTYPE_ORACLE){
      DynamicJoinedObjectDef joinDef = new DynamicJoinedObjectDef(sourceTable, physicalJoinedTable, joinClause.toString(), this.getBOName(), new int[]{sourceFieldId}, joinedBOName, new int[]{sourceFieldId});
      DynamicJoinedObjectDef codeJoinDef = new DynamicJoinedObjectDef(physicalJoinedTable, physicalCodeTable, codeJoinClause!=null?codeJoinClause.toString():null, joinedBOName, new int[]{sourceFieldId}, codeBOName, new int[]{joinedFieldId});
      addJoinedObjectDef(joinDef);
      addJoinedObjectDef(codeJoinDef);
    } else {
      DynamicJoinedObjectDef joinDef = new DynamicJoinedObjectDef(sourceTable, physicalCodeTable, joinClause.toString(), this.getBOName(), new int[]{sourceFieldId}, codeBOName, new int[]{codeFieldId});
      addJoinedObjectDef(joinDef);
    }

    Set<String> joinedTables = new HashSet<String>();
    // The joined tables must list every alias a field depends on. On SQL Server only the code table is
    // listed, because its single join clause brings in the others.
    if(dbType==DBType.DBTYPE_ORACLE){
      joinedTables.add(physicalJoinedTable);
      if (!"projwbs".equalsIgnoreCase(sourceTable)) joinedTables.add(sourceTable);
    }
    joinedTables.add(physicalCodeTable);

    // Add list of fieldDefs:
    if(fieldPrefixes != null){
      Iterator<String> it = fieldPrefixes.iterator();
      while(it.hasNext()) {
        String fieldPrefix = it.next();
        FieldDef def = new FieldDef(getNextFieldId(), fieldPrefix+"_"+codeTypeId,
                                     "="+physicalCodeTable+'.'+codeNameField, codeNameFieldType);
        def.setJoinedTables(joinedTables);
        this.addDynamicFieldDef(def);  
      }
    }else{
        // without prefixes the code business object's own field name is used
        FieldDef def = new FieldDef(getNextFieldId(), codeBODef.getFieldName(codeNameFieldId),
                "="+physicalCodeTable+'.'+codeNameField, codeNameFieldType);
            def.setJoinedTables(joinedTables);
            this.addDynamicFieldDef(def);  
    }
  }

  /**
   * Handle UDF code fields
   * @param udfNumber the number only of the udf type
   * @param udfId the udf id we append to fieldnames, and the table names
   * @param fieldNames set of prefix field names without table name
   * @param udfTable table name of underlying table
   * @param dbType database type (DBTYPE_ORACLE or DBTYPE_SQLSERVER)
   */
  public void processUDFCodeInfo(int udfNumber, int staticFieldCount, String udfId, Set<String> fieldNames, String udfTable, String physicalKeyField, Set<String> whereClauseSet, int dbType) throws PhoenixException {

    // we don't add a join clause if already added
    if (valueJoinValuesByTable.containsValue(udfId)){
      return;
    }

    String physicalValueTable = "uv"+udfId;
    String physicalCodeTable = "uc"+udfId;

    // Join the code field to our value table and add the correct udf table
    String valueJoinClause;
    String codeJoinClause;
    switch(dbType){
      case DBType.DBTYPE_ORACLE:
        valueJoinClause = udfTable+'.'+physicalKeyField
                          +"*="+physicalValueTable+'.'+"fk_id"
                          +" AND "
                          +udfId+"*="+physicalValueTable+'.'+"udf_type_id";
        codeJoinClause = physicalValueTable+'.'+"udf_code_id"
                          +"*="+physicalCodeTable+'.'+"udf_code_id";
        break;
      case DBType.DBTYPE_SQLSERVER:
        String udfTableAlias = "uf"+udfId;
        valueJoinClause = udfTable+" "+udfTableAlias
            +" LEFT OUTER JOIN udfvalue "+physicalValueTable+" ON "+"("+udfTableAlias+'.'+physicalKeyField+"="+physicalValueTable+".fk_id "
                +"AND "+physicalValueTable+".udf_type_id="+udfId+") "
            +"LEFT OUTER JOIN udfcode "+physicalCodeTable+" "
            +"ON "+physicalValueTable+".udf_code_id="+physicalCodeTable+".udf_code_id";
        // On SQL Server the value join clause already contains the code table join, so the code join
        // is registered with a null clause.
        codeJoinClause = null;

        whereClauseSet.add(udfTableAlias+'.'+physicalKeyField+"="+udfTable+'.'+physicalKeyField);
        break;
      default:
        throw new PhoenixException("Unkown Database Type: "+dbType);
    }

    JoinedObjectDef joinedCodeObject = new UDFJoinedObjectDef(codeJoinClause, physicalValueTable, physicalCodeTable);
    JoinedObjectDef joinedValueObject = new UDFJoinedObjectDef(valueJoinClause, physicalValueTable);
    joinedValueObject.setValueJoinValue(udfId);

    Set<String> joinedTables = new HashSet<String>();
    joinedTables.add(physicalCodeTable);
    joinedTables.add(physicalValueTable);

    // Add fieldDefs for code fields (e.g Name,Desc)
    Iterator<String> it = fieldNames.iterator();
    while(it.hasNext()){
      String fieldPrefix = it.next();
      String physicalCodeField = getCodeFieldPhysicalName(fieldPrefix);
      // Prefix "UDF" maps to the code id with type OBJECTID. The name and description prefixes are
      // text fields of type STRING.
      int iNewFieldType = FieldType.STRING;
      
      if (UDF_PREFIX.equals(fieldPrefix))
        iNewFieldType = FieldType.OBJECTID;       


      FieldDef fieldDef = new FieldDef(staticFieldCount+udfNumber, fieldPrefix+"_"+udfId,
                                       "="+physicalCodeTable+'.'+physicalCodeField, iNewFieldType);
      fieldDef.setJoinedTables(joinedTables);
      this.addDynamicFieldDef(fieldDef);

    }

    // add both joins (code to value, and value to table)
    this.addUDFJoinedObjectDef(joinedCodeObject);
    this.addUDFJoinedObjectDef(joinedValueObject);
  }


  protected String getCodeFieldPhysicalName(String fieldName) throws PhoenixException {
    if (UDF_PREFIX.equals(fieldName))
      return "udf_code_id";
    if (UDF_CODE_NAME_PREFIX.equals(fieldName))
      return "short_name";
    if (UDF_CODE_DESC_PREFIX.equals(fieldName))
      return "udf_code_name";
    // Only "UDF", "CODENAME" and "CODEDESC" are accepted. Any other prefix aborts processing
    // partway, after earlier prefixes were already added.
    throw new PhoenixException("Unknown Code Field: \"" + fieldName + "\"");
  }


  
  /**
   * Set the default rollup type based on the field logical data type
   * @param fDef
   * @param logicalType
   */
  protected void setDefaultRollupType(FieldDef fDef, int logicalType){
    
    // Numeric types sum, start dates take the minimum, and end dates take the maximum. Every other
    // type, including calculated text and codes, gets no rollup.
    switch (logicalType){
      // set Summary Method based on logical type
      case FieldType.COST:
      case FieldType.INT:
      case FieldType.FORMATTEDDOUBLE:
        fDef.setFieldRollupType(FieldRollupType.SUM);
      break;    

      case FieldType.BEGINDATE:
        fDef.setFieldRollupType(FieldRollupType.MIN);
      break;

      case FieldType.ENDDATE:
        fDef.setFieldRollupType(FieldRollupType.MAX);
      break;

      default:
        fDef.setFieldRollupType(FieldRollupType.NONE);
    }
  }
  
  public static int getUDFDataType(String udfDataType){
    // Unknown or null names yield UNKNOWN. Comparison is case-insensitive.
    int iResult = FieldType.UNKNOWN;
    if (udfDataType != null){
      if ("FT_START_DATE".equalsIgnoreCase(udfDataType)){
        iResult = FieldType.BEGINDATE;
      }else if ("FT_END_DATE".equalsIgnoreCase(udfDataType)){
        iResult = FieldType.ENDDATE;
      }else if ("FT_TEXT".equalsIgnoreCase(udfDataType)){
        iResult = FieldType.STRING;
      }else if ("FT_FLOAT_2_DECIMALS".equalsIgnoreCase(udfDataType)){
        iResult = FieldType.FORMATTEDDOUBLE;
      }else if ("FT_INT".equalsIgnoreCase(udfDataType)){
        iResult = FieldType.INT;
      }else if ("FT_MONEY".equalsIgnoreCase(udfDataType)){
        iResult = FieldType.COST;
      } else if ("FT_CODE".equalsIgnoreCase(udfDataType)) {
        iResult = FieldType.OBJECTID;
      } else if ("FT_STATICTYPE".equalsIgnoreCase(udfDataType)) {
        iResult = FieldType.ENUM;
      }
    }
    return iResult;
  }
  
  
  
  public JoinedObjectDef findJoinDef(String targetTable) {
    for(JoinedObjectDef joinDef: this.joinedObjectDefs){
      if(targetTable.equals(joinDef.getTargetTableName())){
        return joinDef;
      }
    }
    return null;
  }
  
  
  /**
   * getOriginalBODef returns the original BusinessObjectDef that this dynamicBusinessObjectDef decorates.
   * @return the decorated BusinessObjectDef
   */
  @Override
  public BusinessObjectDef getOriginalBODef(){
    return originalBODef;
  }
  
  private static class DynamicJoinedObjectDef extends JoinedObjectDef {
    private final String targetTableName;
    private final String sourceTableName;
    public DynamicJoinedObjectDef(String srcTableName, String tgtTableName, String join, String srcBOName, int[] srcIds, String tgtBOName, int[] tgtIds) {
      // A null first argument leaves the source table to the superclass unless a source table name
      // is given here.
      super(null, join, srcBOName, srcIds, tgtBOName, tgtIds, DeleteMethod.Nothing, false);
      this.sourceTableName = srcTableName;
      this.targetTableName = tgtTableName;
    }
    
    @Override
    public String getTargetTableName(){
      return targetTableName;
    }
    
    @Override
    public String getSourceTableName(){
      if(this.sourceTableName == null)
        return super.getSourceTableName();
      return this.sourceTableName;
    }
    
  }
  
  private static class UDFJoinedObjectDef extends JoinedObjectDef {
    private final String targetTableName;
    private String sourceTableName;
    public UDFJoinedObjectDef(String joinClause, String targetTableName) {
      // UDF joins always report fixed business object names and key ids. Only the clause and the
      // table names vary between them.
      super(null, joinClause,
          "UserDefinedCode", new int[] {0},
          "UserDefinedFieldValue", new int[] {1},
          DeleteMethod.Nothing,
          false);
      this.targetTableName = targetTableName;
    }

    public UDFJoinedObjectDef(String joinClause, String sourceTableName, String targetTableName) {
      super(null, joinClause,
          "UserDefinedCode", new int[] {0},
          "UserDefinedFieldValue", new int[] {1},
          DeleteMethod.Nothing,
          false);
      this.sourceTableName = sourceTableName;
      this.targetTableName = targetTableName;
    }
    
    @Override
    public String getTargetTableName(){
      return this.targetTableName;
    }

    @Override
    public String getSourceTableName(){
      if(this.sourceTableName == null)
        return super.getSourceTableName();
      return this.sourceTableName;
    }
    
  }

  /**
   * Fields of type ENUM use this subclass only to report their enum type.
   */
  private static class RagFieldDef extends FieldDef {
    
    public RagFieldDef(int id,String logicalName,String depFields,int fieldType){
      super(id,logicalName,depFields,fieldType);
    }
    
    @Override
    public String getEnumType() {
      return "UDF_RAGType";
    }
    
  }

  @Override
  public int getForeignKeyFieldId() {
    return originalBODef.getForeignKeyFieldId();
  }

  @Override
  public String getForeignKeyFieldName() {
    return originalBODef.getForeignKeyFieldName();
  }

  @Override
  public int getProjectKeyFieldId() {
    return originalBODef.getProjectKeyFieldId();
  }

  @Override
  public String getProjectKeyFieldName() {
    return originalBODef.getProjectKeyFieldName();
  }
  
}
