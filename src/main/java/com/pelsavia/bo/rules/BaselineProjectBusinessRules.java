package com.pelsavia.bo.rules;

import com.pelsavia.PhoenixException;
import com.pelsavia.PrimaveraException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.security.SecurityHelper2;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.AccessFlags;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Business rules for projects that are baselines.
 */
public class BaselineProjectBusinessRules {

    /**
     * Asserts that the project can be copied under the given parent
     * @param transaction The transaction
     * @param projId The project id
     * @param parentId The new parent id of the project
     * @throws PhoenixException if cannot copy project
     */
    public static void assertProjectCanBeCopied(PTransaction transaction, ObjectId projId, ObjectId parentId)
    throws PhoenixException {
        // Returns null when loading fails, and that case is reported below as a missing project.
        PrmRowSet rs = loadProjectRowSet(transaction,
            "WbsId,ProjectSumOnlyFlag,StatusCode,ProjectMSPManagedFlag,ProjectOriginalId,ParentWbsId,ProjwbsType",
            projId);
        if (rs != null && rs.getRecordCount() > 0) {
            String errMsg = null;
            try {
                rs.beforeFirst();
                rs.next();
                PRequest req = transaction.getRequest();
                //Simulate that this is under the new parentId
                rs.updateInt(ProjwbsDef.FLD_ParentWbsId, parentId.getPrimaryKeyValue());
                if (rs.getObject(ProjwbsDef.FLD_ProjectOriginalId) != null) {
                    errMsg = "Baseline projects cannot be copied."; //$NON-NLS-1$
                }
                // Throws NullPointerException if StatusCode is null; it becomes a
                // BusinessRuleException in the generic catch.
                if (errMsg == null && rs.getObject(ProjwbsDef.FLD_StatusCode).equals(StatusCode.REQUESTED.toString())) {
                    errMsg = "Projects with a status of Requested cannot be copied."; //$NON-NLS-1$
                }
                if (errMsg == null) {
                    //SEC: copy
                    SecurityHelper2.checkAccess(req, ProjwbsDef.PROJWBS_BO_NAME, rs, parentId);
                }
            } catch (PhoenixException e) {
                // Rethrown unchanged so a BusinessRuleException from the security check keeps its
                // type and is not wrapped.
                throw e;
            } catch (Exception e) {
                throw new BusinessRuleException(e.getMessage(), e);
            }
        } else {
            throw new BusinessRuleException("Project cannot be found."); 
        }
    }
    
    /**
     * Checks if the project can have a baseline copy as follows:
     * <ul>
     *  <li> The project can have another baseline.
     *  <li> The project cannot already be a baseline project.
     *  <li> The security check for copying projects as a baseline must pass.
     *  <li> The project cannot be checked out or opened exclusively.
     *  <li> The project cannot be summary only.
     *  <li> The project cannot have a status of Requested.
     * </ul>
     * 
     * @param tran the tran
     * @param projId the project id of the project being considered for the baseline copy.
     * @throws BusinessRuleException if a baseline copy cannot be executed.
     */
    public static void assertProjectCanBeCopiedAsBaseline(PTransaction tran, ObjectId projId) throws
        BusinessRuleException {
        // The count check runs first, so a project at its limit fails with that error before its
        // own row is read.
        assertProjectCanHaveAnotherBaseline(tran, projId);

        PrmRowSet rs = loadProjectRowSet(tran,
            "WbsId,ProjectSumOnlyFlag,StatusCode,ProjectMSPManagedFlag,ProjectOriginalId,ParentWbsId,ProjwbsType",
            projId);
        if (rs != null && rs.getRecordCount() > 0) {

            final String msgLead =
                "Cannot create a baseline copy of a project for a project that"; //$NON-NLS-1$
            String errMsg = null;

            PRequest req = tran.getRequest();
            try {
                rs.beforeFirst();
                rs.next();
                if (rs.getObject(ProjwbsDef.FLD_ProjectOriginalId) != null) {
                    errMsg = msgLead + " is already a baseline project."; //$NON-NLS-1$
                    // Caught by the PhoenixException handler below and rethrown as it is.
                    throw new BusinessRuleException(errMsg);
                }

                SecurityHelper2.checkBaselineSecurity(req, rs, "copy projects as a");

            } catch (PhoenixException e) {

                if (e instanceof BusinessRuleException) {
                    throw (BusinessRuleException) e;
                } else {
                    // Other types of (non-business rule) exception are reported as business rule exceptions.
                    throw new BusinessRuleException(e.getMessage(), e);
                }

            } catch (PrmRowSetException e) {
                // Logged but not thrown here; the errMsg check below turns it into a
                // BusinessRuleException.
                errMsg = "Cannot access data."; //$NON-NLS-1$
                LogMgrRegistry.getLogger2(BaselineProjectBusinessRules.class).error(
                    "Failure validating project can be copied for baseline", e); //$NON-NLS-1$

            }

            if (errMsg != null) {
                throw new BusinessRuleException(errMsg);
            }

            // Runs only after the baseline and security checks have passed, on the row the cursor
            // is already on.
            assertProjectCanBeChanged(req, rs, msgLead);

        } else {
            throw new BusinessRuleException("Project cannot be found."); 
        }
    }
    
