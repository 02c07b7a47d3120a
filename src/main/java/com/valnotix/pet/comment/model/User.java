/*
 * Plain serializable holder for a user's numeric id and display name.
 */
package com.valnotix.pet.comment.model;

import java.io.Serializable;

public class User implements Serializable {
    public long mId;
    public String mName;

    public User(long id, String name) {
        mId = id;
        mName = name;
    }
}
