package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the various possible accrual types.
 */
public class AccrualType extends EnumType
{
	/**
	 * The values and descriptions arrays are parallel, and each constant's index selects from
	 * both, so their order must match the ordinals below.
	 */
	private static final String[] values = {"CL_Start",
											"CL_End",
											"CL_Uniform"};

	private static final String[] descriptions = {"Start of Activity",
				  								  "End of Activity",
				  								  "Uniform Over Activity"};

	/** 
	 * Null value enumerated type constant 
	 */
	public static final AccrualType NULL = new AccrualType(-1);
	/** 
	 * Start of Activity enumerated type constant 
	 */
	public static final AccrualType START_OF_ACTIVITY = new AccrualType(0);
	/** 
	 * End of Activity enumerated type constant 
	 */
	public static final AccrualType END_OF_ACTIVITY = new AccrualType(1);
	/** 
	 * Uniform Over Activity enumerated type constant 
	 */
	public static final AccrualType UNIFORM_OVER_ACTIVITY = new AccrualType(2);
	
	/**
	 * The map keys are lowercase, and lookups lowercase their input, so both value codes and
	 * descriptions match case-insensitively.
	 */
	private static Map<String, AccrualType> lookup = new HashMap<String, AccrualType>();

	//Static initializer block.  Statics must follow their references, at least in a static initializer block.
	static
	{
		lookup.put("cl_start", START_OF_ACTIVITY); //$NON-NLS-1$
		lookup.put("start of activity", START_OF_ACTIVITY); //$NON-NLS-1$
        lookup.put("cl_end", END_OF_ACTIVITY); //$NON-NLS-1$
		lookup.put("end of activity", END_OF_ACTIVITY); //$NON-NLS-1$
        lookup.put("cl_uniform", UNIFORM_OVER_ACTIVITY); //$NON-NLS-1$
		lookup.put("uniform over activity", UNIFORM_OVER_ACTIVITY); //$NON-NLS-1$
	}//end of static initializer block

	/**
	 * Contructor.
	 * 
	 * @param		type - the accrual type
	 */
	private AccrualType(int type)
	{
		// Any out-of-range ordinal, such as -1 for NULL, leaves index at the EnumType default.
		if(type >= 0 && type < values.length)
		{
			this.index = type;
		}//end of if
	}

	/**
	 * Returns a string representation of this object.
	 * 
	 * @return		The Accrual Type descriptive text.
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
	 * @return		The Accrual Type value string.
	 */
	@Override
	public String getValue()
	{
		// NULL gives a null value here but an empty description.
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
	 * @return		The Accrual Type descriptive text.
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
	 * Returns a strongly typed equivalent for the specified accrual type string.
	 * 
	 * @param sAccrualType The accrual type string.
	 * 
	 * @return An AccrualType representing the specified accrual type value. If the accrual type
	 * cannot be resolved, AccrualType.NULL is returned.
	 */
	public static AccrualType getAccrualType(String sAccrualType)
	{
		AccrualType type = null;

		if(sAccrualType != null)
		{
			// Unknown text maps to NULL rather than null.
			type = lookup.get(sAccrualType.toLowerCase());
		}// end of if

		if(type == null)
		{
			type = NULL;
		}// end of if

		return(type);
	}// end of getAccrualType()

	/**
	 * Returns a strongly typed equivalent for the specified accrual type ordinal.
	 * 
	 * @param iAccrualType The accrual type integer value.
	 * 
	 * @return An AccrualType representing the specified accrual type value. If the accrual type
	 * cannot be resolved, AccrualType.NULL is returned.
	 */
	public static AccrualType getAccrualType(int iAccrualType)
	{
		AccrualType type = null;

		// The case numbers must match the constructor ordinals and the array positions.
		switch(iAccrualType)
		{
			case 0:
			{
				type = START_OF_ACTIVITY;
				break;
			}
			
			case 1:
			{
				type = END_OF_ACTIVITY;
				break;
			}
			
			case 2:
			{
				type = UNIFORM_OVER_ACTIVITY;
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
	}// end of getAccrualType()

	/**
	 * Returns all the Accrual Type values.
	 * 
	 * @return The list of Accrual Type values.
	 */
	public static String[] getEnumValues()
	{
		String fields[] = new String[values.length];
		// A copy is returned so that callers cannot change the internal table.
		System.arraycopy(values, 0, fields, 0, values.length);
		return fields;
	}

	/**
	 * Returns all the Accrual Type Descriptions.
	 * 
	 * @return The list of Accrual Type Descriptions
	 */
	public static String[] getEnumDescriptions()
	{
		String fields[] = new String[descriptions.length];
		System.arraycopy(descriptions, 0, fields, 0, descriptions.length);
		return fields;
	}

}// end class AccrualType
