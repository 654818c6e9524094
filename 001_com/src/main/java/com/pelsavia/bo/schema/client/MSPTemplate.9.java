package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.schema.def.MSPTemplateDef;

import java.io.Serializable;

public class MSPTemplate extends UdfBO
    implements Serializable
{
    /**
     * Gets the udf_map_assignment_number4.
     * @return udf_map_assignment_number4
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber4()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber4);
    }

    /**
     * Gets the udf_map_assignment_number5.
     * @return udf_map_assignment_number5
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber5()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber5);
    }

    /**
     * Gets the udf_map_assignment_number6.
     * @return udf_map_assignment_number6
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber6()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber6);
    }

    /**
     * Gets the udf_map_assignment_number7.
     * @return udf_map_assignment_number7
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber7()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber7);
    }

    /**
     * Gets the udf_map_assignment_number8.
     * @return udf_map_assignment_number8
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber8()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber8);
    }

    /**
     * Gets the udf_map_assignment_number9.
     * @return udf_map_assignment_number9
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber9()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber9);
    }

    /**
     * Gets the udf_map_assignment_number10.
     * @return udf_map_assignment_number10
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber10()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber10);
    }

    /**
     * Gets the udf_map_assignment_number11.
     * @return udf_map_assignment_number11
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber11()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber11);
    }

    /**
     * Gets the udf_map_assignment_number12.
     * @return udf_map_assignment_number12
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber12()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber12);
    }

    /**
     * Gets the udf_map_assignment_number13.
     * @return udf_map_assignment_number13
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber13()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber13);
    }

    /**
     * Gets the udf_map_assignment_number14.
     * @return udf_map_assignment_number14
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber14()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber14);
    }

    /**
     * Gets the udf_map_assignment_number15.
     * @return udf_map_assignment_number15
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber15()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber15);
    }

    /**
     * Gets the udf_map_assignment_number16.
     * @return udf_map_assignment_number16
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber16()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber16);
    }

    /**
     * Gets the udf_map_assignment_number17.
     * @return udf_map_assignment_number17
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber17()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber17);
    }

    /**
     * Gets the udf_map_assignment_number18.
     * @return udf_map_assignment_number18
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber18()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber18);
    }

    /**
     * Gets the udf_map_assignment_number19.
     * @return udf_map_assignment_number19
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber19()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber19);
    }

    /**
     * Gets the udf_map_assignment_number20.
     * @return udf_map_assignment_number20
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber20()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentNumber20);
    }

    /**
     * Gets the udf_map_assignment_flag1.
     * @return udf_map_assignment_flag1
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag1()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag1);
    }

    /**
     * Gets the udf_map_assignment_flag2.
     * @return udf_map_assignment_flag2
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag2()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag2);
    }

    /**
     * Gets the udf_map_assignment_flag3.
     * @return udf_map_assignment_flag3
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag3()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag3);
    }

    /**
     * Gets the udf_map_assignment_flag4.
     * @return udf_map_assignment_flag4
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag4()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag4);
    }

    /**
     * Gets the udf_map_assignment_flag5.
     * @return udf_map_assignment_flag5
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag5()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag5);
    }

    /**
     * Gets the udf_map_assignment_flag6.
     * @return udf_map_assignment_flag6
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag6()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag6);
    }

    /**
     * Gets the udf_map_assignment_flag7.
     * @return udf_map_assignment_flag7
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag7()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag7);
    }

    /**
     * Gets the udf_map_assignment_flag8.
     * @return udf_map_assignment_flag8
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag8()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag8);
    }

    /**
     * Gets the udf_map_assignment_flag9.
     * @return udf_map_assignment_flag9
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag9()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag9);
    }

    /**
     * Gets the udf_map_assignment_flag10.
     * @return udf_map_assignment_flag10
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag10()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag10);
    }

    /**
     * Gets the udf_map_assignment_flag11.
     * @return udf_map_assignment_flag11
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag11()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag11);
    }

    /**
     * Gets the udf_map_assignment_flag12.
     * @return udf_map_assignment_flag12
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag12()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag12);
    }

    /**
     * Gets the udf_map_assignment_flag13.
     * @return udf_map_assignment_flag13
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag13()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag13);
    }

    /**
     * Gets the udf_map_assignment_flag14.
     * @return udf_map_assignment_flag14
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag14()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag14);
    }

    /**
     * Gets the udf_map_assignment_flag15.
     * @return udf_map_assignment_flag15
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag15()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag15);
    }

    /**
     * Gets the udf_map_assignment_flag16.
     * @return udf_map_assignment_flag16
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag16()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag16);
    }

    /**
     * Gets the udf_map_assignment_flag17.
     * @return udf_map_assignment_flag17
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag17()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag17);
    }

    /**
     * Gets the udf_map_assignment_flag18.
     * @return udf_map_assignment_flag18
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag18()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag18);
    }

    /**
     * Gets the udf_map_assignment_flag19.
     * @return udf_map_assignment_flag19
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag19()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag19);
    }

    /**
     * Gets the udf_map_assignment_flag20.
     * @return udf_map_assignment_flag20
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag20()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFlag20);
    }

    /**
     * Gets the udf_map_assignment_start1.
     * @return udf_map_assignment_start1
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart1()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentStart1);
    }

    /**
     * Gets the udf_map_assignment_start2.
     * @return udf_map_assignment_start2
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart2()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentStart2);
    }

    /**
     * Gets the udf_map_assignment_start3.
     * @return udf_map_assignment_start3
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart3()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentStart3);
    }

    /**
     * Gets the udf_map_assignment_start4.
     * @return udf_map_assignment_start4
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart4()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentStart4);
    }

    /**
     * Gets the udf_map_assignment_start5.
     * @return udf_map_assignment_start5
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart5()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentStart5);
    }

    /**
     * Gets the udf_map_assignment_start6.
     * @return udf_map_assignment_start6
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart6()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentStart6);
    }

    /**
     * Gets the udf_map_assignment_start7.
     * @return udf_map_assignment_start7
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart7()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentStart7);
    }

    /**
     * Gets the udf_map_assignment_start8.
     * @return udf_map_assignment_start8
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart8()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentStart8);
    }

    /**
     * Gets the udf_map_assignment_start9.
     * @return udf_map_assignment_start9
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart9()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentStart9);
    }

    /**
     * Gets the udf_map_assignment_start10.
     * @return udf_map_assignment_start10
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart10()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentStart10);
    }

    /**
     * Gets the udf_map_assignment_finish1.
     * @return udf_map_assignment_finish1
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish1()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFinish1);
    }

    /**
     * Gets the udf_map_assignment_finish2.
     * @return udf_map_assignment_finish2
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish2()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFinish2);
    }

    /**
     * Gets the udf_map_assignment_finish3.
     * @return udf_map_assignment_finish3
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish3()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFinish3);
    }

    /**
     * Gets the udf_map_assignment_finish4.
     * @return udf_map_assignment_finish4
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish4()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFinish4);
    }

    /**
     * Gets the udf_map_assignment_finish5.
     * @return udf_map_assignment_finish5
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish5()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFinish5);
    }

    /**
     * Gets the udf_map_assignment_finish6.
     * @return udf_map_assignment_finish6
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish6()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFinish6);
    }

    /**
     * Gets the udf_map_assignment_finish7.
     * @return udf_map_assignment_finish7
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish7()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFinish7);
    }

    /**
     * Gets the udf_map_assignment_finish8.
     * @return udf_map_assignment_finish8
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish8()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFinish8);
    }

    /**
     * Gets the udf_map_assignment_finish9.
     * @return udf_map_assignment_finish9
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish9()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFinish9);
    }

    /**
     * Gets the udf_map_assignment_finish10.
     * @return udf_map_assignment_finish10
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish10()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentFinish10);
    }

    /**
     * Gets the udf_map_assignment_cost1.
     * @return udf_map_assignment_cost1
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost1()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentCost1);
    }

    /**
     * Gets the udf_map_assignment_cost2.
     * @return udf_map_assignment_cost2
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost2()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentCost2);
    }

    /**
     * Gets the udf_map_assignment_cost3.
     * @return udf_map_assignment_cost3
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost3()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentCost3);
    }

    /**
     * Gets the udf_map_assignment_cost4.
     * @return udf_map_assignment_cost4
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost4()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentCost4);
    }

    /**
     * Gets the udf_map_assignment_cost5.
     * @return udf_map_assignment_cost5
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost5()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentCost5);
    }

    /**
     * Gets the udf_map_assignment_cost6.
     * @return udf_map_assignment_cost6
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost6()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentCost6);
    }

    /**
     * Gets the udf_map_assignment_cost7.
     * @return udf_map_assignment_cost7
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost7()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentCost7);
    }

    /**
     * Gets the udf_map_assignment_cost8.
     * @return udf_map_assignment_cost8
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost8()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentCost8);
    }

    /**
     * Gets the udf_map_assignment_cost9.
     * @return udf_map_assignment_cost9
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost9()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentCost9);
    }

    /**
     * Gets the udf_map_assignment_cost10.
     * @return udf_map_assignment_cost10
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost10()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentCost10);
    }

    /**
     * Gets the udf_map_assignment_date1.
     * @return udf_map_assignment_date1
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate1()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDate1);
    }

    /**
     * Gets the udf_map_assignment_date2.
     * @return udf_map_assignment_date2
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate2()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDate2);
    }

    /**
     * Gets the udf_map_assignment_date3.
     * @return udf_map_assignment_date3
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate3()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDate3);
    }

    /**
     * Gets the udf_map_assignment_date4.
     * @return udf_map_assignment_date4
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate4()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDate4);
    }

    /**
     * Gets the udf_map_assignment_date5.
     * @return udf_map_assignment_date5
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate5()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDate5);
    }

    /**
     * Gets the udf_map_assignment_date6.
     * @return udf_map_assignment_date6
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate6()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDate6);
    }

    /**
     * Gets the udf_map_assignment_date7.
     * @return udf_map_assignment_date7
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate7()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDate7);
    }

    /**
     * Gets the udf_map_assignment_date8.
     * @return udf_map_assignment_date8
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate8()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDate8);
    }

    /**
     * Gets the udf_map_assignment_date9.
     * @return udf_map_assignment_date9
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate9()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDate9);
    }

    /**
     * Gets the udf_map_assignment_date10.
     * @return udf_map_assignment_date10
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate10()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDate10);
    }

    /**
     * Gets the udf_map_assignment_duration1.
     * @return udf_map_assignment_duration1
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration1()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDuration1);
    }

    /**
     * Gets the udf_map_assignment_duration2.
     * @return udf_map_assignment_duration2
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration2()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDuration2);
    }

    /**
     * Gets the udf_map_assignment_duration3.
     * @return udf_map_assignment_duration3
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration3()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDuration3);
    }

    /**
     * Gets the udf_map_assignment_duration4.
     * @return udf_map_assignment_duration4
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration4()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDuration4);
    }

    /**
     * Gets the udf_map_assignment_duration5.
     * @return udf_map_assignment_duration5
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration5()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDuration5);
    }

    /**
     * Gets the udf_map_assignment_duration6.
     * @return udf_map_assignment_duration6
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration6()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDuration6);
    }

    /**
     * Gets the udf_map_assignment_duration7.
     * @return udf_map_assignment_duration7
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration7()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDuration7);
    }

    /**
     * Gets the udf_map_assignment_duration8.
     * @return udf_map_assignment_duration8
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration8()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDuration8);
    }

    /**
     * Gets the udf_map_assignment_duration9.
     * @return udf_map_assignment_duration9
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration9()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDuration9);
    }

    /**
     * Gets the udf_map_assignment_duration10.
     * @return udf_map_assignment_duration10
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration10()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentDuration10);
    }

    /**
     * Gets the udf_map_assignment_baseline1_cost.
     * @return udf_map_assignment_baseline1_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline1Cost()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline1Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline2_cost.
     * @return udf_map_assignment_baseline2_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline2Cost()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline2Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline3_cost.
     * @return udf_map_assignment_baseline3_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline3Cost()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline3Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline4_cost.
     * @return udf_map_assignment_baseline4_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline4Cost()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline4Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline5_cost.
     * @return udf_map_assignment_baseline5_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline5Cost()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline5Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline6_cost.
     * @return udf_map_assignment_baseline6_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline6Cost()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline6Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline7_cost.
     * @return udf_map_assignment_baseline7_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline7Cost()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline7Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline8_cost.
     * @return udf_map_assignment_baseline8_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline8Cost()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline8Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline9_cost.
     * @return udf_map_assignment_baseline9_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline9Cost()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline9Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline10_cost.
     * @return udf_map_assignment_baseline10_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline10Cost()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline10Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline1_start.
     * @return udf_map_assignment_baseline1_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline1Start()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline1Start);
    }

    /**
     * Gets the udf_map_assignment_baseline2_start.
     * @return udf_map_assignment_baseline2_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline2Start()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline2Start);
    }

    /**
     * Gets the udf_map_assignment_baseline3_start.
     * @return udf_map_assignment_baseline3_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline3Start()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline3Start);
    }

    /**
     * Gets the udf_map_assignment_baseline4_start.
     * @return udf_map_assignment_baseline4_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline4Start()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline4Start);
    }

    /**
     * Gets the udf_map_assignment_baseline5_start.
     * @return udf_map_assignment_baseline5_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline5Start()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline5Start);
    }

    /**
     * Gets the udf_map_assignment_baseline6_start.
     * @return udf_map_assignment_baseline6_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline6Start()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline6Start);
    }

    /**
     * Gets the udf_map_assignment_baseline7_start.
     * @return udf_map_assignment_baseline7_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline7Start()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline7Start);
    }

    /**
     * Gets the udf_map_assignment_baseline8_start.
     * @return udf_map_assignment_baseline8_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline8Start()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline8Start);
    }

    /**
     * Gets the udf_map_assignment_baseline9_start.
     * @return udf_map_assignment_baseline9_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline9Start()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline9Start);
    }

    /**
     * Gets the udf_map_assignment_baseline10_start.
     * @return udf_map_assignment_baseline10_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline10Start()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline10Start);
    }

    /**
     * Gets the udf_map_assignment_baseline1_finish.
     * @return udf_map_assignment_baseline1_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline1Finish()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline1Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline2_finish.
     * @return udf_map_assignment_baseline2_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline2Finish()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline2Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline3_finish.
     * @return udf_map_assignment_baseline3_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline3Finish()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline3Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline4_finish.
     * @return udf_map_assignment_baseline4_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline4Finish()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline4Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline5_finish.
     * @return udf_map_assignment_baseline5_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline5Finish()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline5Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline6_finish.
     * @return udf_map_assignment_baseline6_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline6Finish()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline6Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline7_finish.
     * @return udf_map_assignment_baseline7_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline7Finish()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline7Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline8_finish.
     * @return udf_map_assignment_baseline8_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline8Finish()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline8Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline9_finish.
     * @return udf_map_assignment_baseline9_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline9Finish()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline9Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline10_finish.
     * @return udf_map_assignment_baseline10_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline10Finish()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline10Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline1_work.
     * @return udf_map_assignment_baseline1_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline1Work()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline1Work);
    }

    /**
     * Gets the udf_map_assignment_baseline2_work.
     * @return udf_map_assignment_baseline2_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline2Work()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline2Work);
    }

    /**
     * Gets the udf_map_assignment_baseline3_work.
     * @return udf_map_assignment_baseline3_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline3Work()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline3Work);
    }

    /**
     * Gets the udf_map_assignment_baseline4_work.
     * @return udf_map_assignment_baseline4_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline4Work()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline4Work);
    }

    /**
     * Gets the udf_map_assignment_baseline5_work.
     * @return udf_map_assignment_baseline5_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline5Work()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline5Work);
    }

    /**
     * Gets the udf_map_assignment_baseline6_work.
     * @return udf_map_assignment_baseline6_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline6Work()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline6Work);
    }

    /**
     * Gets the udf_map_assignment_baseline7_work.
     * @return udf_map_assignment_baseline7_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline7Work()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline7Work);
    }

    /**
     * Gets the udf_map_assignment_baseline8_work.
     * @return udf_map_assignment_baseline8_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline8Work()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline8Work);
    }

    /**
     * Gets the udf_map_assignment_baseline9_work.
     * @return udf_map_assignment_baseline9_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline9Work()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline9Work);
    }

    /**
     * Gets the udf_map_assignment_baseline10_work.
     * @return udf_map_assignment_baseline10_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline10Work()
        throws PhoenixException
    {
        return getFieldString(MSPTemplateDef.FLD_UdfMapAssignmentBaseline10Work);
    }

}
