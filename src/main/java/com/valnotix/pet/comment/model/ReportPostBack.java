/*
 * A server answer made of a code and a message, both Strings, with getters only; each is null when
 * absent.
 */
package com.valnotix.pet.comment.model;

import java.io.Serializable;

public class ReportPostBack implements Serializable {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