    /**
     * Checks if the project can have another baseline by comparing the number of existing
     * baselines of the project against the maximum number of baselines per project.
     * 
     * @param tran the tran
     * @param projId the project id of the project being checked.
     * @throws BusinessRuleException if another baseline cannot be created.
     */
    public static void assertProjectCanHaveAnotherBaseline(PTransaction tran, ObjectId projId) throws
        BusinessRuleException {
        
        // Used when the preference cannot be read or no preference row exists.
        int maxBaselinesPerProject = 20;
        PRequest req = tran.getRequest();
        StringLocalizer l = StringLocalizerFactory.getStringLocalizer(
            new Locale(req.getLanguage(), req
                        .getCountry(), req.getVariant()));

        //Determine max number of baseline per project
        StringBuffer whereClause = new StringBuffer();
        try {

            // The where clause is empty, so the first preference row returned is used.
            GlobalPreferences[] gps = ServerDAOFactory.getInstance().getDAO(GlobalPreferences.class).load(
                tran,
                GlobalPreferencesDef.FLD_MaxBaselinesPerProject,
                whereClause.toString());
            if (gps.length > 0) {
                maxBaselinesPerProject = gps[0].getMaxBaselinesPerProject();
            }

        } catch (PhoenixException e1) {

            if (e1 instanceof BusinessRuleException) {
                throw (BusinessRuleException) e1;
            } else {
                // Other types of (non-business rule) exception are ignored.
            }

        }

        // A stored -1 is the only value that stops the check with a missing-setting error.
        if (maxBaselinesPerProject == -1) { // -1 = setting not found
            String msg = l.getLocalString("err.baseline.maxBLPerProjectSettingNotFound"); //$NON-NLS-1$
            throw new BusinessRuleException(msg);
        }

        int numExistingBaselines = 0;
        whereClause.setLength(0);
        // Only rows flagged as projects whose ProjectOriginalId points at this project count as
        // existing baselines.
        try {
            whereClause.append("ProjectFlag='Y' and ProjectOriginalId=").append(projId.getPrimaryKeyValue()); //$NON-NLS-1$
        } catch (Exception e) {
            throw new BusinessRuleException(e.getMessage(), e);
        }

        try {
            Projwbs[] baselines = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(
                tran,
                ProjwbsDef.FLD_ProjectFlag, 
                whereClause.toString());
            if (baselines != null) {
                numExistingBaselines = baselines.length;
            }
        } catch (Exception e1) {

            if (e1 instanceof BusinessRuleException) {
                throw (BusinessRuleException) e1;
            } else {
                // Other types of (non-business rule) exception are ignored.
            }

        }

        //See if we can copy the project as a baseline
        if (maxBaselinesPerProject < numExistingBaselines + 1) {
            String msg = l.getLocalString("err.baseline.baselineExceeded"); //$NON-NLS-1$
            throw new BusinessRuleException(msg);
        }

    }
    
