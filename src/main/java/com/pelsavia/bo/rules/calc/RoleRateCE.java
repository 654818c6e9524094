/*
 * Calculates the five price-per-unit fields of role rate rows. dispatch passes each field name,
 * with this engine, to the role rate field-calc class. Each price method resolves its columns by
 * field id through fieldColMap, rewinds the row set and, row by row, joins one cost-per-quantity
 * column with the shared cost quantity type as "cost,type". It writes null instead when that cost
 * is null.
 */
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
    static
    {
        // Runs once at class load, before any engine is built.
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
        // Field-name routing lives in the field-calc class; this method adds no logic of its own.
        RoleRateFieldCalc.applyCalc(this, fieldName, prs, fieldColMap);
    }

    public void calc_PricePerUnit(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws PrmRowSetException
    {
        // The price per unit is built from the cost per quantity and the cost quantity type. All
        // five price methods share the cost quantity type.
        int colPrice = findColumnIdByFieldId(RoleRateDef.ID_PricePerUnit, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(RoleRateDef.ID_CostPerQuantity, fieldColMap);
        int colCostQtyType = findColumnIdByFieldId(RoleRateDef.ID_CostQtyType, fieldColMap);

        // Overwritten on every row, so nothing carries over between rows.
        String sCostQtyType = null;
        String sCostPerQty = null;
        String sPrice = null;

            // Rewinds so every row is visited, whatever position an earlier pass left.
            prs.beforeFirst();

            while (prs.next())
            {
                sCostQtyType = prs.getString(colCostQtyType);
                sCostPerQty = prs.getString(colCostPerQty);
                // Example: cost 30 with type X gives "30,X"; a null type gives "30,null", and a
                // null cost writes null.
                if (sCostPerQty != null)
                    sPrice = sCostPerQty + "," + sCostQtyType;
                else 
                    sPrice = null;
                // Written by column position taken from fieldColMap.
                prs.updateString(colPrice, sPrice);
            }


                }

        // price/time calculation code
    public void calc_PricePerUnit2(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws PrmRowSetException
    {
        // Same rule for the second rate: CostPerQuantity2 goes into PricePerUnit2.
        int colPrice = findColumnIdByFieldId(RoleRateDef.ID_PricePerUnit2, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(RoleRateDef.ID_CostPerQuantity2, fieldColMap);
        int colCostQtyType = findColumnIdByFieldId(RoleRateDef.ID_CostQtyType, fieldColMap);

        String sCostQtyType = null;
        String sCostPerQty = null;
        String sPrice = null;

            // Rewinds first, as in the first price method.
            prs.beforeFirst();

            while (prs.next())
            {
                sCostQtyType = prs.getString(colCostQtyType);
                sCostPerQty = prs.getString(colCostPerQty);
                // A null CostPerQuantity2 writes null into PricePerUnit2, replacing the row's
                // earlier value.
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
        // Same rule for the third rate: CostPerQuantity3 goes into PricePerUnit3.
        int colPrice = findColumnIdByFieldId(RoleRateDef.ID_PricePerUnit3, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(RoleRateDef.ID_CostPerQuantity3, fieldColMap);
        // Same type column as the other four price methods; only the cost column differs.
        int colCostQtyType = findColumnIdByFieldId(RoleRateDef.ID_CostQtyType, fieldColMap);

        String sCostQtyType = null;
        String sCostPerQty = null;
        String sPrice = null;

            prs.beforeFirst();

            while (prs.next())
            {
                sCostQtyType = prs.getString(colCostQtyType);
                sCostPerQty = prs.getString(colCostPerQty);
                // Example: cost 40 with type X gives "40,X" in PricePerUnit3.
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
        // Same rule for the fourth rate: CostPerQuantity4 goes into PricePerUnit4.
        int colPrice = findColumnIdByFieldId(RoleRateDef.ID_PricePerUnit4, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(RoleRateDef.ID_CostPerQuantity4, fieldColMap);
        // Resolved from fieldColMap in the same way as the other price methods.
        int colCostQtyType = findColumnIdByFieldId(RoleRateDef.ID_CostQtyType, fieldColMap);

        String sCostQtyType = null;
        String sCostPerQty = null;
        String sPrice = null;

            prs.beforeFirst();

            while (prs.next())
            {
                sCostQtyType = prs.getString(colCostQtyType);
                sCostPerQty = prs.getString(colCostPerQty);
                // A null cost writes null; a null type still produces "cost,null".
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
        // Same rule for the fifth rate: CostPerQuantity5 goes into PricePerUnit5.
        int colPrice = findColumnIdByFieldId(RoleRateDef.ID_PricePerUnit5, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(RoleRateDef.ID_CostPerQuantity5, fieldColMap);
        // The type column resolved here is the one shared by all five methods.
        int colCostQtyType = findColumnIdByFieldId(RoleRateDef.ID_CostQtyType, fieldColMap);

        String sCostQtyType = null;
        String sCostPerQty = null;
        String sPrice = null;

            prs.beforeFirst();

            while (prs.next())
            {
                sCostQtyType = prs.getString(colCostQtyType);
                sCostPerQty = prs.getString(colCostPerQty);
                // Example: cost 12.5 with type X gives "12.5,X" in PricePerUnit5; a null cost
                // gives null.
                if (sCostPerQty != null)
                    sPrice = sCostPerQty + "," + sCostQtyType;
                else 
                    sPrice = null;
                prs.updateString(colPrice, sPrice);
            }


                }

}
