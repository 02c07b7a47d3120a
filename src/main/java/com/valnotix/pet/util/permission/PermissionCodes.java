package com.valnotix.pet.util.permission;

import android.Manifest;

/**
 * Permission groups the app asks for, each as the platform permissions it is made of.
 */
public class PermissionCodes {

    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] PHONE = {
            Manifest.permission.READ_PHONE_STATE};

    private PermissionCodes() {
    }
}
