package com.pelsavia.pvapplets.activities.dialogs;

import java.awt.Toolkit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class CostDocument extends PlainDocument {
    private static final long serialVersionUID = -291758918962363277L;
    private final static String CURRENCY_REGEX = "(([0-9]{0,3})([\\.,]?[0-9]{3})*([\\.,][0-9]*)?$)";
    private final Pattern m_costPattern;
    private Toolkit m_kit;

    /**
     * Each character of the currency symbol other than a letter or digit is backslash-escaped so
     * that it matches literally and
     * is never read as a regex metacharacter. For "$" this gives "-?(\$)?" before the number
     * pattern.
     */
    public CostDocument(Toolkit kit, String currencySymbol) {
        m_kit = kit;
        StringBuilder sb = new StringBuilder();
        sb.append("-?(");
        for (char c : currencySymbol.toCharArray()) {
            if (!Character.isLetterOrDigit(c)) {
                sb.append("\\");
            }
            sb.append(c);
        }
        sb.append(")?");
        sb.append(CURRENCY_REGEX);

        m_costPattern = Pattern.compile(sb.toString());
    }

    @Override
    public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException {

        // The whole proposed text is checked, not only the inserted part, so an edit must leave a
        // full valid amount. Surrounding spaces are trimmed before matching.
        String start = getText(0, offs);
        String end = getText(offs, getLength() - offs);

        String newCostString = (start + str + end).trim();

        Matcher m = m_costPattern.matcher(newCostString);
        // A rejected insert leaves the document unchanged and only beeps.
        if (m.matches()) {
            super.insertString(offs, str, attributes);
        } else {
            m_kit.beep();
        }
    }

}
