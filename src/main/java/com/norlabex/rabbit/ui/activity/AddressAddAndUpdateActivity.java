/*
 * Lets the user add a new delivery address, or edit or delete an existing one; the mode depends on
 * whether an Address came in the launching intent. initViews fills the form in edit mode and
 * starts fetching the region tree into AreaCache. selectArea later reads that cache to build a
 * three-level province/city/district picker, and the picker's choice sets the shared ID fields. On
 * save, onClick checks the form text and sends the fields plus those IDs to shopEditAddress, with
 * an extra id in edit mode. The phone-book button asks for contact permission and opens the
 * contact picker under request code 100; onActivityResult then copies the chosen name and first
 * number into the form.
 */
package com.norlabex.rabbit.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.Utils;
import cn.jianke.api.utils.VertifyUtils;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Address;
import com.norlabex.rabbit.model.AreaBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.sp.AreaCache;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.lljjcoder.style.citypickerview.CityPickerView;

import didikee.com.permissionshelper.PermissionsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 添加和编辑地址
 */
public class AddressAddAndUpdateActivity extends BaseActivity {

    /**
     * Intent extra key for the Address; when it is absent the screen is in add mode, when present
     * it is in edit mode.
     */
    public static final String EXTRA_ADDRESS              = "address";

    private CityPickerView     mPicker                    = new CityPickerView();
    /**
     * Built anew on each selectArea call, so every opening reflects what the cache holds at that
     * moment.
     */
    private CustomCityPicker   customCityPicker           = null;
    /**
     * Names of the chosen region, set from the Address in edit mode and from the picker
     * afterwards.
     */
    private String             mCity;
    private String             mDistrict;
    private String             mProvince;
    /**
     * Region IDs sent as province_id, city_id and area_id on save; in add mode they stay at the
     * int default 0 until a picker choice is made.
     */
    private int                mProvinceID;
    private int                mCityID;
    private int                mDistrictID;

    @BindView(R.id.titleTV)
    TextView                   titleTV;
    @BindView(R.id.nextRL)
    View                       nextRL;
    @BindView(R.id.nextTV)
    TextView                   nextTV;
    @BindView(R.id.consigneeET)
    EditText                   consigneeET;
    @BindView(R.id.mobileET)
    EditText                   mobileET;
    @BindView(R.id.addressET)
    EditText                   addressET;
    @BindView(R.id.okTV)
    TextView                   okTV;
    @BindView(R.id.switch_default)
    Switch                     switch_default;
    @BindView(R.id.areaTv)
    EditText                   areaTv;
    @BindView(R.id.switchR)
    RelativeLayout             switchR;
    @BindView(R.id.cancelText)
    TextView                   delAddressTv;

    /**
     * Record being edited, or null in add mode; the delete path and the edit-save path read its
     * id.
     */
    private Address            address;
    /**
     * True when no Address was passed; it decides whether id is sent and which success toast is
     * shown.
     */
    private boolean isAdd;
    /**
     * Created in initViews before getAddressList, so the fetch callback and selectArea share one
     * cache.
     */
    private AreaCache areaCache;

    /**
     * Pass null to open in add mode, or an Address to edit it; initViews reads it back with
     * getSerializableExtra, so it must travel as a Serializable.
     */
    public static void startAddressAddAndUpdateActivity(Context context, Address address) {
        Intent intent = new Intent(context, AddressAddAndUpdateActivity.class);
        intent.putExtra(EXTRA_ADDRESS, address);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_add_and_update;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Title and delete-button styling are applied in both modes; only the edit branch below
        // makes the delete button visible.
        titleTV.setText("编辑收货地址");

        delAddressTv.setText("删除");
        
        delAddressTv.setTextColor(Color.parseColor("#333333"));
        delAddressTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);

        address = (Address) getIntent().getSerializableExtra(EXTRA_ADDRESS);

