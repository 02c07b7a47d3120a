/*
 * Serves both directions: code, message and a PetRoomData payload are only read, while date, mac,
 * name, plan, preTemperature, state, temperature, time and userId are only set. The payload gives
 * cleaning, cooling, heating, humidity, petState, temperature and workState as strings, and
 * cleanTime, htemperature, temperatureGoal and time as ints.
 */
package com.valnotix.pet.device.bean;

import java.io.Serializable;

public class PetRoomBean implements Serializable {

    private String code;
    private String message;
    private PetRoomData data;
    private String date;
    private String mac;
    private String name;
    /**
     * A single String here, not the List of Plan that DevicePutInfo uses.
     */
    private String plan;
    /**
     * preTemperature, state and temperature are ints that stay 0 when their setters are skipped,
     * so 0 cannot be told apart from an unset value.
     */
    private int preTemperature;
    private int state;
    /**
     * This temperature is an int while PetRoomData.temperature is a String, so copying a reported
     * value into setTemperature needs parsing.
     */
    private int temperature;
    private String time;
    private String userId;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PetRoomData getData() {
        return data;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setPreTemperature(int preTemperature) {
        this.preTemperature = preTemperature;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class PetRoomData implements Serializable {

        private int cleanTime;
        private String cleaning;
        private String cooling;
        private String heating;
        private int htemperature;
        private String humidity;
        private String petState;
        private String temperature;
        private int temperatureGoal;
        private int time;
        private String workState;

        public int getCleanTime() {
            return cleanTime;
        }

        public String getCleaning() {
            return cleaning;
        }

        public String getCooling() {
            return cooling;
        }

        public String getHeating() {
            return heating;
        }

        public int getHtemperature() {
            return htemperature;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getPetState() {
            return petState;
        }

        public String getTemperature() {
            return temperature;
        }

        public int getTemperatureGoal() {
            return temperatureGoal;
        }

        public int getTime() {
            return time;
        }

        public String getWorkState() {
            return workState;
        }
    }
}
