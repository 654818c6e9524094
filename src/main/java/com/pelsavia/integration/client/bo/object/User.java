package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.GlobalProfileDef;
import com.pelsavia.bo.schema.def.InitiationDef;
import com.pelsavia.bo.schema.def.PrmCurrencyDef;
import com.pelsavia.bo.schema.def.ProjectCodeUserDef;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourcePortfolioDef;
import com.pelsavia.bo.schema.def.ResourceSecurityDef;
import com.pelsavia.bo.schema.def.RolePortfolioDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.def.UserEngineDef;
import com.pelsavia.bo.schema.def.UserObsDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.extensions.BaselineSettingsObject;
import com.pelsavia.integration.client.bo.enm.AssignmentStaffingPreference;
import com.pelsavia.integration.client.bo.enm.DurationType;
import com.pelsavia.integration.client.bo.enm.EmailType;
import com.pelsavia.integration.client.bo.enm.RateSourcePreference;
import com.pelsavia.integration.client.bo.enm.RoleLimitDisplayOption;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UserExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The security sign-on being used for a connection to the application. Used to authenticate a user and check their access privileges.
 * <p>
 * Fields that can be set when updating the object: AllResourceAccessFlag, AssignmentStaffingPreference, CurrencyObjectId, 
 * EmailAddress, EmailProtocol, EnableUserToModifyViewSettingsFlag, FinancialPeriodEndObjectId, FinancialPeriodStartObjectId, 
 * GUID, GlobalProfileObjectId, MailServerLoginName, Name, NewProjectDurationType, ObjectId, OfficePhone, OutgoingMailServer, 
 * PersonalName, RateSourcePreference, ReportingFlag, ResourceRequests, RespectActivityDurationType, RoleLimitDisplayOption, 
 * UserInterfaceViewObjectId.
 *  </p>
 * <p>
 * Fields that can be retrieved when loading the object: AllResourceAccessFlag, AssignmentStaffingPreference, CreateDate, 
 * CreateUser, CurrencyId, CurrencyName, CurrencyObjectId, EmailAddress, EmailProtocol, EnableUserToModifyViewSettingsFlag, 
 * FinancialPeriodEndObjectId, FinancialPeriodStartObjectId, GUID, GlobalProfileObjectId, LastUpdateDate, LastUpdateUser, 
 * MailServerLoginName, Name, NewProjectDurationType, ObjectId, OfficePhone, OutgoingMailServer, PersonalName, PrimaryBaselines, 
 * RateSourcePreference, ReportingFlag, ResourceRequests, RespectActivityDurationType, RoleLimitDisplayOption, SecondaryBaselines, 
 * TertiaryBaselines, UserInterfaceViewObjectId.
 *  </p>
 */
public class User extends BaselineSettingsObject
{
    ///////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////

    /** 
     * Constructor.
     * 
     * @param session Session that this object belongs to. 
     */
    public User(Session session)
    {
        // No ObjectId is supplied, so this object has none until create() returns one from the
        // server.
        super(session, UserDef.USER_DEF);
    }

    /**
     * Constructor.
     * 
     * @param session Session that this object belongs to. 
     * @param objId ObjectId of this object. 
     * 
     * @throws BusinessObjectException if the object cannot be initialized.
     */
    public User(Session session, ObjectId objId)
        throws BusinessObjectException
    {
        super(session, UserDef.USER_DEF, objId);
    }

