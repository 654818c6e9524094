package com.pelsavia.pr.common.datarec;

public class DrNonworkType implements com.pelsavia.pr.common.dataif.IDrNonworkType {
}
