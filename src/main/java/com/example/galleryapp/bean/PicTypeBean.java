/*
 * Holds a list of types, each with a type string and its own list of entries, where each entry
 * pairs classify with classifyName. Every field is null until its setter runs, and getters return
 * the stored list objects, not copies.
 */
package com.example.galleryapp.bean;

import java.util.List;

/**
 * 图片类型：每个类型及其分类
 */
public class PicTypeBean {
    /**
     * May be null when nothing was set. Callers must check before iterating.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String type;
        /**
         * Nested per type. Two types can each hold their own typeList, and nothing here checks
         * entries for duplicates.
         */
        private List<TypeListDTO> typeList;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<TypeListDTO> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<TypeListDTO> typeList) {
            this.typeList = typeList;
        }

        public static class TypeListDTO {
            private String classify;
            private String classifyName;

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }
        }
    }
}
