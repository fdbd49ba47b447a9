/*
 * Project-participant screen: a ChooseProPersonActivity started through its own static method,
 * which puts the project id and a comment value into the intent.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 项目管理：项目参与人员（即 ChooseProPersonActivity，参与者视图；添加人员仍只对创建人开放）
 */
public class ProgrammManageActivity extends ChooseProPersonActivity {

    public static void startProManageActivity(Context context, int projectId, int comment) {
        Intent intent = new Intent(context, ProgrammManageActivity.class);
        // The extras are keyed "id" and "comment" for the parent activity to read.
        intent.putExtra("id", projectId);
        intent.putExtra("comment", comment);
        context.startActivity(intent);
    }
}
