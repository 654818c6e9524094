package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.UdfBO;

import java.io.Serializable;

/**
 * MSP template whose setters map user-defined fields to their template
 * field IDs.
 */
public class MSPTemplate extends UdfBO implements Serializable
{
    /*************************************************************************
     * PUBLIC METHODS (Setters)
     *   The following methods map the UDFs to their specific template
     *   field IDs.
     *************************************************************************/     
    public void setUdfMapWbsDate9(String udfType) throws PhoenixException
    {
        setFieldValue(287, udfType);
    }

    public void setUdfMapWbsDate10(String udfType) throws PhoenixException
    {
        setFieldValue(288, udfType);
    }

    public void setUdfMapWbsDuration1(String udfType) throws PhoenixException
    {
        setFieldValue(289, udfType);
    }

    public void setUdfMapWbsDuration2(String udfType) throws PhoenixException
    {
        setFieldValue(290, udfType);
    }

    public void setUdfMapWbsDuration3(String udfType) throws PhoenixException
    {
        setFieldValue(291, udfType);
    }

    public void setUdfMapWbsDuration4(String udfType) throws PhoenixException
    {
        setFieldValue(292, udfType);
    }

    public void setUdfMapWbsDuration5(String udfType) throws PhoenixException
    {
        setFieldValue(293, udfType);
    }

    public void setUdfMapWbsDuration6(String udfType) throws PhoenixException
    {
        setFieldValue(294, udfType);
    }

    public void setUdfMapWbsDuration7(String udfType) throws PhoenixException
    {
        setFieldValue(295, udfType);
    }

    public void setUdfMapWbsDuration8(String udfType) throws PhoenixException
    {
        setFieldValue(296, udfType);
    }

    public void setUdfMapWbsDuration9(String udfType) throws PhoenixException
    {
        setFieldValue(297, udfType);
    }

    public void setUdfMapWbsDuration10(String udfType) throws PhoenixException
    {
        setFieldValue(298, udfType);
    }

    public void setUdfMapWbsBaseline1Cost(String udfType) throws PhoenixException
    {
        setFieldValue(299, udfType);
    }

    public void setUdfMapWbsBaseline2Cost(String udfType) throws PhoenixException
    {
        setFieldValue(300, udfType);
    }

    public void setUdfMapWbsBaseline3Cost(String udfType) throws PhoenixException
    {
        setFieldValue(301, udfType);
    }

    public void setUdfMapWbsBaseline4Cost(String udfType) throws PhoenixException
    {
        setFieldValue(302, udfType);
    }

    public void setUdfMapWbsBaseline5Cost(String udfType) throws PhoenixException
    {
        setFieldValue(303, udfType);
    }

    public void setUdfMapWbsBaseline6Cost(String udfType) throws PhoenixException
    {
        setFieldValue(304, udfType);
    }

    public void setUdfMapWbsBaseline7Cost(String udfType) throws PhoenixException
    {
        setFieldValue(305, udfType);
    }

    public void setUdfMapWbsBaseline8Cost(String udfType) throws PhoenixException
    {
        setFieldValue(306, udfType);
    }

    public void setUdfMapWbsBaseline9Cost(String udfType) throws PhoenixException
    {
        setFieldValue(307, udfType);
    }

    public void setUdfMapWbsBaseline10Cost(String udfType)
            throws PhoenixException
    {
        setFieldValue(308, udfType);
    }

    public void setUdfMapWbsBaseline1Start(String udfType)
            throws PhoenixException
    {
        setFieldValue(309, udfType);
    }

    public void setUdfMapWbsBaseline2Start(String udfType)
            throws PhoenixException
    {
        setFieldValue(310, udfType);
    }

    public void setUdfMapWbsBaseline3Start(String udfType)
            throws PhoenixException
    {
        setFieldValue(311, udfType);
    }

    public void setUdfMapWbsBaseline4Start(String udfType)
            throws PhoenixException
    {
        setFieldValue(312, udfType);
    }

    public void setUdfMapWbsBaseline5Start(String udfType)
            throws PhoenixException
    {
        setFieldValue(313, udfType);
    }

    public void setUdfMapWbsBaseline6Start(String udfType)
            throws PhoenixException
    {
        setFieldValue(314, udfType);
    }

    public void setUdfMapWbsBaseline7Start(String udfType)
            throws PhoenixException
    {
        setFieldValue(315, udfType);
    }

    public void setUdfMapWbsBaseline8Start(String udfType)
            throws PhoenixException
    {
        setFieldValue(316, udfType);
    }

    public void setUdfMapWbsBaseline9Start(String udfType)
            throws PhoenixException
    {
        setFieldValue(317, udfType);
    }

