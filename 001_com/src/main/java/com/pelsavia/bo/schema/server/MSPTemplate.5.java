package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;

public class MSPTemplate extends BusinessObject
{
  // Update fields for udfMapAssignmentNumber11
  public void setUdfMapAssignmentNumber11(String newValue)
    throws PhoenixException
  {
    setStringField(559, newValue);
  }

  // Update fields for udfMapAssignmentNumber12
  public void setUdfMapAssignmentNumber12(String newValue)
    throws PhoenixException
  {
    setStringField(560, newValue);
  }

  // Update fields for udfMapAssignmentNumber13
  public void setUdfMapAssignmentNumber13(String newValue)
    throws PhoenixException
  {
    setStringField(561, newValue);
  }

  // Update fields for udfMapAssignmentNumber14
  public void setUdfMapAssignmentNumber14(String newValue)
    throws PhoenixException
  {
    setStringField(562, newValue);
  }

  // Update fields for udfMapAssignmentNumber15
  public void setUdfMapAssignmentNumber15(String newValue)
    throws PhoenixException
  {
    setStringField(563, newValue);
  }

  // Update fields for udfMapAssignmentNumber16
  public void setUdfMapAssignmentNumber16(String newValue)
    throws PhoenixException
  {
    setStringField(564, newValue);
  }

  // Update fields for udfMapAssignmentNumber17
  public void setUdfMapAssignmentNumber17(String newValue)
    throws PhoenixException
  {
    setStringField(565, newValue);
  }

  // Update fields for udfMapAssignmentNumber18
  public void setUdfMapAssignmentNumber18(String newValue)
    throws PhoenixException
  {
    setStringField(566, newValue);
  }

  // Update fields for udfMapAssignmentNumber19
  public void setUdfMapAssignmentNumber19(String newValue)
    throws PhoenixException
  {
    setStringField(567, newValue);
  }

  // Update fields for udfMapAssignmentNumber20
  public void setUdfMapAssignmentNumber20(String newValue)
    throws PhoenixException
  {
    setStringField(568, newValue);
  }

  // Update fields for udfMapAssignmentFlag1
  public void setUdfMapAssignmentFlag1(String newValue)
    throws PhoenixException
  {
    setStringField(569, newValue);
  }

  // Update fields for udfMapAssignmentFlag2
  public void setUdfMapAssignmentFlag2(String newValue)
    throws PhoenixException
  {
    setStringField(570, newValue);
  }

  // Update fields for udfMapAssignmentFlag3
  public void setUdfMapAssignmentFlag3(String newValue)
    throws PhoenixException
  {
    setStringField(571, newValue);
  }

  // Update fields for udfMapAssignmentFlag4
  public void setUdfMapAssignmentFlag4(String newValue)
    throws PhoenixException
  {
    setStringField(572, newValue);
  }

  // Update fields for udfMapAssignmentFlag5
  public void setUdfMapAssignmentFlag5(String newValue)
    throws PhoenixException
  {
    setStringField(573, newValue);
  }

  // Update fields for udfMapAssignmentFlag6
  public void setUdfMapAssignmentFlag6(String newValue)
    throws PhoenixException
  {
    setStringField(574, newValue);
  }

  // Update fields for udfMapAssignmentFlag7
  public void setUdfMapAssignmentFlag7(String newValue)
    throws PhoenixException
  {
    setStringField(575, newValue);
  }

  // Update fields for udfMapAssignmentFlag8
  public void setUdfMapAssignmentFlag8(String newValue)
    throws PhoenixException
  {
    setStringField(576, newValue);
  }

  // Update fields for udfMapAssignmentFlag9
  public void setUdfMapAssignmentFlag9(String newValue)
    throws PhoenixException
  {
    setStringField(577, newValue);
  }

  // Update fields for udfMapAssignmentFlag10
  public void setUdfMapAssignmentFlag10(String newValue)
    throws PhoenixException
  {
    setStringField(578, newValue);
  }

  // Update fields for udfMapAssignmentFlag11
  public void setUdfMapAssignmentFlag11(String newValue)
    throws PhoenixException
  {
    setStringField(579, newValue);
  }

