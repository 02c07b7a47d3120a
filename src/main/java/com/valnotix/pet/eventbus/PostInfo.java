/*
 * Message object posted through EventBus. The receiver chooses its action from state and reads the
 * payload from the other fields. Only obj is typed, by T; obj1 and obj2 are plain Object and must
 * be cast on the receiving side.
 */
package com.valnotix.pet.eventbus;

import java.io.Serializable;

/**
 * EventBus message: state names the event, obj/obj1/obj2 carry what goes with it.
 */
public class PostInfo<T> implements Serializable {

    /**
     * Int fields that are never set stay 0, so a receiver cannot tell an unset errCode, level, pos
     * or scale from a real 0.
     */
    private int errCode;
    private int level;
    /**
     * For Java serialization of a PostInfo to succeed, whatever is stored in obj, obj1 and obj2
     * must be serializable too.
     */
    private T obj;
    private Object obj1;
    private Object obj2;
    private int pos;
    private int scale;
    private String state;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public Object getObj1() {
        return obj1;
    }

    public void setObj1(Object obj1) {
        this.obj1 = obj1;
    }

    public Object getObj2() {
        return obj2;
    }

    public void setObj2(Object obj2) {
        this.obj2 = obj2;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getScale() {
        return scale;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
