/*
 * Models a role record for the integration client: it binds the RolesDef schema and passes create,
 * load, update and delete work to the BusinessObject base class, together with this class's
 * field-name lists. Related records (child roles, resource roles, resource assignments, role rates
 * and role limits) are read or created through queryWithAddOns and createWithAddOns, each call
 * given two one-element arrays of link field names. Accessors read and write numbered field slots
 * held by the base class, and the setters that take user text check it before storing. Static
 * arrays list the required, filterable, default-load, writable, XML-export and spread fields;
 * their public getters hand out copies, while the field sets are shared. toString renders the
 * loaded fields as XML through RoleExporter.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.bo.schema.def.RoleLimitDef;
import com.pelsavia.bo.schema.def.RoleRateDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.ProjectRoleSpread;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RoleExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Role extends BusinessObject
{
    /**
     * Builds a new, unsaved role bound to the session; its fields start empty until setters fill
     * them and create() is called.
     */
    public Role (Session session)
    {
        super(session,RolesDef.ROLES_DEF);
    }

    /**
     * Wraps an existing role identified by objId without loading any field values here.
     */
    public Role (Session session, ObjectId objId) throws BusinessObjectException
    {
        super(session,RolesDef.ROLES_DEF,objId);
    }

    /**
     * Builds the role from row iIndex of an already fetched row set, which is how the bulk load
     * methods can produce objects without one query per role.
     */
    public Role (Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
    {
        super(session,RolesDef.ROLES_DEF,rowSet,iIndex);
    }

    /**
     * Requires Id and Name to be set before the call; getRequiredCreateFields hands the base class
     * a fresh copy of that two-name list each time.
     */
    public ObjectId create () throws ServerException, NetworkException, BusinessObjectException
    {
        return super.createObject(getRequiredCreateFields());
    }

    /**
     * Creates all given roles in one batch and returns their new ids, checked against the same Id
     * and Name requirement as the single create.
     */
    public static ObjectId[] create (Session session, Role[] roles) throws ServerException, NetworkException,
                                                                           BusinessObjectException
    {
        return BusinessObject.createObjects(session,getRequiredCreateFields(),roles);
    }

    /**
     * The default load fields (ObjectId, ParentObjectId) are always fetched along with the
     * caller's fields, and the full field set is passed so the requested names can be checked
     * against the known fields.
     */
    public static Role load (Session session,
                                   String[] fields,
                                   ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
    {
        return (Role)BusinessObject.loadObject(session,RolesDef.ROLES_DEF,getInternalDefaultLoadFields(),
                                                     fields,objId,getInternalAllFieldsSet(),null,null);
    }

    /**
     * Loads one role plus its project role spread, split into nonSpreadFields, checked against the
     * regular field set, and spreadFields, checked against the spread set. The period type, date
     * range and cumulative flag go into a SpreadInfo keyed to the ProjectRoleSpread field.
     */
    public static Role loadWithProjectRoleSpread (Session session, String[] nonSpreadFields, ObjectId objId,
                                                        String[] spreadFields, SpreadPeriodType periodType,
                                                        Date startDate, Date endDate,
                                                        boolean bIncludeCumulative, ObjectId[] projectObjectIds) throws ServerException,
                                                            NetworkException, BusinessObjectException
    {
        BOBase.SpreadInfo spreadInfo = new BOBase.SpreadInfo(spreadFields, periodType,
                                                startDate, endDate, false,
                                                bIncludeCumulative, RolesDef.FLD_ProjectRoleSpread);
        // projectObjectIds is a public field set after construction, because the SpreadInfo
        // constructor has no parameter for it; leaving it out would load the spread without this
        // project list.
        spreadInfo.projectObjectIds = projectObjectIds;
        return (Role) BusinessObject.loadSpreadObjectWithInfo(session, RolesDef.ROLES_DEF,
                                                                      getInternalDefaultLoadFields(), nonSpreadFields,
                                                                      objId, getInternalAllFieldsSet(), spreadInfo,
                                                                      getRoleSpreadFieldsSet(), null, null);
    }


    /**
     * Bulk variant of load: returns an iterator over the roles for all the given ids instead of a
     * single object.
     */
    public static BOIterator<Role> load (Session session,
                                               String[] fields,
                                               ObjectId[] objIds) throws ServerException, NetworkException,
                                                                         BusinessObjectException
    {
        return BusinessObject.loadObjects(session,RolesDef.ROLES_DEF,getInternalDefaultLoadFields(),
                                                fields,objIds,getInternalAllFieldsSet(),null,null);
    }

    /**
     * Same spread setup as the single-id variant, but yields an iterator; every role in objIds
     * shares one SpreadInfo, so all get the same period, dates and project list.
     */
    public static BOIterator<Role> loadWithProjectRoleSpread (Session session, String[] nonSpreadFields,
                                                                    ObjectId[] objIds,
                                                                    String[] spreadFields, SpreadPeriodType periodType,
                                                                    Date startDate, Date endDate,
                                                                    boolean bIncludeCumulative, ObjectId[] projectObjectIds) throws ServerException,
                                                                          NetworkException,BusinessObjectException
    {
        BOBase.SpreadInfo spreadInfo = new BOBase.SpreadInfo(spreadFields, periodType, startDate, endDate, false,
                                                bIncludeCumulative, RolesDef.FLD_ProjectRoleSpread);
        spreadInfo.projectObjectIds = projectObjectIds;
        return BusinessObject.loadSpreadObjectsWithInfo(session, RolesDef.ROLES_DEF, getInternalDefaultLoadFields(), nonSpreadFields,
                                                                    objIds, getInternalAllFieldsSet(), spreadInfo,
                                                                    getRoleSpreadFieldsSet(), null, null);
    }

    @Override
    public void update () throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }

    /**
     * Sends all changed roles to the server in one batch.
     */
    public static void update (Session session, Role[] roles) throws ServerException, NetworkException,
                                                                           BusinessObjectException
    {
        BusinessObject.updateObjects(session,roles);
    }

    @Override
    public void delete () throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }

    @Override
    public void delete (ObjectId replacementId) throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete(replacementId);
    }

    /**
     * Passes null as the replacement, so this behaves like the no-replacement overload below.
     */
    public static void delete (Session session, Role[] roles) throws ServerException, NetworkException,
                                                                           BusinessObjectException
    {
        BusinessObject.deleteObjects(session,roles,null);
    }

    /**
     * replacementParent is handed to deleteObjects as the replacement for each deleted role.
     */
    public static void delete (Session session,
                                     Role[] roles,
                                     ObjectId replacementParent) throws ServerException, NetworkException,
                                                                        BusinessObjectException
    {
        BusinessObject.deleteObjects(session,roles,replacementParent);
    }

    /**
     * The link arrays are ParentObjectId then ObjectId, the reverse of loadRoleChildren, so the
     * query looks up the role this one points to. Returns only the first hit, or null when the
     * query yields no iterator or an empty one.
     */
    public Role loadParentRole (String[] fields) throws ServerException, NetworkException,
                                                             BusinessObjectException
    {
        BOIterator<Role> boi = queryWithAddOns(RolesDef.ROLES_DEF,
                                                           getInternalDefaultLoadFields(),
                                                           fields,
                                                           null,
                                                           null,
                    new String[] { "ParentObjectId" },
                    new String[] { "ObjectId" },
                                                           getInternalAllFieldsSet(),
                                                           null,null);
        if (boi != null && boi.hasNext())
            return boi.next();
        else
            return null;
    }

    /**
     * Creates rolechild linked to this role through the ObjectId and ParentObjectId pair, with the
     * child still required to carry Id and Name.
     */
    public ObjectId createRoleChild(Role rolechild) throws ServerException, NetworkException, BusinessObjectException
    {
        return createWithAddOns(rolechild,
                                                          getRequiredCreateFields(),
                    new String[] { "ObjectId" },
                    new String[] { "ParentObjectId" });
    }

    /**
     * Batch form of createRoleChild; each child gets the same link pair to this role.
     */
    public ObjectId[] createRoleChildren(Role[] rolechildren) throws ServerException, NetworkException, BusinessObjectException
    {
        return createObjectsWithAddOns(rolechildren,
                                                                 getRequiredCreateFields(),
                    new String[] { "ObjectId" },
                    new String[] { "ParentObjectId" } );
    }

    /**
     * sWhereClause and sOrderBy further narrow and sort the children matched by the ObjectId to
     * ParentObjectId link.
     */
    public BOIterator<Role> loadRoleChildren(String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return queryWithAddOns(RolesDef.ROLES_DEF,
                                                       getInternalDefaultLoadFields(),
                                                       fields,
                                                       sWhereClause,
                                                       sOrderBy,
                    new String[] { "ObjectId" },
                    new String[] { "ParentObjectId" },
                                                       getInternalAllFieldsSet(),
                                                       null,null);
    }

    /**
     * Static because no parent object is involved: the literal where clause keeps only roles whose
     * ParentObjectId is null, the top level of the role tree.
     */
    public static BOIterator<Role> loadRootRoles(Session session, String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return queryObjects(session,
                                                RolesDef.ROLES_DEF,
                                                getInternalDefaultLoadFields(),
                                                fields,
                                                "ParentObjectId is null",
                                                null,
                                                getInternalAllFieldsSet(),
                                                null,null);
    }

    /**
     * Queries the ResourceRole schema, so the default fields and field set come from ResourceRole
     * rather than Role; the link pair ties this role's ObjectId to RoleObjectId.
     */
    public BOIterator<ResourceRole> loadResourceRoles(String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return queryWithAddOns(ResourceRoleDef.RESOURCEROLE_DEF,
                                                            ResourceRole.getInternalDefaultLoadFields(),
                                                            fields,
                                                            sWhereClause,
                                                            sOrderBy,
                    new String[] { "ObjectId" },
                    new String[] { "RoleObjectId" },
                                                            ResourceRole.getInternalAllFieldsSet(),
                                                            null,null);
    }

    /**
     * Uses the assignment schema with ResourceAssignment's field lists, linked the same way
     * through RoleObjectId.
     */
    public BOIterator<ResourceAssignment> loadResourceAssignments(String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return queryWithAddOns(AssignmentDef.ASSIGNMENT_DEF,
                                                           ResourceAssignment.getInternalDefaultLoadFields(),
                                                           fields,
                                                           sWhereClause,
                                                           sOrderBy,
                    new String[] { "ObjectId" },
                    new String[] { "RoleObjectId" },
                                                           ResourceAssignment.getInternalAllFieldsSet(),
                                                           null,null);
    }

    /**
     * Checks the new rate against RoleRate's own required fields, not Role's, before linking it
     * through RoleObjectId.
     */
    public ObjectId createRoleRate(RoleRate rolerate) throws ServerException, NetworkException, BusinessObjectException
    {
        return createWithAddOns(rolerate,
                                                          RoleRate.getRequiredCreateFields(),
                    new String[] { "ObjectId" },
                    new String[] { "RoleObjectId" });
    }

    /**
     * Like loadParentRole, returns just the first matching rate or null when none is found.
     */
    public RoleRate loadRoleRate(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOIterator<RoleRate> boi = queryWithAddOns(RoleRateDef.ROLERATE_DEF,
                                                           RoleRate.getInternalDefaultLoadFields(),
                                                           fields,
                                                           null,
                                                           null,
                    new String[] { "ObjectId" },
                    new String[] { "RoleObjectId" },
                                                           RoleRate.getInternalAllFieldsSet(),
                                                           null,null);
        if (boi != null && boi.hasNext())
            return boi.next();
        else
            return null;
    }

    /**
     * Single create of a limit, checked against RoleLimit's required fields.
     */
    public ObjectId createRoleLimit(RoleLimit rolelimit) throws ServerException, NetworkException, BusinessObjectException
    {
        return createWithAddOns(rolelimit,
                                                          RoleLimit.getRequiredCreateFields(),
                    new String[] { "ObjectId" },
                    new String[] { "RoleObjectId" });
    }

    /**
     * Batch form of createRoleLimit; every limit is linked through the same RoleObjectId pair.
     */
    public ObjectId[] createRoleLimits(RoleLimit[] rolelimits) throws ServerException, NetworkException,
                                                                                BusinessObjectException
    {
        return createObjectsWithAddOns(rolelimits,
                                                                 RoleLimit.getRequiredCreateFields(),
                    new String[] { "ObjectId" },
                    new String[] { "RoleObjectId" } );
    }

    /**
     * Unlike loadRoleRate, returns every matching limit as an iterator, filtered and ordered by
     * the caller's clauses.
     */
    public BOIterator<RoleLimit> loadRoleLimits(String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return queryWithAddOns(RoleLimitDef.ROLELIMIT_DEF,
                                                         RoleLimit.getInternalDefaultLoadFields(),
                                                         fields,
                                                         sWhereClause,
                                                         sOrderBy,
                    new String[] { "ObjectId" },
                    new String[] { "RoleObjectId" },
                                                         RoleLimit.getInternalAllFieldsSet(),
                                                         null,null);
    }

    /**
     * Each getter and its setter use the same numeric slot: ParentObjectId 0, ObjectId 1,
     * SequenceNumber 5, Id 6, Name 7, Responsibilities 8, CalculateCostFromUnits 16.
     */
    public ObjectId getParentObjectId () throws BusinessObjectException
    {
        return getObjectId4(0);
    }

    /**
     * No null check here, unlike setObjectId, so a null parent id is passed on to the base class
     * unchanged.
     */
    public void setParentObjectId (ObjectId parentObjectId) throws BusinessObjectException
    {
        setObjectIdField(0,parentObjectId);
    }

    @Override
    public ObjectId getObjectId () throws BusinessObjectException
    {
        return getObjectId4(1);
    }

    @Override
    public void setObjectId (ObjectId objectId) throws BusinessObjectException
    {
        // A null id is rejected before anything is stored, so the slot keeps its old value when
        // the exception is thrown.
        if (objectId == null)
            throw new InvalidValueException("Field \"ObjectId\" in Role may not be set to null.");
        setObjectIdField(1,objectId);
    }

    public int getSequenceNumber () throws BusinessObjectException
    {
        return getFieldIdValue(5);
    }

    public void setSequenceNumber (int sequenceNumber) throws BusinessObjectException
    {
        setIntField(5,sequenceNumber);
    }

    public String getId () throws BusinessObjectException
    {
        return getFieldStringValue(6);
    }

    public void setId (String id) throws BusinessObjectException
    {
        if (id == null)
            throw new InvalidValueException("Field \"Id\" in Role may not be set to null.");

        // Checks run in order: the fixed 20-character cap, then a limit looked up by the name
        // MaxRoleIdLength, then the blank test. A 25-character id fails the first check before the
        // lookup is made; a three-space id passes both length checks and fails only the trim test.
        if (id.length() > 20)
            throw new InvalidValueException("Field \"Id\" in Role may not contain more than 20 characters.");

        if (id.length() > getLengthLimit("MaxRoleIdLength"))
            throw new InvalidValueException("Field \"Id\" in Role may not be set to a length that exceeds the limit defined in GlobalPreferences.");

        if (id.trim().length() == 0)
            throw new InvalidValueException("Field \"Id\" in Role may not be of zero length.");

        setStringField(6,id);
    }

    public String getName () throws BusinessObjectException
    {
        return getFieldStringValue(7);
    }

    public void setName (String name) throws BusinessObjectException
    {
        // Name is capped at 100 characters and has no preference-based limit, unlike Id; "  x " is
        // accepted because it is not blank after trimming.
        if (name == null)
            throw new InvalidValueException("Field \"Name\" in Role may not be set to null.");

        if (name.length() > 100)
            throw new InvalidValueException("Field \"Name\" in Role may not contain more than 100 characters.");

        if (name.trim().length() == 0)
            throw new InvalidValueException("Field \"Name\" in Role may not be of zero length.");

        setStringField(7,name);
    }

    public String getResponsibilities () throws BusinessObjectException
    {
        LongString ls = getLongString(8);
        // An empty slot yields null rather than an empty string.
        return (ls == null)? null : ls.toString();
    }

    public void setResponsibilities (String responsibilities) throws BusinessObjectException
    {
        // No null check: a null argument is wrapped in a LongString like any other value.
        setLongStringField(8,new LongString(responsibilities));
    }

    /**
     * Create and update dates and users have getters only; they are also absent from the writable
     * field list.
     */
    public Date getCreateDate () throws BusinessObjectException
    {
        return getDate2(12);
    }

    public Date getLastUpdateDate () throws BusinessObjectException
    {
        return getDate2(13);
    }

    public String getCreateUser () throws BusinessObjectException
    {
        return getFieldStringValue(14);
    }

    public String getLastUpdateUser () throws BusinessObjectException
    {
        return getFieldStringValue(15);
    }

    public boolean getCalculateCostFromUnits () throws BusinessObjectException
    {
        // An unset flag, whose YesNo holds no Boolean, reads as false, so callers cannot tell "no"
        // apart from "never set".
        Boolean calculateCost = getYesNo(16).getBoolean();
        if(calculateCost == null)
        {
            return false;
        }
        return calculateCost.booleanValue();
    }

    public void setCalculateCostFromUnits (boolean calculateCostFromUnits) throws BusinessObjectException
    {
        // The primitive boolean is converted to a YesNo before storing, so this setter always
        // writes either yes or no, never an unset value.
        setYesNoField(16, YesNo.getYesNo(calculateCostFromUnits));
    }


    /**
     * Retrieve spread data related to this Role.
     *
     * @return Array of ProjectRoleSpread objects, representing the spread
     *         data found.
     *
     * @throws BusinessObjectException If an error occurs.
     */
    public ProjectRoleSpread[] getProjectRoleSpreads() throws BusinessObjectException
    {
        return (ProjectRoleSpread[]) getBaseSpreadArray(18);
    }

    /**
     * Id and Name are also the fields whose setters reject null and blank values.
     */
    private static final String[] requiredCreateFieldNames =
    {
        "Id","Name"
    };

    /**
     * Returns a copy so a caller that edits the array cannot change the list used by later
     * creates.
     */
    public static String[] getRequiredCreateFields ()
    {
        int iNumFields = requiredCreateFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFieldNames,0,fields,0,iNumFields);
        return fields;
    }

    /**
     * Same names as allFieldNames except Responsibilities, which is left out of the filterable
     * list.
     */
    private static final String[] filterableFieldNames =
    {
        "CalculateCostFromUnits", "CreateDate", "CreateUser", "Id", "LastUpdateDate",
        "LastUpdateUser", "Name", "ObjectId", "ParentObjectId",
        "SequenceNumber"
    };

    public static String[] getFilterableFields ()
    {
        int iNumFields = filterableFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFieldNames,0,fields,0,iNumFields);
        return fields;
    }

    /**
     * These two ids are fetched on every load whatever fields the caller asks for, which keeps the
     * parent link available to loadParentRole.
     */
    private static final String[] internalDefaultLoadFieldNames =
    {
        "ObjectId","ParentObjectId"
    };

    public static String[] getInternalDefaultLoadFields ()
    {
        int iNumFields = internalDefaultLoadFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFieldNames,0,fields,0,iNumFields);
        return fields;
    }

    /**
     * Names every regular field of a role; the spread fields are kept in a separate list below.
     */
    private static final String[] allFieldNames =
    {
        "CalculateCostFromUnits", "CreateDate", "CreateUser", "Id", "LastUpdateDate",
        "LastUpdateUser", "Name", "ObjectId", "ParentObjectId",
        "Responsibilities", "SequenceNumber"
    };

    public static String[] getAllFields ()
    {
        int iNumFields = allFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFieldNames,0,fields,0,iNumFields);
        return fields;
    }

    /**
     * Static initializers run in textual order, so the block below sees allFieldNames already
     * filled; placing it above that array would make the loop read a null array.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();

    static
    {
        for(int idx = 0; idx < allFieldNames.length; idx++)
            allFieldsSet.add(allFieldNames[idx]);
    }

    /**
     * Hands back the shared set itself, not a copy, so callers must treat it as read-only or every
     * later load would see the change.
     */
    protected static Set<String> getAllFieldsSet ()
    {
      return allFieldsSet;
    }

    /**
     * Returns the same copied array as getAllFields.
     */
    public static String[] getInternalAllFields ()
    {
      return getAllFields();
    }

    public static Set<String> getInternalAllFieldsSet ()
    {
      return getAllFieldsSet();
    }


    /**
     * Field names valid inside a project role spread; they are kept out of allFieldNames and given
     * to the spread loaders as a separate set.
     */
    private static final String[] roleSpreadFieldNames =
    {
        "ActualCost", "ActualOvertimeCost", "ActualOvertimeUnits",
        "ActualRegularCost", "ActualRegularUnits", "ActualUnits",
        "AtCompletionCost", "AtCompletionUnits", "Limit", "PeriodActualCost", "PeriodActualUnits",
        "PeriodAtCompletionCost", "PeriodAtCompletionUnits", "PlannedCost",
        "PlannedUnits", "RemainingCost", "RemainingLateCost",
        "RemainingLateUnits", "RemainingUnits", "StaffedRemainingCost", "StaffedRemainingLateCost",
        "StaffedRemainingLateUnits", "StaffedRemainingUnits", "UnstaffedRemainingCost",
        "UnstaffedRemainingLateCost", "UnstaffedRemainingLateUnits", "UnstaffedRemainingUnits"
    };

    /**
     * Filled by the next static block, which like the one above must come after the array it
     * reads.
     */
    private static final Set<String> roleSpreadFieldsSet = new HashSet<String>();

    static
    {
        for(int idx = 0; idx < roleSpreadFieldNames.length; idx++)
            roleSpreadFieldsSet.add(roleSpreadFieldNames[idx]);
    }

    public static String[] getRoleSpreadFields ()
    {
        int iNumFields = roleSpreadFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(roleSpreadFieldNames,0,fields,0,iNumFields);
        return fields;
    }

    /**
     * Shared set, not a copy, used by both loadWithProjectRoleSpread variants.
     */
    protected static Set<String> getRoleSpreadFieldsSet ()
    {
      return roleSpreadFieldsSet;
    }


    /**
     * Lists exactly the fields that have setters in this class; the create and update dates and
     * users are read-only.
     */
    private static final String[] writableFieldNames =
    {
        "CalculateCostFromUnits", "Id", "Name","ObjectId", "ParentObjectId", "Responsibilities", "SequenceNumber"
    };

    public static String[] getWritableFields ()
    {
        int iNumFields = writableFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFieldNames,0,fields,0,iNumFields);
        return fields;
    }


    
    /**
     * Same eleven names as allFieldNames, so a default export writes every regular field and none
     * of the spread fields.
     */
    private static final String[] defaultXmlExportFieldNames =
        {
          "CalculateCostFromUnits", "CreateDate", "CreateUser", "Id", "LastUpdateDate",
          "LastUpdateUser", "Name", "ObjectId", "ParentObjectId",
          "Responsibilities", "SequenceNumber"
        };

    public static String[] getDefaultXMLExportFields ()
    {
        int iNumFields = defaultXmlExportFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXmlExportFieldNames,0,fields,0,iNumFields);
        return fields;
    }
    
    
    /**
     * Smallest export set: the two ids plus Id and Name.
     */
    private static final String[] minimumXmlExportFieldNames =
        {
          "Id", "Name", "ObjectId", "ParentObjectId"
        };
    
    public static String[] getMinimumXMLExportFields ()
    {
        int iNumFields = minimumXmlExportFieldNames.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXmlExportFieldNames,0,fields,0,iNumFields);
        return fields;
    } 
    
    
    @Override
    public String toString()
    {
        // The formatter indents with tabs and breaks lines with the platform separator; "UTF-8" is
        // only handed to the formatter, since the output here is a Java string.
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        RoleExporter roleExporter = new RoleExporter(session, new XMLFormatter(spacing, separator,
                                                                                                     encoding));
        // Only fields that are actually loaded are exported, so a role built with few fields
        // prints just those.
        Set<String> hsFields = new HashSet<String>();
        String[] fields = getLoadedFieldNames2();
        for (int index = 0; index < fields.length; index++)
        {
            hsFields.add(fields[index]);
        }
        try
        {
            roleExporter.writeObject(pw, this, hsFields);
        }
        catch (Exception ex)
        {
            // Export errors are ignored; whatever was written so far is returned.
        }
        // Pushes any pending writer output into the StringWriter before its text is read,
        // including a partial document left by a failed export.
        pw.flush();
        return sw.toString();
    }

}
