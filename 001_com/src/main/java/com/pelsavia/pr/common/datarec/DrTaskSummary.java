package com.pelsavia.pr.common.datarec;

public class DrTaskSummary implements com.pelsavia.pr.common.dataif.IDrTaskSummary {
}
