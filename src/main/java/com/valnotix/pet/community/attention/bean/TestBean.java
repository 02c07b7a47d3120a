/*
 * An empty Serializable type with no fields or methods.
 */
package com.valnotix.pet.community.attention.bean;

import java.io.Serializable;

public class TestBean implements Serializable {
}