    /**
     * Checks if the new project as the baseline can be saved to the oldProject
     * @param tran the tran used for retrieving other needed data
     * @param p the project that would be assigned as the new baseline to the oldProject
     * @param oldProjectId the old project id that would now have a baseline assigned to it
     * @return the project loaded for oldProjectId
     * @throws BusinessRuleException if the project can not be converted to a baseline
     */
    public static Projwbs assertProjectCanBeAssignedAsBaseline(PTransaction tran, Projwbs p, ObjectId oldProjectId) throws
        BusinessRuleException {
        // Verifies that the required fields are loaded
        assertFieldsExist(p);

        Projwbs oldProject = null;
        try {
            PRequest req = tran.getRequest();    
            String msgLead =
                "Cannot make a project into a baseline when the project";
            assertProjectCanBeChanged(req, p.getCurrentPrmRowSet(), msgLead);

            msgLead =
                "Cannot make a baseline for a project that";
            // Returns null when the project is not found or the load fails, and that case is
            // reported as a missing project.
            oldProject = loadProjwbs(tran,
                "WbsId,ProjectSumOnlyFlag,StatusCode,ProjectMSPManagedFlag,ProjectOriginalId,ParentWbsId,ProjwbsType",
                oldProjectId);
            if (oldProject == null) {
                throw new BusinessRuleException("Project cannot be found.");
            }
            if (oldProject.getProjectOriginalId() != null) {
                throw new BusinessRuleException(msgLead + " is already a baseline project."); 
            }
            
            //Now check if the project being converted has baselines of its own
            // This is not allowed
            StringBuffer whereClause = new StringBuffer();
            whereClause.append("ProjectOriginalId=").append(p.getProjectId()); //$NON-NLS-1$
            Projwbs[] baselines = (ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(
                tran, 
                "WbsId,ProjectSumOnlyFlag,StatusCode,ProjectMSPManagedFlag,ProjectOriginalId,ParentWbsId,ProjwbsType", 
                whereClause.toString()));
            if (baselines != null && baselines.length > 0) {
                throw new BusinessRuleException("Cannot make a project into a baseline when the project has its own baselines.");
            }
            
            assertProjectCanBeChanged(req, oldProject.getCurrentPrmRowSet(), msgLead);
            
        } catch (PhoenixException e1) {

            if (e1 instanceof BusinessRuleException) {
                throw (BusinessRuleException) e1;
            } else {
                e1.printStackTrace();
            }

        }
        return oldProject;
    }
    
    /**
     * Asserts if the baseline can be restored into the project, throwing
     * <code>BusinessRuleException</code> if any of the validations fail:
     * <ul>
     * <li>Super user may always proceed
     * <li>The owning project is not checked out
     * <li>The owning project isn't opened exclusively
     * </ul>
     * 
     * @param transaction the transaction to be used on the operations
     * @param baseline the baseline that would be restored into the project
     * @param projectWbsId the id of the project into which the baseline would be restored
     * @throws BusinessRuleException thrown if the validation fails
     */
    public static void assertBaselineCanBeRestored(PTransaction transaction, Projwbs baseline, ObjectId projectWbsId) 
        throws BusinessRuleException {

        // A superuser returns before the owning project is loaded, so such a caller is never
        // blocked by its share status.
        PRequest request = transaction.getRequest();
        // This validation need to be done only for non-super users since
        // a superuser can check any project.
        if (SecurityHelper2.isSuperUser(request)) {
            return;
        }

        Projwbs project = loadProjwbs(transaction,
            "WbsId,ProjectSumOnlyFlag,StatusCode,ProjectMSPManagedFlag,ProjectOriginalId,ParentWbsId,ProjwbsType",
            projectWbsId);
        if (project == null) {
            throw new BusinessRuleException("Project cannot be found.");
        }

        // Check whether the owning project is in use
        try {
            // Here write access on the owning project counts as opened exclusively by someone else
            // and blocks the restore.
            AccessFlags flags = SecurityHelper2.getOwningWbsShareStatus(
                request, ProjwbsDef.PROJWBS_BO_NAME, project.getWbsId(), project.getParentWbsId());
            
            if (flags.isCheckedOut()) {
                String errorMsg = "A Baseline cannot be restored when its owning project is checked out."; //$NON-NLS-1$
                throw new BusinessRuleException(errorMsg);
            } 
            
            if (flags.hasWriteAccess()) {
                String errorMsg = "A baseline cannot be restored when its owning project is opened exclusively."; //$NON-NLS-1$
                throw new BusinessRuleException(errorMsg);
            } 
            
        } catch (PhoenixException e1) {
            if (e1 instanceof BusinessRuleException) {
                throw (BusinessRuleException) e1;
            } else {
                e1.printStackTrace();
            }
        }                
    }    
    