    public void setUdfMapWbsBaseline10Start(String udfType)
            throws PhoenixException
    {
        setFieldValue(318, udfType);
    }

    public void setUdfMapWbsBaseline1Finish(String udfType)
            throws PhoenixException
    {
        setFieldValue(319, udfType);
    }

    public void setUdfMapWbsBaseline2Finish(String udfType)
            throws PhoenixException
    {
        setFieldValue(320, udfType);
    }

    public void setUdfMapWbsBaseline3Finish(String udfType)
            throws PhoenixException
    {
        setFieldValue(321, udfType);
    }

    public void setUdfMapWbsBaseline4Finish(String udfType)
            throws PhoenixException
    {
        setFieldValue(322, udfType);
    }

    public void setUdfMapWbsBaseline5Finish(String udfType)
            throws PhoenixException
    {
        setFieldValue(323, udfType);
    }

    public void setUdfMapWbsBaseline6Finish(String udfType)
            throws PhoenixException
    {
        setFieldValue(324, udfType);
    }

    public void setUdfMapWbsBaseline7Finish(String udfType)
            throws PhoenixException
    {
        setFieldValue(325, udfType);
    }

    public void setUdfMapWbsBaseline8Finish(String udfType)
            throws PhoenixException
    {
        setFieldValue(326, udfType);
    }

    public void setUdfMapWbsBaseline9Finish(String udfType)
            throws PhoenixException
    {
        setFieldValue(327, udfType);
    }

    public void setUdfMapWbsBaseline10Finish(String udfType)
            throws PhoenixException
    {
        setFieldValue(328, udfType);
    }

    public void setUdfMapWbsBaseline1Work(String udfType)
            throws PhoenixException
    {
        setFieldValue(329, udfType);
    }

    public void setUdfMapWbsBaseline2Work(String udfType)
            throws PhoenixException
    {
        setFieldValue(330, udfType);
    }

    public void setUdfMapWbsBaseline3Work(String udfType)
            throws PhoenixException
    {
        setFieldValue(331, udfType);
    }

    public void setUdfMapWbsBaseline4Work(String udfType)
            throws PhoenixException
    {
        setFieldValue(332, udfType);
    }

    public void setUdfMapWbsBaseline5Work(String udfType)
            throws PhoenixException
    {
        setFieldValue(333, udfType);
    }

    public void setUdfMapWbsBaseline6Work(String udfType)
            throws PhoenixException
    {
        setFieldValue(334, udfType);
    }

    public void setUdfMapWbsBaseline7Work(String udfType)
            throws PhoenixException
    {
        setFieldValue(335, udfType);
    }

    public void setUdfMapWbsBaseline8Work(String udfType)
            throws PhoenixException
    {
        setFieldValue(336, udfType);
    }

    public void setUdfMapWbsBaseline9Work(String udfType)
            throws PhoenixException
    {
        setFieldValue(337, udfType);
    }

    public void setUdfMapWbsBaseline10Work(String udfType)
            throws PhoenixException
    {
        setFieldValue(338, udfType);
    }

    public void setUdfMapWbsBaseline1Duration(String udfType)
            throws PhoenixException
    {
        setFieldValue(339, udfType);
    }

    public void setUdfMapWbsBaseline2Duration(String udfType)
            throws PhoenixException
    {
        setFieldValue(340, udfType);
    }

    public void setUdfMapWbsBaseline3Duration(String udfType)
            throws PhoenixException
    {
        setFieldValue(341, udfType);
    }

    public void setUdfMapWbsBaseline4Duration(String udfType)
            throws PhoenixException
    {
        setFieldValue(342, udfType);
    }

    public void setUdfMapWbsBaseline5Duration(String udfType)
            throws PhoenixException
    {
        setFieldValue(343, udfType);
    }

    public void setUdfMapWbsBaseline6Duration(String udfType)
            throws PhoenixException
    {
        setFieldValue(344, udfType);
    }

    public void setUdfMapWbsBaseline7Duration(String udfType)
            throws PhoenixException
    {
        setFieldValue(345, udfType);
    }

    public void setUdfMapWbsBaseline8Duration(String udfType)
            throws PhoenixException
    {
        setFieldValue(346, udfType);
    }

    public void setUdfMapWbsBaseline9Duration(String udfType)
            throws PhoenixException
    {
        setFieldValue(347, udfType);
    }

    public void setUdfMapWbsBaseline10Duration(String udfType)
            throws PhoenixException
    {
        setFieldValue(348, udfType);
    }

    public void setUdfMapTaskText1(String udfType) throws PhoenixException
    {
        setFieldValue(349, udfType);
    }

