/*
 * Wraps an err_msg object whose livetags list holds id and tagname pairs.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class Classify {

    /**
     * Here err_msg is a single object, while in AddCommentBean it is a list. The two nested
     * ErrMsgBean classes are separate types.
     */
    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    public static class ErrMsgBean {

        private List<LivetagsBean> livetags;

        public List<LivetagsBean> getLivetags() {
            return livetags;
        }

        public void setLivetags(List<LivetagsBean> livetags) {
            this.livetags = livetags;
        }

        /**
         * Both fields are Strings, so an id is compared as text, for example
         * "7".equals(tag.getId()).
         */
        public static class LivetagsBean {

            private String id;
            private String tagname;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTagname() {
                return tagname;
            }

            public void setTagname(String tagname) {
                this.tagname = tagname;
            }
        }
    }
}
