package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.spread.SpreadDateMgrCalculator;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.StrCostPerUnit;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.spread.ResourceAssignmentSpread;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.RateSource;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.log.LogMgrRegistry;

public class AssignmentUE extends ActivityAssignmentCommonUE {
	
    private boolean actualsChanged = false;

    
    private boolean actualLinkedApplied = false;

    
    private boolean curvesChanged = false;

    
    private boolean costRecalcNeeded = false;

	
	private boolean hasEarlierSiblings = false;
	
	private boolean costUpdatePending = false;

    
    private SpreadDateMgrCalculator spreadCalculator = null;
	
    /**
     * A negative value is rejected only when the activity's duration type is FIXED_UNITS or
     * FIXED_UNITS_PER_TIME; for any other duration type it is accepted. The error is appended to
     * the given exception, which is returned unchanged when there is nothing to report.
     */
    private BOFieldException validateNonNegativeUnits(Assignment assignment,
                               int fieldId,
                               BOFieldException fieldError) throws PhoenixException {
        if(isNegative((BusinessObject) assignment, fieldId)) {
            DurationType dType =
            getActivity(assignment).getDurationType();
            if(dType == DurationType.FIXED_UNITS ||
                dType == DurationType.FIXED_UNITS_PER_TIME) {
                String errMsg = getPTransaction().getStringLocalizer().
                        getLocalString("err.negativevalue2");
                return BOFieldException.addFieldError(
                        fieldError, AssignmentDef.
                        ASSIGNMENT_DEF.getFieldName(fieldId), errMsg);
            }
        }
        return fieldError;
    }

	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativeField36(Assignment assignment,
                                                        BOFieldException bfe)
        throws PhoenixException {
		return validateNonNegativeUnits(assignment,36,bfe);
	}

	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativeField41(Assignment assignment,
                                                        BOFieldException bfe)
            throws PhoenixException {
		return validateNonNegativeUnits(assignment,41,bfe);
	}

	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativeField37(
            Assignment assignment,BOFieldException bfe) throws PhoenixException {
		return validateNonNegativeUnits(assignment,37,bfe);
	}

	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativeField66(
            Assignment assignment,BOFieldException bfe) throws PhoenixException {
		return validateNonNegativeUnits(assignment,66,bfe);
	}

	
	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativeField78(
            Assignment assignment,BOFieldException bfe) throws PhoenixException {
		return validateNonNegativeUnits(assignment,78,bfe);
	}

	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativeField67(
            Assignment assignment,BOFieldException bfe) throws PhoenixException {
		return validateNonNegativeUnits(assignment,67,bfe);
	}

	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativeField80(
            Assignment assignment,BOFieldException bfe) throws PhoenixException {
		return validateNonNegativeUnits(assignment,80,bfe);
	}

	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativeField81(
            Assignment assignment,BOFieldException bfe) throws PhoenixException {
		return validateNonNegativeUnits(assignment,81,bfe);
	}

