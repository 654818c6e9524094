/*
 * Holds a set of names and a count, both starting empty.
 */
package com.pelsavia.integration.client.xml.exporter;

import java.util.HashSet;
import java.util.Set;

class ExportState
{
  Set<String> names = new HashSet<String>();
  int count = 0;
}
