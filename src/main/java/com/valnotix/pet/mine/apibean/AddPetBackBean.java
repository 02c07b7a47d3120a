/*
 * Declares no members; as an empty Serializable type it carries only its class identity.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;

public class AddPetBackBean implements Serializable {
}
