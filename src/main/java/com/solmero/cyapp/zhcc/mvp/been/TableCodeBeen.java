/*
 * Plain data holder for a desk code, a numeric desk id and a tenant string, with a getter and
 * setter for each field and no other logic; deskId reads 0 until it is set.
 */
package com.solmero.cyapp.zhcc.mvp.been;

public class TableCodeBeen {

    /**
     * deskCode :
     * deskId : 1
     * tenant : string
     */

    private String deskCode;
    private int deskId;
    private String tenant;

    public String getDeskCode() {
        return deskCode;
    }

    public void setDeskCode(String deskCode) {
        this.deskCode = deskCode;
    }

    public int getDeskId() {
        return deskId;
    }

    public void setDeskId(int deskId) {
        this.deskId = deskId;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }
}