  // Update fields for udfMapAssignmentFlag12
  public void setUdfMapAssignmentFlag12(String newValue)
    throws PhoenixException
  {
    setStringField(580, newValue);
  }

  // Update fields for udfMapAssignmentFlag13
  public void setUdfMapAssignmentFlag13(String newValue)
    throws PhoenixException
  {
    setStringField(581, newValue);
  }

  // Update fields for udfMapAssignmentFlag14
  public void setUdfMapAssignmentFlag14(String newValue)
    throws PhoenixException
  {
    setStringField(582, newValue);
  }

  // Update fields for udfMapAssignmentFlag15
  public void setUdfMapAssignmentFlag15(String newValue)
    throws PhoenixException
  {
    setStringField(583, newValue);
  }

  // Update fields for udfMapAssignmentFlag16
  public void setUdfMapAssignmentFlag16(String newValue)
    throws PhoenixException
  {
    setStringField(584, newValue);
  }

  // Update fields for udfMapAssignmentFlag17
  public void setUdfMapAssignmentFlag17(String newValue)
    throws PhoenixException
  {
    setStringField(585, newValue);
  }

  // Update fields for udfMapAssignmentFlag18
  public void setUdfMapAssignmentFlag18(String newValue)
    throws PhoenixException
  {
    setStringField(586, newValue);
  }

  // Update fields for udfMapAssignmentFlag19
  public void setUdfMapAssignmentFlag19(String newValue)
    throws PhoenixException
  {
    setStringField(587, newValue);
  }

  // Update fields for udfMapAssignmentFlag20
  public void setUdfMapAssignmentFlag20(String newValue)
    throws PhoenixException
  {
    setStringField(588, newValue);
  }

  // Update fields for udfMapAssignmentStart1
  public void setUdfMapAssignmentStart1(String newValue)
    throws PhoenixException
  {
    setStringField(589, newValue);
  }

  // Update fields for udfMapAssignmentStart2
  public void setUdfMapAssignmentStart2(String newValue)
    throws PhoenixException
  {
    setStringField(590, newValue);
  }

  // Update fields for udfMapAssignmentStart3
  public void setUdfMapAssignmentStart3(String newValue)
    throws PhoenixException
  {
    setStringField(591, newValue);
  }

  // Update fields for udfMapAssignmentStart4
  public void setUdfMapAssignmentStart4(String newValue)
    throws PhoenixException
  {
    setStringField(592, newValue);
  }

  // Update fields for udfMapAssignmentStart5
  public void setUdfMapAssignmentStart5(String newValue)
    throws PhoenixException
  {
    setStringField(593, newValue);
  }

  // Update fields for udfMapAssignmentStart6
  public void setUdfMapAssignmentStart6(String newValue)
    throws PhoenixException
  {
    setStringField(594, newValue);
  }

  // Update fields for udfMapAssignmentStart7
  public void setUdfMapAssignmentStart7(String newValue)
    throws PhoenixException
  {
    setStringField(595, newValue);
  }

  // Update fields for udfMapAssignmentStart8
  public void setUdfMapAssignmentStart8(String newValue)
    throws PhoenixException
  {
    setStringField(596, newValue);
  }

  // Update fields for udfMapAssignmentStart9
  public void setUdfMapAssignmentStart9(String newValue)
    throws PhoenixException
  {
    setStringField(597, newValue);
  }

  // Update fields for udfMapAssignmentStart10
  public void setUdfMapAssignmentStart10(String newValue)
    throws PhoenixException
  {
    setStringField(598, newValue);
  }

  // Update fields for udfMapAssignmentFinish1
  public void setUdfMapAssignmentFinish1(String newValue)
    throws PhoenixException
  {
    setStringField(599, newValue);
  }

  // Update fields for udfMapAssignmentFinish2
  public void setUdfMapAssignmentFinish2(String newValue)
    throws PhoenixException
  {
    setStringField(600, newValue);
  }

  // Update fields for udfMapAssignmentFinish3
  public void setUdfMapAssignmentFinish3(String newValue)
    throws PhoenixException
  {
    setStringField(601, newValue);
  }

