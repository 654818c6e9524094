package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.UdfBO;

import java.io.Serializable;

public class MSPTemplate extends UdfBO implements Serializable
{
	public void setUdfMapAssignmentNumber8(String udfMapAssignmentNumber8) throws PhoenixException
	{
		setUdfValue(556, udfMapAssignmentNumber8);
	}

	public void setUdfMapAssignmentNumber9(String udfMapAssignmentNumber9) throws PhoenixException
	{
		setUdfValue(557, udfMapAssignmentNumber9);
	}

	public void setUdfMapAssignmentNumber10(String udfMapAssignmentNumber10) throws PhoenixException
	{
		setUdfValue(558, udfMapAssignmentNumber10);
	}

	public void setUdfMapAssignmentNumber11(String udfMapAssignmentNumber11) throws PhoenixException
	{
		setUdfValue(559, udfMapAssignmentNumber11);
	}

	public void setUdfMapAssignmentNumber12(String udfMapAssignmentNumber12) throws PhoenixException
	{
		setUdfValue(560, udfMapAssignmentNumber12);
	}

	public void setUdfMapAssignmentNumber13(String udfMapAssignmentNumber13) throws PhoenixException
	{
		setUdfValue(561, udfMapAssignmentNumber13);
	}

	public void setUdfMapAssignmentNumber14(String udfMapAssignmentNumber14) throws PhoenixException
	{
		setUdfValue(562, udfMapAssignmentNumber14);
	}

	public void setUdfMapAssignmentNumber15(String udfMapAssignmentNumber15) throws PhoenixException
	{
		setUdfValue(563, udfMapAssignmentNumber15);
	}

	public void setUdfMapAssignmentNumber16(String udfMapAssignmentNumber16) throws PhoenixException
	{
		setUdfValue(564, udfMapAssignmentNumber16);
	}

	public void setUdfMapAssignmentNumber17(String udfMapAssignmentNumber17) throws PhoenixException
	{
		setUdfValue(565, udfMapAssignmentNumber17);
	}

	public void setUdfMapAssignmentNumber18(String udfMapAssignmentNumber18) throws PhoenixException
	{
		setUdfValue(566, udfMapAssignmentNumber18);
	}

	public void setUdfMapAssignmentNumber19(String udfMapAssignmentNumber19) throws PhoenixException
	{
		setUdfValue(567, udfMapAssignmentNumber19);
	}

	public void setUdfMapAssignmentNumber20(String udfMapAssignmentNumber20) throws PhoenixException
	{
		setUdfValue(568, udfMapAssignmentNumber20);
	}

	public void setUdfMapAssignmentFlag1(String udfMapAssignmentFlag1) throws PhoenixException
	{
		setUdfValue(569, udfMapAssignmentFlag1);
	}

	public void setUdfMapAssignmentFlag2(String udfMapAssignmentFlag2) throws PhoenixException
	{
		setUdfValue(570, udfMapAssignmentFlag2);
	}

	public void setUdfMapAssignmentFlag3(String udfMapAssignmentFlag3) throws PhoenixException
	{
		setUdfValue(571, udfMapAssignmentFlag3);
	}

	public void setUdfMapAssignmentFlag4(String udfMapAssignmentFlag4) throws PhoenixException
	{
		setUdfValue(572, udfMapAssignmentFlag4);
	}

	public void setUdfMapAssignmentFlag5(String udfMapAssignmentFlag5) throws PhoenixException
	{
		setUdfValue(573, udfMapAssignmentFlag5);
	}

	public void setUdfMapAssignmentFlag6(String udfMapAssignmentFlag6) throws PhoenixException
	{
		setUdfValue(574, udfMapAssignmentFlag6);
	}

	public void setUdfMapAssignmentFlag7(String udfMapAssignmentFlag7) throws PhoenixException
	{
		setUdfValue(575, udfMapAssignmentFlag7);
	}

	public void setUdfMapAssignmentFlag8(String udfMapAssignmentFlag8) throws PhoenixException
	{
		setUdfValue(576, udfMapAssignmentFlag8);
	}

