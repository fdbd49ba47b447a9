/*
 * Form for adding a contact: name and phone are required, position and company are optional, and a
 * group can be picked from a list loaded at start-up. The phone-book button opens the system
 * contact picker and fills name and number from the chosen entry. On a successful post the screen
 * returns result code 6 and closes.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LogReceiverListBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加通讯录联系人：姓名、手机号（可从手机通讯录选择）、职位、公司、分组
 */
public class addPersonActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.edit_name)
    EditText Nameedit;
    @BindView(R.id.edit_phone)
    EditText Phoneedit;
    @BindView(R.id.edit_position)
    EditText Positionedit;
    @BindView(R.id.edit_busness)
    EditText Busnessedit;
    @BindView(R.id.img_botpull)
    ImageView Botpullimg;
    @BindView(R.id.edit_type)
    EditText Typeedit;
    @BindView(R.id.img_phone_book)
    ImageView BookimgPhone;
    @BindView(R.id.lineRl)
    LinearLayout lineRl;
    @BindView(R.id.llzhiwei)
    LinearLayout llzhiwei;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.lv)
    RecyclerView lv;

    /**
     * Request code for the system phone picker, checked in onActivityResult.
     */
    private static final int REQUEST_CONTACT = 1;
    /**
     * Groups offered by chooseType, filled once in initViews.
     */
    private final List<LogReceiverListBean.DataBean.TypeBean> types = new ArrayList<>();
    /**
     * Stays null until the user picks a group. While it is null, submit leaves out the type key.
     */
    private LogReceiverListBean.DataBean.TypeBean selectedType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_person;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("添加联系人");
        // Both lists are hidden; this form uses only the text fields.
        recyclerView.setVisibility(View.GONE);
        lv.setVisibility(View.GONE);
        // The field is not focusable, so tapping it opens the group chooser instead of the
        // keyboard.
        Typeedit.setFocusable(false);
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        map.put("page", 1);
        // Groups come from the same receiver endpoint the form screens use for contacts. A failed
        // load is ignored, and chooseType then reports that there are no groups.
        ApiClient.getApi().receiver(map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(bean -> {
                    if (bean != null && bean.getData() != null && bean.getData().getType() != null) {
                        types.clear();
                        for (LogReceiverListBean.DataBean.TypeBean type : bean.getData().getType()) {
                            // The group with id "0" is left out of the choices.
                            if (!"0".equals(type.getId())) types.add(type);
                        }
                    }
                }, throwable -> {
                });
    }

    @OnClick({R.id.edit_type, R.id.img_phone_book, R.id.btn_summit, R.id.backIV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.edit_type:
                chooseType();
                break;
            case R.id.img_phone_book:
                // ACTION_PICK on phone-number rows returns a URI for a single number, which is
                // read back in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CONTACT);
                break;
            case R.id.btn_summit:
                submit();
                break;
        }
    }

    private void chooseType() {
        if (types.isEmpty()) {
            ShowMessage.showToast(mContext, "暂无分组");
            return;
        }
        String[] names = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            names[i] = types.get(i).getTitle();
        }
        // Picking a row stores the group and shows its title. Dismissing the dialog without a pick
        // keeps any earlier choice.
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            selectedType = types.get(which);
            Typeedit.setText(selectedType.getTitle());
        }).show();
    }

    private void submit() {
        String name = Nameedit.getText().toString().trim();
        String phone = Phoneedit.getText().toString().trim();
        // Name is checked before phone, so with both empty only the name prompt shows.
        if (TextUtils.isEmpty(name)) {
            ShowMessage.showToast(mContext, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ShowMessage.showToast(mContext, "请输入手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("mobile", phone);
        map.put("position", Positionedit.getText().toString().trim());
        map.put("company", Busnessedit.getText().toString().trim());
        if (selectedType != null) {
            map.put("type", selectedType.getId());
        }
        ApiClient.getApi().addReceiver(map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(bean -> {
                    // Code 0 is success: result code 6 is set for the caller before closing. Any
                    // other code shows the server message, and a null reply does nothing.
                    if (bean != null && bean.getCode() == 0) {
                        ShowMessage.showToast(mContext, "添加成功");
                        setResult(6);
                        finish();
                    } else if (bean != null) {
                        ShowMessage.showToast(mContext, bean.getMsg());
                    }
                }, throwable -> ShowMessage.showToast(mContext, throwable.getMessage()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a missing URI.
        if (requestCode != REQUEST_CONTACT || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the cursor even when reading fails. Column 0 is the display
        // name and column 1 the number, following the projection order.
        try (Cursor cursor = getContentResolver().query(data.getData(), new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                Nameedit.setText(cursor.getString(0));
                // Spaces are removed from the number, so "123 456" becomes "123456".
                Phoneedit.setText(cursor.getString(1).replace(" ", ""));
            }
        }
    }
}
