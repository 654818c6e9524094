package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;

public class MSPTemplate
  extends BusinessObject
{
  public void setUdfMapResourceDate9(String udfMapResourceDate9)
    throws PhoenixException
  {
    setStringField(147, udfMapResourceDate9);
  }
  
  public void setUdfMapResourceDate10(String udfMapResourceDate10)
    throws PhoenixException
  {
    setStringField(148, udfMapResourceDate10);
  }
  
  public void setUdfMapResourceDuration1(String udfMapResourceDuration1)
    throws PhoenixException
  {
    setStringField(149, udfMapResourceDuration1);
  }
  
  public void setUdfMapResourceDuration2(String udfMapResourceDuration2)
    throws PhoenixException
  {
    setStringField(150, udfMapResourceDuration2);
  }
  
  public void setUdfMapResourceDuration3(String udfMapResourceDuration3)
    throws PhoenixException
  {
    setStringField(151, udfMapResourceDuration3);
  }
  
  public void setUdfMapResourceDuration4(String udfMapResourceDuration4)
    throws PhoenixException
  {
    setStringField(152, udfMapResourceDuration4);
  }
  
  public void setUdfMapResourceDuration5(String udfMapResourceDuration5)
    throws PhoenixException
  {
    setStringField(153, udfMapResourceDuration5);
  }
  
  public void setUdfMapResourceDuration6(String udfMapResourceDuration6)
    throws PhoenixException
  {
    setStringField(154, udfMapResourceDuration6);
  }
  
  public void setUdfMapResourceDuration7(String udfMapResourceDuration7)
    throws PhoenixException
  {
    setStringField(155, udfMapResourceDuration7);
  }
  
  public void setUdfMapResourceDuration8(String udfMapResourceDuration8)
    throws PhoenixException
  {
    setStringField(156, udfMapResourceDuration8);
  }
  
  public void setUdfMapResourceDuration9(String udfMapResourceDuration9)
    throws PhoenixException
  {
    setStringField(157, udfMapResourceDuration9);
  }
  
  public void setUdfMapResourceDuration10(String udfMapResourceDuration10)
    throws PhoenixException
  {
    setStringField(158, udfMapResourceDuration10);
  }
  
  public void setUdfMapResourceBaseline1Cost(String udfMapResourceBaseline1Cost)
    throws PhoenixException
  {
    setStringField(159, udfMapResourceBaseline1Cost);
  }
  
  public void setUdfMapResourceBaseline2Cost(String udfMapResourceBaseline2Cost)
    throws PhoenixException
  {
    setStringField(160, udfMapResourceBaseline2Cost);
  }
  
  public void setUdfMapResourceBaseline3Cost(String udfMapResourceBaseline3Cost)
    throws PhoenixException
  {
    setStringField(161, udfMapResourceBaseline3Cost);
  }
  
  public void setUdfMapResourceBaseline4Cost(String udfMapResourceBaseline4Cost)
    throws PhoenixException
  {
    setStringField(162, udfMapResourceBaseline4Cost);
  }
  
  public void setUdfMapResourceBaseline5Cost(String udfMapResourceBaseline5Cost)
    throws PhoenixException
  {
    setStringField(163, udfMapResourceBaseline5Cost);
  }
  
  public void setUdfMapResourceBaseline6Cost(String udfMapResourceBaseline6Cost)
    throws PhoenixException
  {
    setStringField(164, udfMapResourceBaseline6Cost);
  }
  
  public void setUdfMapResourceBaseline7Cost(String udfMapResourceBaseline7Cost)
    throws PhoenixException
  {
    setStringField(165, udfMapResourceBaseline7Cost);
  }
  
  public void setUdfMapResourceBaseline8Cost(String udfMapResourceBaseline8Cost)
    throws PhoenixException
  {
    setStringField(166, udfMapResourceBaseline8Cost);
  }
  
  public void setUdfMapResourceBaseline9Cost(String udfMapResourceBaseline9Cost)
    throws PhoenixException
  {
    setStringField(167, udfMapResourceBaseline9Cost);
  }
  
  public void setUdfMapResourceBaseline10Cost(String udfMapResourceBaseline10Cost)
    throws PhoenixException
  {
    setStringField(168, udfMapResourceBaseline10Cost);
  }
  
  public void setUdfMapResourceBaseline1Work(String udfMapResourceBaseline1Work)
    throws PhoenixException
  {
    setStringField(169, udfMapResourceBaseline1Work);
  }
  
  public void setUdfMapResourceBaseline2Work(String udfMapResourceBaseline2Work)
    throws PhoenixException
  {
    setStringField(170, udfMapResourceBaseline2Work);
  }
  
  public void setUdfMapResourceBaseline3Work(String udfMapResourceBaseline3Work)
    throws PhoenixException
  {
    setStringField(171, udfMapResourceBaseline3Work);
  }
  
  public void setUdfMapResourceBaseline4Work(String udfMapResourceBaseline4Work)
    throws PhoenixException
  {
    setStringField(172, udfMapResourceBaseline4Work);
  }
  
  public void setUdfMapResourceBaseline5Work(String udfMapResourceBaseline5Work)
    throws PhoenixException
  {
    setStringField(173, udfMapResourceBaseline5Work);
  }
  
  public void setUdfMapResourceBaseline6Work(String udfMapResourceBaseline6Work)
    throws PhoenixException
  {
    setStringField(174, udfMapResourceBaseline6Work);
  }
  
  public void setUdfMapResourceBaseline7Work(String udfMapResourceBaseline7Work)
    throws PhoenixException
  {
    setStringField(175, udfMapResourceBaseline7Work);
  }
  
  public void setUdfMapResourceBaseline8Work(String udfMapResourceBaseline8Work)
    throws PhoenixException
  {
    setStringField(176, udfMapResourceBaseline8Work);
  }
  
  public void setUdfMapResourceBaseline9Work(String udfMapResourceBaseline9Work)
    throws PhoenixException
  {
    setStringField(177, udfMapResourceBaseline9Work);
  }
  
  public void setUdfMapResourceBaseline10Work(String udfMapResourceBaseline10Work)
    throws PhoenixException
  {
    setStringField(178, udfMapResourceBaseline10Work);
  }
  
  public void setUdfMapWbsText1(String udfMapWbsText1)
    throws PhoenixException
  {
    setStringField(179, udfMapWbsText1);
  }
  
  public void setUdfMapWbsText2(String udfMapWbsText2)
    throws PhoenixException
  {
    setStringField(180, udfMapWbsText2);
  }
  
  public void setUdfMapWbsText3(String udfMapWbsText3)
    throws PhoenixException
  {
    setStringField(181, udfMapWbsText3);
  }
  
  public void setUdfMapWbsText4(String udfMapWbsText4)
    throws PhoenixException
  {
    setStringField(182, udfMapWbsText4);
  }
  
  public void setUdfMapWbsText5(String udfMapWbsText5)
    throws PhoenixException
  {
    setStringField(183, udfMapWbsText5);
  }
  
  public void setUdfMapWbsText6(String udfMapWbsText6)
    throws PhoenixException
  {
    setStringField(184, udfMapWbsText6);
  }
  
  public void setUdfMapWbsText7(String udfMapWbsText7)
    throws PhoenixException
  {
    setStringField(185, udfMapWbsText7);
  }
  
  public void setUdfMapWbsText8(String udfMapWbsText8)
    throws PhoenixException
  {
    setStringField(186, udfMapWbsText8);
  }
  
  public void setUdfMapWbsText9(String udfMapWbsText9)
    throws PhoenixException
  {
    setStringField(187, udfMapWbsText9);
  }
  
  public void setUdfMapWbsText10(String udfMapWbsText10)
    throws PhoenixException
  {
    setStringField(188, udfMapWbsText10);
  }
  
  public void setUdfMapWbsText11(String udfMapWbsText11)
    throws PhoenixException
  {
    setStringField(189, udfMapWbsText11);
  }
  
  public void setUdfMapWbsText12(String udfMapWbsText12)
    throws PhoenixException
  {
    setStringField(190, udfMapWbsText12);
  }
  
  public void setUdfMapWbsText13(String udfMapWbsText13)
    throws PhoenixException
  {
    setStringField(191, udfMapWbsText13);
  }
  
  public void setUdfMapWbsText14(String udfMapWbsText14)
    throws PhoenixException
  {
    setStringField(192, udfMapWbsText14);
  }
  
  public void setUdfMapWbsText15(String udfMapWbsText15)
    throws PhoenixException
  {
    setStringField(193, udfMapWbsText15);
  }
  
  public void setUdfMapWbsText16(String udfMapWbsText16)
    throws PhoenixException
  {
    setStringField(194, udfMapWbsText16);
  }
  
  public void setUdfMapWbsText17(String udfMapWbsText17)
    throws PhoenixException
  {
    setStringField(195, udfMapWbsText17);
  }
  
  public void setUdfMapWbsText18(String udfMapWbsText18)
    throws PhoenixException
  {
    setStringField(196, udfMapWbsText18);
  }
  
  public void setUdfMapWbsText19(String udfMapWbsText19)
    throws PhoenixException
  {
    setStringField(197, udfMapWbsText19);
  }
  
  public void setUdfMapWbsText20(String udfMapWbsText20)
    throws PhoenixException
  {
    setStringField(198, udfMapWbsText20);
  }
  
  public void setUdfMapWbsText21(String udfMapWbsText21)
    throws PhoenixException
  {
    setStringField(199, udfMapWbsText21);
  }
  
  public void setUdfMapWbsText22(String udfMapWbsText22)
    throws PhoenixException
  {
    setStringField(200, udfMapWbsText22);
  }
  
  public void setUdfMapWbsText23(String udfMapWbsText23)
    throws PhoenixException
  {
    setStringField(201, udfMapWbsText23);
  }
  
  public void setUdfMapWbsText24(String udfMapWbsText24)
    throws PhoenixException
  {
    setStringField(202, udfMapWbsText24);
  }
  
  public void setUdfMapWbsText25(String udfMapWbsText25)
    throws PhoenixException
  {
    setStringField(203, udfMapWbsText25);
  }
  
  public void setUdfMapWbsText26(String udfMapWbsText26)
    throws PhoenixException
  {
    setStringField(204, udfMapWbsText26);
  }
  
  public void setUdfMapWbsText27(String udfMapWbsText27)
    throws PhoenixException
  {
    setStringField(205, udfMapWbsText27);
  }
  
  public void setUdfMapWbsText28(String udfMapWbsText28)
    throws PhoenixException
  {
    setStringField(206, udfMapWbsText28);
  }
  
  public void setUdfMapWbsText29(String udfMapWbsText29)
    throws PhoenixException
  {
    setStringField(207, udfMapWbsText29);
  }
  
  public void setUdfMapWbsText30(String udfMapWbsText30)
    throws PhoenixException
  {
    setStringField(208, udfMapWbsText30);
  }
  
  public void setUdfMapWbsNumber1(String udfMapWbsNumber1)
    throws PhoenixException
  {
    setStringField(209, udfMapWbsNumber1);
  }
  
  public void setUdfMapWbsNumber2(String udfMapWbsNumber2)
    throws PhoenixException
  {
    setStringField(210, udfMapWbsNumber2);
  }
  
  public void setUdfMapWbsNumber3(String udfMapWbsNumber3)
    throws PhoenixException
  {
    setStringField(211, udfMapWbsNumber3);
  }
  
  public void setUdfMapWbsNumber4(String udfMapWbsNumber4)
    throws PhoenixException
  {
    setStringField(212, udfMapWbsNumber4);
  }
  
  public void setUdfMapWbsNumber5(String udfMapWbsNumber5)
    throws PhoenixException
  {
    setStringField(213, udfMapWbsNumber5);
  }
  
  public void setUdfMapWbsNumber6(String udfMapWbsNumber6)
    throws PhoenixException
  {
    setStringField(214, udfMapWbsNumber6);
  }
  
  public void setUdfMapWbsNumber7(String udfMapWbsNumber7)
    throws PhoenixException
  {
    setStringField(215, udfMapWbsNumber7);
  }
  
  public void setUdfMapWbsNumber8(String udfMapWbsNumber8)
    throws PhoenixException
  {
    setStringField(216, udfMapWbsNumber8);
  }
  
  public void setUdfMapWbsNumber9(String udfMapWbsNumber9)
    throws PhoenixException
  {
    setStringField(217, udfMapWbsNumber9);
  }
  
  public void setUdfMapWbsNumber10(String udfMapWbsNumber10)
    throws PhoenixException
  {
    setStringField(218, udfMapWbsNumber10);
  }
  
  public void setUdfMapWbsNumber11(String udfMapWbsNumber11)
    throws PhoenixException
  {
    setStringField(219, udfMapWbsNumber11);
  }
  
  public void setUdfMapWbsNumber12(String udfMapWbsNumber12)
    throws PhoenixException
  {
    setStringField(220, udfMapWbsNumber12);
  }
  
  public void setUdfMapWbsNumber13(String udfMapWbsNumber13)
    throws PhoenixException
  {
    setStringField(221, udfMapWbsNumber13);
  }
  
  public void setUdfMapWbsNumber14(String udfMapWbsNumber14)
    throws PhoenixException
  {
    setStringField(222, udfMapWbsNumber14);
  }
  
  public void setUdfMapWbsNumber15(String udfMapWbsNumber15)
    throws PhoenixException
  {
    setStringField(223, udfMapWbsNumber15);
  }
  
  public void setUdfMapWbsNumber16(String udfMapWbsNumber16)
    throws PhoenixException
  {
    setStringField(224, udfMapWbsNumber16);
  }
  
  public void setUdfMapWbsNumber17(String udfMapWbsNumber17)
    throws PhoenixException
  {
    setStringField(225, udfMapWbsNumber17);
  }
  
  public void setUdfMapWbsNumber18(String udfMapWbsNumber18)
    throws PhoenixException
  {
    setStringField(226, udfMapWbsNumber18);
  }
  
  public void setUdfMapWbsNumber19(String udfMapWbsNumber19)
    throws PhoenixException
  {
    setStringField(227, udfMapWbsNumber19);
  }
  
  public void setUdfMapWbsNumber20(String udfMapWbsNumber20)
    throws PhoenixException
  {
    setStringField(228, udfMapWbsNumber20);
  }
  
  public void setUdfMapWbsFlag1(String udfMapWbsFlag1)
    throws PhoenixException
  {
    setStringField(229, udfMapWbsFlag1);
  }
  
  public void setUdfMapWbsFlag2(String udfMapWbsFlag2)
    throws PhoenixException
  {
    setStringField(230, udfMapWbsFlag2);
  }
  
  public void setUdfMapWbsFlag3(String udfMapWbsFlag3)
    throws PhoenixException
  {
    setStringField(231, udfMapWbsFlag3);
  }
  
  public void setUdfMapWbsFlag4(String udfMapWbsFlag4)
    throws PhoenixException
  {
    setStringField(232, udfMapWbsFlag4);
  }
  
  public void setUdfMapWbsFlag5(String udfMapWbsFlag5)
    throws PhoenixException
  {
    setStringField(233, udfMapWbsFlag5);
  }
  
  public void setUdfMapWbsFlag6(String udfMapWbsFlag6)
    throws PhoenixException
  {
    setStringField(234, udfMapWbsFlag6);
  }
  
  public void setUdfMapWbsFlag7(String udfMapWbsFlag7)
    throws PhoenixException
  {
    setStringField(235, udfMapWbsFlag7);
  }
  
  public void setUdfMapWbsFlag8(String udfMapWbsFlag8)
    throws PhoenixException
  {
    setStringField(236, udfMapWbsFlag8);
  }
  
  public void setUdfMapWbsFlag9(String udfMapWbsFlag9)
    throws PhoenixException
  {
    setStringField(237, udfMapWbsFlag9);
  }
  
  public void setUdfMapWbsFlag10(String udfMapWbsFlag10)
    throws PhoenixException
  {
    setStringField(238, udfMapWbsFlag10);
  }
  
  public void setUdfMapWbsFlag11(String udfMapWbsFlag11)
    throws PhoenixException
  {
    setStringField(239, udfMapWbsFlag11);
  }
  
  public void setUdfMapWbsFlag12(String udfMapWbsFlag12)
    throws PhoenixException
  {
    setStringField(240, udfMapWbsFlag12);
  }
  
  public void setUdfMapWbsFlag13(String udfMapWbsFlag13)
    throws PhoenixException
  {
    setStringField(241, udfMapWbsFlag13);
  }
  
  public void setUdfMapWbsFlag14(String udfMapWbsFlag14)
    throws PhoenixException
  {
    setStringField(242, udfMapWbsFlag14);
  }
  
  public void setUdfMapWbsFlag15(String udfMapWbsFlag15)
    throws PhoenixException
  {
    setStringField(243, udfMapWbsFlag15);
  }
  
  public void setUdfMapWbsFlag16(String udfMapWbsFlag16)
    throws PhoenixException
  {
    setStringField(244, udfMapWbsFlag16);
  }
  
  public void setUdfMapWbsFlag17(String udfMapWbsFlag17)
    throws PhoenixException
  {
    setStringField(245, udfMapWbsFlag17);
  }
  
  public void setUdfMapWbsFlag18(String udfMapWbsFlag18)
    throws PhoenixException
  {
    setStringField(246, udfMapWbsFlag18);
  }
  
  public void setUdfMapWbsFlag19(String udfMapWbsFlag19)
    throws PhoenixException
  {
    setStringField(247, udfMapWbsFlag19);
  }
  
  public void setUdfMapWbsFlag20(String udfMapWbsFlag20)
    throws PhoenixException
  {
    setStringField(248, udfMapWbsFlag20);
  }
  
  public void setUdfMapWbsStart1(String udfMapWbsStart1)
    throws PhoenixException
  {
    setStringField(249, udfMapWbsStart1);
  }
  
  public void setUdfMapWbsStart2(String udfMapWbsStart2)
    throws PhoenixException
  {
    setStringField(250, udfMapWbsStart2);
  }
  
  public void setUdfMapWbsStart3(String udfMapWbsStart3)
    throws PhoenixException
  {
    setStringField(251, udfMapWbsStart3);
  }
  
  public void setUdfMapWbsStart4(String udfMapWbsStart4)
    throws PhoenixException
  {
    setStringField(252, udfMapWbsStart4);
  }
  
  public void setUdfMapWbsStart5(String udfMapWbsStart5)
    throws PhoenixException
  {
    setStringField(253, udfMapWbsStart5);
  }
  
  public void setUdfMapWbsStart6(String udfMapWbsStart6)
    throws PhoenixException
  {
    setStringField(254, udfMapWbsStart6);
  }
  
  public void setUdfMapWbsStart7(String udfMapWbsStart7)
    throws PhoenixException
  {
    setStringField(255, udfMapWbsStart7);
  }
  
  public void setUdfMapWbsStart8(String udfMapWbsStart8)
    throws PhoenixException
  {
    setStringField(256, udfMapWbsStart8);
  }
  
  public void setUdfMapWbsStart9(String udfMapWbsStart9)
    throws PhoenixException
  {
    setStringField(257, udfMapWbsStart9);
  }
  
  public void setUdfMapWbsStart10(String udfMapWbsStart10)
    throws PhoenixException
  {
    setStringField(258, udfMapWbsStart10);
  }
  
  public void setUdfMapWbsFinish1(String udfMapWbsFinish1)
    throws PhoenixException
  {
    setStringField(259, udfMapWbsFinish1);
  }
  
  public void setUdfMapWbsFinish2(String udfMapWbsFinish2)
    throws PhoenixException
  {
    setStringField(260, udfMapWbsFinish2);
  }
  
  public void setUdfMapWbsFinish3(String udfMapWbsFinish3)
    throws PhoenixException
  {
    setStringField(261, udfMapWbsFinish3);
  }
  
  public void setUdfMapWbsFinish4(String udfMapWbsFinish4)
    throws PhoenixException
  {
    setStringField(262, udfMapWbsFinish4);
  }
  
  public void setUdfMapWbsFinish5(String udfMapWbsFinish5)
    throws PhoenixException
  {
    setStringField(263, udfMapWbsFinish5);
  }
  
  public void setUdfMapWbsFinish6(String udfMapWbsFinish6)
    throws PhoenixException
  {
    setStringField(264, udfMapWbsFinish6);
  }
  
  public void setUdfMapWbsFinish7(String udfMapWbsFinish7)
    throws PhoenixException
  {
    setStringField(265, udfMapWbsFinish7);
  }
  
  public void setUdfMapWbsFinish8(String udfMapWbsFinish8)
    throws PhoenixException
  {
    setStringField(266, udfMapWbsFinish8);
  }
  
  public void setUdfMapWbsFinish9(String udfMapWbsFinish9)
    throws PhoenixException
  {
    setStringField(267, udfMapWbsFinish9);
  }
  
  public void setUdfMapWbsFinish10(String udfMapWbsFinish10)
    throws PhoenixException
  {
    setStringField(268, udfMapWbsFinish10);
  }
  
  public void setUdfMapWbsCost1(String udfMapWbsCost1)
    throws PhoenixException
  {
    setStringField(269, udfMapWbsCost1);
  }
  
  public void setUdfMapWbsCost2(String udfMapWbsCost2)
    throws PhoenixException
  {
    setStringField(270, udfMapWbsCost2);
  }
  
  public void setUdfMapWbsCost3(String udfMapWbsCost3)
    throws PhoenixException
  {
    setStringField(271, udfMapWbsCost3);
  }
  
  public void setUdfMapWbsCost4(String udfMapWbsCost4)
    throws PhoenixException
  {
    setStringField(272, udfMapWbsCost4);
  }
  
  public void setUdfMapWbsCost5(String udfMapWbsCost5)
    throws PhoenixException
  {
    setStringField(273, udfMapWbsCost5);
  }
  
  public void setUdfMapWbsCost6(String udfMapWbsCost6)
    throws PhoenixException
  {
    setStringField(274, udfMapWbsCost6);
  }
  
  public void setUdfMapWbsCost7(String udfMapWbsCost7)
    throws PhoenixException
  {
    setStringField(275, udfMapWbsCost7);
  }
  
  public void setUdfMapWbsCost8(String udfMapWbsCost8)
    throws PhoenixException
  {
    setStringField(276, udfMapWbsCost8);
  }
  
  public void setUdfMapWbsCost9(String udfMapWbsCost9)
    throws PhoenixException
  {
    setStringField(277, udfMapWbsCost9);
  }
  
  public void setUdfMapWbsCost10(String udfMapWbsCost10)
    throws PhoenixException
  {
    setStringField(278, udfMapWbsCost10);
  }
  
  public void setUdfMapWbsDate1(String udfMapWbsDate1)
    throws PhoenixException
  {
    setStringField(279, udfMapWbsDate1);
  }
  
  public void setUdfMapWbsDate2(String udfMapWbsDate2)
    throws PhoenixException
  {
    setStringField(280, udfMapWbsDate2);
  }
  
  public void setUdfMapWbsDate3(String udfMapWbsDate3)
    throws PhoenixException
  {
    setStringField(281, udfMapWbsDate3);
  }
  
  public void setUdfMapWbsDate4(String udfMapWbsDate4)
    throws PhoenixException
  {
    setStringField(282, udfMapWbsDate4);
  }
  
  public void setUdfMapWbsDate5(String udfMapWbsDate5)
    throws PhoenixException
  {
    setStringField(283, udfMapWbsDate5);
  }
  
  public void setUdfMapWbsDate6(String udfMapWbsDate6)
    throws PhoenixException
  {
    setStringField(284, udfMapWbsDate6);
  }
  
  public void setUdfMapWbsDate7(String udfMapWbsDate7)
    throws PhoenixException
  {
    setStringField(285, udfMapWbsDate7);
  }
  
  public void setUdfMapWbsDate8(String udfMapWbsDate8)
    throws PhoenixException
  {
    setStringField(286, udfMapWbsDate8);
  }
  
  public void setUdfMapWbsDate9(String udfMapWbsDate9)
    throws PhoenixException
  {
    setStringField(287, udfMapWbsDate9);
  }
  
  public void setUdfMapWbsDate10(String udfMapWbsDate10)
    throws PhoenixException
  {
    setStringField(288, udfMapWbsDate10);
  }
  
  public void setUdfMapWbsDuration1(String udfMapWbsDuration1)
    throws PhoenixException
  {
    setStringField(289, udfMapWbsDuration1);
  }
}
