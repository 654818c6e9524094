/*
 * Package-private checked exception built from a single message string passed to Exception.
 */
package com.pelsavia.integration.app.schedcomp.parser;

class ConfigXMLException extends Exception
{
    ConfigXMLException(String err)
    {
        super(err);
    }    
}
