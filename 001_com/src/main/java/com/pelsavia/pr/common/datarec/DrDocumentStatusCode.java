package com.pelsavia.pr.common.datarec;

public class DrDocumentStatusCode implements java.io.Serializable {
}
