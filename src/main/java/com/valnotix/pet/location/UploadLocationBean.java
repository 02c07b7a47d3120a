/*
 * Write-only body for a position upload: an identifier, latitude and longitude as strings, and a
 * location text. Coordinates are neither parsed nor range-checked here, so whatever strings are
 * set are carried as they are.
 */
package com.valnotix.pet.location;

import java.io.Serializable;

public class UploadLocationBean implements Serializable {

    private String identifier;
    private String latitude;
    private String location;
    private String longitude;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