	public void setUdfMapAssignmentFlag9(String udfMapAssignmentFlag9) throws PhoenixException
	{
		setUdfValue(577, udfMapAssignmentFlag9);
	}

	public void setUdfMapAssignmentFlag10(String udfMapAssignmentFlag10) throws PhoenixException
	{
		setUdfValue(578, udfMapAssignmentFlag10);
	}

	public void setUdfMapAssignmentFlag11(String udfMapAssignmentFlag11) throws PhoenixException
	{
		setUdfValue(579, udfMapAssignmentFlag11);
	}

	public void setUdfMapAssignmentFlag12(String udfMapAssignmentFlag12) throws PhoenixException
	{
		setUdfValue(580, udfMapAssignmentFlag12);
	}

	public void setUdfMapAssignmentFlag13(String udfMapAssignmentFlag13) throws PhoenixException
	{
		setUdfValue(581, udfMapAssignmentFlag13);
	}

	public void setUdfMapAssignmentFlag14(String udfMapAssignmentFlag14) throws PhoenixException
	{
		setUdfValue(582, udfMapAssignmentFlag14);
	}

	public void setUdfMapAssignmentFlag15(String udfMapAssignmentFlag15) throws PhoenixException
	{
		setUdfValue(583, udfMapAssignmentFlag15);
	}

	public void setUdfMapAssignmentFlag16(String udfMapAssignmentFlag16) throws PhoenixException
	{
		setUdfValue(584, udfMapAssignmentFlag16);
	}

	public void setUdfMapAssignmentFlag17(String udfMapAssignmentFlag17) throws PhoenixException
	{
		setUdfValue(585, udfMapAssignmentFlag17);
	}

	public void setUdfMapAssignmentFlag18(String udfMapAssignmentFlag18) throws PhoenixException
	{
		setUdfValue(586, udfMapAssignmentFlag18);
	}

	public void setUdfMapAssignmentFlag19(String udfMapAssignmentFlag19) throws PhoenixException
	{
		setUdfValue(587, udfMapAssignmentFlag19);
	}

	public void setUdfMapAssignmentFlag20(String udfMapAssignmentFlag20) throws PhoenixException
	{
		setUdfValue(588, udfMapAssignmentFlag20);
	}

	public void setUdfMapAssignmentStart1(String udfMapAssignmentStart1) throws PhoenixException
	{
		setUdfValue(589, udfMapAssignmentStart1);
	}

	public void setUdfMapAssignmentStart2(String udfMapAssignmentStart2) throws PhoenixException
	{
		setUdfValue(590, udfMapAssignmentStart2);
	}

	public void setUdfMapAssignmentStart3(String udfMapAssignmentStart3) throws PhoenixException
	{
		setUdfValue(591, udfMapAssignmentStart3);
	}

	public void setUdfMapAssignmentStart4(String udfMapAssignmentStart4) throws PhoenixException
	{
		setUdfValue(592, udfMapAssignmentStart4);
	}

	public void setUdfMapAssignmentStart5(String udfMapAssignmentStart5) throws PhoenixException
	{
		setUdfValue(593, udfMapAssignmentStart5);
	}

	public void setUdfMapAssignmentStart6(String udfMapAssignmentStart6) throws PhoenixException
	{
		setUdfValue(594, udfMapAssignmentStart6);
	}

	public void setUdfMapAssignmentStart7(String udfMapAssignmentStart7) throws PhoenixException
	{
		setUdfValue(595, udfMapAssignmentStart7);
	}

	public void setUdfMapAssignmentStart8(String udfMapAssignmentStart8) throws PhoenixException
	{
		setUdfValue(596, udfMapAssignmentStart8);
	}

	public void setUdfMapAssignmentStart9(String udfMapAssignmentStart9) throws PhoenixException
	{
		setUdfValue(597, udfMapAssignmentStart9);
	}