        if (address == null) {

            isAdd = true;

            // Hidden with INVISIBLE rather than GONE, so it still keeps its layout space.
            nextRL.setVisibility(View.INVISIBLE);

            okTV.setText("保存");

        } else {

            isAdd = false;

            // The default-toggle row is hidden when editing, but the switch is still set below, so
            // is_default keeps the stored value on save.
            switchR.setVisibility(View.GONE);

            delAddressTv.setVisibility(View.VISIBLE);

            okTV.setText("保存");

            consigneeET.setText(address.getConsignee());

            mobileET.setText(address.getMobile());

            addressET.setText(address.getAddress());

            mCity = address.getCity();

            mDistrict = address.getArea();

            mProvince = address.getProvince();

            mProvinceID = address.getProvince_id();

            mCityID = address.getCity_id();

            mDistrictID = address.getArea_id();

            // Uses single spaces, while a picker choice writes three; saving only checks that this
            // text is non-empty.
            areaTv.setText(address.getProvince() + " " + address.getCity() + " " + address.getArea());

            if (address.getIs_default() == 1) {

                switch_default.setChecked(true);

            } else {

                switch_default.setChecked(false);
            }
        }

        // Must exist before getAddressList runs, because that call's callback writes into it.
        areaCache = new AreaCache(AddressAddAndUpdateActivity.this);

        mPicker.init(this);