	/**
	 * If the field is less then 0, ensure DurationType is not FixedUnits or
	 * FixedUnitsPerTime.
	 *
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateNonNegativeField98(
            Assignment assignment,BOFieldException bfe) throws PhoenixException {
		return validateNonNegativeUnits(assignment,98,bfe);
	}

	/**
	 * Keeps CostPerQuantity in step with the price fields. When PricePerUnit is
	 * changed and CostPerQuantity is not, CostPerQuantity takes PricePerUnit.
	 * When PricePerTime is changed and CostPerQuantity is not, CostPerQuantity
	 * is parsed from PricePerTime. When CostPerQuantity is changed and units are
	 * synchronized from cost, the recalculation flags are set.
	 * 
	 * @param assignment
	 * @throws PhoenixException
	 */
	private void syncCostPerQuantity (Assignment assignment) 
	throws PhoenixException {
		//if PricePerUnit is changed and CostPerQuantity is not changed, 
		// take PricePerUnit as CostPerQuantity.
		if (!assignment.isFieldChanged(95)
				&& assignment.isFieldChanged(94)) {
			assignment.setCostPerQuantity(assignment.getPricePerUnit());
		}
		//if PricePerTime is changed and CostPerQuantity is not, 
		// derive CostPerQuantity from PricePerTime.
		if (!assignment.isFieldChanged(95)
				&& assignment.isFieldChanged(93)) {
			StrCostPerUnit pricePerTime = assignment.getPricePerTime();
			// A null or empty PricePerTime clears CostPerQuantity instead of failing.
			if (pricePerTime == null || pricePerTime.toString() == null 
					|| pricePerTime.toString().length() <= 0) {
				assignment.setCostPerQuantity(null);
			} else {
				//the price is the part before ','
				String priceStr = pricePerTime.toString();
				// The price is the text before the first comma, so "12.5,x" parses to 12.5.
				// Everything after the comma is ignored here.
				priceStr = priceStr.substring(0, priceStr.indexOf(','));
				double price = 0.0;
				// A price that does not parse becomes a field error on PricePerTime. The localized
				// message names the bad text and the parse exception is kept as the cause.
				try {
					price = Double.parseDouble(priceStr);
				} catch (Exception e) {
					String localizedMessage = getPTransaction().getStringLocalizer()
							.getFormattedLocalString("err.invalidpriceval", 
									new String[]{priceStr});
					
					BOFieldException bfe = new BOFieldException(
							AssignmentDef.FLD_PricePerTime, localizedMessage);
					bfe.initCause(e);
					throw bfe;
				}
				assignment.setCostPerQuantity(new Cost(price));
			}
		}
		//if CostPerQuantity is changed and units are synchronized from cost,
		//flag the dependent values for recalculation.
		if (assignment.isFieldChanged(95) 
				&& isSyncUnitsFromCostEnabled(assignment)) {
			actualsChanged = true;
			actualLinkedApplied = true;
			curvesChanged = true;
		}
	}
	
	
	 /**
	 * Sets the dirty flags 1, 2 and 3.
	 * @exception PhoenixException
	 */
	private void flagActualsDirty(Assignment assignment)
			throws PhoenixException {
		dirtyFlags.set(1);
		dirtyFlags.set(2);
		dirtyFlags.set(3);
	}

	/**
	 * Unless the ActivityStatus is InProgress or Completed, we can't modify 
	 * ActualThisPeriodUnits at assignment level.
	 * 
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateActualThisPeriodUnits(Assignment assignment,
																											BOFieldException bfe)
																					throws PhoenixException {
		Unit actualThisPeriodUnits = assignment.getActualThisPeriodUnits();
		// A null or zero value is allowed in any activity status. Only a non-zero value requires
		// IN_PROGRESS or COMPLETED.
		if(actualThisPeriodUnits != null && actualThisPeriodUnits.compareTo(0.0) != 0) {
			ActivityStatus currentStatus = getActivityStatus(assignment);
			if(!(currentStatus == ActivityStatus.IN_PROGRESS
						|| currentStatus == ActivityStatus.COMPLETED)) {
				String errMsg = getPTransaction().getStringLocalizer().getLocalString(
																	"err.cannotModifyAssignmentThisPeriodUnits");
				// Import tolerates this rule as a logged warning instead of a field error.
				if(!getPTransaction().doingImport()) {
					bfe = BOFieldException.addFieldError(
																								bfe,
																								"ActualThisPeriodUnits",
																								errMsg);
				} else {
					LogMgrRegistry.getLogger2(AssignmentUE.class).warn(errMsg);
				}
			}
		}
		return bfe;
	}

	/**
	 * If Resource is Material, we can't modify overtime fields at assignment level.
	 * 
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validateOvertimeFields(Assignment assignment,
																									BOFieldException bfe)
																					throws PhoenixException {
		
		Resource newResource = null;
		// When the resource is being changed, the new resource is checked. Otherwise the resource
		// from the original value is used, so the rule always applies to the resource in effect
		// after the update.
		if(assignment.isFieldChanged(8)) {
			newResource = getResource(assignment);
		} else {
			ObjectId resourceId = (ObjectId) assignment.getOriginalValue(
																					8);
			newResource = getResource(resourceId);
		}

		if(newResource != null &&
				ResourceType.MATERIAL == newResource.getResourceType()) {
			String errMsg = getPTransaction().getStringLocalizer().getLocalString(
						"err.cannotModifyAssignmentOvertimeFields");
			// During import the violation is only logged as a warning and the update goes on.
			// Otherwise it is reported as a field error.
			if(!getPTransaction().doingImport()) {
				bfe = BOFieldException.addFieldError(bfe,
							"ActualOvertimeCost,ActualOvertimeUnits,OvertimeFactor",
							errMsg);

			} else {
				LogMgrRegistry.getLogger2(AssignmentUE.class).warn(errMsg);
			}
		}
		return bfe;
	}

	/**
	 * If RateSource is not Override, we can't modify PricePerUnit.
	 * 
	 * @param assignment an object that implements the Assignment interface.
	 */
	private BOFieldException validatePricePerUnit(Assignment assignment,
	                                              BOFieldException bfe)
			throws PhoenixException {

		// Any rate source other than OVERRIDE rejects PricePerUnit. The message names both fields
		// by their localized titles.
		if(assignment.getRateSource() != RateSource.OVERRIDE) {
			String errMsg = getPTransaction().getStringLocalizer().getFormattedLocalString(
		    "err.cannotModifyPricePerUnit",
		    new Object[] { getPTransaction().getFieldTitle(AssignmentDef.
				                                   ASSIGNMENT_BO_NAME,
			                                   "PricePerUnit"),
			                 getPTransaction().getFieldTitle(AssignmentDef.ASSIGNMENT_BO_NAME,
				                                   "RateSource") });
			// As with the other rules, import logs a warning instead of failing.
			if(!getPTransaction().doingImport()) {
				bfe = BOFieldException.addFieldError(bfe,
				      "PricePerUnit",
				      errMsg);
			} else {
				LogMgrRegistry.getLogger2(AssignmentUE.class).warn(errMsg);
			}
		}
		return bfe;
	}

