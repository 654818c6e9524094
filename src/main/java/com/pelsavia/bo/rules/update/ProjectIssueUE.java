package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ProjectIssue;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.Spw;
import com.pelsavia.common.value.ObjectId;

import java.util.List;
import java.util.Set;

/**
 * UpdateEngine of ProjectIssue object. This class extends the UpdateEngine base
 * class and implements the complex field validation rules. <P>
 *
 *
 */
public class ProjectIssueUE extends UpdateEngineImpl
{

    /**
     * Constructor.
     * @param pTran PTransaction
     */
    public ProjectIssueUE(final PTransaction pTran)
    {
        super(pTran);
    }


    /**
     * Called to indicate if we need to change any additional fields.
     * @param bo business object to be updated
     * @param fieldSet Fields changed by user
     */
    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
    {
        // These fields are always added, so the foreign key and OBS rules below see them on every
        // update.
        fieldSet.add(ProjectIssueDef.FLD_IssueName);
        fieldSet.add(ProjectIssueDef.FLD_ActivityId);
        fieldSet.add(ProjectIssueDef.FLD_ProjectId);
        fieldSet.add(ProjectIssueDef.FLD_WbsId);
        fieldSet.add(ProjectIssueDef.FLD_ThresholdId);

    }

    /**
     * Implementation of domain-specific business rules.
     *
     * @param bo Object
     * @return null
     * @exception PhoenixException if an error occurs
     */
    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo)
        throws PhoenixException
    {
        // If the ActivityId is not null, the workspace id is cleared.
        ProjectIssue baseProjectIssue = (ProjectIssue)bo;
        // An issue tied to an activity keeps no workspace link.
        if (baseProjectIssue.getActivityId() != null) {
            baseProjectIssue.setWorkspaceId(null);
        }

        // Certain fields cannot be changed if the issue is generated.
        if (baseProjectIssue.getOriginalValue(ProjectIssueDef.ID_ThresholdId) != null
            && (baseProjectIssue.isFieldChanged(ProjectIssueDef.ID_AddedBy)
             || baseProjectIssue.isFieldChanged(ProjectIssueDef.ID_WbsId)
             || baseProjectIssue.isFieldChanged(ProjectIssueDef.ID_ActualValue)
             || baseProjectIssue.isFieldChanged(ProjectIssueDef.ID_ResourceId)
             || baseProjectIssue.isFieldChanged(ProjectIssueDef.ID_LowerThreshold)
             || baseProjectIssue.isFieldChanged(ProjectIssueDef.ID_UpperThreshold)
             || baseProjectIssue.isFieldChanged(ProjectIssueDef.ID_ActivityId))) {
            throw new BusinessRuleException("Cannot change the AddedBy,WbsId,ActualValue,ResourceId,LowerThreshold,UpperThreshold or ActivityId of the generated Project Issue.");
        }


        return null;
    }

     /**
     * Implements validation for fields that the user has changed.
     * @param bo business object
     * @param bUserChanged boolean indicating if this field has changed
     * @param bfe BOFieldException
     * @return BOFieldException
     * @exception PhoenixException if an error occurs
     */
    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged, BOFieldException bfe)
        throws PhoenixException
    {
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        if (!bUserChanged) {
            return bfe;
        }

        ProjectIssue baseProjectIssue = (ProjectIssue)bo;

        //validate the activity, wbs and projectId FK's.
        bfe = engineUtils.validateActIdWbsIdProjId(getPTransaction(), bo, ProjectIssueDef.ID_ProjectId,
                                             ProjectIssueDef.ID_WbsId, ProjectIssueDef.ID_ActivityId, bfe);

        // if ObsId not set then copy from wbs or act
        if (!baseProjectIssue.isFieldChanged(ProjectIssueDef.ID_ObsId)) {
            if (baseProjectIssue.isFieldChanged(ProjectIssueDef.ID_ActivityId)
             && baseProjectIssue.getActivityId() != null) {
                Activity act = engineUtils.getActivity(getPTransaction(), baseProjectIssue.getActivityId());
                baseProjectIssue.setObsId(act.getObsId());
            } else if (baseProjectIssue.isFieldChanged(ProjectIssueDef.ID_WbsId)
                    && baseProjectIssue.getWbsId() != null) {
                Projwbs wbs = loadProjwbs(baseProjectIssue.getWbsId());
                baseProjectIssue.setObsId(wbs.getObsId());
            }
        }

        // If WorkSpaceId is set, projectId of the linked project must be the same
        if (baseProjectIssue.isFieldChanged(ProjectIssueDef.ID_WorkspaceId)) {
            if (baseProjectIssue.getWorkspaceId() != null) {
                Spw spw = loadSpw(baseProjectIssue.getWorkspaceId());
                // The workspace must belong to the issue's own project.
                if (!spw.getProjectId().equals(baseProjectIssue.getProjectId())) {
                    String sError = getPTransaction().getStringLocalizer() .getLocalString("err.workspacemustbeofsameproject");
                    bfe = BOFieldException.addFieldError(bfe, "WorkspaceId", sError);
                }
            }
        }

        return bfe;
    }

    /**
     * load the Projwbs business object for the given wbsId.
     * @param oid ObjectId
     * @return Projwbs object
     * @throws PhoenixException if an error occurs
     */
    protected Projwbs loadProjwbs(ObjectId oid)
        throws PhoenixException
    {
        // Loads only the WbsId, ProjectId and ObsId fields through the transaction cache; a
        // missing row becomes a WbsId field error.
        Projwbs wbs = (Projwbs)getPTransaction().getCachedBusinessObject("Projwbs", "WbsId,ProjectId,ObsId", oid);
        if (wbs == null) {
            String sError = getPTransaction().getStringLocalizer().getFormattedLocalString("err.ProjwbsDoesNotExist",
                                new Object[] {oid.toString()});
            throw new BOFieldException("WbsId", sError);
        }
        return wbs;
    }

    /**
     * load the Spw business object for the given workspace id.
     * @param oid ObjectId
     * @return Spw instance
     * @throws PhoenixException if an error occurs
     */
    protected Spw loadSpw(ObjectId oid)
        throws PhoenixException
    {
        // Loads only ProjectId; a missing workspace becomes a WorkspaceId field error.
        Spw spw = (Spw)getPTransaction().getCachedBusinessObject("Spw", "ProjectId", oid);
        if (spw == null) {
            String sError = getPTransaction().getStringLocalizer().getFormattedLocalString("err.SpwDoesNotExist",
                new Object[] {oid.toString()});
            throw new BOFieldException("WorkspaceId", sError);
        }
        return spw;
    }


    /**
     * Prepare row data to validate appropriately
     * @param bo BusinessObject
     * @throws PhoenixException if an error occurs
     */
    @Override
    protected void prepareRowValidation(BusinessObject bo)
        throws PhoenixException
    {
        ProjectIssue baseProjectIssue = (ProjectIssue)bo;
        // if generated we reset the fields that cannot be changed.
        if (calledByCreateEngine == false && baseProjectIssue.getOriginalValue(ProjectIssueDef.ID_ThresholdId) != null) {
            baseProjectIssue.resetField(ProjectIssueDef.ID_AddedBy);
            baseProjectIssue.resetField(ProjectIssueDef.ID_WbsId);
            baseProjectIssue.resetField(ProjectIssueDef.ID_ActualValue);
            baseProjectIssue.resetField(ProjectIssueDef.ID_ResourceId);
            baseProjectIssue.resetField(ProjectIssueDef.ID_LowerThreshold);
            baseProjectIssue.resetField(ProjectIssueDef.ID_UpperThreshold);
            baseProjectIssue.resetField(ProjectIssueDef.ID_ActivityId);
        }
    }
}
