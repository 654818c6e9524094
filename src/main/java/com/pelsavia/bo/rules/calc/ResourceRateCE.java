/*
 * Calculates derived fields for resource rate rows. dispatch passes each field name, with this
 * engine, to a separate dispatch class. Each of the five price methods rewinds the row set and,
 * row by row, joins one cost-per-quantity column with the shared cost quantity type into a text
 * value "cost,type", or writes null when the cost is null. calc_UnitAbbrev loads the owning
 * resource of each rate row through the DAO factory and copies its unit abbreviation into the row.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.bo.schema.fieldcalc.ResourceRateCalcDispatch;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ResourceRateCE
    extends CalculateEngineImpl
{
    static
    {
        // Runs once at class load, so the rate field definitions exist before any engine is built.
        CalculateEngineImpl.initFieldDefs(ResourceRateDef.RESOURCERATE_DEF);
    } 

    public ResourceRateCE(LDBEngine engine)
    {
        // The definition passed here is the one whose field ids the calc_ methods resolve through
        // fieldColMap.
        super(engine, ResourceRateDef.RESOURCERATE_DEF);
    }

    @Override
    public void dispatch(String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        // Field-name routing lives in the dispatch class; this method adds no logic of its own.
        ResourceRateCalcDispatch.dispatchField(this, fieldName, prs, fieldColMap);
    }

    // price/time calculation code
    public void calc_PricePerUnit(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws PrmRowSetException
    {
        // The price per unit is built from the cost per quantity and the cost quantity type. All
        // five price methods share the cost quantity type. Field ids are resolved to columns
        // through fieldColMap.
        int colPrice = findColumnIdByFieldId(ResourceRateDef.ID_PricePerUnit, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(ResourceRateDef.ID_CostPerQuantity, fieldColMap);
        int colCostQtyType = findColumnIdByFieldId(ResourceRateDef.ID_CostQtyType, fieldColMap);

        // Overwritten on every row, so no value carries over from one row to the next.
        String sCostQtyType = null;
        String sCostPerQty = null;
        String sPrice = null;

            // Rewinds the cursor so every row is visited even if an earlier pass left it at the
            // end.
            prs.beforeFirst();

            while (prs.next())
            {
                sCostQtyType = prs.getString(colCostQtyType);
                sCostPerQty = prs.getString(colCostPerQty);
                // Example: cost 25 with type X gives "25,X"; a null type still gives "25,null"
                // through string concatenation, while a null cost writes null.
                if (sCostPerQty != null)
                    sPrice = sCostPerQty + "," + sCostQtyType;
                else 
                    sPrice = null;
                // Written by column position from fieldColMap, not by field name.
                prs.updateString(colPrice, sPrice);
            }


                }

        // price/time calculation code
    public void calc_PricePerUnit2(PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws PrmRowSetException
    {
        // Same rule as calc_PricePerUnit for the second rate: CostPerQuantity2 goes into
        // PricePerUnit2.
        int colPrice = findColumnIdByFieldId(ResourceRateDef.ID_PricePerUnit2, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(ResourceRateDef.ID_CostPerQuantity2, fieldColMap);
        int colCostQtyType = findColumnIdByFieldId(ResourceRateDef.ID_CostQtyType, fieldColMap);

        String sCostQtyType = null;
        String sCostPerQty = null;
        String sPrice = null;

            // Rewinds first so every row is visited, as in the first price method.
            prs.beforeFirst();

            while (prs.next())
            {
                sCostQtyType = prs.getString(colCostQtyType);
                sCostPerQty = prs.getString(colCostPerQty);
                // A null CostPerQuantity2 writes null into PricePerUnit2, replacing any value that
                // row held.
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
        int colPrice = findColumnIdByFieldId(ResourceRateDef.ID_PricePerUnit3, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(ResourceRateDef.ID_CostPerQuantity3, fieldColMap);
        // Only the cost column changes between the five methods; the type column is the same one
        // each time.
        int colCostQtyType = findColumnIdByFieldId(ResourceRateDef.ID_CostQtyType, fieldColMap);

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
        int colPrice = findColumnIdByFieldId(ResourceRateDef.ID_PricePerUnit4, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(ResourceRateDef.ID_CostPerQuantity4, fieldColMap);
        // Resolved from fieldColMap in the same way as the other price methods.
        int colCostQtyType = findColumnIdByFieldId(ResourceRateDef.ID_CostQtyType, fieldColMap);

        String sCostQtyType = null;
        String sCostPerQty = null;
        String sPrice = null;

            prs.beforeFirst();

            while (prs.next())
            {
                sCostQtyType = prs.getString(colCostQtyType);
                sCostPerQty = prs.getString(colCostPerQty);
                // A null cost writes null, while a null type still produces "cost,null".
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
        int colPrice = findColumnIdByFieldId(ResourceRateDef.ID_PricePerUnit5, fieldColMap);
        int colCostPerQty = findColumnIdByFieldId(ResourceRateDef.ID_CostPerQuantity5, fieldColMap);
        // The type column resolved here is the same one the other four price methods use.
        int colCostQtyType = findColumnIdByFieldId(ResourceRateDef.ID_CostQtyType, fieldColMap);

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
               
    /**
     * Loads the UnitAbbrev field from the resource of each rate row.
     */
    public void calc_UnitAbbrev(PrmRowSet set, Map<String,Integer> map) 
        throws PrmRowSetException, PhoenixException
    {
        // The abbreviation is read from the owning resource, not from the rate row. The resource id
        // field supplies that resource's id.
        int unitAbbrevCol = findColumnIdByFieldId(ResourceRateDef.ID_UnitAbbrev, map);
        // This column holds the id of the resource that owns the rate.
        int idCol = findColumnIdByFieldId(ResourceRateDef.ID_ResourceId, map);
        
        set.beforeFirst();
        while(set.next())
        {     
            // Read as an int and wrapped in an ObjectId for the DAO lookup.
            int id = set.getInt(idCol);
            // find resource object based on rsrcrate's resourceid
            Resource or = ServerDAOFactory.getInstance()
                .getDAO(Resource.class).load(
                ldbEngine.getPTransaction(), "UnitAbbrev" , 
                new ObjectId(id));

            // One DAO load runs per rate row with the field name UnitAbbrev, so rows sharing a
            // resource load it again each time.
            set.updateString(unitAbbrevCol, or.getUnitAbbrev());
        }
    }
}
