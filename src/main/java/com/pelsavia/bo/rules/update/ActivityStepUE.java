package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ActivityStep;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Update engine class for ActivityStep business objects.
 */
public class ActivityStepUE extends UpdateEngineImpl
{
    public ActivityStepUE(PTransaction pTran)
    {
        super(pTran);
    }

    //---------------------------------------------
    @Override
    protected void addExtraFields(
        BusinessObject bo, 
        Set<String> fieldSet)
    {
        // When any progress field changes, all step progress fields are loaded so the flag and
        // percent rules see current values.
        if( (bo.isFieldChanged(ActivityStepDef.ID_ActivityStepName))
            || 
            (bo.isFieldChanged(ActivityStepDef.ID_Weight))
            ||
            (bo.isFieldChanged(ActivityStepDef.ID_PercentComplete))
            ||
            (bo.isFieldChanged(ActivityStepDef.ID_CompleteFlag))
        )
        {
            fieldSet.add(ActivityStepDef.FLD_ActivityStepName);
            fieldSet.add(ActivityStepDef.FLD_Weight);
            fieldSet.add(ActivityStepDef.FLD_StepPercent);
            fieldSet.add(ActivityStepDef.FLD_CompleteFlag);
            fieldSet.add(ActivityStepDef.FLD_PercentComplete);
        }
        // The activity and project ids are always needed by the batch roll-up and by
        // validateActivityIdProjId.
        fieldSet.add(ActivityStepDef.FLD_ActivityId);
        fieldSet.add(ActivityStepDef.FLD_ProjectId);
        fieldSet.add(ActivityStepDef.FLD_ActivityStepName);

    } //addExtraFields(bo, fieldSet)

