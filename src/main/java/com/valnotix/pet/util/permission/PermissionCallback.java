package com.valnotix.pet.util.permission;

/**
 * Receives the outcome of a PermissionRequest, with the request code it was started with.
 */
public interface PermissionCallback {

    void onResult(int requestCode, PermissionResult result);
}
