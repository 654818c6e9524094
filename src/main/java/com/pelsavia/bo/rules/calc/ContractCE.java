/*
 * Binds the generic calculate engine to the contract definition, and registers its field
 * definitions once when the class loads.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ContractDef;

public class ContractCE extends CalculateEngineImpl 
{ 
    static
    {
   	 CalculateEngineImpl.initFieldDefs(ContractDef.CONTRACT_DEF); 
    }

    public ContractCE(LDBEngine ldbEngine)
    {
        super(ldbEngine,
              ContractDef.CONTRACT_DEF);
    }
}
