package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.UserDefinedCodeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UDFValueExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *  Business object that represents a user defined field value.  Each UDF value 
 *  links a {@link UDFType user defined field type} to the value specified by the 
 *  field.
 *  
 *  <p><b>Create Fields:</b></p>
 *  <ul>
 *      <li>ForeignObjectId</li>
 *      <li>UDFTypeObjectId</li>
 *  </ul>
 *  
 *  <p><b>Filterable Fields:</b></p>
 *  <ul>
 *      <li>CodeValue</li>
 *      <li>Cost</li>
 *      <li>CreateDate</li>
 *      <li>CreateUser</li>
 *      <li>Description</li>
 *      <li>Double</li>
 *      <li>FinishDate</li>
 *      <li>ForeignObjectId</li>
 *      <li>Indicator</li>
 *      <li>Integer</li>
 *      <li>IsBaseline</li>
 *      <li>IsUDFTypeCalculated</li>
 *      <li>IsUDFTypeConditional</li>
 *      <li>LastUpdateDate</li>
 *      <li>LastUpdateUser</li>
 *      <li>ProjectObjectId</li>
 *      <li>StartDate</li>
 *      <li>Text</li>
 *      <li>UDFCodeObjectId</li>
 *      <li>UDFTypeDataType</li>
 *      <li>UDFTypeObjectId</li>
 *      <li>UDFTypeSubjectArea</li>
 *      <li>UDFTypeTitle</li>
 *  </ul>
 *
 *  <p><b>Internal Default Load Fields:</b></p>
 *  <ul>
 *      <li>ForeignObjectId</li>
 *      <li>ProjectObjectId</li>
 *      <li>UDFCodeObjectId</li>
 *      <li>UDFTypeObjectId</li>
 *  </ul>
 *  
 *  <p><b>All Fields:</b></p>
 *  <ul>
 *		<li>CodeValue</li>
 *		<li>ConditionalIndicator</li>
 *		<li>Cost</li>
 *		<li>CreateDate</li>
 *		<li>CreateUser</li>
 *		<li>Description</li>
 *		<li>Double</li>
 *		<li>FinishDate</li>
 *		<li>ForeignObjectId</li>
 *		<li>Indicator</li>
 *		<li>Integer</li>
 *		<li>IsBaseline</li>
 *		<li>IsUDFTypeCalculated</li>
 *		<li>IsUDFTypeConditional</li>
 *		<li>LastUpdateDate</li>
 *		<li>LastUpdateUser</li>
 *		<li>ProjectObjectId</li>
 *		<li>StartDate</li>
 *		<li>Text</li>
 *		<li>UDFCodeObjectId</li>
 *		<li>UDFTypeDataType</li>
 *		<li>UDFTypeObjectId</li>
 *		<li>UDFTypeSubjectArea</li>
 *		<li>UDFTypeTitle</li>
 *  </ul>
 *
 *  <p><b>Writeable Fields:</b></p>
 *  <ul>
 *      <li>Cost</li>
 *      <li>Double</li>
 *      <li>FinishDate</li>
 *      <li>ForeignObjectId</li>
 *      <li>Indicator</li>
 *      <li>Integer</li>
 *      <li>StartDate</li>
 *      <li>Text</li>
 *      <li>UDFCodeObjectId</li>
 *      <li>UDFTypeObjectId</li>
 *  </ul>
 *  
 */
public class UDFValue extends BusinessObject
{
    /** 
     *  Constructs an instance of this class, with an underlying database representation
     *  to be interpreted later.
     *
     *  @param session  An instance of the {@link Session} class.
     *  @param rowSet   An instance of the {@link PrmRowSet} class. 
     *  @param iIndex   The current position in <code>rowSet</code> to extract data from.
     */
    public UDFValue (Session session, PrmRowSet rowSet, int iIndex) 
      throws BusinessObjectException
    {
        super (session, UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF, rowSet, iIndex);
    }
    
    /**
     *  Constructs an empty instance of this class.
     *  <p/>
     *  In order to create an instance of this class, you must first construct an empty instance, then
     *  populate the fields of that instance (see below), and then call {@link #create}.
     *
     *  @param session  An instance of the {@link Session} class.
     * 
     */
    public UDFValue(Session session)
    {
        super(session, UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF);
    }
    