	public void setUdfMapAssignmentStart10(String udfMapAssignmentStart10) throws PhoenixException
	{
		setUdfValue(598, udfMapAssignmentStart10);
	}

	public void setUdfMapAssignmentFinish1(String udfMapAssignmentFinish1) throws PhoenixException
	{
		setUdfValue(599, udfMapAssignmentFinish1);
	}

	public void setUdfMapAssignmentFinish2(String udfMapAssignmentFinish2) throws PhoenixException
	{
		setUdfValue(600, udfMapAssignmentFinish2);
	}

	public void setUdfMapAssignmentFinish3(String udfMapAssignmentFinish3) throws PhoenixException
	{
		setUdfValue(601, udfMapAssignmentFinish3);
	}

	public void setUdfMapAssignmentFinish4(String udfMapAssignmentFinish4) throws PhoenixException
	{
		setUdfValue(602, udfMapAssignmentFinish4);
	}

	public void setUdfMapAssignmentFinish5(String udfMapAssignmentFinish5) throws PhoenixException
	{
		setUdfValue(603, udfMapAssignmentFinish5);
	}

	public void setUdfMapAssignmentFinish6(String udfMapAssignmentFinish6) throws PhoenixException
	{
		setUdfValue(604, udfMapAssignmentFinish6);
	}

	public void setUdfMapAssignmentFinish7(String udfMapAssignmentFinish7) throws PhoenixException
	{
		setUdfValue(605, udfMapAssignmentFinish7);
	}

	public void setUdfMapAssignmentFinish8(String udfMapAssignmentFinish8) throws PhoenixException
	{
		setUdfValue(606, udfMapAssignmentFinish8);
	}

	public void setUdfMapAssignmentFinish9(String udfMapAssignmentFinish9) throws PhoenixException
	{
		setUdfValue(607, udfMapAssignmentFinish9);
	}

	public void setUdfMapAssignmentFinish10(String udfMapAssignmentFinish10) throws PhoenixException
	{
		setUdfValue(608, udfMapAssignmentFinish10);
	}

	public void setUdfMapAssignmentCost1(String udfMapAssignmentCost1) throws PhoenixException
	{
		setUdfValue(609, udfMapAssignmentCost1);
	}

	public void setUdfMapAssignmentCost2(String udfMapAssignmentCost2) throws PhoenixException
	{
		setUdfValue(610, udfMapAssignmentCost2);
	}

	public void setUdfMapAssignmentCost3(String udfMapAssignmentCost3) throws PhoenixException
	{
		setUdfValue(611, udfMapAssignmentCost3);
	}

	public void setUdfMapAssignmentCost4(String udfMapAssignmentCost4) throws PhoenixException
	{
		setUdfValue(612, udfMapAssignmentCost4);
	}

	public void setUdfMapAssignmentCost5(String udfMapAssignmentCost5) throws PhoenixException
	{
		setUdfValue(613, udfMapAssignmentCost5);
	}

	public void setUdfMapAssignmentCost6(String udfMapAssignmentCost6) throws PhoenixException
	{
		setUdfValue(614, udfMapAssignmentCost6);
	}

	public void setUdfMapAssignmentCost7(String udfMapAssignmentCost7) throws PhoenixException
	{
		setUdfValue(615, udfMapAssignmentCost7);
	}

	public void setUdfMapAssignmentCost8(String udfMapAssignmentCost8) throws PhoenixException
	{
		setUdfValue(616, udfMapAssignmentCost8);
	}

	public void setUdfMapAssignmentCost9(String udfMapAssignmentCost9) throws PhoenixException
	{
		setUdfValue(617, udfMapAssignmentCost9);
	}

	public void setUdfMapAssignmentCost10(String udfMapAssignmentCost10) throws PhoenixException
	{
		setUdfValue(618, udfMapAssignmentCost10);
	}

	public void setUdfMapAssignmentDate1(String udfMapAssignmentDate1) throws PhoenixException
	{
		setUdfValue(619, udfMapAssignmentDate1);
	}

