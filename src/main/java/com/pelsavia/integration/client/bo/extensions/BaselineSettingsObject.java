/*
 * Stores two kinds of per-user settings on a business object. Password setters encode each value
 * with encodePassword before writing it to its field. The baseline setters and getters funnel into
 * storeBaselineProject and findBaselineProject, with slot 1, 2 or 3 selecting primary, secondary
 * or tertiary. Writes go only to the Altered* map fields. Reads check that Altered map first, when
 * loaded, and then the BaselineProjectIdMap field for the same slot, so a value set through this
 * class wins over the loaded one.
 */
package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class of business objects that hold passwords and per-project baseline settings.
 */
public class BaselineSettingsObject extends BusinessObject
{
	/**
	 * The three constructors pass their arguments unchanged to the matching BusinessObject
	 * constructors.
	 */
	protected BaselineSettingsObject(Session session, BusinessObjectDef boDef)
	{
		super(session,
			  boDef);
	}// end BaselineSettingsObject()

	protected BaselineSettingsObject(Session session,
								BusinessObjectDef boDef,
								ObjectId objId)
		throws BusinessObjectException
	{
		super(session,
			  boDef,
			  objId);
	}// end BaselineSettingsObject()

	protected BaselineSettingsObject(Session session,
								BusinessObjectDef boDef,
								PrmRowSet rowSet,
								int iIndex)
		throws BusinessObjectException
	{
		super(session,
			  boDef,
			  rowSet,
			  iIndex);
	}// end BaselineSettingsObject()

	/**
	 * Encodes both the old and the new password and writes both fields.
	 */
	protected void setPassword(String sOldPassword, String sNewPassword)
		throws BusinessObjectException
	{
		this.setStringField(UserDef.ID_OldUserPassword, this.encodePassword(sOldPassword));
		this.setStringField(UserDef.ID_UserPassword, this.encodePassword(sNewPassword));
	}// end setPassword()
	
	/**
	 * Only the new value is written here; there is no old mail server password field to fill.
	 */
	protected void setMailServerPassword(String sNewPassword)
		throws BusinessObjectException
	{
		this.setStringField(UserDef.ID_EmailServerPassword, this.encodePassword(sNewPassword));
	}// end setMailServerPassword()

	/**
	 * The three baseline setters differ only in the slot number they pass, and the three getters
	 * below mirror them.
	 */
	protected void setPrimaryBaselineProject(ObjectId projectId, ObjectId baselineProjectId)
		throws BusinessObjectException
	{
		this.storeBaselineProject(1, projectId, baselineProjectId);
	}// end setPrimaryBaselineProject()
	
	protected void setSecondaryBaselineProject(ObjectId projectId, ObjectId baselineProjectId)
		throws BusinessObjectException
	{
		this.storeBaselineProject(2, projectId, baselineProjectId);
	}// end setSecondaryBaselineProject()
	
	protected void setTertiaryBaselineProject(ObjectId projectId, ObjectId baselineProjectId)
		throws BusinessObjectException
	{
		this.storeBaselineProject(3, projectId, baselineProjectId);
	}// end setTertiaryBaselineProject()
	
	protected ObjectId getPrimaryBaselineProject(ObjectId projectId)
		throws BusinessObjectException
	{
		return this.findBaselineProject(1, projectId);
	}// end getPrimaryBaselineProject()
	
	protected ObjectId getSecondaryBaselineProject(ObjectId projectId)
		throws BusinessObjectException
	{
		return this.findBaselineProject(2, projectId);
	}// end getSecondaryBaselineProject()
	
	protected ObjectId getTertiaryBaselineProject(ObjectId projectId)
		throws BusinessObjectException
	{
		return this.findBaselineProject(3, projectId);
	}// end getTertiaryBaselineProject()
	
