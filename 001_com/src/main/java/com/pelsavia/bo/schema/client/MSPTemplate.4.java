package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.UdfBO;

import java.io.Serializable;

public class MSPTemplate extends UdfBO implements Serializable
{
	
	public void setUdfMapTaskStart5(
		final String udfMapTaskStart5)
		throws PhoenixException
	{
		setUdfValue(423, udfMapTaskStart5);
	}
	
	public void setUdfMapTaskStart6(
		final String udfMapTaskStart6)
		throws PhoenixException
	{
		setUdfValue(424, udfMapTaskStart6);
	}
	
	public void setUdfMapTaskStart7(
		final String udfMapTaskStart7)
		throws PhoenixException
	{
		setUdfValue(425, udfMapTaskStart7);
	}
	
	public void setUdfMapTaskStart8(
		final String udfMapTaskStart8)
		throws PhoenixException
	{
		setUdfValue(426, udfMapTaskStart8);
	}
	
	public void setUdfMapTaskStart9(
		final String udfMapTaskStart9)
		throws PhoenixException
	{
		setUdfValue(427, udfMapTaskStart9);
	}
	
	public void setUdfMapTaskStart10(
		final String udfMapTaskStart10)
		throws PhoenixException
	{
		setUdfValue(428, udfMapTaskStart10);
	}
	
	public void setUdfMapTaskFinish1(
		final String udfMapTaskFinish1)
		throws PhoenixException
	{
		setUdfValue(429, udfMapTaskFinish1);
	}
	
	public void setUdfMapTaskFinish2(
		final String udfMapTaskFinish2)
		throws PhoenixException
	{
		setUdfValue(430, udfMapTaskFinish2);
	}
	
	public void setUdfMapTaskFinish3(
		final String udfMapTaskFinish3)
		throws PhoenixException
	{
		setUdfValue(431, udfMapTaskFinish3);
	}
	
	public void setUdfMapTaskFinish4(
		final String udfMapTaskFinish4)
		throws PhoenixException
	{
		setUdfValue(432, udfMapTaskFinish4);
	}
	
	public void setUdfMapTaskFinish5(
		final String udfMapTaskFinish5)
		throws PhoenixException
	{
		setUdfValue(433, udfMapTaskFinish5);
	}
	
	public void setUdfMapTaskFinish6(
		final String udfMapTaskFinish6)
		throws PhoenixException
	{
		setUdfValue(434, udfMapTaskFinish6);
	}
	
	public void setUdfMapTaskFinish7(
		final String udfMapTaskFinish7)
		throws PhoenixException
	{
		setUdfValue(435, udfMapTaskFinish7);
	}
	
	public void setUdfMapTaskFinish8(
		final String udfMapTaskFinish8)
		throws PhoenixException
	{
		setUdfValue(436, udfMapTaskFinish8);
	}
	
	public void setUdfMapTaskFinish9(
		final String udfMapTaskFinish9)
		throws PhoenixException
	{
		setUdfValue(437, udfMapTaskFinish9);
	}
	
	public void setUdfMapTaskFinish10(
		final String udfMapTaskFinish10)
		throws PhoenixException
	{
		setUdfValue(438, udfMapTaskFinish10);
	}
	
	public void setUdfMapTaskCost1(
		final String udfMapTaskCost1)
		throws PhoenixException
	{
		setUdfValue(439, udfMapTaskCost1);
	}
	
	public void setUdfMapTaskCost2(
		final String udfMapTaskCost2)
		throws PhoenixException
	{
		setUdfValue(440, udfMapTaskCost2);
	}
	
	public void setUdfMapTaskCost3(
		final String udfMapTaskCost3)
		throws PhoenixException
	{
		setUdfValue(441, udfMapTaskCost3);
	}
	
	public void setUdfMapTaskCost4(
		final String udfMapTaskCost4)
		throws PhoenixException
	{
		setUdfValue(442, udfMapTaskCost4);
	}
	
	public void setUdfMapTaskCost5(
		final String udfMapTaskCost5)
		throws PhoenixException
	{
		setUdfValue(443, udfMapTaskCost5);
	}
	
	public void setUdfMapTaskCost6(
		final String udfMapTaskCost6)
		throws PhoenixException
	{
		setUdfValue(444, udfMapTaskCost6);
	}
	
	public void setUdfMapTaskCost7(
		final String udfMapTaskCost7)
		throws PhoenixException
	{
		setUdfValue(445, udfMapTaskCost7);
	}
	
