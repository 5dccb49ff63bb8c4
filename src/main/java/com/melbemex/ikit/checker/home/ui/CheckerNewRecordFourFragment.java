/*
 * Fills in one page of a record being added. The page has two grids of input rows, three rows of
 * three entry fields, three response fields and six repeatability fields, all tied to one
 * ErrorAndTimeDTO passed in the arguments. init builds the adapters, then hands each group of
 * views and the DTO to the presenter, records the session user as verifier, and wires grid edits
 * back to the presenter. Saving and moving between steps belong to the host activity when it is a
 * CheckerAddRecordNewActivity; this fragment only calls into it.
 */
package com.melbemex.ikit.checker.home.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerRecordZeroAdapter;
import com.melbemex.ikit.checker.home.model.CheckerNewRecordBean;
import com.melbemex.ikit.checker.home.model.CheckerRecordInputModel;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.model.User;
import com.melbemex.ikit.common.wedget.LookLinearLayout;
import com.melbemex.ikit.common.wedget.MyRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CheckerNewRecordFourPresenter;
import unnamed.CheckerNewRecordFourView;
import unnamed.DateUtils;

@SuppressLint("NonConstantResourceId")
public class CheckerNewRecordFourFragment extends BaseFragment<CheckerNewRecordFourPresenter> implements CheckerNewRecordFourView {

    @BindView(R.id.rvZero)
    MyRecyclerView rvZero;
    @BindView(R.id.rvRange)
    MyRecyclerView rvRange;

