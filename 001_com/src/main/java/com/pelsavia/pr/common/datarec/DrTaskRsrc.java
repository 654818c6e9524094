package com.pelsavia.pr.common.datarec;

public class DrTaskRsrc implements com.pelsavia.pr.common.dataif.IDrTaskRsrc {
}