    /**
     * Asserts whether the non-baseline project with the specified id can be copied as a baseline.
     * The following checks are applied:
     * <ul>
     *  <li>The project can have another baseline.
     *  <li>The project cannot already be a baseline project.
     *  <li>The security check for copy must pass.
     *  <li>The project cannot be checked out or opened exclusively.
     *  <li>The project cannot be summary-only or have a status of Requested.
     * </ul>
     * 
     * @param tran the tran
     * @param projId the project id
     * @throws BusinessRuleException if Business Rules are violated
     */
    public static void assertBaselineCanBeCopied(PTransaction tran, ObjectId projId) throws
        BusinessRuleException {
        // Same checks as assertProjectCanBeCopiedAsBaseline except for the text passed to the
        // security check.
        assertProjectCanHaveAnotherBaseline(tran, projId);

        PrmRowSet rs = loadProjectRowSet(tran,
            "WbsId,ProjectSumOnlyFlag,StatusCode,ProjectMSPManagedFlag,ProjectOriginalId,ParentWbsId,ProjwbsType",
            projId);
        if (rs != null && rs.getRecordCount() > 0) {

            final String msgLead =
                "Cannot create a baseline copy of a project for a project that"; //$NON-NLS-1$
            String errMsg = null;

            PRequest req = tran.getRequest();
            try {
                rs.beforeFirst();
                rs.next();
                if (rs.getObject(ProjwbsDef.FLD_ProjectOriginalId) != null) {
                    errMsg = msgLead + " is already a baseline project.";
                    throw new BusinessRuleException(errMsg);
                }

                SecurityHelper2.checkBaselineSecurity(req, rs, "copy");

            } catch (PhoenixException e) {

                if (e instanceof BusinessRuleException) {
                    throw (BusinessRuleException) e;
                } else {
                    // Other types of (non-business rule) exception are reported as business rule exceptions.
                    throw new BusinessRuleException(e.getMessage(), e);
                }

            } catch (PrmRowSetException e) {
                errMsg = "Cannot access data."; //$NON-NLS-1$
                LogMgrRegistry.getLogger2(BaselineProjectBusinessRules.class).error(
                    "Failure validating to copy baseline project  ",  e); //$NON-NLS-1$

            }

            if (errMsg != null) {
                throw new BusinessRuleException(errMsg);
            }

            assertProjectCanBeChanged(req, rs, msgLead);

        } else {
            throw new BusinessRuleException("Project cannot be found.");
        }
    }
    
