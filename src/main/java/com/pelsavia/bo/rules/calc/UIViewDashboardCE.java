/*
 * Calculation engine for UI view dashboard rows that registers the dashboard definition and adds
 * no methods of its own.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.UIViewDashboardDef;

/**
 * The UIViewDashboard entity
 */
public class UIViewDashboardCE extends CalculateEngineImpl {

    static {
        // Registers the field definitions once, when the class loads.
        CalculateEngineImpl.initFieldDefs(UIViewDashboardDef.UIVIEWDASHBOARD_DEF);
    }

    /**
     * Constructor.
     *
     * @param engine the engine
     */
    public UIViewDashboardCE(LDBEngine engine) {
        // Binds the database engine to the dashboard definition.
        super(engine, UIViewDashboardDef.UIVIEWDASHBOARD_DEF);
    }
}
