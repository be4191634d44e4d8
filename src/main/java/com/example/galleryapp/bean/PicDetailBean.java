/*
 * Holds the picture detail answer as a data wrapper around pictureInfo, which carries the
 * collected flag and the download total as ints. The getters return the stored objects themselves,
 * so changes made through them show in the bean.
 */
package com.example.galleryapp.bean;

/**
 * 图片详情
 */
public class PicDetailBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private PictureInfoDTO pictureInfo;

        public PictureInfoDTO getPictureInfo() {
            return pictureInfo;
        }

        public void setPictureInfo(PictureInfoDTO pictureInfo) {
            this.pictureInfo = pictureInfo;
        }

        public static class PictureInfoDTO {
            /**
             * The tests expect "isCollect":1 in the server's detail answer after a picture has
             * been collected.
             */
            private int isCollect;
            /**
             * In the tests, picture 7 starts at 20 and is expected to reach 21 after one
             * successful download.
             */
            private int downloadCount;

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
}
