/*
 * Checked exception that carries only a message string, visible only within this package.
 */
package com.pelsavia.integration.app.schedcomp.parser;

class ComparatorXMLException extends Exception
{
    ComparatorXMLException(String err)
    {
        super(err);
    }
}
