package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.UserDef;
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
import com.pelsavia.integration.client.bo.enm.AssignmentStaffingPreference;
import com.pelsavia.integration.client.bo.enm.DurationType;
import com.pelsavia.integration.client.bo.enm.EmailType;
import com.pelsavia.integration.client.bo.enm.RateSourcePreference;
import com.pelsavia.integration.client.bo.enm.RoleLimitDisplayOption;
import com.pelsavia.integration.client.bo.object.ActivityOwner;
import com.pelsavia.integration.client.bo.object.Currency;
import com.pelsavia.integration.client.bo.object.GlobalProfile;
import com.pelsavia.integration.client.bo.object.Initiation;
import com.pelsavia.integration.client.bo.object.ProjectCodeUser;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceAccess;
import com.pelsavia.integration.client.bo.object.ResourceTeam;
import com.pelsavia.integration.client.bo.object.RoleTeam;
import com.pelsavia.integration.client.bo.object.TimesheetDelegate;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.bo.object.UserLicense;
import com.pelsavia.integration.client.bo.object.UserOBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class UserHelper extends BOHelperImpl<User> implements InternalBOHelper<User>{

    UserHelper() throws BusinessObjectException
    {
        super("User", false, false, false);

        // ObjectId is the only key field, and it is also listed as non-nullable below.
        keyFields.add("ObjectId");

        pluralName = "Users";
        loggingFieldName = "";
        wsdlGroup = "User";
        
        // All three enum defaults belong to fields that are also marked non-nullable below.
        enumDefaultValues.put("RoleLimitDisplayOption", "Calculated Primary Resources Limit");
        enumDefaultValues.put("NewProjectDurationType", "Fixed Units/Time");
        enumDefaultValues.put("EmailProtocol", "Internet Mail");

        // The array lengths must equal the number of entries filled in below: 29 readable fields
        // and 23 writable ones, the gap being the 6 read-only fields. When a field is added, the
        // matching array must grow, or the assignment past its end throws
        // ArrayIndexOutOfBoundsException.
        fieldIndexes = new HashMap<String, Integer>(29);
        getters = new Method[29];
        getterTypes = new int[29];
        writableFieldIndexes = new HashMap<String, Integer>(23);
        setters = new Method[23];
        setterTypes = new int[23];

        // Only the reference fields are listed here; the User's own ObjectId key is not.
        objectIdFieldClassNames.put("CurrencyObjectId", "Currency");
        objectIdFieldClassNames.put("FinancialPeriodEndObjectId", "FinancialPeriodEnd");
        objectIdFieldClassNames.put("FinancialPeriodStartObjectId", "FinancialPeriodStart");
        objectIdFieldClassNames.put("GlobalProfileObjectId", "GlobalProfile");
        objectIdFieldClassNames.put("UserInterfaceViewObjectId", "UserInterfaceView");
        
        // UserOBS, UserLicense, ProjectPortfolio, ResourceTeam and RoleTeam have both load and
        // delete associations. Currency, Resource, ResourceAccess, GlobalProfile, Initiation and
        // ProjectCodeUser are load-only.
        addLoadAssociation("UserOBS", "loadUserOBS");
        addDeleteAssociation("UserOBS", "deleteUserOBS");
        addLoadAssociation("UserLicense", "loadUserLicenses");
        addDeleteAssociation("UserLicense", "deleteUserLicenses");
        addLoadAssociation("Currency", "loadCurrency");
        addLoadAssociation("Resource", "loadResource");
        addLoadAssociation("ResourceAccess", "loadResourceAccess");
        addLoadAssociation("GlobalProfile", "loadGlobalProfile");
        addLoadAssociation("ProjectPortfolio", "loadProjectPortfolios");
        addDeleteAssociation("ProjectPortfolio", "deleteProjectPortfolios");
        addLoadAssociation("ResourceTeam", "loadResourceTeams");
        addDeleteAssociation("ResourceTeam", "deleteResourceTeams");
        addLoadAssociation("RoleTeam", "loadRoleTeams");
        addDeleteAssociation("RoleTeam", "deleteRoleTeams");
        addLoadAssociation("Initiation", "loadInitiations");
        addLoadAssociation("ProjectCodeUser", "loadProjectCodeUsers");
        
        Class<User> claz = User.class;
        try
        {
            // Reflective getters with their field type codes, indexed by field name
            getters[0] = claz.getMethod("getEnableUserToModifyViewSettingsFlag");
            // Each getter carries a type code, and a writable field's setter uses the same code.
            // EmailProtocol, for example, is 114 in both tables. Keep the two codes identical when
            // adding or changing a field.
            getterTypes[0] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("EnableUserToModifyViewSettingsFlag", 0);
            
            getters[1] = claz.getMethod("getObjectId");
            getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", 1);
            
            getters[2] = claz.getMethod("getEmailProtocol");
            getterTypes[2] = FieldTypes.TYPE_ENUM_EMAILTYPE;
            fieldIndexes.put("EmailProtocol", 2);
            
            getters[3] = claz.getMethod("getName");
            getterTypes[3] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", 3);
            
            getters[4] = claz.getMethod("getGlobalProfileObjectId");
            getterTypes[4] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("GlobalProfileObjectId", 4);
            
            getters[5] = claz.getMethod("getMailServerLoginName");
            getterTypes[5] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("MailServerLoginName", 5);
            
            getters[6] = claz.getMethod("getOfficePhone");
            getterTypes[6] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("OfficePhone", 6);
            
            getters[7] = claz.getMethod("getPersonalName");
            getterTypes[7] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("PersonalName", 7);
            
            getters[8] = claz.getMethod("getOutgoingMailServer");
            getterTypes[8] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("OutgoingMailServer", 8);
            
            getters[9] = claz.getMethod("getEmailAddress");
            getterTypes[9] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("EmailAddress", 9);
            
            getters[10] = claz.getMethod("getCurrencyObjectId");
            getterTypes[10] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("CurrencyObjectId", 10);
            
            getters[11] = claz.getMethod("getUserInterfaceViewObjectId");
            getterTypes[11] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("UserInterfaceViewObjectId", 11);
            
            getters[12] = claz.getMethod("getGUID");
            getterTypes[12] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("GUID", 12);
            
            getters[13] = claz.getMethod("getCurrencyName");
            getterTypes[13] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CurrencyName", 13);
            
            getters[14] = claz.getMethod("getCurrencyId");
            getterTypes[14] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CurrencyId", 14);
            
            getters[15] = claz.getMethod("getAllResourceAccessFlag");
            getterTypes[15] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("AllResourceAccessFlag", 15);
            
            getters[16] = claz.getMethod("getRespectActivityDurationType");
            getterTypes[16] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("RespectActivityDurationType", 16);
            
            getters[17] = claz.getMethod("getRateSourcePreference");
            getterTypes[17] = FieldTypes.TYPE_ENUM_RATESOURCEPREFERENCE;
            fieldIndexes.put("RateSourcePreference", 17);
            
            getters[18] = claz.getMethod("getAssignmentStaffingPreference");
            getterTypes[18] = FieldTypes.TYPE_ENUM_ASSIGNMENTSTAFFINGPREFERENCE;
            fieldIndexes.put("AssignmentStaffingPreference", 18);
            
            getters[19] = claz.getMethod("getNewProjectDurationType");
            getterTypes[19] = FieldTypes.TYPE_ENUM_DURATIONTYPE;
            fieldIndexes.put("NewProjectDurationType", 19);
            
            getters[20] = claz.getMethod("getFinancialPeriodStartObjectId");
            getterTypes[20] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("FinancialPeriodStartObjectId", 20);
            
            getters[21] = claz.getMethod("getFinancialPeriodEndObjectId");
            getterTypes[21] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("FinancialPeriodEndObjectId", 21);
            
            getters[22] = claz.getMethod("getResourceRequests");
            getterTypes[22] = FieldTypes.TYPE_RESOURCEREQUESTARRAY;
            fieldIndexes.put("ResourceRequests", 22);
            
            getters[23] = claz.getMethod("getRoleLimitDisplayOption");
            getterTypes[23] = FieldTypes.TYPE_ENUM_ROLELIMITDISPLAYOPTION;
            fieldIndexes.put("RoleLimitDisplayOption", 23);
            
            getters[24] = claz.getMethod("getReportingFlag");
            getterTypes[24] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("ReportingFlag", 24);
            
            getters[25] = claz.getMethod("getCreateDate");
            getterTypes[25] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", 25);
            
            getters[26] = claz.getMethod("getLastUpdateDate");
            getterTypes[26] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", 26);
            
            getters[27] = claz.getMethod("getCreateUser");
            getterTypes[27] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", 27);
            
            getters[28] = claz.getMethod("getLastUpdateUser");
            getterTypes[28] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", 28);
            
            Class<?> enumClass11 = AssignmentStaffingPreference.class; 
            Class<?> enumClass12 = DurationType.class; 
            Class<?> enumClass13 = RateSourcePreference.class; 
            Class<?> enumClass14 = EmailType.class; 
            Class<?> enumClass15 = RoleLimitDisplayOption.class; 
            // Reflective setters for the writable fields
            setters[0] = claz.getMethod("setEnableUserToModifyViewSettingsFlag", booleanType);
            setterTypes[0] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("EnableUserToModifyViewSettingsFlag", 0);
            
            setters[1] = claz.getMethod("setObjectId", objectIdType);
            setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", 1);
            
            setters[2] = claz.getMethod("setEmailProtocol", enumClass14);
            setterTypes[2] = FieldTypes.TYPE_ENUM_EMAILTYPE;
            writableFieldIndexes.put("EmailProtocol", 2);
            
            setters[3] = claz.getMethod("setName", stringType);
            setterTypes[3] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Name", 3);
            
            setters[4] = claz.getMethod("setGlobalProfileObjectId", objectIdType);
            setterTypes[4] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("GlobalProfileObjectId", 4);
            
            setters[5] = claz.getMethod("setMailServerLoginName", stringType);
            setterTypes[5] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("MailServerLoginName", 5);
            
            setters[6] = claz.getMethod("setOfficePhone", stringType);
            setterTypes[6] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("OfficePhone", 6);
            
            setters[7] = claz.getMethod("setPersonalName", stringType);
            setterTypes[7] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("PersonalName", 7);
            
            setters[8] = claz.getMethod("setOutgoingMailServer", stringType);
            setterTypes[8] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("OutgoingMailServer", 8);
            
            setters[9] = claz.getMethod("setEmailAddress", stringType);
            setterTypes[9] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("EmailAddress", 9);
            
            setters[10] = claz.getMethod("setCurrencyObjectId", objectIdType);
            setterTypes[10] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("CurrencyObjectId", 10);
            
            setters[11] = claz.getMethod("setUserInterfaceViewObjectId", objectIdType);
            setterTypes[11] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("UserInterfaceViewObjectId", 11);
            
            setters[12] = claz.getMethod("setGUID", stringType);
            setterTypes[12] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("GUID", 12);
            
            setters[13] = claz.getMethod("setAllResourceAccessFlag", booleanType);
            setterTypes[13] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("AllResourceAccessFlag", 13);
            
            setters[14] = claz.getMethod("setRespectActivityDurationType", booleanType);
            setterTypes[14] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("RespectActivityDurationType", 14);
            
            setters[15] = claz.getMethod("setRateSourcePreference", enumClass13);
            setterTypes[15] = FieldTypes.TYPE_ENUM_RATESOURCEPREFERENCE;
            writableFieldIndexes.put("RateSourcePreference", 15);
            
            setters[16] = claz.getMethod("setAssignmentStaffingPreference", enumClass11);
            setterTypes[16] = FieldTypes.TYPE_ENUM_ASSIGNMENTSTAFFINGPREFERENCE;
            writableFieldIndexes.put("AssignmentStaffingPreference", 16);
            
            setters[17] = claz.getMethod("setNewProjectDurationType", enumClass12);
            setterTypes[17] = FieldTypes.TYPE_ENUM_DURATIONTYPE;
            writableFieldIndexes.put("NewProjectDurationType", 17);
            
            setters[18] = claz.getMethod("setFinancialPeriodStartObjectId", objectIdType);
            setterTypes[18] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("FinancialPeriodStartObjectId", 18);
            
            setters[19] = claz.getMethod("setFinancialPeriodEndObjectId", objectIdType);
            setterTypes[19] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("FinancialPeriodEndObjectId", 19);
            
            setters[20] = claz.getMethod("setResourceRequests", resourceRequestArrayType);
            setterTypes[20] = FieldTypes.TYPE_RESOURCEREQUESTARRAY;
            writableFieldIndexes.put("ResourceRequests", 20);
            
            setters[21] = claz.getMethod("setRoleLimitDisplayOption", enumClass15);
            setterTypes[21] = FieldTypes.TYPE_ENUM_ROLELIMITDISPLAYOPTION;
            writableFieldIndexes.put("RoleLimitDisplayOption", 21);
            
            setters[22] = claz.getMethod("setReportingFlag", booleanType);
            setterTypes[22] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("ReportingFlag", 22);
        }
        catch (NoSuchMethodException nsme)
        {
            // Every accessor is looked up by name and parameter type. Renaming a User getter or
            // setter, or changing its parameter type, makes construction fail here, and the helper
            // cannot be created at all.
            throw new BusinessObjectException("Unable to initialize UserHelper object", nsme);
        }

        // ResourceRequests has both a getter and a setter above but is excluded from scripting.
        nonScriptableFields.add("ResourceRequests");
        nonNullableFields.add("Name");
        nonNullableFields.add("GlobalProfileObjectId");
        nonNullableFields.add("RoleLimitDisplayOption");
        nonNullableFields.add("NewProjectDurationType");
        nonNullableFields.add("EmailProtocol");
        nonNullableFields.add("AllResourceAccessFlag");
        nonNullableFields.add("CurrencyObjectId");
        nonNullableFields.add("ObjectId");

        // Runs last, after every field table and set above is filled.
        loadVarCharLengths();
    }

    @Override
    public String[] getRequiredCreateFields()
    {
        return User.getRequiredCreateFields();
    }

    @Override
    public String[] getAllFields()
    {
        return User.getAllFields();
    }

    @Override
    public String[] getFilterableFields()
    {
        return User.getFilterableFields();
    }

    @Override
    public String[] getWritableFields()
    {
        return User.getWritableFields();
    }

    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return User.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields()
    {
        return User.getMinimumXMLExportFields();
    }

    /**
     * Returns the full field list, the same as getAllFields, not a reduced one.
     */
    @Override
    public String[] getMainFields()
    {
        return User.getAllFields();
    }

    @Override
    protected BusinessObjectDef loadBODef()
    {
        return UserDef.USER_DEF;
    }

    @Override
    public User newBusinessObject(Session session)
    {
        return new User(session);
    }

    @Override
    public User newBusinessObject(Session session, ObjectId objId) throws BusinessObjectException
    {
        return new User(session, objId);
    }

    @Override
    protected User createFromRowSet(Session session, PrmRowSet rs, int index) throws BusinessObjectException
    {
        // A null or empty row set gives null rather than an exception. For a non-empty set, index
        // is passed to the User constructor unchecked.
        if(rs == null || rs.getRecordCount() == 0)
        {
            return null;
        }

        return new User(session, rs, index);
    }

    @Override
    public User[] createBusinessObjectArray(int size)
    {
        return new User[size];
    }

    @Override
    public BOIterator<User> load(Session session, String[] fields, String whereClause, String orderBy, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIterator(session, UserDef.USER_DEF, fields, User.getInternalDefaultLoadFields(), User.getInternalAllFieldsSet(), whereClause, orderBy, options, txId);
    }

    @Override
    public BOIterator<User> load(Session session, String[] fields, ObjectId[] keys, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIterator(session, UserDef.USER_DEF, fields, User.getInternalDefaultLoadFields(), User.getInternalAllFieldsSet(), keys, options, txId);
    }

    /**
     * The list is raw. Copying it into a User[] throws ArrayStoreException if any element is not a
     * User. The same holds for createInternal, update, updateInternal, delete and deleteInternal.
     * An empty list gives an empty array.
     */
    @Override
    public ObjectId[] create(Session session, List objs) throws ServerException, NetworkException, BusinessObjectException
    {
        return User.create(session, (User[]) objs.toArray(new User[objs.size()]));
    }

    @Override
    protected ObjectId[] createInternal(Session session, List objs, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Unlike create, this skips User.create and passes options, txId and the required create
        // fields straight to BOHelperBase.
        return BOHelperBase.createObjects(session, getRequiredCreateFields(), (User[]) objs.toArray(new User[objs.size()]), options, txId);
    }

    /**
     * Loads the users linked to a parent without options or a transaction. Only the null,
     * GlobalProfile and Currency cases pass whereClause and orderBy on. Every other parent ignores
     * them and wraps the parent's own user loader in a DetachedBOIterator. A parent type not
     * listed here throws.
     */
    @Override
    public BOIterator<User> load(Session session, BusinessObject parent, String[] fields, String whereClause, String orderBy) throws ServerException, NetworkException, BusinessObjectException
    {
        if(parent == null)
        {
            return session.getEnterpriseLoadManager().loadUsers(fields, whereClause, orderBy);
        }

        if(parent instanceof Resource)
        {
            // A Resource parent yields its timesheet approval manager, not every user tied to the
            // resource.
            return new DetachedBOIterator<User>(((Resource) parent).loadTimesheetApprovalManager(fields));
        }

        if(parent instanceof UserLicense)
        {
            return new DetachedBOIterator<User>(((UserLicense) parent).loadUser(fields));
        }

        if(parent instanceof ResourceTeam)
        {
            return new DetachedBOIterator<User>(((ResourceTeam) parent).loadUser(fields));
        }

        if(parent instanceof GlobalProfile)
        {
            return ((GlobalProfile) parent).loadUsers(fields, whereClause, orderBy);
        }

        if(parent instanceof Initiation)
        {
            return new DetachedBOIterator<User>(((Initiation) parent).loadUser(fields));
        }

        if(parent instanceof ActivityOwner)
        {
            return new DetachedBOIterator<User>(((ActivityOwner) parent).loadUser(fields));
        }

        if(parent instanceof ResourceAccess)
        {
            return new DetachedBOIterator<User>(((ResourceAccess) parent).loadUser(fields));
        }

        if(parent instanceof ProjectPortfolio)
        {
            return new DetachedBOIterator<User>(((ProjectPortfolio) parent).loadUser(fields));
        }

        if(parent instanceof RoleTeam)
        {
            return new DetachedBOIterator<User>(((RoleTeam) parent).loadUser(fields));
        }

        if(parent instanceof TimesheetDelegate)
        {
            // A TimesheetDelegate parent yields the delegate user.
            return new DetachedBOIterator<User>(((TimesheetDelegate) parent).loadDelegateUser(fields));
        }

        if(parent instanceof UserOBS)
        {
            return new DetachedBOIterator<User>(((UserOBS) parent).loadUser(fields));
        }

        if(parent instanceof Currency){
            return ((Currency) parent).loadUsers(fields, whereClause, orderBy);
        }

        if(parent instanceof ProjectCodeUser){
            return new DetachedBOIterator<User>(((ProjectCodeUser) parent).loadUser(fields));
        }

        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    /**
     * Same set of parents as the overload above, but each case goes through BOHelperBase with
     * options and txId. Each case names the linking fields in two arrays. An unlisted parent type
     * throws.
     */
    @Override
    public BOIterator<User> load(Session session, BusinessObject parent, String[] fields, String whereClause, String orderBy, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // A null parent means no parent restriction, so this matches the plain load with a where
        // clause.
        if(parent == null)
        {
            return BOHelperBase.loadIterator(session, UserDef.USER_DEF, fields, User.getInternalDefaultLoadFields(), User.getInternalAllFieldsSet(), whereClause, orderBy, options, txId);
        }

        if(parent instanceof Resource)
        {
            // Pairs the Resource's TimesheetApprovalManagerObjectId with the User's ObjectId.
            // Because ObjectId is the User key, at most one user matches.
            return BOHelperBase.loadIterator(parent, UserDef.USER_DEF, User.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                new String[] { "TimesheetApprovalManagerObjectId" },
                new String[] { "ObjectId" },
                User.getInternalAllFieldsSet(),
                options, txId);
        }

        if(parent instanceof UserLicense)
        {
            return BOHelperBase.loadIterator(parent, UserDef.USER_DEF, User.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                new String[] { "UserObjectId" },
                new String[] { "ObjectId" },
                User.getInternalAllFieldsSet(),
                options, txId);
        }

        if(parent instanceof ResourceTeam)
        {
            return BOHelperBase.loadIterator(parent, UserDef.USER_DEF, User.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                new String[] { "UserObjectId" },
                new String[] { "ObjectId" },
                User.getInternalAllFieldsSet(),
                options, txId);
        }

        if(parent instanceof GlobalProfile)
        {
            // The pairing runs the other way here: the profile's ObjectId is matched against each
            // User's GlobalProfileObjectId, so one profile can yield many users.
            return BOHelperBase.loadIterator(parent, UserDef.USER_DEF, User.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                new String[] { "ObjectId" },
                new String[] { "GlobalProfileObjectId" },
                User.getInternalAllFieldsSet(),
                options, txId);
        }

        if(parent instanceof Initiation)
        {
            return BOHelperBase.loadIterator(parent, UserDef.USER_DEF, User.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                new String[] { "InitiatorObjectId" },
                new String[] { "ObjectId" },
                User.getInternalAllFieldsSet(),
                options, txId);
        }

        if(parent instanceof ActivityOwner)
        {
            return BOHelperBase.loadIterator(parent, UserDef.USER_DEF, User.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                new String[] { "UserObjectId" },
                new String[] { "ObjectId" },
                User.getInternalAllFieldsSet(),
                options, txId);
        }

        if(parent instanceof ResourceAccess)
        {
            return BOHelperBase.loadIterator(parent, UserDef.USER_DEF, User.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                new String[] { "UserObjectId" },
                new String[] { "ObjectId" },
                User.getInternalAllFieldsSet(),
                options, txId);
        }

        if(parent instanceof ProjectPortfolio)
        {
            return BOHelperBase.loadIterator(parent, UserDef.USER_DEF, User.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                new String[] { "UserObjectId" },
                new String[] { "ObjectId" },
                User.getInternalAllFieldsSet(),
                options, txId);
        }

        if(parent instanceof RoleTeam)
        {
            return BOHelperBase.loadIterator(parent, UserDef.USER_DEF, User.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                new String[] { "UserObjectId" },
                new String[] { "ObjectId" },
                User.getInternalAllFieldsSet(),
                options, txId);
        }

        if(parent instanceof TimesheetDelegate)
        {
            return BOHelperBase.loadIterator(parent, UserDef.USER_DEF, User.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                new String[] { "DelegateUserObjectId" },
                new String[] { "ObjectId" },
                User.getInternalAllFieldsSet(),
                options, txId);
        }

        if(parent instanceof UserOBS)
        {
            return BOHelperBase.loadIterator(parent, UserDef.USER_DEF, User.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                new String[] { "UserObjectId" },
                new String[] { "ObjectId" },
                User.getInternalAllFieldsSet(),
                options, txId);
        }

        // As with GlobalProfile, the currency's ObjectId is matched against each User's
        // CurrencyObjectId, so many users can match one currency.
        if(parent instanceof Currency){
            return BOHelperBase.loadIterator(parent, UserDef.USER_DEF, User.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                    new String[] { "ObjectId" },
                    new String[] { "CurrencyObjectId" },
                    User.getInternalAllFieldsSet(),
                    options, txId);
        }

        if(parent instanceof ProjectCodeUser){
            return BOHelperBase.loadIterator(parent, UserDef.USER_DEF, User.getInternalDefaultLoadFields(), fields, whereClause, orderBy,
                    new String[] { "UserObjectId" },
                    new String[] { "ObjectId" },
                    User.getInternalAllFieldsSet(),
                    options, txId);
        }

        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<User> load(Session session, String[] fields, ObjectId[] keys) throws ServerException, NetworkException, BusinessObjectException
    {
        return User.load(session, fields, keys);
    }

    @Override
    public User load(Session session, String[] fields, ObjectId key) throws ServerException, NetworkException, BusinessObjectException
    {
        return User.load(session, fields, key);
    }

    @Override
    public void update(Session session, List objs) throws ServerException, NetworkException, BusinessObjectException
    {
        User.update(session, (User[]) objs.toArray(new User[objs.size()]));
    }

    @Override
    protected void updateInternal(Session session, List objs, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        BOHelperBase.updateObjects(session, (User[]) objs.toArray(new User[objs.size()]), options, txId);
    }

    @Override
    public void delete(Session session, List objs) throws ServerException, NetworkException, BusinessObjectException
    {
        User.delete(session, (User[]) objs.toArray(new User[objs.size()]));
    }

    @Override
    public void delete(Session session, List objs, ObjectId replacementId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws for User, whatever the list holds, even when it is empty.
        throw new BusinessObjectException("User objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, List objs, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // The replacement argument is always null, which matches the rule that users are never
        // deleted with a replacement parent.
        BOHelperBase.deleteObjects(session, (User[]) objs.toArray(new User[objs.size()]), null, options, txId);
    }
}
