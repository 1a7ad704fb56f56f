/*
 * Pairs a pid and a vid with an int selection state. The only constructor takes all three values,
 * so every instance starts with its state set.
 */
package com.quaviren.dldp.entity;

public class AlertDialogShoppingVo {

    private String pid;
    private String vid;
    // 1: selectable, 2: no SKU offers this value (greyed), 3: chosen
    private int state;

    public AlertDialogShoppingVo(String pid, String vid, int state) {
        this.pid = pid;
        this.vid = vid;
        this.state = state;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public int getState() {
        return state;
    }

    /**
     * Any int is accepted; nothing here limits state to the three values listed above.
     */
    public void setState(int state) {
        this.state = state;
    }
}
