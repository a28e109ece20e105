/*
 * Four read-only strings: verson, verson1, remark and url; any numeric comparison of the first two
 * needs parsing first.
 */
package com.example.juxianapp.network.bean;

public class VersionData {
    private String verson1;
    private String verson;
    private String remark;
    private String url;

    public String getVerson1() { return verson1; }
    public String getVerson() { return verson; }
    public String getRemark() { return remark; }
    public String getUrl() { return url; }
}
