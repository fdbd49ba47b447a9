/*
 * Serializable holder for the reply to starting a live stream: an id and a nested LiveBean with
 * one push URL and three pull URLs (RTMP, HLS and hdl).
 */
package com.norlabex.rabbit.live;

import java.io.Serializable;

public class BeginLiveDataBean implements Serializable {

    /**
     * The fixed serialVersionUID keeps this class's serialized form readable across builds as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = 6418077660589408011L;
    private int id;
    private LiveBean live;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    /**
     * LiveBean declares no serialVersionUID, so Java computes one from its structure, and changing
     * its fields changes that value.
     */
    public static class LiveBean implements Serializable {

        private String push_url;
        private String pull_rtmp_url;
        private String pull_hls_url;
        private String pull_hdl_url;

        public String getPush_url() {
            return push_url;
        }

        public void setPush_url(String push_url) {
            this.push_url = push_url;
        }

        public String getPull_rtmp_url() {
            return pull_rtmp_url;
        }

        public void setPull_rtmp_url(String pull_rtmp_url) {
            this.pull_rtmp_url = pull_rtmp_url;
        }

        public String getPull_hls_url() {
            return pull_hls_url;
        }

        public void setPull_hls_url(String pull_hls_url) {
            this.pull_hls_url = pull_hls_url;
        }

        public String getPull_hdl_url() {
            return pull_hdl_url;
        }

        public void setPull_hdl_url(String pull_hdl_url) {
            this.pull_hdl_url = pull_hdl_url;
        }
    }
}
