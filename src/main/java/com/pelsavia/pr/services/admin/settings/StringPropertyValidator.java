package com.pelsavia.pr.services.admin.settings;

import com.pelsavia.pr.common.beans.PropertyValidationException;
import com.pelsavia.pr.common.beans.PropertyValidator;
import com.pelsavia.pr.common.beans.SettingsDynaProperty;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rejects string values that look like markup or script injection.
 */
public class StringPropertyValidator implements PropertyValidator
{
    /**
     * Alternatives are OR-ed with "|"; the location entry has no "|" after it, so it only matches
     * "location" followed later by "onmouseover".
     */
    private static final String invalidInputRegex = ".*<sc.*|.*&lt;sc.*|" +       // Script  tag regular expression.
        ".*/>.*|.*/&gt;.*|" +               // Self-closing tag end.
        ".*</.*|.*&lt;/.*|" +               // Closing tag.
        ".*<ob.*|.*&lt;ob.*|" +             // Object tag
        ".*<app.*|.*&lt;app.*|" +           // Application Tag
        ".*<em.*|.*&lt;e.*|" +              // Tags starting with e.
        ".*<f.*|.*&lt;f.*|" +               // Tags starting with f.
        ".*\\.cookie.*|.*@%.*|" +
        ".*%..alert\\b*.*|" +               // (percentage) alpha-numeric alert.
        ".*\\balert\\b*.*|" +               // Alphanumeric alert.
        ".*\\blocation\\b.*" +              // Alphanumeric location followed by
        ".*\\bonmouseover\\b.*|" +          // alphanumeric onmouseover.
        ".*%..onmouseover\\b*.*|" +         // (percentage) alphanumeric onmouseover.
        ".*\\bonclick\\b.*|" +              // Alphanumeric onclick.
        ".*%..onclick\\b*.*|" +             // (percentage) alphanumeric onclick.
        ".*\\b[^&]src\\s*=.*|" +             // Alphanumeric src word followed by equal to.
        ".*\\bjscript\\b.*|" +               // Alphanumeric jscript.
        ".*\\bvbscript\\b.*|" +              // Alphanumeric vbscript.
        ".*&amp;#00.*|" +                    // Special character code (conversion of &#002f)
        ".*=\".*|" +
        ".*\\bdocument\\.writ.*|" +
        ".*%3Csc.*|.*%3Capp.*|.*%3Cob.*|.*%3Cem.*|.*%3Cf.*|" + // Encoded tag openings.
        ".*%00.*";                           // (percentage) null character.
    
    /**
     * Matching ignores case, so "<SCRIPT" and "<script" are both caught.
     */
    private final Pattern invalidInputPattern = Pattern.compile(invalidInputRegex, Pattern.CASE_INSENSITIVE);

    @Override
    public void validate(SettingsDynaProperty property, Object value) throws PropertyValidationException
    {
        if (containsInvalidInput(value))
        {
            throw new PropertyValidationException(property, value, "txt.invalidinput", new Object[0]);
        }
    }

    /**
     * Validates the single value.
     *
     * @param property          The property metadata
     * @param value             The value to validate.
     * @param index             The index at which the value was obtained
     * @throws PropertyValidationException If the value contains invalid input.
     */
    public void validate (SettingsDynaProperty property, Object value, int index) throws PropertyValidationException
    {
        if (containsInvalidInput(value))
        {
            throw new PropertyValidationException(property, value, "txt.invalidinput", index, new Object[0]);
        }
    }

    /**
     * Validates the single value.
     *
     * @param property          The property metadata
     * @param value             The value to validate.
     * @param key               The type at which the value was obtained
     * @throws PropertyValidationException If the value contains invalid input.
     */
    public void validate (SettingsDynaProperty property, Object value, String key) throws PropertyValidationException
    {
        if (containsInvalidInput(value))
        {
            // This overload omits the value from the exception, unlike the other two.
            throw new PropertyValidationException(property, "txt.invalidinput", key, new Object[0]);
        }
    }

    /**
     * Checks to see if value contains an invalid input regular expression.
     *
     * @param value             The propery value.
     * @return                  True if the value contains an invalid input expression.
     */
    private boolean containsInvalidInput(final Object value)
    {
        boolean hasInvalidInput = false;
        // A null value is always accepted.
        if (value != null)
        {
            // Only strings are supported; any other type throws ClassCastException.
            Matcher matcher = invalidInputPattern.matcher((String)value);
            // find() is enough because every alternative is wrapped in ".*", so a match anywhere
            // in the string rejects it.
            hasInvalidInput = matcher.find() ? true : false;
        }
        return hasInvalidInput;
    }

}
