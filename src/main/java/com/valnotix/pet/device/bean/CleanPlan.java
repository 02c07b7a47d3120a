/*
 * Mutable Serializable record with a getter and a setter for each of its four fields: an int flag,
 * a minute string, a long seconds value and a time string.
 */
package com.valnotix.pet.device.bean;

import java.io.Serializable;

public class CleanPlan implements Serializable {

    private int flag;
    private String minute;
    /**
     * Each setter stores its value on its own, so nothing keeps seconds, minute and time in
     * agreement.
     */
    private long seconds;
    private String time;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public long getSeconds() {
        return seconds;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
