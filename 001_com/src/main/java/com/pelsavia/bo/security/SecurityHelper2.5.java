package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.datacaches.WbsHierarchyCache;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.InitiationDef;
import com.pelsavia.bo.schema.def.ProjectSetDataDef;
import com.pelsavia.bo.schema.def.ProjectSetDef;
import com.pelsavia.bo.schema.server.ActivityView;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.bo.schema.server.Dependency;
import com.pelsavia.bo.schema.server.Initiation;
import com.pelsavia.bo.schema.server.ProjectIssue;
import com.pelsavia.bo.schema.server.ProjectSet;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.UserDefinedFieldType;
import com.pelsavia.bo.schema.server.UserDefinedFieldValue;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;

/*
 * This class provides a set of helper methods
 * for BO methods to help enforce security checks
 * on server-side BOs.
 */
public class SecurityHelper2 {

    static Set<String> cachedBoNames;

    static final Set<String> projectScopedObjectNames;

    static final Set<String> activityObjectNames;

    static final Set<String> wbsScopedObjectNames;

    static final Set<String> resourceObjectNames;

    static final Set<String> noCheckObjectNames;

    static final Set<String> baselineObjectNames;

    private final PRequest request;
    private final AbstractUserPrivsCache userPrivsCache;
    private final WbsHierarchyCache wbsCache;
    private PrmRowSet rowSet;

    private String cachedString = null;

    /**
     * Throws exception if user is not allowed to perform the given operation
     * on the given object.
     */
    public static void checkAccess( PRequest req, String objName,
                                    PrmRowSet prmRowSet, ObjectId wbsContextId )
            throws PhoenixException {


        // The order matters: security disabled, super user and notification objects skip every
        // later check, including the proficiency and per-row checks.
        if ( !SecurityHelper2.isSecurityEnabled() ) {
            return;
        }

        if ( SecurityHelper2.isSuperUser( req ) ) {
            return;
        }

        if ( SecurityHelper2.isNotificationBo( objName ) ) {
            return;
        }

        // userId is null when req is null; the message paths below call userId.toString() and
        // would then fail with a NullPointerException instead of a security error.
        ObjectId userId = ( req == null ? null : req.getUserId() );
        // Editing proficiency columns needs the global privilege on top of the row checks below,
        // and it is checked first.
        if ( hasProficiencyColumns( objName, prmRowSet ) ) {
            if ( !SecurityHelper2.hasUserGlobalPriv( req, userId ) ) {
                // user needs the global privilege
                Locale locale = new Locale( req.getLanguage(), req.getCountry(), req.getVariant() );
                StringLocalizer sl = StringLocalizerFactory.getStringLocalizer( locale );
                String msg = sl.getFormattedLocalString( "err.security.canteditroleproficiency",
                                                         new String[]{
                            userId.toString(),
                            localizeObjectName( sl, objName ) } );
                throw new BoSecurityException( msg );
            }
        }

        ObjectId[] ctWbsIds = null;

        // Some operations require row-by-row security checks.
        // These include creates/inserts of rows
        // that may have different WbsIds associated with them.
        // If the wbsId rowcontext is not supplied to this method
        // we must examine each row individually to determine
        // applicable WbsId values.

        //Following is the buffer that contains the exception message if any to be thrown
        StringBuffer sExceptionMsgBuffer = new StringBuffer();

        if ( isDependencyBo( objName ) ) {
            // For dependencies every resolved WBS id must pass before anything is written, rather
            // than one id per row.
            ctWbsIds = resolveWbsIds( req, objName, prmRowSet );
            // every resolved wbs id must pass
            for ( int iIndex = 0; iIndex < ctWbsIds.length; iIndex++ ) {
                if ( !canUserUpdateRowSet( req, objName, prmRowSet, ctWbsIds[iIndex] ) ) {
                    // user needs the Create Obj privilege
                    Locale locale = new Locale( req.getLanguage(), req.getCountry(), req.getVariant() );
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer( locale );
                    String msg = sl.getFormattedLocalString( "err.security.cantcreateobj",
                                                             new String[]{
                                userId.toString(),
                                localizeObjectName( sl, objName ) } );

                    throw new BoSecurityException( msg );
                }
            }
        } else {

            // check that the user may create UDF values
            if ( "UserDefinedFieldValue".equals( objName ) ) {
                UserDefinedFieldSecurityHelper.canUserCreateUDFValue( ServerUserPrivsCache.getServerUserPrivsCache( SecurityHelper2.getDbId( req ) ), req, objName, prmRowSet );
            }

            // WBS ids are resolved per row only when the caller gave no context and the object is
            // secured; otherwise every row is checked against the supplied context, which may be
            // null.
            if ( wbsContextId == null && isSecuredObject( objName ) ) {
                ctWbsIds = resolveWbsIds( req, objName, prmRowSet );
            }

            try {
                // Rewind first so every row is checked even if a caller has already moved the
                // cursor.
                prmRowSet.beforeFirst();
                while ( prmRowSet.next() ) {
                    ObjectId ctWbsId = wbsContextId;

                    if ( ctWbsIds != null ) {
                        // The pre-resolved array is indexed by row position, so it must hold one
                        // entry per row in row order; getRow() is 1-based, hence the minus one.
                        ctWbsId = ctWbsIds[prmRowSet.getRow() - 1];
                    }

                    // The first row that fails aborts the whole operation; rows after it are not
                    // checked.
                    if ( !canUserUpdateRowSetWithMessage( req, objName, prmRowSet, ctWbsId, sExceptionMsgBuffer ) ) {
                        // user needs the Create Obj privilege
                        Locale locale = new Locale( req.getLanguage(), req.getCountry(), req.getVariant() );
                        StringLocalizer sl = StringLocalizerFactory.getStringLocalizer( locale );
                        if ( sExceptionMsgBuffer.length() > 0 ) {
                            // A message collected by the row check is used as the format key in
                            // place of the generic one, and receives only the user id as its
                            // argument.
                            throw new BoSecurityException( sl.getFormattedLocalString( sExceptionMsgBuffer.toString(), new String[]{ userId.toString() } ) );
                        } else {
                            throw new BoSecurityException( sl.getFormattedLocalString( "err.security.cantcreateobj",
                                                                                       new String[]{
                                        userId.toString(),
                                        localizeObjectName( sl, localizeObjectNameFromRow( sl, objName, prmRowSet ) ) } ) );
                        }
                    }
                }

                // we iterated through all rows
                // reset row set to before the first one
                prmRowSet.beforeFirst();
                // and then move to the first row to leave the row set in a good position after this method
                prmRowSet.next();
            } catch ( PrmRowSetException e ) {
                throw new PhoenixException( e.getMessage(), e );
            }
        }
    }

