package com.pelsavia.pr.common.datarec;

public class DrDocumentDetail implements java.io.Serializable {
}