  // Update fields for udfMapAssignmentFinish4
  public void setUdfMapAssignmentFinish4(String newValue)
    throws PhoenixException
  {
    setStringField(602, newValue);
  }

  // Update fields for udfMapAssignmentFinish5
  public void setUdfMapAssignmentFinish5(String newValue)
    throws PhoenixException
  {
    setStringField(603, newValue);
  }

  // Update fields for udfMapAssignmentFinish6
  public void setUdfMapAssignmentFinish6(String newValue)
    throws PhoenixException
  {
    setStringField(604, newValue);
  }

  // Update fields for udfMapAssignmentFinish7
  public void setUdfMapAssignmentFinish7(String newValue)
    throws PhoenixException
  {
    setStringField(605, newValue);
  }

  // Update fields for udfMapAssignmentFinish8
  public void setUdfMapAssignmentFinish8(String newValue)
    throws PhoenixException
  {
    setStringField(606, newValue);
  }

  // Update fields for udfMapAssignmentFinish9
  public void setUdfMapAssignmentFinish9(String newValue)
    throws PhoenixException
  {
    setStringField(607, newValue);
  }

  // Update fields for udfMapAssignmentFinish10
  public void setUdfMapAssignmentFinish10(String newValue)
    throws PhoenixException
  {
    setStringField(608, newValue);
  }

  // Update fields for udfMapAssignmentCost1
  public void setUdfMapAssignmentCost1(String newValue)
    throws PhoenixException
  {
    setStringField(609, newValue);
  }

  // Update fields for udfMapAssignmentCost2
  public void setUdfMapAssignmentCost2(String newValue)
    throws PhoenixException
  {
    setStringField(610, newValue);
  }

  // Update fields for udfMapAssignmentCost3
  public void setUdfMapAssignmentCost3(String newValue)
    throws PhoenixException
  {
    setStringField(611, newValue);
  }

  // Update fields for udfMapAssignmentCost4
  public void setUdfMapAssignmentCost4(String newValue)
    throws PhoenixException
  {
    setStringField(612, newValue);
  }

  // Update fields for udfMapAssignmentCost5
  public void setUdfMapAssignmentCost5(String newValue)
    throws PhoenixException
  {
    setStringField(613, newValue);
  }

  // Update fields for udfMapAssignmentCost6
  public void setUdfMapAssignmentCost6(String newValue)
    throws PhoenixException
  {
    setStringField(614, newValue);
  }

  // Update fields for udfMapAssignmentCost7
  public void setUdfMapAssignmentCost7(String newValue)
    throws PhoenixException
  {
    setStringField(615, newValue);
  }

  // Update fields for udfMapAssignmentCost8
  public void setUdfMapAssignmentCost8(String newValue)
    throws PhoenixException
  {
    setStringField(616, newValue);
  }

  // Update fields for udfMapAssignmentCost9
  public void setUdfMapAssignmentCost9(String newValue)
    throws PhoenixException
  {
    setStringField(617, newValue);
  }

  // Update fields for udfMapAssignmentCost10
  public void setUdfMapAssignmentCost10(String newValue)
    throws PhoenixException
  {
    setStringField(618, newValue);
  }

  // Update fields for udfMapAssignmentDate1
  public void setUdfMapAssignmentDate1(String newValue)
    throws PhoenixException
  {
    setStringField(619, newValue);
  }

  // Update fields for udfMapAssignmentDate2
  public void setUdfMapAssignmentDate2(String newValue)
    throws PhoenixException
  {
    setStringField(620, newValue);
  }

  // Update fields for udfMapAssignmentDate3
  public void setUdfMapAssignmentDate3(String newValue)
    throws PhoenixException
  {
    setStringField(621, newValue);
  }

  // Update fields for udfMapAssignmentDate4
  public void setUdfMapAssignmentDate4(String newValue)
    throws PhoenixException
  {
    setStringField(622, newValue);
  }