    /**
     * Returns true if a PRM user is allowed to delete the object
     * in the context of the provided WBS node.
     *
     * @param req the request
     * @param objType the object name
     * @param objId the object Id
     * @param wbsContextId the wbs context in which this canDelete request is
     * being initiated, allowed to be null indicating that there is no wbs
     * context with which to authorize this request.
     * @return a boolean indicating whether or not the user can delete the
     * object with the provided id.
     */
    public static boolean canUserDeleteObject( PRequest req,
                                               String objType,
                                               ObjectId objId,
                                               ObjectId wbsContextId )
            throws BusinessRuleException, PhoenixException {

        // A new helper is built per call, with caches looked up for the request's database id.
        SecurityHelper2 helper = new SecurityHelper2( req, ServerUserPrivsCache.getServerUserPrivsCache( getDbId( req ) ), ServerWbsHierCache.getInstance( getDbId( req ) ) );

        return helper.canDeleteObject( req, objType, objId, wbsContextId );
    }

    /**
     * True only when the object is non-null, belongs to the given business object type and has the
     * code data type; a null object gives false.
     */
    public boolean isUdfOfType( BusinessObject object, String s ) throws PhoenixException {
        boolean result = false;
        if ( object != null ) {
            // getValue results are dereferenced directly, so both fields must be loaded and
            // non-null on the object.
            String udfBoType = object.getValue( "UDFBusinessObjectType" ).toString();
            boolean isCode = object.getValue( "UDFDataType" ).toString().equals( "FT_CODE" );
            if ( udfBoType.equals( s ) && isCode ) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Only project-issue code UDFs are checked here; for any other UDF the result stays false.
     */
    public boolean canUserDeleteUdfValue( PRequest request, BusinessObject udf, ObjectId projId ) {
        boolean allowed = false;
        try {
            if ( isUdfOfType( udf, "PROJISSU" ) ) {
                // A secure code additionally needs the global privilege, so both must hold.
                boolean isSecureCode = udf.getValue( "SecureCodeFlag" ).toString().equals( "true" );
                allowed = userPrivsCache.userHasPrivOnWbs( request, this.request.getUserId(), projId, "18" );
                if ( isSecureCode ) {
                    allowed = allowed && userPrivsCache.userHasGlobalPriv( request, this.request.getUserId().toString(), "105" );
                }
            }
        } catch ( PhoenixException e1 ) {
            // Any lookup failure denies deletion rather than propagating.
            allowed = false;
            // They aren't allowed, it is ok here.
            LogMgrRegistry.getLogger2( SecurityHelper2.class ).error( "Failure checking if user defined field can be deleted", e1 );
        } catch ( NumberFormatException e1 ) {
            allowed = false;
            // They aren't allowed, it is ok here.
            LogMgrRegistry.getLogger2( SecurityHelper2.class ).error( "Failure checking if user defined field can be deleted", e1 );
        }

        return allowed;
    }

    public boolean canUserManageCodes( PRequest request, ObjectId user ) {
        final AbstractUserPrivsCache priv = userPrivsCache;
        final String privId = "131";
        final boolean result = priv.userHasGlobalPriv( request, user.toString(), privId );
        return result;
    }

    public boolean canDeleteObject( PRequest request,
                                    String objName,
                                    ObjectId objId,
                                    ObjectId wbsContextId )
            throws BusinessRuleException, PhoenixException {

        // Deletion defaults to allowed; each branch below narrows it, and types not listed fall
        // through to the generic row check at the end.
        boolean allowed = true;
        if ( !SecurityHelper2.isSecurityEnabled() ) {
            return allowed;
        }

        ObjectId userId = ( request == null ? null : request.getUserId() );

        if ( objName.equalsIgnoreCase( "FormTemplate" ) || objName.equalsIgnoreCase( "FormTemplateCategory" ) ) {
            allowed = canUserManageCodes( request, userId );
        } else if ( objName.equalsIgnoreCase( "Projwbs" ) ) {
            // wbsId is the node looked up for objId; a null value means there is no node above, so
            // the global privilege decides.
            ObjectId wbsId = wbsCache.getWbsObjectId( request, objId );
            // Nodes that hold WBS data are authorized on their parent node, or globally when there
            // is none.
            if ( wbsCache.hasWbsData( objId.toString() ) ) {
                if ( wbsId == null ) {
                    // no parent node: the global privilege decides
                    allowed = userPrivsCache.userHasGlobalPriv( request, userId.toString(), "59" );
                } else {
                    // the privilege on the parent node decides
                    allowed = userPrivsCache.userHasPrivOnWbs( request, userId, wbsId, "59" );
                }
            } else {
                if ( wbsCache.isProjectOrEps( request, objId.toString() ) ) {
                    if ( wbsId == null ) {
                        // User needs global priv. to delete a project from EPS.
                        allowed = userPrivsCache.userHasGlobalPriv( request, userId.toString(), "65" );
                    } else {
                        // a project also needs the privilege on the node
                        // of its original project or EPS
                        boolean hasPriv = true;
                        // A project also needs privilege "7" on the node found for its original
                        // id; when that is missing, deletion is denied whatever else holds.
                        if ( wbsCache.isProject( request, objId.toString() ) ) {
                            String originalId = wbsCache.getProjectOriginalId(
                                    request, objId.toString() );
                            String pId = wbsCache.findProjectOrEpsId( request, originalId );
                            hasPriv = userPrivsCache.userHasPrivOnWbs( request, userId, ObjectId.fromString( pId ), "7" );
                        }
                        if ( !hasPriv ) {
                            return false;
                        }
                        boolean hasProjDelPriv = false;
                        // User needs priv on project's parent eps node
                        // to delete a project.
                        if ( hasAssignmentsUnderWbs( request, objId ) ) {
                            hasProjDelPriv = hasPriv && userPrivsCache.userHasPrivOnWbs( request, userId, wbsId, "67" );
                        } else {
                            hasProjDelPriv = hasPriv && userPrivsCache.userHasPrivOnWbs( request, userId, wbsId, "65" );
                            if ( !hasProjDelPriv ) {
                                // check priv on project
                                hasProjDelPriv = userPrivsCache.userHasPrivOnWbs( request, userId, objId, "65" );
                            }
                        }
                        allowed = hasProjDelPriv;
                    }
                } else {
                    // A plain WBS node is never deletable when its parent node is shared;
                    // otherwise the privilege on the node itself decides.
                    if ( isWbsShared( request, wbsCache, wbsId ) ) {
                        allowed = false;
                    } else {
                        // User needs a privilege on the WBS node itself.
                        allowed = userPrivsCache.userHasPrivOnWbs( request, userId, objId, "14" );
                    }
                }
            }
        } else if ( objName.equalsIgnoreCase( ActivityDef.ACTIVITY_BO_NAME ) ) {

            // Activity deletion needs a context to check against, so a null context is an error
            // rather than a denial.
            if ( wbsContextId == null ) {
                throw new PhoenixException( "Null WbsContextId passed to canUserDeleteObject" );
            }

            // Activities with timesheets need a different privilege from those without, and a
            // shared context always denies.
            if ( hasTimesheetsForTask( request, objId ) ) {
                if ( isWbsShared( request, wbsCache, wbsContextId ) ) {
                    allowed = false;
                } else {
                    allowed = userPrivsCache.userHasPrivOnWbs( request, userId.toString(), wbsContextId.toString(), "67" );
                }
            } else {
                if ( isWbsShared( request, wbsCache, wbsContextId ) ) {
                    allowed = false;
                } else {
                    allowed = userPrivsCache.userHasPrivOnWbs( request, userId.toString(), wbsContextId.toString(), "66" );
                }
            }
        } else if ( objName.equalsIgnoreCase( "ActivityCode" ) || objName.equals( "ActivityCodeType" ) ) {
            int PRIV_INDEX_CODEACTION = 1;
            String privId = null;
            boolean codePriv = false;
            // With a context, the privilege depends on whether that node is a project or an EPS
            // node; without one, a global privilege is used.
            if ( wbsContextId != null ) {
                BusinessObject projObj = ServerDAOFactory.getInstance().getDAO(
                        Projwbs.class ).load(
                        PTransactionFactory.createPTransaction( request, false, false ), "ProjwbsType",
                        wbsContextId );
                ProjwbsType projectType = ( ProjwbsType ) projObj.getValue( "ProjwbsType" );
                if ( ProjwbsType.PROJECT == projectType ) {
                    if ( objName.equalsIgnoreCase( "ActivityCode" ) ) {
                        privId = "39";
                    } else {
                        privId = "133";

                    }
                } else {
                    if ( objName.equalsIgnoreCase( "ActivityCode" ) ) {
                        privId = "139";
                    } else {
                        privId = "141";

                    }
                }
                codePriv = userPrivsCache.userHasPrivOnWbs( request,
                                                            request.getUserId(), wbsContextId, privId );
            } else {
                if ( objName.equalsIgnoreCase( "ActivityCode" ) ) {
                    privId = "37";
                } else {
                    privId = "130";
                }
                codePriv = userPrivsCache.userHasGlobalPriv( request, userId.toString(), privId );

            }
            // The type-level privilege is necessary but not enough: the per-code privilege on the
            // object must also hold.
            if ( codePriv ) {
                if ( objName.equalsIgnoreCase( "ActivityCode" ) ) {
                    allowed = userPrivsCache.userHasCodePriv(
                            request, "104", objName, objId );
                } else {
                    allowed = userPrivsCache.userHasCodePriv(
                            request, "103", objName, objId );

                }
            } else {
                allowed = false;
            }
        } else if ( objName.equalsIgnoreCase( "ProjectCodeType" ) ) {
            // User needs the Global Manage project code type priv
            allowed = userPrivsCache.userHasGlobalPriv( request,
                                                        userId.toString(), "135" );
            if ( allowed ) {
                allowed = userPrivsCache.userHasCodePriv(
                        request, "103", objName, objId );
            }
        } else if ( objName.equalsIgnoreCase( "ResourceCodeType" ) ) {
            // User needs the Global Manage resource code type priv
            allowed = userPrivsCache.userHasGlobalPriv( request,
                                                        userId.toString(), "138" );
            if ( allowed ) {
                allowed = userPrivsCache.userHasCodePriv(
                        request, "103", objName, objId );
            }
        } else if ( objName.equalsIgnoreCase( "ProjectCode" ) ) {
            // User needs the Global Manage project code priv
            allowed = userPrivsCache.userHasGlobalPriv( request,
                                                        userId.toString(), "52" );
            if ( allowed ) {
                allowed = userPrivsCache.userHasCodePriv(
                        request, "104", objName, objId );
            }
        } else if ( objName.equalsIgnoreCase( "ResourceCode" ) ) {
            // User needs the Global Manage resource code priv
            allowed = userPrivsCache.userHasGlobalPriv( request,
                                                        userId.toString(), "136" );
            if ( allowed ) {
                allowed = userPrivsCache.userHasCodePriv(
                        request, "104", objName, objId );
            }
        } else if ( objName.equalsIgnoreCase( ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME ) ) {

            // wbsContextId is passed as is; with a null context the outcome depends on the
            // privilege cache.
            if ( userPrivsCache.userHasPrivOnWbs( request,
                                                  request.getUserId(), wbsContextId,
                                                  "20" ) ) {
                allowed = userPrivsCache.userHasCodePriv(
                        request, "105", objName, objId );
            } else {
                allowed = false;
            }
        } else if ( objName.equalsIgnoreCase( "ProjectProjectCode" ) ) {
            if ( userPrivsCache.userHasPrivOnWbs(
                    request, userId, wbsContextId,
                    "4" ) ) {
                allowed = userPrivsCache.userHasCodePriv(
                        request, "105", objName, objId );
            } else {
                allowed = false;
            }
        } else if ( objName.equalsIgnoreCase( "ResourceSecurity" ) ) {
            try {
                // Any failure, including an id without primary key parts, denies deletion.
                if ( userPrivsCache.userHasGlobalPriv( request, userId.toString(), "44" ) ) {
                    allowed = canAccessTargetUser( request, objId.getPrimaryKeyObjects().get( 0 ).toString() );
                } else {
                    allowed = false;
                }
            } catch ( Exception ex ) {
                allowed = false;
            }
        } else if ( objName.equalsIgnoreCase( "Resource" ) ) {
            // check that the user can access the resource
            boolean canAccessResource = true;
            Collection rootNodeSet;
            rootNodeSet = userPrivsCache.getRootResourceNodes( request, this.request.getUserId().toString() );
            // A user rooted at all resource nodes may skip the per-resource access check.
            if ( !rootNodeSet.contains( "ALL_RESOURCE_NODES" ) ) {
                // without access to all resource nodes, the node itself must be accessible
                canAccessResource = canAccessResource( this.request, objId.toString() );
            }

            allowed = canAccessResource &&
                    userPrivsCache.userHasGlobalPriv( request, userId.toString(),
                                                      "127" );
        } else if ( objName.equalsIgnoreCase( "ResourceRate" )
                || objName.equalsIgnoreCase( "ResourceRole" ) ) {
            allowed = userPrivsCache.userHasGlobalPriv( request, userId.toString(),
                                                        "26" );

        } else if ( objName.equalsIgnoreCase( "ResourceResourceCode" ) ) {
            allowed = userPrivsCache.userHasGlobalPriv( request, userId.toString(), "26" );
            if ( allowed ) {
                allowed = userPrivsCache.userHasCodePriv(
                        request, "105", objName, objId );
            }
        } else if ( objName.equalsIgnoreCase( "Spw" ) ) {
            AbstractUserPrivsCache prv = ServerUserPrivsCache.getServerUserPrivsCache( getDbId( request ) );
            if ( wbsContextId == null ) {
                throw new PhoenixException( "Null WbsContextId passed to canUserDeleteObject" );
            }
            allowed = prv.userHasPrivOnProject( request, userId.toString(),
                                                wbsContextId.toString(), "111" );
            // Returns directly, bypassing the shared-node and row checks used for other types.
            return allowed;
        } else if ( objName.equals( "Dependency" ) ) {
            StringLocalizer stringLocalizer = StringLocalizerFactory.getStringLocalizer(
                    new Locale( request.getLanguage(), request.getCountry(), request.getVariant() ) );
            // Both activity nodes must be resolvable; any failure to load them is reported as the
            // same no-privilege error.
            ObjectId succWbsId, predWbsId;
            // must determine wbs ids for activities involved
            try {
                Dependency dep = ( Dependency ) ServerDAOFactory.getInstance().getDAO(
                        Dependency.class ).load(
                        PTransactionFactory.createPTransaction( request, false, false ),
                        "SuccessorActivityId,PredecessorActivityId", objId );
                succWbsId = getWbsId2( request, ActivityDef.ACTIVITY_BO_NAME,
                                       dep.getSuccessorActivityId() );
                predWbsId = getWbsId2( request, ActivityDef.ACTIVITY_BO_NAME,
                                       dep.getPredecessorActivityId() );
            } catch ( Exception ex ) {
                String localString = stringLocalizer.getLocalString(
                        "err.noprivtoremoverel" );
                throw new BoSecurityException( localString, ex );
            }

            // user must have priv on both wbs objects in order to delete the
            // relationship
            if ( userPrivsCache.userHasPrivOnWbs( request, request.getUserId(), succWbsId, "19" )
                    && userPrivsCache.userHasPrivOnWbs( request, request.getUserId(), predWbsId, "19" ) ) {
                allowed = true;
            } else {
                String localString = stringLocalizer.getLocalString(
                        "err.noprivtoremoverel" );
                throw new BoSecurityException( localString );
            }
        } else if ( objName.equals( "UserDefinedFieldValue" ) ) {
            BusinessObject udf = null;
            // A value that no longer exists has nothing to protect, so deletion is allowed.
            try {
                udf = ServerDAOFactory.getInstance().getDAO(
                        UserDefinedFieldValue.class ).load(
                        PTransactionFactory.createPTransaction( request, false, false ),
                        "UDFTypeId, UDFBusinessObjectType, SecureCodeFlag, UDFDataType, ForeignKeyId", objId );
            } catch ( BONotFoundException ignore ) {
                // nothing to check if the udf value is not found
                return true;
            }

            if ( isUdfOfType( udf, "PROJISSU" ) ) {
                // The foreign key and WbsId are parsed as integers; a non-numeric value throws
                // NumberFormatException out of this method.
                int foreignId = Integer.parseInt( udf.getValue(
                        "ForeignKeyId" ).toString() );

                BusinessObject issue = ServerDAOFactory.getInstance().getDAO(
                        ProjectIssue.class ).load(
                        PTransactionFactory.createPTransaction( request, false, false ),
                        "WbsId", new ObjectId( foreignId ) );
                int projectId = Integer.parseInt( issue.getValue( "WbsId" ).toString() );
                allowed = canUserDeleteUdfValue( request, udf, new ObjectId( projectId ) );
            } else {
                allowed = true;
            }

        } else if ( objName.equals( "UserDefinedFieldType" ) ) {
            boolean codePriv = false;
            BusinessObject uft = null;
            try {
                uft = ServerDAOFactory.getInstance().getDAO(
                        UserDefinedFieldType.class ).load(
                        PTransactionFactory.createPTransaction( request, false, false ),
                        "UDFBusinessObjectType,UDFDataType,SecureCodeFlag", objId );

                // if this udf is for Project Issues, then we must have the global
                // privilege and the code privilege on the UDF itself
                if ( isUdfOfType( uft, "PROJISSU" ) ) {
                    codePriv = userPrivsCache.userHasGlobalPriv(
                            request, userId.toString(),
                            "117" );
                    if ( !codePriv ) {
                        return false;
                    }
                    codePriv = userPrivsCache.userHasCodePriv(
                            request, "103", objName,
                            objId );
                    if ( !codePriv ) {
                        return false;
                    }
                } else {
                    String privId = "72";

                    codePriv = userPrivsCache.userHasGlobalPriv(
                            request, userId.toString(), privId );
                }
            } catch ( PhoenixException ex ) {
                throw new BusinessRuleException( ex.getMessage(), ex );
            }

            allowed = codePriv;

            // can't delete without the privilege or if this is a shared object
            if ( !allowed || isWbsShared( request, wbsCache, wbsContextId ) ) {
                return false;
            }

            return canDeleteRows( request, objName, objId, null, wbsContextId );
        } else if ( objName.equals( "UserDefinedCode" ) ) {
            allowed = userPrivsCache.userHasGlobalPriv( request, userId.toString(),
                                                        "116" );
            if ( allowed ) {
                allowed = userPrivsCache.userHasCodePriv(
                        request, "104",
                        "UserDefinedCode", objId );
            }
        } else if ( objName.equals( "User" ) ) {
            // user not allowed to delete self
            if ( objId.equals( userId ) ) {
                return false;
            }
            allowed = canAccessTargetUserStrict( request, objId.toString() );
        } else if ( objName.equals( "ExpeditionProject" ) ) {
            // wbsContextId is dereferenced here, so a null context throws.
            return userPrivsCache.userHasPrivOnProject( request, userId.toString(), wbsContextId.toString(), "144" );
        } // views without an owner need the global privilege, owned views only their owner
        else if ( ActivityViewDef.ACTIVITYVIEW_BO_NAME.equals( objName ) ) {
            Object objUserId;
            try {
                BusinessObject av = ServerDAOFactory.getInstance().getDAO(
                        ActivityView.class ).load(
                        PTransactionFactory.createPTransaction( request, false, false ),
                        ActivityViewDef.FLD_UserId, objId );
                objUserId = av.getObject( ActivityViewDef.FLD_UserId );
                // Views without an owner need the global privilege; an owned view may be deleted
                // only by its owner, and load failures deny.
                if ( objUserId == null ) {
                    allowed = userPrivsCache.userHasGlobalPriv( request,
                                                                userId.toString(), "49" );
                } else {
                    allowed = ( objUserId.toString().equals( userId.toString() ) );
                }
            } catch ( Exception e1 ) {
                allowed = false;
            }
        } else if ( objName.equals( ProjectSetDef.PROJECTSET_BO_NAME ) ) {
            try {
                ProjectSet projectSet = ( ProjectSet ) ServerDAOFactory.getInstance().getDAO(
                        ProjectSet.class ).load(
                        PTransactionFactory.createPTransaction( request, false, false ),
                        ProjectSetDef.FLD_UserId, objId );

                // Only the owning user may delete a project set; load failures deny.
                if ( !projectSet.getUserId().equals( userId ) ) {
                    allowed = false;

                }
            } catch ( Exception ex ) {
                allowed = false;
            }
        } else if ( objName.equals( ProjectSetDataDef.PROJECTSETDATA_BO_NAME ) ) {
            return true;
        } else if ( objName.equals( BOCalendarDef.BOCALENDAR_BO_NAME ) ) {
            // Calendar deletion rules are left entirely to the calendar DAO.
            return ServerDAOFactory.getInstance().getDAO( BOCalendar.class ).canUserDeleteBusinessObject( request, objId, wbsContextId );
        } else if ( objName.equals( InitiationDef.INITIATION_BO_NAME ) ) {
            try {
                Initiation task = ( Initiation ) ServerDAOFactory.getInstance().getDAO(
                        Initiation.class ).load(
                        PTransactionFactory.createPTransaction( request, false, false ),
                        InitiationDef.FLD_WbsId, objId );

                ObjectId initWbsId = task.getWbsId();
                allowed = userPrivsCache.userHasPrivOnWbs( request, userId, initWbsId, "65" );
            } catch ( Exception e ) {
                allowed = false;
            }
        } else if ( objName.equals( AssignmentDef.ASSIGNMENT_BO_NAME ) ) {
            // A shared context denies; after the row check, an assignment with timesheets also
            // needs privilege "67" on the context.
            if ( isWbsShared( request, wbsCache, wbsContextId ) ) {
                allowed = false;
            } else {
                allowed = canDeleteRows( request, objName, objId, null, wbsContextId );
            }

            if ( allowed && hasTimesheetsForAssignment( request, objId ) ) {
                allowed = allowed &&
                        userPrivsCache.userHasPrivOnWbs(
                        request, userId.toString(), wbsContextId.toString(),
                        "67" );
            }
        } else {
            // Default for every other type: denied on a shared node, otherwise decided by the
            // generic row check.
            if ( isWbsShared( request, wbsCache, wbsContextId ) ) {
                allowed = false;
            } else {
                allowed = canDeleteRows( request, objName, objId, null, wbsContextId );
            }
        }

        return allowed;
    }

    /**
     * Both privileges pass and neither fails; with just one, the rowset must not hold columns of
     * the category whose privilege is missing.
     */
    private boolean hasWbsPrivileges( PRequest request, String privIdFin, String privIdNonFin,
                                      ObjectId userId, ObjectId objId, PrmRowSet rowset, AbstractUserPrivsCache userPrivsCache ) {
        final boolean bHasFinPriv = userPrivsCache.userHasPrivOnWbs( request, userId, objId, privIdFin );
        final boolean bHasNonFinPriv = userPrivsCache.userHasPrivOnWbs( request, userId, objId, privIdNonFin );

        if ( bHasFinPriv && bHasNonFinPriv ) {
            return true;
        } else if ( !bHasFinPriv && !bHasNonFinPriv ) {
            return false;
        }

        /*
         *  With only one of the two privileges, fail if the rowset holds
         *  columns of the category whose privilege is missing.
         */
        if ( !bHasFinPriv && hasProjwbsFinancialColumns( rowset ) ) {
            return false;
        }

        if ( !bHasNonFinPriv && hasUnprotectedColumns( rowset ) ) {
            return false;
        }

        return true;
    }

    /**
     * Checks the rowset with a new helper and appends its message, if any,
     * to the given buffer.
     */
    public static boolean canDeleteObjectWithMessage( PRequest request,
                                                      String objName,
                                                      ObjectId objId,
                                                      PrmRowSet rowset,
                                                      ObjectId wbsContextId,
                                                      StringBuffer sMsgBuffer )
            throws BusinessRuleException, PhoenixException {
        // The rowset is passed to the helper both by setter and as an argument; any message the
        // check records is appended only when a buffer is given.
        SecurityHelper2 helper = new SecurityHelper2( request, ServerUserPrivsCache.getServerUserPrivsCache( getDbId( request ) ), ServerWbsHierCache.getInstance( getDbId( request ) ) );
        helper.setRowSet( rowset );
        final boolean bCanDelete = helper.canUserUpdateObject( request, objName, objId, rowset, wbsContextId );
        if ( sMsgBuffer != null && helper.getMessage() != null ) {
            sMsgBuffer.append( helper.getMessage() );
        }
        return bCanDelete;
    }

    /**
     * Returns true if a PRM user is allowed to delete rows to the table of this
     * manager's BO.
     *
     *
     * @param request the request
     * @param objName the object name
     * @param objId the object Id
     * @param rowset The PrmRowSet to which to apply
     * @param wbsContextId the wbs context within which to authorize this
     * delete request, allowed to be null if no explicit security context
     * should be used to authorize this request.
     * @return a boolean indicating whether or not the user can delete the
     * rowset
     */
    public static boolean canDeleteRows( PRequest request,
                                         String objName,
                                         ObjectId objId,
                                         PrmRowSet rowset,
                                         ObjectId wbsContextId )
            throws BusinessRuleException, PhoenixException {
        // With no buffer, the check's message is discarded.
        return canDeleteObjectWithMessage( request, objName, objId, rowset, wbsContextId, null );
    }

    public void setRowSet( PrmRowSet rset ) {
        rowSet = rset;
    }

    public String getMessage() {
        return cachedString;
    }

    /**
     * Checks the Security Code flagged for the provided UDF rowset. Returns
     * true if the security code is set to true else false
     */
    public boolean isSecureCodeFlagged( PrmRowSet rowset ) {
        String secureCodeFlag = null;
        // A column index of 0 means the column is absent, so the flag stays null and counts as not
        // set.
        int index = rowset.getColumnIndex( "SecureCodeFlag" );
        if ( index != 0 ) // read the flag only if the column is present
        {
            try {
                secureCodeFlag = ( String ) rowset.getObject( index );
            } catch ( PrmRowSetException e ) {
                // ignore exception, and leave secureCodeFlag 'null'
            }
        }
        // a missing or null flag counts as not flagged
        if ( secureCodeFlag != null ) {
            // Both "true" and a case-insensitive "Y" count as flagged; other values, such as
            // "false", do not.
            return secureCodeFlag.equals( "true" ) || secureCodeFlag.equalsIgnoreCase( "Y" ) ? true : false;
        }
        return false;
    }

    /**
     * Determine if the user can update this type of BO.
     *
     *
     */
    public boolean canUpdateUdfValue( PRequest request, BusinessObject bo ) {
        try {
            // Only project-issue code UDFs are restricted; other values and null objects may
            // always be updated.
            if ( isUdfOfType( bo, "PROJISSU" ) ) {
                boolean allowed = userPrivsCache.userHasGlobalPriv( request, this.request.getUserId().toString(), "116" );
                if ( !allowed ) {
                    return allowed;
                }
                // The secure code field can be changed, so in order to determine the affect we 
                // must look at the previous value, and the value it will be changed to.
                final boolean previousSecureCode = isSecureCodeFlagged( bo.getPrmRowSet( true ) );
                final boolean sureCodeFlagged = ( rowSet == null || rowSet.getColumnIndex( "SecureCodeFlag" ) == 0 ) ? previousSecureCode
                        : isSecureCodeFlagged( rowSet );


                // A change of the flag needs its own privilege.
                if ( previousSecureCode != sureCodeFlagged ) {
                    allowed = userPrivsCache.userHasGlobalPriv( request, this.request.getUserId().toString(), "103" );
                } else if ( sureCodeFlagged ) {
                    allowed = userPrivsCache.userHasGlobalPriv( request, this.request.getUserId().toString(), "104" );
                }


                return allowed;
            }
        } catch ( PhoenixException e1 ) {
            // A failure while reading the UDF denies the update.
            return false;
        }
        return true;
    }
}
