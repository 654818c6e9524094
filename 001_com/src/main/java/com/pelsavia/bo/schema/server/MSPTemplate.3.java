package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;

public class MSPTemplate extends BusinessObject {

    public void setUdfMapWbsDuration2(String udfMapWbsDuration2)
        throws PhoenixException 
    {
        setStringField(290, udfMapWbsDuration2);
    }

    public void setUdfMapWbsDuration3(String udfMapWbsDuration3)
        throws PhoenixException 
    {
        setStringField(291, udfMapWbsDuration3);
    }

    public void setUdfMapWbsDuration4(String udfMapWbsDuration4)
        throws PhoenixException 
    {
        setStringField(292, udfMapWbsDuration4);
    }

    public void setUdfMapWbsDuration5(String udfMapWbsDuration5)
        throws PhoenixException 
    {
        setStringField(293, udfMapWbsDuration5);
    }

    public void setUdfMapWbsDuration6(String udfMapWbsDuration6)
        throws PhoenixException 
    {
        setStringField(294, udfMapWbsDuration6);
    }

    public void setUdfMapWbsDuration7(String udfMapWbsDuration7)
        throws PhoenixException 
    {
        setStringField(295, udfMapWbsDuration7);
    }

    public void setUdfMapWbsDuration8(String udfMapWbsDuration8)
        throws PhoenixException 
    {
        setStringField(296, udfMapWbsDuration8);
    }

    public void setUdfMapWbsDuration9(String udfMapWbsDuration9)
        throws PhoenixException 
    {
        setStringField(297, udfMapWbsDuration9);
    }

    public void setUdfMapWbsDuration10(String udfMapWbsDuration10)
        throws PhoenixException 
    {
        setStringField(298, udfMapWbsDuration10);
    }

    public void setUdfMapWbsBaseline1Cost(String udfMapWbsBaseline1Cost)
        throws PhoenixException 
    {
        setStringField(299, udfMapWbsBaseline1Cost);
    }

    public void setUdfMapWbsBaseline2Cost(String udfMapWbsBaseline2Cost)
        throws PhoenixException 
    {
        setStringField(300, udfMapWbsBaseline2Cost);
    }

    public void setUdfMapWbsBaseline3Cost(String udfMapWbsBaseline3Cost)
        throws PhoenixException 
    {
        setStringField(301, udfMapWbsBaseline3Cost);
    }

    public void setUdfMapWbsBaseline4Cost(String udfMapWbsBaseline4Cost)
        throws PhoenixException 
    {
        setStringField(302, udfMapWbsBaseline4Cost);
    }

    public void setUdfMapWbsBaseline5Cost(String udfMapWbsBaseline5Cost)
        throws PhoenixException 
    {
        setStringField(303, udfMapWbsBaseline5Cost);
    }

    public void setUdfMapWbsBaseline6Cost(String udfMapWbsBaseline6Cost)
        throws PhoenixException 
    {
        setStringField(304, udfMapWbsBaseline6Cost);
    }

    public void setUdfMapWbsBaseline7Cost(String udfMapWbsBaseline7Cost)
        throws PhoenixException 
    {
        setStringField(305, udfMapWbsBaseline7Cost);
    }

    public void setUdfMapWbsBaseline8Cost(String udfMapWbsBaseline8Cost)
        throws PhoenixException 
    {
        setStringField(306, udfMapWbsBaseline8Cost);
    }

    public void setUdfMapWbsBaseline9Cost(String udfMapWbsBaseline9Cost)
        throws PhoenixException 
    {
        setStringField(307, udfMapWbsBaseline9Cost);
    }

    public void setUdfMapWbsBaseline10Cost(String udfMapWbsBaseline10Cost)
        throws PhoenixException 
    {
        setStringField(308, udfMapWbsBaseline10Cost);
    }

    public void setUdfMapWbsBaseline1Start(String udfMapWbsBaseline1Start)
        throws PhoenixException 
    {
        setStringField(309, udfMapWbsBaseline1Start);
    }

    public void setUdfMapWbsBaseline2Start(String udfMapWbsBaseline2Start)
        throws PhoenixException 
    {
        setStringField(310, udfMapWbsBaseline2Start);
    }

