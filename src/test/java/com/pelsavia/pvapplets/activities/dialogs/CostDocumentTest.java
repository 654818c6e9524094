/*
 * Checks that a CostDocument whose currency symbol is the letters "kr" accepts a formatted amount
 * that includes the symbol, unchanged.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import static org.junit.Assert.*;

import org.junit.Test;

public class CostDocumentTest
{
    @Test
    public void aCurrencySymbolOfLettersIsMatchedLiterally() throws Exception
    {
        CostDocument doc = new CostDocument(null, "kr");
        // The letters of the symbol, the thousands comma and the decimal point are all kept in the
        // text.
        doc.insertString(0, "kr1,250.50", null);
        assertEquals("kr1,250.50", doc.getText(0, doc.getLength()));
    }
}
