/*
 * Collects a help request form (first and last name, phone, email, subject, message) and submits
 * it through HelpPresenter, which validates the fields and posts them. The presenter reports back
 * through the HelpView callbacks showAlert, showMessage and clearFields. onCreateView inflates the
 * layout, injects the presenter, binds the views and attaches the presenter, then runs initViews
 * and initListeners through the presenter's view. Clicks arrive through the generated binding:
 * submit runs validation and the request, and the floating button opens FeedbackFragment. activity
 * and apiService are set in initViews and read by the later callbacks, so those callbacks depend
 * on initViews having run first.
 */
package com.galderia.safar.ui.fragment.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galderia.safar.R;
import com.galderia.safar.ui.activity.main.MainActivity;
import com.galderia.safar.ui.fragment.feedback_request.FeedbackFragment;

import api.ApiClient;
import base.BaseFragment;
import app.di.FragmentComponent;
import common.DialogFactory;
import network.NetworkUtil;
import helpview.HelpView;
import app.util2.DebugLog;
import app.util2.ToastUtil;

public class HelpFragment extends BaseFragment implements HelpView {

    /**
     * Set by HelpFragmentInjector during fragmentComponent.inject in onCreateView, and null before
     * that.
     */
    HelpPresenter presenter;

    @BindView(R.id.etFirstName)
    EditText etFirstName;

    @BindView(R.id.etLastName)
    EditText etLastName;

    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;

    @BindView(R.id.etEmailAddress)
    EditText etEmailAddress;

    @BindView(R.id.etSubject)
    EditText etSubject;

    @BindView(R.id.etMessage)
    EditText etMessage;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @BindView(R.id.mFloating)
    FloatingActionButton mFloating;


    private FragmentActivity activity;

    private ApiClient apiService;

    private Toolbar toolbar;

    public static HelpFragment newInstance() {

        Bundle args = new Bundle();
        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void setUp(View view) {

    }

    @Override
    public void onResume() {

        // The toolbar belongs to the activity, so the title is set again each time this fragment
        // resumes; before initViews has run, toolbar is still null and this step is skipped.
        if (toolbar != null) {
            toolbar.setTitle(R.string.help);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        }

        super.onResume();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {

        activity = getActivity();

        // A new client is made each time the view is created, and it is handed to the presenter on
        // every submit.
        apiService = new ApiClient();


        if (activity != null) {
            toolbar = activity.findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.help);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }

    }

    @Override
    public void submitRequest() {

        String firstName = etFirstName.getText().toString().trim();
        String lastName = etLastName.getText().toString().trim();
        String mobileNumber = etPhoneNumber.getText().toString().trim();
        String email = etEmailAddress.getText().toString().trim();
        String subject = etSubject.getText().toString().trim();
        String message = etMessage.getText().toString().trim();

        // On failure validateInputs has already shown a message for the first bad field, so
        // nothing more happens here.
        if (presenter.validateInputs(firstName, lastName, mobileNumber, email, subject, message)) {

            // For example, "Ada" and "Lee" are sent as the single name "Ada Lee".
            String firstNameLastName = firstName + " " + lastName;
            NetworkUtil.hideKeyboard(activity);

            // The indicator is hidden by whichever callback the presenter ends with: showAlert,
            // showMessage or clearFields.
            showLoading();
            presenter.submitHelpRequest(apiService, firstNameLastName, mobileNumber, email, subject, message);

        }
    }

    @Override
    public void showAlert(String mTitle, String message) {

        hideLoading();
        DebugLog.log(mTitle);
        DialogFactory.showAlertDialog(activity, mTitle, message);

    }


    @Override
    public void showMessage(String message) {

        hideLoading();
        DebugLog.log(message);
        ToastUtil.showToast(activity, message, true);
    }

    @Override
    public void clearFields() {

        hideLoading();

        // The presenter calls this only in its success branch, so the form stays filled when a
        // request fails.
        etFirstName.setText("");
        etLastName.setText("");
        etPhoneNumber.setText("");
        etEmailAddress.setText("");
        etSubject.setText("");
        etMessage.setText("");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup containers, Bundle savedInstance) {
        View view = mInflater.inflate(R.layout.fragment_help, containers, false);

        FragmentComponent fragmentComponent = getFragmentComponent();
        if (fragmentComponent != null) {
            fragmentComponent.inject(this);
            // Binding must happen before initViews below, which reads the bound views.
            setUnBinder(ButterKnife.bind(this, view));

            presenter.attachView(this, getActivity());
        }

        // The attached view is this fragment, so initViews and initListeners run on this instance.
        presenter.getMvpView().initViews();
        presenter.getMvpView().initListeners();

        return view;
    }


    @OnClick(
            {
                    R.id.btnSubmit,
                    R.id.mFloating,

            }
    )

    public void onClick(View v) {

        // Both ids come from the @OnClick list; any other id matches no case and is ignored.
        switch (v.getId()) {

            case R.id.btnSubmit:

                presenter.getMvpView().submitRequest();
                break;

            case R.id.mFloating:

                // Opens FeedbackFragment by passing it to loadFragment together with this
                // activity's fragment manager.
                MainActivity mainActivity = new MainActivity();
                mainActivity.loadFragment(FeedbackFragment.newInstance(), activity.getSupportFragmentManager());
                break;
        }

    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }


}
