/*
 * Holds a result with two paged parts: postlist, a list of BackPostBean with its page, and
 * userlist, a TopData holding a list of FocusData with its page. Serializing it works only if
 * BackPostBean and FocusData are serializable too, since the lists hold them. Each page reads 0
 * and each list stays null when absent.
 */
package com.valnotix.pet.community.search;

import com.valnotix.pet.community.attention.bean.BackPostBean;
import com.valnotix.pet.community.attention.bean.FocusData;

import java.io.Serializable;
import java.util.List;

public class SearchResultBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private PostList postlist;
        private TopData userlist;

        public PostList getPostlist() {
            return postlist;
        }

        public TopData getUserlist() {
            return userlist;
        }
    }

    public static class PostList implements Serializable {

        private List<BackPostBean> data;
        private int page;

        public List<BackPostBean> getData() {
            return data;
        }

        public int getPage() {
            return page;
        }
    }

    public static class TopData implements Serializable {

        private List<FocusData> data;
        private int page;

        public List<FocusData> getData() {
            return data;
        }

        public int getPage() {
            return page;
        }
    }
}
