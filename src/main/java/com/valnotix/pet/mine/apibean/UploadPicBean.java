/*
 * Carries an upload request as four strings set through setters. Because file is a String, any
 * binary content must already be encoded as text.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;

public class UploadPicBean implements Serializable {

    private String ext;
    private String file;
    private String identifier;
    private String type;

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setType(String type) {
        this.type = type;
    }
}