	public void setUdfMapAssignmentDate2(String udfMapAssignmentDate2) throws PhoenixException
	{
		setUdfValue(620, udfMapAssignmentDate2);
	}

	public void setUdfMapAssignmentDate3(String udfMapAssignmentDate3) throws PhoenixException
	{
		setUdfValue(621, udfMapAssignmentDate3);
	}

	public void setUdfMapAssignmentDate4(String udfMapAssignmentDate4) throws PhoenixException
	{
		setUdfValue(622, udfMapAssignmentDate4);
	}

	public void setUdfMapAssignmentDate5(String udfMapAssignmentDate5) throws PhoenixException
	{
		setUdfValue(623, udfMapAssignmentDate5);
	}

	public void setUdfMapAssignmentDate6(String udfMapAssignmentDate6) throws PhoenixException
	{
		setUdfValue(624, udfMapAssignmentDate6);
	}

	public void setUdfMapAssignmentDate7(String udfMapAssignmentDate7) throws PhoenixException
	{
		setUdfValue(625, udfMapAssignmentDate7);
	}

	public void setUdfMapAssignmentDate8(String udfMapAssignmentDate8) throws PhoenixException
	{
		setUdfValue(626, udfMapAssignmentDate8);
	}

	public void setUdfMapAssignmentDate9(String udfMapAssignmentDate9) throws PhoenixException
	{
		setUdfValue(627, udfMapAssignmentDate9);
	}

	public void setUdfMapAssignmentDate10(String udfMapAssignmentDate10) throws PhoenixException
	{
		setUdfValue(628, udfMapAssignmentDate10);
	}

	public void setUdfMapAssignmentDuration1(String udfMapAssignmentDuration1) throws PhoenixException
	{
		setUdfValue(629, udfMapAssignmentDuration1);
	}

	public void setUdfMapAssignmentDuration2(String udfMapAssignmentDuration2) throws PhoenixException
	{
		setUdfValue(630, udfMapAssignmentDuration2);
	}

	public void setUdfMapAssignmentDuration3(String udfMapAssignmentDuration3) throws PhoenixException
	{
		setUdfValue(631, udfMapAssignmentDuration3);
	}

	public void setUdfMapAssignmentDuration4(String udfMapAssignmentDuration4) throws PhoenixException
	{
		setUdfValue(632, udfMapAssignmentDuration4);
	}

	public void setUdfMapAssignmentDuration5(String udfMapAssignmentDuration5) throws PhoenixException
	{
		setUdfValue(633, udfMapAssignmentDuration5);
	}

	public void setUdfMapAssignmentDuration6(String udfMapAssignmentDuration6) throws PhoenixException
	{
		setUdfValue(634, udfMapAssignmentDuration6);
	}

	public void setUdfMapAssignmentDuration7(String udfMapAssignmentDuration7) throws PhoenixException
	{
		setUdfValue(635, udfMapAssignmentDuration7);
	}

	public void setUdfMapAssignmentDuration8(String udfMapAssignmentDuration8) throws PhoenixException
	{
		setUdfValue(636, udfMapAssignmentDuration8);
	}

	public void setUdfMapAssignmentDuration9(String udfMapAssignmentDuration9) throws PhoenixException
	{
		setUdfValue(637, udfMapAssignmentDuration9);
	}

	public void setUdfMapAssignmentDuration10(String udfMapAssignmentDuration10) throws PhoenixException
	{
		setUdfValue(638, udfMapAssignmentDuration10);
	}

	public void setUdfMapAssignmentBaseline1Cost(String udfMapAssignmentBaseline1Cost) throws PhoenixException
	{
		setUdfValue(639, udfMapAssignmentBaseline1Cost);
	}

	public void setUdfMapAssignmentBaseline2Cost(String udfMapAssignmentBaseline2Cost) throws PhoenixException
	{
		setUdfValue(640, udfMapAssignmentBaseline2Cost);
	}

	public void setUdfMapAssignmentBaseline3Cost(String udfMapAssignmentBaseline3Cost) throws PhoenixException
	{
		setUdfValue(641, udfMapAssignmentBaseline3Cost);
	}

