/*
 * Pairs an asset path string with an int mimeType; the type is a number, not a MIME text string,
 * and is stored without checks.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class MediaInfo implements Serializable {
    private String assetpath;
    private int mimeType;

    public String getAssetpath() {
        return assetpath;
    }

    public void setAssetpath(String assetpath) {
        this.assetpath = assetpath;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }
}