    /**
     *  Constructs an instance of this class identified by the given UDF type and foreign object.
     *
     *  @param session                  An instance of the {@link Session} class.
     *  @param uDFTypeObjectId   UDFTypeObjectId
     *  @param foreignObjectId   ForeignObjectId
     */
    public UDFValue(Session session, ObjectId uDFTypeObjectId, ObjectId foreignObjectId) throws BusinessObjectException
    {
        super(session, UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF);
        // The keys are listed UDF type first and foreign object second, the same order getObjectId
        // and createObjectId use; swapping them would identify a different record.
        List<Object> keys = new ArrayList<Object>();
        keys.add(uDFTypeObjectId);
        keys.add(foreignObjectId);
        initKeys(keys);
    }
    
    /**
     *  Constructs an instance of this class identified by the given ObjectId.
     *
     *  @param session          An instance of the {@link Session} class.
     *  @param objectId   The ObjectId of the object
     */
    public UDFValue(Session session, ObjectId objectId) throws BusinessObjectException
    {
        super (session, UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF, objectId);
    }
    
    /**
     *  Returns an ObjectId of this object
     *
     *  @return ObjectId of this object
     */
    @Override
    public ObjectId getObjectId() throws BusinessObjectException
    {
        try
        {
            // Both key parts are read from fields 0 and 1, so this needs UDFTypeObjectId and
            // ForeignObjectId set or loaded first; a value built with only an ObjectId or with
            // neither field set will not yield a usable key.
            Object[] keys =
            {
                getUDFTypeObjectId().getPrimaryKeyValue(),
                getForeignObjectId().getPrimaryKeyValue()
            };

            // The ObjectId is a two-part key built in a fixed order, UDF type first and foreign
            // object second; createObjectId and the three-argument constructor must keep that same
            // order or the keys will not match.
            return new ObjectId(keys);
        }
        catch (MultipartObjectIdException e)
        {
            // A key part that cannot form a multipart ObjectId is reported as a
            // BusinessObjectException, unlike createObjectId, which reports the same failure as an
            // InvalidValueException.
            throw new BusinessObjectException("Unable to get ObjectId.  Field is invalid.", e);
        }
    }
    
    /** 
     *  Creates an ObjectId with the provided parameters.
     * 
     *  @param uDFTypeObjectId   UDFTypeObjectId
     *  @param foreignObjectId   ForeignObjectId
     * 
     *  @return ObjectId of the UDFValue instance.
     *
     *  @throws InvalidValueException
     */
    public static ObjectId createObjectId(ObjectId uDFTypeObjectId, ObjectId foreignObjectId) throws InvalidValueException
    {
        // Null inputs are rejected with an unchecked IllegalArgumentException before any key is
        // built, while an invalid but non-null id becomes the checked InvalidValueException below.
        if (uDFTypeObjectId == null || foreignObjectId == null)
            throw new IllegalArgumentException("Unable to create ObjectId.  Input parameters may not be null.");

        try
        {
            Object[] keys =
            {
                uDFTypeObjectId.getPrimaryKeyValue(),
                foreignObjectId.getPrimaryKeyValue()
            };

            return new ObjectId(keys);
        }
        catch (MultipartObjectIdException e)
        {
            throw new InvalidValueException("Unable to create ObjectId.  At least one input parameter is not valid.", e);
        }
    }
        
    
    /**
     *  Creates a UDF value using values in this <code>UDFValue</code> instance. The
     *  following values must be specified:
     *  
     *      <ul>
     *          <li>{@link #getForeignObjectId() ForeignObjectId}</li>
     *          <li>{@link #getUDFTypeObjectId() UDFTypeObjectId}</li>
     *      </ul>
     * 
     *  @return ObjectId of the UDFValue instance.
     *
     *  @throws ServerException
     *  @throws NetworkException
     *  @throws BusinessObjectException
     */
    public ObjectId create() throws ServerException, NetworkException, BusinessObjectException
    {
        // A copy of the required create fields is passed, so the base class cannot alter the
        // static list.
        return super.createObject(getRequiredCreateFields());
    }
      
    /**
     *  Creates one or more UDFValue objects using the specified instances of this class.
     *  You must populate the create fields provided in {@link #getRequiredCreateFields()}.
     *  
     *  @param session      An instance of the {@link Session} class.
     *  @param udfvalues An array of instances of this class
     *
     *  @return ObjectId[] of the created records 
     *  
     *  @throws ServerException
     *  @throws NetworkException
     *  @throws BusinessObjectException
     */        
    public static ObjectId[] create(Session session, UDFValue[] udfvalues) throws ServerException, NetworkException, BusinessObjectException
    {
        // The array is cast to BusinessObject[] for the shared bulk path, and the returned array
        // is cast back to ObjectId[].
        return BusinessObject.createObjects(session, getRequiredCreateFields(), (BusinessObject[])udfvalues);   
    }
    
