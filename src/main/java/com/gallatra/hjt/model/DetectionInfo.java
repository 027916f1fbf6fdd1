package com.gallatra.hjt.model;

import java.util.List;

/**
 * The network tool's report (nettoolGetReport, JSON): err_code 0 on success, and one
 * DetecationReport per direction (up_link / down_link).
 */
public class DetectionInfo {
    private int err_code;
    private List<DetecationReport> report;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public List<DetecationReport> getReport() {
        return report;
    }

    public void setReport(List<DetecationReport> report) {
        this.report = report;
    }

    @Override
    public String toString() {
        return "DetectionInfo{err_code=" + err_code + ", report=" + report + "}";
    }
}