	public void setUdfMapTaskCost8(
		final String udfMapTaskCost8)
		throws PhoenixException
	{
		setUdfValue(446, udfMapTaskCost8);
	}
	
	public void setUdfMapTaskCost9(
		final String udfMapTaskCost9)
		throws PhoenixException
	{
		setUdfValue(447, udfMapTaskCost9);
	}
	
	public void setUdfMapTaskCost10(
		final String udfMapTaskCost10)
		throws PhoenixException
	{
		setUdfValue(448, udfMapTaskCost10);
	}
	
	public void setUdfMapTaskDate1(
		final String udfMapTaskDate1)
		throws PhoenixException
	{
		setUdfValue(449, udfMapTaskDate1);
	}
	
	public void setUdfMapTaskDate2(
		final String udfMapTaskDate2)
		throws PhoenixException
	{
		setUdfValue(450, udfMapTaskDate2);
	}
	
	public void setUdfMapTaskDate3(
		final String udfMapTaskDate3)
		throws PhoenixException
	{
		setUdfValue(451, udfMapTaskDate3);
	}
	
	public void setUdfMapTaskDate4(
		final String udfMapTaskDate4)
		throws PhoenixException
	{
		setUdfValue(452, udfMapTaskDate4);
	}
	
	public void setUdfMapTaskDate5(
		final String udfMapTaskDate5)
		throws PhoenixException
	{
		setUdfValue(453, udfMapTaskDate5);
	}
	
	public void setUdfMapTaskDate6(
		final String udfMapTaskDate6)
		throws PhoenixException
	{
		setUdfValue(454, udfMapTaskDate6);
	}
	
	public void setUdfMapTaskDate7(
		final String udfMapTaskDate7)
		throws PhoenixException
	{
		setUdfValue(455, udfMapTaskDate7);
	}
	
	public void setUdfMapTaskDate8(
		final String udfMapTaskDate8)
		throws PhoenixException
	{
		setUdfValue(456, udfMapTaskDate8);
	}
	
	public void setUdfMapTaskDate9(
		final String udfMapTaskDate9)
		throws PhoenixException
	{
		setUdfValue(457, udfMapTaskDate9);
	}
	
	public void setUdfMapTaskDate10(
		final String udfMapTaskDate10)
		throws PhoenixException
	{
		setUdfValue(458, udfMapTaskDate10);
	}
	
	public void setUdfMapTaskDuration1(
		final String udfMapTaskDuration1)
		throws PhoenixException
	{
		setUdfValue(459, udfMapTaskDuration1);
	}
	
	public void setUdfMapTaskDuration2(
		final String udfMapTaskDuration2)
		throws PhoenixException
	{
		setUdfValue(460, udfMapTaskDuration2);
	}
	
	public void setUdfMapTaskDuration3(
		final String udfMapTaskDuration3)
		throws PhoenixException
	{
		setUdfValue(461, udfMapTaskDuration3);
	}
	
	public void setUdfMapTaskDuration4(
		final String udfMapTaskDuration4)
		throws PhoenixException
	{
		setUdfValue(462, udfMapTaskDuration4);
	}
	
	public void setUdfMapTaskDuration5(
		final String udfMapTaskDuration5)
		throws PhoenixException
	{
		setUdfValue(463, udfMapTaskDuration5);
	}
	
	public void setUdfMapTaskDuration6(
		final String udfMapTaskDuration6)
		throws PhoenixException
	{
		setUdfValue(464, udfMapTaskDuration6);
	}
	
	public void setUdfMapTaskDuration7(
		final String udfMapTaskDuration7)
		throws PhoenixException
	{
		setUdfValue(465, udfMapTaskDuration7);
	}
	
	public void setUdfMapTaskDuration8(
		final String udfMapTaskDuration8)
		throws PhoenixException
	{
		setUdfValue(466, udfMapTaskDuration8);
	}
	
	public void setUdfMapTaskDuration9(
		final String udfMapTaskDuration9)
		throws PhoenixException
	{
		setUdfValue(467, udfMapTaskDuration9);
	}
	
	public void setUdfMapTaskDuration10(
		final String udfMapTaskDuration10)
		throws PhoenixException
	{
		setUdfValue(468, udfMapTaskDuration10);
	}
	
	public void setUdfMapTaskBaseline1Cost(
		final String udfMapTaskBaseline1Cost)
		throws PhoenixException
	{
		setUdfValue(469, udfMapTaskBaseline1Cost);
	}
	
