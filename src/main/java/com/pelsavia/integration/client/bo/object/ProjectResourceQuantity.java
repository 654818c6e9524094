package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The ProjectResourceQuantity BO holds the quantities of a project resource for a week and month start date.
 */
public class ProjectResourceQuantity extends BusinessObject
{
    /**
     * Creates a new unloaded instance of ProjectResourceQuantity.
     *
     * @param session Session to bind this object to.
     */
    public ProjectResourceQuantity( Session session )
    {
        super( session, WbsResourceQtyDef.WBSRESOURCEQTY_DEF );
    }

    /**
     * Creates a new instance of ProjectResourceQuantity for the given ObjectId.
     *
     * @param session Session to bind this object to.
     * @param objId ObjectId of the ProjectResourceQuantity.
     * @throws BusinessObjectException
     */
    public ProjectResourceQuantity( Session session, ObjectId objId )
        throws
            BusinessObjectException
    {
        super( session, WbsResourceQtyDef.WBSRESOURCEQTY_DEF, objId );
    }

    /**
     * Creates a new instance of ProjectResourceQuantity with the given primary key values.
     *
     * This sets only the primary key fields and does not access the database.
     *
     * @param session Session to bind this object to.
     * @param projectResourceObjectId ObjectId of ProjectResource.  This is part of the primary
     *                             key of ProjectResourceQuantity.
     * @param weekStartDate WeekStartDate of the ProjectResourceQuantity.  This is part of the
     *                           primary key of ProjectResourceQuantity.
     * @param monthStartDate MonthStartDate of the ProjectResourceQuantity.  This is part of the
     *                           primary key of ProjectResourceQuantity.
     * @throws BusinessObjectException
     */
    public ProjectResourceQuantity(
            Session session,
            ObjectId projectResourceObjectId,
            java.util.Date weekStartDate,
            java.util.Date monthStartDate )
        throws
            BusinessObjectException
    {
        super( session, WbsResourceQtyDef.WBSRESOURCEQTY_DEF );

        // initKeys receives the key values as a list in primary-key order. No database access
        // happens here, so the object is not checked to exist.
        List<Object> keys = new ArrayList<Object>();
        keys.add(  projectResourceObjectId );
        keys.add(  weekStartDate );
        keys.add(  monthStartDate );
        initKeys( keys );
    }


    /**
     * Creates and initializes an ObjectId of this class.
     *
     * @param projectResourceObjectId ObjectId of ProjectResource.  This is part of the primary
     *                             key of ProjectResourceQuantity.  Parameter may not be null.
     * @param weekStartDate WeekStartDate of the ProjectResourceQuantity.  This is part of the
     *                           primary key of ProjectResourceQuantity.  Parameter may not be null.
     * @param monthStartDate MonthStartDate of the ProjectResourceQuantity.  This is part of the
     *                           primary key of ProjectResourceQuantity.  Parameter may not be null.
     * @return an ObjectId of this class.
     * @throws InvalidValueException
     */
    public static ObjectId createObjectId(
            ObjectId projectResourceObjectId,
            java.util.Date weekStartDate,
            java.util.Date monthStartDate )
        throws
            InvalidValueException
    {
        // The null check runs before getPrimaryKeyValue is called, so a missing argument fails
        // here with an unchecked IllegalArgumentException. A key value the ObjectId rejects is
        // reported differently, as the checked InvalidValueException below.
        if ( projectResourceObjectId == null || weekStartDate == null || monthStartDate == null )
        {
            throw new IllegalArgumentException( "Unable to create ObjectId.  Input parameters may not be null." );
        }

        ObjectId objId;
        try
        {
            Object[] keys = new Object[3];
            // Only the primary key value of the project resource id is stored, so the composite
            // key holds plain values rather than a nested ObjectId. getObjectId unwraps it the
            // same way, so both produce comparable ids.
            keys[0] = projectResourceObjectId.getPrimaryKeyValue();
            keys[1] = weekStartDate;
            keys[2] = monthStartDate;
            objId = new ObjectId( keys );
        }
        catch ( MultipartObjectIdException moide )
        {
            // The original MultipartObjectIdException is kept as the cause, so callers can see
            // which key part was rejected.
            throw new InvalidValueException( "Unable to create ObjectId.  At least one input parameter is not valid.", moide );
        }
        return objId;
    }

