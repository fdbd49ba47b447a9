package com.norlabex.rabbit.ui.adapter;

/**
 * Holds the tap callback of the visitor image lists (UserLookedImageAdapter).
 */
public class UserImageAdapter {

    public interface ImageClick {
        void clickimg(int position);
    }
}
