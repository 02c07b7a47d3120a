package com.valnotix.pet.util.permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of one permission request: which of the asked permissions were granted and which not.
 */
public class PermissionResult {

    private final List<String> granted = new ArrayList<>();
    private final List<String> denied = new ArrayList<>();

    void add(String permission, boolean isGranted) {
        if (isGranted) {
            granted.add(permission);
        } else {
            denied.add(permission);
        }
    }

    public List<String> getGranted() {
        return granted;
    }

    public List<String> getDenied() {
        return denied;
    }

    public boolean isAllGranted() {
        return denied.isEmpty();
    }
}
