/*
 * Shows a project's participant list in a three-column grid and, when the caller passes is_ower 1,
 * also shows a panel for finding a user by phone number and adding them to the project. initViews
 * reads the project id and role from the intent, sets up the title bar and grid, then loads the
 * list from the server. Adding is a two-step flow: searchPerson stores the found person together
 * with the phone number that produced it, and addPerson only sends a request while both still
 * match the phone field. A phone number can also be filled from a picked contact once
 * READ_CONTACTS is granted. After a delete request reports a code other than 1, or an add request
 * reports code 0, the list is reloaded from the server.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ProPerson;
import com.norlabex.rabbit.model.SearchProPerson;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ProPersonAdapter;
import com.norlabex.rabbit.utils.GridItemDecoration;
import com.jianke.ui.UiUtils;

import didikee.com.permissionshelper.PermissionsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 选择项目人员/添加项目人员
 */
public class ChooseProPersonActivity extends BaseActivity {


    //项目id
    private int id;
    /**
     * Created anew on every contact-button click; onActivityResult and onRequestPermissionsResult
     * forward their results to the latest instance.
     */
    private PermissionsHelper permissionsHelper;
    /**
     * Only READ_CONTACTS is requested, which getPhoneContacts needs to query the picked contact
     * and its phone numbers.
     */
    static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.READ_CONTACTS};
    /**
     * Each bound view below must exist in the layout, since the binding class looks them all up as
     * required views.
     */
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.personRlv)
    RecyclerView personRlv;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.searchTv)
    TextView searchTv;
    /**
     * Filled only by a successful search, so a non-empty value here means some person was found at
     * some point.
     */
    @BindView(R.id.nameEt)
    TextView nameEt;
    @BindView(R.id.lookSpeedIv)
    ImageView lookSpeedIv;
    /**
     * Its icon mirrors isLookHtEnable and is swapped on every click.
     */
    @BindView(R.id.lookHtIv)
    ImageView lookHtIv;
    @BindView(R.id.relaRl)
    RelativeLayout relaRl;
    @BindView(R.id.addTv)
    Button addTv;
    private ProPersonAdapter proPersonAdapter;
    // 根据身份变化
    private int mIs_ower;
    // 获取当前项目人员
    private List<ProPerson> mList;
    /**
     * Last search result; stays null until a search returns a non-1 code, and addPerson refuses to
     * add while it is null.
     */
    private SearchProPerson searchProPerson;
    // The phone number that produced searchProPerson.
    private String searchedPhone;
    /**
     * Starts false; each lookHtIv click flips it, and addPerson sends it as can_view_contract 1 or
     * 0.
     */
    private boolean isLookHtEnable;

    /**
     * Puts the id and is_ower extras that handleIntent reads; passing is_ower 1 makes the add
     * panel visible.
     */
    public static void startChooseProPersionActivity(Context context, int id, int is_ower) {
        Intent intent = new Intent(context, ChooseProPersonActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("is_ower", is_ower);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_programm_person;
    }


    /**
     * Order matters: handleIntent must run first because initPersonList passes mIs_ower to the
     * adapter and getDataFromServer sends id.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        handleIntent();
        initTitleBar();
        initPersonList();
        getDataFromServer();
    }

    private void handleIntent() {
        // Falls back to 0 when the extra is missing.
        id = getIntent().getIntExtra("id", 0);
        // Defaults to 3 when the extra is missing; only the value 1 shows the add panel, so a
        // missing role hides it.
        mIs_ower = getIntent().getIntExtra("is_ower", 3);
        if (mIs_ower == 1) {    //创建人显示
            relaRl.setVisibility(View.VISIBLE);
        } else                  //参与者隐藏
            relaRl.setVisibility(View.GONE);
    }


    private void initTitleBar() {
        titleTV.setText("参与人员");
        nextTV.setVisibility(View.VISIBLE);
        // Clears any drawables on nextTV so only the text is shown.
        nextTV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        nextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        nextTV.setText("完成");
        nextTV.setTextColor(getResources().getColor(R.color.ooo));
    }

    private void initPersonList() {
        // The adapter starts with null data; rows appear once getDataFromServer delivers a list.
        proPersonAdapter = new ProPersonAdapter(this, R.layout.item_programm_persion, null, mIs_ower);
        personRlv.setLayoutManager(new GridLayoutManager(this, 3));
        // Spacing of 15dp is converted to pixels and drawn in a transparent colour, so it only
        // adds gaps between grid cells.
        personRlv.addItemDecoration(new GridItemDecoration(UiUtils.dip2px(mContext, 15), ContextCompat.getColor(mContext, R.color.transparent)));
        personRlv.setAdapter(proPersonAdapter);
        // Deleting sends the project as pid and the participant's uid; request errors are ignored
        // and leave the list unchanged.
        proPersonAdapter.setOnDelBtnClickListener(propertyBean -> {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", id);
            map.put("uid", propertyBean.getUid());
            ApiClient.getApi().projectDelUser(map).subscribe(new Subscriber<BaseResponse<String>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(BaseResponse<String> response) {
                    // Code 1 only shows the server message; any other code shows it and then
                    // reloads the list.
                    if (response.getCode() == 1) {
                        ShowMessage.showToast(ChooseProPersonActivity.this, response.getMsg());
                    } else {
                        ShowMessage.showToast(ChooseProPersonActivity.this, response.getMsg());
                        getDataFromServer();
                    }
                }
            });
        });
    }


    /*查询项目参与人员*/
    final void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        // The list request keys the project as id, while the add and delete requests key it as
        // pid.
        map.put("id", id);
        // The response passes through ApiClient.map before onNext receives it as a
        // List<ProPerson>.
        ApiClient.getApi().projectUsers(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<ProPerson>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<ProPerson> list) {
                        mList = list;
                        proPersonAdapter.setDatas(list);
                    }
                });
    }


    /**
     * One handler serves all six views; the binding class routes each of their clicks here.
     */
    @OnClick({R.id.backIV, R.id.nextTV, R.id.searchTv, R.id.lookHtIv, R.id.addTv, R.id.fromContactBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.backIV:
                finish();
                break;
            // 完成
            case R.id.nextTV: {
                // The broadcast is sent before finish so it goes out even though the activity is
                // closing.
                Intent intent = new Intent("com.norlabex.programref1");
                intent.putExtra("nam", 1);
                sendBroadcast(intent);
                finish();
                break;
            }

            case R.id.lookHtIv:
                isLookHtEnable = !isLookHtEnable;
                // icon_cart_c is shown while enabled and icon_card_d while disabled.
                lookHtIv.setImageResource(isLookHtEnable ? R.mipmap.icon_cart_c : R.mipmap.icon_card_d);
                break;
            case R.id.searchTv:
                searchPerson();
                break;
            case R.id.addTv:
                addPerson();

                break;
            case R.id.fromContactBtn:
                // If the permission is already held, the helper is released and the picker opens
                // at once; otherwise it is requested, and the listener below opens the picker when
                // it is granted.
                permissionsHelper = new PermissionsHelper(this, PERMISSIONS, true);
                if (permissionsHelper.checkAllPermissions(PERMISSIONS)) {
                    permissionsHelper.onDestroy();
                    // 跳转到联系人列表
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // Request code 100 is the one onActivityResult checks for a contact pick.
                    startActivityForResult(intent, 100);
                } else {
                    permissionsHelper.startRequestNeedPermissions();
                }
                // 权限获取结果监听
                permissionsHelper.setonAllNeedPermissionsGrantedListener(new PermissionsHelper.onAllNeedPermissionsGrantedListener() {

                    @Override
                    public void onAllNeedPermissionsGranted() {
                        // 跳转到联系人列表
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent, 100);
                    }

                    @Override
                    public void onPermissionsDenied() {
                    }

                    @Override
                    public void hasLockForever() {
                    }

                    @Override
                    public void onBeforeRequestFinalPermissions(PermissionsHelper permissionsHelper) {
                    }
                });
                break;
        }
    }

    /**
     * Checks run in order: phone present, name present, search result present, phone unchanged
     * since the search. Example: search number A, then edit the field to B; the name still shows
     * A's person, but B differs from searchedPhone, so a toast is shown and nothing is sent.
     */
    private void addPerson() {
        String phone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ShowMessage.showToast(this, "请输入您的手机号");
            return;
        }
        String nameStr = nameEt.getText().toString();
        if (TextUtils.isEmpty(nameStr)) {
            ShowMessage.showToast(this, "请查找手机号所对应人");
            return;
        }
        // With a name shown but no stored result, both fields are cleared so the user has to
        // search again.
        if (searchProPerson == null) {
            phoneEt.setText("");
            nameEt.setText("");
            ShowMessage.showToast(this, "请查找手机号所对应人");
            return;
        }
        if (!phone.equals(searchedPhone)) {
            ShowMessage.showToast(this, "请查找手机号所对应人");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        // The uid and name come from the stored search result, not from the text fields.
        map.put("uid", searchProPerson.getUid());
        map.put("u_name", searchProPerson.getName());
        map.put("can_view_contract", isLookHtEnable ? 1 : 0);
        ApiClient.getApi().projectAddUser(map)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        ShowMessage.showToast(ChooseProPersonActivity.this, response.getMsg());
                        // The message is shown for every code; only code 0 reloads the list.
                        if (response.getCode() == 0) {
                            getDataFromServer();
                        }
                    }
                });


    }

    /**
     * Looks up a user by the typed phone number; its result is what addPerson later adds.
     */
    private void searchPerson() {
        String phone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ShowMessage.showToast(this, "请输入您的手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        ApiClient.getApi().projectSearchUser(map)
                .subscribe(new Subscriber<BaseResponse<SearchProPerson>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<SearchProPerson> response) {
                        // On code 1 the previous result and searchedPhone are left as they were,
                        // so an earlier search stays valid for its own number.
                        if (response.getCode() == 1) {
                            ShowMessage.showToast(ChooseProPersonActivity.this, response.getMsg());
                        } else {
                            // The result is stored even when it is null; nameEt then keeps its old
                            // text, and addPerson will clear both fields because searchProPerson
                            // is null.
                            SearchProPerson bean = response.getData();
                            searchProPerson = bean;
                            // Records the phone captured when the search started, so editing the
                            // field while the request runs makes addPerson reject the add.
                            searchedPhone = phone;
                            if (bean != null)
                                nameEt.setText(bean.getName());
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The permission helper is given the result first, before the contact pick is handled.
        super.onActivityResult(requestCode, resultCode, data);
        if (permissionsHelper != null) {
            permissionsHelper.onActivityResult(requestCode, resultCode, data);
        }
        // 判断返回结果
        if (requestCode == 100 && data != null) {
            // 获取手机的username,phone
            String[] contact = getPhoneContacts(data.getData());
            // Index 1 holds the phone number; dashes are removed, so 123-456-7890 becomes
            // 1234567890, and a missing number leaves the field empty.
            if (contact.length > 1) {
                String adress = contact[1];
                if (!TextUtils.isEmpty(adress)) {
                    adress = adress.replaceAll("-", "");
                }
                phoneEt.setText(TextUtils.isEmpty(adress) ? "" : adress);
            }
        }
    }

    /**
     * Returns {display name, first phone number}; the number stays null when the contact has none,
     * and the whole result is null when the first query returns no cursor.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        // 得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        // 取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // Name and _ID are read from the first row of the picked contact.
            cursor.moveToFirst();
            // 取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // 取得电话号码(可能存在多个号码)
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                    , null
                    , ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId
                    , null
                    , null);
            if (phone != null) {
                // 联系人可能没有电话号码
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                // Both cursors are closed before returning.
                phone.close();
            }
            cursor.close();
            return contact;

        } else {
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the helper can decide whether to call the granted listener that
        // opens the picker.
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