  // Update fields for udfMapAssignmentDate5
  public void setUdfMapAssignmentDate5(String newValue)
    throws PhoenixException
  {
    setStringField(623, newValue);
  }

  // Update fields for udfMapAssignmentDate6
  public void setUdfMapAssignmentDate6(String newValue)
    throws PhoenixException
  {
    setStringField(624, newValue);
  }

  // Update fields for udfMapAssignmentDate7
  public void setUdfMapAssignmentDate7(String newValue)
    throws PhoenixException
  {
    setStringField(625, newValue);
  }

  // Update fields for udfMapAssignmentDate8
  public void setUdfMapAssignmentDate8(String newValue)
    throws PhoenixException
  {
    setStringField(626, newValue);
  }

  // Update fields for udfMapAssignmentDate9
  public void setUdfMapAssignmentDate9(String newValue)
    throws PhoenixException
  {
    setStringField(627, newValue);
  }

  // Update fields for udfMapAssignmentDate10
  public void setUdfMapAssignmentDate10(String newValue)
    throws PhoenixException
  {
    setStringField(628, newValue);
  }

  // Update fields for udfMapAssignmentDuration1
  public void setUdfMapAssignmentDuration1(String newValue)
    throws PhoenixException
  {
    setStringField(629, newValue);
  }

  // Update fields for udfMapAssignmentDuration2
  public void setUdfMapAssignmentDuration2(String newValue)
    throws PhoenixException
  {
    setStringField(630, newValue);
  }

  // Update fields for udfMapAssignmentDuration3
  public void setUdfMapAssignmentDuration3(String newValue)
    throws PhoenixException
  {
    setStringField(631, newValue);
  }

  // Update fields for udfMapAssignmentDuration4
  public void setUdfMapAssignmentDuration4(String newValue)
    throws PhoenixException
  {
    setStringField(632, newValue);
  }

  // Update fields for udfMapAssignmentDuration5
  public void setUdfMapAssignmentDuration5(String newValue)
    throws PhoenixException
  {
    setStringField(633, newValue);
  }

  // Update fields for udfMapAssignmentDuration6
  public void setUdfMapAssignmentDuration6(String newValue)
    throws PhoenixException
  {
    setStringField(634, newValue);
  }

  // Update fields for udfMapAssignmentDuration7
  public void setUdfMapAssignmentDuration7(String newValue)
    throws PhoenixException
  {
    setStringField(635, newValue);
  }

  // Update fields for udfMapAssignmentDuration8
  public void setUdfMapAssignmentDuration8(String newValue)
    throws PhoenixException
  {
    setStringField(636, newValue);
  }

  // Update fields for udfMapAssignmentDuration9
  public void setUdfMapAssignmentDuration9(String newValue)
    throws PhoenixException
  {
    setStringField(637, newValue);
  }

  // Update fields for udfMapAssignmentDuration10
  public void setUdfMapAssignmentDuration10(String newValue)
    throws PhoenixException
  {
    setStringField(638, newValue);
  }

  // Update fields for udfMapAssignmentBaseline1Cost
  public void setUdfMapAssignmentBaseline1Cost(String newValue)
    throws PhoenixException
  {
    setStringField(639, newValue);
  }

  // Update fields for udfMapAssignmentBaseline2Cost
  public void setUdfMapAssignmentBaseline2Cost(String newValue)
    throws PhoenixException
  {
    setStringField(640, newValue);
  }

  // Update fields for udfMapAssignmentBaseline3Cost
  public void setUdfMapAssignmentBaseline3Cost(String newValue)
    throws PhoenixException
  {
    setStringField(641, newValue);
  }

  // Update fields for udfMapAssignmentBaseline4Cost
  public void setUdfMapAssignmentBaseline4Cost(String newValue)
    throws PhoenixException
  {
    setStringField(642, newValue);
  }

  // Update fields for udfMapAssignmentBaseline5Cost
  public void setUdfMapAssignmentBaseline5Cost(String newValue)
    throws PhoenixException
  {
    setStringField(643, newValue);
  }

  // Update fields for udfMapAssignmentBaseline6Cost
  public void setUdfMapAssignmentBaseline6Cost(String newValue)
    throws PhoenixException
  {
    setStringField(644, newValue);
  }

