package com.pelsavia.integration.client.xml.sync.read;

import static org.junit.Assert.*;

import java.util.Set;

import org.junit.Test;

public class LoadParamTest {
    /** A project read loads each object's key fields with the fields asked for. */
    @Test
    public void activityRiskLoadsItsKeyPair() {
        LoadParam lp = new LoadParam("ActivityRisk");
        lp.addField("RiskName");
        // Only RiskName was asked for, yet both key fields, RiskObjectId and ActivityObjectId,
        // must be in the set.
        Set<String> plain = lp.getPlainFieldNames();
        assertTrue(plain.contains("RiskName"));
        assertTrue(plain.contains("RiskObjectId"));
        assertTrue(plain.contains("ActivityObjectId"));
    }
}
