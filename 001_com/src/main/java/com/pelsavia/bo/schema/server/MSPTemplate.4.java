package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;

public class MSPTemplate extends BusinessObject {

    public void setUdfMapTaskStart8(String udfMapTaskStart8) throws PhoenixException {
        setStringField(426, udfMapTaskStart8);
    }
    public void setUdfMapTaskStart9(String udfMapTaskStart9) throws PhoenixException {
        setStringField(427, udfMapTaskStart9);
    }
    public void setUdfMapTaskStart10(String udfMapTaskStart10) throws PhoenixException {
        setStringField(428, udfMapTaskStart10);
    }
    public void setUdfMapTaskFinish1(String udfMapTaskFinish1) throws PhoenixException {
        setStringField(429, udfMapTaskFinish1);
    }
    public void setUdfMapTaskFinish2(String udfMapTaskFinish2) throws PhoenixException {
        setStringField(430, udfMapTaskFinish2);
    }
    public void setUdfMapTaskFinish3(String udfMapTaskFinish3) throws PhoenixException {
        setStringField(431, udfMapTaskFinish3);
    }
    public void setUdfMapTaskFinish4(String udfMapTaskFinish4) throws PhoenixException {
        setStringField(432, udfMapTaskFinish4);
    }
    public void setUdfMapTaskFinish5(String udfMapTaskFinish5) throws PhoenixException {
        setStringField(433, udfMapTaskFinish5);
    }
    public void setUdfMapTaskFinish6(String udfMapTaskFinish6) throws PhoenixException {
        setStringField(434, udfMapTaskFinish6);
    }
    public void setUdfMapTaskFinish7(String udfMapTaskFinish7) throws PhoenixException {
        setStringField(435, udfMapTaskFinish7);
    }
    public void setUdfMapTaskFinish8(String udfMapTaskFinish8) throws PhoenixException {
        setStringField(436, udfMapTaskFinish8);
    }
    public void setUdfMapTaskFinish9(String udfMapTaskFinish9) throws PhoenixException {
        setStringField(437, udfMapTaskFinish9);
    }
    public void setUdfMapTaskFinish10(String udfMapTaskFinish10) throws PhoenixException {
        setStringField(438, udfMapTaskFinish10);
    }
    public void setUdfMapTaskCost1(String udfMapTaskCost1) throws PhoenixException {
        setStringField(439, udfMapTaskCost1);
    }
    public void setUdfMapTaskCost2(String udfMapTaskCost2) throws PhoenixException {
        setStringField(440, udfMapTaskCost2);
    }
    public void setUdfMapTaskCost3(String udfMapTaskCost3) throws PhoenixException {
        setStringField(441, udfMapTaskCost3);
    }
    public void setUdfMapTaskCost4(String udfMapTaskCost4) throws PhoenixException {
        setStringField(442, udfMapTaskCost4);
    }
    public void setUdfMapTaskCost5(String udfMapTaskCost5) throws PhoenixException {
        setStringField(443, udfMapTaskCost5);
    }
    public void setUdfMapTaskCost6(String udfMapTaskCost6) throws PhoenixException {
        setStringField(444, udfMapTaskCost6);
    }
    public void setUdfMapTaskCost7(String udfMapTaskCost7) throws PhoenixException {
        setStringField(445, udfMapTaskCost7);
    }
    public void setUdfMapTaskCost8(String udfMapTaskCost8) throws PhoenixException {
        setStringField(446, udfMapTaskCost8);
    }
    public void setUdfMapTaskCost9(String udfMapTaskCost9) throws PhoenixException {
        setStringField(447, udfMapTaskCost9);
    }
    public void setUdfMapTaskCost10(String udfMapTaskCost10) throws PhoenixException {
        setStringField(448, udfMapTaskCost10);
    }
    public void setUdfMapTaskDate1(String udfMapTaskDate1) throws PhoenixException {
        setStringField(449, udfMapTaskDate1);
    }
    public void setUdfMapTaskDate2(String udfMapTaskDate2) throws PhoenixException {
        setStringField(450, udfMapTaskDate2);
    }
    public void setUdfMapTaskDate3(String udfMapTaskDate3) throws PhoenixException {
        setStringField(451, udfMapTaskDate3);
    }
    public void setUdfMapTaskDate4(String udfMapTaskDate4) throws PhoenixException {
        setStringField(452, udfMapTaskDate4);
    }
    public void setUdfMapTaskDate5(String udfMapTaskDate5) throws PhoenixException {
        setStringField(453, udfMapTaskDate5);
    }
    public void setUdfMapTaskDate6(String udfMapTaskDate6) throws PhoenixException {
        setStringField(454, udfMapTaskDate6);
    }
    public void setUdfMapTaskDate7(String udfMapTaskDate7) throws PhoenixException {
        setStringField(455, udfMapTaskDate7);
    }
    public void setUdfMapTaskDate8(String udfMapTaskDate8) throws PhoenixException {
        setStringField(456, udfMapTaskDate8);
    }
    public void setUdfMapTaskDate9(String udfMapTaskDate9) throws PhoenixException {
        setStringField(457, udfMapTaskDate9);
    }
    public void setUdfMapTaskDate10(String udfMapTaskDate10) throws PhoenixException {
        setStringField(458, udfMapTaskDate10);
    }
    public void setUdfMapTaskDuration1(String udfMapTaskDuration1) throws PhoenixException {
        setStringField(459, udfMapTaskDuration1);
    }
    public void setUdfMapTaskDuration2(String udfMapTaskDuration2) throws PhoenixException {
        setStringField(460, udfMapTaskDuration2);
    }
    public void setUdfMapTaskDuration3(String udfMapTaskDuration3) throws PhoenixException {
        setStringField(461, udfMapTaskDuration3);
    }
    public void setUdfMapTaskDuration4(String udfMapTaskDuration4) throws PhoenixException {
        setStringField(462, udfMapTaskDuration4);
    }
    public void setUdfMapTaskDuration5(String udfMapTaskDuration5) throws PhoenixException {
        setStringField(463, udfMapTaskDuration5);
    }
    public void setUdfMapTaskDuration6(String udfMapTaskDuration6) throws PhoenixException {
        setStringField(464, udfMapTaskDuration6);
    }
    public void setUdfMapTaskDuration7(String udfMapTaskDuration7) throws PhoenixException {
        setStringField(465, udfMapTaskDuration7);
    }
    public void setUdfMapTaskDuration8(String udfMapTaskDuration8) throws PhoenixException {
        setStringField(466, udfMapTaskDuration8);
    }
    public void setUdfMapTaskDuration9(String udfMapTaskDuration9) throws PhoenixException {
        setStringField(467, udfMapTaskDuration9);
    }
    public void setUdfMapTaskDuration10(String udfMapTaskDuration10) throws PhoenixException {
        setStringField(468, udfMapTaskDuration10);
    }
    public void setUdfMapTaskBaseline1Cost(String udfMapTaskBaseline1Cost) throws PhoenixException {
        setStringField(469, udfMapTaskBaseline1Cost);
    }
    public void setUdfMapTaskBaseline2Cost(String udfMapTaskBaseline2Cost) throws PhoenixException {
        setStringField(470, udfMapTaskBaseline2Cost);
    }
    public void setUdfMapTaskBaseline3Cost(String udfMapTaskBaseline3Cost) throws PhoenixException {
        setStringField(471, udfMapTaskBaseline3Cost);
    }
    public void setUdfMapTaskBaseline4Cost(String udfMapTaskBaseline4Cost) throws PhoenixException {
        setStringField(472, udfMapTaskBaseline4Cost);
    }
    public void setUdfMapTaskBaseline5Cost(String udfMapTaskBaseline5Cost) throws PhoenixException {
        setStringField(473, udfMapTaskBaseline5Cost);
    }
    public void setUdfMapTaskBaseline6Cost(String udfMapTaskBaseline6Cost) throws PhoenixException {
        setStringField(474, udfMapTaskBaseline6Cost);
    }
    public void setUdfMapTaskBaseline7Cost(String udfMapTaskBaseline7Cost) throws PhoenixException {
        setStringField(475, udfMapTaskBaseline7Cost);
    }
    public void setUdfMapTaskBaseline8Cost(String udfMapTaskBaseline8Cost) throws PhoenixException {
        setStringField(476, udfMapTaskBaseline8Cost);
    }
    public void setUdfMapTaskBaseline9Cost(String udfMapTaskBaseline9Cost) throws PhoenixException {
        setStringField(477, udfMapTaskBaseline9Cost);
    }
    public void setUdfMapTaskBaseline10Cost(String udfMapTaskBaseline10Cost) throws PhoenixException {
        setStringField(478, udfMapTaskBaseline10Cost);
    }
    public void setUdfMapTaskBaseline1Start(String udfMapTaskBaseline1Start) throws PhoenixException {
        setStringField(479, udfMapTaskBaseline1Start);
    }
    public void setUdfMapTaskBaseline2Start(String udfMapTaskBaseline2Start) throws PhoenixException {
        setStringField(480, udfMapTaskBaseline2Start);
    }
    public void setUdfMapTaskBaseline3Start(String udfMapTaskBaseline3Start) throws PhoenixException {
        setStringField(481, udfMapTaskBaseline3Start);
    }
    public void setUdfMapTaskBaseline4Start(String udfMapTaskBaseline4Start) throws PhoenixException {
        setStringField(482, udfMapTaskBaseline4Start);
    }
    public void setUdfMapTaskBaseline5Start(String udfMapTaskBaseline5Start) throws PhoenixException {
        setStringField(483, udfMapTaskBaseline5Start);
    }
    public void setUdfMapTaskBaseline6Start(String udfMapTaskBaseline6Start) throws PhoenixException {
        setStringField(484, udfMapTaskBaseline6Start);
    }
    public void setUdfMapTaskBaseline7Start(String udfMapTaskBaseline7Start) throws PhoenixException {
        setStringField(485, udfMapTaskBaseline7Start);
    }
    public void setUdfMapTaskBaseline8Start(String udfMapTaskBaseline8Start) throws PhoenixException {
        setStringField(486, udfMapTaskBaseline8Start);
    }
    public void setUdfMapTaskBaseline9Start(String udfMapTaskBaseline9Start) throws PhoenixException {
        setStringField(487, udfMapTaskBaseline9Start);
    }
    public void setUdfMapTaskBaseline10Start(String udfMapTaskBaseline10Start) throws PhoenixException {
        setStringField(488, udfMapTaskBaseline10Start);
    }
    public void setUdfMapTaskBaseline1Finish(String udfMapTaskBaseline1Finish) throws PhoenixException {
        setStringField(489, udfMapTaskBaseline1Finish);
    }
    public void setUdfMapTaskBaseline2Finish(String udfMapTaskBaseline2Finish) throws PhoenixException {
        setStringField(490, udfMapTaskBaseline2Finish);
    }
    public void setUdfMapTaskBaseline3Finish(String udfMapTaskBaseline3Finish) throws PhoenixException {
        setStringField(491, udfMapTaskBaseline3Finish);
    }
    public void setUdfMapTaskBaseline4Finish(String udfMapTaskBaseline4Finish) throws PhoenixException {
        setStringField(492, udfMapTaskBaseline4Finish);
    }
    public void setUdfMapTaskBaseline5Finish(String udfMapTaskBaseline5Finish) throws PhoenixException {
        setStringField(493, udfMapTaskBaseline5Finish);
    }
    public void setUdfMapTaskBaseline6Finish(String udfMapTaskBaseline6Finish) throws PhoenixException {
        setStringField(494, udfMapTaskBaseline6Finish);
    }
    public void setUdfMapTaskBaseline7Finish(String udfMapTaskBaseline7Finish) throws PhoenixException {
        setStringField(495, udfMapTaskBaseline7Finish);
    }
    public void setUdfMapTaskBaseline8Finish(String udfMapTaskBaseline8Finish) throws PhoenixException {
        setStringField(496, udfMapTaskBaseline8Finish);
    }
    public void setUdfMapTaskBaseline9Finish(String udfMapTaskBaseline9Finish) throws PhoenixException {
        setStringField(497, udfMapTaskBaseline9Finish);
    }
    public void setUdfMapTaskBaseline10Finish(String udfMapTaskBaseline10Finish) throws PhoenixException {
        setStringField(498, udfMapTaskBaseline10Finish);
    }
    public void setUdfMapTaskBaseline1Work(String udfMapTaskBaseline1Work) throws PhoenixException {
        setStringField(499, udfMapTaskBaseline1Work);
    }
    public void setUdfMapTaskBaseline2Work(String udfMapTaskBaseline2Work) throws PhoenixException {
        setStringField(500, udfMapTaskBaseline2Work);
    }
    public void setUdfMapTaskBaseline3Work(String udfMapTaskBaseline3Work) throws PhoenixException {
        setStringField(501, udfMapTaskBaseline3Work);
    }
    public void setUdfMapTaskBaseline4Work(String udfMapTaskBaseline4Work) throws PhoenixException {
        setStringField(502, udfMapTaskBaseline4Work);
    }
    public void setUdfMapTaskBaseline5Work(String udfMapTaskBaseline5Work) throws PhoenixException {
        setStringField(503, udfMapTaskBaseline5Work);
    }
    public void setUdfMapTaskBaseline6Work(String udfMapTaskBaseline6Work) throws PhoenixException {
        setStringField(504, udfMapTaskBaseline6Work);
    }
    public void setUdfMapTaskBaseline7Work(String udfMapTaskBaseline7Work) throws PhoenixException {
        setStringField(505, udfMapTaskBaseline7Work);
    }
    public void setUdfMapTaskBaseline8Work(String udfMapTaskBaseline8Work) throws PhoenixException {
        setStringField(506, udfMapTaskBaseline8Work);
    }
    public void setUdfMapTaskBaseline9Work(String udfMapTaskBaseline9Work) throws PhoenixException {
        setStringField(507, udfMapTaskBaseline9Work);
    }
    public void setUdfMapTaskBaseline10Work(String udfMapTaskBaseline10Work) throws PhoenixException {
        setStringField(508, udfMapTaskBaseline10Work);
    }
    public void setUdfMapTaskBaseline1Duration(String udfMapTaskBaseline1Duration) throws PhoenixException {
        setStringField(509, udfMapTaskBaseline1Duration);
    }
    public void setUdfMapTaskBaseline2Duration(String udfMapTaskBaseline2Duration) throws PhoenixException {
        setStringField(510, udfMapTaskBaseline2Duration);
    }
    public void setUdfMapTaskBaseline3Duration(String udfMapTaskBaseline3Duration) throws PhoenixException {
        setStringField(511, udfMapTaskBaseline3Duration);
    }
    public void setUdfMapTaskBaseline4Duration(String udfMapTaskBaseline4Duration) throws PhoenixException {
        setStringField(512, udfMapTaskBaseline4Duration);
    }
    public void setUdfMapTaskBaseline5Duration(String udfMapTaskBaseline5Duration) throws PhoenixException {
        setStringField(513, udfMapTaskBaseline5Duration);
    }
    public void setUdfMapTaskBaseline6Duration(String udfMapTaskBaseline6Duration) throws PhoenixException {
        setStringField(514, udfMapTaskBaseline6Duration);
    }
    public void setUdfMapTaskBaseline7Duration(String udfMapTaskBaseline7Duration) throws PhoenixException {
        setStringField(515, udfMapTaskBaseline7Duration);
    }
    public void setUdfMapTaskBaseline8Duration(String udfMapTaskBaseline8Duration) throws PhoenixException {
        setStringField(516, udfMapTaskBaseline8Duration);
    }
    public void setUdfMapTaskBaseline9Duration(String udfMapTaskBaseline9Duration) throws PhoenixException {
        setStringField(517, udfMapTaskBaseline9Duration);
    }
    public void setUdfMapTaskBaseline10Duration(String udfMapTaskBaseline10Duration) throws PhoenixException {
        setStringField(518, udfMapTaskBaseline10Duration);
    }
    public void setUdfMapAssignmentText1(String udfMapAssignmentText1) throws PhoenixException {
        setStringField(519, udfMapAssignmentText1);
    }
    public void setUdfMapAssignmentText2(String udfMapAssignmentText2) throws PhoenixException {
        setStringField(520, udfMapAssignmentText2);
    }
    public void setUdfMapAssignmentText3(String udfMapAssignmentText3) throws PhoenixException {
        setStringField(521, udfMapAssignmentText3);
    }
    public void setUdfMapAssignmentText4(String udfMapAssignmentText4) throws PhoenixException {
        setStringField(522, udfMapAssignmentText4);
    }
    public void setUdfMapAssignmentText5(String udfMapAssignmentText5) throws PhoenixException {
        setStringField(523, udfMapAssignmentText5);
    }
    public void setUdfMapAssignmentText6(String udfMapAssignmentText6) throws PhoenixException {
        setStringField(524, udfMapAssignmentText6);
    }
    public void setUdfMapAssignmentText7(String udfMapAssignmentText7) throws PhoenixException {
        setStringField(525, udfMapAssignmentText7);
    }
    public void setUdfMapAssignmentText8(String udfMapAssignmentText8) throws PhoenixException {
        setStringField(526, udfMapAssignmentText8);
    }
    public void setUdfMapAssignmentText9(String udfMapAssignmentText9) throws PhoenixException {
        setStringField(527, udfMapAssignmentText9);
    }
    public void setUdfMapAssignmentText10(String udfMapAssignmentText10) throws PhoenixException {
        setStringField(528, udfMapAssignmentText10);
    }
    public void setUdfMapAssignmentText11(String udfMapAssignmentText11) throws PhoenixException {
        setStringField(529, udfMapAssignmentText11);
    }
    public void setUdfMapAssignmentText12(String udfMapAssignmentText12) throws PhoenixException {
        setStringField(530, udfMapAssignmentText12);
    }
    public void setUdfMapAssignmentText13(String udfMapAssignmentText13) throws PhoenixException {
        setStringField(531, udfMapAssignmentText13);
    }
    public void setUdfMapAssignmentText14(String udfMapAssignmentText14) throws PhoenixException {
        setStringField(532, udfMapAssignmentText14);
    }
    public void setUdfMapAssignmentText15(String udfMapAssignmentText15) throws PhoenixException {
        setStringField(533, udfMapAssignmentText15);
    }
    public void setUdfMapAssignmentText16(String udfMapAssignmentText16) throws PhoenixException {
        setStringField(534, udfMapAssignmentText16);
    }
    public void setUdfMapAssignmentText17(String udfMapAssignmentText17) throws PhoenixException {
        setStringField(535, udfMapAssignmentText17);
    }
    public void setUdfMapAssignmentText18(String udfMapAssignmentText18) throws PhoenixException {
        setStringField(536, udfMapAssignmentText18);
    }
    public void setUdfMapAssignmentText19(String udfMapAssignmentText19) throws PhoenixException {
        setStringField(537, udfMapAssignmentText19);
    }
    public void setUdfMapAssignmentText20(String udfMapAssignmentText20) throws PhoenixException {
        setStringField(538, udfMapAssignmentText20);
    }
    public void setUdfMapAssignmentText21(String udfMapAssignmentText21) throws PhoenixException {
        setStringField(539, udfMapAssignmentText21);
    }
    public void setUdfMapAssignmentText22(String udfMapAssignmentText22) throws PhoenixException {
        setStringField(540, udfMapAssignmentText22);
    }
    public void setUdfMapAssignmentText23(String udfMapAssignmentText23) throws PhoenixException {
        setStringField(541, udfMapAssignmentText23);
    }
    public void setUdfMapAssignmentText24(String udfMapAssignmentText24) throws PhoenixException {
        setStringField(542, udfMapAssignmentText24);
    }
    public void setUdfMapAssignmentText25(String udfMapAssignmentText25) throws PhoenixException {
        setStringField(543, udfMapAssignmentText25);
    }
    public void setUdfMapAssignmentText26(String udfMapAssignmentText26) throws PhoenixException {
        setStringField(544, udfMapAssignmentText26);
    }
    public void setUdfMapAssignmentText27(String udfMapAssignmentText27) throws PhoenixException {
        setStringField(545, udfMapAssignmentText27);
    }
    public void setUdfMapAssignmentText28(String udfMapAssignmentText28) throws PhoenixException {
        setStringField(546, udfMapAssignmentText28);
    }
    public void setUdfMapAssignmentText29(String udfMapAssignmentText29) throws PhoenixException {
        setStringField(547, udfMapAssignmentText29);
    }
    public void setUdfMapAssignmentText30(String udfMapAssignmentText30) throws PhoenixException {
        setStringField(548, udfMapAssignmentText30);
    }
    public void setUdfMapAssignmentNumber1(String udfMapAssignmentNumber1) throws PhoenixException {
        setStringField(549, udfMapAssignmentNumber1);
    }
    public void setUdfMapAssignmentNumber2(String udfMapAssignmentNumber2) throws PhoenixException {
        setStringField(550, udfMapAssignmentNumber2);
    }
    public void setUdfMapAssignmentNumber3(String udfMapAssignmentNumber3) throws PhoenixException {
        setStringField(551, udfMapAssignmentNumber3);
    }
    public void setUdfMapAssignmentNumber4(String udfMapAssignmentNumber4) throws PhoenixException {
        setStringField(552, udfMapAssignmentNumber4);
    }
    public void setUdfMapAssignmentNumber5(String udfMapAssignmentNumber5) throws PhoenixException {
        setStringField(553, udfMapAssignmentNumber5);
    }
    public void setUdfMapAssignmentNumber6(String udfMapAssignmentNumber6) throws PhoenixException {
        setStringField(554, udfMapAssignmentNumber6);
    }
    public void setUdfMapAssignmentNumber7(String udfMapAssignmentNumber7) throws PhoenixException {
        setStringField(555, udfMapAssignmentNumber7);
    }
    public void setUdfMapAssignmentNumber8(String udfMapAssignmentNumber8) throws PhoenixException {
        setStringField(556, udfMapAssignmentNumber8);
    }
    public void setUdfMapAssignmentNumber9(String udfMapAssignmentNumber9) throws PhoenixException {
        setStringField(557, udfMapAssignmentNumber9);
    }
    public void setUdfMapAssignmentNumber10(String udfMapAssignmentNumber10) throws PhoenixException {
        setStringField(558, udfMapAssignmentNumber10);
    }

}
