/*
 * Formats an int-identified field as text, optionally for PDF generation.
 */
package com.pelsavia.oriweb;

public interface ValueFormatter
{
    public String formatValue(int field, boolean pdfGeneration);
    public String formatValue(int field);
    
}
