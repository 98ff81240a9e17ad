/*
 * Plain holder for one row of the results table: DatabaseHelper fills it from a cursor, and the
 * screens read it back through the getters.
 */
package com.dalvetix.wifianalyzer.model;

/**
 * One stored speed test result; download and upload are in Kbps.
 */
public class SpeedResult {

    /**
     * Row id from the table's autoincrement key; higher ids were inserted later, which is what the
     * newest-first order uses.
     */
    private int id;
    /**
     * All other fields are kept as the text read from TEXT columns, with no parsing.
     */
    private String networkType;
    private String date;
    private String time;
    /**
     * Kbps as text, for example "2560"; any Mbps figure is worked out where it is shown, not
     * stored here.
     */
    private String download;
    private String upload;
    /**
     * Stored as text like the other values; nothing in this class gives it a unit.
     */
    private String speed;
    /**
     * The external and internal addresses are strings copied from the row as they are.
     */
    private String externalIp;
    private String internalIp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getUpload() {
        return upload;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getExternalIp() {
        return externalIp;
    }

    public void setExternalIp(String externalIp) {
        this.externalIp = externalIp;
    }

    public String getInternalIp() {
        return internalIp;
    }

    public void setInternalIp(String internalIp) {
        this.internalIp = internalIp;
    }
}