	public void setUdfMapTaskBaseline2Cost(
		final String udfMapTaskBaseline2Cost)
		throws PhoenixException
	{
		setUdfValue(470, udfMapTaskBaseline2Cost);
	}
	
	public void setUdfMapTaskBaseline3Cost(
		final String udfMapTaskBaseline3Cost)
		throws PhoenixException
	{
		setUdfValue(471, udfMapTaskBaseline3Cost);
	}
	
	public void setUdfMapTaskBaseline4Cost(
		final String udfMapTaskBaseline4Cost)
		throws PhoenixException
	{
		setUdfValue(472, udfMapTaskBaseline4Cost);
	}
	
	public void setUdfMapTaskBaseline5Cost(
		final String udfMapTaskBaseline5Cost)
		throws PhoenixException
	{
		setUdfValue(473, udfMapTaskBaseline5Cost);
	}
	
	public void setUdfMapTaskBaseline6Cost(
		final String udfMapTaskBaseline6Cost)
		throws PhoenixException
	{
		setUdfValue(474, udfMapTaskBaseline6Cost);
	}
	
	public void setUdfMapTaskBaseline7Cost(
		final String udfMapTaskBaseline7Cost)
		throws PhoenixException
	{
		setUdfValue(475, udfMapTaskBaseline7Cost);
	}
	
	public void setUdfMapTaskBaseline8Cost(
		final String udfMapTaskBaseline8Cost)
		throws PhoenixException
	{
		setUdfValue(476, udfMapTaskBaseline8Cost);
	}
	
	public void setUdfMapTaskBaseline9Cost(
		final String udfMapTaskBaseline9Cost)
		throws PhoenixException
	{
		setUdfValue(477, udfMapTaskBaseline9Cost);
	}
	
	public void setUdfMapTaskBaseline10Cost(
		final String udfMapTaskBaseline10Cost)
		throws PhoenixException
	{
		setUdfValue(478, udfMapTaskBaseline10Cost);
	}
	
	public void setUdfMapTaskBaseline1Start(
		final String udfMapTaskBaseline1Start)
		throws PhoenixException
	{
		setUdfValue(479, udfMapTaskBaseline1Start);
	}
	
	public void setUdfMapTaskBaseline2Start(
		final String udfMapTaskBaseline2Start)
		throws PhoenixException
	{
		setUdfValue(480, udfMapTaskBaseline2Start);
	}
	
	public void setUdfMapTaskBaseline3Start(
		final String udfMapTaskBaseline3Start)
		throws PhoenixException
	{
		setUdfValue(481, udfMapTaskBaseline3Start);
	}
	
	public void setUdfMapTaskBaseline4Start(
		final String udfMapTaskBaseline4Start)
		throws PhoenixException
	{
		setUdfValue(482, udfMapTaskBaseline4Start);
	}
	
	public void setUdfMapTaskBaseline5Start(
		final String udfMapTaskBaseline5Start)
		throws PhoenixException
	{
		setUdfValue(483, udfMapTaskBaseline5Start);
	}
	
	public void setUdfMapTaskBaseline6Start(
		final String udfMapTaskBaseline6Start)
		throws PhoenixException
	{
		setUdfValue(484, udfMapTaskBaseline6Start);
	}
	
	public void setUdfMapTaskBaseline7Start(
		final String udfMapTaskBaseline7Start)
		throws PhoenixException
	{
		setUdfValue(485, udfMapTaskBaseline7Start);
	}
	
	public void setUdfMapTaskBaseline8Start(
		final String udfMapTaskBaseline8Start)
		throws PhoenixException
	{
		setUdfValue(486, udfMapTaskBaseline8Start);
	}
	
	public void setUdfMapTaskBaseline9Start(
		final String udfMapTaskBaseline9Start)
		throws PhoenixException
	{
		setUdfValue(487, udfMapTaskBaseline9Start);
	}
	
	public void setUdfMapTaskBaseline10Start(
		final String udfMapTaskBaseline10Start)
		throws PhoenixException
	{
		setUdfValue(488, udfMapTaskBaseline10Start);
	}
	
	public void setUdfMapTaskBaseline1Finish(
		final String udfMapTaskBaseline1Finish)
		throws PhoenixException
	{
		setUdfValue(489, udfMapTaskBaseline1Finish);
	}
	
