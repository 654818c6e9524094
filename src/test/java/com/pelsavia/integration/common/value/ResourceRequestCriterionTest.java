/*
 * Checks that two ROLE criteria are not equal when only one of them has an ObjectId value and the
 * other has null.
 */
package com.pelsavia.integration.common.value;

import static org.junit.Assert.*;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.CriterionType;

import org.junit.Test;

public class ResourceRequestCriterionTest {
    @Test
    public void aCriterionWithoutValueDiffersFromOneWithValue() {
        ResourceRequestCriterion withValue = new ResourceRequestCriterion(CriterionType.ROLE, new ObjectId(5), null);
        // Both the id and the last argument are null, so the id is the only difference from
        // withValue.
        ResourceRequestCriterion withoutValue = new ResourceRequestCriterion(CriterionType.ROLE, null, null);
        assertFalse(withValue.equals(withoutValue));
    }
}
