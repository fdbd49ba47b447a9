/*
 * Shows a six-field form that either adds a new record or edits an existing one, depending on the
 * OperationType in the launching intent. handleIntent reads the type and the Ticket before
 * anything else, and in edit mode initData copies the ticket's values into the inputs. Pressing
 * save checks the inputs in a fixed order, then sends either an edit request that carries the
 * ticket's id or an add request without one. A reply code of 1 shows a success toast and closes
 * the screen; any other code shows the server's message and keeps the form open.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Ticket;
import com.norlabex.rabbit.network.core.ApiClient;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 发票信息  添加 编辑
 */
public class TicketOperationActivity extends BaseActivity {

    /**
     * Passed as the intent extra named type and read back with getSerializableExtra.
     */
    public enum OperationType implements Serializable {
        TYPE_ADD,
        TYPE_EDIT
    }

    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.nextTV)
    TextView nextTv;

    @BindView(R.id.et_company)
    EditText companyEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.et_address)
    EditText addressEt;
    @BindView(R.id.et_mobile)
    EditText mobileEt;
    @BindView(R.id.et_bank_name)
    EditText backNameEt;
    @BindView(R.id.et_bank_num)
    EditText backNumEt;

    /**
     * Null when the launcher sent no type; null then counts as add, since only TYPE_EDIT selects
     * the edit branch.
     */
    private OperationType type;
    private Ticket ticket;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_operation;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Must run first, because the type and ticket it reads decide whether the form is
        // prefilled.
        handleIntent();
        titleTv.setText("发票信息");
        nextTv.setText("保存");

        // Only edit mode prefills the inputs; add mode starts with them empty.
        if (type != null && type == OperationType.TYPE_EDIT) {
            initData();
        }
    }

    private void handleIntent(){
        type = (OperationType) getIntent().getSerializableExtra("type");
        ticket = (Ticket) getIntent().getSerializableExtra("ticket");
    }

    @Override
    protected void initData() {

        // With no ticket extra, the inputs stay empty.
        if (ticket == null){
            return;
        }

        String address = ticket.getAddress();
        String bankaccount = ticket.getBankaccount();
        String bankname = ticket.getBankname();
        String company = ticket.getCompany();
        String idnumber = ticket.getIdnumber();
        String phone = ticket.getPhone();

        // The names do not line up one to one: idnumber goes into codeEt, bankname into backNameEt
        // and bankaccount into backNumEt.
        companyEt.setText(company);
        codeEt.setText(idnumber);
        addressEt.setText(address);
        mobileEt.setText(phone);
        backNameEt.setText(bankname);
        backNumEt.setText(bankaccount);
    }

    @OnClick({R.id.backIV, R.id.nextTV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.nextTV:
                addOrEditTicket();
                break;
        }
    }

    private void addOrEditTicket(){

        // Values are sent exactly as typed, without trimming. The checks below stop at the first
        // empty input, in the order company, code, address, phone, bank name, bank account, so
        // each press shows at most one toast.
        String bankName = backNameEt.getText().toString();
        String idNumber = codeEt.getText().toString();
        String address = addressEt.getText().toString();
        String phone = mobileEt.getText().toString();
        String company = companyEt.getText().toString();
        String bankAccount = backNumEt.getText().toString();

        // 非空判断
        if (TextUtils.isEmpty(company)){
            ShowMessage.showToast(this,"请输入单位名称");
            return;
        }else if (TextUtils.isEmpty(idNumber)){
            ShowMessage.showToast(this,"请输入纳税识别码");
            return;
        }else if (TextUtils.isEmpty(address)){
            ShowMessage.showToast(this,"请输入注册地址");
            return;
        }else if (TextUtils.isEmpty(phone)){
            ShowMessage.showToast(this,"请输入注册电话");
            return;
        }else if (TextUtils.isEmpty(bankName)){
            ShowMessage.showToast(this,"请输入开银行");
            return;
        }else if (TextUtils.isEmpty(bankAccount)){
            ShowMessage.showToast(this,"请输入银行账户");
            return;
        }

        // Any type other than TYPE_EDIT, null included, takes the add branch.
        if (OperationType.TYPE_EDIT == type) {

            Map<String, Object> localMap = new HashMap<>();
            // The id tells the server which record to overwrite; the add request below sends no
            // id.
            localMap.put("id", ticket.getId());
            localMap.put("company", company);
            localMap.put("idnumber", idNumber);
            localMap.put("address", address);
            localMap.put("phone", phone);
            localMap.put("bankname", bankName);
            localMap.put("bankaccount", bankAccount);
            ApiClient.getApi().invoiceedit(localMap).subscribe(response -> {
                // Code 1 means success, and only then does the screen close, so a rejected save
                // keeps the typed values for another try.
                if (response.getCode() == 1) {
                    ShowMessage.showToast(TicketOperationActivity.this, "修改成功");
                    finish();
                } else {
                    ShowMessage.showToast(TicketOperationActivity.this, response.getMsg());
                }
            }, throwable -> {
                // A request that errors shows a fixed failure toast and leaves the form open.
                ShowMessage.showToast(TicketOperationActivity.this, "修改失败");
            });

        } else {

            Map<String, Object> localMap = new HashMap<>();
            localMap.put("company", company);
            localMap.put("idnumber", idNumber);
            localMap.put("address", address);
            localMap.put("phone", phone);
            localMap.put("bankname", bankName);
            localMap.put("bankaccount", bankAccount);
            ApiClient.getApi().invoiceadd(localMap).subscribe(response -> {
                // Same rule as edit: code 1 closes the screen, and any other code shows the
                // server's message.
                if (1 == response.getCode()) {
                    ShowMessage.showToast(TicketOperationActivity.this, "添加成功");
                    finish();
                } else {
                    ShowMessage.showToast(TicketOperationActivity.this, response.getMsg());
                }
            }, throwable -> {
                ShowMessage.showToast(TicketOperationActivity.this, "添加失败");
            });
        }
    }
}
