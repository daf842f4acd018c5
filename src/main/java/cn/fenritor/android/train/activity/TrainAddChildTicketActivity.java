/*
 * Collects a child passenger's details for a train booking, validates them and returns the whole
 * passenger list with the child appended. initWidget wires the listeners, then initDate reads the
 * intent extras, initChildEdit pre-fills the form from the edited contact or the first adult, and
 * initAdultInfo builds the adult picker when the child is not on its own card. The certificate
 * type in zjlx is shared state: the spinner, the pre-fill code and the card-number watcher read or
 * set it, refreshShow turns it into row visibility, and isyztg validates only the rows left
 * visible. On submit a new Contact is built, linked to the chosen adult by a shared flag, added to
 * passengers and sent back with result code 104.
 */
package cn.fenritor.android.train.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.activity.NationalityListActivity;
import cn.fenritor.android.commonly.entity.Nationality;
import cn.fenritor.android.commonly.entity.b2centity.ZJDX;
import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.commonly.logic.OrderLogic;
import cn.fenritor.android.commonly.utils.CheckColumn;
import cn.fenritor.android.commonly.utils.FormatUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.commonly.utils.VeDate;
import cn.fenritor.android.libary.customview.button.SubmitButton;
import cn.fenritor.android.libary.customview.edit.ClearEditText;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.libary.customview.wheel.TimePickerView;
import cn.fenritor.android.ticket.logic.GridSpacingItemDecoration;
import cn.fenritor.android.train.adapter.b2gadapter.UseAdultCardAdapter;
import cn.fenritor.android.train.logic.b2glogic.TrainBookLogic;
import cn.fenritor.android.train.logic.b2glogic.TrainLogic;
import cn.fenritor.vip.ui.shdm.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.act_train_add_child_ticket)
public class TrainAddChildTicketActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.add_child_ticket_topview)
    TopView topview;
    @ViewInject(R.id.iv_train_tig)
    ImageView iv_train_tig;

    @ViewInject(R.id.add_child_ticket_adult_info_fly)
    RecyclerView adultInfo_rlv;
    @ViewInject(R.id.children_name_cet)
    ClearEditText children_name_cet;

    @ViewInject(R.id.ev_child_phone)
    ClearEditText ev_child_phone;
    @ViewInject(R.id.ev_child_email)
    ClearEditText ev_child_email;

    /**
     * Request code for the nationality picker; onActivityResult matches it to read the returned
     * Nationality.
     */
    private final int JUMP_NATIONAL_CENT = 200;
    @ViewInject(R.id.ev_child_nationality)
    TextView ev_child_nationality;
    @ViewInject(R.id.ev_child_Validity)
    TextView ev_child_Validity;
    /**
     * Nationality shown in the form and copied onto the child and its certificate on submit. It
     * can be replaced by a new object or by whatever the picker returns, including null.
     */
    private Nationality currentNationality = new Nationality();
    /**
     * Child's sex as "M" or "F"; starts as "M" and is changed by the radio buttons, the edited
     * contact or an 18-character number of the default type.
     */
    String childSex="M";

    /**
     * Passengers passed in under "people"; the adult grid indexes into it and passengers starts as
     * a copy of it.
     */
    ArrayList<Contact> choose;
    /**
     * True when the child has a certificate of its own. It enables the contact and certificate
     * fields and skips the adult grid; when false, those fields are filled from the chosen adult
     * and locked.
     */
    boolean isHaveCard;

    /**
     * Adult whose phone, email, nationality and certificate pre-fill the form and whose name, flag
     * and other fields are copied onto the child on submit.
     */
    Contact chooseContact;
    @ViewInject(R.id.rl_child_zj)
    RelativeLayout rl_child_zj;
    @ViewInject(R.id.sn_ticket_type)
    Spinner sn_ticket_type;
    @ViewInject(R.id.ev_child_cred)
    ClearEditText ev_child_cred;
    /**
     * Certificate expiry text, set from an adult's or contact's certificate or from the expiry
     * picker as year-month-day.
     */
    private String zjyxq;
    /**
     * Certificate type code, indexed against OrderLogic.TrainOrderCodeValue; it picks the visible
     * rows in refreshShow and the number check in isyztg.
     */
    private String zjlx="1003401";
    @ViewInject(R.id.sub_child)
    SubmitButton sub_child;
    @ViewInject(R.id.children_sex_content_boy_redio)
    RadioButton boy_redio;
    @ViewInject(R.id.children_sex_content_girl_redio)
    RadioButton girl_redio;
    @ViewInject(R.id.children_birthday_content_tv)
    TextView children_birthday_content_tv;
    @ViewInject(R.id.children_birthday_layout)
    RelativeLayout children_birthday_layout;
    /**
     * Birth date as year-month-day, set from the edited contact, the birthday picker or an
     * 18-character number of the default type.
     */
    private String chooseStartDay;
    /**
     * Both pickers are built on first click and only shown again afterwards, so a picked date
     * stays in the dialog.
     */
    private TimePickerView dayStartDialog;
    private TimePickerView effectPicker;
    @ViewInject(R.id.add_child_birthday_lly)
    LinearLayout add_child_birthday_lly;
    @ViewInject(R.id.add_child_email_lly)
    LinearLayout add_child_email_lly;
    @ViewInject(R.id.add_child_nationality_lly)
    LinearLayout add_child_nationality_lly;
    @ViewInject(R.id.add_child_sex_lly)
    LinearLayout add_child_sex_lly;
    @ViewInject(R.id.add_child_Validity_lly)
    LinearLayout add_child_Validity_lly;
    @ViewInject(R.id.add_child_name_rly)
    RelativeLayout add_child_name_rly;
    @ViewInject(R.id.add_child_phone_rly)
    RelativeLayout add_child_phone_rly;
    /**
     * Read from "isEdites"; it picks the title and is returned to the caller with the result.
     */
    boolean isEdit;
    /**
     * Child being edited, read from "trainWriteEdite"; on submit it is replaced by the newly built
     * contact.
     */
    private Contact contact;

    /**
     * List returned under "addchild": the incoming passengers plus the new child at the end.
     */
    List<Contact> passengers=new ArrayList<Contact>();


    /**
     * Order matters here: listeners and the spinner adapter are set first, initDate must run
     * before the rest because it loads choose, contact and isHaveCard, and initAdultInfo runs last
     * so its grid selection can override the adult picked in initChildEdit.
     */
    @Override
    public void initWidget() {
        iv_train_tig.setOnClickListener(this);
        sub_child.setOnClickListener(this);
        rl_child_zj.setOnClickListener(this);
        boy_redio.setOnClickListener(this);
        girl_redio.setOnClickListener(this);
        children_birthday_layout.setOnClickListener(this);
        ev_child_nationality.setOnClickListener(this);
        ev_child_Validity.setOnClickListener(this);
        // Spinner labels come from OrderLogic.trainCardName, and the selected position is used as
        // an index into OrderLogic.TrainOrderCodeValue, so the two arrays must line up.
        sn_ticket_type.setAdapter(TrainLogic.get_spinner_adatper(this, OrderLogic.trainCardName));
        sn_ticket_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                zjlx = OrderLogic.TrainOrderCodeValue[position];
                // Looks for a certificate of the new type on the chosen adult. Each non-matching
                // item before a match clears the number field and a match fills it and stops, so
                // the field ends with the matching number or empty.
                if (chooseContact!=null&&chooseContact.getZjjh()!=null&&!chooseContact.getZjjh().isEmpty()) {

                    for (ZJDX item : chooseContact.getZjjh()) {
                        if (item.getZjlx().equals(zjlx)) {
                            SetViewUtils.setView(ev_child_cred,item.getZjhm());
                            break;
                        }else {
                            SetViewUtils.setView(ev_child_cred, "");
                        }
                    }
                }
                // Rows are re-shown for the new type on every selection, even when no adult is
                // chosen.
                refreshShow();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ev_child_cred.setOnFocusChangeListenerAndTextWatcher(new ClearEditText.OnFocusChangeListenerAndTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int count,
                                      int after) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The birthday and sex are filled only for the default type and only once the
                // trimmed number is exactly 18 characters, so partial typing does nothing.
                if (StringUtils.isNotBlank(ev_child_cred.getTextTrim()) && "1003401".equals(zjlx) && ev_child_cred.getTextTrim().length() == 18) {
                    String idn = ev_child_cred.getTextTrim();
                    // An empty result from checkSFZ means the number passed; isyztg treats a
                    // non-blank result as the error text to show.
                    String checksfz = CheckColumn.checkSFZ(idn);
                    if (TextUtils.isEmpty(checksfz)) {
                        // Characters 6 to 13 are read as year, month and day. For
                        // "110101201503071234" this gives "2015", "03" and "07", joined as
                        // "2015-03-07".
                        String strYear = idn.substring(6, 10);
                        String strMonth = idn.substring(10, 12);
                        String strDay = idn.substring(12, 14);
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(strYear + "-" + strMonth + "-" + strDay);
                        // An adult's number leaves birthday and sex untouched, since isChild
                        // returns false for an age of 18 or more.
                        if (isChild(idn)) {
                            chooseStartDay = stringBuffer.toString();
                            SetViewUtils.setView(children_birthday_content_tv, FormatUtils.formatDateShwo(stringBuffer.toString(), true, false));
                            // The character at index 16 decides sex: even means girl and odd means
                            // boy. In "110101201503071234" it is '3', so boy is checked. The radio
                            // buttons and childSex are both set, with the birthday above.
                            String sexNumber = idn.substring(16, 17);
                            if (Integer.parseInt(sexNumber) % 2 == 0) {
                                //女
                                girl_redio.setChecked(true);
                                boy_redio.setChecked(false);
                                childSex = "F";
                            } else {
                                //男
                                boy_redio.setChecked(true);
                                girl_redio.setChecked(false);
                                childSex = "M";
                            }
                        }
                    }
                }
            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        initDate();
        // Runs after initDate because it takes choose, isEdit and contact loaded from the intent.
        TrainBookLogic.screenCanUseAdult(choose, isEdit, contact);
        initChildEdit();
        initAdultInfo();

    }


    /**
     * Pre-fills the form: an edited contact with certificates gives name, sex, birthday and card
     * data; otherwise, without its own card, the child takes the first adult's card data.
     */
    private void initChildEdit() {
        // The first passenger becomes the default adult only when the child has no card of its own
        // and the list is not empty.
        if (!isHaveCard&&choose!=null&&!choose.isEmpty()) {
            chooseContact=choose.get(0);
        }
        // The edit branch needs at least one certificate on the contact; a contact with none falls
        // through to the adult branch.
        if (contact!=null&&contact.getZjjh()!=null&&!contact.getZjjh().isEmpty()){
            SetViewUtils.setView(children_name_cet,contact.getName());
            childSex=contact.getSex();
            if ("F".equals(childSex)) {
                girl_redio.setChecked(true);
                boy_redio.setChecked(false);
            }else {
                boy_redio.setChecked(true);
                girl_redio.setChecked(false);
            }
            chooseStartDay=contact.getBirthday();
            SetViewUtils.setView(children_birthday_content_tv,
                    FormatUtils.formatDateShwo(chooseStartDay, true, false));
            initCardInfo(contact);
        }else if(!isHaveCard&&chooseContact!=null){
            initCardInfo(chooseContact);
        }
    }

    /**
     * Copies phone, email and nationality from the given contact, then picks one certificate to
     * show and selects its type in the spinner before re-showing the rows.
     */
    private void initCardInfo(Contact contact) {
        SetViewUtils.setView(ev_child_phone,contact.getPhone());
        SetViewUtils.setView(ev_child_email,contact.getEml());
        // A new Nationality is built so the form does not write into the object held by the
        // contact.
        currentNationality= new Nationality();
        currentNationality.setGjezm(contact.getNat());
        currentNationality.setGjzw(contact.getNatZw());
        SetViewUtils.setView(ev_child_nationality,contact.getNatZw());
        ZJDX showZjdx;
        // When TrainBookLogic holds a list of usable certificates, the shown certificate is chosen
        // against it; otherwise OrderLogic.getShowZjdx picks from the contact's certificates
        // alone.
        if(TrainBookLogic.getCanUseZjdx() != null && !TrainBookLogic.getCanUseZjdx().isEmpty()) {
            showZjdx = OrderLogic.
                    getShowZjdxByUsefulCertificateInfos(contact.getZjjh(), TrainBookLogic.getCanUseZjdx());
        } else {
            showZjdx = OrderLogic.getShowZjdx(contact.getZjjh());
        }
            if (showZjdx != null) {
                String certNumber = showZjdx.getZjhm();
                String certType = showZjdx.getZjlx();
                zjlx = showZjdx.getZjlx();
                SetViewUtils.setView(ev_child_cred, certNumber);
                zjyxq = showZjdx.getZjyxq();
                SetViewUtils.setView(ev_child_Validity, showZjdx.getZjyxq());
                // The loop does not stop at a match, so the last index whose code matches is the
                // one selected.
                for (int j = 0; j < OrderLogic.TrainOrderCodeValue.length; j++) {
                    if (certType.equals(OrderLogic.TrainOrderCodeValue[j])) {
                        sn_ticket_type.setSelection(j);
                    }
                }
            }
        refreshShow();
    }

    /**
     * Builds a three-column grid of the passed-in adults, only when the child has no card of its
     * own, and keeps chooseContact in step with the highlighted item.
     */
    private void initAdultInfo() {
        if (!isHaveCard) {
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            adultInfo_rlv.setLayoutManager(manager);
            // Three columns with 12 spacing; the spacing value's unit is set by
            // GridSpacingItemDecoration.
            adultInfo_rlv.addItemDecoration(new GridSpacingItemDecoration(3, 12, false));
            final UseAdultCardAdapter adultCardAdapter = new UseAdultCardAdapter(this);
            adultInfo_rlv.setAdapter(adultCardAdapter);
            // The initial highlight is the adult that matches the edited contact, as located by
            // the adapter, and that adult is the chosen one.
            int position = adultCardAdapter.getPosition(choose, contact);
            chooseContact = choose.get(position);
            adultCardAdapter.refreshView(choose, position);
            adultCardAdapter.setOnItemClickLitener(new UseAdultCardAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A tap picks that adult, moves the highlight, and re-fills phone, email,
                    // nationality and certificate from it.
                    chooseContact=choose.get(position);
                    adultCardAdapter.refreshView(choose, position);
                    if (chooseContact!=null) {
                        SetViewUtils.setView(ev_child_phone,chooseContact.getPhone());
                        SetViewUtils.setView(ev_child_email,chooseContact.getEml());
                        // Unlike initCardInfo, this writes into the current Nationality object
                        // instead of building a new one.
                        currentNationality.setGjezm(chooseContact.getNat());
                        currentNationality.setGjzw(chooseContact.getNatZw());
                        SetViewUtils.setView(ev_child_nationality,chooseContact.getNatZw());
                        ZJDX showZjdx;
                        if(TrainBookLogic.getCanUseZjdx() != null && !TrainBookLogic.getCanUseZjdx().isEmpty()) {
                            showZjdx = OrderLogic.
                                    getShowZjdxByUsefulCertificateInfos(chooseContact.getZjjh(), TrainBookLogic.getCanUseZjdx());
                        } else {
                            showZjdx = OrderLogic.getShowZjdx(chooseContact.getZjjh());
                        }
                        // Here zjlx is not assigned directly; the spinner's selection listener
                        // sets it when setSelection changes the position.
                        if (showZjdx != null) {
                            String certNumber = showZjdx.getZjhm();
                            String certType = showZjdx.getZjlx();
                            SetViewUtils.setView(ev_child_cred, certNumber);
                            zjyxq = showZjdx.getZjyxq();
                            SetViewUtils.setView(ev_child_Validity, showZjdx.getZjyxq());
                            for (int j = 0; j < OrderLogic.TrainOrderCodeValue.length; j++) {
                                if (certType.equals(OrderLogic.TrainOrderCodeValue[j])) {
                                    sn_ticket_type.setSelection(j);
                                }
                            }
                        }
                        refreshShow();
                    }
                }
            });
        }

    }

    /**
     * Reads the intent extras and sets the title and which fields are shown and editable.
     */
    private void initDate() {
        // "people" is passed straight to passengers.addAll. A null list would throw here.
        choose= (ArrayList<Contact>) getIntent().getSerializableExtra("people");
        isHaveCard = getIntent().getBooleanExtra("IsHaveCard",false);
        isEdit=getIntent().getBooleanExtra("isEdites", false);
        contact = (Contact) getIntent().getSerializableExtra("trainWriteEdite");
        // The list holds the same Contact objects as choose, so a flag set on the chosen adult at
        // submit is seen in the returned list.
        passengers.addAll(choose);
        if (isEdit) {
            // The title depends on isEdit: one text for editing a child, another for adding one.
            topview.setTitle("修改儿童信息");
        }else{
            topview.setTitle("添加儿童");
        }
        // The name row is shown only when the child has no card of its own, while the contact and
        // certificate fields are editable only when it has one.
        SetViewUtils.setVisible(add_child_name_rly, !isHaveCard);
        ev_child_phone.setEnabled(isHaveCard);
        ev_child_cred.setEnabled(isHaveCard);
        ev_child_email.setEnabled(isHaveCard);
        ev_child_nationality.setEnabled(isHaveCard);
        ev_child_Validity.setEnabled(isHaveCard);

    }


    @Override
    public void onClick(View v) {
        // Handles every click listener set in initWidget; ids not listed do nothing.
        switch (v.getId()) {
            case R.id.iv_train_tig:
                TrainBookLogic.ChildTictekTig(this);
                break;
            case R.id.ev_child_nationality:
                Intent intent_nation = new Intent(TrainAddChildTicketActivity.this, NationalityListActivity.class);
                intent_nation.putExtra("Nationality", currentNationality);
                startActivityForResult(intent_nation, JUMP_NATIONAL_CENT);
                break;
            case R.id.ev_child_Validity:
                // The first click builds the picker through SetViewUtils.showDateChooseDialog;
                // later clicks show the same one.
                if(effectPicker == null) {
                    effectPicker = SetViewUtils.showDateChooseDialog(TrainAddChildTicketActivity.this,
                            TimePickerView.Type.YEAR_MONTH_DAY, "选择有效期", "", 20, false, new TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(String year, String month, String day, String plainTime, String birthday) {
                                    // Day, month and year from the picker are joined with "-", and
                                    // the same text is shown in the validity field.
                                    zjyxq = year + "-" + month + "-" + day;
                                    SetViewUtils.setView(ev_child_Validity, year + "-" + month + "-" + day);
                                }
                            });
                } else {
                    effectPicker.show();
                }
                break;
            case R.id.children_sex_content_boy_redio:
                // The sex is set only when the clicked button is checked after the click, and the
                // other button is unchecked by hand so just one stays checked.
                if (boy_redio.isChecked()) {
                    boy_redio.setChecked(true);
                    girl_redio.setChecked(false);
                    childSex = "M";
                }
                break;
            case R.id.children_sex_content_girl_redio:
                if (girl_redio.isChecked()) {
                    girl_redio.setChecked(true);
                    boy_redio.setChecked(false);
                    childSex = "F";
                }
                break;
            case R.id.children_birthday_layout:
                // Built once on first click like the expiry picker; the chosen date fills
                // chooseStartDay and the formatted birthday text.
                if (dayStartDialog == null) {
                    dayStartDialog = SetViewUtils.showDateChooseDialog(TrainAddChildTicketActivity.this,
                            TimePickerView.Type.YEAR_MONTH_DAY, "请选择出生日期", "", -18, false,
                            new TimePickerView.OnTimeSelectListener() {

                                @Override
                                public void onTimeSelect(String year,
                                                         String month, String day, String plainTime, String birthday) {
                                    chooseStartDay = year + "-" + month + "-"
                                            + day;
                                    SetViewUtils.setView(children_birthday_content_tv,
                                            FormatUtils.formatDateShwo(chooseStartDay, true, false));
                                }
                            });
                } else {
                    dayStartDialog.show();
                }
                break;
            case R.id.sub_child:
                // Nothing is built or returned unless every check in isyztg passes; a failing
                // check has already shown its message.
                if(isyztg()){
                    // A new contact is built every time, even when editing, and its name is the
                    // trimmed text of the name field.
                    contact = new Contact();
                    contact.setName(children_name_cet.getTextTrim());
                    contact.setPhone(ev_child_phone.getTextTrim());
                    contact.setEml(ev_child_email.getTextTrim());
                    contact.setNat(currentNationality.getGjezm());
                    contact.setNatZw(currentNationality.getGjzw());
                    // The child carries exactly one certificate, made from the selected type, the
                    // typed number, zjyxq and the nationality code as issuing country.
                    ArrayList<ZJDX> list = new ArrayList<ZJDX>();
                    ZJDX zjdx = new ZJDX();
                    zjdx.setZjlx(zjlx);
                    zjdx.setZjhm(ev_child_cred.getTextTrim());
                    zjdx.setZjyxq(zjyxq);
                    zjdx.setZjqfg(currentNationality.getGjezm());
                    list.add(zjdx);
                    contact.setZjjh(list);
                    contact.setSex(childSex);
                    contact.setPassengertype("2");
                    contact.setTicketType("2");
                    contact.setBirthday(chooseStartDay);
                    // Without a chosen adult the child is returned with no adult name, flag or
                    // company fields.
                    if(chooseContact!=null){
                        contact.setAdultName(chooseContact.getName());
                        // The adult and the child share one flag; an adult without one gets a new
                        // flag first, so the link is kept.
                        if (StringUtils.isBlank(chooseContact.getFlag())) {
                            chooseContact.setFlag(UUID.randomUUID().toString());
                        }
                        contact.setFlag(chooseContact.getFlag());
                        contact.setCmc(chooseContact.getCmc());
                        contact.setErk(chooseContact.getErk());
                        contact.setEmpId(chooseContact.getEmpId());
                        contact.setCct(chooseContact.getCct());
                        // The adult's phone overwrites the phone set from the form above.
                        contact.setPhone(chooseContact.getPhone());
                    }
                    // The child goes after all incoming passengers; the caller gets both the list
                    // and isEdit under result code 104.
                    passengers.add(contact);
                    Intent intent = new Intent();
                    intent.putExtra("addchild",(Serializable)passengers);
                    intent.putExtra("isEdit", isEdit);
                    setResult(104, intent);
                    finish();

                }


                break;

            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the current nationality as it is.
        if (null == data) {
            return;
        }
        switch(requestCode) {
            case JUMP_NATIONAL_CENT:
                // The returned nationality replaces the current one even when it is null; the
                // field text changes only when it is not.
                currentNationality = (Nationality) data.getSerializableExtra("Nationality");
                if (currentNationality != null) {
                    SetViewUtils.setView(ev_child_nationality,currentNationality.getGjzw());
                }
                break;
            default:
                break;
        }
    }

    //验证通过
    public boolean isyztg(){
        // Checks run in order and the first failure shows a toast and returns false: child name,
        // digits in the name, then all later checks only when a phone is present.
        String checkOrderEditName = CheckColumn.checkOrderEditName(children_name_cet.getTextTrim());
        if (!TextUtils.isEmpty(checkOrderEditName)) {
            ToastUtils.Toast_default("儿童"+checkOrderEditName);
            return false;
        } else if (CheckColumn.hasDigit(children_name_cet.getTextTrim())) {
            ToastUtils.Toast_default("儿童姓名格式有误!");
            return false;
        } else if (StringUtils.isNotBlank(ev_child_phone.getTextTrim())) {
            if (!CheckColumn.checkPhone(ev_child_phone.getTextTrim())) {
                ToastUtils.Toast_default("手机号码有误");
                return false;
            }
            String adultName = "";
            if (chooseContact!=null) {
                adultName = chooseContact.getName();
            }
            //如果选择的成人不是使用的证件也应该进行验证
            if (!isHaveCard) {
                // When the child uses an adult's card, the adult's name gets the same two checks
                // as the child's; with no adult chosen the empty name is checked.
                String checkAdultName = CheckColumn.checkOrderEditName(adultName);
                if (!TextUtils.isEmpty(checkAdultName)) {
                    ToastUtils.Toast_default("成人" + checkAdultName);
                    return false;
                } else if (CheckColumn.hasDigit(adultName)) {
                    ToastUtils.Toast_default("成人姓名格式有误!");
                    return false;
                }
            }
            // Only the default type and "1003416" get a format check on the number; any other type
            // only needs it to be non-empty.
            if ("1003401".equals(zjlx)) {
                String checksfz = CheckColumn.checkSFZ(ev_child_cred.getTextTrim());
                if (StringUtils.isNotBlank(checksfz)) {
                    ToastUtils.Toast_default(checksfz);
                    return false;
                }
            }
            else if ("1003416".equals(zjlx)) {
                boolean isCan = CheckColumn.checkTWTXZ(ev_child_cred
                        .getTextTrim());
                if (!isCan) {
                    ToastUtils.Toast_default("证件号码格式错误");
                    return false;
                }
            } else {
                if (StringUtils.isEmpty(ev_child_cred.getTextTrim())) {
                    ToastUtils.Toast_default("请填写证件号码");
                    return false;
                }
            }

            // Email, nationality, expiry, sex and birthday are required only when refreshShow left
            // their row visible for the current type.
            if(add_child_email_lly.getVisibility() == View.VISIBLE) {
                if (StringUtils.isBlank(ev_child_email.getTextTrim())) {
                    ToastUtils.Toast_default("请填写邮箱");
                    return false;
                } else if (!CheckColumn.checkEmail(ev_child_email.getTextTrim())) {
                    ToastUtils.Toast_default("邮箱格式不正确");
                    return false;
                }
            }

            if (add_child_nationality_lly.getVisibility() == View.VISIBLE) {
                if (currentNationality == null || StringUtils.isBlank(currentNationality.getGjezm())) {
                    ToastUtils.Toast_default("请选择国籍");
                    return false;
                }
            }

            if (add_child_Validity_lly.getVisibility() == View.VISIBLE) {
                if (StringUtils.isBlank(zjyxq)) {
                    ToastUtils.Toast_default("请选择证件有效期");
                    return false;
                }
            }

            if (add_child_sex_lly.getVisibility() == View.VISIBLE){
                if (StringUtils.isBlank(childSex)){
                    ToastUtils.Toast_default("请选择儿童性别");
                    return false;
                }
            }

            if (add_child_birthday_lly.getVisibility() == View.VISIBLE){
                if(StringUtils.isEmpty(chooseStartDay)){
                    ToastUtils.Toast_default("请填写儿童出生日期");
                    return false;
                }
            }
            return true;

        } else {
            // The message depends on isHaveCard, because without a card of its own the phone comes
            // from the chosen adult.
            if (isHaveCard) {
                ToastUtils.Toast_default("请输入手机号码");
                return false;
            } else {
                ToastUtils.Toast_default("请先完善成人的手机号码");
                return false;
            }
        }
    }

    /**
     * 判断是否为儿童
     */
    private boolean isChild(String idn) {
        // A blank number counts as a child; a non-blank one must be at least 14 characters for the
        // date slices.
        if (StringUtils.isNotBlank(idn)){
            String strYear = idn.substring(6, 10);
            String strMonth = idn.substring(10, 12);
            String strDay = idn.substring(12, 14);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(strYear + "-" + strMonth + "-" + strDay);
            // Age starts at 18, so if VeDate.getTwoYear or the parse throws, the number counts as
            // an adult.
            double age = 18;
            try {
                // VeDate.getTwoYear gets today's short date and the birth date, and its text
                // result is parsed as a double.
                age = Double.parseDouble(VeDate.getTwoYear(VeDate.getStringDateShort(), stringBuffer.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Strictly under 18 counts as a child; an age of exactly 18 does not.
            return age < 18;
        }
        return true;
    }

    /**
     * Sets which optional rows show for the current certificate type; isyztg reads these rows'
     * visibility to choose which fields are required.
     */
    private void refreshShow() {
        // 按证件类型显示需要填写的项
        switch (zjlx) {
            // This type needs none of the extra fields, because birthday and sex come from the
            // number itself; a child on an adult's card has no number of its own, so its
            // birthday is asked.
            case "1003401":
                SetViewUtils.setVisible(add_child_email_lly, false);
                SetViewUtils.setVisible(add_child_nationality_lly, false);
                SetViewUtils.setVisible(add_child_Validity_lly, false);
                SetViewUtils.setVisible(add_child_birthday_lly, !isHaveCard);
                SetViewUtils.setVisible(add_child_sex_lly, false);
                break;
            // This type and "1003409" show every optional row, nationality included.
            case "1003402":
                SetViewUtils.setVisible(add_child_email_lly, true);
                SetViewUtils.setVisible(add_child_nationality_lly, true);
                SetViewUtils.setVisible(add_child_Validity_lly, true);
                SetViewUtils.setVisible(add_child_birthday_lly, true);
                SetViewUtils.setVisible(add_child_sex_lly, true);
                break;
            // This type and "1003416" show every row except nationality.
            case "1003407":
                SetViewUtils.setVisible(add_child_email_lly, true);
                SetViewUtils.setVisible(add_child_nationality_lly, false);
                SetViewUtils.setVisible(add_child_Validity_lly, true);
                SetViewUtils.setVisible(add_child_birthday_lly, true);
                SetViewUtils.setVisible(add_child_sex_lly, true);
                break;
            case "1003409":
                SetViewUtils.setVisible(add_child_email_lly, true);
                SetViewUtils.setVisible(add_child_nationality_lly, true);
                SetViewUtils.setVisible(add_child_Validity_lly, true);
                SetViewUtils.setVisible(add_child_birthday_lly, true);
                SetViewUtils.setVisible(add_child_sex_lly, true);
                break;
            case "1003416":
                SetViewUtils.setVisible(add_child_email_lly, true);
                SetViewUtils.setVisible(add_child_nationality_lly, false);
                SetViewUtils.setVisible(add_child_Validity_lly, true);
                SetViewUtils.setVisible(add_child_birthday_lly, true);
                SetViewUtils.setVisible(add_child_sex_lly, true);
                break;
            // This type shows only email and sex; validity and birthday stay hidden, so they are
            // not required.
            case "1003419":
                SetViewUtils.setVisible(add_child_email_lly, true);
                SetViewUtils.setVisible(add_child_nationality_lly, false);
                SetViewUtils.setVisible(add_child_Validity_lly, false);
                SetViewUtils.setVisible(add_child_birthday_lly, false);
                SetViewUtils.setVisible(add_child_sex_lly, true);
                break;
            // An unknown type code changes nothing, so the rows keep the visibility of the last
            // known type.
            default:
                break;
        }
    }

}
