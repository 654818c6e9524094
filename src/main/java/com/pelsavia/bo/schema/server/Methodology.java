/*
 * Wraps one methodology record as a BusinessObject bound to MethodologyDef.METHODOLOGY_DEF. Its
 * typed setters and getters each forward to an inherited accessor keyed by a MethodologyDef field
 * id. Type and status are enums stored as their string form. Their setters refuse null and each
 * enum's NULL constant, and their getters parse the stored text back through the enum's static
 * lookup. Cost estimates come as low and high pairs for labor, nonlabor, material, expense and
 * total, each pair kept in its own fields.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.MethodologyDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.MethodologyStatus;
import com.pelsavia.enm.MethodologyType;

import java.sql.Date;

/**
 * Creates a Methodology.
 */
public class Methodology extends BusinessObject 
{
	/**
	 * Passes null in place of an object id; the other constructor binds an existing id.
	 */
	public Methodology() throws PhoenixException
	{
		super(MethodologyDef.METHODOLOGY_DEF, null);
	}

	public Methodology(ObjectId objID) throws PhoenixException
	{
		super(MethodologyDef.METHODOLOGY_DEF, objID);
	}

	public void setMethodologyId(ObjectId methodologyId) 
		throws PhoenixException
	{
		setIdField(MethodologyDef.ID_MethodologyId, methodologyId);	
	}

	public void setMethodologyName(String methodologyName) 
		throws PhoenixException
	{
		setStringField(MethodologyDef.ID_MethodologyName, methodologyName);	
	}

	/**
	 * Written through setDate as a java.sql.Date; getMethodologyAddDate returns the same type.
	 */
	public void setMethodologyAddDate(Date methodologyAddDate) 
		throws PhoenixException
	{
		setDate(MethodologyDef.ID_MethodologyAddDate, methodologyAddDate);	
	}

	/**
	 * Takes a primitive boolean, so this setter cannot leave the flag unset;
	 * getMethodologyCheckoutFlag also returns a primitive.
	 */
	public void setMethodologyCheckoutFlag(boolean methodologyCheckoutFlag) 
		throws PhoenixException
	{
		setBooleanField(MethodologyDef.ID_MethodologyCheckoutFlag, methodologyCheckoutFlag);	
	}

	public void setMethodologyType(MethodologyType methodologyType) 
		throws PhoenixException
	{
		// Throws for both a Java null and MethodologyType.NULL before writing, so a failed call
		// leaves the field untouched; any other constant is stored as its toString() text.
		if (methodologyType != null && methodologyType != MethodologyType.NULL)
		{
			setStringField(MethodologyDef.ID_MethodologyType, methodologyType.toString());	
		}
		else
		{
			throw new PhoenixException("MethodologyType cannot be null.");
		}
	}

	public void setMethodologyStatus(MethodologyStatus methodologyStatus) 
		throws PhoenixException
	{
		// Uses the same guard as setMethodologyType, with MethodologyStatus.NULL as the rejected
		// constant.
		if (methodologyStatus != null && methodologyStatus != MethodologyStatus.NULL)
		{
			setStringField(MethodologyDef.ID_MethodologyStatus, methodologyStatus.toString());	
		}
		else
		{
			throw new PhoenixException("MethodologyStatus cannot be null.");
		}
	}

	/**
	 * Low and high values are separate fields, and nothing here checks that the low value is at
	 * most the high one.
	 */
	public void setLowLaborCost(Cost lowLaborCost) 
		throws PhoenixException
	{
		setCost(MethodologyDef.ID_LowLaborCost, lowLaborCost);	
	}

	public void setHighLaborCost(Cost highLaborCost) 
		throws PhoenixException
	{
		setCost(MethodologyDef.ID_HighLaborCost, highLaborCost);	
	}

	public void setLowNonlaborCost(Cost lowNonlaborCost) 
		throws PhoenixException
	{
		setCost(MethodologyDef.ID_LowNonlaborCost, lowNonlaborCost);	
	}

	public void setHighNonlaborCost(Cost highNonlaborCost) 
		throws PhoenixException
	{
		setCost(MethodologyDef.ID_HighNonlaborCost, highNonlaborCost);	
	}