    /**
     * Returns an ObjectId of this ProjectResourceQuantity. This does not call the server.
     *
     * @return ObjectId of this ProjectResourceQuantity
     * @throws BusinessObjectException
     */
    @Override
    public ObjectId getObjectId()
        throws
            BusinessObjectException
    {
        ObjectId objId;
        try
        {
            Object[] keys = new Object[3];
            // The key parts must stay in this order (project resource, week start, month start).
            // It matches the keys passed to initKeys in the constructor, the order used by
            // createObjectId, and field slots 0, 1 and 2. If the order changes, an ObjectId built
            // here will not equal one built by createObjectId for the same row.
            keys[0] = getProjectResourceObjectId().getPrimaryKeyValue();
            keys[1] = getWeekStartDate();
            keys[2] = getMonthStartDate();
            objId = new ObjectId( keys );
        }
        catch ( MultipartObjectIdException moide )
        {
            throw new BusinessObjectException( "Unable to get ObjectId.  Field is invalid.", moide );
        }
        return objId;
    }


    /**
     * Creates a ProjectResourceQuantity instance from a row in a result set.
     */
    public ProjectResourceQuantity( Session session, PrmRowSet rowSet, int iIndex )
        throws
            BusinessObjectException
    {
        super( session, WbsResourceQtyDef.WBSRESOURCEQTY_DEF, rowSet, iIndex );
    }



