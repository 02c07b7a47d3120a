/*
 * Gathers nine setting values, such as ring, vibrate, notify and share, together with an
 * identifier, each a String set through its own setter. Every switch is text rather than a
 * boolean, so the caller decides the values written. A setter that is not called leaves its field
 * null, and no default is filled in here.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;

public class VoiceBean implements Serializable {

    private String collect;
    private String devalarm;
    private String discuss;
    private String favor;
    private String identifier;
    private String notify;
    private String ring;
    private String share;
    private String system;
    private String vibrate;

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public void setDevalarm(String devalarm) {
        this.devalarm = devalarm;
    }

    public void setDiscuss(String discuss) {
        this.discuss = discuss;
    }

    public void setFavor(String favor) {
        this.favor = favor;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public void setRing(String ring) {
        this.ring = ring;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setVibrate(String vibrate) {
        this.vibrate = vibrate;
    }
}
