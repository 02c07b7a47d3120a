/*
 * One page of curing articles plus the server count that MaintenanceActivity compares with its
 * page number; data is null when absent.
 */
package com.valnotix.pet.community.maintenance;

import java.io.Serializable;
import java.util.List;

public class MaintenanceItemBean implements Serializable {

    private List<MaintenData> data;
    private int count;

    public List<MaintenData> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