	private BOFieldException validateResourceSpread(Assignment assignment,
	                                                BOFieldException bfe) throws PhoenixException {

		Activity activity = getActivity(assignment);
        DurationType dType = activity.getDurationType();
        // Spread editing requires FIXED_DURATION or FIXED_DURATION_AND_UNITS. When discarding is
        // allowed the spread is dropped instead of rejected.
        if(dType != DurationType.FIXED_DURATION &&
                dType != DurationType.FIXED_DURATION_AND_UNITS) {
            if(isSpreadDiscardAllowed()) {
                //clear the resource curve details for non fixed duration
                //activity or duration type.
                assignment.setResourceAssignmentSpread(null);
                // The curve fields 134, 135 and 136 are reset together with the spread so no curve
                // value remains once the spread is gone.
                assignment.resetField(134);
                assignment.resetField(135);
                assignment.resetField(136);
            } else {
                bfe = BOFieldException.addFieldError(bfe,
				          "ResourceAssignmentSpread",
				          getPTransaction().
                          getStringLocalizer().
                          getLocalString("err.editbucketrequirefixeddrtn"));
            }
        }

        // Check the edited buckets.
        if(assignment.isFieldChanged(120)) {
            // The spread is read after the duration-type block above. If that block discarded the
            // spread, this is null and the hourly and remaining-units checks are skipped.
            ResourceAssignmentSpread spread =
                    assignment.getResourceAssignmentSpread();
            if(spread != null &&
                spread.getSpreadBucketTypeEnum() ==
                SpreadBucketType.SBT_HOUR) {
                if(isSpreadDiscardAllowed()) {
                    //clear the resource curve details for hourly bucket.
                    assignment.setResourceAssignmentSpread(null);
                    assignment.resetField(134);
                    assignment.resetField(135);
                    assignment.resetField(136);
                } else {
                    bfe = BOFieldException.addFieldError(bfe,
                              "ResourceAssignmentSpread",
                              getPTransaction().
                                       getStringLocalizer().
                                       getLocalString("err.editbucketonhourlyorshiftnotsupported"));
                }
            }
            // The remaining-units curve of a completed activity, or of an assignment without
            // RemainingStart, may not be edited. When discarding is allowed this check is skipped
            // entirely.
            if((activity.getActivityStatus() == ActivityStatus.COMPLETED ||
                assignment.getRemainingStart() == null) &&
               !isSpreadDiscardAllowed()) {
                // For completed activity or missing remaining start, the
                // remaining units curve must not be edited
                if(spread != null && spread.isRemainingUnitsEdited()) {
                    bfe =
                            BOFieldException.addFieldError(bfe, "ResourceAssignmentSpread",
                                                           transaction.getStringLocalizer().
                                                           getLocalString("err.editremainingbucketincompletedactivity"));
                }
            }
        }
		return bfe;
	}