    public void setUdfMapTaskText2(String udfType) throws PhoenixException
    {
        setFieldValue(350, udfType);
    }

    public void setUdfMapTaskText3(String udfType) throws PhoenixException
    {
        setFieldValue(351, udfType);
    }

    public void setUdfMapTaskText4(String udfType) throws PhoenixException
    {
        setFieldValue(352, udfType);
    }

    public void setUdfMapTaskText5(String udfType) throws PhoenixException
    {
        setFieldValue(353, udfType);
    }

    public void setUdfMapTaskText6(String udfType) throws PhoenixException
    {
        setFieldValue(354, udfType);
    }

    public void setUdfMapTaskText7(String udfType) throws PhoenixException
    {
        setFieldValue(355, udfType);
    }

    public void setUdfMapTaskText8(String udfType) throws PhoenixException
    {
        setFieldValue(356, udfType);
    }

    public void setUdfMapTaskText9(String udfType) throws PhoenixException
    {
        setFieldValue(357, udfType);
    }

    public void setUdfMapTaskText10(String udfType) throws PhoenixException
    {
        setFieldValue(358, udfType);
    }

    public void setUdfMapTaskText11(String udfType) throws PhoenixException
    {
        setFieldValue(359, udfType);
    }

    public void setUdfMapTaskText12(String udfType) throws PhoenixException
    {
        setFieldValue(360, udfType);
    }

    public void setUdfMapTaskText13(String udfType) throws PhoenixException
    {
        setFieldValue(361, udfType);
    }

    public void setUdfMapTaskText14(String udfType) throws PhoenixException
    {
        setFieldValue(362, udfType);
    }

    public void setUdfMapTaskText15(String udfType) throws PhoenixException
    {
        setFieldValue(363, udfType);
    }

    public void setUdfMapTaskText16(String udfType) throws PhoenixException
    {
        setFieldValue(364, udfType);
    }

    public void setUdfMapTaskText17(String udfType) throws PhoenixException
    {
        setFieldValue(365, udfType);
    }

    public void setUdfMapTaskText18(String udfType) throws PhoenixException
    {
        setFieldValue(366, udfType);
    }

    public void setUdfMapTaskText19(String udfType) throws PhoenixException
    {
        setFieldValue(367, udfType);
    }

    public void setUdfMapTaskText20(String udfType) throws PhoenixException
    {
        setFieldValue(368, udfType);
    }

    public void setUdfMapTaskText21(String udfType) throws PhoenixException
    {
        setFieldValue(369, udfType);
    }

    public void setUdfMapTaskText22(String udfType) throws PhoenixException
    {
        setFieldValue(370, udfType);
    }

    public void setUdfMapTaskText23(String udfType) throws PhoenixException
    {
        setFieldValue(371, udfType);
    }

    public void setUdfMapTaskText24(String udfType) throws PhoenixException
    {
        setFieldValue(372, udfType);
    }

    public void setUdfMapTaskText25(String udfType) throws PhoenixException
    {
        setFieldValue(373, udfType);
    }

    public void setUdfMapTaskText26(String udfType) throws PhoenixException
    {
        setFieldValue(374, udfType);
    }

    public void setUdfMapTaskText27(String udfType) throws PhoenixException
    {
        setFieldValue(375, udfType);
    }

    public void setUdfMapTaskText28(String udfType) throws PhoenixException
    {
        setFieldValue(376, udfType);
    }

    public void setUdfMapTaskText29(String udfType) throws PhoenixException
    {
        setFieldValue(377, udfType);
    }

    public void setUdfMapTaskText30(String udfType) throws PhoenixException
    {
        setFieldValue(378, udfType);
    }

    public void setUdfMapTaskNumber1(String udfType) throws PhoenixException
    {
        setFieldValue(379, udfType);
    }

    public void setUdfMapTaskNumber2(String udfType) throws PhoenixException
    {
        setFieldValue(380, udfType);
    }

    public void setUdfMapTaskNumber3(String udfType) throws PhoenixException
    {
        setFieldValue(381, udfType);
    }

    public void setUdfMapTaskNumber4(String udfType) throws PhoenixException
    {
        setFieldValue(382, udfType);
    }

    public void setUdfMapTaskNumber5(String udfType) throws PhoenixException
    {
        setFieldValue(383, udfType);
    }

    public void setUdfMapTaskNumber6(String udfType) throws PhoenixException
    {
        setFieldValue(384, udfType);
    }

    public void setUdfMapTaskNumber7(String udfType) throws PhoenixException
    {
        setFieldValue(385, udfType);
    }

    public void setUdfMapTaskNumber8(String udfType) throws PhoenixException
    {
        setFieldValue(386, udfType);
    }