  // Update fields for udfMapAssignmentBaseline7Cost
  public void setUdfMapAssignmentBaseline7Cost(String newValue)
    throws PhoenixException
  {
    setStringField(645, newValue);
  }

  // Update fields for udfMapAssignmentBaseline8Cost
  public void setUdfMapAssignmentBaseline8Cost(String newValue)
    throws PhoenixException
  {
    setStringField(646, newValue);
  }

  // Update fields for udfMapAssignmentBaseline9Cost
  public void setUdfMapAssignmentBaseline9Cost(String newValue)
    throws PhoenixException
  {
    setStringField(647, newValue);
  }

  // Update fields for udfMapAssignmentBaseline10Cost
  public void setUdfMapAssignmentBaseline10Cost(String newValue)
    throws PhoenixException
  {
    setStringField(648, newValue);
  }

  // Update fields for udfMapAssignmentBaseline1Start
  public void setUdfMapAssignmentBaseline1Start(String newValue)
    throws PhoenixException
  {
    setStringField(649, newValue);
  }

  // Update fields for udfMapAssignmentBaseline2Start
  public void setUdfMapAssignmentBaseline2Start(String newValue)
    throws PhoenixException
  {
    setStringField(650, newValue);
  }

  // Update fields for udfMapAssignmentBaseline3Start
  public void setUdfMapAssignmentBaseline3Start(String newValue)
    throws PhoenixException
  {
    setStringField(651, newValue);
  }

  // Update fields for udfMapAssignmentBaseline4Start
  public void setUdfMapAssignmentBaseline4Start(String newValue)
    throws PhoenixException
  {
    setStringField(652, newValue);
  }

  // Update fields for udfMapAssignmentBaseline5Start
  public void setUdfMapAssignmentBaseline5Start(String newValue)
    throws PhoenixException
  {
    setStringField(653, newValue);
  }

  // Update fields for udfMapAssignmentBaseline6Start
  public void setUdfMapAssignmentBaseline6Start(String newValue)
    throws PhoenixException
  {
    setStringField(654, newValue);
  }

  // Update fields for udfMapAssignmentBaseline7Start
  public void setUdfMapAssignmentBaseline7Start(String newValue)
    throws PhoenixException
  {
    setStringField(655, newValue);
  }

  // Update fields for udfMapAssignmentBaseline8Start
  public void setUdfMapAssignmentBaseline8Start(String newValue)
    throws PhoenixException
  {
    setStringField(656, newValue);
  }

  // Update fields for udfMapAssignmentBaseline9Start
  public void setUdfMapAssignmentBaseline9Start(String newValue)
    throws PhoenixException
  {
    setStringField(657, newValue);
  }

  // Update fields for udfMapAssignmentBaseline10Start
  public void setUdfMapAssignmentBaseline10Start(String newValue)
    throws PhoenixException
  {
    setStringField(658, newValue);
  }

  // Update fields for udfMapAssignmentBaseline1Finish
  public void setUdfMapAssignmentBaseline1Finish(String newValue)
    throws PhoenixException
  {
    setStringField(659, newValue);
  }

  // Update fields for udfMapAssignmentBaseline2Finish
  public void setUdfMapAssignmentBaseline2Finish(String newValue)
    throws PhoenixException
  {
    setStringField(660, newValue);
  }

  // Update fields for udfMapAssignmentBaseline3Finish
  public void setUdfMapAssignmentBaseline3Finish(String newValue)
    throws PhoenixException
  {
    setStringField(661, newValue);
  }

  // Update fields for udfMapAssignmentBaseline4Finish
  public void setUdfMapAssignmentBaseline4Finish(String newValue)
    throws PhoenixException
  {
    setStringField(662, newValue);
  }

  // Update fields for udfMapAssignmentBaseline5Finish
  public void setUdfMapAssignmentBaseline5Finish(String newValue)
    throws PhoenixException
  {
    setStringField(663, newValue);
  }

