/*
 * Checks that adding a scenario to the staffing toolbar without asking to select it neither
 * selects it nor loads it. The app subclass turns saving preferences into a no-op and records any
 * loadScenario call in a flag.
 */
package com.pelsavia.pvapplets.staffinganalysis;

import static org.junit.Assert.*;

import com.pelsavia.common.i18n.MockStringLocalizer;
import com.pelsavia.to.portfolios.ScenarioTO;

import java.util.ArrayList;

import org.junit.Test;

public class StaffingAnalysisToolbarTest {
    @Test
    public void scenarioAddedWithoutSelectIsNotSelectedNorLoaded() {
        // A one-element array lets the anonymous subclass set the flag from inside its method.
        final boolean[] loaded = {false};
        StaffingAnalysisApp app = new StaffingAnalysisApp() {
            public void saveUserPreferences() {
            }

            public void loadScenario(ScenarioTO scenario) {
                loaded[0] = true;
            }
        };
        StaffingAnalysisToolbar toolbar = new StaffingAnalysisToolbar(app, new MockStringLocalizer(),
                StaffingAnalysisToolbar.LAYOUT_SCORECARD_ONLY, new ArrayList<ScenarioTO>(), false, false);
        // The false argument means not selected, so no selection is made and no load is triggered.
        toolbar.addScenario(new ScenarioTO(), false);
        assertNull(toolbar.getSelectedScenario());
        assertFalse(loaded[0]);
    }
}
