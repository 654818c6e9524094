package com.pelsavia.pr.common.datarec;

public class DrGreeting implements com.pelsavia.pr.common.dataif.IDrGreeting {
}