    @BindView(R.id.llZero)
    LinearLayout llZero;
    @BindView(R.id.llRange)
    LinearLayout llRange;
    @BindView(R.id.llRepeat)
    LinearLayout llRepeat;

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvChecker)
    TextView tvChecker;

    @BindView(R.id.etConOne10)
    EditText etConOne10;
    @BindView(R.id.etConTwo10)
    EditText etConTwo10;
    @BindView(R.id.etConThree10)
    EditText etConThree10;

    @BindView(R.id.etConOne40)
    EditText etConOne40;
    @BindView(R.id.etConTwo40)
    EditText etConTwo40;
    @BindView(R.id.etConThree40)
    EditText etConThree40;

    @BindView(R.id.etConOne60)
    EditText etConOne60;
    @BindView(R.id.etConTwo60)
    EditText etConTwo60;
    @BindView(R.id.etConThree60)
    EditText etConThree60;

    @BindView(R.id.etResponseOne)
    EditText etResponseOne;
    @BindView(R.id.etResponseTwo)
    EditText etResponseTwo;
    @BindView(R.id.etResponseThree)
    EditText etResponseThree;

    @BindView(R.id.etSetOne)
    EditText etSetOne;
    @BindView(R.id.etSetTwo)
    EditText etSetTwo;
    @BindView(R.id.etSetThree)
    EditText etSetThree;
    @BindView(R.id.etSetFour)
    EditText etSetFour;
    @BindView(R.id.etSetFive)
    EditText etSetFive;
    @BindView(R.id.etSetSix)
    EditText etSetSix;

    @BindView(R.id.llContent)
    LookLinearLayout llContent;
    @BindView(R.id.btnNextStep)
    Button btnNextStep;

    private CheckerRecordZeroAdapter zeroAdapter;
    private CheckerRecordZeroAdapter rangeAdapter;
    /**
     * Backing lists for the two adapters. setInputModels refills them in place, and the change
     * listeners pass them to the presenter.
     */
    private final List<CheckerRecordInputModel> zeroList = new ArrayList<>();
    private final List<CheckerRecordInputModel> rangeList = new ArrayList<>();

    /**
     * The single DTO that the presenter bindings and saves read and write. It stays null if init
     * returns early for missing arguments.
     */
    private CheckerNewRecordBean.ErrorAndTimeDTO errorAndTime;

    @OnClick({R.id.btnNextStep, R.id.btnOldStep})
    void onClick(View v) {
        // Both buttons act only when the host is a CheckerAddRecordNewActivity; under any other
        // host the click does nothing. Going back passes 3 to previousStep.
        switch (v.getId()) {
            case R.id.btnNextStep:
                if (getActivity() instanceof CheckerAddRecordNewActivity) {
                    ((CheckerAddRecordNewActivity) getActivity()).saveAndFinish();
                }
                break;
            case R.id.btnOldStep:
                if (getActivity() instanceof CheckerAddRecordNewActivity) {
                    ((CheckerAddRecordNewActivity) getActivity()).previousStep(3);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(R.layout.fragment_checker_record_four_new);
    }

    @Override
    public void saveRecord() {
        if (getActivity() instanceof CheckerAddRecordNewActivity) {
            ((CheckerAddRecordNewActivity) getActivity()).saveRecord();
        }
    }

    @Override
    public void init() {
        // Runs before the argument check, so both grids get two columns even when no arguments
        // arrive.
        setGridLayout(2, new RecyclerView[]{rvRange, rvZero});

        Bundle bundle = getArguments();
        if (bundle == null) {
            // Without arguments nothing else is set up: no DTO, adapters, bindings, verifier or
            // listeners.
            return;
        }

        boolean isOnlyLook = bundle.getBoolean("isOnlyLook", false);
        // In view-only mode the content layout gets the intercept flag and the next button is
        // hidden, leaving only the back button.
        llContent.setIntercept(isOnlyLook);
        btnNextStep.setVisibility(isOnlyLook ? View.GONE : View.VISIBLE);

        errorAndTime = (CheckerNewRecordBean.ErrorAndTimeDTO) bundle.getSerializable("model");

        // The adapters are created and attached before any presenter call, because setInputModels
        // notifies both of them.
        zeroAdapter = new CheckerRecordZeroAdapter(zeroList, context);
        rangeAdapter = new CheckerRecordZeroAdapter(rangeList, context);

        rvRange.setAdapter(rangeAdapter);
        rvZero.setAdapter(zeroAdapter);
        setFixedSize(rvZero, rvRange);

        // Position 0 is the starting type; onTypeChanged later refills the inputs for another
        // position.
        presenter.fillRecordInputs(0, errorAndTime);
        presenter.addDefaultSixData(errorAndTime);

        // The last argument picks the row, from 0 to 2, for each group of three fields.
        presenter.bindSixData(etConOne10, etConTwo10, etConThree10, errorAndTime, 0);
        presenter.bindSixData(etConOne40, etConTwo40, etConThree40, errorAndTime, 1);
        presenter.bindSixData(etConOne60, etConTwo60, etConThree60, errorAndTime, 2);

        presenter.bindResponseTime(etResponseOne, etResponseTwo, etResponseThree, errorAndTime);

        presenter.bindRepeatability(etSetOne, etSetTwo, etSetThree, etSetFour, etSetFive, etSetSix, errorAndTime);

        User user = SessionManager.getInstance().getUser();
        // Without a session user, the verifier, the time and the change listeners are left unset,
        // and the initial save does not happen.
        if (user == null) {
            showToast("无法获取用户信息");
            return;
        }

        if (isOnlyLook) {

            // View-only mode shows the verifier already stored in the DTO and leaves the time
            // field unset.
            tvChecker.setText(errorAndTime.getVerifier());
        } else {
            // The displayed name and the stored verifier follow the same rule: the real name if
            // non-empty, else the user name. For example, an empty real name with user name "u1"
            // both shows and stores "u1".
            tvChecker.setText(TextUtils.isEmpty(user.getRealName()) ? user.getUserName() : user.getRealName());
            tvTime.setText(DateUtils.format(new Date()));

            errorAndTime.setVerifier(user.getRealName());
            if (TextUtils.isEmpty(errorAndTime.getVerifier())) {
                errorAndTime.setVerifier(user.getUserName());
            }
            errorAndTime.setVerifierId(user.getUserId());
        }

        rangeAdapter.setChangeListener(new CheckerRecordZeroAdapter.ContentChangeListener() {
            @Override
            public void onContentChanged() {
                // Edits in the range grid only update the DTO through the presenter. Unlike edits
                // in the zero grid, they do not trigger saveRecord.
                presenter.saveMileageDrift(errorAndTime, rangeList);
            }
        });

        zeroAdapter.setChangeListener(new CheckerRecordZeroAdapter.ContentChangeListener() {
            @Override
            public void onContentChanged() {
                presenter.saveZeroWander(errorAndTime, zeroList);
                saveRecord();
            }
        });
        // Triggers the host's save once, after the verifier fields have been written into the DTO.
        saveRecord();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setInputModels(List<CheckerRecordInputModel> zLsit, List<CheckerRecordInputModel> rList) {
        // Both lists are cleared and refilled rather than reassigned, because the adapters were
        // built on these list objects.
        zeroList.clear();
        rangeList.clear();
        zeroList.addAll(zLsit);
        rangeList.addAll(rList);

        rangeAdapter.notifyDataSetChanged();
        zeroAdapter.notifyDataSetChanged();
    }

    public void setRepeatVisible(boolean visible) {
        // Ignored while the fragment is not added to an activity, so the host can call it at any
        // moment.
        if (!isAdded()) {
            return;
        }

        if (visible) {
            llRepeat.setVisibility(View.VISIBLE);
        } else {
            llRepeat.setVisibility(View.GONE);
        }
    }

    public void setRangeVisible(boolean visible) {
        if (!isAdded()) {
            return;
        }

        // The zero and range sections are always shown or hidden together.
        if (visible) {
            llRange.setVisibility(View.VISIBLE);
            llZero.setVisibility(View.VISIBLE);
        } else {
            llRange.setVisibility(View.GONE);
            llZero.setVisibility(View.GONE);
        }
    }

    @Override
    public CheckerNewRecordFourPresenter createPresenter() {
        return new CheckerNewRecordFourPresenter(this);
    }

    public void onTypeChanged(int position) {
        // Returns quietly if there is no presenter yet. Otherwise it refills both grids for the
        // new position from the same DTO.
        if (presenter == null) {
            return;
        }
        presenter.fillRecordInputs(position, errorAndTime);
    }
}
