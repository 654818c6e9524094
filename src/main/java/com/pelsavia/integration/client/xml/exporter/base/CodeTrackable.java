/*
 * Exposes referenced codes as a map from ObjectId to ObjectId sets.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.common.value.ObjectId;

import java.util.Map;
import java.util.Set;

public interface CodeTrackable
{
  public Map<ObjectId, Set<ObjectId>> getReferencedCodes();
  
}
