package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskScoreThresholdDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.DetachedBOIterator;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.RiskImpact;
import com.pelsavia.integration.client.bo.object.RiskResponseActionImpact;
import com.pelsavia.integration.client.bo.object.RiskThreshold;
import com.pelsavia.integration.client.bo.object.RiskThresholdLevel;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * An object used to obtain collections of {@link
 * RiskThresholdLevel} objects.
 *
 *
 * @see    RiskThresholdLevel
 */

public class RiskThresholdLevelHelper extends BOHelperImpl<RiskThresholdLevel>
    implements InternalBOHelper<RiskThresholdLevel>
{
    /**
     * Creates a <code>RiskThresholdLevelHelper</code> object.
     *
     * DO NOT MAKE PUBLIC!
     *
     * @throws BusinessObjectException if object cannot be initialized
     */
    RiskThresholdLevelHelper() throws BusinessObjectException
    {
        super("RiskThresholdLevel",
                false,
                false,
                false
        );

        // identify fields that will not be writable at the class level
        keyFields.add("ObjectId");

        pluralName = "RiskThresholdLevels";
        loggingFieldName = "";
        wsdlGroup = "Risk";
        apiVersion = "V1";

        // Each array size must equal the number of getters registered below, which is 17. Adding a
        // getter without raising all three sizes makes the constructor fail with
        // ArrayIndexOutOfBoundsException.
        fieldIndexes = new HashMap<String,Integer>(17);
        getters = new Method[17];
        getterTypes = new int[17];
        // The setter tables hold 11 entries. There are six fewer setters than getters because
        // RiskThresholdName, CreateDate, LastUpdateDate, CreateUser, LastUpdateUser and
        // ThresholdType are exposed for reading only.
        writableFieldIndexes = new HashMap<String,Integer>(11);
        setters = new Method[11];
        setterTypes = new int[11];

        final Class<RiskThresholdLevel> CLASS = RiskThresholdLevel.class;

        int index;

        // Define table child BO relationships.
        objectIdFieldClassNames.put("RiskThresholdObjectId", "RiskThreshold");

        // Define BO relationships.
        addLoadAssociation("RiskThreshold", "loadRiskThreshold");
        // Each relationship name is bound to the loader method named alongside it. A misspelt
        // loader name only shows up when that relationship is used.
        addLoadAssociation("RiskResponseActionImpact", "loadRiskResponseActionImpacts");
        addLoadAssociation("RiskImpact", "loadRiskImpacts");

        // Define unique identifiers.
        drivingReferences = new String[][] {
            { "RiskThresholdObjectId" }
        };

        // Define methods for generic field interaction
        try {
            index = 0;
            // Every getter is resolved by reflection. A renamed or non-public accessor raises
            // NoSuchMethodException, which the catch below turns into a BusinessObjectException,
            // so the helper cannot be built at all.
            getters[index] = CLASS.getMethod("getObjectId", (Class<?>[]) null);
            // A setter's type code is kept equal to the getter's code for the same field. Changing
            // one side only leaves generic reads and writes of that field disagreeing.
            getterTypes[index] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", index++);

            getters[index] = CLASS.getMethod("getRiskThresholdObjectId", (Class<?>[]) null);
            getterTypes[index] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("RiskThresholdObjectId", index++);

            getters[index] = CLASS.getMethod("getRiskThresholdName", (Class<?>[]) null);
            getterTypes[index] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("RiskThresholdName", index++);

            getters[index] = CLASS.getMethod("getCode", (Class<?>[]) null);
            getterTypes[index] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Code", index++);

            getters[index] = CLASS.getMethod("getName", (Class<?>[]) null);
            getterTypes[index] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", index++);

            getters[index] = CLASS.getMethod("getColor", (Class<?>[]) null);
            getterTypes[index] = FieldTypes.TYPE_INT;
            fieldIndexes.put("Color", index++);

            getters[index] = CLASS.getMethod("getLevel", (Class<?>[]) null);
            getterTypes[index] = FieldTypes.TYPE_INT;
            fieldIndexes.put("Level", index++);

            getters[index] = CLASS.getMethod("getRange", (Class<?>[]) null);
            getterTypes[index] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Range", index++);

            getters[index] = CLASS.getMethod("getCostRange", (Class<?>[]) null);
            getterTypes[index] = FieldTypes.TYPE_COST;
            fieldIndexes.put("CostRange", index++);

            getters[index] = CLASS.getMethod("getScheduleRange", (Class<?>[]) null);
            getterTypes[index] = FieldTypes.TYPE_DURATION;
            fieldIndexes.put("ScheduleRange", index++);

            getters[index] = CLASS.getMethod("getToleranceRange", (Class<?>[]) null);
            getterTypes[index] = FieldTypes.TYPE_INT;
            fieldIndexes.put("ToleranceRange", index++);

            getters[index] = CLASS.getMethod("getProbabilityRange", (Class<?>[]) null);
            getterTypes[index] = FieldTypes.TYPE_PERCENT;
            fieldIndexes.put("ProbabilityRange", index++);

            getters[index] = CLASS.getMethod("getCreateDate", (Class<?>[]) null);
            getterTypes[index] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", index++);

            getters[index] = CLASS.getMethod("getLastUpdateDate", (Class<?>[]) null);
            getterTypes[index] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", index++);

            getters[index] = CLASS.getMethod("getCreateUser", (Class<?>[]) null);
            getterTypes[index] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", index++);

            getters[index] = CLASS.getMethod("getLastUpdateUser", (Class<?>[]) null);
            getterTypes[index] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", index++);

            getters[index] = CLASS.getMethod("getThresholdType", (Class<?>[]) null);
            // ThresholdType uses a code that no other field here uses, and it has no matching
            // setter.
            getterTypes[index] = FieldTypes.TYPE_ENUM_THRESHOLDTYPE;
            fieldIndexes.put("ThresholdType", index++);

            // Setter slots are numbered separately from getter slots, so the same field can sit at
            // different positions. For example, Code is getter index 3 but setter index 2. Lookups
            // go through the name maps, so keep each name paired with its own index.
            index = 0;
            // ObjectId has a setter for generic field interaction, but it is also listed in
            // nonWritableFields, so it is not writable at the class level.
            setters[index] = CLASS.getMethod("setObjectId", objectIdType);
            setterTypes[index] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", index++);
            
            setters[index] = CLASS.getMethod("setRiskThresholdObjectId", objectIdType);
            setterTypes[index] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("RiskThresholdObjectId", index++);
            
            setters[index] = CLASS.getMethod("setCode", stringType);
            setterTypes[index] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Code", index++);
            
            setters[index] = CLASS.getMethod("setName", stringType);
            setterTypes[index] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Name", index++);
            
            // Color, Level and ToleranceRange share intType and type code 9. Each
            // setter's parameter array has to match the signature declared on RiskThresholdLevel,
            // or getMethod fails.
            setters[index] = CLASS.getMethod("setColor", intType);
            setterTypes[index] = FieldTypes.TYPE_INT;
            writableFieldIndexes.put("Color", index++);
            
            setters[index] = CLASS.getMethod("setLevel", intType);
            setterTypes[index] = FieldTypes.TYPE_INT;
            writableFieldIndexes.put("Level", index++);
            
            setters[index] = CLASS.getMethod("setRange", stringType);
            setterTypes[index] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Range", index++);
            
            setters[index] = CLASS.getMethod("setCostRange", costType);
            setterTypes[index] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("CostRange", index++);
            
            setters[index] = CLASS.getMethod("setScheduleRange", durationType);
            setterTypes[index] = FieldTypes.TYPE_DURATION;
            writableFieldIndexes.put("ScheduleRange", index++);
            
            setters[index] = CLASS.getMethod("setToleranceRange", intType);
            setterTypes[index] = FieldTypes.TYPE_INT;
            writableFieldIndexes.put("ToleranceRange", index++);
            
            setters[index] = CLASS.getMethod("setProbabilityRange", percentType);
            setterTypes[index] = FieldTypes.TYPE_PERCENT;
            writableFieldIndexes.put("ProbabilityRange", index++);
        }
        catch (NoSuchMethodException ex)
        {
            // Generate a BusinessObjectException
            throw new BusinessObjectException(
                "Unable to initialize RiskThresholdLevelHelper object", ex);
        }

        // The core fields are Name, RiskThresholdObjectId, Code, ObjectId and Color. Each must
        // also be registered as a getter above.
        nonNullableFields.add("Name");
        nonNullableFields.add("RiskThresholdObjectId");
        nonNullableFields.add("Code");
        nonNullableFields.add("ObjectId");
        nonNullableFields.add("Color");

        // Construct the field name maps.
        loadVarCharLengths();
    }

    /**
     * This method returns an array of fields, as a substitute for a constant
     * declaration associated with a parent class, which lists those fields
     * required to perform creates on related <code>BusinessObject</code>.
     * For example. required create fields would be Actvitiy ID and Name for
     * creating a collection of Resource Assignments on an Activity.
     *
     * @return an array of field names associated with required create fields.
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        // The field-list accessors all delegate to static lists on RiskThresholdLevel, so the
        // helper and the object share a single source of field names.
        return RiskThresholdLevel.getRequiredCreateFields();
    }

    /**
     * This method returns an array of fields, as a substitute for a constant
     * declaration associated with a parent class, which lists those fields
     * which can be used as a parameter on load methods for all referenceable
     * <code>BusinessObject</code>. For example, Activity ID can be used as a
     * parameter on both Activity and Activity Note to perform a load.
     *
     * @return an array of field names which represent all the fields that can
     * be used as a parameter to load these set of related
     * <code>BusinessObject</code>.
     */
    @Override
    public String[] getAllFields()
    {
        return RiskThresholdLevel.getAllFields();
    }

    /**
     * This method returns an array of fields, as a substitute for a constant
     * declaration associated with a parent class, which lists those fields
     * which can only be used as a filter on load methods.
     *
     * @return an array of field names which represent all the fields that can
     * only be used as a filter on load methods.
     */
    @Override
    public String[] getFilterableFields()
    {
        return RiskThresholdLevel.getFilterableFields();
    }

    /**
     * This method returns an array of fields, as a substitute for a constant
     * declaration associated with a parent class, which lists those fields
     * which are modifiable by the end user.
     *
     * @return an array of field names which represent all the fields that are
     * writable by the end user.
     */
    @Override
    public String[] getWritableFields()
    {
        return RiskThresholdLevel.getWritableFields();
    }

    /**
     * This method returns an array of fields, as a substitute for a constant
     * declaration associated with a parent class, which lists those fields
     * which will be populated unless otherwise specified on calls to the
     * client API.
     *
     * @return an array of field names which will be populated unless otherwise
     * specified on calls to the client API.
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return RiskThresholdLevel.getInternalDefaultLoadFields();
    }

    /**
     * This method returns an array of fields, as a substitute for a constant
     * declaration associated with a parent class, which lists the minimum
     * set of fields required for defining XML export content to the client API.
     *
     * @return an array of field names for the minimum XML export content.
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return RiskThresholdLevel.getMinimumXMLExportFields();
    }

    /**
     * This method returns an array of fields, as a substitute for a constant
     * declaration associated with a parent class, which lists the main fields.
     *
     * @return an array of all field names.
     */
    @Override
    public String[] getMainFields()
    {
    	// This returns the same array as getAllFields, so main fields and all fields are identical
    	// for this type.
    	return RiskThresholdLevel.getAllFields();
    }

    /**
     * This method returns the Business object defintion
     * associated with this Helper
     *
     * @return The Business object defintion associated with this Helper
     */
    @Override
    protected BusinessObjectDef loadBODef()
    {
        // Every load and the parent-based loads in this helper pass this same definition. Changing
        // it changes which server object all of them address.
        return RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF;
    }


    /**
     * This method generates a <code>RiskThresholdLevel</code> object.
     *
     * @param  session   remote session object
     *
     * @return a new <code>RiskThresholdLevel</code> object
     */
    @Override
    public RiskThresholdLevel newBusinessObject(Session session)
    {
        return new RiskThresholdLevel(session);
    }

    /**
     * This method generates a <code>RiskThresholdLevel</code> object.
     *
     * @param  session   remote session object
     * @param objectId  the id of the object to be created
     *
     * @return a new <code>RiskThresholdLevel</code> object
     */
    @Override
    public RiskThresholdLevel newBusinessObject(Session session, ObjectId objectId) throws BusinessObjectException
    {
        return new RiskThresholdLevel(session, objectId);
    }

    /**
     * An implementation method used to populate object properties from a rowset.
     *
     * @param session  the remote session object
     * @param rowSet   the rowset holding the data
     * @param iRow     the row index within the rowset
     *
     * @return  a new object, or <code>null</code> if the rowset is null or empty
     */
    @Override
    protected RiskThresholdLevel createFromRowSet(Session session, PrmRowSet rowSet, int iRow)
            throws BusinessObjectException
    {
        try
        {
            // A null or empty rowset yields null instead of an exception, so callers must handle a
            // null result. iRow itself is not range-checked here.
            if (rowSet == null || rowSet.size() == 0)
                return null;
        
            return new RiskThresholdLevel(session, rowSet, iRow);
        }
        catch (Exception ex)
        {
            // Any failure while building the object from the row is rethrown as
            // BusinessObjectException, keeping the original message and cause.
            throw new BusinessObjectException (ex.getMessage(), ex);
        }
    }

    /**
     * This method returns an array of <code>RiskThresholdLevel</code> objects.
     *
     * @param  length   number of objects in array
     *
     * @return a new array of <code>RiskThresholdLevel</code> objects
     */
    @Override
    public RiskThresholdLevel[] createBusinessObjectArray(int length)
    {
        // A negative length throws NegativeArraySizeException. A length of zero gives an empty
        // array.
        return new RiskThresholdLevel[length];
    }
    
    /**
     * Retrieve instances of the risk threshold levels from the server on the basis of
     * parameterized filter and sort options.
     *  
     * @param   session         the remote session object.
	 * @param   fields          the fields to be populated in the new objects.
	 * @param   whereClause     the where clause with the constraints on the
	 *                          fields.
	 * @param   orderByClause   the order by clause with the sort order.
     * @param   opt             the request options
     * @param   txID            the remote transaction id
     * @return                  A handle to the objects returned.
     */
    @Override
    public BOIterator<RiskThresholdLevel> load(
            Session session,
            String[] fields,
           	String whereClause,
           	String orderByClause,
            PRequestOptions opt, RemoteTXId txID
            )
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The default load fields and the full field set come from RiskThresholdLevel, so loads
        // stay consistent with the field lists returned by the getters above.
        return BOHelperBase.loadIterator (
            session, RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF, fields,
            RiskThresholdLevel.getInternalDefaultLoadFields(),
            RiskThresholdLevel.getInternalAllFieldsSet(), whereClause, orderByClause, opt, txID
        );
    }
    
    /**
     * Retrieves risk threshold levels from the server using the ObjectId criteria specified as parameters.
     * Note: All <code>ObjectId</code>s in the array should be for <code>RiskThresholdLevel</code> objects.
     * @param session the remote session object.
     * @param fields An array of strings indicating fields to be loaded.
     * @param objectIds               An array of <code>ObjectId</code>s
     *                               identifying the objects to be returned.
     * @param opt the request options
     * @param txID the remote transaction id
     * @return A handle to the objects returned.
     */
    @Override
    public BOIterator<RiskThresholdLevel> load(
            Session session,
            String[] fields,
            ObjectId[] objectIds,
            PRequestOptions opt, RemoteTXId txID
            )
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The ObjectIds are expected to identify RiskThresholdLevel objects. They are loaded
        // against the same definition as the where-clause load.
        return BOHelperBase.loadIterator (
            session, RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF, fields,
            RiskThresholdLevel.getInternalDefaultLoadFields(), RiskThresholdLevel.getInternalAllFieldsSet(),
            objectIds, opt, txID
        );
    }

    /**
     * Create <code>RiskThresholdLevel</code> objects.
     *
     * @param  session    remote session object
     * @param  alObjects  list of objects
     *
     * @return array of <code>ObjectId</code>s assigned to new objects
     */
    @Override
    public ObjectId[] create(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The list is raw, so an element that is not a RiskThresholdLevel fails in toArray with
        // ArrayStoreException before anything is sent. A null list throws NullPointerException. An
        // empty list is passed on as an empty array.
        return RiskThresholdLevel.create(
            session,
            (RiskThresholdLevel[]) alObjects.toArray(new RiskThresholdLevel[alObjects.size()])
        );
    }

    /**
     * Helper method used to create <code>BusinessObject</code>s.
     *
     * @param  session  session handle
     * @param  alObjects  a collection of BusinessObjects
     * @param opt  a <code>PRequestOptions</code> which stores optional async call data
     * @param txID  the remote transaction id
     *
     * @return  object identifiers
     */
    @Override
    protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txID)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Unlike create, this path passes the required create fields and the caller's options and
        // transaction id explicitly.
        return BOHelperBase.createObjects(
            session, getRequiredCreateFields(),
            (RiskThresholdLevel[]) alObjects.toArray(new RiskThresholdLevel[alObjects.size()]),
            opt, txID
        );
    }

    /**
     * Load <code>RiskThresholdLevel</code> objects using a parent object.
     *
     * @param  session      remote session object
     * @param  parent       parent object
     * @param  fields       the fields to retrieve from the database
     * @param  whereClause  the SQL where clause
     * @param  orderBy      the order by clause
     *
     * @return iterator for the children found
     */
    @Override
    public BOIterator<RiskThresholdLevel> load(
            Session session,
            BusinessObject parent,
            String[] fields,
            String whereClause,
            String orderBy
        )
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The four parent branches give different results. With no parent, the load runs
        // enterprise-wide through the session's load manager. RiskImpact and
        // RiskResponseActionImpact each load a single level, wrapped in a DetachedBOIterator, and
        // whereClause and orderBy are not passed on. A RiskThreshold parent applies both clauses.
        // Any other parent type throws.
        if (parent == null)
            return session.getEnterpriseLoadManager().loadRiskThresholdLevels(fields, whereClause, orderBy);
        else if (parent instanceof RiskImpact)
            return new DetachedBOIterator<RiskThresholdLevel>( ((RiskImpact)parent).loadRiskThresholdLevel(fields) );

        else if (parent instanceof RiskResponseActionImpact)
            return new DetachedBOIterator<RiskThresholdLevel>( ((RiskResponseActionImpact)parent).loadRiskThresholdLevel(fields) );

        else if (parent instanceof RiskThreshold)
            return ((RiskThreshold)parent).loadRiskThresholdLevels(fields, whereClause, orderBy);

        else throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    /**
     * Load <code>RiskThresholdLevel</code> objects using a parent object.
     *
     * @param  session      remote session object
     * @param  parent       parent object
     * @param  fields       the fields to retrieve from the database
     * @param  whereClause  the SQL where clause
     * @param  orderBy      the order by clause
     * @param opt  a <code>PRequestOptions</code> which stores optional async call data
     * @param txID  the remote transaction id
     *
     * @return iterator for the children found
     */
    @Override
    public BOIterator<RiskThresholdLevel> load(
            Session session,
            BusinessObject parent,
            String[] fields,
            String whereClause,
            String orderBy,
            PRequestOptions opt, RemoteTXId txID
            )
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Unlike the overload without options, a null parent here calls loadByWhereClause directly
        // instead of the session's enterprise load manager. This is how the request options and
        // transaction id reach the server.
        if (parent == null)
            return BOHelperBase.loadIterator (
                session, RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF, fields,
                RiskThresholdLevel.getInternalDefaultLoadFields(), RiskThresholdLevel.getInternalAllFieldsSet(),
                whereClause, orderBy, opt, txID
            );
        else if (parent instanceof RiskImpact) {
            // The two arrays are positional pairs. The parent's RiskThresholdLevelObjectId is
            // matched against this object's ObjectId, so at most one level is found per impact.
            return BOHelperBase.loadIterator (
                parent, RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF,
                RiskThresholdLevel.getInternalDefaultLoadFields(),
                fields, whereClause, orderBy,
                new String[] {
                    "RiskThresholdLevelObjectId",
                },
                new String[] {
                    "ObjectId",
                },
                RiskThresholdLevel.getInternalAllFieldsSet(),
                opt, txID
            );
        }

        else if (parent instanceof RiskResponseActionImpact) {
            // This is the same key pairing as for RiskImpact. A response action impact points at
            // one level through its RiskThresholdLevelObjectId.
            return BOHelperBase.loadIterator (
                parent, RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF,
                RiskThresholdLevel.getInternalDefaultLoadFields(),
                fields, whereClause, orderBy,
                new String[] {
                    "RiskThresholdLevelObjectId",
                },
                new String[] {
                    "ObjectId",
                },
                RiskThresholdLevel.getInternalAllFieldsSet(),
                opt, txID
            );
        }

        else if (parent instanceof RiskThreshold) {
            // Here the direction is reversed. The threshold's ObjectId is matched against each
            // level's RiskThresholdObjectId, so all levels under that threshold are returned and
            // the caller's whereClause further narrows them.
            return BOHelperBase.loadIterator (
                parent, RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF,
                RiskThresholdLevel.getInternalDefaultLoadFields(),
                fields, whereClause, orderBy,
                new String[] {
                    "ObjectId",
                },
                new String[] {
                    "RiskThresholdObjectId",
                },
                RiskThresholdLevel.getInternalAllFieldsSet(),
                opt, txID
            );
        }

        else throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    /**
     * Load a collection of risk threshold levels using an array of
     * <code>ObjectId</code>s.
     *
     * @param  session    remote session object
     * @param  fields     an array of field names
     * @param  array      array of <code>ObjectId</code>s
     *
     * @return iterator for accessing the objects
     */
    @Override
    public BOIterator<RiskThresholdLevel> load(Session session, String[] fields, ObjectId[] array)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This delegates to the static load on RiskThresholdLevel, without request options or a
        // transaction id.
        return RiskThresholdLevel.load(
            session,
            fields,
            array
        );
    }


    /**
     * Find a <code>RiskThresholdLevel</code> object.
     *
     * @param session    remote session object
     * @param fields     an array of field names
     * @param objectId   the object identifier
     *
     * @return object represented by objectId
     */
    @Override
    public RiskThresholdLevel load(Session session, String[] fields, ObjectId objectId)
        throws ServerException, NetworkException, BusinessObjectException
    {

        // The single-object load likewise delegates to the static RiskThresholdLevel.load.
        return RiskThresholdLevel.load(
            session,
            fields,
            objectId
        );
    }

    /**
     * Persist changes to <code>RiskThresholdLevel</code> objects.
     *
     * @param  session    remote session object
     * @param  alObjects  list of objects
     */
    @Override
    public void update(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This delegates without request options or a transaction id. updateWithOptions is the
        // variant that carries them.
        RiskThresholdLevel.update(
            session,
            (RiskThresholdLevel[]) alObjects.toArray(new RiskThresholdLevel[alObjects.size()])
        );
    }

    /**
     * Helper method used to update <code>BusinessObject</code>s.
     *
     * @param  session    remote session object
     * @param  alObjects  a collection of BusinessObjects
     * @param  opt  a <code>PRequestOptions</code> which stores optional async call data
     * @param  txID  the remote transaction id
     */
    @Override
    protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txID)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOHelperBase.updateObjects(
            session,
            (RiskThresholdLevel[]) alObjects.toArray(new RiskThresholdLevel[alObjects.size()]),
            opt, txID);
    }

    /**
     * Delete <code>RiskThresholdLevel</code> objects.
     *
     * @param  session    remote session object
     * @param  alObjects  list of objects
     */
    @Override
    public void delete(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This delegates to the static delete on RiskThresholdLevel, with no replacement parent
        // and no request options.
        RiskThresholdLevel.delete(
            session,
            (RiskThresholdLevel[]) alObjects.toArray(new RiskThresholdLevel[alObjects.size()])
        );
    }


    /**
     * Deleting <code>RiskThresholdLevel</code> objects with a replacement
     * parent is not supported.
     *
     * @param  session    remote session object
     * @param  alObjects  list of objects
     * @param  replacementParent     replacement parent
     * @throws BusinessObjectException always
     */
    @Override
    public void delete(Session session, List alObjects, ObjectId replacementParent)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This overload always throws, whatever the arguments. The replacement parent is never
        // consulted, and nothing is deleted.
        throw new BusinessObjectException("RiskThresholdLevel objects may not be deleted with a replacement parent.");
    }

    /**
     * Helper method used to delete <code>BusinessObject</code>s
     *
     * @param  session    remote session object
     * @param  alObjects  a collection of BusinessObjects
     * @param  opt  a <code>PRequestOptions</code> which stores optional async call data
     * @param  txID  the remote transaction id
     */
    @Override
    protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txID)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOHelperBase.deleteObjects(
            session,
            (RiskThresholdLevel[]) alObjects.toArray(new RiskThresholdLevel[alObjects.size()]),
            null,
            opt, txID
        );
    }

}