	public void setUdfMapTaskBaseline2Finish(
		final String udfMapTaskBaseline2Finish)
		throws PhoenixException
	{
		setUdfValue(490, udfMapTaskBaseline2Finish);
	}
	
	public void setUdfMapTaskBaseline3Finish(
		final String udfMapTaskBaseline3Finish)
		throws PhoenixException
	{
		setUdfValue(491, udfMapTaskBaseline3Finish);
	}
	
	public void setUdfMapTaskBaseline4Finish(
		final String udfMapTaskBaseline4Finish)
		throws PhoenixException
	{
		setUdfValue(492, udfMapTaskBaseline4Finish);
	}
	
	public void setUdfMapTaskBaseline5Finish(
		final String udfMapTaskBaseline5Finish)
		throws PhoenixException
	{
		setUdfValue(493, udfMapTaskBaseline5Finish);
	}
	
	public void setUdfMapTaskBaseline6Finish(
		final String udfMapTaskBaseline6Finish)
		throws PhoenixException
	{
		setUdfValue(494, udfMapTaskBaseline6Finish);
	}
	
	public void setUdfMapTaskBaseline7Finish(
		final String udfMapTaskBaseline7Finish)
		throws PhoenixException
	{
		setUdfValue(495, udfMapTaskBaseline7Finish);
	}
	
	public void setUdfMapTaskBaseline8Finish(
		final String udfMapTaskBaseline8Finish)
		throws PhoenixException
	{
		setUdfValue(496, udfMapTaskBaseline8Finish);
	}
	
	public void setUdfMapTaskBaseline9Finish(
		final String udfMapTaskBaseline9Finish)
		throws PhoenixException
	{
		setUdfValue(497, udfMapTaskBaseline9Finish);
	}
	
	public void setUdfMapTaskBaseline10Finish(
		final String udfMapTaskBaseline10Finish)
		throws PhoenixException
	{
		setUdfValue(498, udfMapTaskBaseline10Finish);
	}
	
	public void setUdfMapTaskBaseline1Work(
		final String udfMapTaskBaseline1Work)
		throws PhoenixException
	{
		setUdfValue(499, udfMapTaskBaseline1Work);
	}
	
	public void setUdfMapTaskBaseline2Work(
		final String udfMapTaskBaseline2Work)
		throws PhoenixException
	{
		setUdfValue(500, udfMapTaskBaseline2Work);
	}
	
	public void setUdfMapTaskBaseline3Work(
		final String udfMapTaskBaseline3Work)
		throws PhoenixException
	{
		setUdfValue(501, udfMapTaskBaseline3Work);
	}
	
	public void setUdfMapTaskBaseline4Work(
		final String udfMapTaskBaseline4Work)
		throws PhoenixException
	{
		setUdfValue(502, udfMapTaskBaseline4Work);
	}
	
	public void setUdfMapTaskBaseline5Work(
		final String udfMapTaskBaseline5Work)
		throws PhoenixException
	{
		setUdfValue(503, udfMapTaskBaseline5Work);
	}
	
	public void setUdfMapTaskBaseline6Work(
		final String udfMapTaskBaseline6Work)
		throws PhoenixException
	{
		setUdfValue(504, udfMapTaskBaseline6Work);
	}
	
	public void setUdfMapTaskBaseline7Work(
		final String udfMapTaskBaseline7Work)
		throws PhoenixException
	{
		setUdfValue(505, udfMapTaskBaseline7Work);
	}
	
	public void setUdfMapTaskBaseline8Work(
		final String udfMapTaskBaseline8Work)
		throws PhoenixException
	{
		setUdfValue(506, udfMapTaskBaseline8Work);
	}
	
	public void setUdfMapTaskBaseline9Work(
		final String udfMapTaskBaseline9Work)
		throws PhoenixException
	{
		setUdfValue(507, udfMapTaskBaseline9Work);
	}
	
	public void setUdfMapTaskBaseline10Work(
		final String udfMapTaskBaseline10Work)
		throws PhoenixException
	{
		setUdfValue(508, udfMapTaskBaseline10Work);
	}
	
	public void setUdfMapTaskBaseline1Duration(
		final String udfMapTaskBaseline1Duration)
		throws PhoenixException
	{
		setUdfValue(509, udfMapTaskBaseline1Duration);
	}
	
	public void setUdfMapTaskBaseline2Duration(
		final String udfMapTaskBaseline2Duration)
		throws PhoenixException
	{
		setUdfValue(510, udfMapTaskBaseline2Duration);
	}
	