    /**
     * Creates a new ProjectResourceQuantity in the database.
     *
     * @return An ObjectId of the newly created ProjectResourceQuantity.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId create()
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // The required fields are passed as a fresh copy, so the create path cannot change the
        // static list.
        return super.createObject( getRequiredCreateFields() );
    }


    /**
     * Class ProjectResourceQuantity create method.  This creates new ProjectResourceQuantities in the database.
     *
     * @param session Session to associate the new ProjectResourceQuantities with.
     * @param projectresourcequantities An array of ProjectResourceQuantities to be created.
     * @return An array of ObjectIds of the newly created objects.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static ObjectId[] create(
            Session session,
            ProjectResourceQuantity[] projectresourcequantities )
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // The same required-field list applies to every element of the array.
        return BusinessObject.createObjects( session, getRequiredCreateFields(), projectresourcequantities );
    }




    /**
     * Loads a ProjectResourceQuantity from the database.
     *
     * @param session Session to associate the newly loaded ProjectResourceQuantity with.
     * @param fields Array of fields to load.
     * @param objId ObjectId of the ProjectResourceQuantity to load.
     * @return A new loaded ProjectResourceQuantity.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static ProjectResourceQuantity load(
            Session session,
            String[] fields,
            ObjectId objId )
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // The generic loader returns a BusinessObject, and the cast is valid because the
        // WBSRESOURCEQTY definition is passed in.
        return (ProjectResourceQuantity) BusinessObject.loadObject( session, WbsResourceQtyDef.WBSRESOURCEQTY_DEF, getInternalDefaultLoadFields(),  fields, objId, getInternalAllFieldsSet(), null, null );
    }

    /**
     * Loads an Iterator of ProjectResourceQuantities from the database.
     *
     * @param session Session to associate the newly loaded ProjectResourceQuantities with.
     * @param fields Array of fields to load.
     * @param objIds An array of ObjectIds corresponding to the ProjectResourceQuantities to load.
     * @return A newly loaded Iterator of ProjectResourceQuantities.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static BOIterator<ProjectResourceQuantity> load(
            Session session,
            String[] fields,
            ObjectId[] objIds )
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Objects come back as an iterator rather than an array, in whatever form the loader
        // produces them.
        return BusinessObject.loadObjects( session, WbsResourceQtyDef.WBSRESOURCEQTY_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null );
    }

    /**
     * Updates this ProjectResourceQuantity in the database.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    public void update()
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        super.update();
    }


    /**
     * Updates ProjectResourceQuantities in the database.
     *
     * @param session Session to use for the update.
     * @param projectresourcequantities An array of ProjectResourceQuantities to update.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static void update(
            Session session,
            ProjectResourceQuantity[] projectresourcequantities)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        BusinessObject.updateObjects( session, projectresourcequantities );
    }


    /**
     * Deletes this ProjectResourceQuantity from the database.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    public void delete()
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        super.delete();
    }


    /**
     * Deletes ProjectResourceQuantities from the database.
     *
     * @param session Session to use for the deletion.
     * @param projectresourcequantities An array of ProjectResourceQuantities to delete.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static void delete(
            Session session,
            ProjectResourceQuantity[] projectresourcequantities)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // The third argument is null, so no extra delete options are applied to the batch.
        BusinessObject.deleteObjects( session, projectresourcequantities, null );
    }

    //*********************************************************************************************
    // Relationship Navigation API
    //*********************************************************************************************



    /**
     * Loads this ProjectResourceQuantity's associated ProjectResource.  May return null.
     *
     * @param fields Array of fields to load.
     * @return The associated ProjectResource or null if no object exists.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ProjectResource loadProjectResource( String[] fields )
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // The join maps this object's ProjectResourceObjectId onto the target's ObjectId. Only the
        // first match is returned, and a null iterator or no match gives null.
        BOIterator<ProjectResource> boi = queryWithAddOns( WbsResourceDef.WBSRESOURCE_DEF, ProjectResource.getInternalDefaultLoadFields(),  fields, null, null,  new String[]{ "ProjectResourceObjectId" }, new String[]{ "ObjectId" }, ProjectResource.getInternalAllFieldsSet(), null, null );
        if ( boi != null && boi.hasNext() )
        {
            return boi.next();
        }
        return null;
    }



    /**
     * Loads this ProjectResourceQuantity's associated Project.  May return null.
     *
     * @param fields Array of fields to load.
     * @return The associated Project or null if no object exists.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public Project loadProject( String[] fields )
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // The join uses this object's ProjectObjectId, which is loaded by default, so navigation
        // does not need an extra field request.
        BOIterator<Project> boi = queryWithAddOns( ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(),  fields, null, null,  new String[]{ "ProjectObjectId" }, new String[]{ "ObjectId" }, Project.getInternalAllFieldsSet(), null, null );
        if ( boi != null && boi.hasNext() )
        {
            return boi.next();
        }
        return null;
    }



    /**
     * Loads this ProjectResourceQuantity's associated WBS.  May return null.
     *
     * @param fields Array of fields to load.
     * @return The associated WBS or null if no object exists.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public WBS loadWBS( String[] fields )
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // The join uses WBSObjectId against the WBS ObjectId. Only the first result is used.
        BOIterator<WBS> boi = queryWithAddOns( WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(),  fields, null, null,  new String[]{ "WBSObjectId" }, new String[]{ "ObjectId" }, WBS.getInternalAllFieldsSet(), null, null );
        if ( boi != null && boi.hasNext() )
        {
            return boi.next();
        }
        return null;
    }



    /**
     * Loads this ProjectResourceQuantity's associated Resource.  May return null.
     *
     * @param fields Array of fields to load.
     * @return The associated Resource or null if no object exists.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public Resource loadResource( String[] fields )
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // The join uses ResourceObjectId against the Resource ObjectId. A missing resource yields
        // null, not an exception.
        BOIterator<Resource> boi = queryWithAddOns( ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(),  fields, null, null,  new String[]{ "ResourceObjectId" }, new String[]{ "ObjectId" }, Resource.getInternalAllFieldsSet(), null, null );
        if ( boi != null && boi.hasNext() )
        {
            return boi.next();
        }
        return null;
    }


    //*********************************************************************************************
    // Field accessors
    //*********************************************************************************************

    /**
     * This is a part of the primary key for ProjectResourceQuantity.
     *
     * @return The ObjectId of the associated ProjectResource.
     * @throws BusinessObjectException
     */
    public ObjectId getProjectResourceObjectId()
        throws
            BusinessObjectException
    {
        // Slot 0 is the same slot that setProjectResourceObjectId writes and that the key
        // constructor fills first.
        return getObjectId4(0);
    }

