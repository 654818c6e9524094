package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the various possible activity status'.
 */
public class ActivityStatus extends EnumType
{

	/**
	 * The codes, the descriptions and the ordinals 0 to 2 are parallel and must stay in the same
	 * order.
	 */
	private static final String[] values = { "TK_NotStart", //$NON-NLS-1$
											 "TK_Active", //$NON-NLS-1$
											 "TK_Complete"}; //$NON-NLS-1$

	private static final String[] descriptions = {"Not Started",  //$NON-NLS-1$
				  								  "In Progress", //$NON-NLS-1$
				  								  "Completed"}; //$NON-NLS-1$

	/** 
	 * Null value enumerated type constant 
	 */
	public static final ActivityStatus NULL = new ActivityStatus(-1);
	/** 
	 * Not Started enumerated type constant 
	 */
	public static final ActivityStatus NOT_STARTED = new ActivityStatus(0);
	/** 
	 * In Progress enumerated type constant 
	 */
	public static final ActivityStatus IN_PROGRESS = new ActivityStatus(1);
	/** 
	 * Completed enumerated type constant 
	 */
	public static final ActivityStatus COMPLETED = new ActivityStatus(2);

	/**
	 * The keys are the lowercase forms of each code and description. getActivityStatus lowercases
	 * its input before the lookup.
	 */
	private static Map<String, ActivityStatus> lookup = new HashMap<String, ActivityStatus>();

	//Static initializer block.  Statics must follow their references, at least in a static initializer block.
	static
	{
		lookup.put("tk_notstart", NOT_STARTED); //$NON-NLS-1$
		lookup.put("not started", NOT_STARTED); //$NON-NLS-1$
		lookup.put("tk_active", IN_PROGRESS); //$NON-NLS-1$
		lookup.put("in progress", IN_PROGRESS); //$NON-NLS-1$
		lookup.put("tk_complete", COMPLETED); //$NON-NLS-1$
		lookup.put("completed", COMPLETED); //$NON-NLS-1$
	}//end of static initializer block

	/**
	 * Contructor.
	 * 
	 * @param		type - the actvity status
	 */
	private ActivityStatus(int type)
	{
		// Out-of-range ordinals leave the index unset, which is how NULL is formed.
		if(type >= 0 && type < values.length)
		{
			this.index = type;
		}//end of if
	}

	/**
	 * Returns a string representation of this object.
	 * 
	 * @return		The Activity Status descriptive text.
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
	 * @return		The Activity Status value string.
	 */
	@Override
	public String getValue()
	{
		// A negative index means NULL, which has no code value.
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
	 * @return		The Activity Status descriptive text.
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
	 * Returns a strongly typed equivalent for the specified activity status string.
	 * 
	 * @param sActivityStatus The activity status string.
	 * 
	 * @return An ActivityStatus representing the specified activity status value. If the activity status
	 * cannot be resolved, ActivityStatus.NULL is returned.
	 */
	public static ActivityStatus getActivityStatus(String sActivityStatus)
	{
		ActivityStatus type = null;

		if(sActivityStatus != null)
		{
			// Input matching is case-insensitive, and anything unmatched becomes NULL.
			type = lookup.get(sActivityStatus.toLowerCase());
		}// end of if

		if(type == null)
		{
			type = NULL;
		}// end of if

		return(type);
	}// end of getActivityStatus()

	/**
	 * Returns a strongly typed equivalent for the specified activity status ordinal.
	 * 
	 * @param iActivityStatus The activity status integer value.
	 * 
	 * @return An ActivityStatus representing the specified activity status value. If the activity status
	 * cannot be resolved, ActivityStatus.NULL is returned.
	 */
	public static ActivityStatus getActivityStatus(int iActivityStatus)
	{
		ActivityStatus type = null;

		// The cases must match the ordinals passed to the constructors.
		switch(iActivityStatus)
		{
			case 0:
			{
				type = NOT_STARTED;
				break;
			}
			
			case 1:
			{
				type = IN_PROGRESS;
				break;
			}
			
			case 2:
			{
				type = COMPLETED;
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
	}// end of getActivityStatus()

	/**
	 * Returns all the Activity Status values.
	 * 
	 * @return The list of Activity Status values.
	 */
	public static String[] getEnumValues()
	{
		String fields[] = new String[values.length];
		// A copy is returned so that callers cannot alter the shared table.
		System.arraycopy(values, 0, fields, 0, values.length);
		return fields;
	}

	/**
	 * Returns all the Activity Status Descriptions.
	 * 
	 * @return The list of Activity Status Descriptions
	 */
	public static String[] getEnumDescriptions()
	{
		String fields[] = new String[descriptions.length];
		System.arraycopy(descriptions, 0, fields, 0, descriptions.length);
		return fields;
	}

}// end class ActivityStatus
