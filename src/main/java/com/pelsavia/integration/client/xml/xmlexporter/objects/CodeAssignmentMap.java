package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.common.value.ObjectId;

import java.util.Map;
import java.util.Set;

public interface CodeAssignmentMap
{
    /**
     * @return code value ObjectIds, grouped by the ObjectId of their code type
     */
    Map<ObjectId, Set<ObjectId>> getCodeObjectIdsByType();
}
