/*
 * Plain serializable holder pairing a moment's text content with its list of comments.
 */
package com.valnotix.pet.comment.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Moment implements Serializable {
    public ArrayList<Comment> mComment;
    public String mContent;

    public Moment(String content, ArrayList<Comment> comment) {
        mComment = comment;
        mContent = content;
    }
}
