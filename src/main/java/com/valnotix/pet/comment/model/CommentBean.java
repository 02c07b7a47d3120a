/*
 * A payload wrapping a list of Comments, where each item is one comment row with its pictures and
 * its nested replies. Comments implements MultiItemEntity, so a multi-type BaseQuickAdapter list
 * can choose a row layout from getItemType. Most fields have only getters, so their values come
 * from outside the class. Inside Comments, only itemType can be set again. Inside ReplyList,
 * content, nickname, replyNickname, replyUserId and userId have setters, so a reply can be built
 * or edited in place. Every nested type is Serializable, so a whole CommentBean can be put into an
 * Intent or Bundle when the lists it holds are Serializable too.
 */
package com.valnotix.pet.comment.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {

    /**
     * getData returns this field itself, not a copy, so changes to the returned list change the
     * bean; it is null when nothing was set.
     */
    private List<Comments> data;

    public List<Comments> getData() {
        return data;
    }

    /**
     * One comment row; besides its own text and pictures it carries replyList, the replies shown
     * under it.
     */
    public static class Comments implements MultiItemEntity, Serializable {

        private String content;
        private String floor;
        /**
         * Comment pictures and reply pictures use separate types (CommentImages and
         * ReplyList.ImagesBean), though each holds only an imageSrc.
         */
        private List<Comments.CommentImages> images;
        /**
         * The row kind that getItemType reports to the adapter; it is the only field the
         * constructor sets.
         */
        private int itemType;
        private String location;
        private String nickname;
        private String postReplyId;
        private String replyGrade;
        private String replyHeadImageUrl;
        private List<Comments.ReplyList> replyList;
        private String replyNickname;
        private String replySex;
        private String replyUserId;
        private String time;
        private String userPetCommunionReplyId;

        /**
         * The only constructor takes the item type, so every Comments built in code starts with a
         * row kind; setItemType can change it later.
         */
        public Comments(int itemType) {
            this.itemType = itemType;
        }

        public String getContent() {
            return content;
        }

        public String getFloor() {
            return floor;
        }

        public List<Comments.CommentImages> getImages() {
            return images;
        }

        /**
         * Part of MultiItemEntity; the multi-type adapter reads this value to pick the layout for
         * the row, so it must match a type the adapter has registered.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getLocation() {
            return location;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPostReplyId() {
            return postReplyId;
        }

        public String getReplyGrade() {
            return replyGrade;
        }

        public String getReplyHeadImageUrl() {
            return replyHeadImageUrl;
        }

        public List<Comments.ReplyList> getReplyList() {
            return replyList;
        }

        public String getReplyNickname() {
            return replyNickname;
        }

        public String getReplySex() {
            return replySex;
        }

        public String getReplyUserId() {
            return replyUserId;
        }

        public String getTime() {
            return time;
        }

        public String getUserPetCommunionReplyId() {
            return userPetCommunionReplyId;
        }

        public static class CommentImages implements Serializable {

            private String imageSrc;

            public String getImageSrc() {
                return imageSrc;
            }
        }

        /**
         * A reply nested under one comment; its setters let a reply be filled in locally, for
         * example before it is added to a replyList.
         */
        public static class ReplyList implements Serializable {

            private String content;
            private List<Comments.ReplyList.ImagesBean> images;
            private String nickname;
            private String postReplyId;
            private String replyNickname;
            private String replyUserId;
            private String type;
            private String userId;
            private String userPetCommunionReplyId;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<Comments.ReplyList.ImagesBean> getImages() {
                return images;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPostReplyId() {
                return postReplyId;
            }

            public String getReplyNickname() {
                return replyNickname;
            }

            public void setReplyNickname(String replyNickname) {
                this.replyNickname = replyNickname;
            }

            public String getReplyUserId() {
                return replyUserId;
            }

            public void setReplyUserId(String replyUserId) {
                this.replyUserId = replyUserId;
            }

            public String getType() {
                return type;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserPetCommunionReplyId() {
                return userPetCommunionReplyId;
            }

            /**
             * Holds a single picture source of a reply, with the same shape as CommentImages.
             */
            public static class ImagesBean implements Serializable {

                private String imageSrc;

                public String getImageSrc() {
                    return imageSrc;
                }
            }
        }
    }
}