	/**
	 * Merges one project-to-baseline entry into the slot's Altered map and writes the whole map
	 * back.
	 */
	@SuppressWarnings("unchecked")
	private void storeBaselineProject(int whichType, ObjectId projectId, ObjectId baselineProjectId)
		throws BusinessObjectException
	{
		if(projectId == null)
		{
			throw new IllegalArgumentException("ProjectId cannot be null");
		}// end if
		
		// Slot 1 allows a baseline equal to the project, while slots 2 and 3 reject it, so
		// setSecondaryBaselineProject(p, p) throws InvalidValueException.
		int setterField = -1;
		switch(whichType)
		{
			case 1:
			{
				setterField = UserDef.ID_AlteredPrimaryBaselines;
				break;
			}// end case
			case 2:
			{
				setterField = UserDef.ID_AlteredSecondaryBaselines;
				if(projectId.equals(baselineProjectId))
				{
					throw new InvalidValueException("The Secondary Baseline cannot be set to the same value as the project.");
				}// end if
				break;
			}// end case
			case 3:
			{
				setterField = UserDef.ID_AlteredTertiaryBaselines;
				if(projectId.equals(baselineProjectId))
				{
					throw new InvalidValueException("The Tertiary Baseline cannot be set to the same value as the project.");
				}// end if
				break;
			}// end case
			default:;
		}// end switch
		
		// Starts from the existing Altered map only if that field is loaded, so earlier entries
		// for other projects are kept; otherwise a new map is used.
		Map<String, String> data = null;
		if(this.isFieldLoaded(setterField))
		{
			Map<String,String> tdata = (Map<String,String>) this.getMap(setterField);
			data = tdata;
		}// end if
		if(data == null)
		{
			data = new HashMap<String,String>();
		}// end if
		// Keys and values are ObjectId strings; a null baseline is stored as a null value under
		// the project key.
		data.put(projectId.toString(), (baselineProjectId == null ? null: baselineProjectId.toString()));
		this.setMap(setterField, data);
		
	}// end storeBaselineProject()
	
	/**
	 * Resolves a project's baseline id for one slot.
	 */
	@SuppressWarnings("unchecked")
	private ObjectId findBaselineProject(int whichType, ObjectId projectId)
		throws BusinessObjectException
	{
		if(projectId == null)
		{
			throw new IllegalArgumentException("ProjectId cannot be null");
		}// end if
		
		int dataField = -1;
		int setterField = -1;
		switch(whichType)
		{
			case 1:
			{
				dataField = UserDef.ID_BaselineProjectIdMap;
				setterField = UserDef.ID_AlteredPrimaryBaselines;
				break;
			}// end case
			case 2:
			{
				dataField = UserDef.ID_BaselineProjectIdMap2;
				setterField = UserDef.ID_AlteredSecondaryBaselines;
				break;
			}// end case
			case 3:
			{
				dataField = UserDef.ID_BaselineProjectIdMap3;
				setterField = UserDef.ID_AlteredTertiaryBaselines;
				break;
			}// end case
			default:;
		}// end switch
		
		String baseline = null;
		
		// Because get returns null both for a missing key and for a null value, either case falls
		// through to the BaselineProjectIdMap field.
		if(this.isFieldLoaded(setterField))
		{
			Map<String, String> data = (Map<String, String>)this.getMap(setterField);
			if(data != null)
			{
				baseline = data.get(projectId.toString());
			}// end if
		}// end if
		if(baseline == null)
		{
			Map<String, String> data = (Map<String, String>)this.getMap(dataField);
			if(data != null)
			{
				baseline = data.get(projectId.toString());
			}// end if
		}// end if
		
		// With nothing found, the primary slot answers with an id equal to the project itself
		// (project 7 gives baseline 7), while the secondary and tertiary slots return null.
		if(baseline == null)
		{
			if(whichType == 1)
			{
				return new ObjectId(projectId.toInteger().intValue());
			}// end if
			else
			{
				return null;
			}// end else
		}// end if
		else
		{
			// The stored string is turned back into an ObjectId.
			return ObjectId.fromString(baseline);
		}// end else
	}// end findBaselineProject()
}// end BaselineSettingsObject
