package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogFactory;
import java.util.Locale;
import java.util.Set;

/**
 * Static entry points run the create and update checks. Instances hold one request and its
 * privilege cache for per-object checks.
 */
public class SecurityHelper
{

    static Set<String> restrictedColumnNames;
    static final Set<String> primaryObjectNames;
    static final Set<String> secondaryObjectNames;
    static final Set<String> additionalObjectNames;
    static final Set<String> notificationBoNames;
    static final Set<String> dependencyBoNames;
    private final PRequest request;
    private final AbstractUserPrivsCache userPrivsCache;

    /**
     * Should be called when update an object(or multiple objects) to see if current user has enough privilege to update this object or not
     * 
     * @param req
     * @param objName
     * @param objIds
     * @param prmRowSet
     * @param wbsContextId
     * @throws PhoenixException
     */
    /***************************
     * Assumption 1. If *any* of the object can not be updated, then none of them can be updated. 2. Throw exception if cannot update.
     **************************/
    public static void securityCheckUpdateObjects(PRequest req, String objName, ObjectId[] objIds, PrmRowSet prmRowSet,
            ObjectId wbsContextId) throws PhoenixException
    {

        // When security is off, or the caller is a super user, every check below is skipped,
        // including the role proficiency check.
        if (!securityEnabled())
        {
            return;
        }
        if (isSuperUser(req))
        {
            return;
        }

        // Check for role proficiency changes against the user's privileges
        ObjectId userId = (req == null) ? null : req.getUserId();
        // A role or skill column in the row set needs global privilege "108". Without it the whole
        // call is rejected before any per-object check.
        if (hasRoleSkillColumn(objName, prmRowSet) && !hasGlobalPriv108(req, userId))
        {
            Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
            StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
            String msg = sl.getFormattedLocalString("err.security.canteditroleproficiency",
                    new String[] { userId.toString(), getObjectTitle(sl, objName) });

            throw new BoSecurityException(msg);
        }

        // Entered for dependency objects, or when the WBS context must be derived from the data.
        // The else branch handles a supplied context or objects that need none.
        if (isDependencyBo(objName) || (wbsContextId == null && needContextWbsIdForSecurity(objName)))
        {
            // security check for those "dependency" BO...

            if (isDependencyBo(objName))
            {
                // For "dependency" objects, e.g. TaskDependency, all the checks operate on
                // source or target Task objects, and NOT on the TaskDependency themselves.

                // These checks happen BEFORE any updates to the objects take place
                ObjectId[] ctWbsIds1 = loadContextWbsIdsFromKeys(req, objName, objIds);

                // These checks happen AFTER any updates to the objects take place
                ObjectId[] ctWbsIds2 = extractContextWbsIdsWhenUpdate(req, objName, prmRowSet);

                // Any failing pre-update WBS throws before the post-update WBS ids are looked at.
                for (int iIndex = 0; iIndex < ctWbsIds1.length; iIndex++)
                {
                    if (!canUserUpdateObject(req, objName, objIds[0], prmRowSet, ctWbsIds1[iIndex]))
                    {
                        Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                        StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                        String msg = sl.getFormattedLocalString("err.security.canteditobj", new String[] { userId.toString(),
                                getObjectTitle(sl, objName) });

                        throw new BoSecurityException(msg);
                    }
                }

                for (int iIndex = 0; iIndex < ctWbsIds2.length; iIndex++)
                {
                    if (!canUserUpdateObject(req, objName, objIds[0], prmRowSet, ctWbsIds2[iIndex]))
                    {
                        Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                        StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                        String msg = sl.getFormattedLocalString("err.security.canteditobj", new String[] { userId.toString(),
                                getObjectTitle(sl, objName) });

                        throw new BoSecurityException(msg);
                    }
                }
            }
            else
            {
                // no wbsId context supplied, so it is loaded from the keys and the updated rows
                if ("UserDefinedFieldValue".equals(objName))
                {
                    // The result is not read here, so this call can only stop the update by
                    // throwing. It runs before any context WBS ids are loaded.
                    UserDefinedFieldSecurityHelper.canUserUpdateUDFValue(ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(req)), req,
                            objName, prmRowSet);
                }

                ObjectId[] ctWbsIds1 = loadContextWbsIdsFromKeys(req, objName, objIds);
                ObjectId[] ctWbsIds2 = extractContextWbsIdsWhenUpdate(req, objName, prmRowSet);

                StringBuffer sExceptionMsgBuffer = new StringBuffer();
                // Loops over objIds.length, so both derived WBS arrays are expected to have that
                // same length.
                for (int i = 0; i < objIds.length; i++)
                {
                    try
                    {
                        // Row sets are 1-based, so objIds[0] pairs with row 1. This assumes the
                        // row set holds the rows in the same order as objIds and has at least
                        // objIds.length rows. The cursor must be on that row before
                        // canUserUpdateObject reads it.
                        prmRowSet.absolute(i + 1);
                    }
                    catch (PrmRowSetException e)
                    {
                        throw new PhoenixException(e.getMessage(), e);
                    }


                    // When neither the keys nor the updated row yield a WBS, only management
                    // checks run. The wbsContextId passed here is always null, because this branch
                    // is only reached for non-dependency objects when no context was supplied.
                    if (ctWbsIds1[i] == null && ctWbsIds2[i] == null)
                    {
                        // non-project-based objects, management checks only
                        if (!canUserUpdateObject(req, objName, objIds[i], prmRowSet, wbsContextId, sExceptionMsgBuffer))
                        {
                            Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                            StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                            String msg;
                            // A check that fills the buffer supplies its own message key. That key
                            // replaces the generic message and is formatted with the user id as
                            // its only argument.
                            if (sExceptionMsgBuffer.length() > 0)
                            {
                                msg = sl.getFormattedLocalString(sExceptionMsgBuffer.toString(),
                                        new String[] { userId.toString() });
                            }
                            else
                            {
                                String sRealName = translateProjwbsNameUpdateDelete(sl, objName, req, objIds[i]);
                                msg = sl.getFormattedLocalString("err.security.canteditobj", new String[] { userId.toString(),
                                        getObjectTitle(sl, sRealName) });
                            }

                            throw new BoSecurityException(msg);
                        }
                    }
                    else
                    {
                        // A row is checked against its WBS before the update and, if the update
                        // moves it, also against its WBS after. The second check is skipped when
                        // both are equal, so an unchanged row is checked once. Failing either one
                        // rejects the whole batch.
                        if ((ctWbsIds1[i] != null && !canUserUpdateObject(req, objName, objIds[i], prmRowSet, ctWbsIds1[i], sExceptionMsgBuffer))
                                || (ctWbsIds2[i] != null
                                        && !ctWbsIds2[i].equals(ctWbsIds1[i])
                                        && !canUserUpdateObject(req, objName, objIds[i], prmRowSet, ctWbsIds2[i], sExceptionMsgBuffer)))
                        {
                            Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                            StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                            String msg;
                            if (sExceptionMsgBuffer.length() > 0)
                            {
                                msg = sl.getFormattedLocalString(sExceptionMsgBuffer.toString(),
                                        new String[] { userId.toString() });
                            }
                            else
                            {
                                String sRealName = translateProjwbsNameUpdateDelete(sl, objName, req, objIds[i]);
                                msg = sl.getFormattedLocalString("err.security.canteditobj", new String[] { userId.toString(),
                                        getObjectTitle(sl, sRealName) });
                            }

                            throw new BoSecurityException(msg);
                        }
                    }

                }
            }
        }
        else
        {
            // special checks for UserDefinedFieldValue

            if ("UserDefinedFieldValue".equals(objName))
            {
                // As on the derived-context path, this can only stop the update by throwing, and
                // it runs before the per-row checks.
                UserDefinedFieldSecurityHelper.canUserUpdateUDFValue(ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(req)),
                        req, objName, prmRowSet);
            }

