package com.valnotix.pet.message.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

public class ContactBean implements Serializable {

    private List<ContactData> data;
    private int page;

    public List<ContactData> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public static class ContactData extends SectionEntity<ContactData> {

        private String grade;
        private String headImageUrl;
        private String name;
        private String nickname;
        private int type;

        public ContactData(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public String getGrade() {
            return grade;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getType() {
            return type;
        }
    }
}
