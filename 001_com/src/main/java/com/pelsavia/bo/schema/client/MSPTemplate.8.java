package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.schema.def.MSPTemplateDef;

import java.io.Serializable;

public class MSPTemplate extends UdfBO implements Serializable {
public String getUdfMapTaskStart1()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskStart1);
}
public String getUdfMapTaskStart2()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskStart2);
}
public String getUdfMapTaskStart3()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskStart3);
}
public String getUdfMapTaskStart4()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskStart4);
}
public String getUdfMapTaskStart5()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskStart5);
}
public String getUdfMapTaskStart6()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskStart6);
}
public String getUdfMapTaskStart7()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskStart7);
}
public String getUdfMapTaskStart8()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskStart8);
}
public String getUdfMapTaskStart9()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskStart9);
}
public String getUdfMapTaskStart10()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskStart10);
}
public String getUdfMapTaskFinish1()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskFinish1);
}
public String getUdfMapTaskFinish2()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskFinish2);
}
public String getUdfMapTaskFinish3()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskFinish3);
}
public String getUdfMapTaskFinish4()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskFinish4);
}
public String getUdfMapTaskFinish5()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskFinish5);
}
public String getUdfMapTaskFinish6()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskFinish6);
}
public String getUdfMapTaskFinish7()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskFinish7);
}
public String getUdfMapTaskFinish8()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskFinish8);
}
public String getUdfMapTaskFinish9()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskFinish9);
}
public String getUdfMapTaskFinish10()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskFinish10);
}
public String getUdfMapTaskCost1()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskCost1);
}
public String getUdfMapTaskCost2()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskCost2);
}
public String getUdfMapTaskCost3()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskCost3);
}
public String getUdfMapTaskCost4()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskCost4);
}
public String getUdfMapTaskCost5()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskCost5);
}
public String getUdfMapTaskCost6()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskCost6);
}
public String getUdfMapTaskCost7()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskCost7);
}
public String getUdfMapTaskCost8()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskCost8);
}
public String getUdfMapTaskCost9()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskCost9);
}
public String getUdfMapTaskCost10()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskCost10);
}
public String getUdfMapTaskDate1()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDate1);
}
public String getUdfMapTaskDate2()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDate2);
}
public String getUdfMapTaskDate3()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDate3);
}
public String getUdfMapTaskDate4()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDate4);
}
public String getUdfMapTaskDate5()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDate5);
}
public String getUdfMapTaskDate6()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDate6);
}
public String getUdfMapTaskDate7()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDate7);
}
public String getUdfMapTaskDate8()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDate8);
}
public String getUdfMapTaskDate9()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDate9);
}
public String getUdfMapTaskDate10()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDate10);
}
public String getUdfMapTaskDuration1()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDuration1);
}
public String getUdfMapTaskDuration2()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDuration2);
}
public String getUdfMapTaskDuration3()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDuration3);
}
public String getUdfMapTaskDuration4()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDuration4);
}
public String getUdfMapTaskDuration5()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDuration5);
}
public String getUdfMapTaskDuration6()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDuration6);
}
public String getUdfMapTaskDuration7()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDuration7);
}
public String getUdfMapTaskDuration8()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDuration8);
}
public String getUdfMapTaskDuration9()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDuration9);
}
public String getUdfMapTaskDuration10()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskDuration10);
}
public String getUdfMapTaskBaseline1Cost()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline1Cost);
}
public String getUdfMapTaskBaseline2Cost()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline2Cost);
}
public String getUdfMapTaskBaseline3Cost()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline3Cost);
}
public String getUdfMapTaskBaseline4Cost()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline4Cost);
}
public String getUdfMapTaskBaseline5Cost()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline5Cost);
}
public String getUdfMapTaskBaseline6Cost()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline6Cost);
}
public String getUdfMapTaskBaseline7Cost()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline7Cost);
}
public String getUdfMapTaskBaseline8Cost()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline8Cost);
}
public String getUdfMapTaskBaseline9Cost()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline9Cost);
}
public String getUdfMapTaskBaseline10Cost()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline10Cost);
}
public String getUdfMapTaskBaseline1Start()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline1Start);
}
public String getUdfMapTaskBaseline2Start()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline2Start);
}
public String getUdfMapTaskBaseline3Start()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline3Start);
}
public String getUdfMapTaskBaseline4Start()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline4Start);
}
public String getUdfMapTaskBaseline5Start()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline5Start);
}
public String getUdfMapTaskBaseline6Start()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline6Start);
}
public String getUdfMapTaskBaseline7Start()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline7Start);
}
public String getUdfMapTaskBaseline8Start()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline8Start);
}
public String getUdfMapTaskBaseline9Start()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline9Start);
}
public String getUdfMapTaskBaseline10Start()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline10Start);
}
public String getUdfMapTaskBaseline1Finish()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline1Finish);
}
public String getUdfMapTaskBaseline2Finish()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline2Finish);
}
public String getUdfMapTaskBaseline3Finish()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline3Finish);
}
public String getUdfMapTaskBaseline4Finish()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline4Finish);
}
public String getUdfMapTaskBaseline5Finish()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline5Finish);
}
public String getUdfMapTaskBaseline6Finish()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline6Finish);
}
public String getUdfMapTaskBaseline7Finish()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline7Finish);
}
public String getUdfMapTaskBaseline8Finish()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline8Finish);
}
public String getUdfMapTaskBaseline9Finish()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline9Finish);
}
public String getUdfMapTaskBaseline10Finish()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline10Finish);
}
public String getUdfMapTaskBaseline1Work()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline1Work);
}
public String getUdfMapTaskBaseline2Work()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline2Work);
}
public String getUdfMapTaskBaseline3Work()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline3Work);
}
public String getUdfMapTaskBaseline4Work()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline4Work);
}
public String getUdfMapTaskBaseline5Work()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline5Work);
}
public String getUdfMapTaskBaseline6Work()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline6Work);
}
public String getUdfMapTaskBaseline7Work()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline7Work);
}
public String getUdfMapTaskBaseline8Work()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline8Work);
}
public String getUdfMapTaskBaseline9Work()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline9Work);
}
public String getUdfMapTaskBaseline10Work()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline10Work);
}
public String getUdfMapTaskBaseline1Duration()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline1Duration);
}
public String getUdfMapTaskBaseline2Duration()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline2Duration);
}
public String getUdfMapTaskBaseline3Duration()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline3Duration);
}
public String getUdfMapTaskBaseline4Duration()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline4Duration);
}
public String getUdfMapTaskBaseline5Duration()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline5Duration);
}
public String getUdfMapTaskBaseline6Duration()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline6Duration);
}
public String getUdfMapTaskBaseline7Duration()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline7Duration);
}
public String getUdfMapTaskBaseline8Duration()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline8Duration);
}
public String getUdfMapTaskBaseline9Duration()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline9Duration);
}
public String getUdfMapTaskBaseline10Duration()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapTaskBaseline10Duration);
}
public String getUdfMapAssignmentText1()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText1);
}
public String getUdfMapAssignmentText2()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText2);
}
public String getUdfMapAssignmentText3()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText3);
}
public String getUdfMapAssignmentText4()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText4);
}
public String getUdfMapAssignmentText5()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText5);
}
public String getUdfMapAssignmentText6()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText6);
}
public String getUdfMapAssignmentText7()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText7);
}
public String getUdfMapAssignmentText8()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText8);
}
public String getUdfMapAssignmentText9()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText9);
}
public String getUdfMapAssignmentText10()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText10);
}
public String getUdfMapAssignmentText11()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText11);
}
public String getUdfMapAssignmentText12()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText12);
}
public String getUdfMapAssignmentText13()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText13);
}
public String getUdfMapAssignmentText14()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText14);
}
public String getUdfMapAssignmentText15()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText15);
}
public String getUdfMapAssignmentText16()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText16);
}
public String getUdfMapAssignmentText17()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText17);
}
public String getUdfMapAssignmentText18()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText18);
}
public String getUdfMapAssignmentText19()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText19);
}
public String getUdfMapAssignmentText20()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText20);
}
public String getUdfMapAssignmentText21()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText21);
}
public String getUdfMapAssignmentText22()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText22);
}
public String getUdfMapAssignmentText23()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText23);
}
public String getUdfMapAssignmentText24()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText24);
}
public String getUdfMapAssignmentText25()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText25);
}
public String getUdfMapAssignmentText26()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText26);
}
public String getUdfMapAssignmentText27()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText27);
}
public String getUdfMapAssignmentText28()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText28);
}
public String getUdfMapAssignmentText29()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText29);
}
public String getUdfMapAssignmentText30()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentText30);
}
public String getUdfMapAssignmentNumber1()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber1);
}
public String getUdfMapAssignmentNumber2()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber2);
}
public String getUdfMapAssignmentNumber3()  throws PhoenixException
{
    return getUdfValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber3);
}

}
