/*
 * Three report modes, normal, always and close, with no data or behaviour.
 */
package com.mimezo.report;

public enum ReportMode {
    REPORT_NORMAL,
    REPORT_ALWAYS,
    REPORT_CLOSE;
}
