package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.schema.def.MSPTemplateDef;

import java.io.Serializable;

/**
 * <p>
 * The MSPTemplate class holds an MSP template and gives access to its
 * user defined field mappings.
 * </p>
 */
public class MSPTemplate extends
        UdfBO implements Serializable {

    /**
     * UDF: User Defined Text Field 6 for WBS Dates
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDate6()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsDate6);
    }

    /**
     * UDF: User Defined Text Field 7 for WBS Dates
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDate7()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsDate7);
    }

    /**
     * UDF: User Defined Text Field 8 for WBS Dates
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDate8()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsDate8);
    }

    /**
     * UDF: User Defined Text Field 9 for WBS Dates
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDate9()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsDate9);
    }

    /**
     * UDF: User Defined Text Field 10 for WBS Dates
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDate10()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsDate10);
    }

    /**
     * UDF: User Defined Text Field 1 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration1()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsDuration1);
    }

    /**
     * UDF: User Defined Text Field 2 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration2()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsDuration2);
    }

    /**
     * UDF: User Defined Text Field 3 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration3()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsDuration3);
    }

    /**
     * UDF: User Defined Text Field 4 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration4()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsDuration4);
    }

    /**
     * UDF: User Defined Text Field 5 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration5()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsDuration5);
    }

    /**
     * UDF: User Defined Text Field 6 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration6()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsDuration6);
    }

    /**
     * UDF: User Defined Text Field 7 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration7()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsDuration7);
    }

    /**
     * UDF: User Defined Text Field 8 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration8()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsDuration8);
    }

    /**
     * UDF: User Defined Text Field 9 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration9()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsDuration9);
    }

    /**
     * UDF: User Defined Text Field 10 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration10()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsDuration10);
    }

    /**
     * UDF: User Defined Text Field 1 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline1Cost()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline1Cost);
    }

    /**
     * UDF: User Defined Text Field 2 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline2Cost()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline2Cost);
    }

    /**
     * UDF: User Defined Text Field 3 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline3Cost()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline3Cost);
    }

    /**
     * UDF: User Defined Text Field 4 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline4Cost()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline4Cost);
    }

    /**
     * UDF: User Defined Text Field 5 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline5Cost()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline5Cost);
    }

    /**
     * UDF: User Defined Text Field 6 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline6Cost()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline6Cost);
    }

    /**
     * UDF: User Defined Text Field 7 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline7Cost()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline7Cost);
    }

    /**
     * UDF: User Defined Text Field 8 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline8Cost()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline8Cost);
    }

    /**
     * UDF: User Defined Text Field 9 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline9Cost()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline9Cost);
    }

    /**
     * UDF: User Defined Text Field 10 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline10Cost()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline10Cost);
    }

    /**
     * UDF: User Defined Text Field 1 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline1Start()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline1Start);
    }

    /**
     * UDF: User Defined Text Field 2 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline2Start()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline2Start);
    }

    /**
     * UDF: User Defined Text Field 3 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline3Start()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline3Start);
    }

    /**
     * UDF: User Defined Text Field 4 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline4Start()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline4Start);
    }

    /**
     * UDF: User Defined Text Field 5 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline5Start()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline5Start);
    }

    /**
     * UDF: User Defined Text Field 6 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline6Start()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline6Start);
    }

    /**
     * UDF: User Defined Text Field 7 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline7Start()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline7Start);
    }

    /**
     * UDF: User Defined Text Field 8 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline8Start()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline8Start);
    }

    /**
     * UDF: User Defined Text Field 9 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline9Start()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline9Start);
    }

    /**
     * UDF: User Defined Text Field 10 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline10Start()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline10Start);
    }

    /**
     * UDF: User Defined Text Field 1 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline1Finish()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline1Finish);
    }

    /**
     * UDF: User Defined Text Field 2 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline2Finish()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline2Finish);
    }

    /**
     * UDF: User Defined Text Field 3 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline3Finish()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline3Finish);
    }

    /**
     * UDF: User Defined Text Field 4 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline4Finish()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline4Finish);
    }

    /**
     * UDF: User Defined Text Field 5 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline5Finish()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline5Finish);
    }

    /**
     * UDF: User Defined Text Field 6 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline6Finish()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline6Finish);
    }

    /**
     * UDF: User Defined Text Field 7 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline7Finish()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline7Finish);
    }

    /**
     * UDF: User Defined Text Field 8 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline8Finish()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline8Finish);
    }

    /**
     * UDF: User Defined Text Field 9 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline9Finish()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline9Finish);
    }

    /**
     * UDF: User Defined Text Field 10 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline10Finish()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline10Finish);
    }

    /**
     * UDF: User Defined Text Field 1 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline1Work()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline1Work);
    }

    /**
     * UDF: User Defined Text Field 2 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline2Work()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline2Work);
    }

    /**
     * UDF: User Defined Text Field 3 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline3Work()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline3Work);
    }

    /**
     * UDF: User Defined Text Field 4 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline4Work()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline4Work);
    }

    /**
     * UDF: User Defined Text Field 5 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline5Work()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline5Work);
    }

    /**
     * UDF: User Defined Text Field 6 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline6Work()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline6Work);
    }

    /**
     * UDF: User Defined Text Field 7 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline7Work()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline7Work);
    }

    /**
     * UDF: User Defined Text Field 8 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline8Work()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline8Work);
    }

    /**
     * UDF: User Defined Text Field 9 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline9Work()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline9Work);
    }

    /**
     * UDF: User Defined Text Field 10 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline10Work()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline10Work);
    }

    /**
     * UDF: User Defined Text Field 1 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline1Duration()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline1Duration);
    }

    /**
     * UDF: User Defined Text Field 2 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline2Duration()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline2Duration);
    }

    /**
     * UDF: User Defined Text Field 3 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline3Duration()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline3Duration);
    }

    /**
     * UDF: User Defined Text Field 4 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline4Duration()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline4Duration);
    }

    /**
     * UDF: User Defined Text Field 5 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline5Duration()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline5Duration);
    }

    /**
     * UDF: User Defined Text Field 6 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline6Duration()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline6Duration);
    }

    /**
     * UDF: User Defined Text Field 7 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline7Duration()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline7Duration);
    }

    /**
     * UDF: User Defined Text Field 8 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline8Duration()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline8Duration);
    }

    /**
     * UDF: User Defined Text Field 9 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline9Duration()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline9Duration);
    }

    /**
     * UDF: User Defined Text Field 10 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline10Duration()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapWbsBaseline10Duration);
    }

    /**
     * UDF: User Defined Text Field 1 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText1()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText1);
    }

    /**
     * UDF: User Defined Text Field 2 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText2()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText2);
    }

    /**
     * UDF: User Defined Text Field 3 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText3()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText3);
    }

    /**
     * UDF: User Defined Text Field 4 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText4()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText4);
    }

    /**
     * UDF: User Defined Text Field 5 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText5()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText5);
    }

    /**
     * UDF: User Defined Text Field 6 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText6()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText6);
    }

    /**
     * UDF: User Defined Text Field 7 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText7()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText7);
    }

    /**
     * UDF: User Defined Text Field 8 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText8()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText8);
    }

    /**
     * UDF: User Defined Text Field 9 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText9()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText9);
    }

    /**
     * UDF: User Defined Text Field 10 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText10()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText10);
    }

    /**
     * UDF: User Defined Text Field 11 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText11()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText11);
    }

    /**
     * UDF: User Defined Text Field 12 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText12()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText12);
    }

    /**
     * UDF: User Defined Text Field 13 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText13()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText13);
    }

    /**
     * UDF: User Defined Text Field 14 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText14()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText14);
    }

    /**
     * UDF: User Defined Text Field 15 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText15()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText15);
    }

    /**
     * UDF: User Defined Text Field 16 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText16()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText16);
    }

    /**
     * UDF: User Defined Text Field 17 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText17()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText17);
    }

    /**
     * UDF: User Defined Text Field 18 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText18()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText18);
    }

    /**
     * UDF: User Defined Text Field 19 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText19()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText19);
    }

    /**
     * UDF: User Defined Text Field 20 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText20()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText20);
    }

    /**
     * UDF: User Defined Text Field 21 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText21()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText21);
    }

    /**
     * UDF: User Defined Text Field 22 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText22()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText22);
    }

    /**
     * UDF: User Defined Text Field 23 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText23()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText23);
    }

    /**
     * UDF: User Defined Text Field 24 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText24()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText24);
    }
   
    /**
     * UDF: User Defined Text Field 25 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText25()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText25);
    }

    /**
     * UDF: User Defined Text Field 26 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText26()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText26);
    }

    /**
     * UDF: User Defined Text Field 27 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText27()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText27);
    }

    /**
     * UDF: User Defined Text Field 28 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText28()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText28);
    }

    /**
     * UDF: User Defined Text Field 29 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText29()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText29);
    }

    /**
     * UDF: User Defined Text Field 30 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText30()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskText30);
    }

    /**
     * UDF: User Defined Number Field 1
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber1()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber1);
    }

    /**
     * UDF: User Defined Number Field 2
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber2()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber2);
    }

    /**
     * UDF: User Defined Number Field 3
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber3()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber3);
    }

    /**
     * UDF: User Defined Number Field 4
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber4()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber4);
    }

    /**
     * UDF: User Defined Number Field 5
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber5()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber5);
    }

    /**
     * UDF: User Defined Number Field 6
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber6()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber6);
    }

    /**
     * UDF: User Defined Number Field 7
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber7()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber7);
    }

    /**
     * UDF: User Defined Number Field 8
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber8()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber8);
    }

    /**
     * UDF: User Defined Number Field 9
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber9()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber9);
    }

    /**
     * UDF: User Defined Number Field 10
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber10()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber10);
    }

    /**
     * UDF: User Defined Number Field 11
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber11()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber11);
    }

    /**
     * UDF: User Defined Number Field 12
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber12()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber12);
    }

    /**
     * UDF: User Defined Number Field 13
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber13()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber13);
    }

    /**
     * UDF: User Defined Number Field 14
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber14()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber14);
    }

    /**
     * UDF: User Defined Number Field 15
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber15()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber15);
    }

    /**
     * UDF: User Defined Number Field 16
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber16()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber16);
    }

    /**
     * UDF: User Defined Number Field 17
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber17()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber17);
    }

    /**
     * UDF: User Defined Number Field 18
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber18()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber18);
    }

    /**
     * UDF: User Defined Number Field 19
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber19()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber19);
    }

    /**
     * UDF: User Defined Number Field 20
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber20()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskNumber20);
    }


    /**
     * UDF: User Defined Flag (Yes/No) Field 1
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag1()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag1);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 2
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag2()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag2);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 3
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag3()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag3);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 4
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag4()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag4);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 5
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag5()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag5);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 6
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag6()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag6);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 7
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag7()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag7);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 8
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag8()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag8);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 9
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag9()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag9);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 10
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag10()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag10);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 11
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag11()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag11);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 12
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag12()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag12);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 13
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag13()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag13);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 14
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag14()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag14);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 15
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag15()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag15);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 16
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag16()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag16);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 17
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag17()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag17);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 18
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag18()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag18);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 19
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag19()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag19);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 20
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag20()
            throws PhoenixException {
        return toUdfFieldName(MSPTemplateDef.FLD_UdfMapTaskFlag20);
    }

}