    /**
     * This is a part of the primary key for ProjectResourceQuantity.  This may not be set to null.
     *
     * @param o ObjectId to set as the associated ProjectResource.
     * @throws BusinessObjectException
     */
    public void setProjectResourceObjectId( ObjectId o )
        throws
            BusinessObjectException
    {
        // This is a key field, so null is refused rather than stored. A null here would later
        // break getObjectId when it unwraps the id.
        if ( o == null )
        {
            throw new InvalidValueException( "Field \"ProjectResourceObjectId\" in ProjectResourceQuantity may not be set to null." );
        }
        setObjectIdField( 0, o );
    }


    /**
     * The Week Start Date associated with the Quantities.  This is part of the primary key for the ProjectResourceQuantity.
     *
     * @return the value of the field (java.util.Date) or null if not set.
     * @throws BusinessObjectException
     */
    public java.util.Date getWeekStartDate()
        throws
            BusinessObjectException
    {
        return getDate2(1);
    }

    /**
     * The Week Start Date associated with the Quantities.  This is part of the primary key for the ProjectResourceQuantity and may not be set to null.
     *
     * @param d value to set field to (java.util.Date)
     * @throws BusinessObjectException
     */
    public void setWeekStartDate( java.util.Date d )
        throws
            BusinessObjectException
    {
        // The week start is part of the key and must never be cleared.
        if ( d == null )
        {
            throw new InvalidValueException( "Field \"WeekStartDate\" in ProjectResourceQuantity may not be set to null." );
        }
        setDateField( 1, d );
    }


    /**
     * The Month Start Date associated with the Quantities.  This is part of the primary key for the ProjectResourceQuantity.
     *
     * @return the value of the field (java.util.Date) or null if not set.
     * @throws BusinessObjectException
     */
    public java.util.Date getMonthStartDate()
        throws
            BusinessObjectException
    {
        return getDate2(2);
    }

    /**
     * The Month Start Date associated with the Quantities.  This is part of the primary key for the ProjectResourceQuantity and may not be set to null.
     *
     * @param d value to set field to (java.util.Date)
     * @throws BusinessObjectException
     */
    public void setMonthStartDate( java.util.Date d )
        throws
            BusinessObjectException
    {
        // The month start is part of the key and must never be cleared.
        if ( d == null )
        {
            throw new InvalidValueException( "Field \"MonthStartDate\" in ProjectResourceQuantity may not be set to null." );
        }
        setDateField( 2, d );
    }


    /**
     * The quantity.
     *
     * @return the value of the field (Unit) or null if not set.
     * @throws BusinessObjectException
     */
    public Unit getQuantity()
        throws
            BusinessObjectException
    {
        return getUnit(3);
    }

    /**
     * The quantity.  This may not be set to null or to a value less than zero.
     *
     * @param u value to set field to (Unit)
     * @throws BusinessObjectException
     */
    public void setQuantity( Unit u )
        throws
            BusinessObjectException
    {
        if ( u == null )
        {
            throw new InvalidValueException( "Field \"Quantity\" in ProjectResourceQuantity may not be set to null." );
        }
        // Zero is accepted and only negative amounts are rejected. Null is refused above, so
        // Quantity can never be unset through this setter.
        if ( u.doubleValue() < 0.0 )
        {
            throw new InvalidValueException( "Value for field \"Quantity\" in ProjectResourceQuantity may not be set to less than 0." );
        }
        setUnitField( 3, u );
    }


    /**
     * @return The ObjectId of the associated Project.
     * @throws BusinessObjectException
     */
    public ObjectId getProjectObjectId()
        throws
            BusinessObjectException
    {
        return getObjectId4(4);
    }




    /**
     * @return The ObjectId of the associated Resource.
     * @throws BusinessObjectException
     */
    public ObjectId getResourceObjectId()
        throws
            BusinessObjectException
    {
        return getObjectId4(5);
    }




