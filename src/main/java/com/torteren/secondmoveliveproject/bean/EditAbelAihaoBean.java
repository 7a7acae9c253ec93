/*
 * Holds two tag lists for the profile editor, each tag having an id, a name and an isselect value.
 * The two nested tag classes have identical fields and are reached through DataBean. Only isselect
 * has a setter, so selection is the one value a caller can change on the parsed tags before
 * reading the chosen ids back.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The APP_getBiaoqian answer: the personality (gexing) and interest (xingqu) tags, each marked when the user has it. */
public class EditAbelAihaoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GexingBean> gexing;
        private List<XingquBean> xingqu;

        public List<GexingBean> getGexing() {
            return gexing;
        }

        public List<XingquBean> getXingqu() {
            return xingqu;
        }

        public static class GexingBean {
            private int id;
            private String name;
            private int isselect;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getIsselect() {
                return isselect;
            }

            /**
             * Stores any int as given. Nothing here limits how many tags in a list carry a
             * selected value.
             */
            public void setIsselect(int isselect) {
                this.isselect = isselect;
            }
        }

        public static class XingquBean {
            private int id;
            private String name;
            private int isselect;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getIsselect() {
                return isselect;
            }

            public void setIsselect(int isselect) {
                this.isselect = isselect;
            }
        }
    }
}
