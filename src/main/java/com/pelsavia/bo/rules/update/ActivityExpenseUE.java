/*
 * Keeps an activity expense's price per unit, units and costs (planned, actual, remaining)
 * consistent when any of them is edited, and guards its project and activity fields.
 * addExtraFields loads the full set of cost and unit fields when any one of them changes, so
 * performBizRule can derive the rest from what the user supplied. performBizRule loads the parent
 * activity's status, duration type and project flags, and may mirror planned and remaining values
 * for a not-started activity. It then derives price per unit, each cost as price × units, an
 * adjusted remaining cost after an actual-cost change, and finally planned units. The derive
 * helpers treat a field the user changed as input and leave it untouched. Validation checks the
 * activity/project pair and requires a non-blank expense name.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ActivityExpense;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.DurationType;

import java.util.List;
import java.util.Set;

/**
 * The ActivityExpenseUE defines functionality specific to the ActivityExpense
 * business object.
 */

public class ActivityExpenseUE extends UpdateEngineImpl
{
    // Field indexes: 19/24 planned cost/units, 20/25 actual cost/units,
    // 21/26 remaining cost/units, 23 price per unit
    
    public final static String ACTIVITY_LOADING_FIELDS = "ActivityId,ProjectId,ActivityStatus,DurationType,ProjectAddActualToRemaining,ProjectSetPlannedToRemaining,ProjectLinkRemainingToPlanned,ProjectWbsId";