    public void setUdfMapWbsBaseline3Start(String udfMapWbsBaseline3Start)
        throws PhoenixException 
    {
        setStringField(311, udfMapWbsBaseline3Start);
    }

    public void setUdfMapWbsBaseline4Start(String udfMapWbsBaseline4Start)
        throws PhoenixException 
    {
        setStringField(312, udfMapWbsBaseline4Start);
    }

    public void setUdfMapWbsBaseline5Start(String udfMapWbsBaseline5Start)
        throws PhoenixException 
    {
        setStringField(313, udfMapWbsBaseline5Start);
    }

    public void setUdfMapWbsBaseline6Start(String udfMapWbsBaseline6Start)
        throws PhoenixException 
    {
        setStringField(314, udfMapWbsBaseline6Start);
    }

    public void setUdfMapWbsBaseline7Start(String udfMapWbsBaseline7Start)
        throws PhoenixException 
    {
        setStringField(315, udfMapWbsBaseline7Start);
    }

    public void setUdfMapWbsBaseline8Start(String udfMapWbsBaseline8Start)
        throws PhoenixException 
    {
        setStringField(316, udfMapWbsBaseline8Start);
    }

    public void setUdfMapWbsBaseline9Start(String udfMapWbsBaseline9Start)
        throws PhoenixException 
    {
        setStringField(317, udfMapWbsBaseline9Start);
    }

    public void setUdfMapWbsBaseline10Start(String udfMapWbsBaseline10Start)
        throws PhoenixException 
    {
        setStringField(318, udfMapWbsBaseline10Start);
    }

    public void setUdfMapWbsBaseline1Finish(String udfMapWbsBaseline1Finish)
        throws PhoenixException 
    {
        setStringField(319, udfMapWbsBaseline1Finish);
    }

    public void setUdfMapWbsBaseline2Finish(String udfMapWbsBaseline2Finish)
        throws PhoenixException 
    {
        setStringField(320, udfMapWbsBaseline2Finish);
    }

    public void setUdfMapWbsBaseline3Finish(String udfMapWbsBaseline3Finish)
        throws PhoenixException 
    {
        setStringField(321, udfMapWbsBaseline3Finish);
    }

    public void setUdfMapWbsBaseline4Finish(String udfMapWbsBaseline4Finish)
        throws PhoenixException 
    {
        setStringField(322, udfMapWbsBaseline4Finish);
    }

    public void setUdfMapWbsBaseline5Finish(String udfMapWbsBaseline5Finish)
        throws PhoenixException 
    {
        setStringField(323, udfMapWbsBaseline5Finish);
    }

    public void setUdfMapWbsBaseline6Finish(String udfMapWbsBaseline6Finish)
        throws PhoenixException 
    {
        setStringField(324, udfMapWbsBaseline6Finish);
    }

    public void setUdfMapWbsBaseline7Finish(String udfMapWbsBaseline7Finish)
        throws PhoenixException 
    {
        setStringField(325, udfMapWbsBaseline7Finish);
    }

    public void setUdfMapWbsBaseline8Finish(String udfMapWbsBaseline8Finish)
        throws PhoenixException 
    {
        setStringField(326, udfMapWbsBaseline8Finish);
    }

    public void setUdfMapWbsBaseline9Finish(String udfMapWbsBaseline9Finish)
        throws PhoenixException 
    {
        setStringField(327, udfMapWbsBaseline9Finish);
    }

    public void setUdfMapWbsBaseline10Finish(String udfMapWbsBaseline10Finish)
        throws PhoenixException 
    {
        setStringField(328, udfMapWbsBaseline10Finish);
    }

    public void setUdfMapWbsBaseline1Work(String udfMapWbsBaseline1Work)
        throws PhoenixException 
    {
        setStringField(329, udfMapWbsBaseline1Work);
    }

    public void setUdfMapWbsBaseline2Work(String udfMapWbsBaseline2Work)
        throws PhoenixException 
    {
        setStringField(330, udfMapWbsBaseline2Work);
    }

