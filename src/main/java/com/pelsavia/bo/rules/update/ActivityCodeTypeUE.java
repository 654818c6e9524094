package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityCodeTypeScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ActivityCodeTypeUE extends UpdateEngineImpl
{

	public ActivityCodeTypeUE(PTransaction pTran)
	{

		super(pTran);
	}

	/*
	 * When the project, name or scope changed, adds all three fields since
	 * they are needed to validate the edits.
	 */
	@Override
	protected void addExtraFields(BusinessObject bo, Set<String> fieldSet) throws PhoenixException
	{

		super.addExtraFields(bo, fieldSet);

		// Any change to project, name or scope loads all three, because the scope and uniqueness
		// checks read them together.
		if (bo.isFieldChanged(ActivityCodeTypeDef.ID_ProjectId) || bo.isFieldChanged(ActivityCodeTypeDef.ID_ActivityCodeType)
				|| bo.isFieldChanged(ActivityCodeTypeDef.ID_ActivityCodeTypeScope))
		{

			fieldSet.add(ActivityCodeTypeDef.FLD_ProjectId);
			fieldSet.add(ActivityCodeTypeDef.FLD_ActivityCodeType);
			fieldSet.add(ActivityCodeTypeDef.FLD_ActivityCodeTypeScope);
		}
	}

	@Override
	public List<? extends BusinessObject> performBizRule(BusinessObject bo) throws PhoenixException
	{

		List<BusinessObject> output = null;

		// The scope check runs before the uniqueness check, so an invalid scope throws first.
		if (bo.isFieldChanged(ActivityCodeTypeDef.ID_ProjectId) || bo.isFieldChanged(ActivityCodeTypeDef.ID_ActivityCodeTypeScope))
		{

			output = validateScopeChange(bo);
		}

		// Also runs on create, so a type that starts with EPS scope is checked for a unique name.
		if (bo.isFieldChanged(ActivityCodeTypeDef.ID_ProjectId) || bo.isFieldChanged(ActivityCodeTypeDef.ID_ActivityCodeTypeScope)
				|| bo.isFieldChanged(ActivityCodeTypeDef.ID_ActivityCodeType) || calledByCreateEngine)
		{

			// call this on create as well to handle if scope is
			// originally EPS
			List<BusinessObject> moreoutput = checkEpsUniqueness(bo);

			if (output == null)
			{

				output = moreoutput;

			} else if (moreoutput != null)
			{

				output.addAll(moreoutput);
			}
		}

		return output;

	}

	private List<BusinessObject> validateScopeChange(BusinessObject bo) throws PhoenixException
	{

		ActivityCodeTypeScope current = (ActivityCodeTypeScope) bo.getValue(ActivityCodeTypeDef.ID_ActivityCodeTypeScope);

		// Null or the NULL enum value is rejected before the parent checks read the scope.
		validateScopeNotNull(current);

		validateScopeParent(bo, current);

		// transitions are only checked for existing code types
		if (!calledByCreateEngine)
		{

			if (bo.isFieldChanged(ActivityCodeTypeDef.ID_ActivityCodeTypeScope))
			{

				ActivityCodeTypeScope original = (ActivityCodeTypeScope) bo.getOriginalValue(ActivityCodeTypeDef.ID_ActivityCodeTypeScope);
				validateScopeTransition(original, current);

				validateProjectInHierarchy(current, bo);

			} else if (bo.isFieldChanged(ActivityCodeTypeDef.ID_ProjectId))
			{

				// can't move a code type to another project
				// without changing its scope
				throw new BusinessRuleException("Code type cannot be moved in its heirarchy after it has been created.");
			}
		}

		// nothing to return
		return null;
	}

	/*
	 * Checks that the name of an EPS scoped type is unique among all other
	 * types of scope EPS.
	 */
	private List<BusinessObject> checkEpsUniqueness(BusinessObject bo) throws PhoenixException
	{

		ActivityCodeTypeScope s = (ActivityCodeTypeScope) bo.getValue(ActivityCodeTypeDef.ID_ActivityCodeTypeScope);
		if (s != null)
		{
			if (ActivityCodeTypeScope.EPS == s)
			{

				// Uniqueness is checked on the pair of scope and name, so the name must be unique
				// among EPS scoped types.
				int[] fieldsForUniqueness = { ActivityCodeTypeDef.ID_ActivityCodeTypeScope,
						ActivityCodeTypeDef.ID_ActivityCodeType };

				BusinessObjectDef boDef = BODefFactory.getBODef("ActivityCodeType");

				if (boDef == null) { throw new IllegalStateException("cannot find bodef"); }

				UniqueConstraintDef def = new UniqueConstraintDef(boDef, fieldsForUniqueness, null);

				BOFieldException bfe = checkUniqueField(def, bo, null);

				if (bfe != null)
				{

					throw new BusinessRuleException(
							"Unique constraint violated: " + " ActivityCodeType name not unique with all other types of scope EPS.");
				}
			}
		}

		return null;
	}

	/*
	 * Validate that the new project id values in the record, if any are within
	 * the current EPS structure.
	 */
	private void validateProjectInHierarchy(ActivityCodeTypeScope current, BusinessObject bo) throws PhoenixException
	{

		// The project hierarchy check applies only to EPS scope; other scopes return here.
		if (ActivityCodeTypeScope.GLOBAL == current || ActivityCodeTypeScope.PROJECT == current)
		{

			// no further validation necessary.
			return;
		}

		// now get the project ids
		ObjectId newProjId = (ObjectId) bo.getValue(ActivityCodeTypeDef.ID_ProjectId);

		ObjectId origProjId = (ObjectId) bo.getOriginalValue(ActivityCodeTypeDef.ID_ProjectId);

		// An EPS scope change on an existing type needs both the old and new parent ids.
		if (origProjId == null || newProjId == null) { throw new IllegalStateException("coding error:  project data is invalid."); }

		if (ActivityCodeTypeScope.EPS == current)
		{
			// test if these are in the same eps heirarchy
			boolean isInHiearchy = false;
			isInHiearchy = engineUtils.isProjectInEPSHierarchy(getPTransaction(), newProjId, origProjId);

			if (!isInHiearchy) { throw new BusinessRuleException(
					"Cannot promote ActivityCodeType outside of its current EPS structure."); }
		}
	}

	private void validateScopeParent(BusinessObject bo, ActivityCodeTypeScope current_scope) throws PhoenixException
	{

		ObjectId parentId = (ObjectId) bo.getValue(ActivityCodeTypeDef.ID_ProjectId);

		if (ActivityCodeTypeScope.GLOBAL == current_scope)
		{
			// parent should be blank
			if (parentId != null)
			{
				// Global scope clears any parent id rather than rejecting it.
				bo.setValue(ActivityCodeTypeDef.ID_ProjectId, null);
			}
			return;// nothing further to validate
		}

		if (ActivityCodeTypeScope.PROJECT == current_scope)
		{

			if (parentId == null) { throw new BusinessRuleException("When the scope is Project, the Project id is required."); }

			Projwbs p = null;
			p = getProjectWbs(parentId);
			if (p == null) { throw new BusinessRuleException("Scope of Project requires a valid project id."); }

		} else if (ActivityCodeTypeScope.EPS == current_scope)
		{

			if (parentId == null)
			{

				throw new BusinessRuleException("When the scope is EPS, an EPS id is required.");
			}

			Projwbs p = null;
			p = getProjectWbs(parentId);
			if (p == null) { throw new BusinessRuleException("Scope of EPS requires a valid EPS id."); }

			// get wbs cache.
			ServerWbsHierCache wbsCache = ServerWbsHierCache.getInstance(getPTransaction().getDBID());
			// For EPS scope the id must resolve to a project wbs row flagged as EPS in the cached
			// hierarchy.
			boolean isEPS = wbsCache.isEps(p.getWbsId().toString());

			if (!isEPS) { throw new BusinessRuleException(
					"Scope of EPS requires a valid EPS id.  " + parentId + " is not an EPS id"); }
		}
	}

	/*
	 * Utility method to remove some verbosity in the code above.
	 */
	private Projwbs getProjectWbs(ObjectId projectId)
	{
		try
		{
			return engineUtils.getProjwbsWithProjectId(getPTransaction(), projectId);
		} catch (PhoenixException e)
		{
			// A lookup failure counts as not found, so callers report an invalid id instead of
			// passing on the exception.
			return null;// getting exception still means there's an issue.
		}
	}

	/*
	 * Scope is required; can't be null.
	 */
	private void validateScopeNotNull(ActivityCodeTypeScope current) throws BusinessRuleException
	{

		if (current == null || ActivityCodeTypeScope.NULL == current) { throw new BusinessRuleException("Scope cannot be set to " + current + "."); }
	}

	/*
	 * Make sure scope value transitions are only allowed along the proper
	 * progression from a more restrictive scope to a less restrictive scope.
	 */
	private void validateScopeTransition(ActivityCodeTypeScope original, ActivityCodeTypeScope current) throws BusinessRuleException
	{

		List<ActivityCodeTypeScope> sequence = getScopeSequence();
		int orig_i = sequence.indexOf(original);
		int current_i = sequence.indexOf(current);
		// Scopes outside the list, such as NULL, skip this check.
		if (orig_i < 0 || current_i < 0) { return; }// not in the list, no
													// validation needed.

		// moving back to a more restrictive scope is not allowed
		if (orig_i > current_i)
		{
			StringLocalizer sl = transaction.getStringLocalizer();
			throw new BusinessRuleException(
					"Cannot change the scope from " + original.getDescription(sl) + " to " + current.getDescription(sl) + ".");
		}
	}

	private List<ActivityCodeTypeScope> getScopeSequence()
	{

		List<ActivityCodeTypeScope> sequence = new ArrayList<ActivityCodeTypeScope>();
		sequence.add(ActivityCodeTypeScope.PROJECT);
		sequence.add(ActivityCodeTypeScope.EPS);
		sequence.add(ActivityCodeTypeScope.GLOBAL);
		return sequence;
	}

}
