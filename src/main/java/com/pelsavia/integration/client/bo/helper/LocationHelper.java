/*
 * Builds the reflection tables that map each Location field name to its getter, setter and type
 * code, then serves as the Location-specific bridge for generic business-object code. Field lists,
 * the schema definition and new instances come from Location and LocationDef statics. Public
 * create, update, delete and id-based load calls go to Location's own static methods. The internal
 * variants that take request options and a transaction id go to BOHelperBase. Parent-scoped loads
 * pick a branch by the parent's runtime type, and a parent of any other type is rejected.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.LocationDef;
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
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Location;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class LocationHelper extends BOHelperImpl<Location>
    implements InternalBOHelper<Location>
{
    /**
     * Package-private, so only classes in this package can build the helper; all getter and setter
     * tables are filled here, before any lookup by field name can work.
     */
    LocationHelper()
        throws BusinessObjectException
    {
        super("Location", false, false, false);
        // ObjectId is the only key field, matching the single key accepted by
        // newBusinessObject(Session, ObjectId) and the id-based loads.
        keyFields.add("ObjectId");

        pluralName = "Locations";
        defaultParentClassName = "";
        wsdlGroup = "Global";
        apiVersion = "V1";

        // The array sizes must equal the entries filled below: 17 readable fields at getter
        // indexes 0 to 16, and 13 writable fields at setter indexes 0 to 12. Adding a field
        // without growing these arrays throws ArrayIndexOutOfBoundsException during construction.
        fieldIndexes = new HashMap<String, Integer>(17);
        getters   = new Method[17];
        getterTypes = new int[17];
        writableFieldIndexes = new HashMap<String, Integer>(13);
        setters  = new Method[13];
        setterTypes = new int[13];

        // Pairs each related type name with the name of a method that loads it; the four names
        // match the parent types that the load overloads below accept.
        addLoadAssociation("Project", "loadProjects");
        addLoadAssociation("Activity", "loadActivities");
        addLoadAssociation("Resource", "loadResources");
        addLoadAssociation("BaselineProject", "loadBaselineProjects");

        // Reflection tables: accessor method, field type code and index by field name
        Class  objectCls = Location.class;
        // Class.getMethod throws NoSuchMethodException when Location has no public method with the
        // given name and parameter types. A renamed or retyped accessor therefore fails here, at
        // construction, instead of at a later field access.
        try
        {
            // A null parameter-type array is treated by getMethod as an empty one, so this
            // resolves the no-argument getter.
            getters[0] = objectCls.getMethod("getObjectId", null);
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", 0);
            getters[1] = objectCls.getMethod("getName", null);
            getterTypes[1] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", 1);
            getters[2] = objectCls.getMethod("getAddressLine1", null);
            getterTypes[2] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("AddressLine1", 2);
            getters[3] = objectCls.getMethod("getAddressLine2", null);
            getterTypes[3] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("AddressLine2", 3);
            getters[4] = objectCls.getMethod("getCity", null);
            getterTypes[4] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("City", 4);
            getters[5] = objectCls.getMethod("getMunicipality", null);
            getterTypes[5] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Municipality", 5);
            getters[6] = objectCls.getMethod("getState", null);
            getterTypes[6] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("State", 6);
            getters[7] = objectCls.getMethod("getStateCode", null);
            getterTypes[7] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("StateCode", 7);
            getters[8] = objectCls.getMethod("getCountry", null);
            getterTypes[8] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Country", 8);
            getters[9] = objectCls.getMethod("getCountryCode", null);
            getterTypes[9] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CountryCode", 9);
            getters[10] = objectCls.getMethod("getPostalCode", null);
            getterTypes[10] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("PostalCode", 10);
            // Longitude and Latitude are the only fields typed TYPE_DOUBLE; their setters below
            // take doubleType rather than stringType.
            getters[11] = objectCls.getMethod("getLongitude", null);
            getterTypes[11] = FieldTypes.TYPE_DOUBLE;
            fieldIndexes.put("Longitude", 11);
            getters[12] = objectCls.getMethod("getLatitude", null);
            getterTypes[12] = FieldTypes.TYPE_DOUBLE;
            fieldIndexes.put("Latitude", 12);
            // Indexes 13 to 16 hold the create and update date and user fields. They get getters
            // but no setters and no entry in writableFieldIndexes, so a name lookup for writing
            // finds nothing for them.
            getters[13] = objectCls.getMethod("getCreateDate", null);
            getterTypes[13] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", 13);
            getters[14] = objectCls.getMethod("getLastUpdateDate", null);
            getterTypes[14] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", 14);
            getters[15] = objectCls.getMethod("getCreateUser", null);
            getterTypes[15] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", 15);
            getters[16] = objectCls.getMethod("getLastUpdateUser", null);
            getterTypes[16] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", 16);
            // Setter indexes mirror getter indexes 0 to 12, so a writable field has the same
            // number in fieldIndexes and writableFieldIndexes. The objectIdType, stringType and
            // doubleType parameter arrays come from the base class.
            setters[0] = objectCls.getMethod("setObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", 0);
            setters[1] = objectCls.getMethod("setName", stringType);
            setterTypes[1] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Name", 1);
            setters[2] = objectCls.getMethod("setAddressLine1", stringType);
            setterTypes[2] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("AddressLine1", 2);
            setters[3] = objectCls.getMethod("setAddressLine2", stringType);
            setterTypes[3] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("AddressLine2", 3);
            setters[4] = objectCls.getMethod("setCity", stringType);
            setterTypes[4] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("City", 4);
            setters[5] = objectCls.getMethod("setMunicipality", stringType);
            setterTypes[5] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Municipality", 5);
            setters[6] = objectCls.getMethod("setState", stringType);
            setterTypes[6] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("State", 6);
            setters[7] = objectCls.getMethod("setStateCode", stringType);
            setterTypes[7] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("StateCode", 7);
            setters[8] = objectCls.getMethod("setCountry", stringType);
            setterTypes[8] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Country", 8);
            setters[9] = objectCls.getMethod("setCountryCode", stringType);
            setterTypes[9] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("CountryCode", 9);
            setters[10] = objectCls.getMethod("setPostalCode", stringType);
            setterTypes[10] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("PostalCode", 10);
            setters[11] = objectCls.getMethod("setLongitude", doubleType);
            setterTypes[11] = FieldTypes.TYPE_DOUBLE;
            writableFieldIndexes.put("Longitude", 11);
            setters[12] = objectCls.getMethod("setLatitude", doubleType);
            setterTypes[12] = FieldTypes.TYPE_DOUBLE;
            writableFieldIndexes.put("Latitude", 12);

        }
        catch(NoSuchMethodException nsme)
        {
            // Wraps the reflection failure and keeps it as the cause, so callers only handle
            // BusinessObjectException.
            throw new BusinessObjectException(
                "Unable to initialize LocationHelper object", nsme);
        }

        // Reached only when every accessor above resolved, because a failed lookup throws first.
        loadVarCharLengths();
    }

    @Override
    public String[] getRequiredCreateFields()
    {
        return Location.getRequiredCreateFields();
    }

    @Override
    public String[] getAllFields()
    {
        return Location.getAllFields();
    }

    @Override
    public String[] getFilterableFields()
    {
        return Location.getFilterableFields();
    }

    @Override
    public String[] getWritableFields()
    {
        return Location.getWritableFields();
    }

    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return Location.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields()
    {
        return Location.getMinimumXMLExportFields();
    }

    /**
     * Returns the same array as getAllFields, so every field counts as a main field.
     */
    @Override
    public String[] getMainFields()
    {
        return Location.getAllFields();
    }

    @Override
    protected BusinessObjectDef loadBODef()
    {
        return LocationDef.LOCATION_DEF;
    }

    @Override
    public Location newBusinessObject(Session session)
    {
        return new Location(session);
    }

    @Override
    public Location newBusinessObject(Session session, ObjectId objectId)
        throws BusinessObjectException
    {
        return new Location(session, objectId);
    }

    /**
     * A null or empty row set yields null rather than an exception. Any exception thrown by the
     * Location row-set constructor, for example on a bad iIndex, is rethrown as a
     * BusinessObjectException with the same message and cause.
     */
    protected Location createLocationFromRowSet(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        try
        {
            if(rowSet == null || rowSet.size() == 0)
            {
                return null;
            } else
            {
                return new Location(session, rowSet, iIndex);
            }
        }
        catch(Exception e)
        {
            throw new BusinessObjectException(e.getMessage(), e);
        }
    }

    /**
     * Supplies a correctly typed array for the generic code, which cannot create a Location[]
     * itself.
     */
    @Override
    public Location[] createBusinessObjectArray(int iSize)
    {
        return new Location[iSize];
    }

    /**
     * Passes the requested fields along with Location's default-load list and full field set, so
     * BOHelperBase has both to work from when building the query.
     */
    @Override
    public BOIterator<Location> load(Session session, String fields[], String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIterator(session, LocationDef.LOCATION_DEF, fields, Location.getInternalDefaultLoadFields(), Location.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
    }

    @Override
    public BOIterator<Location> load(Session session, String fields[], ObjectId objIds[], PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIterator(session, LocationDef.LOCATION_DEF, fields, Location.getInternalDefaultLoadFields(), Location.getInternalAllFieldsSet(), objIds, options, txId);
    }

    /**
     * toArray(new Location[size]) copies the untyped list into a Location array. It throws
     * ArrayStoreException if any element is not a Location. The public path goes through
     * Location.create.
     */
    @Override
    public ObjectId[] create(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return Location.create(session, (Location[])alObjects.toArray(new Location[alObjects.size()]));
    }

    /**
     * The internal path passes the required-create field list, so BOHelperBase receives the fields
     * a new Location must carry, along with the caller's options and transaction.
     */
    @Override
    protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.createObjects(session, getRequiredCreateFields(), (Location[])alObjects.toArray(new Location[alObjects.size()]), opt, txId);
    }

    /**
     * A null parent loads Locations across the whole enterprise through the session's load
     * manager, using the filter and order. For the four accepted parents, the parent's own
     * loadLocation result is wrapped in a DetachedBOIterator, and sWhereClause and sOrderBy are
     * not used. BaselineProject is tested before Project, so a parent matching both takes the
     * BaselineProject branch.
     */
    @Override
    public BOIterator<Location> load(Session session, BusinessObject boParent, String fields[], String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if(boParent == null)
        {
            return session.getEnterpriseLoadManager().loadLocations(fields, sWhereClause, sOrderBy);
        } else
        if(boParent instanceof Resource)
        {
            return new DetachedBOIterator<Location>(((Resource)boParent).loadLocation(fields));
        } else
        if(boParent instanceof Activity)
        {
            return new DetachedBOIterator<Location>(((Activity)boParent).loadLocation(fields));
        } else
        if(boParent instanceof BaselineProject)
        {
            return new DetachedBOIterator<Location>(((BaselineProject)boParent).loadLocation(fields));
        } else
        if(boParent instanceof Project)
        {
            return new DetachedBOIterator<Location>(((Project)boParent).loadLocation(fields));
        } else
        {
            throw new BusinessObjectException("Invalid parent for this type of business object.");
        }
    }

    /**
     * Each parent branch makes the same call, linking the parent's LocationObjectId field to
     * Location's ObjectId. For example, a Resource whose LocationObjectId holds some id loads the
     * Location with that ObjectId. In this overload the default-load list comes before the
     * requested fields, the reverse of the null-parent call.
     */
    @Override
    public BOIterator<Location> load(Session session, BusinessObject boParent, String fields[], String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if(boParent == null)
        {
            return BOHelperBase.loadIterator(session, LocationDef.LOCATION_DEF, fields, Location.getInternalDefaultLoadFields(), Location.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
        }
        if(boParent instanceof Resource)
        {
            return BOHelperBase.loadIterator(boParent, LocationDef.LOCATION_DEF, Location.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] {
                "LocationObjectId"
            }, new String[] {
                "ObjectId"
            }, Location.getInternalAllFieldsSet(), options, txId);
        }
        if(boParent instanceof Activity)
        {
            return BOHelperBase.loadIterator(boParent, LocationDef.LOCATION_DEF, Location.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] {
                "LocationObjectId"
            }, new String[] {
                "ObjectId"
            }, Location.getInternalAllFieldsSet(), options, txId);
        }
        if(boParent instanceof BaselineProject)
        {
            return BOHelperBase.loadIterator(boParent, LocationDef.LOCATION_DEF, Location.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] {
                "LocationObjectId"
            }, new String[] {
                "ObjectId"
            }, Location.getInternalAllFieldsSet(), options, txId);
        }
        if(boParent instanceof Project)
        {
            return BOHelperBase.loadIterator(boParent, LocationDef.LOCATION_DEF, Location.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] {
                "LocationObjectId"
            }, new String[] {
                "ObjectId"
            }, Location.getInternalAllFieldsSet(), options, txId);
        } else
        {
            // Reached for any non-null parent that is not a Resource, Activity, BaselineProject or
            // Project.
            throw new BusinessObjectException("Invalid parent for this type of business object.");
        }
    }

    /**
     * Both id-based overloads without options delegate to Location's static load methods instead
     * of BOHelperBase.
     */
    @Override
    public BOIterator<Location> load(Session session, String fields[], ObjectId objIds[])
        throws ServerException, NetworkException, BusinessObjectException
    {
        return Location.load(session, fields, objIds);
    }

    @Override
    public Location load(Session session, String fields[], ObjectId objectId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return Location.load(session, fields, objectId);
    }

    /**
     * Same list-to-array conversion and ArrayStoreException risk as create; the public update goes
     * through Location.update.
     */
    @Override
    public void update(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        Location.update(session, (Location[])alObjects.toArray(new Location[alObjects.size()]));
    }

    /**
     * Internal update that carries the caller's request options and transaction id through to
     * BOHelperBase.
     */
    @Override
    protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOHelperBase.updateObjects(session, (Location[])alObjects.toArray(new Location[alObjects.size()]), opt, txId);
    }

    @Override
    public void delete(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        Location.delete(session, (Location[])alObjects.toArray(new Location[alObjects.size()]));
    }

    /**
     * Always throws, whatever the list or replacement id, so deleting Locations with a replacement
     * parent is never possible.
     */
    @Override
    public void delete(Session session, List alObjects, ObjectId replacementParent)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("Location objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes null where a replacement parent would go, consistent with the overload above that
        // rejects one.
        BOHelperBase.deleteObjects(session, (Location[])alObjects.toArray(new Location[alObjects.size()]), null, opt, txId);
    }

    /**
     * Delegates to the Location-specific factory, so the base class gets the same null-on-empty
     * behaviour and exception wrapping.
     */
    @Override
    protected Location createFromRowSet(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        return createLocationFromRowSet(session, rowSet, iIndex);
    }
}