    public void setUdfMapWbsBaseline3Work(String udfMapWbsBaseline3Work)
        throws PhoenixException 
    {
        setStringField(331, udfMapWbsBaseline3Work);
    }

    public void setUdfMapWbsBaseline4Work(String udfMapWbsBaseline4Work)
        throws PhoenixException 
    {
        setStringField(332, udfMapWbsBaseline4Work);
    }

    public void setUdfMapWbsBaseline5Work(String udfMapWbsBaseline5Work)
        throws PhoenixException 
    {
        setStringField(333, udfMapWbsBaseline5Work);
    }

    public void setUdfMapWbsBaseline6Work(String udfMapWbsBaseline6Work)
        throws PhoenixException 
    {
        setStringField(334, udfMapWbsBaseline6Work);
    }

    public void setUdfMapWbsBaseline7Work(String udfMapWbsBaseline7Work)
        throws PhoenixException 
    {
        setStringField(335, udfMapWbsBaseline7Work);
    }

    public void setUdfMapWbsBaseline8Work(String udfMapWbsBaseline8Work)
        throws PhoenixException 
    {
        setStringField(336, udfMapWbsBaseline8Work);
    }

    public void setUdfMapWbsBaseline9Work(String udfMapWbsBaseline9Work)
        throws PhoenixException 
    {
        setStringField(337, udfMapWbsBaseline9Work);
    }

    public void setUdfMapWbsBaseline10Work(String udfMapWbsBaseline10Work)
        throws PhoenixException 
    {
        setStringField(338, udfMapWbsBaseline10Work);
    }

    public void setUdfMapWbsBaseline1Duration(String udfMapWbsBaseline1Duration)
        throws PhoenixException 
    {
        setStringField(339, udfMapWbsBaseline1Duration);
    }

    public void setUdfMapWbsBaseline2Duration(String udfMapWbsBaseline2Duration)
        throws PhoenixException 
    {
        setStringField(340, udfMapWbsBaseline2Duration);
    }

    public void setUdfMapWbsBaseline3Duration(String udfMapWbsBaseline3Duration)
        throws PhoenixException 
    {
        setStringField(341, udfMapWbsBaseline3Duration);
    }

    public void setUdfMapWbsBaseline4Duration(String udfMapWbsBaseline4Duration)
        throws PhoenixException 
    {
        setStringField(342, udfMapWbsBaseline4Duration);
    }

    public void setUdfMapWbsBaseline5Duration(String udfMapWbsBaseline5Duration)
        throws PhoenixException 
    {
        setStringField(343, udfMapWbsBaseline5Duration);
    }

    public void setUdfMapWbsBaseline6Duration(String udfMapWbsBaseline6Duration)
        throws PhoenixException 
    {
        setStringField(344, udfMapWbsBaseline6Duration);
    }

    public void setUdfMapWbsBaseline7Duration(String udfMapWbsBaseline7Duration)
        throws PhoenixException 
    {
        setStringField(345, udfMapWbsBaseline7Duration);
    }

    public void setUdfMapWbsBaseline8Duration(String udfMapWbsBaseline8Duration)
        throws PhoenixException 
    {
        setStringField(346, udfMapWbsBaseline8Duration);
    }

    public void setUdfMapWbsBaseline9Duration(String udfMapWbsBaseline9Duration)
        throws PhoenixException 
    {
        setStringField(347, udfMapWbsBaseline9Duration);
    }

    public void setUdfMapWbsBaseline10Duration(String udfMapWbsBaseline10Duration)
        throws PhoenixException 
    {
        setStringField(348, udfMapWbsBaseline10Duration);
    }

    public void setUdfMapTaskText1(String udfMapTaskText1)
        throws PhoenixException 
    {
        setStringField(349, udfMapTaskText1);
    }

    public void setUdfMapTaskText2(String udfMapTaskText2)
        throws PhoenixException 
    {
        setStringField(350, udfMapTaskText2);
    }

    public void setUdfMapTaskText3(String udfMapTaskText3)
        throws PhoenixException 
    {
        setStringField(351, udfMapTaskText3);
    }