	private BOFieldException validateSpreadField134(Assignment assignment,
	                                                BOFieldException bfe) throws PhoenixException {

		return validateSpreadCurveField(assignment,134,bfe);
	}

	private BOFieldException validateSpreadField135(Assignment assignment,
	                                                BOFieldException bfe) throws PhoenixException {

		return validateSpreadCurveField(assignment,135,bfe);
	}

	private BOFieldException validateSpreadField136(Assignment assignment,
	                                                BOFieldException bfe) throws PhoenixException {

		return validateSpreadCurveField(assignment,136,bfe);
	}

	private BOFieldException validateSpreadCurveField(Assignment assignment,int fid,BOFieldException bfe) throws PhoenixException {

		// An empty or null curve value needs no spread validation. Each non-empty curve field runs
		// the full spread validation again, so the same error can be added more than once.
		String curveProfile = (String) assignment.getValue(fid);
		if(curveProfile != null && curveProfile.length() > 0) {
            bfe = validateResourceSpread(assignment,bfe);
		}
		return bfe;
	}

    /**
     * Planned, then remaining, then actual dates. Each check throws on its first violation, so
     * later groups are not checked and earlier side effects such as status changes or cleared
     * dates may already have happened.
     */
    private void validateDates(Assignment assignment) throws
        PhoenixException {
        validatePlannedDates(assignment);
        validateRemainingDates(assignment);
        validateActualDates(assignment);
    }

	/****************************************
	 * PlannedStart should not be null
	 * PlannedFinish should not be null
	 * PlannedStart should not be earlier than the data date
	 * PlannedFinish must not be earlier than ProjectPlannedStart
	 * PlannedFinish must not be earlier than PlannedStart
	 ****************************************/

	private void validatePlannedDates(Assignment assignment) throws PhoenixException {
		Activity activity = getActivity(assignment);
		if(assignment.isFieldChanged(34)) {
			BeginDate plannedStart = assignment.getPlannedStart();
			if(plannedStart == null) {
				String errMsg = getPTransaction().
						getStringLocalizer().getLocalString("err.planstartnull");
				throw new BOFieldException(AssignmentDef.FLD_PlannedStart, errMsg);
			}
			java.sql.Date dataDate = getDataDate(activity);
			// The data-date limit applies only when project date limits are enforced and a data
			// date exists. The null check on PlannedStart always applies.
			if(enforceProjectDateLimits && dataDate != null) {
				if(compareDates(plannedStart, dataDate) < 0) {
					String errMsg = getPTransaction().getStringLocalizer().
							getLocalString("err.planstartearlierproj");
					throw new BOFieldException(AssignmentDef.FLD_PlannedStart, errMsg);
				}
			}
		}
		if(assignment.isFieldChanged(35)) {
			EndDate plannedFinish = assignment.getPlannedFinish();
			if(plannedFinish == null) {
				String errMsg = getPTransaction().
						getStringLocalizer().getLocalString("err.planfinishnull");
				throw new BOFieldException(AssignmentDef.FLD_PlannedFinish, errMsg);
			}
			Projwbs projwbs = getProjectWbs(assignment);
			// The project planned-start limit is optional, but PlannedFinish before PlannedStart
			// is always rejected.
			if(enforceProjectDateLimits && compareDates(plannedFinish, projwbs.getProjectPlannedStart()) < 0) {
				String errMsg = getPTransaction().getStringLocalizer().
						getLocalString("err.planfinishearlyprojplan");
				throw new BOFieldException(AssignmentDef.FLD_PlannedFinish, errMsg);
			}
			if(compareDates(plannedFinish, assignment.getPlannedStart()) < 0) {
				String errMsg = getPTransaction().getStringLocalizer().
						getLocalString("err.planfinishearlyplanstart");
				throw new BOFieldException(AssignmentDef.FLD_PlannedFinish, errMsg);
			}
		}
	}

