/*
 * Holds three label strings (header, title and footer) as a plain mutable bean; each starts null,
 * and each getter returns exactly what its setter last stored.
 */
package com.pelsavia.joblog;

public class JobLogLabels {
  private String headerText;
  private String titleText;
  private String footerText;

  public String getTitleText() {
    return titleText;
  }

  public void setTitleText(String titleText) {
    this.titleText = titleText;
  }

  public String getFooterText() {
    return footerText;
  }

  public void setFooterText(String footerText) {
    this.footerText = footerText;
  }

  public String getHeaderText() {
    return headerText;
  }

  public void setHeaderText(String headerText) {
    this.headerText = headerText;
  }

}