	public void setUdfMapAssignmentBaseline4Cost(String udfMapAssignmentBaseline4Cost) throws PhoenixException
	{
		setUdfValue(642, udfMapAssignmentBaseline4Cost);
	}

	public void setUdfMapAssignmentBaseline5Cost(String udfMapAssignmentBaseline5Cost) throws PhoenixException
	{
		setUdfValue(643, udfMapAssignmentBaseline5Cost);
	}

	public void setUdfMapAssignmentBaseline6Cost(String udfMapAssignmentBaseline6Cost) throws PhoenixException
	{
		setUdfValue(644, udfMapAssignmentBaseline6Cost);
	}

	public void setUdfMapAssignmentBaseline7Cost(String udfMapAssignmentBaseline7Cost) throws PhoenixException
	{
		setUdfValue(645, udfMapAssignmentBaseline7Cost);
	}

	public void setUdfMapAssignmentBaseline8Cost(String udfMapAssignmentBaseline8Cost) throws PhoenixException
	{
		setUdfValue(646, udfMapAssignmentBaseline8Cost);
	}

	public void setUdfMapAssignmentBaseline9Cost(String udfMapAssignmentBaseline9Cost) throws PhoenixException
	{
		setUdfValue(647, udfMapAssignmentBaseline9Cost);
	}

	public void setUdfMapAssignmentBaseline10Cost(String udfMapAssignmentBaseline10Cost) throws PhoenixException
	{
		setUdfValue(648, udfMapAssignmentBaseline10Cost);
	}

	public void setUdfMapAssignmentBaseline1Start(String udfMapAssignmentBaseline1Start) throws PhoenixException
	{
		setUdfValue(649, udfMapAssignmentBaseline1Start);
	}

	public void setUdfMapAssignmentBaseline2Start(String udfMapAssignmentBaseline2Start) throws PhoenixException
	{
		setUdfValue(650, udfMapAssignmentBaseline2Start);
	}

	public void setUdfMapAssignmentBaseline3Start(String udfMapAssignmentBaseline3Start) throws PhoenixException
	{
		setUdfValue(651, udfMapAssignmentBaseline3Start);
	}

	public void setUdfMapAssignmentBaseline4Start(String udfMapAssignmentBaseline4Start) throws PhoenixException
	{
		setUdfValue(652, udfMapAssignmentBaseline4Start);
	}

	public void setUdfMapAssignmentBaseline5Start(String udfMapAssignmentBaseline5Start) throws PhoenixException
	{
		setUdfValue(653, udfMapAssignmentBaseline5Start);
	}

	public void setUdfMapAssignmentBaseline6Start(String udfMapAssignmentBaseline6Start) throws PhoenixException
	{
		setUdfValue(654, udfMapAssignmentBaseline6Start);
	}

	public void setUdfMapAssignmentBaseline7Start(String udfMapAssignmentBaseline7Start) throws PhoenixException
	{
		setUdfValue(655, udfMapAssignmentBaseline7Start);
	}

	public void setUdfMapAssignmentBaseline8Start(String udfMapAssignmentBaseline8Start) throws PhoenixException
	{
		setUdfValue(656, udfMapAssignmentBaseline8Start);
	}

	public void setUdfMapAssignmentBaseline9Start(String udfMapAssignmentBaseline9Start) throws PhoenixException
	{
		setUdfValue(657, udfMapAssignmentBaseline9Start);
	}

	public void setUdfMapAssignmentBaseline10Start(String udfMapAssignmentBaseline10Start) throws PhoenixException
	{
		setUdfValue(658, udfMapAssignmentBaseline10Start);
	}

	public void setUdfMapAssignmentBaseline1Finish(String udfMapAssignmentBaseline1Finish) throws PhoenixException
	{
		setUdfValue(659, udfMapAssignmentBaseline1Finish);
	}

