/*
 * Holds a list of ItemBean entries and a separate int count; each entry carries cover and play
 * URLs, a title, a description, a duration, an int level and a userPetTrainingId. Because count is
 * its own field, it need not equal the size of data.
 */
package com.valnotix.pet.community.training;

import java.io.Serializable;
import java.util.List;

public class VideoDetailBean implements Serializable {

    private List<ItemBean> data;
    private int count;

    public List<ItemBean> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public static class ItemBean implements Serializable {

        private String coverUrl;
        private String description;
        /**
         * A string, not a number, so totals or comparisons need parsing first.
         */
        private String duration;
        private int level;
        private String playUrl;
        private String title;
        private String userPetTrainingId;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getDuration() {
            return duration;
        }

        public int getLevel() {
            return level;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getUserPetTrainingId() {
            return userPetTrainingId;
        }
    }
}
