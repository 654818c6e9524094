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
	 * A null id starts a record with no object id yet; the other constructor binds to an existing
	 * one.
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
		setIdField(0, methodologyId);	
	}

	public void setMethodologyName(String methodologyName) 
		throws PhoenixException
	{
		setStringField(1, methodologyName);	
	}

	public void setMethodologyAddDate(Date methodologyAddDate) 
		throws PhoenixException
	{
		setDate(2, methodologyAddDate);	
	}

	/**
	 * The flag is kept through the boolean field accessors, not through the YesNo type that
	 * MMResource uses.
	 */
	public void setMethodologyCheckoutFlag(boolean methodologyCheckoutFlag) 
		throws PhoenixException
	{
		setBooleanField(3, methodologyCheckoutFlag);	
	}

	public void setMethodologyType(MethodologyType methodologyType) 
		throws PhoenixException
	{
		// Both a Java null and the NULL constant are rejected, so the type can never be cleared
		// through this setter.
		if (methodologyType != null && methodologyType != MethodologyType.NULL)
		{
			setStringField(4, methodologyType.toString());	
		}
		else
		{
			throw new PhoenixException("MethodologyType cannot be null.");
		}
	}

	public void setMethodologyStatus(MethodologyStatus methodologyStatus) 
		throws PhoenixException
	{
		// This follows the same rule as the type setter, so the status always holds a real
		// MethodologyStatus string.
		if (methodologyStatus != null && methodologyStatus != MethodologyStatus.NULL)
		{
			setStringField(5, methodologyStatus.toString());	
		}
		else
		{
			throw new PhoenixException("MethodologyStatus cannot be null.");
		}
	}

	/**
	 * The cost fields run in low and high pairs from index 6 to 15, so adding a field in the
	 * middle would shift every index after it.
	 */
	public void setLowLaborCost(Cost lowLaborCost) 
		throws PhoenixException
	{
		setCost(6, lowLaborCost);	
	}

	public void setHighLaborCost(Cost highLaborCost) 
		throws PhoenixException
	{
		setCost(7, highLaborCost);	
	}

	public void setLowNonlaborCost(Cost lowNonlaborCost) 
		throws PhoenixException
	{
		setCost(8, lowNonlaborCost);	
	}

	public void setHighNonlaborCost(Cost highNonlaborCost) 
		throws PhoenixException
	{
		setCost(9, highNonlaborCost);	
	}

	public void setLowMaterialCost(Cost lowMaterialCost) 
		throws PhoenixException
	{
		setCost(10, lowMaterialCost);	
	}

	public void setHighMaterialCost(Cost highMaterialCost) 
		throws PhoenixException
	{
		setCost(11, highMaterialCost);	
	}

	public void setLowExpenseCost(Cost lowExpenseCost) 
		throws PhoenixException
	{
		setCost(12, lowExpenseCost);	
	}

	public void setHighExpenseCost(Cost highExpenseCost) 
		throws PhoenixException
	{
		setCost(13, highExpenseCost);	
	}

	public void setLowTotalCost(Cost lowTotalCost) 
		throws PhoenixException
	{
		setCost(14, lowTotalCost);	
	}

	public void setHighTotalCost(Cost highTotalCost) 
		throws PhoenixException
	{
		setCost(15, highTotalCost);	
	}



	public ObjectId getMethodologyId() 
		throws PhoenixException
	{
		return getIdField(0);	
	}

	public String getMethodologyName() 
		throws PhoenixException
	{
		return getString(1);	
	}

	public Date getMethodologyAddDate() 
		throws PhoenixException
	{
		return getDate(2);	
	}

	public boolean getMethodologyCheckoutFlag() 
		throws PhoenixException
	{
		return getBooleanField(3);	
	}

	/**
	 * The stored string is turned back into the enum with MethodologyType.getMethodologyType.
	 */
	public MethodologyType getMethodologyType() 
		throws PhoenixException
	{
		String sType = getString(4);
		return MethodologyType.getMethodologyType(sType);	
	}

	public MethodologyStatus getMethodologyStatus() 
		throws PhoenixException
	{
		String sType = getString(5);
		return MethodologyStatus.getMethodologyStatus(sType);	
	}

	public Cost getLowLaborCost() 
		throws PhoenixException
	{
		return getCost(6);	
	}

	public Cost getHighLaborCost() 
		throws PhoenixException
	{
		return getCost(7);	
	}

	public Cost getLowNonlaborCost() 
		throws PhoenixException
	{
		return getCost(8);	
	}

	public Cost getHighNonlaborCost() 
		throws PhoenixException
	{
		return getCost(9);	
	}

	public Cost getLowMaterialCost() 
		throws PhoenixException
	{
		return getCost(10);	
	}

	public Cost getHighMaterialCost() 
		throws PhoenixException
	{
		return getCost(11);	
	}

	public Cost getLowExpenseCost() 
		throws PhoenixException
	{
		return getCost(12);	
	}

	public Cost getHighExpenseCost() 
		throws PhoenixException
	{
		return getCost(13);	
	}

	public Cost getLowTotalCost() 
		throws PhoenixException
	{
		return getCost(14);	
	}

	public Cost getHighTotalCost() 
		throws PhoenixException
	{
		return getCost(15);	
	}

}
