/*
 * Builds a JSON request body for list queries and account calls. The nested Builder collects
 * filter conditions, optional grouped conditions, paging numbers, a fixed set of named fields and
 * free-form extras. create() then flattens all of them into one map that JsonBody serializes right
 * away. Each filter condition is a map with key, value and cond entries, where cond is prefixed
 * with or_ while or() is in effect. Conditions added between beginGroup and endGroup go into one
 * nested group entry instead of the top-level list.
 */
package com.melbemex.ikit.common.http.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc:请求体
 */

public final class QueryBody extends JsonBody {
    /**
     * Private, so instances come only from Builder.create.
     */
    private QueryBody(Object object) {
        super(object);
    }

    public static class Builder {
        /**
         * Top-level condition list, sent under "params"; a closed group becomes one entry here.
         */
        final List<Map<String, Object>> params = new ArrayList<>();

        /**
         * Non-null only between beginGroup and endGroup; while it is set, addParam routes
         * conditions here instead of params.
         */
        List<Map<String, Object>> groupParams;
        /**
         * Free-form entries merged into the body last, so they override named fields with the same
         * key.
         */
        final Map<String, Object> extras = new HashMap<>();

        private String id;
        boolean page;
        int pageIndex;
        int pageSize;
        /**
         * Sticky until and() is called: after or(), eq("a","1") and then eq("b","2") both get cond
         * "or_eq".
         */
        boolean orCond;
        private String type;
        List<Double> coordinates;
        String password;
        String userPwd;
        String loginName;
        private String customerName;
        private String customerId;
        String username;
        String userName;
        String idcard;
        String userMobile;
        String account;
        String imageUrl;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder account(String account) {
            this.account = account;
            return this;
        }

        public Builder pageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
            return this;
        }

        public Builder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder page(boolean page) {
            this.page = page;
            return this;
        }

        public Builder like(String key, String value) {
            return addParam(key, value, "like");
        }

        public Builder in(String key, String value) {
            return addParam(key, value, "in");
        }

        /**
         * The array becomes the condition's value, so it is serialized as a JSON array instead of
         * a string.
         */
        public Builder in(String key, String[] values) {
            return addParam(key, values, "in");
        }

        public Builder notIn(String key, String value) {
            return addParam(key, value, "not_in");
        }


        public Builder eq(String key, String value) {
            return addParam(key, value, "eq");
        }

        public Builder ne(String key, String value) {
            return addParam(key, value, "ne");
        }
        public Builder username(String username){
            this.username = username;
            return this;
        }

        public Builder put(String key, Object value) {
            extras.put(key, value);
            return this;
        }

        /**
         * Unlike put, a null value adds no entry and leaves any earlier value for the key in
         * extras untouched.
         */
        public Builder putScreenNull(String key, Object value) {
            if (value == null) {
                return this;
            }
            extras.put(key, value);
            return this;
        }

        public Builder ge(String key, String value) {
            return addParam(key, value, "ge");
        }


        public Builder le(String key, String value) {
            return addParam(key, value, "le");
        }

        /**
         * Calling this again before endGroup discards the conditions collected in the open group.
         */
        public Builder beginGroup() {
            groupParams = new ArrayList<>();
            return this;
        }

        /**
         * Does nothing when no group is open. The group entry always gets cond "and" whatever
         * orCond is, and a group with no conditions is still added.
         */
        public Builder endGroup() {
            if (groupParams != null) {
                Map<String, Object> groupItem = new HashMap<>();
                groupItem.put("group", groupParams);
                groupItem.put("cond", "and");
                params.add(groupItem);
                groupParams = null;
            }
            return this;
        }

        public Builder and() {
            orCond = false;
            return this;
        }

        public Builder or() {
            orCond = true;
            return this;
        }

        Builder addParam(String key, String value, String cond) {
            Map<String, Object> param = new HashMap<>();
            param.put("key", key);
            param.put("value", value);
            // With orCond true, a "like" condition is stored as "or_like".
            param.put("cond", orCond ? "or_" + cond : cond);
            if (groupParams != null) {
                groupParams.add(param);
            } else {
                params.add(param);
            }
            return this;
        }

        /**
         * Same routing as the String overload; only the value type differs.
         */
        Builder addParam(String key, String[] values, String cond) {
            Map<String, Object> param = new HashMap<>();
            param.put("key", key);
            param.put("value", values);
            param.put("cond", orCond ? "or_" + cond : cond);
            if (groupParams != null) {
                groupParams.add(param);
            } else {
                params.add(param);
            }
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder customerName(String customerName) {
            this.customerName = customerName;
            return this;
        }
        public Builder loginName(String loginName) {
            this.loginName = loginName;
            return this;
        }
        public Builder coordinates(List<Double> coordinates) {
            this.coordinates = coordinates;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder customerId(String customerId) {
            this.customerId = customerId;
            return this;
        }
        public Builder userPwd(String userPwd) {
            this.userPwd = userPwd;
            return this;
        }
        public Builder idcard(String idcard) {
            this.idcard = idcard;
            return this;
        }
        public Builder userMobile(String userMobile) {
            this.userMobile = userMobile;
            return this;
        }
        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }
        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public QueryBody create() {
            // The serialized page flag comes from pageSize alone: a pageSize of 20 gives true,
            // while 0 or a negative value gives false.
            final boolean fPage = pageSize > 0;
            Map<String, Object> data = new HashMap<>();
            data.put("page", fPage);
            data.put("current", pageIndex);
            data.put("limit", pageSize);
            // The params list goes in as it is, but JsonBody serializes the map inside its
            // constructor, so builder calls made after create() do not change this body.
            data.put("params", params);
            // Named fields that were never set are still put into the map with null values.
            data.put("type", type);
            data.put("coordinates", coordinates);
            data.put("userPwd", userPwd);
            data.put("loginName", loginName);
            data.put("userName", userName);
            data.put("username", username);
            data.put("password", password);
            data.put("idcard", idcard);
            data.put("account", account);
            data.put("imageUrl", imageUrl);
            data.put("userMobile", userMobile);
            data.put("customerId", customerId);
            data.put("customerName", customerName);
            data.put("id", id);
            // Merged last: put("id","b") wins over id("a") whatever order the two calls were made
            // in.
            data.putAll(extras);

            return new QueryBody(data);
        }
    }
}
