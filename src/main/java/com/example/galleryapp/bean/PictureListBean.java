/*
 * Holds a flat list of picture entries, each with a string id, an image address, a collected flag
 * and a download count. It keeps the same two counters as the detail bean, but they sit directly
 * on each entry.
 */
package com.example.galleryapp.bean;

import java.util.List;

/**
 * 图片列表
 */
public class PictureListBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Kept as text. The tests pass ids such as "7" as string extras and find "id":"7" in the
         * server's lists.
         */
        private String id;
        private String imgUrl;
        /**
         * An int flag rather than a boolean, matching the 1 the tests read back from the server
         * after collecting.
         */
        private int isCollect;
        private int downloadCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getDownloadCount() {
            return downloadCount;
        }

        public void setDownloadCount(int downloadCount) {
            this.downloadCount = downloadCount;
        }
    }
}
