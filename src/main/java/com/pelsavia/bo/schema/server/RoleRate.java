/*
 * Holds the rates for one role as a business object bound to RoleRateDef. It has five
 * cost-per-quantity slots as Cost values, five price-per-unit slots as StrCostPerUnit values, and
 * a quantity-type string. Each numbered slot has its own field key, so setting slot 3 changes only
 * what getCostPerQuantity3 or getPricePerUnit3 returns, and no method relates one slot to another
 * or a cost to its price. The role id links the rates to a role, whose short name and name are
 * read-only here, like the audit fields.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RoleRateDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.StrCostPerUnit;

import java.sql.Date;

/**
  * RoleRate: Server-side extension of the associated definition.  Business object that may be used for creating and manipulating 
  * new role rates on the server.
  */

public class RoleRate extends BusinessObject
{
    // Constructor
    public RoleRate() throws PhoenixException
    {
        // Passes null as the id to the base constructor; the overload below passes the given id.
        super(RoleRateDef.ROLERATE_DEF, null);
    }

    public RoleRate(ObjectId objID) throws PhoenixException
    {
        super(RoleRateDef.ROLERATE_DEF, objID);
    }

    // Writable Setters
    public void setRoleRateId(ObjectId roleRateId) throws PhoenixException
    { setIdField(RoleRateDef.ID_RoleRateId, roleRateId); }

    public void setRoleId(ObjectId roleId) throws PhoenixException
    { setIdField(RoleRateDef.ID_RoleId, roleId); }

    /**
     * The unnumbered method is the first slot; the numbered ones follow it with the keys
     * ID_CostPerQuantity2 through ID_CostPerQuantity5.
     */
    public void setCostPerQuantity(Cost costPerQuantity) throws PhoenixException
    { setCost(RoleRateDef.ID_CostPerQuantity, costPerQuantity); }

    public void setCostPerQuantity2(Cost costPerQuantity2) throws PhoenixException
    { setCost(RoleRateDef.ID_CostPerQuantity2, costPerQuantity2); }

    public void setCostPerQuantity3(Cost costPerQuantity3) throws PhoenixException
    { setCost(RoleRateDef.ID_CostPerQuantity3, costPerQuantity3); }

    public void setCostPerQuantity4(Cost costPerQuantity4) throws PhoenixException
    { setCost(RoleRateDef.ID_CostPerQuantity4, costPerQuantity4); }

    public void setCostPerQuantity5(Cost costPerQuantity5) throws PhoenixException
    { setCost(RoleRateDef.ID_CostPerQuantity5, costPerQuantity5); }

    /**
     * Prices use the StrCostPerUnit type and its setter, distinct from the Cost type used for the
     * five cost slots above.
     */
    public void setPricePerUnit(StrCostPerUnit pricePerUnit) throws PhoenixException
    { setStrCostPerUnit(RoleRateDef.ID_PricePerUnit, pricePerUnit); }

    public void setPricePerUnit2(StrCostPerUnit pricePerUnit2) throws PhoenixException
    { setStrCostPerUnit(RoleRateDef.ID_PricePerUnit2, pricePerUnit2); }

    public void setPricePerUnit3(StrCostPerUnit pricePerUnit3) throws PhoenixException
    { setStrCostPerUnit(RoleRateDef.ID_PricePerUnit3, pricePerUnit3); }

    public void setPricePerUnit4(StrCostPerUnit pricePerUnit4) throws PhoenixException
    { setStrCostPerUnit(RoleRateDef.ID_PricePerUnit4, pricePerUnit4); }

    public void setPricePerUnit5(StrCostPerUnit pricePerUnit5) throws PhoenixException
    { setStrCostPerUnit(RoleRateDef.ID_PricePerUnit5, pricePerUnit5); }

    /**
     * The quantity type is free text here; no code in this class ties it to the cost-quantity type
     * held on a Roles object.
     */
    public void setCostQtyType(String costQtyType) throws PhoenixException
    { setStringField(RoleRateDef.ID_CostQtyType, costQtyType); }

    // Read-Only Getters
    public ObjectId getRoleRateId() throws PhoenixException
    { return getIdField(RoleRateDef.ID_RoleRateId); }

    public ObjectId getRoleId() throws PhoenixException
    { return getIdField(RoleRateDef.ID_RoleId); }

    /**
     * The getters mirror the setters slot for slot, each reading under the same key with the typed
     * helper that matches its setter.
     */
    public Cost getCostPerQuantity() throws PhoenixException
    { return getCost(RoleRateDef.ID_CostPerQuantity); }

    public Cost getCostPerQuantity2() throws PhoenixException
    { return getCost(RoleRateDef.ID_CostPerQuantity2); }

    public Cost getCostPerQuantity3() throws PhoenixException
    { return getCost(RoleRateDef.ID_CostPerQuantity3); }

    public Cost getCostPerQuantity4() throws PhoenixException
    { return getCost(RoleRateDef.ID_CostPerQuantity4); }

    public Cost getCostPerQuantity5() throws PhoenixException
    { return getCost(RoleRateDef.ID_CostPerQuantity5); }

    public StrCostPerUnit getPricePerUnit() throws PhoenixException
    { return getStrCostPerUnit(RoleRateDef.ID_PricePerUnit); }

    public StrCostPerUnit getPricePerUnit2() throws PhoenixException
    { return getStrCostPerUnit(RoleRateDef.ID_PricePerUnit2); }

    public StrCostPerUnit getPricePerUnit3() throws PhoenixException
    { return getStrCostPerUnit(RoleRateDef.ID_PricePerUnit3); }

    public StrCostPerUnit getPricePerUnit4() throws PhoenixException
    { return getStrCostPerUnit(RoleRateDef.ID_PricePerUnit4); }

    public StrCostPerUnit getPricePerUnit5() throws PhoenixException
    { return getStrCostPerUnit(RoleRateDef.ID_PricePerUnit5); }

    public String getCostQtyType() throws PhoenixException
    { return getString(RoleRateDef.ID_CostQtyType); }

    /**
     * The role names have no setter in this class; they are read from the inherited field store
     * only.
     */
    public String getRoleShortName() throws PhoenixException
    { return getString(RoleRateDef.ID_RoleShortName); }

    public String getRoleName() throws PhoenixException
    { return getString(RoleRateDef.ID_RoleName); }

    /**
     * The audit dates and users are read-only through this class.
     */
    public Date getCreateDate() throws PhoenixException
    { return getDate(RoleRateDef.ID_CreateDate); }

    public Date getLastUpdateDate() throws PhoenixException
    { return getDate(RoleRateDef.ID_LastUpdateDate); }

    public String getCreateUser() throws PhoenixException
    { return getString(RoleRateDef.ID_CreateUser); }

    public String getLastUpdateUser() throws PhoenixException
    { return getString(RoleRateDef.ID_LastUpdateUser); }

}