  // Update fields for udfMapAssignmentBaseline6Finish
  public void setUdfMapAssignmentBaseline6Finish(String newValue)
    throws PhoenixException
  {
    setStringField(664, newValue);
  }

  // Update fields for udfMapAssignmentBaseline7Finish
  public void setUdfMapAssignmentBaseline7Finish(String newValue)
    throws PhoenixException
  {
    setStringField(665, newValue);
  }

  // Update fields for udfMapAssignmentBaseline8Finish
  public void setUdfMapAssignmentBaseline8Finish(String newValue)
    throws PhoenixException
  {
    setStringField(666, newValue);
  }

  // Update fields for udfMapAssignmentBaseline9Finish
  public void setUdfMapAssignmentBaseline9Finish(String newValue)
    throws PhoenixException
  {
    setStringField(667, newValue);
  }

  // Update fields for udfMapAssignmentBaseline10Finish
  public void setUdfMapAssignmentBaseline10Finish(String newValue)
    throws PhoenixException
  {
    setStringField(668, newValue);
  }

  // Update fields for udfMapAssignmentBaseline1Work
  public void setUdfMapAssignmentBaseline1Work(String newValue)
    throws PhoenixException
  {
    setStringField(669, newValue);
  }

  // Update fields for udfMapAssignmentBaseline2Work
  public void setUdfMapAssignmentBaseline2Work(String newValue)
    throws PhoenixException
  {
    setStringField(670, newValue);
  }

  // Update fields for udfMapAssignmentBaseline3Work
  public void setUdfMapAssignmentBaseline3Work(String newValue)
    throws PhoenixException
  {
    setStringField(671, newValue);
  }

  // Update fields for udfMapAssignmentBaseline4Work
  public void setUdfMapAssignmentBaseline4Work(String newValue)
    throws PhoenixException
  {
    setStringField(672, newValue);
  }

  // Update fields for udfMapAssignmentBaseline5Work
  public void setUdfMapAssignmentBaseline5Work(String newValue)
    throws PhoenixException
  {
    setStringField(673, newValue);
  }

  // Update fields for udfMapAssignmentBaseline6Work
  public void setUdfMapAssignmentBaseline6Work(String newValue)
    throws PhoenixException
  {
    setStringField(674, newValue);
  }

  // Update fields for udfMapAssignmentBaseline7Work
  public void setUdfMapAssignmentBaseline7Work(String newValue)
    throws PhoenixException
  {
    setStringField(675, newValue);
  }

  // Update fields for udfMapAssignmentBaseline8Work
  public void setUdfMapAssignmentBaseline8Work(String newValue)
    throws PhoenixException
  {
    setStringField(676, newValue);
  }

  // Update fields for udfMapAssignmentBaseline9Work
  public void setUdfMapAssignmentBaseline9Work(String newValue)
    throws PhoenixException
  {
    setStringField(677, newValue);
  }

  // Update fields for udfMapAssignmentBaseline10Work
  public void setUdfMapAssignmentBaseline10Work(String newValue)
    throws PhoenixException
  {
    setStringField(678, newValue);
  }

  // Read fields for mSPTemplateId
  public ObjectId getMSPTemplateId()
    throws PhoenixException
  {
    return getIdField(0);
  }

  // Read fields for mSPTemplateName
  public String getMSPTemplateName()
    throws PhoenixException
  {
    return getString(1);
  }

  // Read fields for viewData
  public LongString getViewData()
    throws PhoenixException
  {
    return getLongString(2);
  }

  // Read fields for mSPTemplateType
  public String getMSPTemplateType()
    throws PhoenixException
  {
    return getString(3);
  }

  // Read fields for groupCalc
  public String getGroupCalc()
    throws PhoenixException
  {
    return getString(4);
  }

  // Read fields for importMspId
  public String getImportMspId()
    throws PhoenixException
  {
    return getString(5);
  }

  // Read fields for importMspIdTo
  public String getImportMspIdTo()
    throws PhoenixException
  {
    return getString(6);
  }

  // Read fields for exportActivityId
  public String getExportActivityId()
    throws PhoenixException
  {
    return getString(7);
  }
}