	public void setUdfMapTaskBaseline3Duration(
		final String udfMapTaskBaseline3Duration)
		throws PhoenixException
	{
		setUdfValue(511, udfMapTaskBaseline3Duration);
	}
	
	public void setUdfMapTaskBaseline4Duration(
		final String udfMapTaskBaseline4Duration)
		throws PhoenixException
	{
		setUdfValue(512, udfMapTaskBaseline4Duration);
	}
	
	public void setUdfMapTaskBaseline5Duration(
		final String udfMapTaskBaseline5Duration)
		throws PhoenixException
	{
		setUdfValue(513, udfMapTaskBaseline5Duration);
	}
	
	public void setUdfMapTaskBaseline6Duration(
		final String udfMapTaskBaseline6Duration)
		throws PhoenixException
	{
		setUdfValue(514, udfMapTaskBaseline6Duration);
	}
	
	public void setUdfMapTaskBaseline7Duration(
		final String udfMapTaskBaseline7Duration)
		throws PhoenixException
	{
		setUdfValue(515, udfMapTaskBaseline7Duration);
	}
	
	public void setUdfMapTaskBaseline8Duration(
		final String udfMapTaskBaseline8Duration)
		throws PhoenixException
	{
		setUdfValue(516, udfMapTaskBaseline8Duration);
	}
	
	public void setUdfMapTaskBaseline9Duration(
		final String udfMapTaskBaseline9Duration)
		throws PhoenixException
	{
		setUdfValue(517, udfMapTaskBaseline9Duration);
	}
	
	public void setUdfMapTaskBaseline10Duration(
		final String udfMapTaskBaseline10Duration)
		throws PhoenixException
	{
		setUdfValue(518, udfMapTaskBaseline10Duration);
	}
	
	public void setUdfMapAssignmentText1(
		final String udfMapAssignmentText1)
		throws PhoenixException
	{
		setUdfValue(519, udfMapAssignmentText1);
	}
	
	public void setUdfMapAssignmentText2(
		final String udfMapAssignmentText2)
		throws PhoenixException
	{
		setUdfValue(520, udfMapAssignmentText2);
	}
	
	public void setUdfMapAssignmentText3(
		final String udfMapAssignmentText3)
		throws PhoenixException
	{
		setUdfValue(521, udfMapAssignmentText3);
	}
	
	public void setUdfMapAssignmentText4(
		final String udfMapAssignmentText4)
		throws PhoenixException
	{
		setUdfValue(522, udfMapAssignmentText4);
	}
	
	public void setUdfMapAssignmentText5(
		final String udfMapAssignmentText5)
		throws PhoenixException
	{
		setUdfValue(523, udfMapAssignmentText5);
	}
	
	public void setUdfMapAssignmentText6(
		final String udfMapAssignmentText6)
		throws PhoenixException
	{
		setUdfValue(524, udfMapAssignmentText6);
	}
	
	public void setUdfMapAssignmentText7(
		final String udfMapAssignmentText7)
		throws PhoenixException
	{
		setUdfValue(525, udfMapAssignmentText7);
	}
	
	public void setUdfMapAssignmentText8(
		final String udfMapAssignmentText8)
		throws PhoenixException
	{
		setUdfValue(526, udfMapAssignmentText8);
	}
	
	public void setUdfMapAssignmentText9(
		final String udfMapAssignmentText9)
		throws PhoenixException
	{
		setUdfValue(527, udfMapAssignmentText9);
	}
	
	public void setUdfMapAssignmentText10(
		final String udfMapAssignmentText10)
		throws PhoenixException
	{
		setUdfValue(528, udfMapAssignmentText10);
	}
	
	public void setUdfMapAssignmentText11(
		final String udfMapAssignmentText11)
		throws PhoenixException
	{
		setUdfValue(529, udfMapAssignmentText11);
	}
	
	public void setUdfMapAssignmentText12(
		final String udfMapAssignmentText12)
		throws PhoenixException
	{
		setUdfValue(530, udfMapAssignmentText12);
	}
	
	public void setUdfMapAssignmentText13(
		final String udfMapAssignmentText13)
		throws PhoenixException
	{
		setUdfValue(531, udfMapAssignmentText13);
	}
	
	public void setUdfMapAssignmentText14(
		final String udfMapAssignmentText14)
		throws PhoenixException
	{
		setUdfValue(532, udfMapAssignmentText14);
	}
	
