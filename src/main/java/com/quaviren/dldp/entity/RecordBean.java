/*
 * Nests three levels of plain data. A RecordBean holds a list of RecordListBean entries, and each
 * entry carries display fields plus its own list of RecordvideoBean items, each made of a name and
 * a filesrc. The nested types are static, so each can be built without an enclosing instance.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class RecordBean {
    private List<RecordListBean> record_list;

    public List<RecordListBean> getRecord_list() {
        return record_list;
    }

    public void setRecord_list(List<RecordListBean> record_list) {
        this.record_list = record_list;
    }

    public static class RecordListBean {
        private String title;
        private String cover_img;
        /**
         * start_time and view_num are strings that are never parsed here, so any numeric or date
         * meaning is left to whoever reads the value.
         */
        private String start_time;
        private String view_num;
        /**
         * Stored as text and never compared with recordvideo, so it may differ from that list's
         * size; code that needs the real number has to count the list, after checking it for null.
         */
        private String recordvideo_count;
        private List<RecordvideoBean> recordvideo;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getView_num() {
            return view_num;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }

        public String getRecordvideo_count() {
            return recordvideo_count;
        }

        public void setRecordvideo_count(String recordvideo_count) {
            this.recordvideo_count = recordvideo_count;
        }

        public List<RecordvideoBean> getRecordvideo() {
            return recordvideo;
        }

        public void setRecordvideo(List<RecordvideoBean> recordvideo) {
            this.recordvideo = recordvideo;
        }

        public static class RecordvideoBean {
            private String name;
            private String filesrc;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFilesrc() {
                return filesrc;
            }

            public void setFilesrc(String filesrc) {
                this.filesrc = filesrc;
            }
        }
    }
}
