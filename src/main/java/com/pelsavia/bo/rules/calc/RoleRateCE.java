package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.RoleRateDef;
import com.pelsavia.bo.schema.fieldcalc.RoleRateFieldCalc;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * BO calculate engine for RoleRate
 */
public class RoleRateCE
    extends CalculateEngineImpl
{
    /**
     * Calculate engine for role rates. It registers its definition when the class loads.
     */
    static
    {
        CalculateEngineImpl.initFieldDefs(RoleRateDef.ROLERATE_DEF);
    }

    /** This constructor is necessary for a calculate engine. */
    public RoleRateCE(LDBEngine engine)
    {
        super(engine, RoleRateDef.ROLERATE_DEF);
    }
    
    @Override
    public void dispatch(String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        // Routes a field name to the matching calc_ method below.
        RoleRateFieldCalc.applyCalc(this, fieldName, prs, fieldColMap);
    }

    public void calc_PricePerUnit(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws PrmRowSetException
    {
        // Price field 7 is built from cost field 2 and the quantity type field 12. All five price
        // methods share field 12.
        int colPrice = findColumnIdByFieldId(RoleRateDef.ID_PricePerUnit, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(RoleRateDef.ID_CostPerQuantity, fieldColMap);
        int colCostQtyType = findColumnIdByFieldId(RoleRateDef.ID_CostQtyType, fieldColMap);

        String sCostQtyType = null;
        String sCostPerQty = null;
        String sPrice = null;

            prs.beforeFirst();

            while (prs.next())
            {
                sCostQtyType = prs.getString(colCostQtyType);
                sCostPerQty = prs.getString(colCostPerQty);
                // A null cost gives a null price. Otherwise the result is "cost,type", e.g. "40"
                // and "d" give "40,d". A null type with a cost present yields "40,null".
                if (sCostPerQty != null)
                    sPrice = sCostPerQty + "," + sCostQtyType;
                else 
                    sPrice = null;
                prs.updateString(colPrice, sPrice);
            }


                }

        // price/time calculation code
    public void calc_PricePerUnit2(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws PrmRowSetException
    {
        // Same rule for the second rate: cost field 3 goes into price field 8.
        int colPrice = findColumnIdByFieldId(RoleRateDef.ID_PricePerUnit2, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(RoleRateDef.ID_CostPerQuantity2, fieldColMap);
        int colCostQtyType = findColumnIdByFieldId(RoleRateDef.ID_CostQtyType, fieldColMap);

        String sCostQtyType = null;
        String sCostPerQty = null;
        String sPrice = null;

            prs.beforeFirst();

            while (prs.next())
            {
                sCostQtyType = prs.getString(colCostQtyType);
                sCostPerQty = prs.getString(colCostPerQty);
                if (sCostPerQty != null)
                    sPrice = sCostPerQty + "," + sCostQtyType;
                else 
                    sPrice = null;
                prs.updateString(colPrice, sPrice);
            }


                }

        // price/time calculation code
    public void calc_PricePerUnit3(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws PrmRowSetException
    {
        // Same rule for the third rate: cost field 4 goes into price field 9.
        int colPrice = findColumnIdByFieldId(RoleRateDef.ID_PricePerUnit3, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(RoleRateDef.ID_CostPerQuantity3, fieldColMap);
        int colCostQtyType = findColumnIdByFieldId(RoleRateDef.ID_CostQtyType, fieldColMap);

        String sCostQtyType = null;
        String sCostPerQty = null;
        String sPrice = null;

            prs.beforeFirst();

            while (prs.next())
            {
                sCostQtyType = prs.getString(colCostQtyType);
                sCostPerQty = prs.getString(colCostPerQty);
                if (sCostPerQty != null)
                    sPrice = sCostPerQty + "," + sCostQtyType;
                else 
                    sPrice = null;
                prs.updateString(colPrice, sPrice);
            }


                }

        // price/time calculation code
    public void calc_PricePerUnit4(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws PrmRowSetException
    {
        // Same rule for the fourth rate: cost field 5 goes into price field 10.
        int colPrice = findColumnIdByFieldId(RoleRateDef.ID_PricePerUnit4, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(RoleRateDef.ID_CostPerQuantity4, fieldColMap);
        int colCostQtyType = findColumnIdByFieldId(RoleRateDef.ID_CostQtyType, fieldColMap);

        String sCostQtyType = null;
        String sCostPerQty = null;
        String sPrice = null;

            prs.beforeFirst();

            while (prs.next())
            {
                sCostQtyType = prs.getString(colCostQtyType);
                sCostPerQty = prs.getString(colCostPerQty);
                if (sCostPerQty != null)
                    sPrice = sCostPerQty + "," + sCostQtyType;
                else 
                    sPrice = null;
                prs.updateString(colPrice, sPrice);
            }


                }

        // price/time calculation code
    public void calc_PricePerUnit5(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws PrmRowSetException
    {
        // Same rule for the fifth rate: cost field 6 goes into price field 11.
        int colPrice = findColumnIdByFieldId(RoleRateDef.ID_PricePerUnit5, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(RoleRateDef.ID_CostPerQuantity5, fieldColMap);
        int colCostQtyType = findColumnIdByFieldId(RoleRateDef.ID_CostQtyType, fieldColMap);

        String sCostQtyType = null;
        String sCostPerQty = null;
        String sPrice = null;

            prs.beforeFirst();

            while (prs.next())
            {
                sCostQtyType = prs.getString(colCostQtyType);
                sCostPerQty = prs.getString(colCostPerQty);
                if (sCostPerQty != null)
                    sPrice = sCostPerQty + "," + sCostQtyType;
                else 
                    sPrice = null;
                prs.updateString(colPrice, sPrice);
            }


                }

}