    public void setUdfMapTaskText4(String udfMapTaskText4)
        throws PhoenixException 
    {
        setStringField(352, udfMapTaskText4);
    }

    public void setUdfMapTaskText5(String udfMapTaskText5)
        throws PhoenixException 
    {
        setStringField(353, udfMapTaskText5);
    }

    public void setUdfMapTaskText6(String udfMapTaskText6)
        throws PhoenixException 
    {
        setStringField(354, udfMapTaskText6);
    }

    public void setUdfMapTaskText7(String udfMapTaskText7)
        throws PhoenixException 
    {
        setStringField(355, udfMapTaskText7);
    }

    public void setUdfMapTaskText8(String udfMapTaskText8)
        throws PhoenixException 
    {
        setStringField(356, udfMapTaskText8);
    }

    public void setUdfMapTaskText9(String udfMapTaskText9)
        throws PhoenixException 
    {
        setStringField(357, udfMapTaskText9);
    }

    public void setUdfMapTaskText10(String udfMapTaskText10)
        throws PhoenixException 
    {
        setStringField(358, udfMapTaskText10);
    }

    public void setUdfMapTaskText11(String udfMapTaskText11)
        throws PhoenixException 
    {
        setStringField(359, udfMapTaskText11);
    }

    public void setUdfMapTaskText12(String udfMapTaskText12)
        throws PhoenixException 
    {
        setStringField(360, udfMapTaskText12);
    }

    public void setUdfMapTaskText13(String udfMapTaskText13)
        throws PhoenixException 
    {
        setStringField(361, udfMapTaskText13);
    }

    public void setUdfMapTaskText14(String udfMapTaskText14)
        throws PhoenixException 
    {
        setStringField(362, udfMapTaskText14);
    }

    public void setUdfMapTaskText15(String udfMapTaskText15)
        throws PhoenixException 
    {
        setStringField(363, udfMapTaskText15);
    }

    public void setUdfMapTaskText16(String udfMapTaskText16)
        throws PhoenixException 
    {
        setStringField(364, udfMapTaskText16);
    }

    public void setUdfMapTaskText17(String udfMapTaskText17)
        throws PhoenixException 
    {
        setStringField(365, udfMapTaskText17);
    }

    public void setUdfMapTaskText18(String udfMapTaskText18)
        throws PhoenixException 
    {
        setStringField(366, udfMapTaskText18);
    }

    public void setUdfMapTaskText19(String udfMapTaskText19)
        throws PhoenixException 
    {
        setStringField(367, udfMapTaskText19);
    }

    public void setUdfMapTaskText20(String udfMapTaskText20)
        throws PhoenixException 
    {
        setStringField(368, udfMapTaskText20);
    }

    public void setUdfMapTaskText21(String udfMapTaskText21)
        throws PhoenixException 
    {
        setStringField(369, udfMapTaskText21);
    }

    public void setUdfMapTaskText22(String udfMapTaskText22)
        throws PhoenixException 
    {
        setStringField(370, udfMapTaskText22);
    }

    public void setUdfMapTaskText23(String udfMapTaskText23)
        throws PhoenixException 
    {
        setStringField(371, udfMapTaskText23);
    }

    public void setUdfMapTaskText24(String udfMapTaskText24)
        throws PhoenixException 
    {
        setStringField(372, udfMapTaskText24);
    }

    public void setUdfMapTaskText25(String udfMapTaskText25)
        throws PhoenixException 
    {
        setStringField(373, udfMapTaskText25);
    }

    public void setUdfMapTaskText26(String udfMapTaskText26)
        throws PhoenixException 
    {
        setStringField(374, udfMapTaskText26);
    }

    public void setUdfMapTaskText27(String udfMapTaskText27)
        throws PhoenixException 
    {
        setStringField(375, udfMapTaskText27);
    }

    public void setUdfMapTaskText28(String udfMapTaskText28)
        throws PhoenixException 
    {
        setStringField(376, udfMapTaskText28);
    }

    public void setUdfMapTaskText29(String udfMapTaskText29)
        throws PhoenixException 
    {
        setStringField(377, udfMapTaskText29);
    }