    /**
     *  Loads an UDFValue object using the provided field names or <code>ObjectId</code>.
     *  
     *  @param sess                 An instance of the {@link Session} class.
     *  @param fieldNames           A <code>String[]</code> populated with the fields you 
     *                              want returned.
     *  @param objectId             The <code>ObjectId</code> for the UDFValue object you wish to load.
     *
     *  @return An instance of this class loaded in memory
     * 
     *  @throws ServerException
     *  @throws NetworkException
     *  @throws BusinessObjectException
     */      
    public static UDFValue load(Session sess, String[] fieldNames, ObjectId objectId)
      throws ServerException, NetworkException, BusinessObjectException
    {
        // The default load fields are always requested along with fieldNames, and requested names
        // are checked against the all-fields set.
        return (UDFValue)BusinessObject.loadObject(
            sess, 
            UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
            getInternalDefaultLoadFields(),
            fieldNames, 
            objectId,
            getInternalAllFieldsSet(),
            null, 
            null);
    }
    
    /**
     *  Loads UDFValue objects using the provided field names or array of <code>ObjectIds</code>.
     *  
     *  @param sess                 An instance of the {@link Session} class.
     *  @param fieldNames           A <code>String[]</code> populated with the fields
     *                              you want returned.
     *  @param objectIds      An array of <code>ObjectId</code> objects.
     *
     *  @return BOIterator<UDFValue> iterator containing all loaded UDFValue objects 
     * 
     *  @throws ServerException
     *  @throws NetworkException
     *  @throws BusinessObjectException
     */      
    public static BOIterator<UDFValue> load(Session sess, String[] fieldNames, ObjectId[] objectIds)
      throws ServerException, NetworkException, BusinessObjectException
    {
        return BusinessObject.loadObjects(
            sess,
            UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
            getInternalDefaultLoadFields(),
            fieldNames, 
            objectIds,
            getInternalAllFieldsSet(),
            null, 
            null);
    }
    /**
     *  Updates an UDFValue object using values from this object.
     * 
     *  @throws ServerException
     *  @throws NetworkException
     *  @throws BusinessObjectException
     */
    @Override
    public void update() throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }

    /**
     *  Updates the UDFValue objects using the specified instances of this class.
     *  
     *  @param sess An instance of the {@link Session} class.
     *  @param boArray  An array of instances of this class
     * 
     *  @throws ServerException
     *  @throws NetworkException
     *  @throws BusinessObjectException
     */        
    public static void update(Session sess, UDFValue[] boArray) throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(sess, (BusinessObject[])boArray);
    }
    
    /** 
     *  Deletes this business object.
     *  
     *  @throws ServerException
     *  @throws NetworkException
     *  @throws BusinessObjectException
     */      
    @Override
    public void delete() throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }

    /**
     *  Deletes the UDFValue objects using the specified instances of this class.
     *  
     *  @param session      An instance of the {@link Session} class.
     *  @param udfvalues An array of instances of this class
     *
     *  @throws ServerException
     *  @throws NetworkException
     *  @throws BusinessObjectException
     */        
    public static void delete(Session session, UDFValue[] udfvalues) throws ServerException, NetworkException, BusinessObjectException
    {
        // A null is passed for the trailing delete argument, so the base class default applies for
        // this type.
        BusinessObject.deleteObjects(session, (BusinessObject[])udfvalues, null);   
    }
    
    /**
     *  Loads the UDFType for this UDFValue
     *  
     *  @param  fields             Optional - Additional fields to load in the object
     *
     *  @return An instance of the {@link UDFType} class or <code>null</code> if none is found.
     *  
     *  @throws ServerException
     *  @throws NetworkException
     *  @throws BusinessObjectException
     * 
     */        
    public UDFType loadUDFType(String[] fields) throws ServerException, NetworkException, BusinessObjectException
    {
        // The UDF type is found by joining this object's UDFTypeObjectId to the type's ObjectId;
        // only the first match is returned and null means no type matched.
        BOIterator<UDFType> boi = queryWithAddOns(
            UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF,
            UDFType.getInternalDefaultLoadFields(),
            fields,
            null,
            null,
            new String[]{"UDFTypeObjectId"},
            new String[]{"ObjectId"},
            UDFType.getInternalAllFieldsSet(),
            null, null);

        if (boi != null && boi.hasNext())
            return boi.next();
        
        return null;
    }    
    
    /**
     *  Loads the UDFCode for this UDFValue
     *  
     *  @param  fields             Optional - Additional fields to load in the object
     *
     *  @return An instance of the {@link UDFCode} class or <code>null</code> if none is found.
     *  
     *  @throws ServerException
     *  @throws NetworkException
     *  @throws BusinessObjectException
     * 
     */
    public UDFCode loadUDFCode(String[] fields) throws ServerException, NetworkException, BusinessObjectException
    {
        // Joins UDFCodeObjectId to the code's ObjectId; a value without a code gives null rather
        // than an exception.
        BOIterator<UDFCode> boi = queryWithAddOns(
            UserDefinedCodeDef.USERDEFINEDCODE_DEF,
            UDFCode.getInternalDefaultLoadFields(),
            fields,
            null,
            null,
            new String[]{"UDFCodeObjectId"},
            new String[]{"ObjectId"},
            UDFCode.getInternalAllFieldsSet(),
            null, null);

        if (boi != null && boi.hasNext())
            return boi.next();
        
        return null;
    }
    
    
    /**
     *  Loads the Project for this UDFValue
     *  
     *  @param  fields             Optional - Additional fields to load in the object
     *
     *  @return An instance of the {@link Project} class or <code>null</code> if none is found.
     *  
     *  @throws ServerException
     *  @throws NetworkException
     *  @throws BusinessObjectException
     * 
     */
    public Project loadProject(String[] fields) throws ServerException, NetworkException, BusinessObjectException
    {
        // Joins ProjectObjectId to the project's ObjectId and returns the first match or null.
        BOIterator<Project> boi = queryWithAddOns(
            ProjectDef.PROJECT_DEF,
            Project.getInternalDefaultLoadFields(),
            fields,
            null,
            null,
            new String[]{"ProjectObjectId"},
            new String[]{"ObjectId"},
            Project.getInternalAllFieldsSet(),
            null, null);

        if (boi != null && boi.hasNext())
            return boi.next();
        
        return null;
    }
    
    /**
     *  Returns the identifier for this UDF.
     *  
     *  @return Returns the identifier for this UDF.
     */
    public ObjectId getUDFTypeObjectId() throws BusinessObjectException
    {
        // Field indexes in this class are positional slots in the UserDefinedFieldValueDef
        // definition; 0 and 1 are the two key parts, and changing any index here reads or writes a
        // different column.
        return getObjectId4(0);
    }
    
    /**
     *  Sets the UDF type field identifier.
     *  
     *  @param  objectId The primary key of a UDFType to associate with 
     *          this value instance.
     */
    public void setUDFTypeObjectId(ObjectId objectId) throws BusinessObjectException
    {
        // Neither key part may be cleared, since getObjectId and create both depend on it.
        if (objectId == null)
            throw new InvalidValueException("Field \"UDFTypeObjectId\" in UDFValue may not be set to null.");
            
        setObjectIdField(0, objectId);
    }
    
    /**
     *  Returns the identifier of the associated foreign object.
     *  
     *  @return Returns the identifier of the associated foreign object.
     */
    public ObjectId getForeignObjectId() throws BusinessObjectException
    {
        return getObjectId4(1);
    }
    
    /**
     *  Sets the objects identifier.
     *  
     *  @param  objectId The primary key of an foreign object to associate 
     *          with this value instance.
     */
    public void setForeignObjectId(ObjectId objectId) throws BusinessObjectException
    {
        if (objectId == null)
            throw new InvalidValueException("Field \"ForeignObjectId\" in UDFValue may not be set to null.");
            
        setObjectIdField(1, objectId);
    }
    
    /**
     *  Returns the identifier of the project if a task or resource 
     *  assignment UDF.
     *  
     *  @return Returns the identifier of the project if a task or resource 
     *          assignment UDF.
     */
    public ObjectId getProjectObjectId() throws BusinessObjectException
    {
        // ProjectObjectId has no setter here, so it is read-only through this class even though it
        // is a default load field.
        return getObjectId4(2);
    }
        
    /**
     *  Returns the user defined field's text value if string field.
     *  
     *  @return Returns the user defined field's text value if string field.
     */
    public String getText() throws BusinessObjectException
    {
        return getFieldStringValue(3);
    }
    
    /**
     *  Sets the user defined field's text value if string field.
     *  
     *  @param  text The user defined field's text value if string field.
     */
    public void setText(String text) throws BusinessObjectException
    {
        if (text == null)
            throw new InvalidValueException("Field \"Text\" in UDFValue may not be set to null.");
            
        setStringField(3, text);
    }
    
    /**
     *  Returns the user defined field's indicator value if indicator field.
     *  
     *  @return Returns the user defined field's indicator value if indicator field.
     */
    public UDFIndicator getIndicator() throws BusinessObjectException
    {
        // The stored value is a string code that is mapped back to the enum; setIndicator stores
        // indicator.getValue(), so the two must stay symmetric.
        String sType = getFieldStringValue(4);
        UDFIndicator type = UDFIndicator.getUDFIndicator(sType);
        
        return type;
    }
    
    /**
     *  Sets the user defined field's indicator value if indicator field.
     *  
     *  @param  indicator The user defined field's indicator value if indicator field.
     */
    public void setIndicator(UDFIndicator indicator) throws BusinessObjectException
    {
        // UDFIndicator.NULL is treated the same as a Java null and rejected, so an indicator
        // cannot be cleared through this setter.
        if (indicator == null || indicator == UDFIndicator.NULL)
            throw new InvalidValueException("Field \"Indicator\" in UDFValue may not be set to null.");
            
        setStringField(4, indicator.getValue());
    }
    
    /**
     *  Returns the user defined field's double/numeric value if numeric field.
     *  
     *  @return Returns the user defined field's double/numeric value if numeric field.
     */
    public double getDouble() throws BusinessObjectException
    { 
        FormattedDouble fd = getFormattedDouble(5);
       
        // An unset numeric value reads as 0.0, so callers cannot tell an empty field from a stored
        // zero through this getter.
        return (fd == null) ? 0.0d : fd.doubleValue();
    }
    
    /**
     *  Sets the user defined field's double/numeric value if numeric field.
     *  
     *  @param  value The user defined field's double/numeric value if numeric field.
     */
    public void setDouble(double value) throws BusinessObjectException
    {
        // Values are accepted only in the closed range -1.0E12 to 1.0E12; for example 1.0E12 is
        // stored, while 1.0E12 + 1 is rejected before any field changes.
        if( value < -1E12)
            throw new InvalidValueException("Value for field \"Double\" in UDFValue may not be set to less than -1.0E12.");

        if( value > 1E12)
            throw new InvalidValueException("Value for field \"Double\" in UDFValue may not be set to greater than 1.0E12.");
            
        setFormattedDoubleField(5, new FormattedDouble(value));
    }
    
    /**
     *  Returns the user defined field's integer value if integer field.
     *  
     *  @return Returns the user defined field's integer value if integer field.
     */
    public int getInteger() throws BusinessObjectException
    {
        // Field 6 is read through the id accessor but written with setIntField.
        return getFieldIdValue(6);
    }
    
    /**
     *  Sets the user defined field's integer value if integer field.
     *  
     *  @param  iVal The user defined field's integer value if integer field.
     */
    public void setInteger(int iVal) throws BusinessObjectException
    {
        // Unlike the other setters, no range or null check applies here; any int is passed
        // straight through.
        setIntField(6, iVal);
    }
        
    /**
     *  Returns the user defined field's cost value if cost field.
     *  
     *  @return Returns the user defined field's cost value if cost field.
     */
    public Cost getCost() throws BusinessObjectException
    {
        return getCost2(7);
    }
    
    /**
     *  Sets the user defined field's cost value if cost field.
     *  
     *  @param  cost The user defined field's cost value if cost field.
     */
    public void setCost(Cost cost) throws BusinessObjectException
    {
        if (cost == null)
            throw new InvalidValueException("Field \"Cost\" in UDFValue may not be set to null.");
            
        setCostField(7, cost);
    }
    
    /**
     *  Returns the user defined field's start date value if date field.
     *  
     *  @return Returns the user defined field's start date value if date field.
     */
    public BeginDate getStartDate() throws BusinessObjectException
    {
        return getBeginDate(8);
    }

    /**
     *  Sets the user defined field's start date value if date field.
     *  
     *  @param  startdate The user defined field's start date value if date field.
     */
    public void setStartDate(BeginDate startdate) throws BusinessObjectException
    {
        if (startdate == null)
            throw new InvalidValueException("Field \"StartDate\" in UDFValue may not be set to null.");
             
        setBeginDateField(8, startdate);
    }
        
    /**
     *  Returns the user defined field's finish date value if date field.
     *  
     *  @return Returns the user defined field's finish date value if date field.
     */
    public EndDate getFinishDate() throws BusinessObjectException
    {
        return getEndDate2(9);
    }
    
    /**
     *  Sets the user defined field's finish date value if date field.
     *  
     *  @param  value The user defined field's finish date value if date field.
     */
    public void setFinishDate(EndDate value) throws BusinessObjectException
    {
        if (value == null)
            throw new InvalidValueException("Field \"FinishDate\" in UDFValue may not be set to null.");
             
        setEndDateField(9, value);
    }
    
    /**
     *  Returns the subject area within the application which this user defined 
     *  field applies to.
     *  
     *  @return Returns the subject area within the application which this user defined 
     *  field applies to.
     */
    public UDFSubjectArea getUDFTypeSubjectArea() throws BusinessObjectException
    {
        // Fields 10, 13 and 14 come from the associated UDF type and have no setters, so they are
        // read-only here.
        String sType = getFieldStringValue(10);
        UDFSubjectArea type = UDFSubjectArea.getUDFSubjectArea(sType);
        
        return type;
    }
        
    /**
     *  Returns the short title for the user defined field.  
     *  
     *  @return Returns the short title for the user defined field.  
     */
    public String getUDFTypeTitle() throws BusinessObjectException
    {
        return getFieldStringValue(13);
    }
        
    /**
     *  Returns the type of data for this user defined field.
     *  
     *  @return Returns the type of data for this user defined field.
     */
    public UDFDataType getUDFTypeDataType() throws BusinessObjectException
    {
        String sType = getFieldStringValue(14);
        UDFDataType type = UDFDataType.getUDFDataType(sType);
        
        return type;
    }
        
    /**
     *  Returns the identifier of the associated code.
     *  
     *  @return Returns the identifier of the associated code.
     */
    public ObjectId getUDFCodeObjectId() throws BusinessObjectException
    {
        // Field 15 has a setter, unlike the code value and description in fields 16 and 17, which
        // have none here.
        return getObjectId4(15);
    }
    
    /**
     *  Sets the identifier of the associated code.
     *  
     *  @param  objectId The identifier of the associated code.
     */
    public void setUDFCodeObjectId(ObjectId objectId) throws BusinessObjectException
    {
        if (objectId == null)
            throw new InvalidValueException("Field \"UDFCodeObjectId\" in UDFValue may not be set to null.");
             
        setObjectIdField(15, objectId);
    }
    
    /**
     *  Returns the short code value for the code assigned to the field.
     *  
     *  @return Returns the short code value for the code assigned to the field.
     */
    public String getCodeValue() throws BusinessObjectException
    {
        return getFieldStringValue(16);
    }
    
    /**
     *  Returns the detailed description for the code value.
     *  
     *  @return Returns the detailed description for the code value.
     */
    public String getDescription() throws BusinessObjectException
    {
        return getFieldStringValue(17);
    }
    
    /**
     *  Returns a date value representing the date the UDF was created.
     *  This field is read-only.
     *  
     *  @return Returns a date value representing the date the UDF was created.
     */
    public Date getCreateDate() throws BusinessObjectException
    {      
        return getDate2(19);
    }
     
    /**
     *  Returns a date value representing the date the UDF was last updated.
     *  
     *  @return Returns a date value representing the date the UDF was last updated.
     */
    public Date getLastUpdateDate() throws BusinessObjectException
    {
        return getDate2(20);
    }
    
    /**
     *  Returns the user ID of the user who created the object.
     *  
     *  @return Returns the user ID of the user who created the object.
     */
    public String getCreateUser() throws BusinessObjectException
    {
        return getFieldStringValue(21);
    }

    /**
     *  Returns the user ID of the user who last updated the object.
     *  
     *  @return Returns the user ID of the user who last updated the object.
     */
    public String getLastUpdateUser() throws BusinessObjectException
    {
        return getFieldStringValue(22);
    }
          
    /**
     *  Returns a boolean indicator specifying whether the value
     *  was previously baselined.
     *  
     *  @return Returns a boolean indicator specifying whether the value
     *  was previously baselined.
     */
    public boolean getIsBaseline() throws BusinessObjectException
    {
        // A null tri-state yes/no is reported as false, as are fields 25 and 26 below.
        Boolean b = getYesNo(23).getBoolean();
        
        return (b == null) ? false : b.booleanValue();
    }
    
    /**
     *  Returns a boolean indicator specifying whether this user defined 
     *  field is logically calculated.
     *  
     *  @return Returns a boolean indicator specifying whether this user defined 
     *  field is logically calculated.
     */
    public boolean getIsUDFTypeCalculated() throws BusinessObjectException
    {
        Boolean b = getYesNo(25).getBoolean();
        
        return (b == null) ? false : b.booleanValue();
    }
    
    /**
     *  Returns a boolean indicator that when true, specifies that the field will 
     *  be calculated using a logical condition or formula.
     *  
     *  @return Returns a boolean indicator that when true, specifies that the field will 
     *  be calculated using a logical condition or formula.
     */
    public boolean getIsUDFTypeConditional() throws BusinessObjectException
    {
        Boolean b = getYesNo(26).getBoolean();
       
        return (b == null) ? false : b.booleanValue();    
    }
    
    /**
     * Returns an integer value that indicates whether this UDF is conditionally
     * dependent.
     *
     * @return Returns an integer value that indicates whether this UDF is conditionally
     * dependent.
     */
    public int getConditionalIndicator() throws BusinessObjectException
    {
        // Field 29 is read as an int with no enum mapping and has no setter.
        return getFieldIdValue(29);
    }

    
    //  ================================  //
    //                                    //
    //     REQUIRED_CREATE_FIELDS CODE    //
    //                                    //
    //  ================================  //
    
    
    /**
     *  Required create Business Object fields.
     */ 
    private static final String[] requiredCreateFields = { "ForeignObjectId", "UDFTypeObjectId" };
    
    /**
     *  Returns a copy of the array of required create fields.
     */ 
    public static String[] getRequiredCreateFields()
    {
        // Each getter returns a fresh copy so callers cannot modify the shared static arrays.
        int iNumFields = requiredCreateFields.length;
        
        String[] fields = new String[iNumFields];
       
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
    
        return fields;
    }
    
    
    //  =============================  //
    //                                 //
    //     FILTERABLE_FIELDS CODE      //
    //                                 //
    //  =============================  //
    
    
    /**
     *  Filterable fields.
     */ 
    private static final String[] filterableFields = 
    { 
        "CodeValue",
        "Cost",
        "CreateDate",
        "CreateUser",
        "Description",
        "Double",
        "FinishDate",
        "ForeignObjectId",
        "Indicator",
        "Integer",
        "IsBaseline",
        "IsUDFTypeCalculated",
        "IsUDFTypeConditional",
        "LastUpdateDate",
        "LastUpdateUser",
        "ProjectObjectId",
        "StartDate",
        "Text",
        "UDFCodeObjectId",
        "UDFTypeDataType",
        "UDFTypeObjectId",
        "UDFTypeSubjectArea",
        "UDFTypeTitle"
    };
    
    /**
     * Returns a copy of the array of filterable fields of the current BO.
     */ 
    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        
        String[] fields = new String[iNumFields];
       
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
    
        return fields;
    }
    
    
    
    //  ==============================  //
    //                                  //
    //    INTERNAL_DEFAULT_LOAD_FIELDS  //
    //                                  //
    //  ==============================  //
    
    
    /**
     *  Fields that are always loaded.
     */
    private static final String[] internalDefaultLoadFields = 
    {
        "ForeignObjectId",
        "ProjectObjectId",
        "UDFCodeObjectId",
        "UDFTypeObjectId"
    };
    
    /**
     *  Returns a copy of the internalDefaultLoadFields field value. 
     */
    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = internalDefaultLoadFields.length;
        
        String[] fields = new String[iNumFields];
       
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
    
        return fields;
    }
    
    
    //  ===================  //
    //                       //
    //    ALL FIELDS CODE    //
    //                       //
    //  ===================  //
    
    
    /**
     *  All fields.
     */
    private static final String[] allFields =
    {
        "CodeValue",
        "ConditionalIndicator",
        "Cost",
        "CreateDate",
        "CreateUser",
        "Description",
        "Double",
        "FinishDate",
        "ForeignObjectId",
        "Indicator",
        "Integer",
        "IsBaseline",
        "IsUDFTypeCalculated",
        "IsUDFTypeConditional",
        "LastUpdateDate",
        "LastUpdateUser",
        "ProjectObjectId",
        "StartDate",
        "Text",
        "UDFCodeObjectId",
        "UDFTypeDataType",
        "UDFTypeObjectId",
        "UDFTypeSubjectArea",
        "UDFTypeTitle"
    };
    
    /**
     *  Returns a copy of the list of all fields.
     */
    public static String[] getAllFields()
    {
        int iNumFields = allFields.length;
        
        String[] fields = new String[iNumFields];
       
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
    
        return fields;
    }
    
    /**
       *  Set of Strings containing all allFields field names.
       *
       *  <p> Filled in the static block below.</p>
       *
       */ 
      private static final Set<String>     allFieldsSet = new HashSet<String>();

      /**
       * The set is filled once when the class loads, from allFields; a name added to allFields is
       * accepted in loads automatically.
       */
      static
      {
          for (int i = 0; i < allFields.length; i++)
          {
              allFieldsSet.add(allFields[i]);
          }
      }

      /**
       * This returns the shared set itself, not a copy, so callers must not modify it.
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
      
      
    
    
    //  =====================  //
    //                         //
    //    WRITABLE FIELDS      //
    //                         //
    //  =====================  //
    
    
    /**
       *  Writable fields
       */
      private static final String[] writableFields =
      { 
          "Cost",
          "Double",
          "FinishDate",
          "ForeignObjectId",
          "Indicator",
          "Integer",
          "StartDate",
          "Text",
          "UDFCodeObjectId",
          "UDFTypeObjectId"
      };
      
      /**
       * Returns a copy of the writable fields.
       */
      public static String[] getWritableFields()
      {
          int iNumFields = writableFields.length;
          
          String[] fields = new String[iNumFields];
         
          System.arraycopy(writableFields, 0, fields, 0, iNumFields);
      
          return fields;
      }
      
    
      
      
      
    //  =============================  //
    //                                 //
    //     DEFAULT_XML_EXPORT_FIELDS   //
    //                                 //
    //  =============================  //
    
    
    /**
     *  Default set of XML exportable fields.
     */ 
    private static final String[] defaultXMLExportFields = 
    {
        "CodeValue",
        "ConditionalIndicator",
        "Cost",
        "CreateDate",
        "CreateUser",
        "Description",
        "Double",
        "FinishDate",
        "ForeignObjectId",
        "Indicator",
        "Integer",
        "IsBaseline",
        "IsUDFTypeCalculated",
        "IsUDFTypeConditional",
        "LastUpdateDate",
        "LastUpdateUser",
        "ProjectObjectId",
        "StartDate",
        "Text",
        "UDFCodeObjectId",
        "UDFTypeDataType",
        "UDFTypeObjectId",
        "UDFTypeSubjectArea",
        "UDFTypeTitle"
    };
    
    /**
     *  Returns a copy of the default XML export fields.
     */ 
    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXMLExportFields.length;
        
        String[] fields = new String[iNumFields];
       
        System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
    
        return fields;
    }
     
    
    // =============================== //
      //                                 //
      //      MINIMUM_XML_EXPORT_FIELDS  //
      //                                 //
      // =============================== //

      /**
       * Minimum XML export fields for this object.
       */
      private static final String[] minimumXMLExportFields = 
      { 
          "ForeignObjectId",
          "ProjectObjectId",
          "UDFCodeObjectId",
          "UDFTypeObjectId"
      };

      /**
       * Returns a copy of the minimum XML export fields.
       */
      public static String[] getMinimumXMLExportFields()
      {
          int iNumFields = minimumXMLExportFields.length;
          String[] fields = new String[iNumFields];

          System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);

          return fields;
      }

      // =============================== //
      //                                 //
      //      STRING CONVERSION METHOD   //
      //                                 //
      // =============================== //

      /**
       * Called to get a String representation of this object. It is important to note that
       * this method uses loaded field names instead of all fields like getDefaultXMLExportFields() does.
       * 
       * @return object as an XML formatted string
       */
      @Override
      public String toString()
      {
          String separator = System.getProperty("line.separator");
          String spacing = "\t";
          String encoding = "UTF-8";
          
          StringWriter sw = new StringWriter();
          PrintWriter pw = new PrintWriter(sw);
          UDFValueExporter udfvalueExporter = new UDFValueExporter(session, new XMLFormatter(spacing, separator, encoding));
          
          Set<String> hsFields = new HashSet<String>();
          // Only fields already loaded are exported, so a partly loaded object prints only those
          // fields rather than the full default export list.
          String[] fields = getLoadedFieldNames2();
          for (int i = 0; i < fields.length; i++)
          {
              hsFields.add(fields[i]);
          }
          
          // Any export failure is swallowed, so toString never throws; on failure it returns
          // whatever had been written before the error, which may be empty.
          try {
              udfvalueExporter.writeObject(pw, this, hsFields);
          } catch (Exception e) {
              // Catch all
          }
          // The writer is flushed before reading the buffer so no buffered output is lost.
          pw.flush();
          return sw.toString();
      }
    
    
    
}
