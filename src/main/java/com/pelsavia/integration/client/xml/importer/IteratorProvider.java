/*
 * Supplies iterators for an XML folder path, optionally with an extra integer argument.
 */
package com.pelsavia.integration.client.xml.importer;

import java.util.Iterator;

interface IteratorProvider
{
    Iterator iteratorFor(String xmlFolderPath);
    Iterator iteratorFor(String xmlFolderPath, int i);
}
