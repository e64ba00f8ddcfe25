/*
 * Maps a permission tree through Jackson. The tree is a list of top categories, each holding
 * parent permissions, and each parent holds sub-permissions and data-scope options. Every field
 * has an explicit @JsonProperty equal to its own name, so renaming a Java field keeps the JSON
 * key. Each nested class implements Serializable, because Java serialization requires it of every
 * object reachable from the outer one.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class PermissionBean extends BaseBean implements Serializable {

    @JsonProperty("payload")
    public List<PayloadDTO> payload;
    @JsonProperty("responseAt")
    public String responseAt;

    /**
     * One top category; parentPermission keeps the permissions in the order the list was filled.
     */
    public static class PayloadDTO implements Serializable {
        @JsonProperty("topCategoryName")
        public String topCategoryName;
        @JsonProperty("parentPermission")
        public List<ParentPermissionDTO> parentPermission;

        /**
         * selected is a boxed Boolean, so null and false differ; Boolean.TRUE.equals(selected)
         * tests it without risking an unboxing NullPointerException.
         */
        public static class ParentPermissionDTO implements Serializable {
            @JsonProperty("permissionCode")
            public String permissionCode;
            @JsonProperty("permissionName")
            public String permissionName;
            @JsonProperty("permissionId")
            public String permissionId;
            @JsonProperty("selected")
            public Boolean selected;
            @JsonProperty("subPermission")
            public List<SubPermission> subPermission;
            @JsonProperty("permissionDataScope")
            public List<PermissionDataScope> permissionDataScope;

            /**
             * Leaf permission: the same code, name, id and selected fields as its parent, with no
             * further nesting and no data scopes.
             */
            public static class SubPermission implements Serializable {
                @JsonProperty("permissionCode")
                public String permissionCode;
                @JsonProperty("permissionName")
                public String permissionName;
                @JsonProperty("permissionId")
                public String permissionId;
                @JsonProperty("selected")
                public Boolean selected;
            }

            /**
             * One data-scope choice. value and sort are boxed Integers that may be null, so
             * sorting by sort needs a null check first.
             */
            public static class PermissionDataScope implements Serializable {
                @JsonProperty("selected")
                public Boolean selected;
                @JsonProperty("name")
                public String name;
                @JsonProperty("value")
                public Integer value;
                @JsonProperty("sort")
                public Integer sort;
            }
        }
    }
}