    /**
     * Asserts if the project can be changed performing the validations below, throwing
     * <code>BusinessRuleException</code> if any of the validations fail:
     * <ul>
     * <li>Project is not checked out
     * <li>Project isn't opened exclusively
     * <li>Project is not a summary-only project
     * <li>Project does not have a status of Requested
     * </ul>
     * 
     * @param request the request to be used on some operations to get data
     * @param project the project PrmRowSet with the project to be checked
     * @param errorMessageLead the start of the message used when the exception is thrown
     * @throws IllegalArgumentException if the project is null
     * @throws BusinessRuleException if the project can't be changed
     */
    private static void assertProjectCanBeChanged(PRequest request, PrmRowSet project, String errorMessageLead) 
        throws BusinessRuleException {
        
        String errMsg = null;
        if (project == null) {
            throw new IllegalArgumentException("Project cannot be null.");
        }

        try {
            Number wbsId = (Number) project.getObject(ProjwbsDef.FLD_WbsId);
            Number parendWbsId = (Number) project.getObject(ProjwbsDef.FLD_ParentWbsId);
            AccessFlags flags = SecurityHelper2.getOwningWbsShareStatus(
                request, ProjwbsDef.PROJWBS_BO_NAME, 
                new ObjectId(wbsId),
                new ObjectId(parendWbsId));
            
            // Write access replaces the checked-out message when both flags are set; the summary
            // and status checks run only if neither is set.
            if (flags.isCheckedOut()) {
                errMsg = errorMessageLead + " is checked out."; //$NON-NLS-1$
            } 
            
            if (flags.hasWriteAccess()) {
                errMsg = errorMessageLead + " is opened exclusively."; //$NON-NLS-1$
            } 

            // The flag must be present; a null value throws NullPointerException, which these
            // catches do not handle.
            if (errMsg == null && project.getString(ProjwbsDef.FLD_ProjectSumOnlyFlag).equals("Y")) { //$NON-NLS-1$
                errMsg = errorMessageLead + " is a summary-only project."; //$NON-NLS-1$
            }
            
            if (errMsg == null && project.getString(ProjwbsDef.FLD_StatusCode).equals(StatusCode.REQUESTED.toString())) {
                errMsg = errorMessageLead + " has a status of Requested."; //$NON-NLS-1$
            }    
            
        } catch (PrmRowSetException e) {
            // Data access failures are turned into a BusinessRuleException with the raw message.
            errMsg = e.getMessage(); // DO NOT LOCALIZE this message
        } catch (PrimaveraException e) {
            errMsg = e.getMessage(); // DO NOT LOCALIZE this message
        }
        
        if (errMsg != null) {
            request.getCountry();
            throw new BusinessRuleException(errMsg);            
        }
    }
    
    /**
     * Loads a PrmRowSet for a project. This PrmRowSet can later on be used to validate
     * if a project can be copied as a baseline.
     * @param tran the PTransaction to load the PrmRowSet from the database
     * @param fields the fields to be loaded
     * @param projId the project id with the project data
     * @return a PrmRowSet with the data loaded, or null if loading failed
     */
    private static PrmRowSet loadProjectRowSet(PTransaction tran, String fields, ObjectId projId) {
        // ProjectProjectFlag narrows this beyond loadProjwbs, which filters on ProjectFlag alone.
        StringBuffer whereClause = new StringBuffer()
            .append("ProjectFlag = 'Y' and ProjectProjectFlag = 'Y' and ProjectId = ")
           .append(projId);
        try {
            return ServerDAOFactory.getInstance().getDAO(Projwbs.class).loadPrmRowSet(tran, fields, whereClause.toString());
        } catch (PhoenixException e) {
            e.printStackTrace();
            return null;
        } 
    }
    
    /*
     * Loads a Projwbs object using the DAO and the PTransaction object
     */
    private static Projwbs loadProjwbs(PTransaction tran, String fields, ObjectId projId) {
        Projwbs p = null;
        if (projId != null) {
            StringBuffer whereClause = new StringBuffer().append("ProjectFlag = 'Y' and ProjectId = ").append(projId
                    .toString()); //$NON-NLS-1$
            Projwbs[] projwbsList = null;
            try {
                projwbsList = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(
                    tran, 
                    fields, 
                    whereClause.toString());
                // Zero or several matches both give null rather than an arbitrary row.
                if (projwbsList.length == 1) {
                    p = projwbsList[0];
                }
            } catch (PhoenixException e) {
                e.printStackTrace();
            } 
        }
        return p;
    }

    /*
     * Checks if all the required fields exists
     */
    private static void assertFieldsExist(Projwbs p) {
        if (p == null) {
            throw new IllegalStateException("Project to be validated cannot be null.");
        }

        // Must list the same fields that the load calls in this class request, or the later
        // getters will find unloaded fields.
        StringTokenizer st = new StringTokenizer(
            "WbsId,ProjectSumOnlyFlag,StatusCode,ProjectMSPManagedFlag,ProjectOriginalId,ParentWbsId,ProjwbsType",
            ",", false);
        while (st.hasMoreTokens()) {
            String fieldName = st.nextToken();
            if (!p.fieldExists(fieldName)) {
                throw new IllegalStateException("coding error:  field is missing: " + fieldName ); //$NON-NLS-1$
            }
        }        

    }
}
