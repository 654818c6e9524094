/*
 * Declares two ways to iterate import nodes under a named root: layered by level, or flat.
 */
package com.pelsavia.integration.client.xml.importer;

import java.util.Iterator;

interface ImpReader
{
  Iterator<ImportNode> getLayeredBONodes(String rootName, int level);
  Iterator<ImportNode> getFlatBONodes(String rootName);
}
