/*
 * Checks that idListsMatch treats a null id list as different from "1,2".
 */
package com.pelsavia.integration.server.mediator;

import static org.junit.Assert.*;

import org.junit.Test;

public class PortfolioMediatorTest {
    @Test
    public void anEmptyProjectIdListDiffersFromAFilledOne() {
        assertFalse(PortfolioMediator.idListsMatch(null, "1,2"));
    }
}
