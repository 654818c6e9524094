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
        // A null id creates a new role rate; indices follow RoleRateDef.
        super(RoleRateDef.ROLERATE_DEF, null);
    }

    /**
     * Binds to an existing role rate by id.
     */
    public RoleRate(ObjectId objID) throws PhoenixException
    {
        super(RoleRateDef.ROLERATE_DEF, objID);
    }

    // Writable Setters
    public void setRoleRateId(ObjectId roleRateId) throws PhoenixException
    { setIdField(0, roleRateId); }

    public void setRoleId(ObjectId roleId) throws PhoenixException
    { setIdField(1, roleId); }

    /**
     * Fields 2 to 6 hold five cost values, one per numbered setter; keep suffix and index in step,
     * since the suffix is one less than... rather, suffix n maps to index n plus 1.
     */
    public void setCostPerQuantity(Cost costPerQuantity) throws PhoenixException
    { setCost(2, costPerQuantity); }

    public void setCostPerQuantity2(Cost costPerQuantity2) throws PhoenixException
    { setCost(3, costPerQuantity2); }

    public void setCostPerQuantity3(Cost costPerQuantity3) throws PhoenixException
    { setCost(4, costPerQuantity3); }

    public void setCostPerQuantity4(Cost costPerQuantity4) throws PhoenixException
    { setCost(5, costPerQuantity4); }

    public void setCostPerQuantity5(Cost costPerQuantity5) throws PhoenixException
    { setCost(6, costPerQuantity5); }

    /**
     * Fields 7 to 11 hold five price values, suffix n at index n plus 6, stored as StrCostPerUnit
     * rather than Cost.
     */
    public void setPricePerUnit(StrCostPerUnit pricePerUnit) throws PhoenixException
    { setStrCostPerUnit(7, pricePerUnit); }

    public void setPricePerUnit2(StrCostPerUnit pricePerUnit2) throws PhoenixException
    { setStrCostPerUnit(8, pricePerUnit2); }

    public void setPricePerUnit3(StrCostPerUnit pricePerUnit3) throws PhoenixException
    { setStrCostPerUnit(9, pricePerUnit3); }

    public void setPricePerUnit4(StrCostPerUnit pricePerUnit4) throws PhoenixException
    { setStrCostPerUnit(10, pricePerUnit4); }

    public void setPricePerUnit5(StrCostPerUnit pricePerUnit5) throws PhoenixException
    { setStrCostPerUnit(11, pricePerUnit5); }

    /**
     * Cost quantity type is a free string; no enum check is applied here.
     */
    public void setCostQtyType(String costQtyType) throws PhoenixException
    { setStringField(12, costQtyType); }

    // Read-Only Getters
    public ObjectId getRoleRateId() throws PhoenixException
    { return getIdField(0); }

    public ObjectId getRoleId() throws PhoenixException
    { return getIdField(1); }

    public Cost getCostPerQuantity() throws PhoenixException
    { return getCost(2); }

    public Cost getCostPerQuantity2() throws PhoenixException
    { return getCost(3); }

    public Cost getCostPerQuantity3() throws PhoenixException
    { return getCost(4); }

    public Cost getCostPerQuantity4() throws PhoenixException
    { return getCost(5); }

    public Cost getCostPerQuantity5() throws PhoenixException
    { return getCost(6); }

    public StrCostPerUnit getPricePerUnit() throws PhoenixException
    { return getStrCostPerUnit(7); }

    public StrCostPerUnit getPricePerUnit2() throws PhoenixException
    { return getStrCostPerUnit(8); }

    public StrCostPerUnit getPricePerUnit3() throws PhoenixException
    { return getStrCostPerUnit(9); }

    public StrCostPerUnit getPricePerUnit4() throws PhoenixException
    { return getStrCostPerUnit(10); }

    public StrCostPerUnit getPricePerUnit5() throws PhoenixException
    { return getStrCostPerUnit(11); }

    public String getCostQtyType() throws PhoenixException
    { return getString(12); }

    /**
     * Fields 13 to 18 have no setters in this class.
     */
    public String getRoleShortName() throws PhoenixException
    { return getString(13); }

    public String getRoleName() throws PhoenixException
    { return getString(14); }

    public Date getCreateDate() throws PhoenixException
    { return getDate(15); }

    public Date getLastUpdateDate() throws PhoenixException
    { return getDate(16); }

    public String getCreateUser() throws PhoenixException
    { return getString(17); }

    public String getLastUpdateUser() throws PhoenixException
    { return getString(18); }

}
