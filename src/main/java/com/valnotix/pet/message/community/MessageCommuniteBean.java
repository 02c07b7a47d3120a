package com.valnotix.pet.message.community;

import java.io.Serializable;

public class MessageCommuniteBean implements Serializable {
}
