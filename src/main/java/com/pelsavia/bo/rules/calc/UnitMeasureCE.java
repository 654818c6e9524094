/*
 * Calculation engine for unit of measure rows that registers the definition and adds no calculated
 * fields.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.UnitMeasureDef;

public class UnitMeasureCE extends CalculateEngineImpl {
    
    static {
        // Registers the field definitions once, when the class loads.
        initFieldDefs(UnitMeasureDef.UNITMEASURE_DEF);
    }
    
    /**
     * Constructor.
     * 
     * @param engine the engine
     */
    public UnitMeasureCE( LDBEngine engine ) {
        // Binds the database engine to the unit definition.
        super(engine, UnitMeasureDef.UNITMEASURE_DEF);
    }
}
