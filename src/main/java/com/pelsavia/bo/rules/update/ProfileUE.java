package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProfileDef;
import com.pelsavia.bo.schema.server.Profile;
import com.pelsavia.bo.security.SecurityIdSets;
import com.pelsavia.enm.ScopeType;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/*******************************************************************************
 * Performs update engine processing for the Profile BO.
 **************************************************************************/
public class ProfileUE extends UpdateEngineImpl
{
	/* Fields that need to be updated on the the profpriv table */
	List<String> privilegesToGrant = null;
	List<String> privilegesToRevoke = null;

	/*
	 * Constructor. 
	 * @param pTran extended PTransaction
	 */
	public ProfileUE(PTransaction pTran) throws PhoenixException
	{
		super(pTran);
	}
	
	@Override
	protected void addExtraFields( BusinessObject bo, java.util.Set<String> fieldSet)
	{    	
		if (bo.isFieldChanged(ProfileDef.ID_PrivilegesToAdd) || bo.isFieldChanged(ProfileDef.ID_DefaultFlag)) {
			fieldSet.add(ProfileDef.FLD_ScopeType);
		}
		fieldSet.add(ProfileDef.FLD_SuperUserFlag);
		// The stored privileges are the sync's baseline when the privileges to add are unchanged.
		fieldSet.add(ProfileDef.FLD_Privileges);

	}

	/***************************************************************************
	 * @see UpdateEngineImpl#performBizRule(BusinessObject)
	 **************************************************************************/
	@Override
	public List<? extends BusinessObject> performBizRule(BusinessObject bo) throws PhoenixException {

		Profile profile = (Profile) bo;

		// The original super user flag is checked so that a profile already flagged super user
		// cannot be edited.
		Object isSuperUser = profile.getOriginalValue(ProfileDef.ID_SuperUserFlag);

		// Make sure that this is NOT the base super user profile. If so, we can't update it.
		int iKeyId = 0;
		try {
			iKeyId = profile.getProfileId().getPrimaryKeyValue();
		} catch (Exception e) {
			// if the Profile doesn't exists or if there is no primary key defined this exception might be thrown, but
			// it doesn't matter and no one care about the case, so just ignore
		}

		// Primary key -1 marks the built-in super user profile; key 0 stays if the id lookup
		// throws.
		if( iKeyId == -1 || /* Super User Profile */
				(isSuperUser != null && (Boolean)isSuperUser == true ) ) {
			String sError = getPTransaction().getStringLocalizer().getLocalString("err.SuperUserProfileNoChange");
			throw new BusinessRuleException(sError);
		} 
		
		// Sync recomputes grants and revokes from the full privilege list; other updates read
		// explicit add and remove lists.
		if (isSyncService()) {
			// This code is executed each time for the "sync" operation on the profile object
			// The primary goal here is to sync delta changes of privileges between the current profile state and 
			// the server statement collection of the profile collection.
			computePrivilegeChanges(profile);
		}
		else if (profile.isFieldChanged(ProfileDef.ID_PrivilegesToAdd) || profile.isFieldChanged(ProfileDef.ID_PrivilegesToRemove)) {
			// lets calculate what needs to be changed in the profpriv table
			readPrivilegeChanges(profile);
		}

		// For security purposes, you cannot change the super user flag. 
		if( profile.isFieldChanged(ProfileDef.ID_SuperUserFlag)) {
			String sError = getPTransaction().getStringLocalizer().getLocalString("err.SuperUserFlagNoChange");
			throw new BusinessRuleException(sError);
		}

		// For security purposes you cannot alter the scope type.
		if (profile.isFieldChanged(ProfileDef.ID_ScopeType) && !isSyncService()) {
			String sError = getPTransaction().getStringLocalizer().getLocalString("err.CantChangeScopeType");
			throw new BusinessRuleException(sError);
		}

		// If the default flag is being set, it can only be set to true.
		// The default flag is a way to say that this is the profile to assign to new users.
		if (profile.isFieldChanged(ProfileDef.ID_DefaultFlag)) {
			boolean bDefault = profile.getDefaultFlag();
			// Outside sync the default flag may only be set true; clearing happens by making
			// another profile default.
			if (!bDefault && !isSyncService()) {
				String sError = getPTransaction().getStringLocalizer().getLocalString("err.SetDefaultFlagTrueOnly");
				throw new BusinessRuleException(sError);
			}
		}

		return null;
	}

	
	/***************************************************************************
	 * Perform update within transaction
	 **************************************************************************/
	@Override
	public void performUpdatesWithinTransaction(BusinessObject bo)
			throws PhoenixException {
		Profile profile = (Profile) bo;

		// Sync inserts new profpriv rows; other updates change allow_flag on existing rows, so
		// those rows must already exist.
		if (privilegesToGrant != null || privilegesToRevoke != null) {
			/*
			 * During sync the privilege rows are inserted,
			 * otherwise the existing rows are updated.
			 */
			String strSql;

			if (isSyncService()) {
				strSql = "INSERT INTO profpriv (allow_flag, priv_num, prof_id)" +
							" VALUES (?,?,"+profile.getProfileId().toString()+")";
			} else {
				strSql = "update profpriv set allow_flag = ? where priv_num = ? and prof_id = "+profile.getProfileId().toString();
			}
			int[] types = {Types.CHAR, Types.CHAR};

			if(privilegesToGrant != null) {
				for (String sPrivNum : privilegesToGrant) {
					Object[] params = {"Y", sPrivNum};
					addParameterizedSQL(strSql, types, params);
				}
			}

			if(privilegesToRevoke != null) {
				for (String sPrivNum : privilegesToRevoke) {
					Object[] params = {"N", sPrivNum};
					addParameterizedSQL(strSql, types, params);
				}
			}
		}

		// If the default flag is being set to true,
		// 	we want to make sure that only one Profile has default_flag = true
		// 	so set default_flag = false on all other profiles of this scope type
		if (profile.isFieldChanged(ProfileDef.ID_DefaultFlag)) {
			// nullify default_flag on other profiles before updating this profile.
			boolean bDefault = profile.getDefaultFlag();
			// Clears the default on other profiles of the same scope so at most one per scope
			// stays default.
			if (bDefault) {
				String strSql = "update profile set default_flag = 'N' where default_flag = 'Y' and scope_type = '"+
									profile.getScopeType().toString() +
									"' and prof_id <> "+profile.getProfileId().toString();
				addDMLSQLToTransaction(strSql);
			}
		}
	}

