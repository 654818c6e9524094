package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.schema.def.MSPTemplateDef;

import java.io.Serializable;

public class MSPTemplate extends UdfBO implements Serializable {

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDate7() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceDate7);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDate8() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceDate8);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDate9() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceDate9);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDate10() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceDate10);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration1() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceDuration1);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration2() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceDuration2);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration3() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceDuration3);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration4() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceDuration4);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration5() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceDuration5);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration6() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceDuration6);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration7() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceDuration7);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration8() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceDuration8);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration9() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceDuration9);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration10() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceDuration10);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline1Cost() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline1Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline2Cost() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline2Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline3Cost() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline3Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline4Cost() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline4Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline5Cost() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline5Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline6Cost() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline6Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline7Cost() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline7Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline8Cost() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline8Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline9Cost() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline9Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline10Cost() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline10Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline1Work() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline1Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline2Work() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline2Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline3Work() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline3Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline4Work() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline4Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline5Work() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline5Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline6Work() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline6Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline7Work() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline7Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline8Work() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline8Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline9Work() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline9Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline10Work() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapResourceBaseline10Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText1() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText1);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText2() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText2);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText3() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText3);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText4() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText4);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText5() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText5);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText6() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText6);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText7() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText7);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText8() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText8);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText9() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText9);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText10() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText10);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText11() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText11);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText12() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText12);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText13() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText13);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText14() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText14);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText15() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText15);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText16() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText16);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText17() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText17);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText18() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText18);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText19() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText19);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText20() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText20);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText21() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText21);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText22() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText22);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText23() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText23);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText24() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText24);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText25() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText25);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText26() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText26);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText27() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText27);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText28() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText28);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText29() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText29);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText30() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsText30);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber1() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber1);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber2() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber2);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber3() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber3);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber4() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber4);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber5() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber5);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber6() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber6);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber7() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber7);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber8() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber8);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber9() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber9);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber10() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber10);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber11() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber11);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber12() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber12);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber13() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber13);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber14() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber14);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber15() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber15);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber16() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber16);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber17() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber17);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber18() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber18);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber19() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber19);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber20() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsNumber20);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag1() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag1);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag2() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag2);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag3() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag3);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag4() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag4);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag5() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag5);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag6() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag6);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag7() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag7);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag8() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag8);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag9() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag9);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag10() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag10);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag11() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag11);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag12() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag12);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag13() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag13);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag14() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag14);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag15() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag15);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag16() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag16);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag17() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag17);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag18() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag18);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag19() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag19);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag20() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFlag20);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart1() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsStart1);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart2() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsStart2);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart3() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsStart3);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart4() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsStart4);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart5() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsStart5);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart6() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsStart6);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart7() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsStart7);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart8() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsStart8);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart9() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsStart9);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart10() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsStart10);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish1() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFinish1);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish2() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFinish2);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish3() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFinish3);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish4() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFinish4);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish5() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFinish5);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish6() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFinish6);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish7() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFinish7);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish8() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFinish8);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish9() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFinish9);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish10() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsFinish10);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost1() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsCost1);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost2() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsCost2);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost3() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsCost3);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost4() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsCost4);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost5() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsCost5);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost6() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsCost6);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost7() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsCost7);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost8() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsCost8);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost9() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsCost9);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost10() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsCost10);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsDate1() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsDate1);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsDate2() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsDate2);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsDate3() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsDate3);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsDate4() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsDate4);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsDate5() throws PhoenixException {
		return getUdfMapping(MSPTemplateDef.FLD_UdfMapWbsDate5);
	}
}
