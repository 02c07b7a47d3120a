/*
 * Holds flag, number, time and weight; number, time and weight have setters, but flag can only be
 * read, so a Plan built in code keeps flag at 0.
 */
package com.valnotix.pet.device.bean;

import java.io.Serializable;

public class Plan implements Serializable {

    private int flag;
    private int number;
    private long time;
    private int weight;

    public int getFlag() {
        return flag;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