	/****************************************
	 7.RemainingStart should not be null, if the ActivityStatus is IN_PROGRESS or NOT_STARTED 
	 8.If RemainingStart is null, then set RemainingFinish = null. 
	 9.RemainingStart should not be earlier than ActualStart 
	 10.RemainingStart must not be later than RemainingFinish
	 11.if the status is COMPLETED and setting the remaining start, change activity status to IN_PROGRESS
	 12.If RemainingFinish is null, and if the ActivityStatus is IN_PROGRESS or NOT_STARTED then throw error
	 13.RemainingFinish should not be earlier than the data date
	 14.RemainingFinish should not be earlier than ActualStart
	 15.If RemainingFinish is earlier than ActualFinish then set ActualFinish to null
	 16.If RemainingFinish is earlier than RemainingStart, then throw an error
	 17.If the status is COMPLETED and setting the remaining finish, change activity status to IN_PROGRESS 
	 ****************************************/
	private void validateRemainingDates(Assignment assignment) throws PhoenixException {
		Activity activity = getActivity(assignment);
		// Status is read once here. A change to IN_PROGRESS made while checking RemainingStart
		// does not affect the RemainingFinish checks below, which still see the old status.
		ActivityStatus status = activity.getActivityStatus();
		if(assignment.isFieldChanged(60)) {
			BeginDate remainingStart = assignment.getRemainingStart();
			if(remainingStart == null) {
				// RemainingFinish is cleared before the status check. It is already null when the
				// error is thrown for NOT_STARTED or IN_PROGRESS.
				assignment.setRemainingFinish(null);
				if(status == ActivityStatus.NOT_STARTED || status == ActivityStatus.IN_PROGRESS) {
					String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.remstartnull");
					throw new BOFieldException(AssignmentDef.FLD_RemainingStart, errMsg);
				}
			} else {				
				if(assignment.getActualStart() != null &&
					compareDates(remainingStart, assignment.getActualStart()) < 0) {
					String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.remstartearlyactstart");
					throw new BOFieldException(AssignmentDef.FLD_RemainingStart, errMsg);
				}
				if(assignment.getRemainingFinish() != null && 
					compareDates(remainingStart, assignment.getRemainingFinish()) > 0) {
					String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.remstartletremfinish");
					throw new BOFieldException(AssignmentDef.FLD_RemainingStart, errMsg);
				}
				// Giving a completed activity a remaining start reopens it as IN_PROGRESS.
				if(status == ActivityStatus.COMPLETED) {
					changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
				}
			}
		}
		if(assignment.isFieldChanged(61)) {
			EndDate remainingFinish = assignment.getRemainingFinish();
			if(remainingFinish == null) {
				if(status == ActivityStatus.NOT_STARTED || status == ActivityStatus.IN_PROGRESS) {
					String errMsg = getPTransaction().getStringLocalizer().
							getLocalString("err.remfinnotnullactnotsta");
					throw new BOFieldException(AssignmentDef.FLD_RemainingFinish, errMsg);
				}
				// Clearing RemainingFinish on an activity not NOT_STARTED or IN_PROGRESS also
				// clears RemainingStart, keeping the pair both set or both null.
				assignment.setRemainingStart(null);
			} else {
				java.sql.Date dataDate = getDataDate(activity);
				if(enforceProjectDateLimits && dataDate != null) {
					if(compareDates(remainingFinish, dataDate) < 0) {
						String errMsg = getPTransaction().getStringLocalizer().
								getLocalString("err.remfinnotnullactnotsta");
						throw new BOFieldException(AssignmentDef.FLD_RemainingFinish, errMsg);
					}
				}
				BeginDate actualStart = assignment.getActualStart();
				if(actualStart != null) {
					if(compareDates(remainingFinish, actualStart) < 0) {
						String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.remfinishearlierActStart");
						throw new BOFieldException(AssignmentDef.FLD_RemainingFinish, errMsg);
					}
				}
				EndDate actualFinish = assignment.getActualFinish();
				if(actualFinish != null &&
						compareDates(remainingFinish, actualFinish) < 0) {
					// A remaining finish before the actual finish clears ActualFinish instead of
					// raising an error.
					assignment.setActualFinish(null);
				}
				BeginDate remainingStart = assignment.getRemainingStart();
				if(remainingStart != null && 
					compareDates(remainingFinish, remainingStart) < 0) {
					String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.RemFinishearlyRemStart");
					throw new BOFieldException(AssignmentDef.FLD_RemainingFinish, errMsg);
				}
				// A remaining finish on a completed activity reopens it, and the finish is set
				// again after the status change.
				if(status == ActivityStatus.COMPLETED) {
					changeActivityStatus(activity, ActivityStatus.IN_PROGRESS);
					assignment.setRemainingFinish(new EndDate(remainingFinish));
				}

			}
		}
	}

