/*
 * Wraps a code, a message and one SignData holding experience, grade, score, a message text and an
 * isUpgrade value, all read-only Strings.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;

public class SignBackBean implements Serializable {

    private String code;
    private String message;
    private SignData data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SignData getData() {
        return data;
    }

    public static class SignData implements Serializable {

        private String experience;
        private String grade;
        /**
         * A String rather than a boolean, so callers test it by comparing text, and they must
         * handle null before calling equals on it.
         */
        private String isUpgrade;
        private String msg;
        private String score;

        public String getExperience() {
            return experience;
        }

        public String getGrade() {
            return grade;
        }

        public String getIsUpgrade() {
            return isUpgrade;
        }

        public String getMsg() {
            return msg;
        }

        public String getScore() {
            return score;
        }
    }
}