            // update with wbsId context supplied, or none needed
            for (int iIndex = 0; iIndex < objIds.length; iIndex++)
            {
                try
                {
                    prmRowSet.absolute(iIndex + 1);
                }
                catch (PrmRowSetException e)
                {
                    throw new PhoenixException(e.getMessage(), e);
                }

                if (!canUserUpdateObject(req, objName, objIds[iIndex], prmRowSet, wbsContextId))
                {
                    Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                    String sRealName = translateProjwbsNameUpdateDelete(sl, objName, req, objIds[iIndex]);
                    String msg = sl.getFormattedLocalString("err.security.canteditobj", new String[] { userId.toString(),
                            getObjectTitle(sl, sRealName) });

                    throw new BoSecurityException(msg);
                }
            }
        }

    }

    /**
     * Check security on creating one or multiple objects
     * 
     * @param req
     * @param objName
     * @param prmRowSet
     * @param wbsContextId
     * @throws PhoenixException
     */
    public static void securityCheckCreateObjects(PRequest req, String objName, PrmRowSet prmRowSet, ObjectId wbsContextId)
            throws PhoenixException
    {
        if (!securityEnabled())
        {
            return;
        }
        if (isSuperUser(req))
        {
            return;
        }
        // Notification objects skip both the role proficiency check and all per-row create checks.
        if (isNotificationBo(objName))
        {
            // Notification objects are not security-checked on create.
            return;
        }
        // Check for role proficiency changes against the user's privileges
        ObjectId userId = (req == null) ? null : req.getUserId();
        // The same role proficiency rule as on update, applied before any WBS is looked at.
        if (hasRoleSkillColumn(objName, prmRowSet) && !hasGlobalPriv108(req, userId))
        {
            Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
            StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
            String msg = sl.getFormattedLocalString("err.security.canteditroleproficiency",
                    new String[] { userId.toString(), getObjectTitle(sl, objName) });

            throw new BoSecurityException(msg);
        }

        // This stays null unless per-row WBS ids are derived. While it is null, every row is
        // checked against wbsContextId, which may itself be null.
        ObjectId[] ctWbsIds = null;
        StringBuffer sExceptionMsgBuffer = new StringBuffer();

        // if it is a project-based business object which need wbs privilege, then it will need ctWbsIds

        if (isDependencyBo(objName))
        {
            // these are the "dependency" entities, e.g. TaskDependency, where the checks
            // operate on the source and/or target wbsIds, and NOT on the wbsId of the
            // TaskDependency object itself.

            ctWbsIds = loadContextWbsIdsWhenCreate(req, objName, prmRowSet);

            // Every source or target WBS must allow the create. The first one that does not
            // throws.
            for (int iIndex = 0; iIndex < ctWbsIds.length; iIndex++)
            {
                if (!canUserCreateObject(req, objName, prmRowSet, ctWbsIds[iIndex]))
                {
                    Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                    String msg = sl.getFormattedLocalString("err.security.cantcreateobj", new String[] { userId.toString(),
                            getObjectTitle(sl, objName) });

                    throw new BoSecurityException(msg);
                }
            }
        }
        else
        {
            // else it is one of:
            // a) project-based business objects which DO NOT need wbs privilege,
            // for which ctWbsIds remain null, or
            // b) OBS-based or non-project-based business objects, which do not need to look at the
            // input wbsId context.

            // Hence this is the "non-dependency" catch-all for ctWbIds retrieval
            if ("UserDefinedFieldValue".equals(objName))
            {
                UserDefinedFieldSecurityHelper.canUserCreateUDFValue(ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(req)),
                        req, objName, prmRowSet);
            }

            // Per-row WBS ids are derived only when no context is supplied and the object type
            // needs one.
            if (wbsContextId == null && needContextWbsIdForSecurity(objName))
            {
                ctWbsIds = loadContextWbsIdsWhenCreate(req, objName, prmRowSet);
            }

            try
            {
                // Rewinds first so that every row is checked, wherever the cursor was on entry.
                prmRowSet.beforeFirst();
                ObjectId ctWbsId;
                while (prmRowSet.next())
                {
                    ctWbsId = wbsContextId; // set new
                    if (ctWbsIds != null) // then override with one from list
                    {
                        // getRow() is 1-based, so row 1 reads ctWbsIds[0]. The derived array must
                        // hold one entry per row.
                        ctWbsId = ctWbsIds[prmRowSet.getRow() - 1];
                    }

                    if (!canUserCreateObject(req, objName, prmRowSet, ctWbsId, sExceptionMsgBuffer))
                    {
                        Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                        StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                        if (sExceptionMsgBuffer.length() > 0)
                        {
                            throw new BoSecurityException(sl.getFormattedLocalString(sExceptionMsgBuffer.toString(),
                                    new String[] { userId.toString() }));
                        }
                        throw new BoSecurityException(sl.getFormattedLocalString("err.security.cantcreateobj", new String[] {
                                userId.toString(), getObjectTitle(sl, translateProjwbsNameCreate(sl, objName, prmRowSet)) }));
                    }
                }
                // The cursor is left on the first row for the caller. On an empty row set, next()
                // finds no row and none is current.
                prmRowSet.beforeFirst();
                prmRowSet.next(); // leave the row set on its first row
            }
            catch (PrmRowSetException e)
            {
                throw new PhoenixException(e.getMessage(), e);
            }
        }
    }
    
    /**
     * Checks whether the current user may delete the given object.
     */
    public static boolean canUserDeleteObject(PRequest req, String objType, ObjectId objId, ObjectId wbsContextId) throws BusinessRuleException, PhoenixException{
        // A new instance is built on every call, using the privilege and WBS hierarchy caches for
        // the request's database.
        SecurityHelper sh = new SecurityHelper(req, ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(req)), ServerWbsHierCache
                .getServerWbsHierCache(getRequestDbId(req)));
        return sh.canUserDeleteBusinessObject(req, objType, objId, wbsContextId);
    }

    

    /**
     * Returns true only when the object is non-null, its UDF business object type equals boType,
     * and its data type is "FT_CODE". A null object gives false.
     */
    public boolean isUdfPickListType(BusinessObject object, String boType) throws PhoenixException
    {
        boolean result = false;

        if (object != null)
        {
            String udfBoType = object.getValue("UDFBusinessObjectType").toString();
            boolean isPickList = object.getValue("UDFDataType").toString().equals("FT_CODE");

            if (udfBoType.equals(boType) && isPickList)
            {
                result = true;
            }
        }

        return result;
    }


    /**
     * Returns false unless the value belongs to a pick-list UDF on "PROJISSU". Deletion then needs
     * WBS privilege "18" on id, and also global privilege "105" when the code is secure. The
     * privilege user is taken from this.request, not from the request parameter.
     */
    public boolean canDeleteUserDefinedFieldValue(PRequest request, BusinessObject object, ObjectId id)
    {
        boolean canDelete = false;

        try
        {
            // User defined field value may be created on an ProjectIssues
            if (isUdfPickListType(object, "PROJISSU"))
            {
                boolean secureCode = object.getValue("SecureCodeFlag").toString().equals("true");

                canDelete = userPrivsCache.userHasPrivOnWbs(request, this.request.getUserId(), id, "18");
                if (secureCode)
                {
                    canDelete = canDelete && userPrivsCache.userHasGlobalPriv(request, this.request.getUserId().toString(), "105");
                }
            }
        }
        catch (PhoenixException ex)
        {
            // A lookup failure denies the delete and is logged, not rethrown, so callers only ever
            // see a boolean.
            canDelete = false;
            LogFactory.getLogger(SecurityHelper.class).error("Failure checking if user defined field can be deleted", ex);
        }
        catch (NumberFormatException ex)
        {
            canDelete = false;
            LogFactory.getLogger(SecurityHelper.class).error("Failure checking if user defined field can be deleted", ex);
        }

        return canDelete;
    }

    /**
     * id is passed as the user id, so this checks global privilege "131" for that user rather than
     * for the request's user.
     */
    public boolean canUserEditIssueTemplates(PRequest request, ObjectId id)
    {
        return userPrivsCache.userHasGlobalPriv(request, id.toString(), "131");
    }

}
