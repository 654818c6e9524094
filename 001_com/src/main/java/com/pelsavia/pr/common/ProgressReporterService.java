package com.pelsavia.pr.common;

public interface ProgressReporterService {
}
