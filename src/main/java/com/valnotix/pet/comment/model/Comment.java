package com.valnotix.pet.comment.model;

import java.io.Serializable;

/**
 * A comment of a Moment; nothing reads its content yet.
 */
public class Comment implements Serializable {
}