    public void setUdfMapTaskText30(String udfMapTaskText30)
        throws PhoenixException 
    {
        setStringField(378, udfMapTaskText30);
    }

    public void setUdfMapTaskNumber1(String udfMapTaskNumber1)
        throws PhoenixException 
    {
        setStringField(379, udfMapTaskNumber1);
    }

    public void setUdfMapTaskNumber2(String udfMapTaskNumber2)
        throws PhoenixException 
    {
        setStringField(380, udfMapTaskNumber2);
    }

    public void setUdfMapTaskNumber3(String udfMapTaskNumber3)
        throws PhoenixException 
    {
        setStringField(381, udfMapTaskNumber3);
    }

    public void setUdfMapTaskNumber4(String udfMapTaskNumber4)
        throws PhoenixException 
    {
        setStringField(382, udfMapTaskNumber4);
    }

    public void setUdfMapTaskNumber5(String udfMapTaskNumber5)
        throws PhoenixException 
    {
        setStringField(383, udfMapTaskNumber5);
    }

    public void setUdfMapTaskNumber6(String udfMapTaskNumber6)
        throws PhoenixException 
    {
        setStringField(384, udfMapTaskNumber6);
    }

    public void setUdfMapTaskNumber7(String udfMapTaskNumber7)
        throws PhoenixException 
    {
        setStringField(385, udfMapTaskNumber7);
    }

    public void setUdfMapTaskNumber8(String udfMapTaskNumber8)
        throws PhoenixException 
    {
        setStringField(386, udfMapTaskNumber8);
    }

    public void setUdfMapTaskNumber9(String udfMapTaskNumber9)
        throws PhoenixException 
    {
        setStringField(387, udfMapTaskNumber9);
    }

    public void setUdfMapTaskNumber10(String udfMapTaskNumber10)
        throws PhoenixException 
    {
        setStringField(388, udfMapTaskNumber10);
    }

    public void setUdfMapTaskNumber11(String udfMapTaskNumber11)
        throws PhoenixException 
    {
        setStringField(389, udfMapTaskNumber11);
    }

    public void setUdfMapTaskNumber12(String udfMapTaskNumber12)
        throws PhoenixException 
    {
        setStringField(390, udfMapTaskNumber12);
    }

    public void setUdfMapTaskNumber13(String udfMapTaskNumber13)
        throws PhoenixException 
    {
        setStringField(391, udfMapTaskNumber13);
    }

    public void setUdfMapTaskNumber14(String udfMapTaskNumber14)
        throws PhoenixException 
    {
        setStringField(392, udfMapTaskNumber14);
    }

    public void setUdfMapTaskNumber15(String udfMapTaskNumber15)
        throws PhoenixException 
    {
        setStringField(393, udfMapTaskNumber15);
    }

    public void setUdfMapTaskNumber16(String udfMapTaskNumber16)
        throws PhoenixException 
    {
        setStringField(394, udfMapTaskNumber16);
    }

    public void setUdfMapTaskNumber17(String udfMapTaskNumber17)
        throws PhoenixException 
    {
        setStringField(395, udfMapTaskNumber17);
    }

    public void setUdfMapTaskNumber18(String udfMapTaskNumber18)
        throws PhoenixException 
    {
        setStringField(396, udfMapTaskNumber18);
    }

    public void setUdfMapTaskNumber19(String udfMapTaskNumber19)
        throws PhoenixException 
    {
        setStringField(397, udfMapTaskNumber19);
    }

    public void setUdfMapTaskNumber20(String udfMapTaskNumber20)
        throws PhoenixException 
    {
        setStringField(398, udfMapTaskNumber20);
    }

    public void setUdfMapTaskFlag1(String udfMapTaskFlag1)
        throws PhoenixException 
    {
        setStringField(399, udfMapTaskFlag1);
    }

    public void setUdfMapTaskFlag2(String udfMapTaskFlag2)
        throws PhoenixException 
    {
        setStringField(400, udfMapTaskFlag2);
    }

    public void setUdfMapTaskFlag3(String udfMapTaskFlag3)
        throws PhoenixException 
    {
        setStringField(401, udfMapTaskFlag3);
    }

