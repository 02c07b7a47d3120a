package com.valnotix.pet.update;

import java.io.Serializable;

/**
 * Reply of the version check: the newest versionCode, whether the update is forced,
 * its notes and the download url.
 */
public class VersionBackBean implements Serializable {

    private String code;
    private UpdateData data;

    public String getCode() {
        return code;
    }

    public UpdateData getData() {
        return data;
    }

    public static class UpdateData implements Serializable {

        private int force;
        private String remark;
        private String url;
        private int versionCode;

        public int getForce() {
            return force;
        }

        public String getRemark() {
            return remark;
        }

        public String getUrl() {
            return url;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }
}
