/*
 * Checks that a decode call with value/result pairs and no trailing default becomes a Case
 * expression that closes with End and has no Else.
 */
package com.pelsavia.bo.base;

import static org.junit.Assert.*;

import org.junit.Test;

public class LDBEngineImplTest {
    @Test
    public void decodeWithoutDefaultBecomesClosedCaseExpression() {
        LDBEngineImpl engine = new LDBEngineImpl(new PTransactionImpl(null));
        // The double space after Case is part of the expected text.
        assertEquals("Case  When status = 1 Then 'A' When status = 2 Then 'B' End",
            engine.decodeToCaseExpr("decode(status,1,'A',2,'B')"));
    }
}