    public void setUdfMapTaskFlag4(String udfMapTaskFlag4)
        throws PhoenixException 
    {
        setStringField(402, udfMapTaskFlag4);
    }

    public void setUdfMapTaskFlag5(String udfMapTaskFlag5)
        throws PhoenixException 
    {
        setStringField(403, udfMapTaskFlag5);
    }

    public void setUdfMapTaskFlag6(String udfMapTaskFlag6)
        throws PhoenixException 
    {
        setStringField(404, udfMapTaskFlag6);
    }

    public void setUdfMapTaskFlag7(String udfMapTaskFlag7)
        throws PhoenixException 
    {
        setStringField(405, udfMapTaskFlag7);
    }

    public void setUdfMapTaskFlag8(String udfMapTaskFlag8)
        throws PhoenixException 
    {
        setStringField(406, udfMapTaskFlag8);
    }

    public void setUdfMapTaskFlag9(String udfMapTaskFlag9)
        throws PhoenixException 
    {
        setStringField(407, udfMapTaskFlag9);
    }

    public void setUdfMapTaskFlag10(String udfMapTaskFlag10)
        throws PhoenixException 
    {
        setStringField(408, udfMapTaskFlag10);
    }

    public void setUdfMapTaskFlag11(String udfMapTaskFlag11)
        throws PhoenixException 
    {
        setStringField(409, udfMapTaskFlag11);
    }

    public void setUdfMapTaskFlag12(String udfMapTaskFlag12)
        throws PhoenixException 
    {
        setStringField(410, udfMapTaskFlag12);
    }

    public void setUdfMapTaskFlag13(String udfMapTaskFlag13)
        throws PhoenixException 
    {
        setStringField(411, udfMapTaskFlag13);
    }

    public void setUdfMapTaskFlag14(String udfMapTaskFlag14)
        throws PhoenixException 
    {
        setStringField(412, udfMapTaskFlag14);
    }

    public void setUdfMapTaskFlag15(String udfMapTaskFlag15)
        throws PhoenixException 
    {
        setStringField(413, udfMapTaskFlag15);
    }

    public void setUdfMapTaskFlag16(String udfMapTaskFlag16)
        throws PhoenixException 
    {
        setStringField(414, udfMapTaskFlag16);
    }

    public void setUdfMapTaskFlag17(String udfMapTaskFlag17)
        throws PhoenixException 
    {
        setStringField(415, udfMapTaskFlag17);
    }

    public void setUdfMapTaskFlag18(String udfMapTaskFlag18)
        throws PhoenixException 
    {
        setStringField(416, udfMapTaskFlag18);
    }

    public void setUdfMapTaskFlag19(String udfMapTaskFlag19)
        throws PhoenixException 
    {
        setStringField(417, udfMapTaskFlag19);
    }

    public void setUdfMapTaskFlag20(String udfMapTaskFlag20)
        throws PhoenixException 
    {
        setStringField(418, udfMapTaskFlag20);
    }

    public void setUdfMapTaskStart1(String udfMapTaskStart1)
        throws PhoenixException 
    {
        setStringField(419, udfMapTaskStart1);
    }

    public void setUdfMapTaskStart2(String udfMapTaskStart2)
        throws PhoenixException 
    {
        setStringField(420, udfMapTaskStart2);
    }

    public void setUdfMapTaskStart3(String udfMapTaskStart3)
        throws PhoenixException 
    {
        setStringField(421, udfMapTaskStart3);
    }

    public void setUdfMapTaskStart4(String udfMapTaskStart4)
        throws PhoenixException 
    {
        setStringField(422, udfMapTaskStart4);
    }

    public void setUdfMapTaskStart5(String udfMapTaskStart5)
        throws PhoenixException 
    {
        setStringField(423, udfMapTaskStart5);
    }

    public void setUdfMapTaskStart6(String udfMapTaskStart6)
        throws PhoenixException 
    {
        setStringField(424, udfMapTaskStart6);
    }

    public void setUdfMapTaskStart7(String udfMapTaskStart7)
        throws PhoenixException 
    {
        setStringField(425, udfMapTaskStart7);
    }


}