    /**
     * @return The ObjectId of the first associated FinancialPeriod.
     * @throws BusinessObjectException
     */
    public ObjectId getFinancialPeriod1ObjectId()
        throws
            BusinessObjectException
    {
        return getObjectId4(7);
    }




    /**
     * @return The ObjectId of the second associated FinancialPeriod.
     * @throws BusinessObjectException
     */
    public ObjectId getFinancialPeriod2ObjectId()
        throws
            BusinessObjectException
    {
        return getObjectId4(10);
    }




    /**
     * The quantity associated with the first Financial Period.
     *
     * @return the value of the field (Unit) or null if not set.
     * @throws BusinessObjectException
     */
    public Unit getFinancialPeriod1Quantity()
        throws
            BusinessObjectException
    {
        return getUnit(12);
    }

    /**
     * The quantity associated with the first Financial Period.  Values less than zero are not allowed.
     *
     * @param u value to set field to (Unit) or null to unset field
     * @throws BusinessObjectException
     */
    public void setFinancialPeriod1Quantity( Unit u )
        throws
            BusinessObjectException
    {
        // Unlike Quantity, null is allowed here and unsets the field. Only a non-null negative
        // value is rejected, and zero is accepted.
        if ( u != null && u.doubleValue() < 0.0 )
        {
            throw new InvalidValueException( "Value for field \"FinancialPeriod1Quantity\" in ProjectResourceQuantity may not be set to less than 0." );
        }
        setUnitField( 12, u );
    }


    /**
     * The quantity associated with the second Financial Period.
     *
     * @return the value of the field (Unit) or null if not set.
     * @throws BusinessObjectException
     */
    public Unit getFinancialPeriod2Quantity()
        throws
            BusinessObjectException
    {
        return getUnit(13);
    }

    /**
     * The quantity associated with the second Financial Period.  Values less than zero are not allowed.
     *
     * @param u value to set field to (Unit) or null to unset field
     * @throws BusinessObjectException
     */
    public void setFinancialPeriod2Quantity( Unit u )
        throws
            BusinessObjectException
    {
        // The same rule as for the first financial period applies: null unsets the field, and
        // negative values are rejected.
        if ( u != null && u.doubleValue() < 0.0 )
        {
            throw new InvalidValueException( "Value for field \"FinancialPeriod2Quantity\" in ProjectResourceQuantity may not be set to less than 0." );
        }
        setUnitField( 13, u );
    }


    /**
     * @return The ObjectId of the associated Role.
     * @throws BusinessObjectException
     */
    public ObjectId getRoleObjectId()
        throws
            BusinessObjectException
    {
        return getObjectId4(14);
    }



    /**
     * @return the value of the field (boolean)
     * @throws BusinessObjectException
     */
    public boolean getCommittedFlag()
        throws
            BusinessObjectException
    {
        return getBoolean2( 16 );
    }



    /**
     * @return The ObjectId of the associated WBS.
     * @throws BusinessObjectException
     */
    public ObjectId getWBSObjectId()
        throws
            BusinessObjectException
    {
        return getObjectId4(17);
    }



    /**
     * @return the value of the field (boolean) or false if not set
     * @throws BusinessObjectException
     */
    public boolean getIsBaseline()
        throws
            BusinessObjectException
    {
        // A yes/no value that is not set reads as false, so callers cannot tell an unset flag from
        // an explicit "no".
        Boolean b = getYesNo(18).getBoolean();
        if ( b == null )
            return false;
        return b.booleanValue();
    }



    /**
     * Date this object was created.
     *
     * @return the value of the field (java.util.Date) or null if not set.
     * @throws BusinessObjectException
     */
    public java.util.Date getCreateDate()
        throws
            BusinessObjectException
    {
        return getDate2(20);
    }


    /**
     * Date this object was updated.
     *
     * @return the value of the field (java.util.Date) or null if not set.
     * @throws BusinessObjectException
     */
    public java.util.Date getLastUpdateDate()
        throws
            BusinessObjectException
    {
        return getDate2(21);
    }