    public ActivityExpenseUE(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
            throws PhoenixException
    {
        if (bo.isFieldChanged(ActivityExpenseDef.ID_ActivityExpenseName))
        {
            fieldSet.add(ActivityExpenseDef.FLD_ActivityId);
        }
        
        // Any change among the seven cost/unit fields loads all of them plus the activity id,
        // since derivation reads fields the user did not touch.
        if (bo.isFieldChanged(ActivityExpenseDef.ID_PricePerUnit) ||
                bo.isFieldChanged(ActivityExpenseDef.ID_PlannedUnit) ||
                bo.isFieldChanged(ActivityExpenseDef.ID_ActualUnit) ||
                bo.isFieldChanged(ActivityExpenseDef.ID_RemainingUnit) ||
                bo.isFieldChanged(ActivityExpenseDef.ID_PlannedCost) ||
                bo.isFieldChanged(ActivityExpenseDef.ID_ActualCost) ||
                bo.isFieldChanged(ActivityExpenseDef.ID_RemainingCost) )
        {
            fieldSet.add(ActivityExpenseDef.FLD_ActivityId);
            fieldSet.add(ActivityExpenseDef.FLD_PricePerUnit);
            fieldSet.add(ActivityExpenseDef.FLD_PlannedUnit);
            fieldSet.add(ActivityExpenseDef.FLD_ActualUnit);
            fieldSet.add(ActivityExpenseDef.FLD_RemainingUnit);
            fieldSet.add(ActivityExpenseDef.FLD_PlannedCost);
            fieldSet.add(ActivityExpenseDef.FLD_ActualCost);
            fieldSet.add(ActivityExpenseDef.FLD_RemainingCost);
        }
        
        // These five are loaded on every update, whatever changed.
        fieldSet.add(ActivityExpenseDef.FLD_ProjectId);
        fieldSet.add(ActivityExpenseDef.FLD_ActivityId);
        fieldSet.add(ActivityExpenseDef.FLD_AccountId);
        fieldSet.add(ActivityExpenseDef.FLD_ExpenseCategoryId);
        fieldSet.add(ActivityExpenseDef.FLD_ActivityExpenseName);
    }
    
   protected boolean isCostZero( ActivityExpense expense ) throws PhoenixException{
        // A changed actual cost is used directly. If instead price or actual units changed, their
        // product is tested, because actual cost has not yet been recomputed at this point. For
        // example, price 50 with 0 units counts as zero. Otherwise the stored actual cost is
        // tested. All comparisons are exact against 0.0.
        if( expense.isFieldChanged(ActivityExpenseDef.ID_ActualCost) )
            return (0.0 == expense.getDouble(ActivityExpenseDef.ID_ActualCost));
        else if( expense.isFieldChanged(ActivityExpenseDef.ID_PricePerUnit) ||
                expense.isFieldChanged(ActivityExpenseDef.ID_ActualUnit) )
        {
            return (0.0 == (expense.getDouble(ActivityExpenseDef.ID_PricePerUnit) *
                    expense.getDouble(ActivityExpenseDef.ID_ActualUnit)));
        }
        return (0.0 == expense.getDouble(ActivityExpenseDef.ID_ActualCost));
    }
    
   protected void derivePricePerUnit( ActivityExpense expense  ) throws PhoenixException{
        
        // A price the user set is kept as entered.
        if( expense.isFieldChanged(ActivityExpenseDef.ID_PricePerUnit) )
            return;
        // When the planned cost/units pair changed together with nonzero units, price = cost /
        // units, e.g. 300 / 6 = 50. The actual pair is tried next under the same rule.
        if( expense.isFieldChanged(ActivityExpenseDef.ID_PlannedCost) &&
                expense.isFieldChanged(ActivityExpenseDef.ID_PlannedUnit) &&
                0.0 != expense.getDouble(ActivityExpenseDef.ID_PlannedUnit) )
        {
            expense.setDouble(ActivityExpenseDef.ID_PricePerUnit,
                    expense.getDouble(ActivityExpenseDef.ID_PlannedCost)/
                    expense.getDouble(ActivityExpenseDef.ID_PlannedUnit));
        }
        else if( expense.isFieldChanged(ActivityExpenseDef.ID_ActualCost) &&
                expense.isFieldChanged(ActivityExpenseDef.ID_ActualUnit) &&
                0.0 != expense.getDouble(ActivityExpenseDef.ID_ActualUnit) )
        {
            expense.setDouble(ActivityExpenseDef.ID_PricePerUnit,
                    expense.getDouble(ActivityExpenseDef.ID_ActualCost)/
                    expense.getDouble(ActivityExpenseDef.ID_ActualUnit));
        }
        else if( 0.0 == expense.getDouble(ActivityExpenseDef.ID_PricePerUnit) )
        {
            if( expense.isFieldChanged(ActivityExpenseDef.ID_PlannedCost) )
            {
                if( 0.0 == expense.getDouble(ActivityExpenseDef.ID_PlannedUnit) )
                {
                    expense.setDouble(ActivityExpenseDef.ID_PricePerUnit,
                            expense.getDouble(ActivityExpenseDef.ID_PlannedCost));
                }
                else
                {
                    expense.setDouble(ActivityExpenseDef.ID_PricePerUnit,
                            expense.getDouble(ActivityExpenseDef.ID_PlannedCost)/
                            expense.getDouble(ActivityExpenseDef.ID_PlannedUnit));
                }
                
            }
            else if( expense.isFieldChanged(ActivityExpenseDef.ID_ActualCost) )
            {
                if( 0.0 == expense.getDouble(ActivityExpenseDef.ID_ActualUnit) )
                {
                    expense.setDouble(ActivityExpenseDef.ID_PricePerUnit,
                            expense.getDouble(ActivityExpenseDef.ID_ActualCost));
                }
                
            }            
        }
        
    }
   
   protected void deriveCost(ActivityExpense expense, int iPricePerUnit, 
           int iCost, int iUnit) throws PhoenixException{
        
       
        // A cost the user changed is kept. Otherwise it is recomputed only when price or its
        // matching units changed, e.g. 50 × 4 = 200. The field ids let one method serve the
        // planned, actual and remaining pairs.
        if( expense.isFieldChanged(iCost) )
            return;
        if( expense.isFieldChanged(iPricePerUnit) || 
                expense.isFieldChanged(iUnit) )
        {
            expense.setDouble(iCost,
                    expense.getDouble(iPricePerUnit)*
                    expense.getDouble(iUnit));
        }
    }
   
   protected void deriveUnits(ActivityExpense expense) throws PhoenixException{
       
       
       // When price and planned cost both changed, planned units are recomputed as cost / price
       // even if the user also changed units.
       if( expense.isFieldChanged(ActivityExpenseDef.ID_PricePerUnit) && 
               expense.isFieldChanged(ActivityExpenseDef.ID_PlannedCost) )
       {
           if( 0.0 != 
             expense.getDouble(ActivityExpenseDef.ID_PricePerUnit) )
           {
               expense.setDouble(ActivityExpenseDef.ID_PlannedUnit,
                       expense.getDouble(ActivityExpenseDef.ID_PlannedCost)/
                       expense.getDouble(ActivityExpenseDef.ID_PricePerUnit));
           }
           
       }
       else if( expense.isFieldChanged(ActivityExpenseDef.ID_PlannedUnit) )
       {
           return;
       }
       else if( (expense.isFieldChanged(ActivityExpenseDef.ID_PricePerUnit) ||
               expense.isFieldChanged(ActivityExpenseDef.ID_PlannedCost) ) )
       {
           if( 0.0 != 
               expense.getDouble(ActivityExpenseDef.ID_PricePerUnit) )
           {
               expense.setDouble(ActivityExpenseDef.ID_PlannedUnit,
                       expense.getDouble(ActivityExpenseDef.ID_PlannedCost)/
                       expense.getDouble(ActivityExpenseDef.ID_PricePerUnit));
           }
       }
        
    }
    
   @Override
   public List<? extends BusinessObject> performBizRule(BusinessObject object) throws PhoenixException
   {
       //calculate the derived fields. If the activity is in 'not started' state  
       //and the project links remaining values to planned values, keep the 
       //planned and remaining values in step.
       //Negative remaining costs resulting from actual cost changes are set to zero.
       ActivityExpense expense = (ActivityExpense)object;
       
       // All derivation below runs only when at least one cost or unit field changed.
       boolean costOrUnitUpdated = object.isFieldChanged(ActivityExpenseDef.ID_PricePerUnit) ||
		   						   object.isFieldChanged(ActivityExpenseDef.ID_PlannedUnit) ||
		   						   object.isFieldChanged(ActivityExpenseDef.ID_ActualUnit) ||
		   						   object.isFieldChanged(ActivityExpenseDef.ID_RemainingUnit) ||
		   						   object.isFieldChanged(ActivityExpenseDef.ID_PlannedCost) ||
		   						   object.isFieldChanged(ActivityExpenseDef.ID_ActualCost) ||
		   						   object.isFieldChanged(ActivityExpenseDef.ID_RemainingCost);
       
       if( costOrUnitUpdated )
       {
    	   // Loads only the fields named in ACTIVITY_LOADING_FIELDS; the status, duration type and
    	   // project flags read later come from this load.
    	   Activity activity = ServerDAOFactory.getInstance().getDAO(Activity.class).load( 
					transaction, ACTIVITY_LOADING_FIELDS, 
					expense.getActivityId());
		
    	   ActivityStatus activityStatus = activity.getActivityStatus();
	   
    	   // Planned and remaining are mirrored only for a not-started activity whose actual cost
    	   // is zero and whose project links remaining to planned.
    	   if( activityStatus == ActivityStatus.NOT_STARTED &&
				   isCostZero(expense) && 
				   (activity.getProjectLinkRemainingToPlanned()))
    	   {
    		   // After an actual-side edit, the project's set-planned-to-remaining flag picks the
    		   // direction: planned copied from remaining, or remaining copied from planned.
    		   if( object.isFieldChanged(ActivityExpenseDef.ID_ActualUnit) || 
    				   object.isFieldChanged(ActivityExpenseDef.ID_ActualCost) )
    		   {
    			   if( activity.getProjectSetPlannedToRemaining() )
    			   {
    				   expense.setValue(ActivityExpenseDef.ID_PlannedCost,
								   expense.getValue(ActivityExpenseDef.ID_RemainingCost));
    				   expense.setValue(ActivityExpenseDef.ID_PlannedUnit,
								   expense.getValue(ActivityExpenseDef.ID_RemainingUnit));    				   
    			   }
    			   else
    			   {
	    			   expense.setValue(ActivityExpenseDef.ID_RemainingCost,
							   expense.getValue(ActivityExpenseDef.ID_PlannedCost));
					   expense.setValue(ActivityExpenseDef.ID_RemainingUnit,
							   expense.getValue(ActivityExpenseDef.ID_PlannedUnit));
    			   }
    		   }
    		   else
    		   {
		    	   // Otherwise a changed planned value overwrites its remaining counterpart. A
		    	   // remaining value changed without its planned counterpart is copied into
		    	   // planned.
		    	   if (expense.isFieldChanged(ActivityExpenseDef.ID_PlannedCost))
	               {                      	       
	            	   expense.setValue(ActivityExpenseDef.ID_RemainingCost,
							expense.getValue(ActivityExpenseDef.ID_PlannedCost));
	               }
	               if (expense.isFieldChanged(ActivityExpenseDef.ID_PlannedUnit))
	               {
	            	   expense.setValue(ActivityExpenseDef.ID_RemainingUnit,
							   expense.getValue(ActivityExpenseDef.ID_PlannedUnit));
	               }
	               if(expense.isFieldChanged(ActivityExpenseDef.ID_RemainingCost) &&
	            		   !expense.isFieldChanged(ActivityExpenseDef.ID_PlannedCost))
	               {
	            	   expense.setValue(ActivityExpenseDef.ID_PlannedCost,
	            			   expense.getValue(ActivityExpenseDef.ID_RemainingCost));
	               }
	               if(expense.isFieldChanged(ActivityExpenseDef.ID_RemainingUnit) && 
	            		   !expense.isFieldChanged(ActivityExpenseDef.ID_PlannedUnit))
	               {
	            	   expense.setValue(ActivityExpenseDef.ID_PlannedUnit,
							   expense.getValue(ActivityExpenseDef.ID_RemainingUnit));
	                }
    		   }
    		   
    	   }       
           
           // Price is derived first because each deriveCost call multiplies by it. deriveUnits
           // runs later so it divides the final planned cost by the final price.
           derivePricePerUnit(expense);

           deriveCost(expense, ActivityExpenseDef.ID_PricePerUnit, ActivityExpenseDef.ID_PlannedCost, ActivityExpenseDef.ID_PlannedUnit);
                   
           deriveCost(expense, ActivityExpenseDef.ID_PricePerUnit, ActivityExpenseDef.ID_ActualCost, ActivityExpenseDef.ID_ActualUnit);
           
           deriveCost(expense, ActivityExpenseDef.ID_PricePerUnit, ActivityExpenseDef.ID_RemainingCost, ActivityExpenseDef.ID_RemainingUnit);
                  
           // When actual cost changed to a nonzero value and remaining cost did not change,
           // remaining shifts by the change in actual cost, unless the project adds actual to
           // remaining. For example, old actual 100, remaining 400 and new actual 250 give 400 +
           // 100 − 250 = 250.
           if ( !expense.isFieldChanged(ActivityExpenseDef.ID_RemainingCost) && 
			   expense.isFieldChanged(ActivityExpenseDef.ID_ActualCost) && 
			   0.0 != 
				expense.getDouble(ActivityExpenseDef.ID_ActualCost) &&
				//no auto remaining calculation
				 //If user has not manually modified the remaining cost but changed the actual cost,
				 //then the remaining cost will automatically be readjusted.
				//as the remaining cost should not be negative 
			   !activity.getProjectAddActualToRemaining() )
           {
        	   // A missing original actual cost counts as 0, so a first entry simply subtracts the
        	   // new actual from remaining.
        	   double oldActualCost = (object.getOriginalValue(ActivityExpenseDef.ID_ActualCost) != null) ? 
        			   ((Cost) object.getOriginalValue(ActivityExpenseDef.ID_ActualCost)).doubleValue() : 0.0;
			  double oldRemainingCost = expense.getDouble(ActivityExpenseDef.ID_RemainingCost), newRemainingCost = 
				  oldRemainingCost + oldActualCost - expense.getDouble(ActivityExpenseDef.ID_ActualCost);
			  // For fixed duration and units, clamping follows the signs. If old actual and
			  // remaining are both ≥ 0, a negative result becomes 0. If both are ≤ 0, a positive
			  // result becomes 0. Mixed signs are left unclamped. Other duration types clamp any
			  // negative result to 0; for example, old actual 100, remaining 50 and new actual 300
			  // give −150, which becomes 0.
			  if (activity.getDurationType() == DurationType.FIXED_DURATION_AND_UNITS)
			  {
				  if (DoubleType.GE(oldActualCost,0) && DoubleType.GE(oldRemainingCost,0))
				  {
					  if (DoubleType.LT(newRemainingCost,0))
						  newRemainingCost = 0;
				  }
				  else if (DoubleType.LE(oldActualCost,0) && DoubleType.LE(oldRemainingCost,0))
				  {
					  if (DoubleType.GT(newRemainingCost,0))
						  newRemainingCost = 0;
				  }
			  }
			  else if (DoubleType.LT(newRemainingCost,0))
			  {
			  	newRemainingCost = 0;
			  }
			   expense.setDouble(ActivityExpenseDef.ID_RemainingCost, newRemainingCost);
			}
               
           deriveUnits(expense);

           // A final pass: for a not-started activity on a linked project with actual cost exactly
           // zero, remaining cost is reset to planned cost, overriding earlier steps. Units are
           // not copied here.
           if( activityStatus == ActivityStatus.NOT_STARTED &&
                    activity.getProjectLinkRemainingToPlanned() && 
                    0.0 == 
                        expense.getDouble(ActivityExpenseDef.ID_ActualCost))
           {
               expense.setValue(ActivityExpenseDef.ID_RemainingCost, 
                       expense.getValue(ActivityExpenseDef.ID_PlannedCost));
           }
       }
       
       if( object.isFieldChanged(ActivityExpenseDef.ID_ProjectId) )
       {
           // A project id may be filled in when it had no original value, but changing an existing
           // one throws.
           if( object.getOriginalValue(ActivityExpenseDef.ID_ProjectId) != null )
               throw new PhoenixException("Project Id cannot be changed.");   
       }
       
       //Take the project from the newly assigned activity
       if( object.isFieldChanged(ActivityExpenseDef.ID_ActivityId) )
       {
           // Only a reassignment (an original activity existed) looks up the project from the task
           // table by the new activity id. On a first assignment the project id stays as supplied.
           if( object.getOriginalValue(ActivityExpenseDef.ID_ActivityId) != null )
               expense.setProjectId(engineUtils.getProjectIdWithObjectId(expense.getActivityId(), "task", "task_id"));           
       }
       
       // Returns null on every path that does not throw.
       return null;
   }

   @Override
   protected BOFieldException performFieldValidationRow(
           BusinessObject bo, boolean bUserChanged, BOFieldException bfe) 
   	throws PhoenixException
    {
        // Base validation runs first, then the shared activity/project check, with errors
        // accumulated in bfe.
        bfe =  super.performFieldValidationRow( bo, bUserChanged, bfe);
        
        bfe = engineUtils.validateActivityIdProjId(getPTransaction(),
                bo, ActivityExpenseDef.ID_ProjectId, ActivityExpenseDef.ID_ActivityId, bfe);
        ActivityExpense expense = (ActivityExpense)bo;
        
        // The name is checked only when it changed. A null or blank name adds the localized
        // expense-name error under the ActivityExpenseName field.
        if (expense.isFieldChanged(ActivityExpenseDef.ID_ActivityExpenseName))
        {
			String name = expense.getActivityExpenseName();
			if( name == null || name.trim().length() == 0 )
			{
				String sExpenseError = getPTransaction().
					getStringLocalizer().getLocalString(
							"err.expensename");
				bfe = BOFieldException.addFieldError(bfe,
						"ActivityExpenseName",
						sExpenseError);
			}
        }
        return bfe;
    }

}
