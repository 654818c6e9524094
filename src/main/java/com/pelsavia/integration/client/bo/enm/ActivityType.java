package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the various possible activity types.
 */
public class ActivityType extends EnumType
{

	/**
	 * Six codes are parallel with the six descriptions and the ordinals 0 to 5. Reordering any of
	 * them changes what each constant reports.
	 */
	private static final String[] values = { "TT_Task", //$NON-NLS-1$
											 "TT_Rsrc", //$NON-NLS-1$
											 "TT_LOE", //$NON-NLS-1$
											 "TT_Mile", //$NON-NLS-1$
											 "TT_FinMile", //$NON-NLS-1$
											 "TT_WBS"}; //$NON-NLS-1$

	private static final String[] descriptions = {"Task Dependent",  //$NON-NLS-1$
				  								  "Resource Dependent", //$NON-NLS-1$
				  								  "Level of Effort", //$NON-NLS-1$
				  								  "Start Milestone", //$NON-NLS-1$
				  								  "Finish Milestone", //$NON-NLS-1$
				  								  "WBS Summary"}; //$NON-NLS-1$

	/** 
	 * Null value enumerated type constant 
	 */
	public static final ActivityType NULL = new ActivityType(-1);
	/**
	 * Task Dependent enumerated type constant 
	 */
	public static final ActivityType TASK_DEPENDENT = new ActivityType(0);
	/** 
	 * Resource Dependent enumerated type constant 
	 */
	public static final ActivityType RESOURCE_DEPENDENT = new ActivityType(1);
	/** 
	 * Level of Effort enumerated type constant 
	 */
	public static final ActivityType LEVEL_OF_EFFORT = new ActivityType(2);
	/** 
	 * Start Milestone enumerated type constant 
	 */
	public static final ActivityType MILESTONE = new ActivityType(3);
	/** 
	 * Finish Milestone enumerated type constant 
	 */
	public static final ActivityType FINISH_MILESTONE = new ActivityType(4);
	/** 
	 * WBS enumerated type constant 
	 */
	public static final ActivityType WBS_SUMMARY = new ActivityType(5);

	/**
	 * Each type is reachable by its lowercase code and its lowercase description, for example
	 * "tt_mile" or "start milestone" for MILESTONE.
	 */
	private static Map<String, ActivityType> lookup = new HashMap<String, ActivityType>();

	//Static initializer block.  Statics must follow their references, at least in a static initializer block.
	static
	{
		lookup.put("tt_task", TASK_DEPENDENT); //$NON-NLS-1$
		lookup.put("task dependent", TASK_DEPENDENT); //$NON-NLS-1$
		lookup.put("tt_rsrc", RESOURCE_DEPENDENT); //$NON-NLS-1$
		lookup.put("resource dependent", RESOURCE_DEPENDENT); //$NON-NLS-1$
		lookup.put("tt_loe", LEVEL_OF_EFFORT); //$NON-NLS-1$
		lookup.put("level of effort", LEVEL_OF_EFFORT); //$NON-NLS-1$
		lookup.put("tt_mile", MILESTONE); //$NON-NLS-1$
		lookup.put("start milestone", MILESTONE); //$NON-NLS-1$
		lookup.put("tt_finmile", FINISH_MILESTONE); //$NON-NLS-1$
		lookup.put("finish milestone", FINISH_MILESTONE); //$NON-NLS-1$
		lookup.put("tt_wbs", WBS_SUMMARY); //$NON-NLS-1$
		lookup.put("wbs summary", WBS_SUMMARY); //$NON-NLS-1$
	}//end of static initializer block

	/**
	 * Contructor.
	 * 
	 * @param		type - the actvity type
	 */
	private ActivityType(int type)
	{
		// Only 0 to 5 set the index. NULL's -1 keeps the inherited default.
		if(type >= 0 && type < values.length)
		{
			this.index = type;
		}//end of if
	}

	/**
	 * Returns a string representation of this object.
	 * 
	 * @return		The Activity Type descriptive text.
	 */
	@Override
	public String toString()
	{
		return this.getDescription();
	}// end of toString()

	/**
	 * Returns a textual representation of this object value 
	 * which is always in English.
	 * See {@linkplain #getEnumValues()} for the possible values.
	 * 
	 * @return		The Activity Type value string.
	 */
	@Override
	public String getValue()
	{
		// NULL yields a null value but an empty description.
		if(this.index >= 0)
		{
			return values[this.index];
		}//end of if
		else
		{
			return null;
		}//end of else
	}

	/**
	 * Returns a textual representation of this object to better identify it for the user.
	 * 
	 * @return		The Activity Type descriptive text.
	 */
	@Override
	public String getDescription()
	{
		if(this.index >= 0)
		{
			return descriptions[this.index];
		}// end of if
		else
		{
			return ""; //$NON-NLS-1$
		}// end of else
	}// end of getDescription()

	/**
	 * Returns a strongly typed equivalent for the specified activity type string.
	 * 
	 * @param sActivityType The activity type string.
	 * 
	 * @return An ActivityType representing the specified activity type value. If the activity type
	 * cannot be resolved, ActivityType.NULL is returned.
	 */
	public static ActivityType getActivityType(String sActivityType)
	{
		ActivityType type = null;

		if(sActivityType != null)
		{
			// Input is lowercased before the lookup, and an unknown or null string gives NULL.
			type = lookup.get(sActivityType.toLowerCase());
		}// end of if

		if(type == null)
		{
			type = NULL;
		}// end of if

		return(type);
	}// end of getActivityType()

	/**
	 * Returns a strongly typed equivalent for the specified activity type ordinal.
	 * 
	 * @param iActivityType The activity type integer value.
	 * 
	 * @return An ActivityType representing the specified activity type value. If the activity type
	 * cannot be resolved, ActivityType.NULL is returned.
	 */
	public static ActivityType getActivityType(int iActivityType)
	{
		ActivityType type = null;

		// Each case must match a constructor ordinal. Anything else falls through to NULL.
		switch(iActivityType)
		{
			case 0:
			{
				type = TASK_DEPENDENT;
				break;
			}
			
			case 1:
			{
				type = RESOURCE_DEPENDENT;
				break;
			}
			
			case 2:
			{
				type = LEVEL_OF_EFFORT;
				break;
			}
			
			case 3:
			{
				type = MILESTONE;
				break;
			}
			
			case 4:
			{
				type = FINISH_MILESTONE;
				break;
			}
			
			case 5:
			{
				type = WBS_SUMMARY;
				break;
			}

			default:
			{
				//nothing to do
				break;
			}
		}// end of switch

		if(type == null)
		{
			type = NULL;
		}// end of if
		
		return(type);
	}// end of getActivityType()

	/**
	 * Returns all the Activity Type values.
	 * 
	 * @return The list of Activity Type values.
	 */
	public static String[] getEnumValues()
	{
		String fields[] = new String[values.length];
		// Callers receive a copy, never the internal array.
		System.arraycopy(values, 0, fields, 0, values.length);
		return fields;
	}

	/**
	 * Returns all the Activity Type Descriptions.
	 * 
	 * @return The list of Activity Type Descriptions
	 */
	public static String[] getEnumDescriptions()
	{
		String fields[] = new String[descriptions.length];
		System.arraycopy(descriptions, 0, fields, 0, descriptions.length);
		return fields;
	}

}// end class ActivityType
