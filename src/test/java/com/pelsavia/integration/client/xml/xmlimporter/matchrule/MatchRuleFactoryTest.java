/*
 * Checks MatchRuleFactory.createMatchRuleFromXML in both directions. Valid rules built from And,
 * Or, Field and UDF-with-Title elements print back through toString as the exact input markup.
 * Unknown elements, a UDF without a Title, an empty MatchRule, an empty Field and an empty UDF
 * Title each raise MatchRuleException2.
 */
package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

import static org.junit.Assert.*;

import org.junit.Test;

public class MatchRuleFactoryTest {
    @Test
    public void importMatchRulesReadBackAsTheSameMarkup() throws Exception {
        String[] rules = {
            "<MatchRule><And><Field>ProjectObjectId</Field><Field>ParentObjectId</Field><Or><Field>Code</Field><Field>Name</Field></Or></And></MatchRule>",
            "<MatchRule><And><Field>ProjectObjectId</Field><UDF><Title>MSP Activity ID</Title></UDF></And></MatchRule>"};
        for (String rule : rules)
            assertEquals(rule, MatchRuleFactory.createMatchRuleFromXML(rule).toString());
    }

    @Test
    public void unknownElementsAndUdfsWithoutTitleAreRejected() {
        String[] bad = {"<MatchRule><Nand><Field>Id</Field></Nand></MatchRule>",
            "<MatchRule><UDF><Name>Code</Name></UDF></MatchRule>", "<MatchRule/>"};
        for (String rule : bad) {
            try {
                MatchRuleFactory.createMatchRuleFromXML(rule);
                // The message is the rule text, so a failure names the markup that was wrongly
                // accepted.
                fail(rule);
            } catch (MatchRuleException2 expected) {
            }
        }
    }

    @Test
    public void emptyFieldAndEmptyUdfTitleAreRejected() {
        String[] bad = {"<MatchRule><Field></Field></MatchRule>", "<MatchRule><UDF><Title/></UDF></MatchRule>"};
        for (String rule : bad) {
            try {
                MatchRuleFactory.createMatchRuleFromXML(rule);
                fail(rule);
            } catch (MatchRuleException2 expected) {
            }
        }
    }
}
