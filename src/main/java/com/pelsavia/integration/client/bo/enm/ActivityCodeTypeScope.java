package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the various possible activity code scope types.
 */
public class ActivityCodeTypeScope extends EnumType
{
	/**
	 * The values and descriptions arrays are parallel. The constant ordinals index both, so their
	 * order must stay aligned.
	 */
	private static final String[] values = {"AS_Global",
											"AS_EPS",
											"AS_Project"};

	private static final String[] descriptions = {"Global",
				  								  "EPS",
				  								  "Project"};

	/** 
	 * Null value enumerated type constant 
	 */
	public static final ActivityCodeTypeScope NULL = new ActivityCodeTypeScope(-1);
	/** 
	 * Global scope within the database enumerated type constant 
	 */
	public static final ActivityCodeTypeScope GLOBAL = new ActivityCodeTypeScope(0);
	/** 
	 * Narrow scope to EPS enumerated type constant 
	 */
	public static final ActivityCodeTypeScope EPS = new ActivityCodeTypeScope(1);
	/** 
	 * Narrow scope to project enumerated type constant 
	 */
	public static final ActivityCodeTypeScope PROJECT = new ActivityCodeTypeScope(2);

	/**
	 * Both the value codes and the descriptions are stored in lowercase, so string lookups ignore
	 * case.
	 */
	private static Map<String, ActivityCodeTypeScope> lookup = new HashMap<String, ActivityCodeTypeScope>();

	//Static initializer block.  Statics must follow their references, at least in a static initializer block.
	static
	{
		lookup.put("as_global", GLOBAL); //$NON-NLS-1$
		lookup.put("global", GLOBAL); //$NON-NLS-1$
		lookup.put("as_eps", EPS); //$NON-NLS-1$
		lookup.put("eps", EPS); //$NON-NLS-1$
		lookup.put("as_project", PROJECT); //$NON-NLS-1$
		lookup.put("project", PROJECT); //$NON-NLS-1$
	}//end of static initializer block

	/**
	 * Contructor.
	 * 
	 * @param		type - the actvity code type scope
	 */
	private ActivityCodeTypeScope(int type)
	{
		// Only 0 to 2 set the index. NULL passes -1 and keeps the inherited default.
		if(type >= 0 && type < values.length)
		{
			this.index = type;
		}//end of if
	}

	/**
	 * Returns a string representation of this object.
	 * 
	 * @return		The Activity Code Type Scope descriptive text.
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
	 * @return		The Activity Code Type Scope value string.
	 */
	@Override
	public String getValue()
	{
		// NULL yields a null value, while getDescription yields an empty string.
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
	 * @return		The Activity Code Type Scope descriptive text.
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
	}

	/**
	 * Returns a strongly typed equivalent for the specified activity code type scope string.
	 * 
	 * @param sActivityCodeTypeScope The activity code type scope string.
	 * 
	 * @return An ActivityCodeTypeScope representing the specified activity code type scope value. If the activity code type scope
	 * cannot be resolved, ActivityCodeTypeScope.NULL is returned.
	 */
	public static ActivityCodeTypeScope getActivityCodeTypeScope(String sActivityCodeTypeScope)
	{
		ActivityCodeTypeScope type = null;

		if(sActivityCodeTypeScope != null)
		{
			// Text that matches no entry, including empty text, resolves to NULL, never to null.
			type = lookup.get(sActivityCodeTypeScope.toLowerCase());
		}// end of if

		if(type == null)
		{
			type = NULL;
		}// end of if

		return(type);
	}// end of getActivityCodeTypeScope()

	/**
	 * Returns a strongly typed equivalent for the specified activity code type scope ordinal.
	 * 
	 * @param iActivityCodeTypeScope The activity code scope type integer value.
	 * 
	 * @return An ActivityCodeTypeScope representing the specified activity code type scope value. If the activity code type scope
	 * cannot be resolved, ActivityCodeTypeScope.NULL is returned.
	 */
	public static ActivityCodeTypeScope getActivityCodeTypeScope(int iActivityCodeTypeScope)
	{
		ActivityCodeTypeScope type = null;

		// These ordinals must agree with the constructor arguments and the array order.
		switch(iActivityCodeTypeScope)
		{
			case 0:
			{
				type = GLOBAL;
				break;
			}
			
			case 1:
			{
				type = EPS;
				break;
			}
			
			case 2:
			{
				type = PROJECT;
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
	}// end of getActivityCodeTypeScope()

	/**
	 * Returns all the Activity Code Type Scope values.
	 * 
	 * @return The list of Activity Code Type Scope values.
	 */
	public static String[] getEnumValues()
	{
		String fields[] = new String[values.length];
		// The defensive copy keeps the static array unchanged.
		System.arraycopy(values, 0, fields, 0, values.length);
		return fields;
	}

	/**
	 * Returns all the Activity Code Type Scope Descriptions.
	 * 
	 * @return The list of Activity Code Type Scope Descriptions
	 */
	public static String[] getEnumDescriptions()
	{
		String fields[] = new String[descriptions.length];
		System.arraycopy(descriptions, 0, fields, 0, descriptions.length);
		return fields;
	}

}// end class ActivityCodeTypeScope
