package com.pelsavia.pr.common.datarec;

public class DrRsrcDetail implements com.pelsavia.pr.common.dataif.IDrRsrcDetail {
}