    /**
     * Constructor.
     *  
     * @param session The session that this object belongs to. 
     * @param rowSet The row set to read attributes from. 
     * @param iIndex The index of the row to read attributes from. 
     *  
     * @throws BusinessObjectException if the object cannot be initialized from the row. 
     */
    public User(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        // Attributes are read from row iIndex of rowSet, not fetched from the server.
        super(session, UserDef.USER_DEF, rowSet, iIndex);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Operations - Create, Update, Delete, Load
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Creates the item on the server.
     * <p>
     * All required fields must have been set before calling this method.
     * A list of the required fields can be obtained by calling {@link #getRequiredCreateFields()}.
     * </p>
     *  
     * @return ObjectId of the item that was created.
     * 
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ObjectId create()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // getRequiredCreateFields() currently lists only "Name", so that is the one field checked
        // as set before creation.
        return super.createObject(getRequiredCreateFields());
    }

    /**
     * Creates the items on the server.
     *
     * <p>
     * All required fields must have been set before calling this method.
     * A list of the required fields can be obtained by calling {@link #getRequiredCreateFields()}.
     * </p>
     *
     * @param session Session the items belong to.
     * @param items Array of items to process.
     * @return array ObjectId of the items that were created.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public static ObjectId[] create(Session session, User[] items)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The same required-field list applies to every item in the array.
        return BusinessObject.createObjects(session, getRequiredCreateFields(), items);
    }

    /**
     * Gets a particular item from the server.
     *
     * @param session Session the item belongs to.
     * @param fieldsToLoad Additional fields to load from the server.
     * @param objectId ObjectId of the item to retrieve.
     * @return The requested item.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public static User load(Session session, String[] fieldsToLoad, ObjectId objectId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The four default load fields are passed alongside fieldsToLoad, so a caller may pass
        // only the extra fields it needs.
        return (User)BusinessObject.loadObject(session, UserDef.USER_DEF, getInternalDefaultLoadFields(), fieldsToLoad, objectId, getInternalAllFieldsSet(), null, null);
    }

    /**
     * Retrieves a set of items from the server based on a list of ObjectId's.
     * To be used in cases where the ObjectId's of the items that need to be retrieved are known in advance.
     *
     * @param session Session the items belong to.
     * @param fieldsToLoad Additional fields to load from the server.
     * @param listObjects List of ObjectId's of the items to retrieve.
     *
     * @return iterator to iterate over the returned items.
     *
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public static BOIterator<User> load(Session session, String[] fieldsToLoad, ObjectId[] listObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {

        // This takes the same default and all-fields arguments as the single-object load. Only the
        // id argument differs: an array here, one ObjectId there.
        return BusinessObject.loadObjects(session, UserDef.USER_DEF, getInternalDefaultLoadFields(), fieldsToLoad, listObjects, getInternalAllFieldsSet(), null, null);
    }

    /**
     * Updates the item with the values set locally.
     * 
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    @Override
    public void update()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }

    /**
     * Updates the items with the values set locally.
     * 
     * @param session Session the items belong to.
     * @param items Array of items to process.
     * 
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public static void update(Session session, User[] items)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, items);
    }

    /**
     * Deletes the item on the server.
     * 
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    @Override
    public void delete()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }

    /**
     * Deletes the items on the server.
     *
     * @param session Session the items belong to.
     * @param items Array of items to process.
     *
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public static void delete(Session session, User[] items)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.deleteObjects(session, items, null);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Relationship Operations - Create, Update, Delete, Load
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Creates a new UserOBS on the server.
     * <p>
     * All required fields must have been set before calling this method.
     * A list of the required fields can be obtained by calling {@link UserOBS#getRequiredCreateFields()}.
     * </p>
     * 
     * @param userobs The item to be created.
     * @return ObjectId of the item that was created.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ObjectId createUserOBS(UserOBS userobs)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The two key arrays are paired by position: this user's ObjectId against the new
        // UserOBS's UserObjectId. Keep both arrays the same length and in the same order.
        return createWithAddOns(userobs, UserOBS.getRequiredCreateFields(), 
                new String[] { "ObjectId" }, new String[] { "UserObjectId" });
    }

    /**
     * Creates the  UserOBS's on the server.
     * <p>
     * All required fields must have been set before calling this method.
     * A list of the required fields can be obtained by calling {@link UserOBS#getRequiredCreateFields()}.
     * </p>
     * 
     * @param userobs Array of UserOBS to process.
     * @return ObjectId's of the  UserOBS's that were created.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ObjectId[] createUserOBS(UserOBS[] userobs)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The same key pairing as the single create applies to every element of the array.
        return createObjectsWithAddOns(userobs, UserOBS.getRequiredCreateFields(),
                new String[] { "ObjectId" }, new String[] { "UserObjectId" });
    }

    /**
     * Gets a set of UserOBS's related to this item from the server.
     * Only those objects meeting the specified criteria in the filter will be returned.
     * 
     * @param fieldsToLoad Fields to load from the server.
     * @param filter The filter expression to apply.
     * @param orderBy A list of the fields to order by.
     *  
     * @return the related objects.
     * 
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public BOIterator<UserOBS> loadUserOBS(String[] fieldsToLoad, String filter, String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Only UserOBS rows whose UserObjectId equals this user's ObjectId are considered. The
        // filter narrows that set further, and a null filter leaves it whole.
        return queryWithAddOns(UserObsDef.USEROBS_DEF, UserOBS.getInternalDefaultLoadFields(), fieldsToLoad, filter, orderBy, 
                    new String[] { "ObjectId" }, new String[] { "UserObjectId" }, UserOBS.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Updates the related UserOBS's with the values set locally.
     * 
     * @param userobs Array of UserOBS to process.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void updateUserOBS(UserOBS[] userobs)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Unlike the create and load methods, nothing here ties the items to this user. They are
        // sent as given, with only this object's session, so each item must already carry its own
        // keys.
        BusinessObject.updateObjects(session, userobs);
    }

    /**
     * Deletes the related UserOBS on the server.
     * 
     * @param userobs Array of UserOBS to process.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void deleteUserOBS(UserOBS[] userobs)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // As with updateUserOBS, the items are not checked against this user's ObjectId before
        // deletion.
        BusinessObject.deleteObjects(session, userobs, null);
    }

    /**
     * Creates a new UserLicense on the server.
     * <p>
     * All required fields must have been set before calling this method.
     * A list of the required fields can be obtained by calling {@link UserLicense#getRequiredCreateFields()}.
     * </p>
     * 
     * @param userlicense The item to be created.
     * @return ObjectId of the item that was created.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ObjectId createUserLicense(UserLicense userlicense)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return createWithAddOns(userlicense, UserLicense.getRequiredCreateFields(), 
                new String[] { "ObjectId" }, new String[] { "UserObjectId" });
    }

    /**
     * Creates the  UserLicense's on the server.
     * <p>
     * All required fields must have been set before calling this method.
     * A list of the required fields can be obtained by calling {@link UserLicense#getRequiredCreateFields()}.
     * </p>
     * 
     * @param userlicenses Array of UserLicense to process.
     * @return ObjectId's of the  UserLicense's that were created.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ObjectId[] createUserLicenses(UserLicense[] userlicenses)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return createObjectsWithAddOns(userlicenses, UserLicense.getRequiredCreateFields(),
                new String[] { "ObjectId" }, new String[] { "UserObjectId" });
    }

    /**
     * Gets a set of UserLicense's related to this item from the server.
     * Only those objects meeting the specified criteria in the filter will be returned.
     * 
     * @param fieldsToLoad Fields to load from the server.
     * @param filter The filter expression to apply.
     * @param orderBy A list of the fields to order by.
     *  
     * @return the related objects.
     * 
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public BOIterator<UserLicense> loadUserLicenses(String[] fieldsToLoad, String filter, String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // UserLicense rows are loaded through UserEngineDef, with UserOBS-style keys: this
        // ObjectId against UserObjectId.
        return queryWithAddOns(UserEngineDef.USERENGINE_DEF, UserLicense.getInternalDefaultLoadFields(), fieldsToLoad, filter, orderBy, 
                    new String[] { "ObjectId" }, new String[] { "UserObjectId" }, UserLicense.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Updates the related UserLicense's with the values set locally.
     * 
     * @param userlicenses Array of UserLicense to process.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void updateUserLicenses(UserLicense[] userlicenses)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The items are sent as given. No UserObjectId from this user is applied to them.
        BusinessObject.updateObjects(session, userlicenses);
    }

    /**
     * Deletes the related UserLicense on the server.
     * 
     * @param userlicenses Array of UserLicense to process.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void deleteUserLicenses(UserLicense[] userlicenses)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The items are deleted as given, with no check that they belong to this user.
        BusinessObject.deleteObjects(session, userlicenses, null);
    }

    /**
     * Gets the related Currency from the server.
     * 
     * @param fieldsToLoad Fields to load from the server.
     * 
     * @return Related object, or null if none was found.
     * 
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public Currency loadCurrency(String[] fieldsToLoad)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The key roles are reversed compared with the child relations above: this user's
        // CurrencyObjectId is matched against the Currency's ObjectId. No filter or order is
        // given, so only the first item from the iterator is returned. A null iterator or an empty
        // result gives null.
        BOIterator<Currency> boi = queryWithAddOns(PrmCurrencyDef.PRMCURRENCY_DEF, Currency.getInternalDefaultLoadFields(), fieldsToLoad, null, null, 
            new String[] { "CurrencyObjectId" }, new String[] { "ObjectId" }, Currency.getInternalAllFieldsSet(), null, null);
        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }
        return null;
    }    

    /**
     * Gets the related Resource from the server.
     * 
     * @param fieldsToLoad Fields to load from the server.
     * 
     * @return Related object, or null if none was found.
     * 
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public Resource loadResource(String[] fieldsToLoad)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The Resource's UserObjectId is matched against this user's ObjectId. If several
        // Resources carry this user's ObjectId, only the first from the iterator is returned and
        // the rest are dropped.
        BOIterator<Resource> boi = queryWithAddOns(ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, null, null, 
            new String[] { "ObjectId" }, new String[] { "UserObjectId" }, Resource.getInternalAllFieldsSet(), null, null);
        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }
        return null;
    }    

    /**
     * Gets the related ResourceAccess from the server.
     * 
     * @param fieldsToLoad Fields to load from the server.
     * 
     * @return Related object, or null if none was found.
     * 
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ResourceAccess loadResourceAccess(String[] fieldsToLoad)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // ResourceAccess rows are read through ResourceSecurityDef, keyed on UserObjectId. Only
        // the first row is returned, and null is returned when none match.
        BOIterator<ResourceAccess> boi = queryWithAddOns(ResourceSecurityDef.RESOURCESECURITY_DEF, ResourceAccess.getInternalDefaultLoadFields(), fieldsToLoad, null, null, 
            new String[] { "ObjectId" }, new String[] { "UserObjectId" }, ResourceAccess.getInternalAllFieldsSet(), null, null);
        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }
        return null;
    }    

    /**
     * Gets the related GlobalProfile from the server.
     * 
     * @param fieldsToLoad Fields to load from the server.
     * 
     * @return Related object, or null if none was found.
     * 
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public GlobalProfile loadGlobalProfile(String[] fieldsToLoad)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The keys run as in loadCurrency: this user's GlobalProfileObjectId is matched against
        // the GlobalProfile's ObjectId. Only the first match is returned, and null is returned
        // when there is none.
        BOIterator<GlobalProfile> boi = queryWithAddOns(GlobalProfileDef.GLOBALPROFILE_DEF, GlobalProfile.getInternalDefaultLoadFields(), fieldsToLoad, null, null, 
            new String[] { "GlobalProfileObjectId" }, new String[] { "ObjectId" }, GlobalProfile.getInternalAllFieldsSet(), null, null);
        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }
        return null;
    }    

    /**
     * Creates a new ProjectPortfolio on the server.
     * <p>
     * All required fields must have been set before calling this method.
     * A list of the required fields can be obtained by calling {@link ProjectPortfolio#getRequiredCreateFields()}.
     * </p>
     * 
     * @param projectportfolio The item to be created.
     * @return ObjectId of the item that was created.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ObjectId createProjectPortfolio(ProjectPortfolio projectportfolio)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return createWithAddOns(projectportfolio, ProjectPortfolio.getRequiredCreateFields(), 
                new String[] { "ObjectId" }, new String[] { "UserObjectId" });
    }

    /**
     * Creates the  ProjectPortfolio's on the server.
     * <p>
     * All required fields must have been set before calling this method.
     * A list of the required fields can be obtained by calling {@link ProjectPortfolio#getRequiredCreateFields()}.
     * </p>
     * 
     * @param projectportfolios Array of ProjectPortfolio to process.
     * @return ObjectId's of the  ProjectPortfolio's that were created.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ObjectId[] createProjectPortfolios(ProjectPortfolio[] projectportfolios)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return createObjectsWithAddOns(projectportfolios, ProjectPortfolio.getRequiredCreateFields(),
                new String[] { "ObjectId" }, new String[] { "UserObjectId" });
    }

    /**
     * Gets a set of ProjectPortfolio's related to this item from the server.
     * Only those objects meeting the specified criteria in the filter will be returned.
     * 
     * @param fieldsToLoad Fields to load from the server.
     * @param filter The filter expression to apply.
     * @param orderBy A list of the fields to order by.
     *  
     * @return the related objects.
     * 
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public BOIterator<ProjectPortfolio> loadProjectPortfolios(String[] fieldsToLoad, String filter, String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return queryWithAddOns(ProjectPortfolioDef.PROJECTPORTFOLIO_DEF, ProjectPortfolio.getInternalDefaultLoadFields(), fieldsToLoad, filter, orderBy, 
                    new String[] { "ObjectId" }, new String[] { "UserObjectId" }, ProjectPortfolio.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Updates the related ProjectPortfolio's with the values set locally.
     * 
     * @param projectportfolios Array of ProjectPortfolio to process.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void updateProjectPortfolios(ProjectPortfolio[] projectportfolios)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The items are sent as given, with only this object's session.
        BusinessObject.updateObjects(session, projectportfolios);
    }

    /**
     * Deletes the related ProjectPortfolio on the server.
     * 
     * @param projectportfolios Array of ProjectPortfolio to process.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void deleteProjectPortfolios(ProjectPortfolio[] projectportfolios)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The items are deleted as given, with no check that they belong to this user.
        BusinessObject.deleteObjects(session, projectportfolios, null);
    }

    /**
     * Creates a new ResourceTeam on the server.
     * <p>
     * All required fields must have been set before calling this method.
     * A list of the required fields can be obtained by calling {@link ResourceTeam#getRequiredCreateFields()}.
     * </p>
     * 
     * @param resourceteam The item to be created.
     * @return ObjectId of the item that was created.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ObjectId createResourceTeam(ResourceTeam resourceteam)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return createWithAddOns(resourceteam, ResourceTeam.getRequiredCreateFields(), 
                new String[] { "ObjectId" }, new String[] { "UserObjectId" });
    }

    /**
     * Creates the  ResourceTeam's on the server.
     * <p>
     * All required fields must have been set before calling this method.
     * A list of the required fields can be obtained by calling {@link ResourceTeam#getRequiredCreateFields()}.
     * </p>
     * 
     * @param resourceteams Array of ResourceTeam to process.
     * @return ObjectId's of the  ResourceTeam's that were created.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ObjectId[] createResourceTeams(ResourceTeam[] resourceteams)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return createObjectsWithAddOns(resourceteams, ResourceTeam.getRequiredCreateFields(),
                new String[] { "ObjectId" }, new String[] { "UserObjectId" });
    }

    /**
     * Gets a set of ResourceTeam's related to this item from the server.
     * Only those objects meeting the specified criteria in the filter will be returned.
     * 
     * @param fieldsToLoad Fields to load from the server.
     * @param filter The filter expression to apply.
     * @param orderBy A list of the fields to order by.
     *  
     * @return the related objects.
     * 
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public BOIterator<ResourceTeam> loadResourceTeams(String[] fieldsToLoad, String filter, String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // ResourceTeam rows are loaded through ResourcePortfolioDef, keyed on UserObjectId.
        return queryWithAddOns(ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF, ResourceTeam.getInternalDefaultLoadFields(), fieldsToLoad, filter, orderBy, 
                    new String[] { "ObjectId" }, new String[] { "UserObjectId" }, ResourceTeam.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Updates the related ResourceTeam's with the values set locally.
     * 
     * @param resourceteams Array of ResourceTeam to process.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void updateResourceTeams(ResourceTeam[] resourceteams)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The items are sent as given, with only this object's session.
        BusinessObject.updateObjects(session, resourceteams);
    }

    /**
     * Deletes the related ResourceTeam on the server.
     * 
     * @param resourceteams Array of ResourceTeam to process.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void deleteResourceTeams(ResourceTeam[] resourceteams)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The items are deleted as given, with no check that they belong to this user.
        BusinessObject.deleteObjects(session, resourceteams, null);
    }

    /**
     * Creates a new RoleTeam on the server.
     * <p>
     * All required fields must have been set before calling this method.
     * A list of the required fields can be obtained by calling {@link RoleTeam#getRequiredCreateFields()}.
     * </p>
     * 
     * @param roleteam The item to be created.
     * @return ObjectId of the item that was created.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ObjectId createRoleTeam(RoleTeam roleteam)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return createWithAddOns(roleteam, RoleTeam.getRequiredCreateFields(), 
                new String[] { "ObjectId" }, new String[] { "UserObjectId" });
    }

    /**
     * Creates the  RoleTeam's on the server.
     * <p>
     * All required fields must have been set before calling this method.
     * A list of the required fields can be obtained by calling {@link RoleTeam#getRequiredCreateFields()}.
     * </p>
     * 
     * @param roleteams Array of RoleTeam to process.
     * @return ObjectId's of the  RoleTeam's that were created.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ObjectId[] createRoleTeams(RoleTeam[] roleteams)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return createObjectsWithAddOns(roleteams, RoleTeam.getRequiredCreateFields(),
                new String[] { "ObjectId" }, new String[] { "UserObjectId" });
    }

    /**
     * Gets a set of RoleTeam's related to this item from the server.
     * Only those objects meeting the specified criteria in the filter will be returned.
     * 
     * @param fieldsToLoad Fields to load from the server.
     * @param filter The filter expression to apply.
     * @param orderBy A list of the fields to order by.
     *  
     * @return the related objects.
     * 
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public BOIterator<RoleTeam> loadRoleTeams(String[] fieldsToLoad, String filter, String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // RoleTeam rows are loaded through RolePortfolioDef, keyed on UserObjectId.
        return queryWithAddOns(RolePortfolioDef.ROLEPORTFOLIO_DEF, RoleTeam.getInternalDefaultLoadFields(), fieldsToLoad, filter, orderBy, 
                    new String[] { "ObjectId" }, new String[] { "UserObjectId" }, RoleTeam.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Updates the related RoleTeam's with the values set locally.
     * 
     * @param roleteams Array of RoleTeam to process.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void updateRoleTeams(RoleTeam[] roleteams)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The items are sent as given, with only this object's session.
        BusinessObject.updateObjects(session, roleteams);
    }

    /**
     * Deletes the related RoleTeam on the server.
     * 
     * @param roleteams Array of RoleTeam to process.
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void deleteRoleTeams(RoleTeam[] roleteams)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The items are deleted as given, with no check that they belong to this user.
        BusinessObject.deleteObjects(session, roleteams, null);
    }

    /**
     * Gets a set of Initiation's related to this item from the server.
     * Only those objects meeting the specified criteria in the filter will be returned.
     * 
     * @param fieldsToLoad Fields to load from the server.
     * @param filter The filter expression to apply.
     * @param orderBy A list of the fields to order by.
     *  
     * @return the related objects.
     * 
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public BOIterator<Initiation> loadInitiations(String[] fieldsToLoad, String filter, String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Initiations are matched on InitiatorObjectId, not on UserObjectId as the other child
        // relations in this class are.
        return queryWithAddOns(InitiationDef.INITIATION_DEF, Initiation.getInternalDefaultLoadFields(), fieldsToLoad, filter, orderBy, 
                    new String[] { "ObjectId" }, new String[] { "InitiatorObjectId" }, Initiation.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Gets a set of ProjectCodeUser's related to this item from the server.
     * Only those objects meeting the specified criteria in the filter will be returned.
     * 
     * @param fieldsToLoad Fields to load from the server.
     * @param filter The filter expression to apply.
     * @param orderBy A list of the fields to order by.
     *  
     * @return the related objects.
     * 
     * @throws ServerException if an error occurs on the server during the operation.
     * @throws NetworkException if the client could not contact the server.
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public BOIterator<ProjectCodeUser> loadProjectCodeUsers(String[] fieldsToLoad, String filter, String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return queryWithAddOns(ProjectCodeUserDef.PROJECTCODEUSER_DEF, ProjectCodeUser.getInternalDefaultLoadFields(), fieldsToLoad, filter, orderBy, 
                    new String[] { "ObjectId" }, new String[] { "UserObjectId" }, ProjectCodeUser.getInternalAllFieldsSet(), null, null);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Additional operations
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Changes the password for the user.
     *  
     * @param oldPassword The previous or current password of the user.
     * @param newPassword The new password of the user.
     *
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    @Override
    public void setPassword(String oldPassword, String newPassword)
        throws BusinessObjectException
    {
        super.setPassword(oldPassword, newPassword);
    }

    /**
     * Changes the mail server password for the user.
     *  
     * @param newPassword New password for the user's email server.
     *
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    @Override
    public void setMailServerPassword(String newPassword)
        throws BusinessObjectException
    {
        super.setMailServerPassword(newPassword);
    }

    /**
     * Gets the primary baseline of this user for a given project.
     * 
     * @param projectObjectId ObjectId of the project to get the primary baseline for.
     *
     * @return The ObjectId of the user's primary baseline specified for that project.
     *
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    @Override
    public ObjectId getPrimaryBaselineProject(ObjectId projectObjectId)
        throws BusinessObjectException
    {
        // The per-project baseline accessors all delegate unchanged to BaselineSettingsObject.
        // PrimaryBaselines, SecondaryBaselines and TertiaryBaselines appear in allFields but not
        // in writableFields, so they change only through these per-project setters.
        return super.getPrimaryBaselineProject(projectObjectId);
    }

    /**
     * Sets the primary baseline of this user for a given project.
     * 
     * @param projectObjectId ObjectId of the project to set the primary baseline for.
     * @param primaryBaselineProject ObjectId of the primary baseline project.
     * 
     * @throws BusinessObjectException On data setting errors.
     */
    @Override
    public void setPrimaryBaselineProject(ObjectId projectObjectId, ObjectId primaryBaselineProject)
        throws BusinessObjectException
    {
        super.setPrimaryBaselineProject(projectObjectId, primaryBaselineProject);
    }

    /**
     * Gets the secondary baseline of this user for a given project.
     * 
     * @param projectObjectId ObjectId of the project to get the secondary baseline for.
     *
     * @return The ObjectId of the user's secondary baseline specified for that project.
     *
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    @Override
    public ObjectId getSecondaryBaselineProject(ObjectId projectObjectId)
        throws BusinessObjectException
    {
        return super.getSecondaryBaselineProject(projectObjectId);
    }

    /**
     * Sets the secondary baseline of this user for a given project.
     * 
     * @param projectObjectId ObjectId of the project to set the secondary baseline for.
     * @param secondaryBaselineProject ObjectId of the secondary baseline project.
     * 
     * @throws BusinessObjectException On data setting errors.
     */
    @Override
    public void setSecondaryBaselineProject(ObjectId projectObjectId, ObjectId secondaryBaselineProject)
        throws BusinessObjectException
    {
        super.setSecondaryBaselineProject(projectObjectId, secondaryBaselineProject);
    }

    /**
     * Gets the tertiary baseline of this user for a given project.
     * 
     * @param projectObjectId ObjectId of the project to get the tertiary baseline for.
     *
     * @return The ObjectId of the user's tertiary baseline specified for that project.
     *
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    @Override
    public ObjectId getTertiaryBaselineProject(ObjectId projectObjectId)
        throws BusinessObjectException
    {
        return super.getTertiaryBaselineProject(projectObjectId);
    }

    /**
     * Sets the tertiary baseline of this user for a given project.
     * 
     * @param projectObjectId ObjectId of the project to set the tertiary baseline for.
     * @param tertiaryBaselineProject ObjectId of the tertiary baseline project.
     * 
     * @throws BusinessObjectException On data setting errors.
     */
    @Override
    public void setTertiaryBaselineProject(ObjectId projectObjectId, ObjectId tertiaryBaselineProject)
        throws BusinessObjectException
    {
        super.setTertiaryBaselineProject(projectObjectId, tertiaryBaselineProject);
    }

    /**
     * Gets whether the user may modify view settings.
     *
     * @return Boolean status of the option.
     *
     * @see #setEnableUserToModifyViewSettingsFlag(boolean)
     *
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public boolean getEnableUserToModifyViewSettingsFlag()
      throws BusinessObjectException
    {
        // Each getter and setter pair in this class passes the same number. This flag uses 0 in
        // both methods, and a mismatch would read one field and write another.
        return getBoolean2(0);
    }

    /**
     * Sets whether the user may modify view settings.
     *
     * @param enableUserToModifyViewSettingsFlag Boolean status of the option.
     * 
     * @see #getEnableUserToModifyViewSettingsFlag()
     *
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setEnableUserToModifyViewSettingsFlag(boolean enableUserToModifyViewSettingsFlag)
      throws BusinessObjectException
    {
        setBooleanField(0, enableUserToModifyViewSettingsFlag);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Fields - Get/Set methods
    ///////////////////////////////////////////////////////////////////////////
    // ----- Unique Identifier -----
    /**
     * Returns the unique identifier for this item.
     * 
     * @return Unique identifier for this item.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    @Override
    public ObjectId getObjectId() 
        throws BusinessObjectException
    {
        // ObjectId uses 1 here and in setObjectId. Keep the two in step.
        return getObjectId4(1);
    }

    /**
     * Sets the unique identifier for this item.
     * 
     * @param objectId Unique identifier for this item.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    @Override
    public void setObjectId(ObjectId objectId)
        throws BusinessObjectException
    {
        // ObjectId cannot be cleared. null is refused before anything is stored.
        if (objectId == null) {
            throw new InvalidValueException("Field \"ObjectId\" in User may not be set to null.");
        }
        setObjectIdField(1, objectId);
    }

    // ----- Fields -----
    /**
     * Gets the e-mail protocol.
     * 
     * @return The type of the e-mail protocol.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public EmailType getEmailProtocol()
        throws BusinessObjectException
    {
        String sType = getFieldStringValue(3);
        EmailType type = EmailType.getEmailType(sType);
        // A stored value that maps to null or to EmailType.NULL is reported as the "ET_Internet"
        // type. Callers of this getter therefore never see null or NULL for this field.
        if (type == null || type.equals(EmailType.NULL)) {
            return EmailType.getEmailType("ET_Internet");
        }
        return type;
    }

    /**
     * Sets the e-mail protocol.
     * 
     * @param emailProtocol The type of the e-mail protocol.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setEmailProtocol(EmailType emailProtocol)
        throws BusinessObjectException
    {
        // Both null and the NULL constant are refused, so this setter cannot clear the protocol.
        // To get the same effect as the getter's fallback, pass the "ET_Internet" type explicitly.
        if (emailProtocol == null || emailProtocol == EmailType.NULL) {
            throw new InvalidValueException("Field \"EmailProtocol\" in User may not "
                    + "be set to null.");
        }
        setStringField(3, emailProtocol.getValue());
    }

    /**
     * Gets the log-in name of the user.
     * <p>This field is required when creating a new User.</p>
     * 
     * @return Log-in name of the user.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public String getName()
        throws BusinessObjectException
    {
        return getFieldStringValue(4);
    }

    /**
     * Sets the log-in name of the user.
     * <p>This field is required when creating a new User.</p>
     * 
     * @param name Log-in name of the user.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setName(String name)
        throws BusinessObjectException
    {
        if (name == null) {
            throw new InvalidValueException("Field \"Name\" in User may not be set to null.");
        }
        // The checks run in this order: null, then length, then blank. The length test counts the
        // untrimmed string, so leading and trailing spaces count toward the 32. A 30-character
        // name with two spaces on each side is 34 long and is rejected.
        if (name.length() > 32) {
            throw new InvalidValueException("Field \"Name\" in User may not contain " +
                    "more than 32 characters.");
        }
        // trim() is used only for this test, so "" and all-whitespace names such as "   " are both
        // refused. A name that passes is stored with its surrounding spaces intact.
        if (name.trim().length() == 0) {
            throw new InvalidValueException("Field \"Name\" in User may not be of " +
                    "zero length.");
        }
        // Name is the only entry in requiredCreateFields, so this setter must have succeeded
        // before create() or create(Session, User[]) is called.
        setStringField(4, name);
    }

    /**
     * Gets the unique identifier for the global profile associated with the user.
     * 
     * @return Unique identifier for the global profile associated with the user.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ObjectId getGlobalProfileObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(8);
    }

    /**
     * Sets the unique identifier for the global profile associated with the user.
     * 
     * @param globalProfileObjectId Unique identifier for the global profile associated with the user.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setGlobalProfileObjectId(ObjectId globalProfileObjectId)
        throws BusinessObjectException
    {
        // The global profile reference cannot be cleared through this setter.
        if (globalProfileObjectId == null) {
            throw new InvalidValueException("Field \"GlobalProfileObjectId\" in User " +
                    "may not be set to null.");
        }
        setObjectIdField(8, globalProfileObjectId);
    }

    /**
     * Gets the mail server login name for the user.
     * 
     * @return Mail server login name for the user.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public String getMailServerLoginName()
        throws BusinessObjectException
    {
        return getFieldStringValue(9);
    }

    /**
     * Sets the mail server login name for the user.
     * 
     * @param mailServerLoginName Mail server login name for the user.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setMailServerLoginName(String mailServerLoginName)
        throws BusinessObjectException
    {
        // null skips the length check and is passed through. "" is also accepted. The limit is 32
        // characters, so a 33-character login is refused.
        if (mailServerLoginName != null && mailServerLoginName.length() > 32) {
            throw new InvalidValueException("Field \"MailServerLoginName\" in User may "
                    + "not contain more than 32 characters.");
        }
        setStringField(9, mailServerLoginName);
    }

    /**
     * Gets the user's office phone.
     * 
     * @return The user's office phone.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public String getOfficePhone()
        throws BusinessObjectException
    {
        return getFieldStringValue(10);
    }

    /**
     * Sets the user's office phone.
     * 
     * @param officePhone The user's office phone.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setOfficePhone(String officePhone)
        throws BusinessObjectException
    {
        // null skips the check and is passed through. The limit is 32 characters, counted on the
        // raw string including any spaces.
        if (officePhone != null && officePhone.length() > 32) {
            throw new InvalidValueException("Field \"OfficePhone\" in User may not "
                    + "contain more than 32 characters.");
        }
        setStringField(10, officePhone);
    }

    /**
     * Gets the user's personal name.
     * 
     * @return User's personal name.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public String getPersonalName()
        throws BusinessObjectException
    {
        return getFieldStringValue(11);
    }

    /**
     * Sets the user's personal name.
     * 
     * @param personalName User's personal name.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setPersonalName(String personalName)
        throws BusinessObjectException
    {
        // null skips the check and is passed through. The limit is 80 characters, so an
        // 81-character name is refused.
        if (personalName != null && personalName.length() > 80) {
            throw new InvalidValueException("Field \"PersonalName\" in User may not "
                    + "contain more than 80 characters.");
        }
        setStringField(11, personalName);
    }

    /**
     * Gets the server used for sending e-mail.
     * 
     * @return Server used for sending e-mail.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public String getOutgoingMailServer()
        throws BusinessObjectException
    {
        return getFieldStringValue(12);
    }

    /**
     * Sets the server used for sending e-mail.
     * 
     * @param outgoingMailServer Server used for sending e-mail.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setOutgoingMailServer(String outgoingMailServer)
        throws BusinessObjectException
    {
        // null skips the check and is passed through. The limit is 120 characters.
        if (outgoingMailServer != null && outgoingMailServer.length() > 120) {
            throw new InvalidValueException("Field \"OutgoingMailServer\" in User may "
                    + "not contain more than 120 characters.");
        }
        setStringField(12, outgoingMailServer);
    }

    /**
     * Gets the e-mail address of the user.
     * 
     * @return E-mail address of the user.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public String getEmailAddress()
        throws BusinessObjectException
    {
        return getFieldStringValue(13);
    }

    /**
     * Sets the e-mail address of the user.
     * 
     * @param emailAddress E-mail address of the user.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setEmailAddress(String emailAddress)
        throws BusinessObjectException
    {
        // Only the length is checked, with a limit of 120 characters. The format of the address is
        // not validated here, and null is passed through.
        if (emailAddress != null && emailAddress.length() > 120) {
            throw new InvalidValueException("Field \"EmailAddress\" in User may not "
                    + "contain more than 120 characters.");
        }
        setStringField(13, emailAddress);
    }

    /**
     * Gets the unique identifier for the currency associated with this user.
     * 
     * @return Unique identifier for the currency associated with this user.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ObjectId getCurrencyObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(17);
    }

    /**
     * Sets the unique identifier for the currency associated with this user.
     * 
     * @param currencyObjectId Unique identifier for the currency associated with this user.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setCurrencyObjectId(ObjectId currencyObjectId)
        throws BusinessObjectException
    {
        // The currency reference cannot be cleared here. CurrencyName and CurrencyId follow from
        // it and have no setters of their own.
        if (currencyObjectId == null) {
            throw new InvalidValueException("Field \"CurrencyObjectId\" in User may "
                    + "not be set to null.");
        }
        setObjectIdField(17, currencyObjectId);
    }

    /**
     * Gets the unique identifier of the user's default user interface view.
     * 
     * @return ObjectId of the user's default user interface view.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ObjectId getUserInterfaceViewObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(18);
    }

    /**
     * Sets the unique identifier of the user's default user interface view.
     * 
     * @param userInterfaceViewObjectId ObjectId of the user's default user interface view.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setUserInterfaceViewObjectId(ObjectId userInterfaceViewObjectId)
        throws BusinessObjectException
    {
        // There is no null check here, unlike CurrencyObjectId and GlobalProfileObjectId, so null
        // is passed straight to setObjectIdValue.
        setObjectIdField(18, userInterfaceViewObjectId);
    }

    /**
     * Gets the unique user identifier that can be used to link the user to an authentication server.
     * 
     * @return Unique user identifier.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public String getGUID()
        throws BusinessObjectException
    {
        // GUID goes through getGuid and setGuid rather than the plain string accessors. This class
        // applies no null or length check to it.
        return getGuid(20);
    }

    /**
     * Sets the unique user identifier that can be used to link the user to an authentication server.
     * 
     * @param guid Unique user identifier.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setGUID(String guid)
        throws BusinessObjectException
    {
        setGuid(20, guid);
    }

    /**
     * Gets the name of the currency associated with this user.
     * 
     * @return Currency name.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public String getCurrencyName()
        throws BusinessObjectException
    {
        // This field is read-only, as is CurrencyId. Neither is in writableFields, so change the
        // currency through setCurrencyObjectId.
        return getFieldStringValue(21);
    }

    /**
     * Gets the id of the currency associated with this user.
     * 
     * @return Currency id. 
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public String getCurrencyId()
        throws BusinessObjectException
    {
        return getFieldStringValue(22);
    }

    /**
     * Gets the "All resource access" option.
     *
     * @return Boolean status of the option.
     *
     * @see #setAllResourceAccessFlag(boolean)
     *
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public boolean getAllResourceAccessFlag()
        throws BusinessObjectException
    {
        return getBoolean2(24);
    }

    /**
     * Sets the "All resource access" option.
     *
     * @param allResourceAccessFlag Boolean status of the option. 
     * 
     * @see #getAllResourceAccessFlag() 
     *
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setAllResourceAccessFlag(boolean allResourceAccessFlag)
        throws BusinessObjectException
    {
        setBooleanField(24, allResourceAccessFlag);
    }

    /**
     * Gets the "Respect Activity Duration Type" option.
     *
     * @return Boolean status of the option.
     *
     * @see #setRespectActivityDurationType(boolean)
     *
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public boolean getRespectActivityDurationType()
        throws BusinessObjectException
    {
        return getBoolean2(77);
    }

    /**
     * Sets the "Respect Activity Duration Type" option. 
     *
     * @param respectActivityDurationType Boolean status of the option.
     *
     * @see #getRespectActivityDurationType()
     *
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setRespectActivityDurationType(boolean respectActivityDurationType)
        throws BusinessObjectException
    {
        setBooleanField(77, respectActivityDurationType);
    }

    /**
     * Gets the rate source preference.
     * 
     * @return The rate source preference.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public RateSourcePreference getRateSourcePreference()
        throws BusinessObjectException
    {
        String sType = getFieldStringValue(147);
        RateSourcePreference type = RateSourcePreference.getRateSourcePreference(sType);
        // Unlike EmailProtocol, NewProjectDurationType and RoleLimitDisplayOption, no default is
        // substituted here. The mapped value is returned as it comes from getRateSourcePreference.
        return type;
    }

    /**
     * Sets the rate source preference.
     * 
     * @param rateSourcePreference The rate source preference.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setRateSourcePreference(RateSourcePreference rateSourcePreference)
        throws BusinessObjectException
    {
        // null is accepted and passed to setStringValue as a null string. There is no
        // NULL-constant check as in setEmailProtocol.
        setStringField(147, rateSourcePreference == null ? null : rateSourcePreference.getValue());
    }

    /**
     * Gets the assignment staffing preference.
     * 
     * @return The assignment staffing preference.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public AssignmentStaffingPreference getAssignmentStaffingPreference()
        throws BusinessObjectException
    {
        String sType = getFieldStringValue(148);
        AssignmentStaffingPreference type = AssignmentStaffingPreference.getAssignmentStaffingPreference(sType);
        // No default is substituted. The mapped value is returned as it comes from
        // getAssignmentStaffingPreference.
        return type;
    }

    /**
     * Sets the assignment staffing preference.
     * 
     * @param assignmentStaffingPreference The assignment staffing preference.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setAssignmentStaffingPreference(AssignmentStaffingPreference assignmentStaffingPreference)
        throws BusinessObjectException
    {
        // null is accepted and passed through as a null string. Nothing here rejects a NULL
        // constant.
        setStringField(148, assignmentStaffingPreference == null ? null : assignmentStaffingPreference.getValue());
    }

    /**
     * Gets the activity duration type used for new projects.
     * 
     * @return The duration type.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public DurationType getNewProjectDurationType()
        throws BusinessObjectException
    {
        String sType = getFieldStringValue(172);
        DurationType type = DurationType.getDurationType(sType);
        // A stored value that maps to null or to DurationType.NULL is reported as the
        // "DT_FixedRate" type rather than passed back.
        if (type == null || type.equals(DurationType.NULL)) {
            return DurationType.getDurationType("DT_FixedRate");
        }
        return type;
    }

    /**
     * Sets the activity duration type used for new projects.
     * 
     * @param newProjectDurationType The duration type.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setNewProjectDurationType(DurationType newProjectDurationType)
        throws BusinessObjectException
    {
        // Both null and DurationType.NULL are refused, so this setter cannot clear the field.
        if (newProjectDurationType == null || newProjectDurationType == DurationType.NULL) {
            throw new InvalidValueException("Field \"NewProjectDurationType\" in User "
                    + "may not be set to null.");
        }
        setStringField(172, newProjectDurationType.getValue());
    }

    /**
     * Gets the start financial period.
     * 
     * @return The financial period.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ObjectId getFinancialPeriodStartObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(174);
    }

    /**
     * Sets the start financial period.
     * @param financialPeriodStartObjectId The financial period.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setFinancialPeriodStartObjectId(ObjectId financialPeriodStartObjectId)
        throws BusinessObjectException
    {
        // null is passed through unchecked. Nothing here compares the start period with the end
        // period.
        setObjectIdField(174, financialPeriodStartObjectId);
    }

    /**
     * Gets the end financial period.
     * 
     * @return The financial period.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ObjectId getFinancialPeriodEndObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(175);
    }

    /**
     * Sets the end financial period.
     * 
     * @param financialPeriodEndObjectId The financial period.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setFinancialPeriodEndObjectId(ObjectId financialPeriodEndObjectId)
        throws BusinessObjectException
    {
        // null is passed through unchecked. Nothing here checks that the end period follows the
        // start period.
        setObjectIdField(175, financialPeriodEndObjectId);
    }

    /**
     * Gets the resource requests of the user.
     * 
     * @return The resource requests.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public ResourceRequest[] getResourceRequests()
        throws BusinessObjectException
    {
        // ResourceRequests is writable but not in filterableFields, so it cannot appear in a
        // filter expression.
        return getResourceRequestArray(341);
    }

    /**
     * Sets the resource requests of the user.
     * 
     * @see #getResourceRequests()
     * 
     * @param resourceRequests The resource requests.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setResourceRequests(ResourceRequest[] resourceRequests)
        throws BusinessObjectException
    {
        setResourceRequestArray(341, resourceRequests);
    }

    /**
     * Gets the role limit display option.
     * 
     * @return The role limit display option.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public RoleLimitDisplayOption getRoleLimitDisplayOption()
        throws BusinessObjectException
    {
        String sType = getFieldStringValue(429);
        RoleLimitDisplayOption type = RoleLimitDisplayOption.getRoleLimitDisplayOption(sType);
        // A stored value that maps to null or to RoleLimitDisplayOption.NULL is reported as the
        // "PrimaryRole" option.
        if (type == null || type.equals(RoleLimitDisplayOption.NULL)) {
            return RoleLimitDisplayOption.getRoleLimitDisplayOption("PrimaryRole");
        }
        return type;
    }

    /**
     * Sets the role limit display option.
     * 
     * @see #getRoleLimitDisplayOption()
     * @param roleLimitDisplayOption The role limit display option
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setRoleLimitDisplayOption(RoleLimitDisplayOption roleLimitDisplayOption)
        throws BusinessObjectException
    {
        // Both null and RoleLimitDisplayOption.NULL are refused, so this setter cannot clear the
        // field.
        if (roleLimitDisplayOption == null || roleLimitDisplayOption == RoleLimitDisplayOption.NULL) {
            throw new InvalidValueException("Field \"RoleLimitDisplayOption\" in User "
                    + "may not be set to null.");
        }
        setStringField(429, roleLimitDisplayOption.getValue());
    }

    /**
     * Gets the reporting flag of the user.
     * 
     * @return The reporting flag.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public boolean getReportingFlag()
        throws BusinessObjectException
    {
        return getBoolean2(430);
    }

    /**
     * Sets the reporting flag of the user.
     * 
     * @param reportingFlag The reporting flag.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public void setReportingFlag(boolean reportingFlag)
        throws BusinessObjectException
    {
        setBooleanField(430, reportingFlag);
    }

    /**
     * Gets the date this item was created. 
     * 
     * @return The create date.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public Date getCreateDate()
        throws BusinessObjectException
    {
        // CreateDate, LastUpdateDate, CreateUser and LastUpdateUser have getters only and are left
        // out of writableFields.
        return getDate2(431);
    }

    /**
     * Gets the date this item was last updated.
     * 
     * @return The date the entry was last updated.
     * 
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public Date getLastUpdateDate()
        throws BusinessObjectException
    {
        return getDate2(432);
    }

    /**
     * Gets the name of the user who created this item.
     *
     * @return The create user.
     *
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public String getCreateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(433);
    }

    /**
     * Gets the name of the user who last updated this item.
     * 
     * @see #getCreateUser()
     *
     * @return The last update user.
     *
     * @throws BusinessObjectException if a client configuration error occurs.
     */
    public String getLastUpdateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(434);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Required Create Fields
    ///////////////////////////////////////////////////////////////////////////
    
    private static final String[] requiredCreateFields = 
    {
        "Name"
    };

    /**
     * Returns a list of fields that must be set before calling {@link #create()} or {@link #create(Session, User[])}.
     * 
     * @return List of fields that must be set before calling {@link #create()} or {@link #create(Session, User[])}.
     */
    public static String[] getRequiredCreateFields()
    {
        // Returns a copy, so a caller who edits the result cannot change requiredCreateFields for
        // every later create().
        int iNumFields = requiredCreateFields.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // Filterable Fields
    ///////////////////////////////////////////////////////////////////////////
    
    private static final String[] filterableFields =
    {
        "AllResourceAccessFlag", 
        "CreateDate", 
        "CreateUser", 
        "CurrencyId", 
        "CurrencyName", 
        "CurrencyObjectId", 
        "EmailAddress", 
        "EmailProtocol", 
        "EnableUserToModifyViewSettingsFlag", 
        "GUID", 
        "GlobalProfileObjectId", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "MailServerLoginName", 
        "Name", 
        "ObjectId", 
        "OfficePhone", 
        "OutgoingMailServer", 
        "PersonalName", 
        "ReportingFlag", 
        "UserInterfaceViewObjectId"
    };

    /**
     * Returns a list of all fields that can be used with filter functions. 
     * 
     * @return The list of all fields that can be used with filter functions.
     */
    public static String[] getFilterableFields()
    {
        // Returns a copy. The list holds 21 names; the enum preferences, the financial period ids,
        // ResourceRequests and the baseline lists are not filterable.
        int iNumFields = filterableFields.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // Default Load Fields
    ///////////////////////////////////////////////////////////////////////////

    private static final String[] defaultLoadFields =
    {
        "CurrencyObjectId", 
        "GlobalProfileObjectId", 
        "Name", 
        "ObjectId"
    };

    /**
     * Returns the default set of fields that will be loaded when using a load method.
     * <p>
     * For example, {@link User#load(Session, String[], ObjectId)} or 
     * {@link User#load(Session, String[], ObjectId[])}.
     * </p>
     * 
     * @return The fields that will be loaded by default.
     */
    public static String[] getInternalDefaultLoadFields()
    {
        // Returns a copy of the same four names used by minimumXmlExportFields.
        int iNumFields = defaultLoadFields.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(defaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    ///////////////////////////////////////////////////////////////////////////
    // All Fields
    ///////////////////////////////////////////////////////////////////////////

    private static final String[] allFields =
    {
        "AllResourceAccessFlag", 
        "AssignmentStaffingPreference", 
        "CreateDate", 
        "CreateUser", 
        "CurrencyId", 
        "CurrencyName", 
        "CurrencyObjectId", 
        "EmailAddress", 
        "EmailProtocol", 
        "EnableUserToModifyViewSettingsFlag", 
        "FinancialPeriodEndObjectId", 
        "FinancialPeriodStartObjectId", 
        "GUID", 
        "GlobalProfileObjectId", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "MailServerLoginName", 
        "Name", 
        "NewProjectDurationType", 
        "ObjectId", 
        "OfficePhone", 
        "OutgoingMailServer", 
        "PersonalName", 
        "PrimaryBaselines", 
        "RateSourcePreference", 
        "ReportingFlag", 
        "ResourceRequests", 
        "RespectActivityDurationType", 
        "RoleLimitDisplayOption", 
        "SecondaryBaselines", 
        "TertiaryBaselines", 
        "UserInterfaceViewObjectId"
    };

    /**
     * Returns the full list of fields that are supported by this business object.
     * 
     * @return All fields supported by the business object.
     */
    public static String[] getAllFields()
    {
        // Returns a copy of all 32 names. allFieldsSet is built from the same array, so an edit to
        // allFields changes both.
        int iNumFields = allFields.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final Set<String> allFieldsSet = new HashSet<String>();

    protected static Set<String> getAllFieldsSet()
    {
        // This returns the shared set built once by the static block, not a copy, unlike every
        // array getter in this class. Whatever a caller adds to it or removes from it is seen by
        // every later load that passes getInternalAllFieldsSet().
        return allFieldsSet;
    }

    static {
        // Static initializers run in textual order, so this block must stay below the declarations
        // of allFields and allFieldsSet. Moved above them, it would refer forward to fields not
        // yet declared and would no longer compile.
        for( int i = 0; i < allFields.length; i++ ) {
           allFieldsSet.add( allFields[i] );
        }
    }

    /**
     * getInternalAllFields returns a fresh copy each call, while getInternalAllFieldsSet returns
     * the shared set.
     */
    public static String[] getInternalAllFields() { return getAllFields(); }
    public static Set<String> getInternalAllFieldsSet() { return getAllFieldsSet(); }

    ///////////////////////////////////////////////////////////////////////////
    // Writable Fields
    ///////////////////////////////////////////////////////////////////////////
    
    private static final String[] writableFields =
    {
        "AllResourceAccessFlag", 
        "AssignmentStaffingPreference", 
        "CurrencyObjectId", 
        "EmailAddress", 
        "EmailProtocol", 
        "EnableUserToModifyViewSettingsFlag", 
        "FinancialPeriodEndObjectId", 
        "FinancialPeriodStartObjectId", 
        "GUID", 
        "GlobalProfileObjectId", 
        "MailServerLoginName", 
        "Name", 
        "NewProjectDurationType", 
        "ObjectId", 
        "OfficePhone", 
        "OutgoingMailServer", 
        "PersonalName", 
        "RateSourcePreference", 
        "ReportingFlag", 
        "ResourceRequests", 
        "RespectActivityDurationType", 
        "RoleLimitDisplayOption", 
        "UserInterfaceViewObjectId"
    };

    /**
     * Returns a list of all fields that can potentially be updated when calling {@link #update()} 
     * or {@link #update(Session, User[])}.
     * 
     * @return The list of writable fields.
     * 
     */
    public static String[] getWritableFields()
    {
        // Returns a copy of 23 of the 32 names. The other nine are the six audit and currency name
        // or id fields and the three baseline lists.
        int iNumFields = writableFields.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    ///////////////////////////////////////////////////////////////////////////
    // XML Export Fields
    ///////////////////////////////////////////////////////////////////////////
	
    private static final String[] defaultXmlExportFields =
    {	
        "AllResourceAccessFlag", 
        "AssignmentStaffingPreference", 
        "CreateDate", 
        "CreateUser", 
        "CurrencyId", 
        "CurrencyName", 
        "CurrencyObjectId", 
        "EmailAddress", 
        "EmailProtocol", 
        "EnableUserToModifyViewSettingsFlag", 
        "FinancialPeriodEndObjectId", 
        "FinancialPeriodStartObjectId", 
        "GUID", 
        "GlobalProfileObjectId", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "MailServerLoginName", 
        "Name", 
        "NewProjectDurationType", 
        "ObjectId", 
        "OfficePhone", 
        "OutgoingMailServer", 
        "PersonalName", 
        "RateSourcePreference", 
        "ReportingFlag", 
        "ResourceRequests", 
        "RespectActivityDurationType", 
        "RoleLimitDisplayOption", 
        "UserInterfaceViewObjectId"
    };

    /**
     * These are the same four names as defaultLoadFields, so an object loaded with the defaults
     * meets the export minimum.
     */
    private static final String[] minimumXmlExportFields =
    {
        "CurrencyObjectId", 
        "GlobalProfileObjectId", 
        "Name", 
        "ObjectId"
    };

    /**
     * Returns list of fields that will be exported when using XML export, if none are specified by the client.
     * 
     * @return The list of default XML export fields.
     * 
     */
    public static String[] getDefaultXMLExportFields()
    {
        // Returns a copy. The default export list is allFields without PrimaryBaselines,
        // SecondaryBaselines and TertiaryBaselines, giving 29 of the 32 names.
        int iNumFields = defaultXmlExportFields.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns the minimum list of fields required in order to export the objects in the XML format.
     * 
     * @return The list of minimum XML export fields.
     */
    public static String[] getMinimumXMLExportFields()
    {
        // Returns a copy, so the shared minimum list cannot be changed by a caller.
        int iNumFields = minimumXmlExportFields.length;
        String fields[] = new String[iNumFields];
        System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    ///////////////////////////////////////////////////////////////////////////
    // toString
    ///////////////////////////////////////////////////////////////////////////

    /**
     * toString() conversion method.
     * 
     * @return string representation of the object. This is obtained by using the {@link UserExporter} class.
     */
    @Override
    public String toString()
    {
        // The line separator comes from the running platform, so the same object prints different
        // line endings on different systems.
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        UserExporter userExporter = new UserExporter(session, new XMLFormatter(spacing, separator, encoding));
        Set<String> hsFields = new HashSet<String>();
        // Only the fields loaded on this instance are exported. A User loaded with the defaults
        // prints just CurrencyObjectId, GlobalProfileObjectId, Name and ObjectId, plus any extra
        // fields requested.
        String[] fields = getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++)
                hsFields.add(fields[i]);
        try
        {
            // Any exception from the export is caught and dropped, so toString() does not throw
            // from here. It may return partial XML or an empty string.
            userExporter.writeObject(pw, this, hsFields);
        }
        catch (Exception e)
        {
            // export errors are ignored; whatever was written so far is returned
        }
        // Flush before reading sw so that nothing still held by the PrintWriter is missing from
        // the returned string.
        pw.flush();
        return sw.toString();
    }

}
