package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.extensions.UdfTypeAssignmentSetBase;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityStepExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Business object for one step of an activity, backed by ActivityStepDef. It inherits user defined
 * field handling from UdfTypeAssignmentSetBase. Field accessors address the row by fixed slot
 * numbers 0 to 19, so a getter and setter for the same field must use the same index, and the
 * index must match the order in the definition.
 */
public class ActivityStep extends UdfTypeAssignmentSetBase
{
    /**
     * Creates an empty, unsaved step bound to the session. No fields are loaded, and create() must
     * be called to persist it.
     */
    public ActivityStep (Session session)
    {
        super(session, ActivityStepDef.ACTIVITYSTEP_DEF);
    }

    /**
     * Wraps an existing step identified by objId, without querying the server here.
     */
    public ActivityStep (Session session, ObjectId objId)
        throws BusinessObjectException
    {
        super(session, ActivityStepDef.ACTIVITYSTEP_DEF, objId);
    }

    /**
     * Builds the step from row iIndex of a row set that has already been fetched. This is used
     * when iterating query results.
     */
    public ActivityStep (Session session,
          PrmRowSet rowSet,
          int iIndex)
      throws BusinessObjectException
    {
        super(session, ActivityStepDef.ACTIVITYSTEP_DEF, rowSet, iIndex);
    }

    /**
     * Inserts this step on the server and returns its new ObjectId. ActivityObjectId and Name must
     * be set first, because getRequiredCreateFields lists them as mandatory.
     */
    public ObjectId create()
            throws ServerException,
                   NetworkException,
                   BusinessObjectException
    {
        return super.createObject(getRequiredCreateFields());
    }

    /**
     * Batch form of create. Every element must carry the required create fields. The returned ids
     * are those produced by BusinessObject.createObjects for the given array.
     */
    public static ObjectId[] create(Session session,
                                    ActivityStep[] activitysteps)
            throws ServerException,
                   NetworkException,
                   BusinessObjectException
    {
        return BusinessObject.createObjects(session,
                                            getRequiredCreateFields(),
                                            activitysteps);
    }

    /**
     * Loads one step by id. The internal default load fields (the four id fields) are always
     * requested on top of the caller's fields. The full field set, including UDFTypesAssigned, is
     * what the loader checks requested names against.
     */
    public static ActivityStep load(Session session,
                                    String[] fields,
                                    ObjectId objId)
            throws ServerException,
                   NetworkException,
                   BusinessObjectException
    {
        return (ActivityStep)BusinessObject.loadObject(session,
                                        ActivityStepDef.ACTIVITYSTEP_DEF,
                                        getInternalDefaultLoadFields(),
                                        fields,
                                        objId,
                                        getInternalAllFieldsSet(),
                                        null,
                                        null);
    }

    /**
     * Loads several steps by id and returns them lazily through a BOIterator rather than as an
     * array.
     */
    public static BOIterator<ActivityStep> load(Session session,
                                                String[] fields,
                                                ObjectId[] objIds)
            throws ServerException,
                   NetworkException,
                   BusinessObjectException
    {
        return BusinessObject.loadObjects(session,
                           ActivityStepDef.ACTIVITYSTEP_DEF,
                           getInternalDefaultLoadFields(),
                           fields,
                           objIds,
                           getInternalAllFieldsSet(),
                           null,
                           null);
    }

    /**
     * Sends the changes made to this step's writable fields to the server.
     */
    @Override
    public void update()
            throws ServerException,
                   NetworkException,
                   BusinessObjectException
    {
        super.update();
    }

    /**
     * Saves changes for all given steps in one call.
     */
    public static void update(Session session,
                              ActivityStep[] activitysteps)
            throws ServerException,
                   NetworkException,
                   BusinessObjectException
    {
        BusinessObject.updateObjects(session, activitysteps);
    }

    /**
     * Removes this step from the server.
     */
    @Override
    public void delete()
            throws ServerException,
                   NetworkException,
                   BusinessObjectException
    {
        super.delete();
    }

    /**
     * Deletes all given steps in one call. The trailing null is passed unchanged to deleteObjects.
     */
    public static void delete(Session session,
                              ActivityStep[] activitysteps)
            throws ServerException,
                   NetworkException,
                   BusinessObjectException
    {
        BusinessObject.deleteObjects(session, activitysteps, null);
    }

    /**
     * Follows this step's ActivityObjectId to the Activity whose ObjectId matches it. Returns null
     * when the query yields nothing. Only the first match is returned.
     */
    public Activity loadActivity (String [] fields)
    throws ServerException,
        NetworkException,
        BusinessObjectException
    {
        BOIterator<Activity> boi = this.queryWithAddOns(
            ActivityDef.ACTIVITY_DEF,
            com.pelsavia.integration.client.bo.object.Activity.getInternalDefaultLoadFields(),
            fields,
            null,
            null,
            new String [] {
                "ActivityObjectId"//$NON-NLS-1$
            },
            new String [] {
                "ObjectId"//$NON-NLS-1$
            },
            com.pelsavia.integration.client.bo.object.Activity.getInternalAllFieldsSet(),
            null,
            null);

        // The iterator is checked for null as well as for emptiness, so both outcomes fall through
        // to the null return.
        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }

