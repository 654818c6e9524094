package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.common.value.ObjectId;

import java.util.Map;
import java.util.Set;

/**
 Implemented by exporters that can track the Codes referenced while processing.
*/
public interface CodeTrackable 
{
    /**
     Returns the set of codes referenced by this exporter while exporting.
     
     @return <code>Map</code> of codes referenced
    */
    Map<ObjectId, Set<ObjectId>> getReferencedCodes();
}
