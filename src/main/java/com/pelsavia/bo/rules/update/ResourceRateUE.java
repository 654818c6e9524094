/*
 * Validates resource rate rows and derives fields on them during updates. performBizRule
 * range-checks a changed maximum units per time. Through updateCostField and convertPriceToCost it
 * turns each changed price string into its CostPerQuantity value, collecting every problem in the
 * shared bfe field and throwing it once at the end. When an accepted price brings a display type,
 * a Resource carrying that cost quantity type is returned as an extra changed record. Row
 * validation checks the shift period against the parent resource's shift, and batch validation
 * enforces uniqueness of resource, shift period and start date.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.ResourceRate;
import com.pelsavia.bo.schema.server.ShiftPeriod;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.StrCostPerUnit;
import com.pelsavia.common.value.UnitsPerTime;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ResourceRateUE extends UpdateEngineImpl
{
    /**
     * Milliseconds in a day: 86,400 × 1,000 = 86,400,000, which fits int arithmetic before
     * widening to long.
     */
    public static final long ONE_DAY = 86400 * 1000;
    private static final double maxCost = Cost.MAX_COST.getValue();
    // unique on resource id, shift period id and start date
    private static UniqueConstraintDef uniqueConstraint = new UniqueConstraintDef(ResourceRateDef.RESOURCERATE_DEF,
        new int[]{
            ResourceRateDef.ID_ResourceId,
            ResourceRateDef.ID_ShiftPeriodId,
            ResourceRateDef.ID_StartDate
        },
        null);
    /**
     * Collects field errors from the helper methods during one performBizRule call; errors stay
     * here until reset replaces it.
     */
    public BOFieldException bfe = new BOFieldException();
    /**
     * Display type of the last price that convertPriceToCost took as new; null means nothing needs
     * pushing to the resource. With several changed prices the highest-numbered one converted
     * wins, because the five are converted in order.
     */
    private String costQtyType = null;
    
	public ResourceRateUE(PTransaction ptran)
		throws PhoenixException
	{
		super(ptran);
	}

	@Override
	public void reset()
	{
        bfe = new BOFieldException();
        costQtyType = null;
	}

    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
    {
        // The five CostPerQuantity fields are always added because updateCostField may set any of
        // them.
        fieldSet.add(ResourceRateDef.FLD_CostPerQuantity);
        fieldSet.add(ResourceRateDef.FLD_CostPerQuantity2);
        fieldSet.add(ResourceRateDef.FLD_CostPerQuantity3);
        fieldSet.add(ResourceRateDef.FLD_CostPerQuantity4);
        fieldSet.add(ResourceRateDef.FLD_CostPerQuantity5);
        // The three fields of uniqueConstraint are added together when any one of them changes, so
        // the whole key is present.
        if ( bo.isFieldChanged(ResourceRateDef.ID_ResourceId) ||
             bo.isFieldChanged(ResourceRateDef.ID_ShiftPeriodId) ||
             bo.isFieldChanged(ResourceRateDef.ID_StartDate) )
        {
            fieldSet.add(ResourceRateDef.FLD_ResourceId);
            fieldSet.add(ResourceRateDef.FLD_ShiftPeriodId);
            fieldSet.add(ResourceRateDef.FLD_StartDate);
        }
    }
    
    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo)
        throws PhoenixException
    {
        ResourceRate rsrcrate = (ResourceRate)bo;

        List<Resource> changedRecords = new ArrayList<Resource>();
        
        // Only a changed maximum units per time is range checked.
        if (rsrcrate.isFieldChanged(ResourceRateDef.ID_MaxUnitsPerTime))
        {
            UnitsPerTime maxUnitPerTime = rsrcrate.getMaxUnitsPerTime();
            if (maxUnitPerTime != null)
            {
                // A value above 99999999.99 records err.MaxUnitsPerTime but does not stop the
                // price conversions below.
                double tempMaxUnitsPerTime = maxUnitPerTime.getValue();
                if (tempMaxUnitsPerTime > 99999999.99)
                {
                    // build field exception for MaxUnitsPerTime
                    String sError = getPTransaction().getStringLocalizer().getLocalString("err.MaxUnitsPerTime");
                    bfe.getFieldErrors().put("MaxUnitsPerTime", sError);
                }
            }
            else
            {
                rsrcrate.setMaxUnitsPerTime(null);
            }
        }

        // Each of the five price fields converts into its matching CostPerQuantity field when
        // changed.
        updateCostField(ResourceRateDef.ID_PricePerUnit,rsrcrate);
        updateCostField(ResourceRateDef.ID_PricePerUnit2,rsrcrate);
        updateCostField(ResourceRateDef.ID_PricePerUnit3,rsrcrate);
        updateCostField(ResourceRateDef.ID_PricePerUnit4,rsrcrate);
        updateCostField(ResourceRateDef.ID_PricePerUnit5,rsrcrate);

        // Must follow all five conversions, since each may set costQtyType. The Resource is built
        // with only its id and cost quantity type set.
        if (costQtyType != null)
        {
            String rsrcId = rsrcrate.getResourceId().toString();
            // The id goes through its string form and Integer.parseInt, so a non-numeric id throws
            // NumberFormatException here.
            Resource rsrc = new Resource(new ObjectId(Integer.parseInt(rsrcId)));
            rsrc.setCostQtyType(costQtyType);
            changedRecords.add(rsrc);
        }

        // Thrown only after every check has run, so the unit limit and all price errors are
        // reported together.
        if (bfe.getFieldErrors().size() >= 1) throw bfe;

		return changedRecords;
	}

    /**
     * Moves the rate's start date forward one day at a time while a load for that resource and day
     * returns non-null, then stores the result on the rate. A start date whose own day returns
     * null is left as it is. Example: rates exist on the 1st and 2nd and this rate starts on the
     * 1st; the 2nd is found taken, the 3rd returns null, and the start date becomes the 3rd.
     */
    public void chkUniqueStartDate(ResourceRate rate)
        throws PhoenixException
    {
        ResourceRate[] existingRecords = null;

        if ( rate == null ) return;
        
        int dbType = SystemFacadeFactory.getSystemFacade().getDBType(getPTransaction().getDBID());

        Date startDate = (Date)rate.getStartDate();
        String dbLiteralDateString = com.pelsavia.common.bo.DBDateFormatter.getDBLiteralDateString(startDate,dbType);

        existingRecords = ServerDAOFactory.getInstance().getDAO(ResourceRate.class).load(getPTransaction(),"StartDate","StartDate = " + dbLiteralDateString + "  AND ResourceId = " + rate.getResourceId().toString());

        if ( existingRecords != null )
        {
            // d starts one day after the start date and is changed in place by setTime in the
            // loop; its final value becomes the new start date.
            long millis = startDate.getTime() + ONE_DAY;
            Date d = new Date(millis);
            String addOneDay = com.pelsavia.common.bo.DBDateFormatter.getDBLiteralDateString(d,dbType);
            // Check whether the date one day later is taken as well

            existingRecords = ServerDAOFactory.getInstance().getDAO(ResourceRate.class).load(getPTransaction(),"StartDate","StartDate = " + addOneDay + " AND ResourceId = " + rate.getResourceId().toString());

            while (existingRecords != null)
            {
                // this new date exist so change to next date
                millis += ONE_DAY;
                d.setTime(millis);

                addOneDay = com.pelsavia.common.bo.DBDateFormatter.getDBLiteralDateString(d,dbType);
                // Check whether the date one day later is taken as well
                existingRecords = ServerDAOFactory.getInstance().getDAO(ResourceRate.class).load(getPTransaction(),"StartDate","StartDate = " + addOneDay + " AND ResourceId = " + rate.getResourceId().toString());
            }

            rate.setStartDate(new BeginDate(d));

        }
    }

    @Override
    protected BOFieldException validateBatchRules(BusinessObject[] bos, BOFieldException bfe)
        throws PhoenixException
    {
        return checkUniqueConstraints(uniqueConstraint, bos, bfe);
    }
    
    /**
     * Returns the price text of scpu as a Cost, or null when scpu is null, the text is not a
     * number, or the value exceeds maxCost. The last two cases also record an error under the
     * single PricePerUnit key that all five price fields share. bNotChanged true leaves
     * costQtyType alone. Example: "abc" fails Double.parseDouble and gives err.PriceNumber; a
     * value above maxCost gives err.BigPrice and falls through to the final null.
     */
    private Cost convertPriceToCost(StrCostPerUnit scpu, boolean bNotChanged)
        throws PhoenixException
    {
        if (scpu != null)
        {
            String spph = scpu.getPricePerHour();
            double tempUnitsPerTime = 0.0;
            try
            {
                tempUnitsPerTime = Double.parseDouble(spph);
            } catch (Exception e) {
                // add to field exception list.
                String sError = getPTransaction().getStringLocalizer().getLocalString("err.PriceNumber");
                bfe.getFieldErrors().put("PricePerUnit", sError);
                return null;
            }

            if (tempUnitsPerTime > maxCost)
            {
                // add to field exception list.
                String sError = getPTransaction().getStringLocalizer().getLocalString("err.BigPrice");
                bfe.getFieldErrors().put("PricePerUnit", sError);
            }
            else
            {
                if (!bNotChanged)
                {
                    String sTimeUnitType = scpu.getDisplayType();
                    costQtyType = sTimeUnitType;
                }
                return new Cost(Double.valueOf(spph));
            }
        }
        return null;
    }
    
    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged, BOFieldException bfe)
        throws PhoenixException
    {
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        if (!bUserChanged)
            return bfe;
        
        ResourceRate rsrcRate = (ResourceRate)bo;

        // The shift period is checked on insert and whenever the shift period id changes.
        if (calledByCreateEngine || rsrcRate.isFieldChanged(ResourceRateDef.ID_ShiftPeriodId))
        {
            bfe = validateShiftPeriod(rsrcRate, bfe);

        }
        
        return bfe;
    }
    
    /**
     * A rate must carry a shift period exactly when its parent resource has a shift, and the
     * period must belong to that shift. A missing parent gives err.ParentResourceNotFound and ends
     * the check. Example: with shift 12 and period 40, the rate passes only if the ShiftPeriod
     * rows loaded for ShiftId = 12 include id 40.
     */
    protected BOFieldException validateShiftPeriod(ResourceRate rsrcRate, BOFieldException bfe)
            throws PhoenixException
    {
        // retrieve parent resource
        Resource rsrc = (Resource) getPTransaction().getCachedBusinessObject("Resource",
                "ShiftId", rsrcRate.getResourceId());
        
        if (rsrc == null)
        {
            String sError = getPTransaction().getStringLocalizer().getLocalString(
                    "err.ParentResourceNotFound");
            bfe = BOFieldException.addFieldError(bfe, "ResourceId", sError);
            return bfe;
        }
        
        ObjectId shiftId = rsrc.getShiftId();
        ObjectId shiftPeriodId = rsrcRate.getShiftPeriodId();
        
        if (shiftId == null)
        {
            // if shiftid is null, shift period must also be null
            if (shiftPeriodId == null)
                // valid
                return bfe;
            
            String sError = getPTransaction().getStringLocalizer().getLocalString(
                    "err.RsrcRateShallNotHaveShiftPeriod");
            bfe = BOFieldException.addFieldError(bfe,
                    "ShiftPeriodId", sError);
        }
        else
        {
            // if shiftd is not null, shift period must also not be null
            if (shiftPeriodId == null)
            {
                String sError = getPTransaction().getStringLocalizer().getLocalString(
                        "err.InvalidShiftPeriodForRsrcRate");
                bfe = BOFieldException.addFieldError(bfe,
                        "ShiftPeriodId", sError);
            }
            else
            {
                // if shiftid is not null, check if the shift contains this shift period
                // id
                boolean bMatch = false;
                ShiftPeriod[] shiftPers = (ShiftPeriod[]) getPTransaction()
                        .getCachedBusinessObjects("ShiftPeriod",
                                "ShiftPeriodId",
                                "ShiftId = " + shiftId.toString());
                
                // A null period list counts as no match.
                if ( shiftPers != null )
                {
                    for (int i = 0; i < shiftPers.length; i++)
                    {
                        if (shiftPeriodId.equals(shiftPers[i].getShiftPeriodId()))
                        {
                            bMatch = true;
                            break;
                        }
                    }
                }
                
                if (!bMatch)
                {
                    String sError = getPTransaction().getStringLocalizer()
                            .getLocalString("err.InvalidShiftPeriodForRsrcRate");
                    bfe = BOFieldException.addFieldError(bfe,
                            "ShiftPeriodId", sError);
                }
            }
        }
        
        return bfe;
    }

    /**
     * Writes the Cost for one changed price field into the CostPerQuantity field with the same
     * numeric suffix, taken from the last character of the price field name. A name ending in 3
     * maps to CostPerQuantity3; a name ending in a letter raises NumberFormatException and maps to
     * plain CostPerQuantity.
     */
    private void updateCostField(int iFieldId, ResourceRate rsrcrate)
        throws PhoenixException
    {
        if (!rsrcrate.isFieldChanged(iFieldId))
        {
            return;
        }

        String sCostPerQuantityName = "CostPerQuantity";
        String sPriceFieldName = rsrcrate.getFieldName(iFieldId);
        try
        {
            int iTempNum = Integer.parseInt(String.valueOf(sPriceFieldName.charAt(sPriceFieldName.length()-1)));
            sCostPerQuantityName += iTempNum;
        }
        catch (NumberFormatException nfe)
        {
            // no numeric suffix, keep the plain CostPerQuantity name
        }

        StrCostPerUnit rateValue = (StrCostPerUnit)rsrcrate.getValue(iFieldId);
        
        // Convert the changed price into the matching CostPerQuantity value; the
        // display type is only taken over when the price differs from the original.
        
        if (rsrcrate.isFieldChanged(iFieldId))
        {
            // A price with no original always counts as changed, so its display type is taken.
            // Otherwise the original string is wrapped in StrCostPerUnit, and compareTo == 0 marks
            // it unchanged.
            if (rsrcrate.getOriginalValue(iFieldId) == null)
                rsrcrate.setValue(sCostPerQuantityName,convertPriceToCost(rateValue,false));
            else
            {
                StrCostPerUnit origPrice = new StrCostPerUnit((String)rsrcrate.getOriginalValue(iFieldId));
                rsrcrate.setValue(sCostPerQuantityName,convertPriceToCost(rateValue,origPrice.compareTo(rateValue)==0));
            }
        }
    }
}
