/*
 * Typed string accessors for a methodology record, built on BusinessObject with
 * MethodologyDef.METHODOLOGY_DEF. Setters take strings and hand them with ID_ constants to typed
 * helpers, and getters read the same fields back with FLD_ constants through formatters. Type and
 * status are normalized through their enums on write and returned as localized descriptions on
 * read. The remaining fields are an id, a name, an add date, a checkout flag and ten cost bounds
 * in five Low/High pairs, each written with setCost and read with formatCost.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.MethodologyDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.MethodologyStatus;
import com.pelsavia.enm.MethodologyType;

import java.io.Serializable;

public class Methodology extends BusinessObject implements Serializable
{
    /**
     * Uses a null object id; the second constructor binds the object to the given id instead.
     */
    public Methodology(PSessionCommands psc)
	throws PhoenixException
    {
        super(psc, MethodologyDef.METHODOLOGY_DEF, null);
    }

    public Methodology(PSessionCommands psc, ObjectId lObjID)
	throws PhoenixException
    {
        super(psc, MethodologyDef.METHODOLOGY_DEF, lObjID);

    }

    /**
     * Static delegate that supplies METHODOLOGY_DEF to BusinessObject.addIconFieldNames.
     */
    public static String addIconFieldNames(String lFldNames)
	throws PhoenixException
    {
	return BusinessObject.addIconFieldNames(MethodologyDef.METHODOLOGY_DEF, lFldNames);
    }

    // Setter Functions
    //Field MethodologyId
    public void setMethodologyId(String MethodologyId)
	throws PhoenixException
    {
	setObjectId(MethodologyDef.ID_MethodologyId, MethodologyId);
    }
    //Field MethodologyName
    public void setMethodologyName(String MethodologyName)
	throws PhoenixException
    {
	setStringValue(MethodologyDef.ID_MethodologyName,MethodologyName);
    }
    //Field MethodologyAddDate
    public void setMethodologyAddDate(String MethodologyAddDate)
	throws PhoenixException
    {
	// Written with setDate and read with formatDate, so the string passed in must be in a form
	// setDate accepts.
	setDate(MethodologyDef.ID_MethodologyAddDate,MethodologyAddDate);
    }
    //Field MethodologyCheckoutFlag
    public void setMethodologyCheckoutFlag(String MethodologyCheckoutFlag)
	throws PhoenixException
    {
	// Written with setBoolean, but getMethodologyCheckoutFlag reads it through formatEnum rather
	// than a boolean formatter.
	setBoolean(MethodologyDef.ID_MethodologyCheckoutFlag,MethodologyCheckoutFlag);
    }

    //Field MethodologyType
    public void setMethodologyType(String methodologyType)
	throws PhoenixException
    {
	// Parsed by MethodologyType.getMethodologyType and stored as the enum's toString; if the
	// lookup throws, setStringValue is never called and this call leaves the field untouched.
	setStringValue(MethodologyDef.ID_MethodologyType,
		       MethodologyType.getMethodologyType(methodologyType).toString());
    }
   //Field MethodologyStatus
    public void setMethodologyStatus(String methodologyStatus)
	throws PhoenixException
    {
	// Uses the same normalization as the type field, through MethodologyStatus.
	setStringValue(MethodologyDef.ID_MethodologyStatus,
		       MethodologyStatus.getMethodologyStatus(methodologyStatus).toString());
    }

    //Field LowLaborCost
    public void setLowLaborCost(String LowLaborCost)
	throws PhoenixException
    {
	// Each Low/High bound is stored on its own, and no setter here compares a Low value with its
	// High partner.
	setCost(MethodologyDef.ID_LowLaborCost, LowLaborCost);
    }
    //Field HighLaborCost
    public void setHighLaborCost(String HighLaborCost)
	throws PhoenixException
    {
	setCost(MethodologyDef.ID_HighLaborCost, HighLaborCost);
    }

    //Field LowNonlaborCost
   public void setLowNonlaborCost(String LowNonlaborCost)
       throws PhoenixException
   {
       setCost(MethodologyDef.ID_LowNonlaborCost, LowNonlaborCost);
   }
    //Field HighNonlaborCost
   public void setHighNonlaborCost(String HighNonlaborCost)
       throws PhoenixException
   {
       setCost(MethodologyDef.ID_HighNonlaborCost, HighNonlaborCost);
   }

    //Field LowMaterialCost
   public void setLowMaterialCost(String LowMaterialCost)
       throws PhoenixException
   {
       setCost(MethodologyDef.ID_LowMaterialCost, LowMaterialCost);
   }
    //Field HighMaterialCost
   public void setHighMaterialCost(String HighMaterialCost)
       throws PhoenixException
   {
       setCost(MethodologyDef.ID_HighMaterialCost, HighMaterialCost);
   }

   //Field LowExpenseCost
   public void setLowExpenseCost(String LowExpenseCost)
       throws PhoenixException
   {
       setCost(MethodologyDef.ID_LowExpenseCost, LowExpenseCost);
   }
    //Field HighExpenseCost
   public void setHighExpenseCost(String HighExpenseCost)
       throws PhoenixException
   {
       setCost(MethodologyDef.ID_HighExpenseCost, HighExpenseCost);
   }

   //Field LowTotalCost
   public void setLowTotalCost(String LowTotalCost)
       throws PhoenixException
   {
       // The total bounds are set directly; they are not computed from the labor, nonlabor,
       // material and expense bounds.
       setCost(MethodologyDef.ID_LowTotalCost, LowTotalCost);
   }
   //Field HighTotalCost
   public void setHighTotalCost(String HighTotalCost)
       throws PhoenixException
   {
       setCost(MethodologyDef.ID_HighTotalCost, HighTotalCost);
   }


    // Getter Functions
    public String getMethodologyId()
	throws PhoenixException
    {
	return formatIntAsString(MethodologyDef.FLD_MethodologyId);
    }
    public String getMethodologyName()
	throws PhoenixException
    {
	return getStringArray(MethodologyDef.FLD_MethodologyName);
    }
    public String getMethodologyAddDate()
	throws PhoenixException
    {
	return formatDate(MethodologyDef.FLD_MethodologyAddDate);
    }
    public String getMethodologyCheckoutFlag()
	throws PhoenixException
    {
	return formatEnum(MethodologyDef.FLD_MethodologyCheckoutFlag);
    }
    public String getMethodologyType()
	throws PhoenixException
    {
	// Reads the stored text with formatDefault and the ID_ constant, parses it back to the enum,
	// and returns the description from the session's string localizer instead of the stored text.
	String sType = formatDefault(MethodologyDef.ID_MethodologyType);
	MethodologyType type = MethodologyType.getMethodologyType(sType);
	return type.getDescription(sessionCommands.getStringLocalizer());
    }

    public String getMethodologyStatus()
	throws PhoenixException
    {
	// Follows the same read path as getMethodologyType, but through the status field and enum.
	String sType = formatDefault(MethodologyDef.ID_MethodologyStatus);
	MethodologyStatus type = MethodologyStatus.getMethodologyStatus(sType);
	return type.getDescription(sessionCommands.getStringLocalizer());
    }
    /**
     * Every cost getter passes false as formatCost's second argument.
     */
    public String getLowLaborCost()
	throws PhoenixException
    {
	return formatCost(MethodologyDef.FLD_LowLaborCost, false);
    }
    public String getHighLaborCost()
	throws PhoenixException
    {
	return formatCost(MethodologyDef.FLD_HighLaborCost, false);
    }
    public String getLowNonlaborCost()
	throws PhoenixException
    {
	return formatCost(MethodologyDef.FLD_LowNonlaborCost, false);
    }
    public String getHighNonlaborCost()
	throws PhoenixException
    {
	return formatCost(MethodologyDef.FLD_HighNonlaborCost, false);
    }
    public String getLowMaterialCost()
	throws PhoenixException
    {
	return formatCost(MethodologyDef.FLD_LowMaterialCost, false);
    }
    public String getHighMaterialCost()
	throws PhoenixException
    {
	return formatCost(MethodologyDef.FLD_HighMaterialCost, false);
    }
    public String getLowExpenseCost()
	throws PhoenixException
    {
	return formatCost(MethodologyDef.FLD_LowExpenseCost, false);
    }
    public String getHighExpenseCost()
	throws PhoenixException
    {
	return formatCost(MethodologyDef.FLD_HighExpenseCost, false);
    }

    public String getLowTotalCost()
	throws PhoenixException
    {
	return formatCost(MethodologyDef.FLD_LowTotalCost, false);
    }
    public String getHighTotalCost()
	throws PhoenixException
    {
	return formatCost(MethodologyDef.FLD_HighTotalCost, false);
    }

}
