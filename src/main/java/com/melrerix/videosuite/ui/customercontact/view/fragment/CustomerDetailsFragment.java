/*
 * Collects a customer's contact details in nine ContactDetailsField inputs on behalf of a
 * CustomerDetailsPresenter. newInstance puts an action id in the arguments. initViews reads that
 * id, passes it to presenter.init and binds the fields, and the same id picks the toolbar title.
 * The submit menu item calls presenter.submit. validate and the per-field getters and setters are
 * public, so the presenter side can read and fill the form. Most setters do nothing while the
 * fields are unbound, but the getters require bound fields.
 */
package com.melrerix.videosuite.ui.customercontact.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.customercontact.view.custom.ContactDetailsField;

import base.BaseFragment;

import customerdetails.CustomerDetailsContract;
import customerdetails.CustomerDetailsPresenter;

public class CustomerDetailsFragment extends BaseFragment implements CustomerDetailsContract.VideoMakerView {

    //region CONSTANTS
    public static final String ACTION_ID_KEY = "key.action.id";
    /**
     * The two recognised action ids. Any other value, including a missing argument read as 0,
     * gives title resource 0.
     */
    public static final int ACTION_TYPE_FIRST = 1;
    public static final int ACTION_TYPE_SECOND = 2;
    //endregion

    //region FIELDS
    @BindView(R.id.fld_first_name)
    ContactDetailsField mFldFirstName;
    @BindView(R.id.fld_last_name)
    ContactDetailsField mFldLastName;
    @BindView(R.id.fld_address)
    ContactDetailsField mFldAddress;
    @BindView(R.id.fld_city)
    ContactDetailsField mFldCity;
    @BindView(R.id.fld_country)
    ContactDetailsField mFldCountry;
    @BindView(R.id.fld_state)
    ContactDetailsField mFldState;
    @BindView(R.id.fld_phone)
    ContactDetailsField mFldPhone;
    @BindView(R.id.fld_email)
    ContactDetailsField mFldEmail;
    @BindView(R.id.fld_spouse_name)
    ContactDetailsField mFldSpouseName;


    /**
     * Set by ButterKnife.bind in initViews and released in onDestroy.
     */
    public Unbinder unbinder;
    public int actionId;
    /**
     * Created in initPresenter. initViews calls presenter.init, so initPresenter must run first.
     */
    public CustomerDetailsContract.VideoMakerContract presenter;
    //endregion

    //region INSTANCE
    public static CustomerDetailsFragment newInstance(int actionId) {
        // For example, newInstance(2) stores 2 under ACTION_ID_KEY, initViews reads 2, and
        // getTitleResId returns the "second" title.
        Bundle args = new Bundle();
        args.putInt(CustomerDetailsFragment.ACTION_ID_KEY, actionId);

        CustomerDetailsFragment fragment = new CustomerDetailsFragment();
        fragment.setArguments(args);

        return fragment;
    }
    //endregion

    //region INTERFACE METHODS
    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_details;
    }

    // drawable resource
    @Override
    public int getNavigationIconResId() {
        return 2131230958;
    }

    @Override
    public int getTitleResId() {
        switch (actionId) {
            case ACTION_TYPE_FIRST:
                return R.string.fragment_customer_details_title_first;
            case ACTION_TYPE_SECOND:
                return R.string.fragment_customer_details_title_second;
            default:
                return 0;
        }
    }

    @Override
    public boolean hasMenu() {
        return true;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_fragment_customer_details;
    }

    @Override
    public void initPresenter() {
        presenter = new CustomerDetailsPresenter(this);
    }

    @Override
    public View initViews(View view, @Nullable Bundle savedInstanceState) {
        // Requires creation through newInstance: without arguments getArguments returns null and
        // the next line throws.
        Bundle args = getArguments();
        actionId = args.getInt(ACTION_ID_KEY, 0);
        // init runs before bind, so a setter the presenter calls during init finds a null field
        // and returns without effect.
        presenter.init(actionId);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window resizes when the soft keyboard opens, which lets the lower fields be scrolled
        // into view. The mode is set on the host activity's window, not on the fragment.
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onDestroy() {
        // Unbinds before the superclass teardown. After this the guarded setters become no-ops and
        // the getters would throw.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean validate(){
        // Validate
        if (TextUtils.isEmpty(mFldPhone.getText()) && TextUtils.isEmpty(mFldEmail.getText())) {
            Toast.makeText(getHostActivity(), "Must enter a Phone Number or Email Address", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Only a non-empty email is matched against Patterns.EMAIL_ADDRESS, and the whole text
        // must match.
        if (!TextUtils.isEmpty(mFldEmail.getText()) && !Patterns.EMAIL_ADDRESS.matcher(mFldEmail.getText()).matches()) {
            Toast.makeText(getHostActivity(), "Invalid Email Address", Toast.LENGTH_SHORT).show();
            return false;
        }

        // A non-empty phone must fully match Patterns.PHONE.
        if (!TextUtils.isEmpty(mFldPhone.getText()) && !Patterns.PHONE.matcher(mFldPhone.getText()).matches()) {
            Toast.makeText(getHostActivity(), "Invalid Phone Number", Toast.LENGTH_SHORT).show();
            return false;
        }

        // && stops at the first field whose a() returns false, so a() is not called on the fields
        // after it.
        return mFldFirstName.a() && mFldLastName.a() && mFldCity.a() && mFldState.a() && mFldCountry.a()
                && mFldPhone.a() && mFldEmail.a() && mFldSpouseName.a() && mFldAddress.a();
    }

    /**
     * The getters dereference their fields directly, so they must be called only between initViews
     * and onDestroy.
     */
    public String getEmail(){
        return mFldEmail.getText();
    }

    public void setEmail(String email){
        // Returns silently while the views are unbound, whether before initViews binds them or
        // after onDestroy clears them.
        if (mFldEmail == null) return;
        mFldEmail.setText(email);
    }

    public void setLastName(String last_name){
        if (mFldLastName == null) return;
        mFldLastName.setText(last_name);
    }

    public String getSpouseName(){
        return mFldSpouseName.getText();
    }

    public String getLastName(){
        return mFldLastName.getText();
    }

    public void setFirstName(String first_name){
        if (mFldFirstName == null) return;
        mFldFirstName.setText(first_name);
    }

    public void setSpouseName(String spouse_name){
        if (mFldSpouseName == null) return;
        mFldSpouseName.setText(spouse_name);
    }

    public void setPhone(String phone){
        if (mFldPhone == null) return;
        mFldPhone.setText(phone);
    }

    public String getPhone(){
        return mFldPhone.getText();
    }

    public String getCountry(){
        return mFldCountry.getText();
    }

    public void setCountry(String country){
        if (mFldCountry == null) return;
        mFldCountry.setText(country);
    }

    public String getCity(){
        return mFldCity.getText();
    }

    public String getAddress(){
        return mFldAddress.getText();
    }

    public void setAddress(String address){
        // Unlike the other setters, this has no null check, so it must be called only while the
        // views are bound.
        mFldAddress.setText(address);
    }

    public void setState(String state){
        if (mFldState == null) return;
        mFldState.setText(state);
    }

    public void setCity(String city){
        if (mFldCity == null) return;
        mFldCity.setText(city);
    }

    public String getFirstName(){
        return mFldFirstName.getText();
    }

    public String getState(){
        return mFldState.getText();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Notifies the presenter after the superclass has started.
        presenter.onStart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_submit:
                // Handles only the submit action. Every other item goes to the superclass, and its
                // result is returned.
                presenter.submit();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the submit selection as consumed.
        return true;
    }
    //endregion

}