	public void setUdfMapAssignmentBaseline2Finish(String udfMapAssignmentBaseline2Finish) throws PhoenixException
	{
		setUdfValue(660, udfMapAssignmentBaseline2Finish);
	}

	public void setUdfMapAssignmentBaseline3Finish(String udfMapAssignmentBaseline3Finish) throws PhoenixException
	{
		setUdfValue(661, udfMapAssignmentBaseline3Finish);
	}

	public void setUdfMapAssignmentBaseline4Finish(String udfMapAssignmentBaseline4Finish) throws PhoenixException
	{
		setUdfValue(662, udfMapAssignmentBaseline4Finish);
	}

	public void setUdfMapAssignmentBaseline5Finish(String udfMapAssignmentBaseline5Finish) throws PhoenixException
	{
		setUdfValue(663, udfMapAssignmentBaseline5Finish);
	}

	public void setUdfMapAssignmentBaseline6Finish(String udfMapAssignmentBaseline6Finish) throws PhoenixException
	{
		setUdfValue(664, udfMapAssignmentBaseline6Finish);
	}

	public void setUdfMapAssignmentBaseline7Finish(String udfMapAssignmentBaseline7Finish) throws PhoenixException
	{
		setUdfValue(665, udfMapAssignmentBaseline7Finish);
	}

	public void setUdfMapAssignmentBaseline8Finish(String udfMapAssignmentBaseline8Finish) throws PhoenixException
	{
		setUdfValue(666, udfMapAssignmentBaseline8Finish);
	}

	public void setUdfMapAssignmentBaseline9Finish(String udfMapAssignmentBaseline9Finish) throws PhoenixException
	{
		setUdfValue(667, udfMapAssignmentBaseline9Finish);
	}

	public void setUdfMapAssignmentBaseline10Finish(String udfMapAssignmentBaseline10Finish) throws PhoenixException
	{
		setUdfValue(668, udfMapAssignmentBaseline10Finish);
	}

	public void setUdfMapAssignmentBaseline1Work(String udfMapAssignmentBaseline1Work) throws PhoenixException
	{
		setUdfValue(669, udfMapAssignmentBaseline1Work);
	}

	public void setUdfMapAssignmentBaseline2Work(String udfMapAssignmentBaseline2Work) throws PhoenixException
	{
		setUdfValue(670, udfMapAssignmentBaseline2Work);
	}

	public void setUdfMapAssignmentBaseline3Work(String udfMapAssignmentBaseline3Work) throws PhoenixException
	{
		setUdfValue(671, udfMapAssignmentBaseline3Work);
	}

	public void setUdfMapAssignmentBaseline4Work(String udfMapAssignmentBaseline4Work) throws PhoenixException
	{
		setUdfValue(672, udfMapAssignmentBaseline4Work);
	}

	public void setUdfMapAssignmentBaseline5Work(String udfMapAssignmentBaseline5Work) throws PhoenixException
	{
		setUdfValue(673, udfMapAssignmentBaseline5Work);
	}

	public void setUdfMapAssignmentBaseline6Work(String udfMapAssignmentBaseline6Work) throws PhoenixException
	{
		setUdfValue(674, udfMapAssignmentBaseline6Work);
	}

	public void setUdfMapAssignmentBaseline7Work(String udfMapAssignmentBaseline7Work) throws PhoenixException
	{
		setUdfValue(675, udfMapAssignmentBaseline7Work);
	}

	public void setUdfMapAssignmentBaseline8Work(String udfMapAssignmentBaseline8Work) throws PhoenixException
	{
		setUdfValue(676, udfMapAssignmentBaseline8Work);
	}

	public void setUdfMapAssignmentBaseline9Work(String udfMapAssignmentBaseline9Work) throws PhoenixException
	{
		setUdfValue(677, udfMapAssignmentBaseline9Work);
	}

	public void setUdfMapAssignmentBaseline10Work(String udfMapAssignmentBaseline10Work) throws PhoenixException
	{
		setUdfValue(678, udfMapAssignmentBaseline10Work);
	}
}
