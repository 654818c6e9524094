/*
 * Declares one package-private hook for writing a business object to a print stream at an
 * indentation multiple, letting server, network and business-object exceptions propagate.
 */
package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;

public abstract class ObjectWriter
{
    abstract void writeObject(PrintStream psWriter, BusinessObject bo, int spacingMultiple) throws
        ServerException, NetworkException, BusinessObjectException;
}