    public void setUdfMapTaskNumber9(String udfType) throws PhoenixException
    {
        setFieldValue(387, udfType);
    }

    public void setUdfMapTaskNumber10(String udfType) throws PhoenixException
    {
        setFieldValue(388, udfType);
    }

    public void setUdfMapTaskNumber11(String udfType) throws PhoenixException
    {
        setFieldValue(389, udfType);
    }

    public void setUdfMapTaskNumber12(String udfType) throws PhoenixException
    {
        setFieldValue(390, udfType);
    }

    public void setUdfMapTaskNumber13(String udfType) throws PhoenixException
    {
        setFieldValue(391, udfType);
    }

    public void setUdfMapTaskNumber14(String udfType) throws PhoenixException
    {
        setFieldValue(392, udfType);
    }

    public void setUdfMapTaskNumber15(String udfType) throws PhoenixException
    {
        setFieldValue(393, udfType);
    }

    public void setUdfMapTaskNumber16(String udfType) throws PhoenixException
    {
        setFieldValue(394, udfType);
    }

    public void setUdfMapTaskNumber17(String udfType) throws PhoenixException
    {
        setFieldValue(395, udfType);
    }

    public void setUdfMapTaskNumber18(String udfType) throws PhoenixException
    {
        setFieldValue(396, udfType);
    }

    public void setUdfMapTaskNumber19(String udfType) throws PhoenixException
    {
        setFieldValue(397, udfType);
    }

    public void setUdfMapTaskNumber20(String udfType) throws PhoenixException
    {
        setFieldValue(398, udfType);
    }

    public void setUdfMapTaskFlag1(String udfType) throws PhoenixException
    {
        setFieldValue(399, udfType);
    }

    public void setUdfMapTaskFlag2(String udfType) throws PhoenixException
    {
        setFieldValue(400, udfType);
    }

    public void setUdfMapTaskFlag3(String udfType) throws PhoenixException
    {
        setFieldValue(401, udfType);
    }

    public void setUdfMapTaskFlag4(String udfType) throws PhoenixException
    {
        setFieldValue(402, udfType);
    }

    public void setUdfMapTaskFlag5(String udfType) throws PhoenixException
    {
        setFieldValue(403, udfType);
    }

    public void setUdfMapTaskFlag6(String udfType) throws PhoenixException
    {
        setFieldValue(404, udfType);
    }

    public void setUdfMapTaskFlag7(String udfType) throws PhoenixException
    {
        setFieldValue(405, udfType);
    }

    public void setUdfMapTaskFlag8(String udfType) throws PhoenixException
    {
        setFieldValue(406, udfType);
    }

    public void setUdfMapTaskFlag9(String udfType) throws PhoenixException
    {
        setFieldValue(407, udfType);
    }

    public void setUdfMapTaskFlag10(String udfType) throws PhoenixException
    {
        setFieldValue(408, udfType);
    }

    public void setUdfMapTaskFlag11(String udfType) throws PhoenixException
    {
        setFieldValue(409, udfType);
    }

    public void setUdfMapTaskFlag12(String udfType) throws PhoenixException
    {
        setFieldValue(410, udfType);
    }

    public void setUdfMapTaskFlag13(String udfType) throws PhoenixException
    {
        setFieldValue(411, udfType);
    }

    public void setUdfMapTaskFlag14(String udfType) throws PhoenixException
    {
        setFieldValue(412, udfType);
    }

    public void setUdfMapTaskFlag15(String udfType) throws PhoenixException
    {
        setFieldValue(413, udfType);
    }

    public void setUdfMapTaskFlag16(String udfType) throws PhoenixException
    {
        setFieldValue(414, udfType);
    }

    public void setUdfMapTaskFlag17(String udfType) throws PhoenixException
    {
        setFieldValue(415, udfType);
    }

    public void setUdfMapTaskFlag18(String udfType) throws PhoenixException
    {
        setFieldValue(416, udfType);
    }

    public void setUdfMapTaskFlag19(String udfType) throws PhoenixException
    {
        setFieldValue(417, udfType);
    }

    public void setUdfMapTaskFlag20(String udfType) throws PhoenixException
    {
        setFieldValue(418, udfType);
    }

    public void setUdfMapTaskStart1(String udfType) throws PhoenixException
    {
        setFieldValue(419, udfType);
    }

    public void setUdfMapTaskStart2(String udfType) throws PhoenixException
    {
        setFieldValue(420, udfType);
    }

    public void setUdfMapTaskStart3(String udfType) throws PhoenixException
    {
        setFieldValue(421, udfType);
    }

    public void setUdfMapTaskStart4(String udfType) throws PhoenixException
    {
        setFieldValue(422, udfType);
    }

}