	/****************************************
	 18.If ActualStart is set to null then clear ActualFinish
	 19.ActualStart should not be later than ActualFinish
	 20.If ActualStart is updated and the status is NOT_STARTED, set status to IN_PROGRESS
	 21.If ActualFinish is updated and it is equals to null and the status is COMPLETED, set status to IN_PROGRESS
	 ****************************************/
	private void validateActualDates(Assignment assignment) throws PhoenixException {
		if(assignment.isFieldChanged(42)) {
			BeginDate actualStart = assignment.getActualStart();
			if(actualStart == null) {
				// ActualStart cannot be removed while actual units are above zero.
				if(assignment.getActualUnits().compareTo(0.0) > 0) {
					String errMsg = getPTransaction().getStringLocalizer().
							getLocalString("err.noremoveActStart");
					throw new BOFieldException(AssignmentDef.FLD_ActualStart, errMsg);
				}
				// Removing ActualStart reopens a completed activity, and ActualFinish is always
				// cleared with it.
				if(getActivityStatus(assignment) == ActivityStatus.COMPLETED) {
					changeActivityStatus(getActivity(assignment), ActivityStatus.IN_PROGRESS);
				}
				assignment.setActualStart(null);
				assignment.setActualFinish(null);				
			} else {
				EndDate actualFinish = assignment.getActualFinish();
				if(actualFinish != null && compareDates(actualStart, actualFinish) > 0) {
					String errMsg = getPTransaction().
							getStringLocalizer().getLocalString("err.ActStartActFinish");
					throw new BOFieldException(AssignmentDef.FLD_ActualStart, errMsg);
				}
				// Setting an actual start on a not-started activity moves it to IN_PROGRESS.
				if(getActivityStatus(assignment) == ActivityStatus.NOT_STARTED) {
					changeActivityStatus(getActivity(assignment), ActivityStatus.IN_PROGRESS);
				}
			}			
		}
		if(assignment.isFieldChanged(53)) {
			EndDate actualFinish = assignment.getActualFinish();
			if(actualFinish == null) {
				// Clearing ActualFinish reopens a completed activity. A non-null finish only has
				// to be no earlier than ActualStart.
				if(getActivityStatus(assignment) == ActivityStatus.COMPLETED) {
					changeActivityStatus(getActivity(assignment), ActivityStatus.IN_PROGRESS);
				}
			}
			else {
				if(assignment.getActualStart() != null) {
					if(compareDates(actualFinish, assignment.getActualStart()) < 0) {
						String errMsg = getPTransaction().getStringLocalizer().getLocalString("err.ActFinishActStart");
						throw new BOFieldException(AssignmentDef.FLD_ActualFinish, errMsg);
					}
				}
			}
		}	
	}

    	private void applyActualRules(Assignment assignment) throws
        PhoenixException {
		// The rule util must return exactly four entries, otherwise the whole update fails. A zero
		// entry means no rule applies in that slot. Each non-zero entry is a field id whose actual
		// value is derived, and every derivation marks dirty flag 2.
		int[] performedRules = AssignmentActualRuleUtil.
				getPerformedRules(assignment);
		if(performedRules == null || performedRules.length !=
				4) {
			throw new PhoenixException(
					"Error in finding actual value business rules.");
		}
		for(int i = 0; i < performedRules.length; i++) {

			int fieldId = performedRules[i];

			if(fieldId == 0) {
				continue;
			}
			deriveActualValue(assignment, fieldId);
			dirtyFlags.set(2);

		}
	}
}
