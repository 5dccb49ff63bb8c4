package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.db.AppDatabase;
import com.melbemex.ikit.common.wedget.ConfirmDialog;

/**
 * The four-step verification record of one detector.
 */
public class CheckerAddRecordNewPresenter extends MvpView<FinishableView> {

    public CheckerAddRecordNewPresenter(Context context) {
        super(context);
    }

    /**
     * Keeps the order, with the record being filled in, as the stored draft.
     */
    public void saveOrder(CheckerOrderBean order) {
        AppDatabase.getInstance(context).checkerOrderDao().updateOrder(order);
    }

    /**
     * Leaving asks first; the record goes back to the order either way.
     */
    public void handleBack() {
        showExitDialog(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClick(View v, Dialog dialog) {
                dialog.dismiss();
                view.finishPage();
            }
        });
    }

    /**
     * Moving on from step index (0 to 2): the steps up to the next one and the links between
     * them are marked, the rest stay plain.
     */
    public void updateStepViews(int index, TextView stepOne, View lineOne, TextView stepTwo, View lineTwo,
                                TextView stepThree, View lineThree, TextView stepFour, TextView[] stepTexts) {
        int reached = index + 1;
        TextView[] steps = {stepOne, stepTwo, stepThree, stepFour};
        View[] lines = {lineOne, lineTwo, lineThree};
        int on = context.getColor(R.color.blue);
        int off = context.getColor(R.color.c_B8B8B8);
        for (int i = 0; i < steps.length; i++) {
            steps[i].setBackgroundColor(i <= reached ? on : off);
            if (i < stepTexts.length) {
                stepTexts[i].setTextColor(i <= reached ? on : context.getColor(R.color.tv_color_65));
            }
            if (i < lines.length) {
                lines[i].setBackgroundColor(i < reached ? on : off);
            }
        }
    }
}
