/*
 * Checks GUIDConverter both ways. A standard GUID goes to its stored form and back, empty input
 * gives an empty or null result, and malformed input of either kind raises InvalidValueException.
 */
package com.pelsavia.integration.util;

import static org.junit.Assert.*;

import com.pelsavia.integration.client.bo.InvalidValueException;

import org.junit.Test;

public class GUIDConverterTest {
    @Test
    public void standardGuidsRoundTripThroughTheStoredForm() throws Exception {
        // Surrounding spaces, braces and mixed-case hex digits are all accepted.
        String internal = GUIDConverter.convertStandardGUIDToInternalFormat(" {12345678-9abc-DEF0-0fed-CBA987654321} ");
        assertEquals("EjRWeJq83vAP7cuph2VDIQ", internal);
        // The way back always gives braces and upper-case hex, so the mixed-case input does not
        // come back as it went in.
        assertEquals("{12345678-9ABC-DEF0-0FED-CBA987654321}", GUIDConverter.convertInternalGUIDToStandardFormat(internal));
        // Empty braces give an empty stored form, and an empty stored form gives null on the way
        // back.
        assertEquals("", GUIDConverter.convertStandardGUIDToInternalFormat("{}"));
        assertNull(GUIDConverter.convertInternalGUIDToStandardFormat(""));
    }

    @Test
    public void malformedGuidsAreInvalidValues() {
        // The three inputs are one digit short, use '+' in place of the first hyphen, and contain
        // 'G', which is not a hex digit.
        String[] bad = {"12345678-9ABC-DEF0-0FED-CBA98765432", "12345678+9ABC-DEF0-0FED-CBA987654321",
            "1234567G-9ABC-DEF0-0FED-CBA987654321"};
        for (String guid : bad) {
            try {
                GUIDConverter.convertStandardGUIDToInternalFormat(guid);
                // fail is reached only when no exception was thrown; the GUID is passed to it so
                // the report names the input that got through.
                fail(guid);
            } catch (InvalidValueException expected) {
            }
        }
        try {
            // The '*' character is not accepted in a stored form.
            GUIDConverter.convertInternalGUIDToStandardFormat("not*base64");
            fail();
        } catch (InvalidValueException expected) {
        }
    }
}
