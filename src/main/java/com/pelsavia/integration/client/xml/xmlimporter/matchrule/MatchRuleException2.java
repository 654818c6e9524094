/*
 * Exception for match-rule parsing errors and unsupported node queries; both constructors only
 * forward the message and optional cause.
 */
package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

public class MatchRuleException2 extends MatchRuleException
{
  public MatchRuleException2(String strMessage, Throwable thE)
  {
    super(strMessage, thE);
  }

  public MatchRuleException2(String strMessage)
  {
    super(strMessage);
  }
}