	public void setLowMaterialCost(Cost lowMaterialCost) 
		throws PhoenixException
	{
		setCost(MethodologyDef.ID_LowMaterialCost, lowMaterialCost);	
	}

	public void setHighMaterialCost(Cost highMaterialCost) 
		throws PhoenixException
	{
		setCost(MethodologyDef.ID_HighMaterialCost, highMaterialCost);	
	}

	public void setLowExpenseCost(Cost lowExpenseCost) 
		throws PhoenixException
	{
		setCost(MethodologyDef.ID_LowExpenseCost, lowExpenseCost);	
	}

	public void setHighExpenseCost(Cost highExpenseCost) 
		throws PhoenixException
	{
		setCost(MethodologyDef.ID_HighExpenseCost, highExpenseCost);	
	}

	/**
	 * Totals are stored as given, not computed from the labor, nonlabor, material and expense
	 * pairs, so they can disagree with the sum of those pairs.
	 */
	public void setLowTotalCost(Cost lowTotalCost) 
		throws PhoenixException
	{
		setCost(MethodologyDef.ID_LowTotalCost, lowTotalCost);	
	}

	public void setHighTotalCost(Cost highTotalCost) 
		throws PhoenixException
	{
		setCost(MethodologyDef.ID_HighTotalCost, highTotalCost);	
	}



	public ObjectId getMethodologyId() 
		throws PhoenixException
	{
		return getIdField(MethodologyDef.ID_MethodologyId);	
	}

	public String getMethodologyName() 
		throws PhoenixException
	{
		return getString(MethodologyDef.ID_MethodologyName);	
	}

	public Date getMethodologyAddDate() 
		throws PhoenixException
	{
		return getDate(MethodologyDef.ID_MethodologyAddDate);	
	}

	public boolean getMethodologyCheckoutFlag() 
		throws PhoenixException
	{
		return getBooleanField(MethodologyDef.ID_MethodologyCheckoutFlag);	
	}

	/**
	 * Parses the stored text with MethodologyType.getMethodologyType; what it returns for unknown
	 * text is decided by that method.
	 */
	public MethodologyType getMethodologyType() 
		throws PhoenixException
	{
		String sType = getString(MethodologyDef.ID_MethodologyType);
		return MethodologyType.getMethodologyType(sType);	
	}

	/**
	 * Follows the same parse pattern as getMethodologyType, using
	 * MethodologyStatus.getMethodologyStatus on the status field.
	 */
	public MethodologyStatus getMethodologyStatus() 
		throws PhoenixException
	{
		String sType = getString(MethodologyDef.ID_MethodologyStatus);
		return MethodologyStatus.getMethodologyStatus(sType);	
	}

	public Cost getLowLaborCost() 
		throws PhoenixException
	{
		return getCost(MethodologyDef.ID_LowLaborCost);	
	}

	public Cost getHighLaborCost() 
		throws PhoenixException
	{
		return getCost(MethodologyDef.ID_HighLaborCost);	
	}

	public Cost getLowNonlaborCost() 
		throws PhoenixException
	{
		return getCost(MethodologyDef.ID_LowNonlaborCost);	
	}

	public Cost getHighNonlaborCost() 
		throws PhoenixException
	{
		return getCost(MethodologyDef.ID_HighNonlaborCost);	
	}

	public Cost getLowMaterialCost() 
		throws PhoenixException
	{
		return getCost(MethodologyDef.ID_LowMaterialCost);	
	}

	public Cost getHighMaterialCost() 
		throws PhoenixException
	{
		return getCost(MethodologyDef.ID_HighMaterialCost);	
	}

	public Cost getLowExpenseCost() 
		throws PhoenixException
	{
		return getCost(MethodologyDef.ID_LowExpenseCost);	
	}

	public Cost getHighExpenseCost() 
		throws PhoenixException
	{
		return getCost(MethodologyDef.ID_HighExpenseCost);	
	}

	public Cost getLowTotalCost() 
		throws PhoenixException
	{
		return getCost(MethodologyDef.ID_LowTotalCost);	
	}

	public Cost getHighTotalCost() 
		throws PhoenixException
	{
		return getCost(MethodologyDef.ID_HighTotalCost);	
	}

}
