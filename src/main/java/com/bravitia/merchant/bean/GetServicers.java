/*
 * Holds a paged list of servicers queried by area. The class declares only the data page itself
 * and inherits everything else from BaseBean. The page carries total, totalElements, the current
 * page number and size, and rows of servicers, each with an id, a name, an avatar string, a skill
 * name, a service area and a score.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 按区域查询师傅（分页）
 */
public class GetServicers extends BaseBean {

    /**
     * The only field declared here. Unlike sibling beans, it has no code or msg of its own.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * These page fields are public and also have getters and setters, so direct access and
         * accessor access reach the same storage.
         */
        public int total;
        /**
         * Set apart from total; nothing here ties the two counts together or to rows.size().
         */
        public int totalElements;
        /**
         * Kept exactly as received; the class does not say whether numbering starts at 0 or 1.
         */
        public int currentPageNum;
        public int currentPageSize;
        public List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public int getCurrentPageNum() {
            return currentPageNum;
        }

        public void setCurrentPageNum(int currentPageNum) {
            this.currentPageNum = currentPageNum;
        }

        public int getCurrentPageSize() {
            return currentPageSize;
        }

        public void setCurrentPageSize(int currentPageSize) {
            this.currentPageSize = currentPageSize;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean implements Serializable {

            private String id;
            private String name;
            private String headImg;
            private String skillName;
            private String serviceArea;
            /**
             * Stored as a double without any range check.
             */
            private double score;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getSkillName() {
                return skillName;
            }

            public void setSkillName(String skillName) {
                this.skillName = skillName;
            }

            public String getServiceArea() {
                return serviceArea;
            }

            public void setServiceArea(String serviceArea) {
                this.serviceArea = serviceArea;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }
        }
    }
}