	public void setUdfMapAssignmentText15(
		final String udfMapAssignmentText15)
		throws PhoenixException
	{
		setUdfValue(533, udfMapAssignmentText15);
	}
	
	public void setUdfMapAssignmentText16(
		final String udfMapAssignmentText16)
		throws PhoenixException
	{
		setUdfValue(534, udfMapAssignmentText16);
	}
	
	public void setUdfMapAssignmentText17(
		final String udfMapAssignmentText17)
		throws PhoenixException
	{
		setUdfValue(535, udfMapAssignmentText17);
	}
	
	public void setUdfMapAssignmentText18(
		final String udfMapAssignmentText18)
		throws PhoenixException
	{
		setUdfValue(536, udfMapAssignmentText18);
	}
	
	public void setUdfMapAssignmentText19(
		final String udfMapAssignmentText19)
		throws PhoenixException
	{
		setUdfValue(537, udfMapAssignmentText19);
	}
	
	public void setUdfMapAssignmentText20(
		final String udfMapAssignmentText20)
		throws PhoenixException
	{
		setUdfValue(538, udfMapAssignmentText20);
	}
	
	public void setUdfMapAssignmentText21(
		final String udfMapAssignmentText21)
		throws PhoenixException
	{
		setUdfValue(539, udfMapAssignmentText21);
	}
	
	public void setUdfMapAssignmentText22(
		final String udfMapAssignmentText22)
		throws PhoenixException
	{
		setUdfValue(540, udfMapAssignmentText22);
	}
	
	public void setUdfMapAssignmentText23(
		final String udfMapAssignmentText23)
		throws PhoenixException
	{
		setUdfValue(541, udfMapAssignmentText23);
	}
	
	public void setUdfMapAssignmentText24(
		final String udfMapAssignmentText24)
		throws PhoenixException
	{
		setUdfValue(542, udfMapAssignmentText24);
	}
	
	public void setUdfMapAssignmentText25(
		final String udfMapAssignmentText25)
		throws PhoenixException
	{
		setUdfValue(543, udfMapAssignmentText25);
	}
	
	public void setUdfMapAssignmentText26(
		final String udfMapAssignmentText26)
		throws PhoenixException
	{
		setUdfValue(544, udfMapAssignmentText26);
	}
	
	public void setUdfMapAssignmentText27(
		final String udfMapAssignmentText27)
		throws PhoenixException
	{
		setUdfValue(545, udfMapAssignmentText27);
	}
	
	public void setUdfMapAssignmentText28(
		final String udfMapAssignmentText28)
		throws PhoenixException
	{
		setUdfValue(546, udfMapAssignmentText28);
	}
	
	public void setUdfMapAssignmentText29(
		final String udfMapAssignmentText29)
		throws PhoenixException
	{
		setUdfValue(547, udfMapAssignmentText29);
	}
	
	public void setUdfMapAssignmentText30(
		final String udfMapAssignmentText30)
		throws PhoenixException
	{
		setUdfValue(548, udfMapAssignmentText30);
	}
	
	public void setUdfMapAssignmentNumber1(
		final String udfMapAssignmentNumber1)
		throws PhoenixException
	{
		setUdfValue(549, udfMapAssignmentNumber1);
	}
	
	public void setUdfMapAssignmentNumber2(
		final String udfMapAssignmentNumber2)
		throws PhoenixException
	{
		setUdfValue(550, udfMapAssignmentNumber2);
	}
	
	public void setUdfMapAssignmentNumber3(
		final String udfMapAssignmentNumber3)
		throws PhoenixException
	{
		setUdfValue(551, udfMapAssignmentNumber3);
	}
	
	public void setUdfMapAssignmentNumber4(
		final String udfMapAssignmentNumber4)
		throws PhoenixException
	{
		setUdfValue(552, udfMapAssignmentNumber4);
	}
	
	public void setUdfMapAssignmentNumber5(
		final String udfMapAssignmentNumber5)
		throws PhoenixException
	{
		setUdfValue(553, udfMapAssignmentNumber5);
	}
	
	public void setUdfMapAssignmentNumber6(
		final String udfMapAssignmentNumber6)
		throws PhoenixException
	{
		setUdfValue(554, udfMapAssignmentNumber6);
	}
	
	public void setUdfMapAssignmentNumber7(
		final String udfMapAssignmentNumber7)
		throws PhoenixException
	{
		setUdfValue(555, udfMapAssignmentNumber7);
	}
}
