/*
 * Plain serializable holder of eleven String values, each read and written only through its own
 * getter and setter, with no validation, defaults or derived values.
 */
package cn.fenritor.android.checkin.entity;

import java.io.Serializable;

/**
 * There is no declared serialVersionUID, so the runtime derives one from the class shape, and
 * adding, removing or retyping a field makes earlier serialized forms unreadable.
 */
public class FlightCheckinCitysDataInfo implements Serializable {
    /**
     * Every field starts null and no accessor checks or converts its value, so callers must handle
     * null and any format the strings carry.
     */
    private String blsj;
    private String jgts;
    private String lx;
    private String tzblsj;
    private String tqsj;
    private String jcbm;
    private String csmc;
    private String jczw;
    private String jcyw;
    private String jcjp;
    private String hkgs;

    public String getJcbm() {
        return jcbm;
    }

    public String getBlsj() {
        return blsj;
    }

    public void setBlsj(String blsj) {
        this.blsj = blsj;
    }

    public String getJgts() {
        return jgts;
    }

    public void setJgts(String jgts) {
        this.jgts = jgts;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getTzblsj() {
        return tzblsj;
    }

    public void setTzblsj(String tzblsj) {
        this.tzblsj = tzblsj;
    }

    public String getTqsj() {
        return tqsj;
    }

    public void setTqsj(String tqsj) {
        this.tqsj = tqsj;
    }

    public void setJcbm(String jcbm) {
        this.jcbm = jcbm;
    }

    public String getCsmc() {
        return csmc;
    }

    public void setCsmc(String csmc) {
        this.csmc = csmc;
    }

    public String getJczw() {
        return jczw;
    }

    public void setJczw(String jczw) {
        this.jczw = jczw;
    }

    public String getJcyw() {
        return jcyw;
    }

    public void setJcyw(String jcyw) {
        this.jcyw = jcyw;
    }

    public String getJcjp() {
        return jcjp;
    }

    public void setJcjp(String jcjp) {
        this.jcjp = jcjp;
    }

    public String getHkgs() {
        return hkgs;
    }

    public void setHkgs(String hkgs) {
        this.hkgs = hkgs;
    }
}