	/***************************************************************************
	 * Gets the sublist of elements present in the <b>sChange</b> that are not present in <b>sBaseline</b> 
	 **************************************************************************/
	private List<String> diffPrivileges(String sBaseline, Set<String> sChange) {
		// Returns entries of sChange not in the comma list sBaseline, or null if none; with "1,3"
		// and {1,2,3} the result is [2].
		if (sChange == null || sChange.isEmpty()) {
			return null;
		}
		String sMask = ","+sBaseline+",";
		List<String> newPrivileges = null;
		for(String privilege : sChange) {
			if (sMask.indexOf(","+privilege.trim()+",") != -1) continue;
			if (newPrivileges == null) {
				newPrivileges = new ArrayList<String>();
			}
			newPrivileges.add(privilege);
		}
		return newPrivileges;
	}

	/****
	 * @param sChange Comma separated privileges as in the definition object
	 * @return list of the privileges, or null if there are none
	 */
	private List<String> splitPrivileges(String sChange) {
		// Splits a comma list into tokens, returning null rather than an empty list for null or
		// empty input.
		if (sChange == null || sChange.equals("")) {
			return null;
		}
		StringTokenizer st = new StringTokenizer(sChange, ",");
		List<String> privileges = null;
		while (st.hasMoreTokens()) {
			String privilege = st.nextToken();
			if (privileges == null) {
				privileges = new ArrayList<String>();
			}
			privileges.add(privilege);
		}
		return privileges;
	}

	/****
	 * Compares privilege fields given for the profile in Profile object with the known privileges of its scope.
	 * Sets the fields with the expected changed privileges for the current operation
	 * <br/>
	 * REQUIREMENT: This method should be used only during syncService
	 * @param profile The profile that is being synchronized
	 * 
	 * @throws PhoenixException
	 **************************************************************************/
	private void computePrivilegeChanges(Profile profile) throws PhoenixException {
		String sPrivilegesToAdd = (String) profile.getOriginalValue(ProfileDef.ID_Privileges);
		if (profile.isFieldChanged(ProfileDef.ID_PrivilegesToAdd)) {
			sPrivilegesToAdd = (String) profile.getValue("PrivilegesToAdd");
			// During sync every listed privilege is granted; any known privilege of the scope
			// missing from the list is revoked.
			privilegesToGrant = diffPrivileges("", new HashSet<String>(Arrays.asList(sPrivilegesToAdd.split(","))));
		}
		if (profile.getScopeType() == ScopeType.GLOBAL) {
			// When the privileges to add are unchanged the baseline is the stored privileges, so
			// only scope privileges the profile does not hold are revoked.
			privilegesToRevoke = diffPrivileges(sPrivilegesToAdd, SecurityIdSets.globalPrivilegeIds);
		} else {
			privilegesToRevoke = diffPrivileges(sPrivilegesToAdd, SecurityIdSets.projectPrivilegeIds);
		}
	}
	
	/****
	 * Reads the comma separated privileges to add and to remove when those fields have changed.
	 * @param profile
	 * @throws PhoenixException
	 **************************************************************************/
	private void readPrivilegeChanges(Profile profile) throws PhoenixException {
		if (profile.isFieldChanged(ProfileDef.ID_PrivilegesToAdd)) {
			privilegesToGrant = this.splitPrivileges(((String)profile.getValue("PrivilegesToAdd")));
		}
		if (profile.isFieldChanged(ProfileDef.ID_PrivilegesToRemove)) {
			privilegesToRevoke = this.splitPrivileges(((String)profile.getValue("PrivilegesToRemove")));
		}
	}

}