        return null;
    }

    /**
     * Follows ProjectObjectId to the owning Project using the same join pattern as loadActivity.
     * Returns null when no project matches.
     */
    public Project loadProject (String[] fields)
            throws ServerException,
                   NetworkException,
                   BusinessObjectException
    {
        BOIterator<Project> boi = this.queryWithAddOns(
            ProjectDef.PROJECT_DEF,
            com.pelsavia.integration.client.bo.object.Project.getInternalDefaultLoadFields(),
            fields,
            null,
            null,
            new String [] {
                "ProjectObjectId"//$NON-NLS-1$
            },
            new String [] {
                "ObjectId"//$NON-NLS-1$
            },
            com.pelsavia.integration.client.bo.object.Project.getInternalAllFieldsSet(),
            null,
            null);

        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }

        return null;
    }

    /**
     * Returns an Iterator enabling traversal of the user defined field values assigned
     * to this activity step.
     *
     * @param fields the names of the fields to load from the database
     *
     * @return an iterator containing the requested fields
     *
     * @exception ServerException      an error occurred on the server
     * @exception NetworkException     an error occurred during network communications
     * @exception BusinessObjectException an error occurred while populating the data object
     */
    public BOIterator<UDFValue> loadUDFValues (String[] fields, java.lang.String sWhereClause, String sOrderBy)
            throws ServerException,
                   NetworkException,
                   BusinessObjectException
    {
    	// Both branches join this step's ObjectId to the ForeignObjectId of each UDF value. The
    	// subject area filter is always applied, so values belonging to other object types that
    	// happen to share the id are excluded.
    	BOIterator<UDFValue> boi;
    	// A null or empty caller clause skips the combining step, so no empty "()" is ever
    	// produced.
    	if (sWhereClause != null && sWhereClause.length() > 0 )
    	{
    		// restrict the caller's clause to activity step UDF values
    		StringBuilder extendedWhereClause = new StringBuilder("(");
    		// The caller's clause is wrapped in parentheses, so an OR inside it cannot escape the
    		// subject area restriction. For example, "a=1 or b=2" becomes "(a=1 or b=2) and
    		// (UDFTypeSubjectArea='TASKPROC')".
    		extendedWhereClause.append(sWhereClause);	
    		extendedWhereClause.append(") and (");
    		extendedWhereClause.append("UDFTypeSubjectArea='TASKPROC')");
            
         	boi = queryWithAddOns (
            UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                com.pelsavia.integration.client.bo.object.UDFValue.getInternalDefaultLoadFields(),
                fields,
                extendedWhereClause.toString(),
                sOrderBy,
                new String[] { "ObjectId" },//$NON-NLS-1$
                new String[] { "ForeignObjectId" },//$NON-NLS-1$
                UDFValue.getInternalAllFieldsSet(),
                null,
                null );
     	} else {
           	boi = queryWithAddOns (
                UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                    com.pelsavia.integration.client.bo.object.UDFValue.getInternalDefaultLoadFields(),
                    fields,
                    "UDFTypeSubjectArea='TASKPROC'",//$NON-NLS-1$
                    sOrderBy,
                    new String[] { "ObjectId" },//$NON-NLS-1$
                    new String[] { "ForeignObjectId" },//$NON-NLS-1$
                    UDFValue.getInternalAllFieldsSet(),
                    null,
                    null );
         }
    	 return boi;

    }

    /**
     * Returns object ids of the user defined fields (UDFs) that are assigned to a ActivityStep.
     *
     * @return an array of object ids
     *
     * @exception BusinessObjectException an error has occurred
     *
     * @deprecated Use the loadUDFValues call or a Database Query.
     */
    @Override
    @Deprecated
    public ObjectId[] getUDFTypesAssigned ()
            throws BusinessObjectException
    {
        return super.getUDFTypesAssigned();
    }


   /**
    *  Accessor method for reading the value of the ObjectId field.
    *  @return  the value of the ObjectId field.
    *  @throws BusinessObjectException an error has occurred
    */
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException
    {
        // Slot 0 holds ObjectId. The same index is used by setObjectId.
        return this.getObjectId4(0);
    }

   /**
    *  Mutator method for setting a value of the ObjectId field.
    *  @param o value of the ObjectId field.
    *  @throws BusinessObjectException an error occurred
    */
    @Override
    public void setObjectId(ObjectId o)
        throws BusinessObjectException
    {
        // ObjectId can never be cleared. A null value is rejected before the field is touched.
        if (o==null){
            throw new InvalidValueException("Field \"ObjectId\" in ActivityStep may not be set to null.");//$NON-NLS-1$
        }
        this.setObjectIdField(0, o);
    }

   /**
    *  Accessor method for reading the value of the ActivityObjectId field.
    *  @return  the value of the ActivityObjectId field.
    *  @throws BusinessObjectException an error has occurred
    */
    public ObjectId getActivityObjectId()
        throws BusinessObjectException
    {
        return this.getObjectId4(1);
    }

   /**
    *  Mutator method for setting a value of the ActivityObjectId field.
    *  @param o value of the ActivityObjectId field.
    *  @throws BusinessObjectException an error occurred
    */
    public void setActivityObjectId(ObjectId o)
        throws BusinessObjectException
    {
        // A step must always point at an activity, so null is refused. Note that this is the same
        // field that is required on create.
        if (o==null){
            throw new InvalidValueException("Field \"ActivityObjectId\" in ActivityStep may not be set to null.");//$NON-NLS-1$
        }
        this.setObjectIdField(1, o);
    }

   /**
    *  Accessor method for reading the value of the ActivityId field.
    *  @return  the value of the ActivityId field.
    *  @throws BusinessObjectException an error has occurred
    */
    public String getActivityId()
        throws BusinessObjectException
    {
        // Read-only value that comes from the joined activity. No setter exists, and it is absent
        // from writableFields.
        return this.getFieldStringValue(2);
    }

   /**
    *  Accessor method for reading the value of the ProjectObjectId field.
    *  @return  the value of the ProjectObjectId field.
    *  @throws BusinessObjectException an error has occurred
    */
    public ObjectId getProjectObjectId()
        throws BusinessObjectException
    {
        return this.getObjectId4(3);
    }

   /**
    *  Accessor method for reading the value of the ProjectId field.
    *  @return  the value of the ProjectId field.
    *  @throws BusinessObjectException an error has occurred
    */
    public String getProjectId()
        throws BusinessObjectException
    {
        return this.getFieldStringValue(4);
    }

   /**
    *  Accessor method for reading the value of the Name field.
    *  @return  the value of the Name field.
    *  @throws BusinessObjectException an error has occurred
    */
    public String getName()
        throws BusinessObjectException
    {
        return this.getFieldStringValue(5);
    }

   /**
    *  Mutator method for setting a value of the Name field.
    *  @param s value of the Name field.
    *  @throws BusinessObjectException an error occurred
    */
    public void setName(String s)
        throws BusinessObjectException
    {
        if (s==null){
            throw new InvalidValueException("Field \"Name\" in ActivityStep may not be set to null.");//$NON-NLS-1$
        }
        // The checks run in order: null, then more than 120 characters, then blank after trimming.
        // A string of spaces passes the length check but fails the blank check. Only the untrimmed
        // value is stored.
        if (s.length() > 120) {
            throw new InvalidValueException("Field \"Name\" in ActivityStep may not contain more than 120 characters.");//$NON-NLS-1$
        }
        if (s.trim().length() == 0){
            throw new InvalidValueException("Field \"Name\" in ActivityStep may not be of zero length.");//$NON-NLS-1$
        }
        this.setStringField(5, s);
    }

   /**
    *  Accessor method for reading the value of the IsCompleted field.
    *  @return  the value of the IsCompleted field.
    *  @throws BusinessObjectException an error has occurred
    */
    public boolean getIsCompleted()
        throws BusinessObjectException
    {
        // Slot 6 is the completion flag. It is independent of PercentComplete in this class, and
        // neither setter updates the other.
        return this.getBoolean2(6);
    }

   /**
    *  Mutator method for setting a value of the IsCompleted field.
    *  @param b value of the IsCompleted field.
    *  @throws BusinessObjectException an error occurred
    */
    public void setIsCompleted(boolean b)
        throws BusinessObjectException
    {
        this.setBooleanField(6, b);
    }

   /**
    *  Accessor method for reading the value of the Weight field.
    *  @return  the value of the Weight field.
    *  @throws BusinessObjectException an error has occurred
    */
    public double getWeight()
        throws BusinessObjectException
    {
        return this.getDouble2(7);
    }

   /**
    *  Mutator method for setting a value of the Weight field.
    *  @param d value of the Weight field.
    *  @throws BusinessObjectException an error occurred
    */
    public void setWeight(double d)
        throws BusinessObjectException
    {
        // Weight must lie in the inclusive range 0 to 999999. Both ends are allowed, for example
        // 0.0 and 999999.0.
        if (d<0.0) {
            throw new InvalidValueException("Value for field \"Weight\" in ActivityStep may not be set to less than 0.");//$NON-NLS-1$
        }
        if (d>999999.0) {
            throw new InvalidValueException("Value for field \"Weight\" in ActivityStep may not be set to greater than 999999.");//$NON-NLS-1$
        }
        this.setDoubleField(7, d);
    }


   /**
    *  Accessor method for obtaining the long string associated with
    *  the Description field. Returns the string associated with the
    *  full description for this activity step.
    *
    *  @return  the long string associated with the Description field.
    *  @throws BusinessObjectException an error has occurred
    */
    public String getDescription()
        throws BusinessObjectException
    {
        // The description is stored as a LongString. When nothing is stored, the result is null
        // rather than an empty string.
        LongString ls = this.getLongString(8);
        return (ls==null)?null:ls.toString();
    }

   /**
    *  Mutator method for setting the full value of the Description field.
    *  @param s value of the Description field.
    *  @throws BusinessObjectException an error occurred
    */
    public void setDescription(String s)
        throws BusinessObjectException
    {
        // No null or length check is done here. The value is wrapped as given.
        this.setLongStringField(8, new LongString(s));
    }

   /**
    *  Accessor method for reading the value of the SequenceNumber field.
    *  @return  the value of the SequenceNumber field.
    *  @throws BusinessObjectException an error has occurred
    */
    public int getSequenceNumber()
        throws BusinessObjectException
    {
        // Read through the id-style integer getter at slot 9, while the matching setter uses
        // setIntField on the same slot.
        return this.getFieldIdValue(9);
    }

   /**
    *  Mutator method for setting a value of the SequenceNumber field.
    *  @param i value of the SequenceNumber field.
    *  @throws BusinessObjectException an error occurred
    */
    public void setSequenceNumber(int i)
        throws BusinessObjectException
    {
        this.setIntField(9, i);
    }

   /**
    *  Accessor method for reading the value of the PercentComplete field.
    *  @return  the value of the PercentComplete field.
    *  @throws BusinessObjectException an error has occurred
    */
    public Percent getPercentComplete()
        throws BusinessObjectException
    {
        return this.getPercent(10);
    }

   /**
    *  Mutator method for setting a value of the PercentComplete field.
    *  @param p value of the PercentComplete field. Valid percent values
    *  represent percentages in the range 0%-100% and are represented
    *  by Percent values in the range 0-1.
    *
    *  @throws BusinessObjectException an error occurred
    */
    public void setPercentComplete(Percent p)
        throws BusinessObjectException
    {
        // Percent is a fraction, not a whole number: 0.5 means 50 percent. Values outside 0 to 1
        // are rejected.
        if (p==null){
            throw new InvalidValueException("Field \"PercentComplete\" in ActivityStep may not be set to null.");//$NON-NLS-1$
        }
        if (p.doubleValue()<0.0) {
            throw new InvalidValueException("Value for field \"PercentComplete\" in ActivityStep may not be set to less than 0.");//$NON-NLS-1$
        }
        if (p.doubleValue()>1.0) {
            throw new InvalidValueException("Value for field \"PercentComplete\" in ActivityStep may not be set to greater than 1.");//$NON-NLS-1$
        }
        // An extra range check made against Percent.HUNDRED_PERCENT with DoubleType's comparison.
        // It stays in sequence after the plain bounds checks.
        if(DoubleType.GT(p.doubleValue(), Percent.HUNDRED_PERCENT)){
            throw new InvalidValueException("Percent value "+p+" is out of range.  The maximum allowed value is "+Percent.HUNDRED_PERCENT+", which represents 100%.");//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
        }
        this.setPercentField(10, p);
    }

   /**
    *  Accessor method for reading the value of the ActivityName field.
    *  @return  the value of the ActivityName field.
    *  @throws BusinessObjectException an error has occurred
    */
    public String getActivityName()
        throws BusinessObjectException
    {
        return this.getFieldStringValue(11);
    }

   /**
    *  Accessor method for reading the value of the WBSObjectId field.
    *  @return  the value of the WBSObjectId field.
    *  @throws BusinessObjectException an error has occurred
    */
    public ObjectId getWBSObjectId()
        throws BusinessObjectException
    {
        return this.getObjectId4(12);
    }

   /**
    *  Accessor method for reading the value of the WeightPercent field.
    *  @return  the value of the WeightPercent field.
    *  @throws BusinessObjectException an error has occurred
    */
    public Percent getWeightPercent()
        throws BusinessObjectException
    {
        // Derived value that can only be read. It appears in allFields but not in writableFields.
        return this.getPercent(13);
    }

   /**
    *  Accessor method for reading the value of the CreateDate field.
    *  @return  the value of the CreateDate field.
    *  @throws BusinessObjectException an error has occurred
    */
    public Date getCreateDate()
        throws BusinessObjectException
    {
        // Slot 14 is skipped. The dates and users are kept at slots 15 to 18.
        return this.getDate2(15);
    }

   /**
    *  Accessor method for reading the value of the LastUpdateDate field.
    *  @return  the value of the LastUpdateDate field.
    *  @throws BusinessObjectException an error has occurred
    */
    public Date getLastUpdateDate()
        throws BusinessObjectException
    {
        return this.getDate2(16);
    }

   /**
    *  Accessor method for reading the value of the CreateUser field.
    *  @return  the value of the CreateUser field.
    *  @throws BusinessObjectException an error has occurred
    */
    public String getCreateUser()
        throws BusinessObjectException
    {
        return this.getFieldStringValue(17);
    }

   /**
    *  Accessor method for reading the value of the LastUpdateUser field.
    *  @return  the value of the LastUpdateUser field.
    *  @throws BusinessObjectException an error has occurred
    */
    public String getLastUpdateUser()
        throws BusinessObjectException
    {
        return this.getFieldStringValue(18);
    }

   /**
    *  Accessor method for reading the value of the IsBaseline field.
    *  @return  the value of the IsBaseline field.
    *  @throws BusinessObjectException an error has occurred
    */
    public boolean getIsBaseline()
        throws BusinessObjectException
    {
        // IsBaseline is stored as a yes/no value that may be unset. An unset value is reported as
        // false.
        Boolean b = getYesNo(19).getBoolean();
        if(b == null){
            return false;
        }
        else{
            return b.booleanValue();
        }
    }

    /**
     * Returns the cost value for the specified user defined cost field (UDF).
     *
     * @param udfObjectId the object id of the user defined cost field
     *
     * @return the cost value
     *
     * @exception BusinessObjectException an error has occurred
     *
     * @deprecated Use the UDFCost2 methods.
     */
    @Deprecated
    public Cost getUDFCost (ObjectId udfObjectId)
        throws BusinessObjectException
    {
        // Deprecated alias that simply calls the UDFCost2 variant.
        return getUDFCost2 (udfObjectId);
    }

    /**
     * Sets the value for the specified user defined cost field (UDF).
     *
     * @param udfObjectId the object id of the user defined cost field
     * @param c the Cost value
     *
     * @exception BusinessObjectException an error has occurred
     *
     * @deprecated Use the UDFCost2 methods.
     */
    @Deprecated
    public void setUDFCost (ObjectId udfObjectId, Cost c)
        throws BusinessObjectException
    {
        setUDFCost2 (udfObjectId, c);
    }

    /**
     * Returns the double value for the specified user defined double field (UDF).
     *
     * @param udfObjectId the object id of the user defined double field
     *
     * @return the double value
     *
     * @exception BusinessObjectException an error has occurred
     *
     * @deprecated Use UDFNumber().
     */
    @Deprecated
    public Double getUDFDouble (ObjectId udfObjectId)
        throws BusinessObjectException
    {
        return getUDFNumber (udfObjectId);
    }

    /**
     * Sets the value for the specified user defined double field (UDF).
     *
     * @param udfObjectId the object id of the user defined double field
     * @param d the double value
     *
     * @exception BusinessObjectException an error has occurred
     *
     * @deprecated Use UDFNumber().
     */
    @Deprecated
    public void setUDFDouble (ObjectId udfObjectId, Double d)
        throws BusinessObjectException
    {
        setUDFNumber (udfObjectId, d);
    }

    /**
     * Returns the finishdate value for the specified user defined field (UDF).
     *
     * @param udfObjectId the object id of the user defined finish date field
     *
     * @return the end date value
     *
     * @exception BusinessObjectException an error has occurred
     *
     * @deprecated Use UDFEndDate(ObjectId objectId)
     */
    @Deprecated
    public EndDate getUDFFinishDate (ObjectId udfObjectId)
        throws BusinessObjectException
    {
        return getUDFEndDate (udfObjectId);
    }

    /**
     * Sets the finish date value for the specified user defined field (UDF).
     *
     * @param udfObjectId the object id of the user defined finish date field
     * @param date the end date value
     *
     * @exception BusinessObjectException an error has occurred
     *
     * @deprecated Use UDFEndDate(ObjectId objectId)
     */
    @Deprecated
    public void setUDFFinishDate (ObjectId udfObjectId, EndDate date)
        throws BusinessObjectException
    {
        setUDFEndDate (udfObjectId, date);
    }

    /**
     * Returns the value of the user defined indicator field (UDF) for the specified object id.
     *
     * @param udfObjectId the object id of the user defined indicator field
     *
     * @return the value of the UDFIndicator
     *
     * @exception BusinessObjectException an error has occurred
     */
    @Deprecated
    public UDFIndicator getUDFIndicator (ObjectId udfObjectId)
        throws BusinessObjectException
    {
        return getUDFIndicator2 (udfObjectId);
    }

    /**
     * Sets the value for the specified user defined indicator field (UDF).
     *
     * @param udfObjectId the object id of the user defined indicator field
     * @param udfIndicator the value of the UDF Indicator
     *
     * @exception BusinessObjectException an error has occurred
     */
    @Deprecated
    public void setUDFIndicator (ObjectId udfObjectId, UDFIndicator udfIndicator)
        throws BusinessObjectException
    {
        setUDFIndicator2 (udfObjectId, udfIndicator);
    }

    /**
     * Returns the value for the specified user defined field (UDF).
     *
     * @param udfObjectId the object id of the user defined integer field
     *
     * @return the integer value
     *
     * @exception BusinessObjectException an error has occurred
     *
     * @deprecated Use UDFInteger(ObjectId).
     */
    @Deprecated
    public Integer getUDFInteger (ObjectId udfObjectId)
        throws BusinessObjectException
    {
        return getUDFInteger2 (udfObjectId);
    }

    /**
     * Sets the value for the specified user defined field (UDF).
     *
     * @param udfObjectId the object id of the user defined integer field
     * @param value the Integer value
     *
     * @exception BusinessObjectException an error has occurred
     *
     * @deprecated Use UDFInteger(ObjectId).
     */
    @Deprecated
    public void setUDFInteger (ObjectId udfObjectId, Integer value)
        throws BusinessObjectException
    {
        setUDFInteger2 (udfObjectId, value);
    }

    /**
     * Returns the value for the specified user defined field (UDF).
     *
     * @param udfObjectId the object id of the user defined start date field
     *
     * @return the Start date value
     *
     * @exception BusinessObjectException an error has occurred
     *
     * @deprecated Use UDFStartDate(ObjectId).
     */
    @Deprecated
    public BeginDate getUDFStartDate (ObjectId udfObjectId)
        throws BusinessObjectException
    {
        return getUDFStartDate2 (udfObjectId);
    }

    /**
     * Sets the value for the specified user defined field (UDF).
     *
     * @param udfObjectId the object id of the user defined start date field
     * @param date the Beginning Date
     *
     * @exception BusinessObjectException an error has occurred
     *
     * @deprecated Use UDFStartDate(ObjectId).
     */
    @Deprecated
    public void setUDFStartDate (ObjectId udfObjectId, BeginDate date)
        throws BusinessObjectException
    {
        setUDFStartDate2 (udfObjectId, date);
    }

    /**
     * Returns the value for the specified user defined field (UDF).
     *
     * @param udfObjectId the object id of the user defined text field
     *
     * @return the text value
     *
     * @exception BusinessObjectException an error has occurred
     *
     * @deprecated Use UDFText(ObjectId).
     */
    @Deprecated
    public String getUDFText (ObjectId udfObjectId)
        throws BusinessObjectException
    {
        return getUDFText2 (udfObjectId);
    }

    /**
     * Sets the value for the specified user defined field (UDF).
     *
     * @param udfObjectId the object id of the user defined text field
     * @param s the text value.
     *
     * @exception BusinessObjectException an error has occurred
     *
     * @deprecated Use UDFText(ObjectId).
     */
    @Deprecated
    public void setUDFText (ObjectId udfObjectId, String s)
        throws BusinessObjectException
    {
        // A limit of 255 characters is enforced here, before delegation. A null value is allowed
        // through to setUDFText2.
        if (s != null && s.length() > 255)
            throw new InvalidValueException("Text user defined fields may not contain more than 255 characters.");//$NON-NLS-1$
        setUDFText2 (udfObjectId, s);
    }

   /**
    *  Returns the subset of fields that are mandatory when creating
    *  an object of this type.
    *
    *  @return  the value of the RequiredCreateFields field.
    */
    private static final String[] requiredCreateFields = new String[]{
        "ActivityObjectId",//$NON-NLS-1$
        "Name"//$NON-NLS-1$
    };
    /**
     * Only ActivityObjectId and Name are required for create. A copy is returned so callers cannot
     * alter the shared array.
     */
    public static String[] getRequiredCreateFields()
    {
        // Return a new array to prevent modifications
        // to the array returned by this routine
        // from affecting this class.
        int iNumFields = requiredCreateFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns the set of fields that may be
     * used for filtering when querying for objects of this type.
     *
     * @return  the value of the FilterableFields field.
     */
    private static final String[] filterableFields = new String[]{
        "ActivityId",//$NON-NLS-1$
        "ActivityName",//$NON-NLS-1$
        "ActivityObjectId",//$NON-NLS-1$
        "CreateDate",//$NON-NLS-1$
        "CreateUser",//$NON-NLS-1$
        "IsBaseline",//$NON-NLS-1$
        "IsCompleted",//$NON-NLS-1$
        "LastUpdateDate",//$NON-NLS-1$
        "LastUpdateUser",//$NON-NLS-1$
        "Name",//$NON-NLS-1$
        "ObjectId",//$NON-NLS-1$
        "PercentComplete",//$NON-NLS-1$
        "ProjectId",//$NON-NLS-1$
        "ProjectObjectId",//$NON-NLS-1$
        "SequenceNumber",//$NON-NLS-1$
        "WBSObjectId",//$NON-NLS-1$
        "Weight"//$NON-NLS-1$
    };
    public static String[] getFilterableFields()
    {
        // Return a new array to prevent modifications
        // to the array returned by this routine
        // from affecting this class.
        int iNumFields = filterableFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;

    }


   /**
    *  Returns the default set of fields that are
    *  loaded when a new object is created for
    *  an object of this type.
    *  @return  the value of the DefaultLoadFields field.
    */
    private static final String[] internalDefaultLoadFields = new String[]{
        "ActivityObjectId",//$NON-NLS-1$
        "ObjectId",//$NON-NLS-1$
        "ProjectObjectId",//$NON-NLS-1$
        "WBSObjectId"//$NON-NLS-1$
    };

    /**
     * These four ids are always merged into every load of this type. This lets the parent joins in
     * loadActivity and loadProject work even when the caller asks for no fields.
     */
    public static String[] getInternalDefaultLoadFields()
    {
        // Return a new array to prevent modifications
        // to the array returned by this routine
        // from affecting this class.
        int iNumFields = internalDefaultLoadFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }



   /**
    *  Returns the set of all readable field
    *  names as an array of Strings.
    *
    *  @return  the value of the AllFields field.
    */
    private static final String[] allFields = new String[]{
        "ActivityId",//$NON-NLS-1$
        "ActivityName",//$NON-NLS-1$
        "ActivityObjectId",//$NON-NLS-1$
        "CreateDate",//$NON-NLS-1$
        "CreateUser",//$NON-NLS-1$
        "Description",//$NON-NLS-1$
        "IsBaseline",//$NON-NLS-1$
        "IsCompleted",//$NON-NLS-1$
        "LastUpdateDate",//$NON-NLS-1$
        "LastUpdateUser",//$NON-NLS-1$
        "Name",//$NON-NLS-1$
        "ObjectId",//$NON-NLS-1$
        "PercentComplete",//$NON-NLS-1$
        "ProjectId",//$NON-NLS-1$
        "ProjectObjectId",//$NON-NLS-1$
        "SequenceNumber",//$NON-NLS-1$
        "WBSObjectId",//$NON-NLS-1$
        "Weight",//$NON-NLS-1$
        "WeightPercent"//$NON-NLS-1$
    };
    public static String[] getAllFields()
    {
        // Return a new array to prevent modifications
        // to the array returned by this routine
        // from affecting this class.
        int iNumFields = allFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Filled once at class load from allFields. It is shared and returned directly by
     * allFieldsSet, so callers must not modify it.
     */
    private static final Set<String> allFieldNames = new HashSet<String>();

    static {
        for (int index = 0; index<allFields.length; index++) {
            allFieldNames.add(allFields[index]);
        }
    }

    protected static Set<String> allFieldsSet()
    {
       return allFieldNames;
    }


    /**
     * Adds the pseudo field UDFTypesAssigned to a fresh copy, so the shared set stays unchanged.
     * The array order is that of the HashSet, not that of allFields.
     */
    public static String[] getInternalAllFields()
    {
       Set<String> allFields = new HashSet<String>(allFieldsSet());
       allFields.add("UDFTypesAssigned"); //$NON-NLS-1$
       return allFields.toArray(new String[ allFields.size() ]);
    }

    /**
     * Returns a new set on each call. It holds the 19 names from allFields plus UDFTypesAssigned,
     * 20 entries in all.
     */
    public static Set<String> getInternalAllFieldsSet()
    {
       Set<String> allFields = new HashSet<String>(allFieldsSet());
       allFields.add("UDFTypesAssigned"); //$NON-NLS-1$
       return allFields;
    }
    
   /**
    *  Returns the set of field
    *  names as an array of Strings.
    *  @return  the value of the MainFields field.
    */
    private static final String[] mainFields = new String[]{
        "ActivityId",//$NON-NLS-1$
        "ActivityName",//$NON-NLS-1$
        "ActivityObjectId",//$NON-NLS-1$
        "CreateDate",//$NON-NLS-1$
        "CreateUser",//$NON-NLS-1$
        "Description",//$NON-NLS-1$
        "IsBaseline",//$NON-NLS-1$
        "IsCompleted",//$NON-NLS-1$
        "LastUpdateDate",//$NON-NLS-1$
        "LastUpdateUser",//$NON-NLS-1$
        "Name",//$NON-NLS-1$
        "ObjectId",//$NON-NLS-1$
        "PercentComplete",//$NON-NLS-1$
        "ProjectId",//$NON-NLS-1$
        "ProjectObjectId",//$NON-NLS-1$
        "SequenceNumber",//$NON-NLS-1$
        "WBSObjectId",//$NON-NLS-1$
        "Weight",//$NON-NLS-1$
        "WeightPercent"//$NON-NLS-1$
    };
    public static String[] getMainFields()
    {
        // Return a new array to prevent modifications
        // to the array returned by this routine
        // from affecting this class.
        int iNumFields = mainFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(mainFields, 0, fields, 0, iNumFields);
        return fields;
    }



   /**
    *  Returns the set of fields that can
    *  be written
    *  as an array of Strings.
    *  @return  the value of the WritableFields field.
    */
    private static final String[] writableFields = new String[]{
        "ActivityObjectId",//$NON-NLS-1$
        "Description",//$NON-NLS-1$
        "IsCompleted",//$NON-NLS-1$
        "Name",//$NON-NLS-1$
        "ObjectId",//$NON-NLS-1$
        "PercentComplete",//$NON-NLS-1$
        "SequenceNumber",//$NON-NLS-1$
        "Weight"//$NON-NLS-1$
    };
    public static String[] getWritableFields()
    {
        // Return a new array to prevent modifications
        // to the array returned by this routine
        // from affecting this class.
        int iNumFields = writableFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }


   /**
    *  Returns the default set of fields that are
    *  exported when exporting objects of this type to XML.
    *  @return  the value of the DefaultXMLExportFields field.
    */
    private static final String[] defaultXMLExportFields = new String[]{
        "ActivityId",//$NON-NLS-1$
        "ActivityName",//$NON-NLS-1$
        "ActivityObjectId",//$NON-NLS-1$
        "CreateDate",//$NON-NLS-1$
        "CreateUser",//$NON-NLS-1$
        "Description",//$NON-NLS-1$
        "IsBaseline",//$NON-NLS-1$
        "IsCompleted",//$NON-NLS-1$
        "LastUpdateDate",//$NON-NLS-1$
        "LastUpdateUser",//$NON-NLS-1$
        "Name",//$NON-NLS-1$
        "ObjectId",//$NON-NLS-1$
        "PercentComplete",//$NON-NLS-1$
        "ProjectId",//$NON-NLS-1$
        "ProjectObjectId",//$NON-NLS-1$
        "SequenceNumber",//$NON-NLS-1$
        "WBSObjectId",//$NON-NLS-1$
        "Weight",//$NON-NLS-1$
        "WeightPercent"//$NON-NLS-1$
    };
    public static String[] getDefaultXMLExportFields()
    {
        // Return a new array to prevent modifications
        // to the array returned by this routine
        // from affecting this class.
        int iNumFields = defaultXMLExportFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

   /**
    *  Returns the minimum set of fields when
    *  exporting objects of this type to XML.
    *  @return  the value of the MinimumXMLExportFields field.
    */
    private static final String[] minimumXMLExportFields = new String[]{
        "ActivityObjectId",//$NON-NLS-1$
        "Name",//$NON-NLS-1$
        "ObjectId",//$NON-NLS-1$
        "ProjectObjectId",//$NON-NLS-1$
        "WBSObjectId"//$NON-NLS-1$
    };
    public static String[] getMinimumXMLExportFields()
    {
        // Return a new array to prevent modifications
        // to the array returned by this routine
        // from affecting this class.
        int iNumFields = minimumXMLExportFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

   /**
    * Returns an XML formatted string representation of the object.
    * @return an XML formatted string representation of the object.
    */
    @Override
    public String toString()
    {
        // The XML uses the platform line separator, tab indentation and a UTF-8 encoding label.
        // The output text therefore differs between operating systems.
        String separator =System.getProperty("line.separator");  //$NON-NLS-1$
        String spacing   ="\t";  //$NON-NLS-1$
        String encoding  ="UTF-8";  //$NON-NLS-1$
        // create a PrintWriter on target string
        StringWriter sw = new StringWriter();
        PrintWriter  pw = new PrintWriter(sw);
        ActivityStepExporter activitystepExporter = new ActivityStepExporter(//Session to use
                                                                             this.session,
                                                                             // Tool that formats the object
                                                                             new XMLFormatter(spacing, separator, encoding)
                                                                             );
        // Only fields that are already loaded are exported. A freshly constructed object usually
        // gives little or no XML.
        Set<String> hsFields = new HashSet<String>();
        // names of the fields loaded on this object
        String[] fields = this.getLoadedFieldNames2();
        for (int i=0; i< fields.length; i++){
            hsFields.add(fields[i]);
        }
        // Any export failure is swallowed. In that case the result holds whatever was written
        // before the error, possibly an empty string.
        try {
            activitystepExporter.writeObject(pw, //Target writer
                                             this, //BO to serialize
                                             hsFields //Set of field names to serialize
                                              );
        } catch (Exception e) {
    // ignore
        }
        // The flush makes sure buffered output reaches the StringWriter before it is read.
        pw.flush();
        return sw.toString();
    }

}