    /**
     * User who created this object.
     *
     * @return the value of the field (String) or null if not set.
     * @throws BusinessObjectException
     */
    public String getCreateUser()
        throws
            BusinessObjectException
    {
        return getFieldStringValue(22);
    }


    /**
     * User who last updated this object.
     *
     * @return the value of the field (String) or null if not set.
     * @throws BusinessObjectException
     */
    public String getLastUpdateUser()
        throws
            BusinessObjectException
    {
        return getFieldStringValue(23);
    }


    /**
     * Every entry must be set before create. The middle entry lists alternatives separated by '|',
     * so any one of Quantity, FinancialPeriod1Quantity or FinancialPeriod2Quantity is enough. For
     * example, setting only FinancialPeriod2Quantity, the project resource and the week start
     * passes this check. MonthStartDate is not listed here, although it is part of the key.
     */
    private static final String[] requiredCreateFields =
    {
        "ProjectResourceObjectId",
        "Quantity|FinancialPeriod1Quantity|FinancialPeriod2Quantity",
        "WeekStartDate"
    };

    /**
     * Returns a copy of the names of the fields that must be set before creating this object.
     * Alternatives within one entry are separated by '|'.
     *
     * @return the string array
     */
    public static String[] getRequiredCreateFields()
    {
        // The getters hand out copies, so a caller editing the returned array cannot change the
        // class-wide list.
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[ iNumFields ];
        System.arraycopy( requiredCreateFields, 0, fields, 0, iNumFields );
        return fields;
    }


    private static final String[] filterableFields =
    {
        "CommittedFlag",
        "CreateDate",
        "CreateUser",
        "FinancialPeriod1ObjectId",
        "FinancialPeriod1Quantity",
        "FinancialPeriod2ObjectId",
        "FinancialPeriod2Quantity",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "MonthStartDate",
        "ProjectObjectId",
        "ProjectResourceObjectId",
        "Quantity",
        "ResourceObjectId",
        "RoleObjectId",
        "WBSObjectId",
        "WeekStartDate"
    };

