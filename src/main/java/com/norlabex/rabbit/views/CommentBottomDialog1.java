package com.norlabex.rabbit.views;

/**
 * The comment sheet as opened from the video list's comment row; same behaviour as
 * CommentBottomDialog.
 */
public class CommentBottomDialog1 extends CommentBottomDialog {
}
