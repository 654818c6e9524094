package com.pelsavia.pr.common.datarec;

public class DrRsrcSummary implements com.pelsavia.pr.common.dataif.IDrRsrcSummary {
}