    //---------------------------------------------
    /***
     * Keeps the step's complete flag and % complete consistent with each other.
     */
    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo)
        throws PhoenixException
    {
        ActivityStep currentActivityStep = (ActivityStep)bo;
        
        // A changed flag sets % complete only when % complete was not changed too. If both
        // changed, the block below lets the percent decide the flag.
        if( (currentActivityStep.isFieldChanged(ActivityStepDef.ID_CompleteFlag))
            &&
            !(currentActivityStep.isFieldChanged(ActivityStepDef.ID_PercentComplete))
        )
        {
            if(currentActivityStep.getCompleteFlag())
            {
                // A checked flag means fully done (1.0) and an unchecked one means 0.0, discarding
                // any partial percent.
                currentActivityStep.setPercentComplete(new Percent(1.0d));
            } //if
            else
            {
                currentActivityStep.setPercentComplete(new Percent(0.0d));
            } // else
        }//if    
        
        //When the % Complete is set then the completed flag should be reset to exactly 
        //match the % complete.
        if (currentActivityStep.isFieldChanged(ActivityStepDef.ID_PercentComplete)) {
            boolean flag;
            
            if(currentActivityStep.getPercentComplete().compareTo(1d) == 0) {
                flag = true;
            }
            else {
                flag = false;
            }
            
            currentActivityStep.setCompleteFlag(flag);
        }
        
        return null;
    } //performBizRule()

    //---------------------------------------------
    /***
     * HANDLES PHYSICAL PERCENT COMPLETE CAPABILITIES:
     * In the case where activity % complete defined from step weighted progres,
     * update activity % complete (from steps) based on current (possibly modified) steps.
     */
    @Override
    public List<? extends BusinessObject> performBizRuleBatch(BusinessObject[] bos)
        throws PhoenixException
    {
        List<BusinessObject>
            retList = null;
        Activity
            activity;

        //sep the steps into ActivityId groups
        Map<ObjectId, List<ActivityStep>> steps =
            new HashMap<ObjectId, List<ActivityStep>>();
        //marks the activities whose steps had a changed complete flag,
        //weight or % complete
        Map<ObjectId, Boolean> stepsModOnDb =
            new HashMap<ObjectId, Boolean>();

        ObjectId
            activityId;
        ActivityStep
            currentActivityStep;
        List<ActivityStep>
            sameActivityList;
        String
            sqlFrag = "ActivityId, ActivityStepId,PercentComplete,StepPercent,Weight,CompleteFlag";

        for(int i = 0; i < bos.length; i++)
        {
            currentActivityStep = (ActivityStep)bos[i];
            activityId = currentActivityStep.getActivityId();
            sameActivityList = steps.get(activityId);

            if(sameActivityList == null)
            {
                sameActivityList = new ArrayList<ActivityStep>();
                steps.put(activityId, sameActivityList);
            }

            sameActivityList.add(currentActivityStep);

            // On create every activity is recomputed; on update only activities whose step flag,
            // weight or % complete changed are recomputed.
            if(    (!calledByCreateEngine)
                && (   (currentActivityStep.isFieldChanged(ActivityStepDef.ID_PercentComplete))
                    || (currentActivityStep.isFieldChanged(ActivityStepDef.ID_Weight))
                    || (currentActivityStep.isFieldChanged(ActivityStepDef.ID_CompleteFlag))
                   ) )
            {
				stepsModOnDb.put( activityId,
								  Boolean.TRUE );
            }
        }

        Iterator<Map.Entry<ObjectId, List<ActivityStep>>> stepEntrySetIterator = steps.entrySet().iterator();

        while(stepEntrySetIterator.hasNext())
        {
            Map.Entry<ObjectId, List<ActivityStep>> stepEntry =
                stepEntrySetIterator.next();
            activityId = stepEntry.getKey();
            if(    (!calledByCreateEngine)
                && (stepsModOnDb.get(activityId) == null) )
            {
                //the steps haven't been modified, there's no need to update
                continue;
            }

            List<ActivityStep> sameActivityStepList = stepEntry.getValue();

            activity = ServerDAOFactory.getInstance().getDAO(Activity.class).load(
                getPTransaction(),
                "ActivityId,PhysicalPercentComplete,PercentCompleteType,ProjectPhysicalPctCptUseSteps",
                activityId);

            // Activities that do not derive physical percent from steps are left alone and are not
            // returned.
            if(    (activity != null)
                && activity.getProjectPhysicalPctCptUseSteps() )
            {
                //the activity might have other Activity Steps that are not part of this
                //batch, retrieve all of its steps
                ActivityStep[] dbSteps = (ActivityStep[])getPTransaction().
                    getCachedBusinessObjects("ActivityStep",
                                             sqlFrag,
                                             "ActivityId=" + activityId.toString());

                double
                    totalWeight = 0d,
                    completedWeight = 0d;

                // first get the total wt and complete wt for all of the
                // steps of this activity in the batch
                for(ActivityStep step : sameActivityStepList)
                {
                    // Batch steps use their new, in-memory weight and percent.
                    totalWeight += step.getWeight();
                    completedWeight += (step.getWeight() * step.getPercentComplete().doubleValue());
                } //for

                // now add the total wt and complete wt of the retrieved steps
                if(dbSteps != null)
                {
                    for(int i = 0; i < dbSteps.length; i++)
                    {
                        currentActivityStep = dbSteps[i];

                        // unless called by the create engine, don't count
                        // a step of the batch twice.
                        if(    calledByCreateEngine
                            || !containsStep(sameActivityStepList, currentActivityStep.getActivityStepId()))
                        {
                            totalWeight += currentActivityStep.getWeight();
                            completedWeight += (currentActivityStep.getWeight()
                                            * currentActivityStep.getPercentComplete().doubleValue());
                        } //if
                    }//for
                } //if(dbSteps != null)

                // The result is the weight-averaged percent. For example, weights 2 and 3 at 1.0
                // and 0.5 give (2 + 1.5) / 5 = 0.7. A total weight of 0 gives 0.
                activity.setDBPhysicalPercentComplete(new Percent((totalWeight == 0d) ? 0d : completedWeight / totalWeight));

                if(retList == null)
                {
                    retList = new ArrayList<BusinessObject>();
                }
                // The changed activities are returned for the caller to save instead of being
                // updated here.
                retList.add(activity);

            } //if
        } //while

        return retList;
    } //performBizRuleBatch(BusinessObject[] businessObjects)

    //------------------------------------------
    private boolean containsStep(
        List<ActivityStep> alSteps, 
        ObjectId oid) throws PhoenixException
    {
        // Matching is by step id, so two list entries for one step both count as present.
        for(ActivityStep step : alSteps)
        {
            if(oid.equals(step.getActivityStepId()))
            {
                return true;
            }
        } //for

        return false;
    } //containsStep()

    //---------------------------------------------
    /**
     * Validations performed per record.
     *
     * @param bo the business object to validate
     *
     * @param bUserChanged true if called to validate values were change by the user
     *
     * @param bfe an BOFieldException to store validation messages (hopefully null)
     *
     * @throws com.pelsavia.PhoenixException
     *
     * @return an BOFieldException
     */
    @Override
    protected BOFieldException performFieldValidationRow(
        BusinessObject bo,
        boolean bUserChanged,
        BOFieldException bfe)
        throws PhoenixException
    {
        //field validations
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        //validate the fields
        ActivityStep step = (ActivityStep)bo;

        if (step.isFieldChanged(ActivityStepDef.ID_PercentComplete)) {
            // A null percent is skipped here because prepareRowValidation resets it before
            // validation.
            if (step.getPercentComplete() != null) {
                double pctComplete = step.getPercentComplete().doubleValue();
        
                // Percent is a fraction, so 0 to 1 maps to 0% to 100%; both ends are allowed.
                if (pctComplete < 0 || pctComplete > 1) {
                   bfe = BOFieldException.addFieldError(bfe,
                        "PercentComplete", 
                        "Step % Complete must be between 0.0 and 1.0");
                }
            }
        }

        // The project and activity id fields are checked together.
        return engineUtils.validateActivityIdProjId(
            getPTransaction(),
            bo,
            ActivityStepDef.ID_ProjectId,
            ActivityStepDef.ID_ActivityId,
            bfe);
    } //performFieldValidationRow(BusinessObject bo, boolean bUserChanged, BOFieldException bfe)

    //---------------------------------------------
    /***
     * Resets a % complete that was changed to null.
     */
    @Override
    protected void prepareRowValidation(BusinessObject bo)
        throws PhoenixException
    {
        ActivityStep
            step = (ActivityStep)bo;

        // Clearing % complete is undone rather than stored as null, since the batch roll-up
        // multiplies by it.
        if( (step.isFieldChanged(ActivityStepDef.ID_PercentComplete))
             && (step.getPercentComplete() == null) )
        {
            step.resetField(ActivityStepDef.ID_PercentComplete);
        }

    } //prepareRowValidation()

}
