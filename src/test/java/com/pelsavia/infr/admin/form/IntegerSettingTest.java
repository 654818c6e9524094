/*
 * Checks that IntegerSetting.assignValue clamps a number too small for int to the configured
 * minimum, giving -5 instead of failing.
 */
package com.pelsavia.infr.admin.form;

import static org.junit.Assert.*;

import org.junit.Test;

public class IntegerSettingTest {
    @Test
    public void negativeNumberBelowTheIntRangeIsSetToTheMinimum() {
        IntegerSetting setting = new IntegerSetting();
        setting.setMinValue(-5);
        setting.setMaxValue(Integer.MAX_VALUE);
        setting.assignValue("-99999999999");
        assertEquals("-5", setting.getValue());
    }
}