    /**
     * Returns a copy of the names of the filterable fields.
     *
     * @return the string array
     */
    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        String[] fields = new String[ iNumFields ];
        System.arraycopy( filterableFields, 0, fields, 0, iNumFields );
        return fields;
    }

    /**
     * These fields are loaded on every load call, in addition to whatever fields the caller asks
     * for, so the key and relationship ids are always available for navigation.
     */
    private static final String[] internalDefaultLoadFields =
    {
        "MonthStartDate",
        "ProjectObjectId",
        "ProjectResourceObjectId",
        "ResourceObjectId",
        "RoleObjectId",
        "WBSObjectId",
        "WeekStartDate"
    };
    /**
     * Returns a copy of the names of the fields that are always loaded.
     *
     * @return the string array
     */
    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[ iNumFields ];
        System.arraycopy( internalDefaultLoadFields, 0, fields, 0, iNumFields );
        return fields;
    }

    private static final String[] allFields =
    {
        "CommittedFlag",
        "CreateDate",
        "CreateUser",
        "FinancialPeriod1ObjectId",
        "FinancialPeriod1Quantity",
        "FinancialPeriod2ObjectId",
        "FinancialPeriod2Quantity",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "MonthStartDate",
        "ProjectObjectId",
        "ProjectResourceObjectId",
        "Quantity",
        "ResourceObjectId",
        "RoleObjectId",
        "WBSObjectId",
        "WeekStartDate"
    };

    /**
     * Returns a copy of all of the field names.
     *
     * @return the string array
     */
    public static String[] getAllFields()
    {
        int iNumFields = allFields.length;
        String[] fields = new String[ iNumFields ];
        System.arraycopy( allFields, 0, fields, 0, iNumFields );
        return fields;
    }


    /**
     * This set is filled in the static block below, from allFields. That works only because
     * allFields is declared above that block, since static initializers run in source order.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();
    private static final String[] writableFields;
    private static final String[] defaultXmlExportFields;
    private static final String[] minimumXmlExportFields;
    static
    {
        for ( int i = 0; i < allFields.length; i ++ )
        {
            allFieldsSet.add( allFields[i] );
        }

        // Only these six fields have setters. Every other field in allFields is read-only through
        // this class.
        writableFields = new String[]{
            "FinancialPeriod1Quantity",
            "FinancialPeriod2Quantity",
            "MonthStartDate",
            "ProjectResourceObjectId",
            "Quantity",
            "WeekStartDate"
        };

        defaultXmlExportFields = new String[]{
            "CommittedFlag",
            "CreateDate",
            "CreateUser",
            "FinancialPeriod1ObjectId",
            "FinancialPeriod1Quantity",
            "FinancialPeriod2ObjectId",
            "FinancialPeriod2Quantity",
            "IsBaseline",
            "LastUpdateDate",
            "LastUpdateUser",
            "MonthStartDate",
            "ProjectObjectId",
            "ProjectResourceObjectId",
            "Quantity",
            "ResourceObjectId",
            "RoleObjectId",
            "WBSObjectId",
            "WeekStartDate"
        };

        // This is a subset of the default export list, holding the quantities and the ids of
        // related objects.
        minimumXmlExportFields = new String[]{
            "FinancialPeriod1Quantity",
            "FinancialPeriod2Quantity",
            "ProjectObjectId",
            "ProjectResourceObjectId",
            "Quantity",
            "ResourceObjectId",
            "RoleObjectId",
            "WBSObjectId",
            "WeekStartDate"
        };

    }

    protected static Set<String> getAllFieldsSet()
    {
        // This returns the shared static set itself, not a copy, unlike the array getters. Callers
        // must not modify it, or every later load will see the change.
        return allFieldsSet;
    }

    /**
     * Returns a copy of all of the field names.
     */
    public static String[] getInternalAllFields()
    {
        return ProjectResourceQuantity.getAllFields();
    }

    /**
     * Returns the shared set of all field names.
     */
    public static Set<String> getInternalAllFieldsSet()
    {
        // The same shared set is passed to the load and query calls as the list of field names
        // they accept.
        return ProjectResourceQuantity.getAllFieldsSet();
    }

    /**
     * Returns a copy of the names of the writable fields.
     */
    public static String[] getWritableFields()
    {
        int iNumFields = writableFields.length;
        String[] fields = new String[ iNumFields ];
        System.arraycopy( writableFields, 0, fields, 0, iNumFields );
        return fields;
    }

    /**
     * Returns a copy of the names of the fields exported to XML by default.
     */
    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXmlExportFields.length;
        String[] fields = new String[ iNumFields ];
        System.arraycopy( defaultXmlExportFields, 0, fields, 0, iNumFields );
        return fields;
    }

    /**
     * Returns a copy of the names of the fields always exported to XML.
     */
    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = minimumXmlExportFields.length;
        String[] fields = new String[ iNumFields ];
        System.arraycopy( minimumXmlExportFields, 0, fields, 0, iNumFields );
        return fields;
    }



    /**
     * Returns an XML-formatted representation of the loaded fields of this object.
     *
     * @return the string value of the XML.
     */
    @Override
    public String toString()
    {
        // The platform line separator is used, so the output differs between operating systems.
        String separator = System.getProperty( "line.separator" );
        String spacing = "\t";
        String encoding = "UTF-8";

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter( sw );
        // The exporter is bound to this object's session, and tab indentation is used for
        // readability.
        ObjectXmlExporter projectresourcequantityExporter = new ObjectXmlExporter( session, new XMLFormatter( spacing, separator, encoding ) );

        Set<String> hsFields = new HashSet<String>();
        // Only fields already loaded are exported, so toString never triggers a database read. An
        // object with nothing loaded gives little or no XML.
        String[] fields = getLoadedFieldNames2();
        for ( int i = 0; i < fields.length; i ++ )
        {
            hsFields.add( fields[i] );
        }

        try
        {
            projectresourcequantityExporter.writeObject( pw, this, hsFields );
        }
        catch ( Exception e )
        {
            // Export errors are ignored; whatever was written so far is returned
        }
        // The writer is flushed even after a failed export, so any partial XML already written is
        // still returned.
        pw.flush();
        return sw.toString();
    }
}