        getAddressList();
    }

    /**
     * 获取地区列表并缓存
     */

    private void getAddressList() {

        // onNext replaces the cached province list. Completion and errors are ignored, so a failed
        // fetch leaves the cache untouched and selectArea uses whatever it already held.
        ApiClient.getApi().getAddressList().subscribe(new Subscriber<BaseResponse<List<AreaBean>>>(){
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<List<AreaBean>> listBaseResponse) {

                areaCache.saveProvinceList(listBaseResponse.getData());
            }
        });
    }

    /**
     * nextRL is bound here but has no case, so its clicks fall to default and do nothing.
     */
    @OnClick({ R.id.backRL, R.id.nextRL, R.id.okTV, R.id.img_phone_book, R.id.select_area, R.id.cancelText })
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.backRL:

                finish();
                break;

            case R.id.cancelText:

                Map<String, Object> paramsDel = new HashMap<>();

                // Needs the field address, which only edit mode sets.
                paramsDel.put("id", address.getId());

                ApiClient.getApi().shopDelAddress(paramsDel).subscribe(baseResponse -> {

                    // Any code other than 200 shows the server message, but the screen closes
                    // either way; only an error reaching the second handler keeps it open.
                    if (baseResponse.getCode() != 200) {

                        ShowMessage.showToast(AddressAddAndUpdateActivity.this, baseResponse.getMsg());
                    }

                    finish();
                }, throwable -> {

                    ShowMessage.showToast(mContext, throwable.getMessage());

                });

                break;

            case R.id.img_phone_book:

                // A new helper is made on every tap. If READ_CONTACTS is already held, the contact
                // picker opens at once; otherwise a request starts and the listener below opens
                // the picker once permission is granted.
                permissionsHelper = new PermissionsHelper(this, PERMISSIONS, true);
                if (permissionsHelper.checkAllPermissions(PERMISSIONS)) {
                    permissionsHelper.onDestroy();
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // Request code 100 must match the check in onActivityResult.
                    startActivityForResult(intent, 100);
                } else {
                    permissionsHelper.startRequestNeedPermissions();
                }

                permissionsHelper.setonAllNeedPermissionsGrantedListener(new PermissionsHelper.onAllNeedPermissionsGrantedListener() {
                    @Override
                    public void onAllNeedPermissionsGranted() {
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent, 100);
                    }

                    @Override
                    public void onBeforeRequestFinalPermissions(PermissionsHelper requester) {
                    }

                    @Override
                    public void onPermissionsDenied() {
                    }

                    @Override
                    public void hasLockForever() {
                    }
                });

                break;

            case R.id.okTV:

                String name = consigneeET.getText().toString().trim();

                String mobile = mobileET.getText().toString().trim();

                // This local address shadows the field of the same name, which is why the edit
                // branch uses this.address.
                String address = addressET.getText().toString().trim();

                String area = areaTv.getText().toString();

                if (TextUtils.isEmpty(name)) {

                    ShowMessage.showToast(mContext, "请输入收货人");

                    return;
                }

                if (TextUtils.isEmpty(mobile)) {

                    ShowMessage.showToast(mContext, "请输入联系电话");

                    return;
                }

                // When vertifyPhone returns false the save stops here, with no toast from this
                // method.
                if (!VertifyUtils.vertifyPhone(mContext, mobile)) {

                    return;
                }

                // Only the area text is checked; the IDs sent below are whatever the fields hold
                // at this point.
                if (TextUtils.isEmpty(area)) {

                    ShowMessage.showToast(mContext, "请输入所在区域");

                    return;
                }

                if (TextUtils.isEmpty(address)) {

                    ShowMessage.showToast(mContext, "请输入详细地址");

                    return;
                }

                Map<String, Object> params = new HashMap<>();

                // Both branches call shopEditAddress with the same fields; the edit branch adds
                // id, and the branches differ only in that and in the success toast.
                if (isAdd) {

                    params.put("consignee", name);

                    params.put("mobile", mobile);

                    params.put("address", address);

                    params.put("province_id", mProvinceID);

                    params.put("city_id", mCityID);

                    params.put("area_id", mDistrictID);

                    if (switch_default.isChecked()) {

                        // The switch state is sent as 1 for checked and 0 otherwise, the same
                        // encoding initViews reads from getIs_default.
                        params.put("is_default", 1);

                    } else {

                        params.put("is_default", 0);
                    }

                    showLoading();

                    // The response passes through ApiClient.map before the success handler.
                    // Loading is dismissed on both outcomes: on success the screen closes, on
                    // error the exception message is toasted and the form stays open.
                    ApiClient.getApi().shopEditAddress(params).map(ApiClient::map).subscribe(baseResponse -> {

                        dismissLoading();

                        ShowMessage.showToast(mContext, "添加成功");

                        finish();

                    }, throwable -> {

                        dismissLoading();

                        ShowMessage.showToast(mContext, throwable.getMessage());

                    });

                } else {

                    // this.address is the record being edited; the bare name in the lines below is
                    // the detail text.
                    params.put("id", this.address.getId());

                    params.put("consignee", name);

                    params.put("mobile", mobile);

                    params.put("address", address);

                    params.put("province_id", mProvinceID);

                    params.put("city_id", mCityID);

                    params.put("area_id", mDistrictID);

                    if (switch_default.isChecked()) {

                        params.put("is_default", 1);

                    } else {

                        params.put("is_default", 0);
                    }

                    showLoading();

                    ApiClient.getApi().shopEditAddress(params).map(ApiClient::map).subscribe(baseResponse -> {

                        dismissLoading();

                        ShowMessage.showToast(mContext, "修改成功");

                        finish();

                    }, throwable -> {

                        dismissLoading();

                        ShowMessage.showToast(mContext, throwable.getMessage());

                    });
                }

                break;

            case R.id.select_area:

                // The keyboard is hidden first so it does not cover the picker.
                Utils.hideKeyBoard(AddressAddAndUpdateActivity.this);
                selectArea();
                break;

            default:
                break;
        } // end of switch
    }

    /**    
     * 选择所在区域
     *     
     */

    private void selectArea() {

        // If the cache returns null, provinces stays empty and the picker opens with no entries.
        List<AreaBean> areaList = areaCache.getProvinceListCache();

        List<CustomCityData> provinces = new ArrayList<>();

        if (areaList != null) {

            // Copies the three-level AreaBean tree into CustomCityData nodes of id and name. Each
            // province must have a non-null city list, while a null district list leaves that city
            // with no children.
            for (int i = 0; i < areaList.size(); i ++) {

                CustomCityData customCityData = new CustomCityData(areaList.get(i).getId(), areaList.get(i).getName());

                List<CustomCityData> city_list = new ArrayList<>();

                for (int j = 0; j < areaList.get(i).getList().size(); j ++) {

                    CustomCityData cityData = new CustomCityData(areaList.get(i).getList().get(j).getId(), areaList.get(i).getList().get(j).getName());

                    List<CustomCityData> street_list = new ArrayList<>();

                    if (areaList.get(i).getList().get(j).getList() != null) {

                        for (int z = 0; z < areaList.get(i).getList().get(j).getList().size(); z ++) {

                            CustomCityData streetData = new CustomCityData(areaList.get(i).getList().get(j).getList().get(z).getId(), areaList.get(i).getList().get(j).getList().get(z).getName());

                            street_list.add(streetData);
                        }

                        cityData.setList(street_list);
                    }

                    city_list.add(cityData);
                }

                customCityData.setList(city_list);

                provinces.add(customCityData);
            }
        }

        // The province wheel wraps around; the city and district wheels do not.
        CustomConfig customConfig = new CustomConfig.Builder()
                .setCityData(provinces)
                .title("所在地区")
                .titleTextSize(18)
                .titleTextColor("#333333")
                .titleBackgroundColor("#E9E9E9")
                .confirTextColor("#333333")
                .confirmTextSize(16)
                .cancelTextColor("#333333")
                .cancelTextSize(16)
                .showBackground(true)
                .visibleItemsCount(7)
                .provinceCyclic(true)   //是否循环显示
                .cityCyclic(false)      //是否循环显示
                .districtCyclic(false)  //是否循环显示
                .setLineColor("#07AFFE")
                .setLineHeigh(5)
                .build();

        customCityPicker = new CustomCityPicker(this);

        // 监听点击的位置

        customCityPicker.setCustomConfig(customConfig);

        customCityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {

            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {

                // A selection missing any of the three levels is ignored, and the earlier values
                // stay in place.
                if (province == null || city == null || area == null) {

                    return;

                } else {

                    // IDs come back as strings and are parsed to int, so a non-numeric id throws
                    // NumberFormatException.
                    mProvinceID = Integer.parseInt(province.getId());

                    mProvince = province.getName();

                    mCityID = Integer.parseInt(city.getId());

                    mCity = city.getName();

                    mDistrictID = Integer.parseInt(area.getId());

                    mDistrict = area.getName();

                    // For example, province A, city B and district C give "A   B   C".
                    areaTv.setText(mProvince + "   " + mCity + "   " + mDistrict);
                }
            }
        });
        
        customCityPicker.showCityPicker();
    }

    private void addAddress() {
    }

    /////////////////////////////////////////////////////////////////////////
    ////////////////读取通讯录/////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////
    // 通讯录权限
    static final String[]       PERMISSIONS       = new String[] { Manifest.permission.READ_CONTACTS };
    /**
     * Set on each phone-book tap; onActivityResult forwards results to it when it is present.
     */
    private PermissionsHelper permissionsHelper;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The helper gets every result first, whatever the request code.
        if (permissionsHelper != null) {
            permissionsHelper.onActivityResult(requestCode, resultCode, data);
        }

        // resultCode is not checked; a pick that returns null data is skipped.
        if (requestCode == 100 && data != null) {
            String[] phoneContacts = getPhoneContacts(data.getData());
            // A non-null result always has two slots, so this test only filters out null; slot 1
            // may still be null when the contact has no number.
            if (phoneContacts != null && phoneContacts.length > 1) {
                String phone = phoneContacts[1];
                String contacts = phoneContacts[0];

                if (!TextUtils.isEmpty(phone)) {
                    // Dashes are removed from both values; for example, 12-34-56 becomes 123456.
                    phone = phone.replaceAll("-", "");
                }
                if (!TextUtils.isEmpty(contacts)) {
                    contacts = contacts.replaceAll("-", "");
                }

                consigneeET.setText(TextUtils.isEmpty(contacts) ? "" : contacts);
                mobileET.setText(TextUtils.isEmpty(phone) ? "" : phone);
            }
        }
    }
    /**
     * Returns {name, first phone number} for the picked contact URI; it returns null only when the
     * contact query gives no cursor.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名

            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);

            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Numbers live in the phone table and are matched by CONTACT_ID; only the first
            // matching row is read.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[] { String.valueOf(ContactId) }, null);
            if (phone != null) {
                // 联系人可能没有电话号码
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                // Both cursors are closed before the array is returned.
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }
}
